package com.rensanex.general.audio;

import com.rensanex.general.audio.codecs.AudioConvertor;
import com.rensanex.general.audio.codecs.Codec;
import com.rensanex.pjsip.utils.RingrBuffer;

/**
 * Converts 16-bit mono PCM from one rate to another as it is written. The result is handed to the
 * callback in frames of frameSamples samples when one is set, and is otherwise kept for readData.
 */
public class AudioResampler {
    public interface ResampleCallBack {
        void onFrameData(byte[] data, int len);
    }

    private final AudioConvertor convertor = new AudioConvertor();
    private final RingrBuffer output = new RingrBuffer(64 * 1024);
    private byte[] convertBuff = new byte[8 * 1024];
    private int frameBytes;
    private ResampleCallBack resampleCallBack;

    public void start(int srcRate, int destRate, int frameSamples) {
        convertor.init(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, srcRate,
                Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, destRate, frameSamples);
        frameBytes = frameSamples * 2;
        output.reset();
    }

    public void setResampleCallBack(ResampleCallBack resampleCallBack) {
        this.resampleCallBack = resampleCallBack;
    }

    public synchronized void writeData(byte[] data, int len) {
        convertor.feedData(data, len);
        while (convertor.getConvertedSize() > 0) {
            int converted = convertor.receiveConvertedData(convertBuff);
            output.write(convertBuff, 0, converted);
        }
        if (resampleCallBack != null) {
            while (output.getLength() >= frameBytes) {
                byte[] frame = new byte[frameBytes];
                output.read(frame, 0, frameBytes);
                resampleCallBack.onFrameData(frame, frameBytes);
            }
        }
    }

    /** Bytes converted and waiting for readData. */
    public synchronized int getDatatLen() {
        return output.getLength();
    }

    public synchronized int readData(byte[] buff, int len) {
        return output.read(buff, 0, len);
    }

    public synchronized void stop() {
        convertor.close();
        output.reset();
        resampleCallBack = null;
    }
}
