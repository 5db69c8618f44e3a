package com.rensanex.general.fm1188;

import com.rensanex.general.audio.Speechenhancement;

import java.util.HashMap;
import java.util.Map;

/**
 * The software echo canceller seen as a voice chip with registers, for the FM debug tool:
 * register TRAINING_REG is its training count, and any other register keeps the value last written.
 */
public class VirtualAudioDevice {
    public static final short TRAINING_REG = 0;
    private static VirtualAudioDevice instance;

    private final Speechenhancement speechenhancement;
    private final Map<Short, Short> registers = new HashMap<>();

    private VirtualAudioDevice(Speechenhancement speechenhancement) {
        this.speechenhancement = speechenhancement;
    }

    public static synchronized VirtualAudioDevice getInstance(Speechenhancement speechenhancement) {
        if (instance == null) {
            instance = new VirtualAudioDevice(speechenhancement);
        }
        return instance;
    }

    public synchronized short readRegister(short reg) {
        if (reg == TRAINING_REG) {
            return (short) speechenhancement.getTraining();
        }
        Short value = registers.get(reg);
        return value == null ? 0 : value;
    }

    public synchronized void writeRegister(short reg, short value) {
        if (reg == TRAINING_REG) {
            speechenhancement.setTraining(value);
        } else {
            registers.put(reg, value);
        }
    }
}
