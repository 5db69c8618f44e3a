/*
 * Decodes an H.264 stream with one shared MediaCodec and hands each decoded frame to listeners as
 * separate Y, U and V byte arrays plus the Image. initDecoder configures and starts the codec,
 * marks the shared state RUNNING and starts an output thread that drains decoded buffers.
 * Compressed frames enter through onFrame directly, or through offerInputBufferVideoQueue, whose
 * worker thread takes them from a blocking queue and calls onFrame. Setting deCodeStat to FREE
 * through destory ends both loops, and the output thread then releases the codec. When the codec
 * reports a size other than the expected one, the output thread tears down and re-initialises at
 * the reported size.
 */
package com.rensanex.general.video.codecs;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class AvcDecoder {
    private static final String TAG = "AvcDecoder";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile AvcDecoder h264Decoder;
    static long index;
    private MediaCodec mediaCodec;
    /**
     * Defaults until initDecoder runs. The output thread also overwrites width and height when the
     * codec reports a different output size.
     */
    private int videoWidth = 640;
    private int videoHeight = 480;
    private int frame = 15;
    private DecodeCallBack decodeCallBack = null;

    public static final int DE_CODE_STAT_FREE = 0;
    public static final int DE_CODE_STAT_RUNNING = 1;
    /**
     * Shared by the caller, output and input-worker threads. A new AtomicInteger starts at 0,
     * which equals DE_CODE_STAT_FREE, so a fresh instance reads as free.
     */
    private AtomicInteger deCodeStat = new AtomicInteger();
    private final static String MIME_TYPE = "video/avc";
    /**
     * Base for presentation timestamps. A value of 0 means no frame has been queued since the last
     * release, which resets it.
     */
    private long startTimeNs = 0;

    private AvcDecoder() {
    }

    public static AvcDecoder getInstance() {
        if (h264Decoder == null) {
            synchronized (AvcDecoder.class) {
                if (h264Decoder == null)
                    h264Decoder = new AvcDecoder();
            }
        }
        return h264Decoder;
    }

    public int getDeCodeStat() {
        if (deCodeStat == null) {
            deCodeStat = new AtomicInteger();
            deCodeStat.set(DE_CODE_STAT_FREE);
        }
        return deCodeStat.get();
    }

    private void setDeCodeStat(int stat) {
        if (deCodeStat == null) {
            deCodeStat = new AtomicInteger();
            deCodeStat.set(DE_CODE_STAT_FREE);
        }
        deCodeStat.set(stat);
    }

    private Thread thread = null;

    /**
     * Synchronized together with onFrame, release and destory, so no input is queued while the
     * codec is being replaced. It refuses while the state is not FREE, so a restart needs destory
     * first and then the output thread's release. The frame value is only stored and passed to a
     * later re-initialisation.
     */
    public synchronized boolean initDecoder(int videoWidth, int videoHeight, int frame) {

        Log.d(TAG, "init avc decoder-->width:" + videoWidth + ",height:" + videoHeight);
        if (getDeCodeStat() != DE_CODE_STAT_FREE) {
            LogUtil.d(TAG, "decode is running");
            return false;
        }

        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.frame = frame;

        try {
            mediaCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, this.videoWidth, this.videoHeight);
            // With a null Surface, decoded frames stay in codec buffers, which getOutputImage in
            // the output thread needs.
            mediaCodec.configure(mediaFormat, null, null, 0);
            mediaCodec.start();

            // The state must be RUNNING before the thread starts, or its loop condition fails at
            // once and it exits.
            setDeCodeStat(DE_CODE_STAT_RUNNING);
            startOutPutThread();
            return true;
        } catch (Exception e) {
            LogUtil.d(TAG, "decode create err");
            e.printStackTrace();
            mediaCodec = null;
            setDeCodeStat(DE_CODE_STAT_FREE);
            return false;
        }

    }

    int ExceptionCount = 0;
    /**
     * Creates a thread only when none is recorded. release clears the field, so each successful
     * init after a release gets a fresh output thread.
     */
    public void startOutPutThread() {
        if (thread == null) {
            ExceptionCount = 0;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (getDeCodeStat() == DE_CODE_STAT_RUNNING) {
                            // Draining happens only while decodeCallBack is set. A
                            // DecodeYuvCallBack alone does not drain output, and decoded buffers
                            // stay with the codec meanwhile.
                            if (decodeCallBack == null) {
                                continue;
                            }
                            MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
                            // Waits up to 100 microseconds. Negative results such as try-again or
                            // format-changed skip the inner loop, and the outer loop polls again.
                            int index = mediaCodec.dequeueOutputBuffer(mBufferInfo, 100);
                            // Drains every ready buffer with zero-wait dequeues. Each branch
                            // releases the current index before taking the next, so the codec gets
                            // its output buffers back.
                            while (index >= 0) {
                                Image image = mediaCodec.getOutputImage(index);
                                if (image == null) {
                                    mediaCodec.releaseOutputBuffer(index, false);
                                    index = mediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
                                    continue;
                                }
                                Image.Plane[] planes = image.getPlanes();
                                if (planes == null) {
                                    mediaCodec.releaseOutputBuffer(index, false);
                                    index = mediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
                                    continue;
                                }

                                // Indexes three planes, the layout of the codec's 4:2:0 output
                                // images.
                                ByteBuffer byteBufferY = planes[0].getBuffer();
                                ByteBuffer byteBufferU = planes[1].getBuffer();
                                ByteBuffer byteBufferV = planes[2].getBuffer();
                                if (byteBufferY == null || byteBufferU == null || byteBufferV == null) {
                                    mediaCodec.releaseOutputBuffer(index, false);
                                    index = mediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
                                    continue;
                                }
                                byte[] byteY = new byte[byteBufferY.remaining()];
                                byte[] byteU, byteV;
                                // When MyApp.getSize() equals MyApp.SIZE_17, each chroma plane is
                                // resampled by convertToYUV420. Otherwise the plane bytes are
                                // copied as they are, including any interleaving or row padding.
                                if (MyApp.getSize() == MyApp.SIZE_17) {
                                    byteU = convertToYUV420(byteBufferU, videoWidth, videoHeight);
                                    byteV = convertToYUV420(byteBufferV, videoWidth, videoHeight);
                                } else {
                                    byteU = new byte[byteBufferU.remaining()];
                                    byteV = new byte[byteBufferV.remaining()];
                                    byteBufferU.get(byteU);
                                    byteBufferV.get(byteV);
                                }

                                byteBufferY.get(byteY);
                                // The output format is read for every frame, so a size change
                                // shows up on the first frame decoded at the new size.
                                int w = mediaCodec.getOutputFormat().getInteger(MediaFormat.KEY_WIDTH);
                                int h = mediaCodec.getOutputFormat().getInteger(MediaFormat.KEY_HEIGHT);
                                if (w == videoWidth && h == videoHeight) {
                                    try {
                                        if (decodeCallBack != null) {
                                            // Both listeners run on this thread and receive fresh
                                            // arrays for each frame. The Image is only usable
                                            // until releaseOutputBuffer below returns it to the
                                            // codec.
                                            decodeCallBack.onFrame(videoWidth, videoHeight, byteY, byteU, byteV, image);
                                        }
                                        if (decodeYuvCallBack != null) {
                                            decodeYuvCallBack.onFrame(videoWidth, videoHeight, byteY, byteU, byteV, image);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    mediaCodec.releaseOutputBuffer(index, false);
                                    index = mediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
                                } else {
                                    // On a size change, destory sets the state FREE, clears
                                    // decodeCallBack and ends the outer loop, and the break leaves
                                    // the inner one. release then runs after the loop, and the
                                    // timer calls initDecoder 100 ms later. For example, with
                                    // 640x480 expected and 1280x720 reported, the decoder restarts
                                    // at 1280x720. decodeCallBack must be set again before output
                                    // is drained.
                                    videoWidth = w;
                                    videoHeight = h;
                                    Timer mTimer = new Timer();
                                    mTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            mTimer.cancel();
                                            LogUtil.d(TAG, "重新新初始化解码器 = " + videoWidth + "---" + videoHeight);
                                            initDecoder(videoWidth, videoHeight, frame);
                                        }
                                    }, 100);
                                    LogUtil.d(TAG, "宽高跟期望宽高不一致，需重新初始化解码器 = " + videoWidth + "---" + videoHeight);
                                    destory();
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.d(TAG, "error-----" + e.toString());
                        e.printStackTrace();
                        destory();
                        release();
                    }
                    // Normal exit once the state is no longer RUNNING; this stops and frees the
                    // codec and clears the thread field.
                    release();
                }
            });
            thread.start();
        }
    }

    /**
     * Copies the bytes at even absolute indexes 0, 2, 4 and so on, without moving the buffer
     * position. It stops when width*height/4 bytes are filled. For 640x480 and 153600 remaining
     * bytes, it takes 76800 samples; a shorter plane leaves the tail zero.
     */
    private byte[] convertToYUV420(ByteBuffer u, int width, int height) {
        int size = u.remaining();
        byte[] yuv = new byte[width * height / 4];    //分配输出 YUV420 数据的空间
        int offset = 0;
        int index;
        // 跳过相邻的 U 或 V 分量
        for (index = 0; index < size - 1 && offset < yuv.length; index += 2) {
            yuv[offset] = u.get(index);
            offset++;
        }

        return yuv;
    }

    /**
     * 图像帧格式是否支持
     *
     * @param image 帧图像
     * @return 是否支持
     */
    private static boolean isImageFormatSupported(Image image) {
        int format = image.getFormat();
        switch (format) {
            case ImageFormat.YUV_420_888:
            case ImageFormat.NV21:
            case ImageFormat.YV12:
                return true;
        }
        return false;
    }

    private static final int COLOR_FormatI420 = 1;
    private static final int COLOR_FormatNV21 = 2;

    /**
     * 获取帧图像数据
     *
     * @param image  帧图像
     * @param format 颜色格式（不同编码库可选参数）
     * @return 帧图像数据
     */
    private static byte[] getDataFromImage(Image image, int format) {
        // Packs a cropped image into one array. In I420 the whole Y plane comes first, then all U,
        // then all V. In NV21, Y is followed by V and U alternating. For a 640x480 YUV_420_888
        // crop at 12 bits per pixel, the array is 460800 bytes: U starts at 307200 and V at 384000
        // in I420. In NV21, V sits at 307200 and U at 307201, each with step 2.
        if (format != COLOR_FormatI420 && format != COLOR_FormatNV21) {
            throw new IllegalArgumentException("only support COLOR_FormatI420 " + "and COLOR_FormatNV21");
        }
        if (!isImageFormatSupported(image)) {
            throw new RuntimeException("can't convert Image to byte array, format " + image.getFormat());
        }
        Rect crop = image.getCropRect();
        //得到原图的图像格式
        int imageFormat = image.getFormat();
        //取出 Rect 的宽高
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        //根据最大的缓冲长度生成空的数据数组，之后填充图像信息
        byte[] data = new byte[width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8];
        // Sized to the Y row stride and reused for chroma rows in the strided path.
        byte[] rowData = new byte[planes[0].getRowStride()];
        //数据填充起始索引
        int startIndex = 0;
        //填充步骤
        int offsetStep = 1;

        //使用 planes[i].getRowStride() 和 planes[i].getPixelStride() 获取 ByteBuffer 中的 Y、U、V 分量和 UV 数据
        for (int i = 0; i < planes.length; i++) {
            switch (i) {
                case 0:
                    //Y分量
                    startIndex = 0;
                    offsetStep = 1;
                    break;
                case 1:
                    //U分量
                    switch (format) {
                        case COLOR_FormatI420:
                            startIndex = width * height;
                            offsetStep = 1;
                            break;
                        case COLOR_FormatNV21:
                            //与V分量交替分布
                            startIndex = width * height + 1;
                            offsetStep = 2;
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    //V分量
                    switch (format) {
                        case COLOR_FormatI420:
                            startIndex = (int) (width * height * 1.25);
                            offsetStep = 1;
                            break;
                        case COLOR_FormatNV21:
                            startIndex = width * height;
                            offsetStep = 2;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            ByteBuffer buffer = planes[i].getBuffer();
            //行步长
            int rowStride = planes[i].getRowStride();
            //像素步长
            int pixelStride = planes[i].getPixelStride();
            //当前流的尺寸（宽、高） //Y（满）UV（半数）
            int scaleWidth;
            int scaledHeight;

            if (i == 0) {
                scaleWidth = width;
                scaledHeight = height;
            } else {
                scaleWidth = width / 2;
                scaledHeight = height / 2;
            }
            //当前顶上带下的裁切点
            buffer.position(crop.top / (i == 0 ? 1 : 2) * rowStride + crop.left / (i == 0 ? 1 : 2) * pixelStride);
            for (int row = 0; row < scaledHeight; row++) {
                //重点！ 画面中间含数据的实际长度
                int length;
                // When samples are adjacent in the source and the target, a whole row is copied in
                // one call.
                if (pixelStride == 1 && offsetStep == 1) {
                    length = scaleWidth;
                    //一次性将数据取完
                    buffer.get(data, startIndex, length);
                    startIndex += length;
                } else {
                    // Reads only up to the last sample of the row: for 320 chroma samples with
                    // pixelStride 2, that is 639 bytes. Reading a full stride could run past the
                    // end of the buffer on the final row.
                    length = (scaleWidth - 1) * pixelStride + 1;
                    //取一段，取决于边距
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < scaleWidth; col++) {
                        data[startIndex] = rowData[col * pixelStride];
                        startIndex += offsetStep;
                    }
                }

                //列向移位
                if (row < scaledHeight - 1) {
                    buffer.position(buffer.position() + rowStride - length);
                }
            }
        }
        return data;
    }


    //创建阻塞队列存放数据
    BlockingQueue<byte[]> mWaitForQueueInputBufferVideoQueue = new ArrayBlockingQueue<>(100);
    //初始化视频解码线程
    Thread mQueueInputBufferVideoThread = null;

    /**
     * 将数据添加到队列中
     *
     * @param data       原始数据
     * @param offsetInit 偏移量
     * @param dataLength 长度
     */
    public void offerInputBufferVideoQueue(final byte[] data, final int offsetInit, final int dataLength) {
        // 将数据添加到队列中
        mWaitForQueueInputBufferVideoQueue.offer(data);

        createQueueInputBufferVideoThread();
    }

    /**
     * Uses a zero-wait dequeue and returns false when the state is not RUNNING or no input buffer
     * is free; that frame is not queued, so dropping or resending it is the caller's choice.
     * Timestamps are microseconds since the first frame queued after a release: a frame queued 40
     * ms after the first gets 40000. Exceptions are only printed, and the method still returns
     * true.
     */
    public synchronized boolean onFrame(byte[] buf, int offset, int length) {

        if (getDeCodeStat() != DE_CODE_STAT_RUNNING) {
            LogUtil.d(TAG, "onFrame encode is free");
            return false;
        }
        MediaCodec mediaCodecRef = mediaCodec;

        // Get input buffer index
        try {
            ByteBuffer[] inputBuffers = mediaCodecRef.getInputBuffers();
            int inputBufferIndex = mediaCodecRef.dequeueInputBuffer(0);

            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                // clear resets the position to 0 so the frame is written from the start. put
                // throws if length exceeds the buffer's capacity, and the catch below absorbs
                // that.
                inputBuffer.clear();
                inputBuffer.put(buf, offset, length);
                if (startTimeNs == 0) {
                    startTimeNs = System.nanoTime();
                }
                mediaCodecRef.queueInputBuffer(inputBufferIndex, 0, length, (System.nanoTime() - startTimeNs) / 1000, 0);
            } else {
                LogUtil.e("H264_D", "avc decorder is busy");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * On success the state is left unchanged, since the output thread calls this after destory has
     * already set it FREE. The thread field is cleared so the next init starts a new output
     * thread.
     */
    public synchronized void release() {
        try {
            if (mediaCodec == null) {
                return;
            }
            mediaCodec.stop();
            mediaCodec.release();
            startTimeNs = 0;
            mediaCodec = null;
            thread = null;
            LogUtil.d(TAG, "close encode");
        } catch (Exception e) {
            LogUtil.d(TAG, "close encode error");
            try {
                mediaCodec.release();
            } catch (Exception ignored) {
            }
            startTimeNs = 0;
            mediaCodec = null;
            thread = null;
            // On the error path the state is forced FREE, so initDecoder can run again.
            setDeCodeStat(DE_CODE_STAT_FREE);
            e.printStackTrace();
        }
    }

    /**
     * Does not touch the codec itself. Setting FREE ends the loops, and the output thread then
     * calls release. It also clears decodeCallBack, which stops draining even if the state is
     * later set RUNNING again.
     */
    public synchronized void destory() {
        releaseDecodeCallBack();
        if (getDeCodeStat() != DE_CODE_STAT_RUNNING) {
            LogUtil.d(TAG, "destory encode is free----11111");
        } else {
            setDeCodeStat(DE_CODE_STAT_FREE);
        }
    }

    public void releaseDecodeCallBack() {
        LogUtil.d(TAG, "releaseDecodeCallBack...");
        decodeCallBack = null;
    }

    public void setDecodeCallBack(DecodeCallBack sink) {
        decodeCallBack = sink;
    }

    /**
     * destory does not clear this listener, so it survives a size-change re-initialisation.
     */
    private DecodeYuvCallBack decodeYuvCallBack = null;

    public void setDecodeYuvCallBack(DecodeYuvCallBack sink) {
        decodeYuvCallBack = sink;
    }


    /**
     * 创建视频解码线程
     */
    private void createQueueInputBufferVideoThread() {
        // 未初始化,则新建线程
        if (mQueueInputBufferVideoThread == null) {
            // 清空队列
            mWaitForQueueInputBufferVideoQueue.clear();
            // Starts the worker only when none is recorded, after clearing the queue of any frames
            // left from an earlier run.
            try {
                // 建立线程
                mQueueInputBufferVideoThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // take blocks until a frame arrives. The loop ends once the state leaves
                        // RUNNING or the thread field is cleared.
                        while (getDeCodeStat() == DE_CODE_STAT_RUNNING && mQueueInputBufferVideoThread != null && !mQueueInputBufferVideoThread.isInterrupted()) {
                            // When take is interrupted, it clears the thread's interrupt flag, so
                            // stopping relies on the field being set to null as well.
                            try {
                                // 从队列中取出数据
                                byte[] tmp = mWaitForQueueInputBufferVideoQueue.take();
                                if (tmp != null) {
                                    onFrame(tmp, 0, tmp.length);
                                }
                            } catch (InterruptedException ignored) {
                            }
                        }
                        // Clears the field only if it still refers to this thread, so a worker
                        // started after this one is not lost.
                        if (mQueueInputBufferVideoThread == Thread.currentThread()) {
                            mQueueInputBufferVideoThread = null;
                        }
                    }
                });
                // 启动
                mQueueInputBufferVideoThread.start();
                // Each worker start gives saveBuffer a new file name built from the current time
                // in milliseconds.
                this.saveFileName = System.currentTimeMillis() + "h264.pcm";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 销毁视频解码线程
     */
    private void destroyQueueInputBufferVideoThread() {
        // interrupt wakes the worker if it is blocked in take. Clearing the queue means a later
        // worker starts empty.
        try {
            if (mQueueInputBufferVideoThread != null) {
                // 停止线程
                mQueueInputBufferVideoThread.interrupt();
                mQueueInputBufferVideoThread = null;
            }
        } catch (Exception e) {
            mQueueInputBufferVideoThread = null;
            e.printStackTrace();
        }
        mWaitForQueueInputBufferVideoQueue.clear();
    }

    /**
     * Used until the first input worker replaces it.
     */
    String saveFileName = "1111h264.pcm";
    /**
     * Writes to saveFileName under /sdcard/gvscount. When isAppend is false the file is
     * overwritten. I/O errors are only logged.
     */
    public void saveBuffer(byte[] bbuf,boolean isAppend) {
        //文件路径
        String filePath = FileUtils.mkdirsOnSDCard("/sdcard/gvscount").getAbsolutePath() + "/" + saveFileName;

        File file = new File(filePath);
        try {
            // Creates missing parent directories and the file before opening it.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream fos = new FileOutputStream(file, isAppend)) {
                fos.write(bbuf);
            }
        } catch (FileNotFoundException e) {
            LogUtil.e("FileUtils", "saveBuffer:FileNotFoundException " + e.getMessage());
        } catch (IOException e) {
            LogUtil.e("FileUtils", "saveBuffer:IOException  " + e.getMessage());
        }

    }
    /**
     * Called on the output thread for each frame of the expected size. The arrays belong to the
     * listener, but the Image is only valid during the call.
     */
    public interface DecodeCallBack {
        void onFrame(int width, int height, byte[] yData, byte[] uData, byte[] vData, Image image);
    }

    /**
     * Same signature as DecodeCallBack. It is called after it for the same frame but never drives
     * draining on its own.
     */
    public interface DecodeYuvCallBack {
        void onFrame(int width, int height, byte[] yData, byte[] uData, byte[] vData, Image image);
    }
}
