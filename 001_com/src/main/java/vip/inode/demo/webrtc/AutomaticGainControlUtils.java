package vip.inode.demo.webrtc;

/**
 * AGC
 * Automatic Gain Control : 自动增益控制
 */
@SuppressWarnings("unused")
class AutomaticGainControlUtils {

    static {
        // Runs once when the class is first initialized. If the library cannot be loaded, the
        // class fails to initialize and no instance can be used.
        System.loadLibrary("legacy_agc-lib");
    }

    /**
     * Agc 的内存首地址
     */
    private long handle = -1L;

    /**
     * agc 初始化
     *
     * @param minLevel:传入 最小音量
     * @param maxLevel:传入 最大音量
     * @param agcMode:传入 agc模式    0：未处理  1：自适应模拟增益   2： 自适应数字增益  3： 固定数字增益
     * @param fs:传入 采样率
     * @return:返回 0 成功，-1失败
     */
    public int init(int minLevel, int maxLevel, int agcMode, int fs) {
        // Every call creates a new native instance and replaces handle. This is the only place
        // handle leaves -1.
        handle = agcCreate();
        // handle is stored before agcInit reports success, so a failed init still passes the -1
        // checks in the other methods.
        return agcInit(handle, minLevel, maxLevel, agcMode, fs);
    }

    /**
     * agc 配置
     *
     * @param targetLevelDbfs:传入 音量等级
     * @param compressionGaindB:传入 最大增益          设置增益
     * @param limiterEnable:传入 limiter开关 true 为开启,false 为关闭
     */
    public int initConfig(short targetLevelDbfs, short compressionGaindB,
                          boolean limiterEnable) {
        // -1 means not created or already freed. Returning -1 here matches the native failure
        // code, so callers cannot tell the two cases apart.
        if (handle == -1L) {
            return -1;
        }
        return agcSetConfig(handle, targetLevelDbfs, compressionGaindB,
                limiterEnable);
    }

    /**
     * 处理 agc
     *
     * @param in_near:传入 输入音频数据
     * @param num_bands:传入 带宽数
     * @param samples:传入 采样数
     * @param out:传出 输出音频数据
     * @param inMicLevel:传入 输入Mic音量
     * @param outMicLevel:传出 输出Mic音量
     * @param echo:传入 是否进行回波处理
     * @param saturationWarning:输出 饱和警告
     */
    public int agcProcess(short[] in_near, int num_bands, int samples,
                          short[] out, int inMicLevel, int outMicLevel, int echo,
                          boolean saturationWarning) {

        if (handle == -1L) {
            return -1;
        }

        // Java passes outMicLevel and saturationWarning by value, so only out and the return value
        // can carry results back to the caller.
        return agcProcess(handle, in_near, num_bands, samples, out, inMicLevel,
                outMicLevel, echo, saturationWarning);

    }

    /**
     * agc 释放
     *
     * @return:返回 0 表示释放成功
     */
    public int agcFree() {
        // There is no -1 check here, so the native free is called even when nothing was created.
        // handle is reset only on 0, so a failed free keeps it for a retry.
        int free = agcFree(handle);
        if (free == 0) {
            // 池子释放 如果成功 恢复为 -1
            handle = -1;
        }
        return free;
    }

    /**
     * 增益
     *
     * @param inMic:    输入音频数据 PCM
     * @param numBands: 带宽数
     * @param samples:  采样数
     */
    public int agcVirtualMic(short[] inMic, int numBands, int samples,
                             int micLevelIn, int micLevelOut) {
        if (handle == -1L) {
            return -1;
        }

        // micLevelOut is also passed by value, so an adjusted level cannot be read back from this
        // call.
        return agcVirtualMic(handle, inMic, numBands, samples, micLevelIn,
                micLevelOut);

    }

    /**
     * 传入 数据 到池子 JNI
     *
     * @param inFar:输入音频数据 PCM
     * @param samples:采样数
     */
    public int agcAddFarend(short[] inFar, int samples) {

        if (handle == -1L) {
            return -1;
        }

        return agcAddFarend(handle, inFar, samples);

    }

    /**
     * 传入 数据 到池子 JNI
     *
     * @param inMic:输入音频数据 PCM
     * @param num_bands:带宽数
     * @param samples:采样数
     */
    public int agcAddMic(short[] inMic, int num_bands, int samples) {

        if (handle == -1L) {
            return -1;
        }

        return agcAddMic(handle, inMic, num_bands, samples);

    }

    /**
     * C - native
     */

    /**
     * 音频增益 AGC 创建
     *
     * @return:返回 已创建 指针
     */
    private native long agcCreate();

    /**
     * 音频增益 AGC 初始化
     *
     * @param agcInst:   传入 AGC 指针，保存句柄
     * @param minLevel:  最小值
     * @param maxLevel:  最大值
     * @param agcMode:   模式   1：自适应模拟 2 自适应数字 3：固定数字
     * @param fs:        采样率
     */
    private native int agcInit(long agcInst, int minLevel, int maxLevel,
                               int agcMode, int fs);

    /**
     * 音频增益 AGC 处理
     *
     * @param inNear:        输入音频数据 PCM
     * @param num_bands:     带宽数
     * @param samples:       采样数
     * @param out:           输出音频数据
     * @param inMicLevel:    输入麦克风音量等级
     * @param outMicLevel:   输出麦克风音量等级
     * @param echo:          是否进行回声处理
     * @param saturationWarning: 饱和警告
     */
    private native int agcProcess(long agcInst, short[] inNear, int num_bands,
                                  int samples, short[] out, int inMicLevel, int outMicLevel,
                                  int echo, boolean saturationWarning);

    /**
     * 设置 AGC 配置
     *
     * @param targetLevelDbfs: 音量等级
     * @param compressionGaindB:最大增益设置
     * @param limiterEnable:   是否开启 limiter
     */
    private native int agcSetConfig(long agcInst, short targetLevelDbfs,
                                    short compressionGaindB, boolean limiterEnable);

    /**
     * 释放 AGC
     *
     * @param agcInst:agc句柄
     */
    private native int agcFree(long agcInst);

    /**
     * 增益
     *
     * @param agcInst:   Handle
     * @param inMic:     输入音频数据 PCM
     * @param num_bands: 带宽数
     * @param samples:   采样数
     */
    private native int agcVirtualMic(long agcInst, short[] inMic, int num_bands,
                                     int samples, int micLevelIn, int micLevelOut);

    /**
     * 传入 数据 到池子 JNI
     *
     * @param agcInst:Handle
     * @param inFar:  输入音频数据 PCM
     * @param samples:采样数
     */
    private native int agcAddFarend(long agcInst, short[] inFar, int samples);

    /**
     * 传入 数据 到池子 JNI
     *
     * @param agcInst:  Handle
     * @param inMic:    输入音频数据 PCM
     * @param num_bands:带宽数
     * @param samples:  采样数
     */
    private native int agcAddMic(long agcInst, short[] inMic, int num_bands,
                                 int samples);


}
