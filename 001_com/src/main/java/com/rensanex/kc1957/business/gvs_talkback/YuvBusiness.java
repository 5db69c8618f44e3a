/*
 * Turns bitmaps posted as handler messages into NV21 or NV12 frames and hands every second one to
 * a registered listener. A single shared instance is created lazily, and messageDeal converts
 * frames only after a listener has been set.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.graphics.Bitmap;
import android.os.Message;

import com.rensanex.general.video.codecs.YuvUtils;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.GVSBaseBusiness;

import java.nio.ByteBuffer;

public class YuvBusiness extends GVSBaseBusiness {

    private static final String TAG = "YuvBusiness";
    private VideoBusiness.OnVideoYuv420spFrameListener onVideoYuv420spFrameListener;
    private static volatile YuvBusiness yuvBusiness;

    /**
     * The second null check inside the lock, together with the volatile field, keeps concurrent
     * first callers from creating two instances.
     */
    public static YuvBusiness getInstance() {
        if (yuvBusiness == null) {
            synchronized (VideoBusiness.class) {
                if (yuvBusiness == null) {
                    yuvBusiness = new YuvBusiness();
                }
            }
        }
        return yuvBusiness;
    }

    @Override
    protected void messageDeal(Message msg) {
        // msg.obj must hold a Bitmap, or the cast throws.
        Bitmap bitmap = (Bitmap)msg.obj;
        if (onVideoYuv420spFrameListener != null) {
            // isOut starts false and flips only while a listener is set, so of messages 1 to 4,
            // only 2 and 4 are converted.
            if (isOut) {
                byte[] yuv = bitMaptoYuv420sp(bitmap);
                onVideoYuv420spFrameListener.onVideoFrame(yuv);
            }
            isOut = !isOut;
        }
    }
    boolean isOut = false;

    /**
     * Converts RGBA to I420, then to NV21. The RGBA buffer assumes 4 bytes per pixel: a 640x480
     * bitmap needs 1,228,800 bytes, and each YUV array needs 640*480*3/2 = 460,800.
     */
    public static byte[] bitMaptoYuv420sp(Bitmap bitmap) {
        //创建储存RGB的array
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
        bitmap.copyPixelsToBuffer(buf);
        //创建用于存储I420的array
        byte[] i420Bytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 3 / 2];

        long start = System.currentTimeMillis();
        //RGBA转I420
        YuvUtils.rgbaToI420(0x1001025, buf.array(), i420Bytes, bitmap.getWidth(), bitmap.getHeight());


        //创建用于存储NV21的array
        byte[] nv21Bytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 3 / 2];

        start = System.currentTimeMillis();
        //I420转NV21
        YuvUtils.yuvI420ToNV21(i420Bytes, nv21Bytes, bitmap.getWidth(), bitmap.getHeight());
        // On SIZE_17 devices, NV21 is repacked to NV12, which swaps the order of the interleaved V
        // and U bytes.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            byte[] nv12Bytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 3 / 2];
            YuvUtils.NV21ToNV12(nv21Bytes, nv12Bytes, bitmap.getWidth(), bitmap.getHeight());
            return nv12Bytes;
        } else {
            return nv21Bytes;
        }
    }

    public void setVideoYuv420spFrameListener(VideoBusiness.OnVideoYuv420spFrameListener onVideoYuv420spFrameListener) {
        this.onVideoYuv420spFrameListener = onVideoYuv420spFrameListener;
    }

    public interface OnVideoYuv420spFrameListener {
        void  onVideoFrame(byte[] vframe);
    }
}
