/*
 * A view that hosts FaceGLRenderer with GLES 2.0 in when-dirty mode, so frames are drawn only when
 * pushed data requests a render. It remembers the last frame size and resizes the renderer's
 * buffers before passing new data on. It also exposes capture, the capture callback and a static
 * GLES 2.0 support check.
 */
package com.rensanex.general.face_recognition.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.rensanex.general.toolutil.LogUtil;

/**
 * GLSurfaceView that shows face-camera frames. Both constructors create a renderer.
 */
public class FaceGLSurfaceView extends GLSurfaceView {
    private static final String TAG = "FaceGLSurfaceView";
    private FaceGLRenderer faceGLRenderer = null;
    private Context mContext;
    /**
     * Last size passed to the renderer. Starting at 0 forces the first frame to size the buffers.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    /**
     * Sets up the renderer the same way as the AttributeSet constructor.
     */
    public FaceGLSurfaceView(Context context) {
        this(context, null);
    }

    public FaceGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LogUtil.d(TAG, "FaceGLSurfaceView: " + getMeasuredWidth() + "," + getMeasuredHeight());
        // The renderer's aspect reference is fixed at 640x480.
        faceGLRenderer = new FaceGLRenderer(this, 640, 480);
        // The client version must be set before setRenderer, and the render mode after it.
        setEGLContextClientVersion(2);
        setRenderer(faceGLRenderer);

        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    //NV21数据
    public void refreshView(FaceVideoBean bean) {

        // Resizing first makes sure the buffers match before update copies the frame.
        if (mVideoWidth != bean.width || mVideoHeight != bean.height) {
            faceGLRenderer.update(bean.width, bean.height);
            mVideoWidth = bean.width;
            mVideoHeight = bean.height;
        }
        faceGLRenderer.update(bean.data, bean.width, bean.height);
    }


    public void update2(int width, int height, byte[] y, byte[] u, byte[] v) {
        if (mVideoWidth != width || mVideoHeight != height) {
            faceGLRenderer.update(width, height);
            mVideoWidth = width;
            mVideoHeight = height;
        }
        faceGLRenderer.update2(y, u, v, width, height);


    }


    /**
     * 检测设备是否支持GLES20
     */
    public static boolean detectOpenGLES20(Context context) {
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        LogUtil.d(TAG, "OpenGL version:" + info.reqGlEsVersion);
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is GLES 2.0.
        return (info.reqGlEsVersion >= 0x20000);
    }

    public void takePicture() {
        if (faceGLRenderer != null) {
            faceGLRenderer.takePicture();
        }
    }


    /**
     * Writes directly to the renderer's field. The callback is used by the next capture.
     */
    public void setTakePictureCallBack(TakePictureCallBack takePictureCallBack) {
        if (faceGLRenderer != null) {
            faceGLRenderer.takePictureCallBack = takePictureCallBack;
        }
    }

    /**
     * success is false with a null bitmap when creation or capture fails. The bitmap is recycled
     * after this call returns.
     */
    public interface TakePictureCallBack {
        void takePicture(boolean success, Bitmap bitmap);
    }
}
