package com.rensanex.general.video.codecs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Turns MJPEG frames (or bitmaps) into YUV420 semi-planar frames (NV12, as the encoder takes
 * them) for the callback. After initDecoder every frame is scaled to its width and height;
 * without it frames keep their own size.
 */
public class MjpegDecoder {
    public interface DecodeCallBack {
        void onFrame(byte[] buf, long timestampUs);
    }

    private int width;
    private int height;
    private DecodeCallBack decodeCallBack;

    /** The surface is not drawn on; frames go to the callback only. */
    public void initDecoder(int width, int height, Surface surface) {
        this.width = width;
        this.height = height;
    }

    public void setDecodeCallBack(DecodeCallBack decodeCallBack) {
        this.decodeCallBack = decodeCallBack;
    }

    public void onFrame(byte[] jpeg, int offset, int length, long timestampUs) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, offset, length);
        if (bitmap != null) {
            onFrame(bitmap, timestampUs);
        }
    }

    public void onFrame(Bitmap bitmap, long timestampUs) {
        DecodeCallBack callBack = decodeCallBack;
        if (callBack == null) {
            return;
        }
        Bitmap frame = bitmap;
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        if (frame.getConfig() != Bitmap.Config.ARGB_8888) {
            frame = frame.copy(Bitmap.Config.ARGB_8888, false);
        }
        int w = frame.getWidth() & ~1;
        int h = frame.getHeight() & ~1;
        ByteBuffer rgba = ByteBuffer.allocate(frame.getWidth() * frame.getHeight() * 4);
        frame.copyPixelsToBuffer(rgba);
        byte[] pixels = rgba.array();
        if (w != frame.getWidth()) {
            byte[] even = new byte[w * h * 4];
            for (int y = 0; y < h; y++) {
                System.arraycopy(pixels, y * frame.getWidth() * 4, even, y * w * 4, w * 4);
            }
            pixels = even;
        }
        byte[] i420 = new byte[w * h * 3 / 2];
        YuvUtils.rgbaToI420(0, pixels, i420, w, h);
        byte[] nv21 = new byte[i420.length];
        YuvUtils.yuvI420ToNV21(i420, nv21, w, h);
        byte[] nv12 = new byte[i420.length];
        YuvUtils.NV21ToNV12(nv21, nv12, w, h);
        callBack.onFrame(nv12, timestampUs);
    }

    public void destory() {
        decodeCallBack = null;
    }
}
