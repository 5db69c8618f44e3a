package com.rensanex.kc1957.viewutils;

/**
 * Touch phases of VerticalSeekBar and HorizontalSeekBar: moveDown while the finger is down or
 * moving, moveup when it is lifted.
 */
public interface SeekBarListener {
    void moveDown();

    void moveup();
}
