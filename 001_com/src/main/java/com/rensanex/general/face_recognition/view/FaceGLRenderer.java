/*
 * Renders planar YUV frames on demand with an OpenGL ES program and can capture the drawn surface
 * as a bitmap. The owning view first calls update(width, height) to size the Y, U and V buffers,
 * then feeds each frame through update(byte[], ...) for NV21 data or update2 for separate planes.
 * Both copy the data under the renderer's lock and request a render. onDrawFrame runs on the GL
 * thread, takes the same lock, uploads the three planes as textures and draws. takePicture sets a
 * flag that the next drawn frame consumes.
 */
package com.rensanex.general.face_recognition.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FaceGLRenderer implements GLSurfaceView.Renderer {
    private final String TAG = "FaceGLRenderer";
    /**
     * The view asked to re-render after new frame data has been copied in.
     */
    private GLSurfaceView mTargetSurface;

    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Reference size from the constructor. update compares its aspect ratio with the video's to
     * fit the quad.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Last surface size from onSurfaceChanged, used as the capture size.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private FaceGLProgram prog = new FaceGLProgram(0);

    public FaceGLRenderer(GLSurfaceView glSurfaceView, int width, int height) {
        mTargetSurface = glSurfaceView;
        mScreenWidth = width;
        mScreenHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtil.d(TAG, "FaceGLRenderer :: onSurfaceCreated");

        // The shader program is built only if it is not already built.
        if (!prog.isProgramBuilt()) {
            prog.buildProgram();
            LogUtil.d(TAG, "FaceGLRenderer :: buildProgram done");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LogUtil.d(TAG, "FaceGLRenderer :: onSurfaceChanged");
        GLES20.glViewport(0, 0, width, height);
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    /**
     * Set by takePicture on the caller's thread and cleared by onDrawFrame on the GL thread.
     */
    private boolean takePicture = false;

    /**
     * Assigned by FaceGLSurfaceView. It is invoked on a pool thread when a bitmap is produced and
     * on the GL thread if the capture throws.
     */
    FaceGLSurfaceView.TakePictureCallBack takePictureCallBack;

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            // The buffers stay null until update(width, height) has run, so no frame is drawn
            // before that.
            if (yBuffer != null) {
                // put() leaves the positions at the end, so each buffer is rewound before its
                // texture upload.
                yBuffer.position(0);
                uBuffer.position(0);
                vBuffer.position(0);
                prog.buildTextures(yBuffer, uBuffer, vBuffer, mVideoWidth, mVideoHeight);

                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);    //重绘背景色
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                prog.drawFrame();

                if (takePicture) {
                    try {
                        takePicture = false;
                        final int captureWidth = mSurfaceWidth;
                        final int captureHeight = mSurfaceHeight;
                        // RGBA uses 4 bytes per pixel. For example, a 1280x720 surface needs
                        // 3,686,400 bytes.
                        final ByteBuffer mCaptureBuffer = ByteBuffer.allocate(captureWidth * captureHeight * 4);
                        GLES20.glReadPixels(0, 0, captureWidth, captureHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mCaptureBuffer);

                        // The pixels are read on the GL thread, which owns the context, and the
                        // bitmap conversion runs on the pool.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888);
                                bitmap.copyPixelsFromBuffer(mCaptureBuffer);

                                Matrix m = new Matrix();
                                // glReadPixels returns rows from the bottom up, so the bitmap is
                                // flipped vertically.
                                m.setScale(1, -1);  //垂直翻转
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, captureWidth, captureHeight, m, false);

                                LogUtil.d(TAG,"gl w:" + mVideoWidth + "gl h:" + mVideoHeight);
                                // After a successful callback the bitmap is recycled as soon as
                                // the call returns, so the receiver must finish with it or copy it
                                // inside the callback.
                                if (takePictureCallBack != null) {
                                    if (bitmap == null) {
                                        takePictureCallBack.takePicture(false, null);
                                        return;
                                    } else {
                                        takePictureCallBack.takePicture(true, bitmap);
                                    }
                                }
                                bitmap.recycle();
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (takePictureCallBack != null) {
                            takePictureCallBack.takePicture(false, null);
                        }
                    }
                }

            }
        }
    }

    /**
     * Computes the same fitted vertices as update(width, height), from the size passed in.
     */
    private void msurfaceChangeing(int width, int height) {
        if (mScreenWidth > 0 && mScreenHeight > 0) {
            float dH = mScreenHeight * 1.0f / mScreenWidth;
            float dW = height * 1.0f / width;
            if (dH == dW) {
                prog.createBuffers(FaceGLProgram.squareVertices);
            } else if (dH < dW) {
                float fixRatio = dH / dW;
                prog.createBuffers(
                        new float[]{
                                -fixRatio, -1.0f,
                                fixRatio, -1.0f,
                                -fixRatio, 1.0f,
                                fixRatio, 1.0f,
                        });
            } else {
                float fixRatio = dW / dH;
                prog.createBuffers(
                        new float[]{
                                -1.0f, -fixRatio,
                                1.0f, -fixRatio,
                                -1.0f, fixRatio,
                                1.0f, fixRatio});
            }
        }

    }

    /**
     * Fits the video's aspect ratio inside the reference ratio. With a 640x480 reference (dH 0.75)
     * and 1280x720 video (dW 0.5625), dH > dW gives fixRatio 0.75: the quad spans the full width
     * and ±0.75 vertically. With 480x640 video (dW 1.333), fixRatio is 0.5625 horizontally.
     */
    public void update(int width, int height) {
        LogUtil.d(TAG, "Update: width=" + width + " height=" + height);
        if (width > 0 && height > 0) {
            if (mScreenWidth > 0 && mScreenHeight > 0) {
                float dH = mScreenHeight * 1.0f / mScreenWidth;//  height/width;
                float dW = height * 1.0f / width;
                if (dH == dW) {
                    prog.createBuffers(FaceGLProgram.squareVertices);
                } else if (dH < dW) {
                    float fixRatio = dH / dW;
                    prog.createBuffers(
                            new float[]{
                                    -fixRatio, -1.0f,
                                    fixRatio, -1.0f,
                                    -fixRatio, 1.0f,
                                    fixRatio, 1.0f,
                            });
                } else {
                    float fixRatio = dW / dH;
                    prog.createBuffers(
                            new float[]{
                                    -1.0f, -fixRatio,
                                    1.0f, -fixRatio,
                                    -1.0f, fixRatio,
                                    1.0f, fixRatio});
                }
            }

            // Buffers are reallocated only when the size changes. U and V are a quarter of Y each,
            // so 640x480 gives 307200 bytes for Y and 76800 each for U and V. The lock keeps
            // onDrawFrame from seeing half-replaced buffers.
            if (width != mVideoWidth || height != mVideoHeight) {
                int yFramesize = width * height;
                int uvFrameSize = yFramesize >> 2;
                synchronized (this) {
                    mVideoWidth = width;
                    mVideoHeight = height;
                    yBuffer = ByteBuffer.allocate(yFramesize);
                    uBuffer = ByteBuffer.allocate(uvFrameSize);
                    vBuffer = ByteBuffer.allocate(uvFrameSize);
                }
            }
        }
    }


    /**
     * NV21 puts the Y plane first, then interleaved V,U pairs. For uvIndex 0, total[YSize] goes to
     * V and total[YSize+1] to U. total must hold at least YSize*3/2 bytes, and update(width,
     * height) must already have sized the buffers.
     */
    public void update(byte[] total, int width, int height) {
        synchronized (this) {
            yBuffer.clear();
            uBuffer.clear();
            vBuffer.clear();
            int YSize = width * height;
            yBuffer.put(total, 0, YSize);
            byte[] u = new byte[YSize / 4];
            byte[] v = new byte[YSize / 4];
            for (int uvIndex = 0; uvIndex < YSize / 4; uvIndex++) {
                int index = YSize + (uvIndex * 2);
                v[uvIndex] = total[index];  //v
                u[uvIndex] = total[index + 1];  //u
            }
            uBuffer.put(u);
            vBuffer.put(v);
        }
        // requestRender is called outside the lock. In when-dirty mode this call is what triggers
        // onDrawFrame.
        mTargetSurface.requestRender();
    }

    /**
     * Takes separate planes. u and v must each fit the quarter-size buffers, or put throws
     * BufferOverflowException.
     */
    public void update2(byte[] y, byte[] u, byte[] v, int width, int height) {
        synchronized (this) {
            yBuffer.clear();
            uBuffer.clear();
            vBuffer.clear();
            yBuffer.put(y, 0, width * height);
            uBuffer.put(u);
            vBuffer.put(v);
        }
        mTargetSurface.requestRender();
    }

    /**
     * 截图
     */
    public void takePicture() {
        // The flag is consumed only by a frame that actually draws, so a capture waits until frame
        // data exists.
        takePicture = true;
    }
}
