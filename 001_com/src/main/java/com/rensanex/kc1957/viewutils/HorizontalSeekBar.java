/*
 * Seek bar that jumps the thumb straight to the touched spot instead of dragging it, and reports
 * press and release to an optional SeekBarListener.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class HorizontalSeekBar extends AppCompatSeekBar {

    /**
     * May be null; each callback checks it first.
     */
    public SeekBarListener listener;

    public void setMyListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public HorizontalSeekBar(Context context) {
        super(context);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // 计算进度
                int increasedProgress = this.getMax() - (int) (this.getMax() * event.getX() / this.getWidth());
                setProgress(this.getMax() - increasedProgress);
                // 设置进度与移动
                onSizeChanged(getWidth(), getHeight(), 0, 0);

                // Down and move both report moveDown, so the listener hears it on every move
                // event; only up reports moveup.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.moveup();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (listener != null) {
                        listener.moveDown();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.moveDown();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

}
