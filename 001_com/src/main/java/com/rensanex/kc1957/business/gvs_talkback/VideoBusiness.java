/*
 * Receives JPEG video frames split across packets from a talkback peer, reassembles them and
 * distributes each complete frame. The one shared instance preloads JPEG header templates from the
 * app assets when it is built. messageDeal runs under a lock shared with the start and stop
 * methods: it parses each packet header, copies payloads into the frame buffer strictly in pack
 * order, and on the last pack restores a missing JPEG header through getJpegHead. In external mode
 * the frame goes to the H264 encoder; otherwise it may be pushed to the RTSP server, is decoded to
 * a downscaled bitmap for YuvBusiness and the frame listener, and is kept as the latest snapshot
 * for picShot. startRecvVideo or startSendExternalVideo must be called before any packet is
 * processed.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.pjsip.RtspBusiness;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * GVS彩系列视频业务类
 *
 */
public class VideoBusiness extends GVSBaseBusiness {
    private final static String TAG = "VideoBusiness";// 标记
    /**
     * Latest complete frame from the internal path; guarded by snapLock because picShot reads it
     * outside the frame lock, and cleared whenever receiving starts or stops.
     */
    private static SnapPictureBean snapPictureBean;// 抓拍数据
    private static Object snapLock = new Object();// 抓拍同步锁
    private static volatile VideoBusiness videoBusiness;// 单一实例
    private final int JPEG_HEAD_LENGTH = 623;// JPEG帧头长度
    private final int JPEG_DQT_OFFSET = 20;// 16+4=20，偏移量
    private final int JPEG_DQT_LENGTH = 138;// JPEG量化表长度
    private final String VIDEO_HEADER = "VIDEO_HEADER.BIN";// 视频头文件名
    private final String VideoHeadName25 = "HEADER_DQT25.bin";// 头文件名25
    private final String VideoHeadName30 = "HEADER_DQT30.bin";// 头文件名30
    private final String VideoHeadName35 = "HEADER_DQT35.bin";// 头文件名35
    private final String VideoHeadName40 = "HEADER_DQT40.bin";// 头文件名40
    private final String VideoHeadName45 = "HEADER_DQT45.bin";// 头文件名45
    private final String VideoHeadName50 = "HEADER_DQT50.bin";// 头文件名50
    private final String VideoHeadName60 = "HEADER_DQT60.bin";// 头文件名60
    private final String VideoHeadName70 = "HEADER_DQT70.bin";// 头文件名70
    private final String VideoHeadName80 = "HEADER_DQT80.bin";// 头文件名80
    /**
     * Index 0 is the default header; getHead merges the quantization table of each later file into
     * a copy of it, building the templates that getJpegHead selects by quality.
     */
    private final String[] headName = new String[]{VIDEO_HEADER, VideoHeadName25, VideoHeadName30,
            VideoHeadName35, VideoHeadName40, VideoHeadName45, VideoHeadName50, VideoHeadName60,
            VideoHeadName70, VideoHeadName80,};
    /**
     * Pack N is placed at offset (N - 1) * 1200, so pack 3 lands at 2400; the pack size field in
     * the header is parsed but not used for placement.
     */
    private final int PACK_SIZE = 1200;// 每一帧视频的分包长度
    /**
     * Frame being assembled; it survives between messages and is reallocated when pack 1 arrives.
     */
    private byte[] videoFrame = new byte[0];// 视频帧
    /**
     * Filled in asset order by getHead; getJpegHead uses the quality byte as the index.
     */
    private ArrayList<byte[]> mHeadList = new ArrayList<>();// JPEG头列表
    private boolean mVideoRecvFlag = false;// 视频接收标志
    private boolean mExternalVideoFlag = false;// 外置视频
    private boolean mPushRtspFlag = false;// 推流状态
    private OnVideoFrameListener onVideoFrameListener;
    private OnVideoYuv420spFrameListener onVideoYuv420spFrameListener;
    // 同步锁
    private Object lock = new Object();
    /**
     * Number of the last pack copied into the current frame; only the next pack in sequence is
     * accepted.
     */
    private int lastFrameNO;

    public VideoBusiness() {
        // 获取JPEG头
        getHead();

    }

    // 单一实例
    public static VideoBusiness getInstance() {
        if (videoBusiness == null) {
            synchronized (VideoBusiness.class) {
                if (videoBusiness == null) {
                    videoBusiness = new VideoBusiness();
                }
            }
        }
        return videoBusiness;
    }

    /**
     * 开始/停止推流
     */
    public void pushRtspStream(boolean mPushRtspFlag, String rtspUrl) {
        // The stored flag decides in messageDeal whether internal frames go to RTSP; the stream
        // starts at 640x480 only if it is not already running.
        this.mPushRtspFlag = mPushRtspFlag;
        if (mPushRtspFlag) {
            if (!RtspBusiness.getInstance().isStart()) {
                RtspBusiness.getInstance().start(640, 480, rtspUrl);
            }
        } else {
            if (RtspBusiness.getInstance().isStart()) {
                RtspBusiness.getInstance().stop();
            }
        }
    }

    @Override
    protected void messageDeal(Message msg) {
        byte[] tmp = (byte[]) msg.obj;
        // Holding the lock for the whole packet keeps start and stop calls from switching modes
        // halfway through a frame.
        synchronized (lock) {
            if (mVideoRecvFlag) {

                VideoDataBean videoBean = new VideoDataBean();
                // Quality is at byte 22 and format at 23; the later fields are little-endian, and
                // the payload starts at byte 38.
                videoBean.setQuality((int) tmp[22]);// 图片质量
                videoBean.setFormat((int) tmp[23]);// 图片格式
                videoBean.setFrameNo((tmp[25] & 0xFF) << 8 | (tmp[24] & 0xFF));// 帧编号
                videoBean.setFrameLen((tmp[29] & 0xFF) << 24 | (tmp[28] & 0xFF) << 16
                        | (tmp[27] & 0xFF) << 8 | (tmp[26] & 0xFF));
                videoBean.setTotalPack((tmp[31] & 0xFF) << 8 | (tmp[30] & 0xFF));
                videoBean.setCurrentPack((tmp[33] & 0xFF) << 8 | (tmp[32] & 0xFF));
                videoBean.setDataLen((tmp[35] & 0xFF) << 8 | (tmp[34] & 0xFF));// 数据长度
                videoBean.setPackSize((tmp[37] & 0xFF) << 8 | (tmp[36] & 0xFF));// 分包长度

                // 如果数据长度超过以太网分包长度，则说明数据包异常
                if (videoBean.getDataLen() > 1500 || videoBean.getDataLen() < 0
                        || videoBean.getDataLen() > tmp.length - 38) {
                    Log.e(TAG, "video recv packet erro!");
                    return;
                }

                // 原始帧数据
                byte[] videoData = new byte[videoBean.getDataLen()];
                System.arraycopy(tmp, 38, videoData, 0, videoBean.getDataLen());

                videoBean.setData(videoData);
                videoBean.setOffset((videoBean.getCurrentPack() - 1) * PACK_SIZE);

                if (videoBean.getCurrentPack() == 1) {// 第一帧
                    // 帧长度须能容纳本包数据，且不超过总包数所能承载的长度
                    if (videoBean.getFrameLen() < videoData.length
                            || videoBean.getFrameLen() > (long) (videoBean.getTotalPack() - 1) * PACK_SIZE + 1500) {
                        Log.e(TAG, "video recv packet erro!");
                        return;
                    }
                    videoFrame = new byte[videoBean.getFrameLen()];
                    System.arraycopy(videoData, 0, videoFrame,
                            videoBean.getOffset(), videoData.length);
                    // Marks pack 1 as placed, which starts the sequence for this frame.
                    lastFrameNO = 1;
                } else {
                    // A pack that would run past the buffer is dropped without logging.
                    if ((videoBean.getOffset() + videoData.length) > videoFrame.length) {
                        return;
                    } else {
                        // A lost, repeated or out-of-order pack is skipped; lastFrameNO then stops
                        // advancing, every later pack also fails this test, and the frame is
                        // discarded at its last pack.
                        if ((videoBean.getCurrentPack() - lastFrameNO) == 1) {
                            System.arraycopy(videoData, 0, videoFrame,
                                    videoBean.getOffset(), videoData.length);
                            lastFrameNO++;
                        }
                    }
                }
                // The frame is complete only when its last pack arrives; the check below also
                // needs every earlier pack placed in order.
                if (videoBean.getCurrentPack() == videoBean.getTotalPack()) {

                    if (videoFrame.length != videoBean.getFrameLen() || lastFrameNO != videoBean.getTotalPack()) {
                        Log.e(TAG, "nonono--videoFrame");
                        return;
                    }

                    if (videoFrame != null) {
                        try {
                            // 取JPEG数据
                            if (!checkJpegHead(videoFrame)) {// 判断JPEG头是否丢失，不丢失就不填补
                                // The quality byte selects the header template; frames that
                                // already start with 0xFF 0xD8 or with four zero bytes are left as
                                // they are.
                                videoFrame = getJpegHead((int) tmp[22], videoFrame);
                            }

                            if (mExternalVideoFlag) {
                                // 发送给硬编码
                                index++;
                                // SIZE_17 devices decode the frame to a downscaled bitmap for the
                                // encoder; other devices pass the JPEG bytes directly.
                                if (MyApp.getSize() == MyApp.SIZE_17) {// 试验：大屏发送的是bitmap
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeByteArray(videoFrame, 0, videoFrame.length,
                                            options);
                                    options.inSampleSize = calculateInSampleSize(options, 640, 480);
                                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                                    options.inPurgeable = true;
                                    options.inInputShareable = true;
                                    options.inJustDecodeBounds = false;
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(videoFrame, 0, videoFrame.length,
                                            options);
                                    if (bitmap != null) {
                                        H264EncodeBusiness.getInstance().putVideoData(bitmap);
                                    }
                                } else {
                                    // 小屏的先用这个好了
                                    H264EncodeBusiness.getInstance().putVideoData(videoFrame, videoFrame.length);
                                }
                            } else {
                                // 内置源
                                if (mPushRtspFlag) {// 不是大屏的才发送
                                    // 发送视频至rtsp流媒体Server
                                    if (MyApp.getSize() != MyApp.SIZE_17) {
                                        RtspBusiness.getInstance().putVideoData(videoFrame, videoFrame.length);
                                    }
                                }
                                // 图片压缩，减少数据量
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(videoFrame, 0, videoFrame.length, options);
                                options.inSampleSize = calculateInSampleSize(options, 640, 480);
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                options.inPurgeable = true;
                                options.inInputShareable = true;
                                options.inJustDecodeBounds = false;
                                Bitmap bitmap = BitmapFactory.decodeByteArray(videoFrame, 0, videoFrame.length, options);

                                if (bitmap != null) {
                                    if (MyApp.getSize() == MyApp.SIZE_17) {// 试验：大屏先用这个
                                        RtspBusiness.getInstance().putVideoData(bitmap);
                                    }

                                    // 发送图片给YuvBusiness处理
                                    Handler rtspThreadHandler = YuvBusiness.getInstance().getHandler();
                                    Message rtspMessage = rtspThreadHandler.obtainMessage();
                                    rtspMessage.what = 0;
                                    rtspMessage.obj = bitmap;
                                    rtspThreadHandler.sendMessage(rtspMessage);

                                    if (onVideoFrameListener != null) {// 视频帧回调
                                        onVideoFrameListener.onVideoFrame(bitmap);
                                    }
                                }

                                // ====图片抓拍
                                synchronized (snapLock) {
                                    snapPictureBean = new SnapPictureBean();
                                    snapPictureBean.buff = videoFrame;
                                    snapPictureBean.len = videoFrame.length;
                                    snapPictureBean.format = "jpg";
                                    snapPictureBean.height = 480;
                                    snapPictureBean.width = 640;
                                }
                            }

                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            Log.e(TAG, "OutOfMemoryError");
                        }
                    }
                }
            }
        }
    }

    int index = 0;

    /**
     * Returns the larger rounded ratio of source to target size: 1920x1080 against 640x480 gives
     * rounded ratios of 2 and 3, so 3; images within the target give 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最大的比率作为inSampleSize的值，使缩放后的宽和高
            // 接近且尽量不超过目标的宽和高。
            inSampleSize = Math.max(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    /**
     * 设置Yuv420sp回调接口
     */
    public void setVideoYuv420spFrameListener(OnVideoYuv420spFrameListener onVideoYuv420spFrameListener) {
        this.onVideoYuv420spFrameListener = onVideoYuv420spFrameListener;
    }

    /**
     * 设置视频回调接口
     */
    public void setVideoFrameListener(OnVideoFrameListener mVideoFrameListener) {
        this.onVideoFrameListener = mVideoFrameListener;
    }

    /**
     * 通过头部判断是否需要补JPEG头；返回false时需要补头
     */
    private boolean checkJpegHead(byte[] buf) {
        // Bytes are signed, so -1 and -40 are 0xFF and 0xD8; if that test fails, the buffer must
        // hold at least four bytes.
        if (buf[0] == -1 && buf[1] == -40) {
            // 0xFF D8,说明数据是正常的
            return true;
        }
        // 0x00 00 00 00 的数据也不补头
        return buf[0] == 0 && buf[1] == 0 && buf[2] == 0 && buf[3] == 0;
    }

    /**
     * 获取GVS JPEG头文件，并与图片合成完整的JPEG图片
     *
     * @param quality JPEG质量
     * @param frame   JPEG帧数据（不含头）
     * @return 合成后的JPEG图片
     */
    private byte[] getJpegHead(int quality, byte[] frame) {
        // Quality values of 9 or more return the frame unchanged.
        if (quality >= 9) {
            return frame;
        }
        // 头长度合并
        byte[] temp = ByteUtil.byteMerger(mHeadList.get(quality), frame);
        byte[] result = new byte[temp.length + 2];// JPEG结束码占2Byte
        System.arraycopy(temp, 0, result, 0, temp.length);
        // 恢复帧结束标识
        result[result.length - 2] = (byte) 0xFF;
        result[result.length - 1] = (byte) 0xD9;
        return result;
    }

    /**
     * 要读取的头文件有几个，读到哪个文件有出错就不继续读了
     * 读的是JPEG的头文件跟缺省头文件合成完整头文件
     */
    private void getHead() {
        // Starts at 1 because entry 0 is the default header that each later file patches.
        int i = 1;
        boolean flag = true;
        InputStream inputStream2 = null;
        InputStream inputStream = null;
        while (flag) {
            try {
                if (i < headName.length) {
                    // 视频序列头
                    inputStream = MyApp.getAppContext().getAssets().open(headName[i]);
                    // The available byte count stands in for the file size, and the buffer is
                    // filled with a single read.
                    int fileLength = inputStream.available();
                    if (fileLength < 3 * 1024 * 1024) {
                        // 首先分配一个长度为图片长度的缓冲区
                        byte[] headBuff = new byte[fileLength];// 文件大小最大3M(3145728)
                        // 将缓冲区内容一次性的读出来。
                        inputStream.read(headBuff);

                        // 默认视频序列头
                        inputStream2 = MyApp.getAppContext().getAssets().open(headName[0]);
                        int fileLength2 = inputStream2.available();
                        byte[] headBuff2 = new byte[fileLength2];
                        // 将缓冲区内容一次性的读出来。
                        inputStream2.read(headBuff2);

                        // Copies 138 bytes from the start of the file over the default header at
                        // offset 20, replacing its quantization table; a fresh copy of the default
                        // is read for each file, so templates do not share arrays.
                        System.arraycopy(headBuff, 0, headBuff2, 20, 138);// 替换量化表
                        mHeadList.add(headBuff2);// 读取的头文件
                    } else {
                        LogUtil.e(TAG, "video head file is too large!");
                    }
                    inputStream.close();
                    i++;
                } else {
                    flag = false;
                }
            } catch (final IOException e) {
                e.printStackTrace();
                // The first asset that fails to open or read ends loading, leaving only the
                // templates read before it.
                flag = false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream2 != null) {
                    try {
                        inputStream2.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 抓拍
     *
     * @param imagePath 图片保存路径
     * @param saveFlag  是否保存图片
     */
    public SnapPictureBean picShot(String imagePath, boolean saveFlag) {
        // Returns null until a complete internal frame has arrived since the last start or stop of
        // receiving.
        synchronized (snapLock) {
            if (snapPictureBean != null) {
                if (saveFlag) {
                    // While RTSP playback is active, the picture comes from RTSPVideoBusiness
                    // rather than from the stored frame.
                    if (RTSPVideoBusiness.getInstance().isPlaying()) {
                        RTSPVideoBusiness.getInstance().savePicture(imagePath);
                    } else {
                        savePicture(imagePath, snapPictureBean.buff, 0,
                                snapPictureBean.len);
                    }
                    snapPictureBean.saveFlag = true;
                } else {
                    snapPictureBean.saveFlag = false;
                }
                // Mutates and returns the shared bean, so the next call overwrites saveFlag and
                // filePath in the object the caller holds.
                snapPictureBean.filePath = imagePath;
                return snapPictureBean;
            }
        }
        return null;
    }

    private void savePicture(String imagePath, byte[] buff, int off, int len) {
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(imagePath);
            fileOutputStream.write(buff, off, len);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 开始接收远方视频数据
     */
    public void startRecvVideo() {
        // Also clears the old snapshot, so picShot returns only frames from this session.
        synchronized (lock) {
            LogUtil.d(TAG, "startRecvVideo");
            mVideoRecvFlag = true;
            synchronized (snapLock) {
                snapPictureBean = null;
            }
        }
    }

    /**
     * 停止接收远端视频数据
     */
    public void stopRecvVideo() {
        synchronized (lock) {
            LogUtil.d(TAG, "stopRecvVideo");
            mVideoRecvFlag = false;
            mExternalVideoFlag = false;
            synchronized (snapLock) {
                snapPictureBean = null;
            }
            // Stopping also drops the frame listener and the RTSP push flag, so both must be set
            // again after a restart.
            onVideoFrameListener = null;
            mPushRtspFlag = false;
            RtspBusiness.getInstance().stop();
        }
    }

    /**
     * 开始发送外置视频
     */
    public void startSendExternalVideo() {
        synchronized (lock) {
            LogUtil.d(TAG, "startSendExternalVideo");
            // External mode also needs the receive flag, because messageDeal processes packets
            // only while it is set.
            mVideoRecvFlag = true;
            H264EncodeBusiness.getInstance().start(640, 480);
            mExternalVideoFlag = true;
        }
    }

    /**
     * 停止发送外置视频
     */
    public void stopSendExternalVideo() {
        synchronized (lock) {
            LogUtil.d(TAG, "stopSendExternalVideo");
            // Clears both flags, which stops all frame processing, not only the external path.
            mVideoRecvFlag = false;
            mExternalVideoFlag = false;
            H264EncodeBusiness.getInstance().stop();
        }
    }

    /**
     * Yuv420sp视频帧回调接口
     */
    public interface OnVideoYuv420spFrameListener {
        public void onVideoFrame(byte[] yuv420spData);
    }

    /**
     * 视频帧回调接口
     */
    public interface OnVideoFrameListener {
        public void onVideoFrame(Bitmap videoFrame);
    }
}
