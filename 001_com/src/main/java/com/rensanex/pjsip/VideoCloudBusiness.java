/*
 * Lazily created singleton whose constructor registers two H.264 callbacks with ExVideoManage. The
 * capture callback serves encoded frames read from H264EncodeBusiness when data is requested from
 * it, while the render callback reports every frame as fully consumed by returning its length.
 * capLock serializes the capture callbacks, so a frame read cannot overlap start or stop.
 */
package com.rensanex.pjsip;

import android.util.Log;

import com.rensanex.kc1957.business.gvs_talkback.H264EncodeBusiness;
import com.rensanex.pjsip.dev.H264VideoCapDev;
import com.rensanex.pjsip.dev.H264VideoRenderDev;

public class VideoCloudBusiness
{
    private static final String TAG = VideoCloudBusiness.class.getSimpleName();
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile VideoCloudBusiness videoBusiness = null;

    private H264VideoCapDev.H264VideoCapDevCallBack h264VideoCapDevCallBack;
    private H264VideoRenderDev.H264VideoRenderDevCallBack h264VideoRenderCallBack;
    private Object capLock = new Object();

    private VideoCloudBusiness()
    {
        h264VideoCapDevCallBack = new H264VideoCapDev.H264VideoCapDevCallBack()
        {
            @Override
            public void start(int viewWidth, int viewHeight)
            {
                synchronized (capLock)
                {
                    Log.d(TAG, "H264VideoCapDevCallBack->start:" + viewWidth + "*" + viewHeight);
                }
            }

            @Override
            public int getFrameDate(byte[] outBuf, int startIndex, int length)
            {
                synchronized (capLock)
                {
                    int dataLen = H264EncodeBusiness.getInstance().readH264FrameData(outBuf, startIndex, length);
                    return dataLen;
                }
            }

            @Override
            public void stop()
            {
                synchronized (capLock)
                {
                    Log.d(TAG, "H264VideoCapDevCallBack->stop");
                }
            }

            @Override
            public void release()
            {
            }
        };
        // Registered in the private constructor, so this happens once, when the singleton is first
        // built.
        ExVideoManage.getInstance().setH264VideoCapDevCallBack(h264VideoCapDevCallBack);

        h264VideoRenderCallBack = new H264VideoRenderDev.H264VideoRenderDevCallBack()
        {
            @Override
            public void start(int viewWidth, int viewHeight)
            {

            }

            @Override
            public int putFrameDate(byte[] data, int dataLen, int length)
            {
                return length;
            }

            @Override
            public void stop()
            {
            }

            @Override
            public void release()
            {
            }

        };
        ExVideoManage.getInstance().setH264VideoRenderDevCallBack(h264VideoRenderCallBack);
    }

    public static VideoCloudBusiness getInstance()
    {
        // The unlocked check avoids taking the class lock once the instance exists; the second
        // check inside the lock stops two racing threads from both constructing it.
        if (videoBusiness == null)
        {
            synchronized (VideoCloudBusiness.class)
            {
                if (videoBusiness == null)
                {
                    videoBusiness = new VideoCloudBusiness();
                }
            }
        }
        return videoBusiness;
    }
}
