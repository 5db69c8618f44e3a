/*
 * Binds the native speex echo canceller through static methods and adds two Java helpers.
 * speexEchoCancel converts byte buffers into short samples before cancellation. speexTest runs
 * files through the canceller frame by frame. The native calls share one echo state.
 * speexEchoStateInit must create it before cancellation, and speexEchoStateDestory frees it, as
 * speexTest does in order.
 */
package com.rensanex.general.audio;

import com.base.logger.LogUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Speex {
    private static final String TAG = "Speex";
    // changes the echo state's sampling rate
    public static final int SPEEX_ECHO_SET_SAMPLING_RATE = 24;
    // returns the echo state's sampling rate
    public static final int SPEEX_ECHO_GET_SAMPLING_RATE = 25;
    public static final int SPEEX_ECHO_GET_FRAME_SIZE = 3;

    static {
        System.loadLibrary("speex");
    }

    //获得speex版本号
    public native static String getVersion();

    /**
     * 初始化回音消除
     * 初始化speex回音消除算法
     *
     * @param frame_size     一帧多大
     * @param filter_length  回音时长
     * @param sample_rate  采样率
     */
    public native static void speexEchoStateInit(int frame_size, int filter_length, int sample_rate);

    /**
     *回音消除
     */
    public native static void speexEchoCancellation(short[] rec, short[] play, short[] out);

    /**
     * 销毁speex回音算法
     * */
    public native static void speexEchoStateDestory();

    /**
     * 回音消除
     *
     * @param mic 主mic数据
     * @param ref 参考数据
     * @param out 输出数据
     */
    public static void speexEchoCancel(byte[] mic, byte[] ref, short[] out) {
        // Both byte arrays become 16-bit samples, two bytes each; out must be sized for one frame
        // as set at init.
        short[] micData = ChangNumUtils.Bytes2Shorts(mic);
        short[] refData = ChangNumUtils.Bytes2Shorts(ref);
        speexEchoCancellation(micData, refData, out);
    }


    /**
     * 复位回音状态
     */
    public native static void speexEchoStateReset();

    /**
     * 设置回音控制参数
     * @param what 标识
     * @param value 数据
     */
    public native  static  int speexEchoCtl(int what,int value);

    /**
     * @param voiceFilePath  需要检查的voice路径
     * @param echoFilePath   回声路径
     * @param outputFilePath 输出路径
     */
    public static void speexTest(String voiceFilePath, String echoFilePath, String outputFilePath) {
        // 128 samples of 2 bytes give 256-byte frames, and the filter length of 256 samples covers
        // 32 ms of echo at 8000 Hz.
        int frameSize = 128; //每帧采样点数，每个采样点2字节
        int filterLength = 2*frameSize;
        int sample_rate = 8000;
        byte[] voice = new byte[frameSize*2];
        byte[] echo = new byte[frameSize*2];
        short[] out = new short[frameSize];

        LogUtil.d(TAG, "SpeexTest...");
        speexEchoStateInit(frameSize,filterLength,sample_rate);

        FileInputStream inputStream = null;
        FileInputStream inputStream2 = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(new File(voiceFilePath));
            inputStream2 = new FileInputStream(new File(echoFilePath));
            outputStream = new FileOutputStream(new File(outputFilePath));
            int echoLen;
            // Stops at the first partial frame from either file, so trailing bytes shorter than
            // 256 are never processed or written.
            while (inputStream.read(voice, 0, 2*frameSize) == 2*frameSize) {
                short[] recData=  ChangNumUtils.Bytes2Shorts(voice);
                echoLen = inputStream2.read(echo, 0, 2*frameSize);
                if(echoLen!=2*frameSize){
                    break;
                }
                short[] playData=  ChangNumUtils.Bytes2Shorts(echo);
                LogUtil.d(TAG, "len:"+echoLen +"data:"+playData.length);
                speexEchoCancellation(recData, playData, out);
                // out is reused each frame, so each write converts the samples the canceller has
                // just filled.
                outputStream.write(ChangNumUtils.Shorts2Bytes(out));
            }

            inputStream.close();
            inputStream2.close();
            outputStream.close();

            LogUtil.d(TAG, "speexEchoCancellation done!...");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Frees the echo state whether the loop finished or threw.
            speexEchoStateDestory();
            closeQuietly(inputStream);
            closeQuietly(inputStream2);
            closeQuietly(outputStream);
        }
    }

    private static void closeQuietly(Closeable c) {
        // A null stream is skipped and a close failure is only printed, so cleanup of one stream
        // never stops the others.
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
