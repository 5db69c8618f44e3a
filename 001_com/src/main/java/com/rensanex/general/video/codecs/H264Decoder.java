/*
 * Wraps one lazily created Android MediaCodec H.264 decoder behind a process-wide singleton.
 * decodeFrame pushes one buffer of H.264 data into the codec, then drains every output frame that
 * is already ready, copies its three image planes into new arrays and hands them, with the Image,
 * to the callback registered through setDecodeCallBack. The codec is built on the first
 * decodeFrame call at the fixed 640x480 size with no output surface. releaseDecoder stops and
 * drops it, so the next decodeFrame builds a fresh one. The static helpers repack YUV_420_888
 * planes into a tightly packed buffer of Y followed by interleaved V/U bytes, and a JPEG round
 * trip turns such a buffer into a Bitmap.
 */
package com.rensanex.general.video.codecs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceView;

import com.rensanex.general.toolutil.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 解码
 */
public class H264Decoder {
    /**
     * Null until the first decodeFrame and again after releaseDecoder; decodeFrame treats null as
     * the signal to create the codec.
     */
    private MediaCodec mediaCodec;
    private final String MIME_TYPE = "video/avc"; // H.264 Advanced Video


    /**
     * Used to configure the codec and passed unchanged to onFrame as the frame size; nothing in
     * this class updates them.
     */
    private int videoWidth = 640;
    private int videoHeight = 480;
    private Surface surface;


    private H264Decoder() {
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile H264Decoder h264Decoder = null;

    public static H264Decoder getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, made while
        // holding the lock, stops two racing threads from each creating one.
        if (h264Decoder == null) {
            synchronized (H264Decoder.class) {
                if (h264Decoder == null) {
                    h264Decoder = new H264Decoder();
                }
            }
        }
        return h264Decoder;
    }

    /**
     * 初始化解码器
     */
    private void initDecoder() {
        try {
            if (mediaCodec == null) {
                // Only createDecoderByType throws IOException here, so that failure leaves
                // mediaCodec null and decodeFrame returns without decoding.
                mediaCodec = MediaCodec.createDecoderByType(MIME_TYPE);
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, videoWidth, videoHeight);
                // No surface, no crypto and flag 0 (decoder mode), so decoded frames stay in codec
                // buffers and are read back through getOutputImage.
                mediaCodec.configure(mediaFormat, null, null, 0);
                mediaCodec.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解码 H264视频
     *
     * @param sourceData 一帧H264数据
     */
    public void decodeFrame(byte[] sourceData) {
        if (mediaCodec == null) {
            initDecoder();
        }
        // Second check catches a failed initDecoder, which only prints its exception.
        if (mediaCodec == null) {
            return;
        }
        ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
        mediaCodec.getOutputBuffers();
        // 获取输入缓冲区索引（-1为一直等待）
        int inputBufIndex = mediaCodec.dequeueInputBuffer(-1);
        // The -1 timeout blocks the calling thread until an input buffer frees up. clear then
        // resets position to 0 and limit to capacity so put writes from the start, and put throws
        // BufferOverflowException if sourceData is larger than the buffer. The frame is queued
        // with presentation time 0 and no flags.
        if (inputBufIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
            ((Buffer) inputBuffer).clear();
            // put需要解码的数据
            inputBuffer.put(sourceData);
            // 输入缓冲区入队
            mediaCodec.queueInputBuffer(inputBufIndex, 0, sourceData.length, 0, 0);
        }
        // 获取输出缓冲区信息
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // A 0 timeout only polls, so the loop drains frames already decoded and stops at the first
        // negative result, including the format-changed and buffers-changed codes. Output can lag
        // input, so one call may deliver no frames or several.
        int outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
        while (outputBufIndex >= 0) {
            Image image = mediaCodec.getOutputImage(outputBufIndex);
            // Each skip path releases the buffer before polling again, so the codec keeps getting
            // its output buffers back.
            if (image == null) {
                mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                continue;
            }
            Image.Plane[] planes = image.getPlanes();
            if (planes == null) {
                mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                continue;
            }
            // Expects at least three planes, Y, U and V, as in the YUV 4:2:0 layouts.
            ByteBuffer bufferY = planes[0].getBuffer();
            ByteBuffer bufferU = planes[1].getBuffer();
            ByteBuffer bufferV = planes[2].getBuffer();
            if (bufferY == null || bufferU == null || bufferV == null) {
                mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                continue;
            }
            // The arrays take each plane's raw bytes from position to limit, including any row
            // padding and pixel-stride gaps; the Image's strides are needed to read them.
            byte[] arrY = new byte[bufferY.remaining()];
            byte[] arrU = new byte[bufferU.remaining()];
            byte[] arrV = new byte[bufferV.remaining()];

            // 拷贝数据
            bufferY.get(arrY);
            bufferU.get(arrU);
            bufferV.get(arrV);

            try {


                // Any exception from the callback is caught so the output buffer is still released
                // below. The Image is only valid until that release, so onFrame must finish with
                // it before returning.
                if (null != callBack) {
                    callBack.onFrame(videoWidth, videoHeight, arrY, arrU, arrV, image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 数据处理完后及时归还 output buffer
            mediaCodec.releaseOutputBuffer(outputBufIndex, true);
            // 继续获取其他outputbuffer
            outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
        }
    }


    /**
     * 释放解码器
     */
    public void releaseDecoder() {
        // The null check makes repeated calls harmless; resetting to null lets the next
        // decodeFrame create a new codec.
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
    }

    public void setSurfaceView(SurfaceView sView) {
        surface = sView.getHolder().getSurface();
    }

    /**
     * Writes one byte from buffer, then one from dstBuffer, at the same offset in each, for every
     * chroma sample. YUV_420_888toNV21 passes plane 2 as buffer and plane 1 as dstBuffer, so the
     * pairs come out V then U. Example: width 4 and height 4 give 2 rows of 2 samples, so 8 bytes,
     * equal to width*height/2. Absolute get leaves both buffers' positions unchanged.
     */
    private static ByteBuffer getuvBufferWithoutPaddingP(ByteBuffer dstBuffer, ByteBuffer buffer, int width, int height, int rowStride, int pixelStride) {
        byte[] yuv = new byte[width * height / 2];

        int index = 0;
        //u,v交替写入，故循环次数为二分之一
        for (int row = 0; row < height / 2; ++row) {
            for (int col = 0; col < width / 2; ++col) {
                int vuPos = col * pixelStride + row * rowStride;
                yuv[index++] = buffer.get(vuPos);
                yuv[index++] = dstBuffer.get(vuPos);
            }
        }
        ByteBuffer bb = ByteBuffer.allocate(yuv.length);
        bb.put(yuv);
        ((Buffer) bb).flip();
        return bb;
    }

    private static ByteBuffer getBufferWithoutPadding(ByteBuffer buffer, int width, int rowStride, int height, boolean fixEdge) {
        // With no padding the input buffer itself is returned, not a copy, with its position
        // untouched.
        if (width == rowStride) return buffer;
        //有填充时按行拷贝到新数组，注意：position表示的是下一个待写或待读的数据位置。
        int position = buffer.position();
        final byte[] bytes = new byte[height * width];
        int start = 0;
        for (int i = 0; i < height; ++i) {
            //重置下一个待读的数据位置。
            ((Buffer) buffer).position(position);
            //如果是最后一行，只取有效的宽度
            if (fixEdge && i == height - 1) {
                // When fixEdge is set, the last row copies width-1 bytes, so the read stops one
                // byte earlier. The final output byte stays 0, and YUV_420_888toNV21 fills it in
                // itself.
                width -= 1;
            }
            //填充一行。rowStride为下一行的数据，不完全等于width。
            buffer.get(bytes, start, width);
            //跳转到下一行
            position += rowStride;
            //填写开始位置+width
            start += width;
        }
        ByteBuffer bb = ByteBuffer.allocate(bytes.length);
        bb.put(bytes);
        ((Buffer) bb).flip();
        return bb;
    }

    /**
     * A V-plane pixel stride of 1 means separate chroma planes, which getuvBufferWithoutPaddingP
     * interleaves. Otherwise the V buffer, read as height/2 rows of width bytes, already holds
     * alternating V and U bytes and only loses its row padding.
     */
    private static byte[] YUV_420_888toNV21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = getBufferWithoutPadding(planes[0].getBuffer(), image.getWidth(), planes[0].getRowStride(), image.getHeight(), false);
        ByteBuffer uvBuffer = null;
        if (planes[2].getPixelStride() == 1) {
            uvBuffer = getuvBufferWithoutPaddingP(planes[1].getBuffer(), planes[2].getBuffer(), width, height, planes[1].getRowStride(), planes[1].getPixelStride());
        } else {
            uvBuffer = getBufferWithoutPadding(planes[2].getBuffer(), image.getWidth(), planes[2].getRowStride(), image.getHeight() / 2, true);
        }
        int ySize = yBuffer.remaining();
        int uvSize = uvBuffer.remaining();
        // Sized for 4:2:0. Example: 640x480 gives 460800 bytes, 307200 for Y and 153600 for
        // chroma.
        byte[] nv21 = new byte[width * height * 3 / 2];
        yBuffer.get(nv21, 0, ySize);
        uvBuffer.get(nv21, ySize, uvSize);

        // The last output byte is always taken from the last byte of plane 1, which covers the
        // byte the fixEdge path leaves unwritten.
        ByteBuffer buffer = image.getPlanes()[1].getBuffer();
        byte lastValue = buffer.get(buffer.capacity() - 1);
        nv21[nv21.length - 1] = lastValue;
        return nv21;
    }

    /**
     * 数组转bitmap
     *
     * @param nv21 NV21数据
     * @return 转换后的bitmap，失败时为null
     */
    private Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        Bitmap bitmap = null;
        try {
            // Compresses to JPEG at quality 80 and decodes that back, so the Bitmap is lossy. The
            // method returns null when an IOException occurs or when BitmapFactory cannot decode
            // the bytes.
            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 80, stream);
            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The single listener; each setDecodeCallBack call replaces it, and null stops frame delivery.
     */
    private DecodeCallBack callBack;

    public void setDecodeCallBack(DecodeCallBack callBack) {
        LogUtil.d("MyLog", "setDecodeCallBack==" + callBack);
        this.callBack = callBack;
    }

    public interface DecodeDataCallBack {
        void onBitmapData(Bitmap bitmap);
    }

    public interface DecodeCallBack {
        /**
         * The byte arrays are fresh copies that stay usable after the call, but the Image is
         * released as soon as onFrame returns.
         */
        void onFrame(int width, int height, byte[] arrY, byte[] arrU, byte[] arrV, Image image);
    }
}
