package vip.inode.demo.webrtc;

/**
 * NS  Noise Suppressor :  降噪处理器
 */
class NoiseSuppressorUtils {

    static {
        // Loaded once at class initialization; both the fixed-point and floating-point suppressors
        // depend on it.
        System.loadLibrary("legacy_ns-lib");
    }

    /**
     * Nsx 的内存首地址
     */
    private long p_nsx = -1L;
    /**
     * Ns 的内存首地址
     */
    private long p_ns = -1L;

    /**
     * 定点噪声抑制器 初始化
     * @param fs 采样率
     * @return 0表示正常，-1表示不正常
     */
    public int nsxInit(int fs) {
        // Each call makes a new fixed-point instance and overwrites p_nsx. p_nsx is kept even if
        // nsxInit fails.
        p_nsx = nsxCreate();
        return nsxInit(p_nsx, fs);
    }

    /**
     * 设置定点噪声抑制策略
     * @param nlpMode nlpMode 噪声抑制策略
     * 0 (只对音频频段低通滤波 轻处理),1 （中，抑制掉噪声频段）  2（高，噪声频段+音质频谱、进行动态波动，追踪降噪，尖锐的声音就是丢掉这部分）.
     * @return 0表示正常，-1表示不正常
     */
    public int nsxSetPolicy( int nlpMode) {
        // -1 means not created or already freed. p_nsx and p_ns are tracked separately, so one can
        // be live while the other is not.
        if (p_nsx == -1) {
            return -1;
        }
        return nsxSetPolicy(p_nsx, nlpMode);
    }

    /**
     * 定点噪声抑制处理
     * @param speechFrame 传入待处理缓冲区
     * @param num_bands 传入 几段频率 如 高  中 低 三段 则 填3
     * @param outFrame 传出处理后的缓冲区
     */
    public int nsxProcess(short[] speechFrame, int num_bands, short[] outFrame) {
        if (p_nsx == -1) {
            return -1;
        }
        return nsxProcess( p_nsx,  speechFrame,  num_bands,  outFrame);
    }

    /**
     * 释放定点噪声抑制器
     * @return 返回0表示正常
     */
    public int nsxFree() {
        // Unlike nsFree, this reaches native code even when p_nsx is -1. The handle resets only on
        // a 0 result.
        int free=nsxFree(p_nsx);
        if (free==0){
            // 池子释放 如果成功 恢复为 -1
            p_nsx=-1;
        }
        return free;
    }


    /**
     * 浮点噪音抑制 初始化
     * @param sample :输入采样率
     * @return 0表示正常，-1表示不正常
     */
    public int nsInit( int sample) {

        // The floating-point path works on float[] frames; the fixed-point path works on short[].
        p_ns=nsCreate();
        return nsInit( p_ns, sample);
    }

    /**
     * 浮点噪声抑制 设置降噪策略
     * @param nlpMode :
     *         0 (只对音频频段低通滤波 轻处理),1 （中，抑制掉噪声频段）  2（高，噪声频段+音质频谱、进行动态波动，追踪降噪，尖锐的声音就是丢掉这部分）.
     * @return 0表示正常，-1表示不正常
     */
    public int nsSetPolicy( int nlpMode){
        if (p_ns == -1) {
            return -1;
        }
        return nsSetPolicy(p_ns,nlpMode);
    }

    /**
     * 浮点噪声抑制
     * @param spframe  传入 待处理缓冲区
     * @param num_bands 传入 几段频率 如 高  中 低 三段 则 填3
     * @param outFrame 传出 输出缓冲区
     */
    public int nsProcess( float[] spframe,  int num_bands,  float[] outFrame){
        if (p_ns == -1) {
            return -1;
        }
        return nsProcess(p_ns,spframe,num_bands,outFrame);
    }

    public int nsFree(){
        if (p_ns == -1) {
            return -1;
        }
        // Reset only on success, so a failed free leaves p_ns set for another attempt.
        int free=nsFree(p_ns);
        if (free==0){
            // 释放成功后恢复为 -1，避免再次使用已释放的句柄
            p_ns=-1;
        }
        return free;
    }


    // ________ c

    /**
     * 定点噪声抑制器
     * @return xhandle
     */
    private native long nsxCreate();

    /**
     * 定点噪音抑制器初始化
     * @param xhandle xhandle
     * @param fs 采样率
     * @return 0表示正常，-1表示不正常
     */
    private native int nsxInit(long xhandle, int fs);

    /**
     * 定点噪声抑制策略
     * @param xhandle xhandle
     * @param nlpMode 抑制策略
     * 0 (只对音频频段低通滤波 轻处理),1 （中，抑制掉噪声频段）  2（高，噪声频段+音质频谱、进行动态波动，追踪降噪，尖锐的声音就是丢掉这部分）.
     * @return 0表示正常，-1表示不正常
     */
    private native int nsxSetPolicy(long xhandle, int nlpMode);

    /**
     * 定点噪声抑制
     * @param xhandle xhandle
     * @param speechFrame 传入待处理缓冲区
     * @param num_bands 传入 几段频率 如 高  中 低 三段 则 填3
     * @param outFrame 传出处理后的缓冲区
     * @return 0表示正常，-1表示不正常
     */
    private native int nsxProcess(long xhandle, short[] speechFrame, int num_bands, short[] outFrame);

    /**
     * 释放定点噪声抑制器
     * @param xhandle xhandle
     * @return 返回0表示正常
     */
    private native int nsxFree(long xhandle);


    private native long nsCreate();

    private native int nsInit(long handle, int fs);

    private native int nsSetPolicy(long handle, int nlpMode);

    private native int nsProcess(long handle, float[] spframe, int num_bands, float[] outFrame);

    private native int nsFree( long handle);

}
