/*
 * Sends local G711 audio to remote talkback peers and plays the G711 audio they send back, through
 * one shared instance. Outgoing audio comes either from AudioServer frames delivered to the
 * registered watcher after startAudioSend, or from external PCM passed to sendAudioData after
 * startSendExternalAudio. Both paths go through sendAudioToRemoter, which batches bytes in a ring
 * buffer and sends each batch to every remote whose audio flag is on. Incoming packets reach
 * messageDeal, which parses the header, decodes the payload to PCM, notifies the listener and
 * plays it. The static send flag gates both directions, so a start call must set the remote list
 * before any data flows.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;

import com.rensanex.general.audio.AudioFrameData;
import com.rensanex.general.audio.AudioServer;
import com.rensanex.general.audio.AudioWatcher;
import com.rensanex.general.audio.PAControl;
import com.rensanex.pjsip.utils.RingrBuffer;
import com.rensanex.general.audio.codecs.G711;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.pjsip.AudioCloudBusiness;

/**
 * GVS彩系列设备音频业务类
 *
 */
public class AudioBusiness extends GVSBaseBusiness {

    private final static String TAG = "AudioBusiness";// 标记
    private static AudioBusiness audioBusiness;// 单一实例
    //  语音发送标志
    private static boolean mAudioSendFlag;
    /**
     * Replaced by each start call and read on every send; sendAudioToRemoter needs it set first.
     */
    private static RemoteInfo mRemoteList;// 远端信息
    private final int PACK_SIZE = 256;// 语音帧分包长度
    /**
     * Incremented once per batch built, even when no remote has audio enabled.
     */
    private int frameNo = 0;// 语音帧编号
    /**
     * Carries the bytes left below a multiple of 64 from one call to the next.
     */
    private RingrBuffer recordBuff = new RingrBuffer(64 * 1024); // 语音缓冲，最大64KB
    private AudioWatcher mAudioWatcher = new AudioWatcher() {
        // 处理语音数据
        @Override
        public void update(AudioFrameData audioFrame) {
            if (mAudioSendFlag) {// 语音发送
                sendAudioToRemoter(audioFrame.getBuff(), audioFrame.getLen());
            }
        }
    };
    private boolean mExternalAudioFlag = false;// 外置音频
    /**
     * Remembers whether internal sending is on, so stopSendExternalAudio can put the shared send
     * flag back to that state.
     */
    private boolean mNormalAudioFlag = false;// 本地语音发送
    private OnAudioPCMFrameListener onAudioPCMFrameListener;// 音频接口

    public AudioBusiness() {
        mAudioSendFlag = false;
    }

    // 获单例
    public static AudioBusiness getInstance() {
        synchronized (AudioBusiness.class) {
            if (audioBusiness == null) {
                audioBusiness = new AudioBusiness();
            }
        }
        return audioBusiness;
    }

    /**
     * Appends the bytes to the ring buffer, then drains the largest multiple of 64 bytes as one
     * single-pack frame; with 100 bytes buffered, 64 are sent and 36 wait for the next call, and
     * under 64 nothing is sent.
     */
    private void sendAudioToRemoter(byte[] buff, int len) {
        recordBuff.write(buff, 0, len);
        if (recordBuff.getLength() >= 64) {// 取整数64的倍数
            int frameLen = (recordBuff.getLength() / 64) * 64;
            byte[] data = new byte[frameLen];
            recordBuff.read(data, 0, frameLen);

            // 整帧作为单包发送，总包数为1
            AudioDataBean audioBean = new AudioDataBean();
            audioBean.setFrameNo(frameNo++);// 帧编号
            audioBean.setFormat(0x00);// 音频格式,0x00-G711
            audioBean.setFrameLen(frameLen);// 帧长度
            audioBean.setPackSize(PACK_SIZE);// 分包长度
            audioBean.setTotalPack(1);// 总包数
            audioBean.setData(data);// 要发送的数据
            audioBean.setCurrentPack(1);// 当前包号
            audioBean.setOffset(0);// 偏移量
            audioBean.setDataLen(frameLen);// 数据长度

            // 发送给所有打开语音传输的远方地址
            for (int i = 0; i < mRemoteList.getRemoteCount(); i++) {
                RemoteInfo.Remote remote = mRemoteList.getRemote(i);
                if (remote.getAudioFlag()) {
                    GVS_Protocol.sendAudioData(remote.getAddr(), remote.getIp(), GVS_Protocol.AUDIO_PORT,
                            audioBean);
                }
            }
        }
    }

    /**
     * 开始传输语音
     *
     * @param remoteInfo 远端信息
     */
    public void startAudioSend(RemoteInfo remoteInfo) {
        // Repeated calls while sending is already on are ignored, including their remote list.
        if (!mAudioSendFlag) {
            AudioBusiness.mRemoteList = remoteInfo;
            mAudioSendFlag = true;
            mNormalAudioFlag = true;
            // From here on, AudioServer frames reach sendAudioToRemoter through the watcher for as
            // long as the send flag is true.
            AudioServer.getInstance().addObserver(mAudioWatcher);// 添加到被监听者集合
            MediaBusiness.startCalling();// 开始通话
            LogUtil.d(TAG, "startAudioSend...");
        }
    }

    /**
     * 停止传输语音
     */
    public void stopAudioSend() {
        if (mAudioSendFlag) {
            mAudioSendFlag = false;
            mNormalAudioFlag = false;
            AudioServer.getInstance().removeObserver(mAudioWatcher);
            LogUtil.d(TAG, "removeObserver：" + mAudioSendFlag + "::mExternalAudioFlag:" + mExternalAudioFlag);
            // 停止通话
            MediaBusiness.stopCall();
            LogUtil.d(TAG, "stopAudioSend...");
        }
    }

    /**
     * 开始传输外置源语音
     *
     * @param mRemoteList 远方接收列表
     */
    public void startSendExternalAudio(RemoteInfo mRemoteList) {
        if (!mExternalAudioFlag) {
            LogUtil.d(TAG, "startSendExternalAudio...");
            // Setting the shared flag also enables incoming playback in messageDeal, even without
            // internal sending.
            mAudioSendFlag = true;
            this.mRemoteList = mRemoteList;
            mExternalAudioFlag = true;
        }
    }

    /**
     * 停止传输外置源语音
     */
    public void stopSendExternalAudio() {
        if (mExternalAudioFlag) {
            LogUtil.d(TAG, "stopSendExternalAudio...");
            // Falls back to the internal state, so an active startAudioSend session keeps sending
            // after external audio stops.
            mAudioSendFlag = mNormalAudioFlag;
            mExternalAudioFlag = false;
        }
        LogUtil.d(TAG, "stopSendExternalAudio：" + mAudioSendFlag + "::mExternalAudioFlag:" + mExternalAudioFlag);
    }

    /**
     * 播放语音数据
     *
     * @param audioFrame G711语音帧
     * @param pcm        解码后的PCM语音帧
     */
    public void playAudioData(byte[] audioFrame, byte[] pcm) {
        // External mode hands decoded PCM to AudioCloudBusiness; otherwise the raw G711 bytes go
        // to AudioServer for playback.
        if (mExternalAudioFlag) {
            AudioCloudBusiness.getInstance().putAudioData(pcm, pcm.length);
        } else {
            AudioServer.getInstance().audioPlay(audioFrame, audioFrame.length);
        }
    }

    /**
     * 发送外置数据
     *
     * @param data    语音数据
     * @param dataLen 语音数据长度
     */
    public void sendAudioData(byte[] data, int dataLen) {
        if (mAudioSendFlag && mExternalAudioFlag) {
            byte[] pcm = data;
            // G711 stores one byte per 16-bit PCM sample, so 320 PCM bytes become 160 encoded
            // bytes.
            byte[] g711 = new byte[dataLen / 2];
            G711.encode(pcm, 0, dataLen, g711);
            sendAudioToRemoter(g711, g711.length);
        }
    }

    /**
     * 设置麦克风静音
     *
     * @param bMic true麦克风静音/默认
     */
    public void setMicMute(boolean bMic) {
        // SIZE_17 devices mute through AudioServer; all others use the system microphone mute.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            AudioServer.getInstance().setMute(bMic);
            return;
        }
        AudioManager audioManager = (AudioManager) MyApp.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (bMic) {
            audioManager.setMicrophoneMute(true);// 麦克风静音
        } else {
            audioManager.setMicrophoneMute(false);
        }
    }

    /**
     * 设置扬声器静音
     *
     * @param bMic 未使用
     */
    public void setSpeakEnable(boolean bMic) {
        PAControl.spkMuteEnable(true);
    }

    @Override
    protected void messageDeal(Message msg) {
        // Header fields are little-endian: format at byte 23, frame number at 24, frame length at
        // 26 to 29, pack counts at 30 to 33, payload length at 34, pack size at 36; the payload
        // starts at byte 42.
        byte[] buff = (byte[]) msg.obj;

        if (mAudioSendFlag) {
            AudioDataBean audioBean = new AudioDataBean();
            audioBean.setFormat(buff[23]);// 音频格式
            audioBean.setFrameNo((buff[25] & 0xFF) << 8 | (buff[24] & 0xFF));// 帧编号
            audioBean.setFrameLen((buff[29] & 0xFF) << 24 | (buff[28] & 0xFF) << 16
                    | (buff[27] & 0xFF) << 8 | (buff[26] & 0xFF));// 总长度
            audioBean.setTotalPack((buff[30] & 0xFF) | buff[31] << 8);// 总包数
            audioBean.setCurrentPack((buff[33] & 0xFF) << 8 | (buff[32] & 0xFF));// 当前包号
            audioBean.setDataLen((buff[35] & 0xFF) << 8 | (buff[34] & 0xFF));// 数据长度
            audioBean.setPackSize((buff[37] & 0xFF) << 8 | (buff[36] & 0xFF));// 分包长度

            // 如果数据长度超过以太网分包长度，则说明数据包异常
            if (audioBean.getDataLen() > 1500 || audioBean.getDataLen() < 0
                    || audioBean.getDataLen() > buff.length - 42) {
                LogUtil.e(TAG, "audio recv packet erro!");
                return;
            }

            // 原始帧数据
            byte[] audioData = new byte[audioBean.getDataLen()];
            System.arraycopy(buff, 42, audioData, 0, audioBean.getDataLen());

            audioBean.setData(audioData);
            audioBean.setOffset(0);

            // 发送给接口帧数据
            byte[] audioFrame = audioBean.getData();
            // Decoding doubles the size, one G711 byte to two PCM bytes.
            byte[] pcm = new byte[audioFrame.length * 2];// 原始语音帧
            G711.decode(audioBean.getData(), 0, audioBean.getDataLen(), pcm);

            // 音频回调数据，不管是否完整帧，都进行回调
            if (onAudioPCMFrameListener != null) {
                onAudioPCMFrameListener.onAudioFrame(pcm);
            }
            // 播放音频数据
            playAudioData(audioData, pcm);
        }
    }

    /**
     * 音频PCM回调接口
     */
    public interface OnAudioPCMFrameListener {
        public void onAudioFrame(byte[] pcmData);
    }

    public void setAudioPCMFrameListener(OnAudioPCMFrameListener onAudioPCMFrameListener) {
        this.onAudioPCMFrameListener = onAudioPCMFrameListener;
    }
}
