// A plain stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (the native ijk player can't be had: the platform MediaPlayer plays), written from the app's calls, as the library isn't served.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Plays a stream URL with the platform MediaPlayer on a TextureView and reports its events. */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "GSYBaseVideoPlayer";
    /**
     * Only these states are ever set here: the buffering state that GSYVideoPlayer reports while a
     * stream stalls is never entered, so getCurrentState stays at CURRENT_STATE_PLAYING through a
     * stall.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final TextureView mTextureView;
    protected String mUrl;
    protected VideoAllCallBack mVideoAllCallBack;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private int mCurrentState = CURRENT_STATE_NORMAL;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the URL is kept: cacheWithPlay is ignored, so nothing is cached, whereas GSYVideoPlayer
     * caches the stream while it plays when cacheWithPlay is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Opens the stream: onStartPrepared now, then onPrepared and play, or onPlayError. */
    public void startPlayLogic() {
        release();
        GSYVideoManager.instance().addPlayer(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, this);
        }
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mMediaPlayer) {
                    return;
                }
                mp.start();
                mCurrentState = CURRENT_STATE_PLAYING;
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, GSYBaseVideoPlayer.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playError("error " + what + "/" + extra);
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, GSYBaseVideoPlayer.this);
                }
            }
        });
        try {
            player.setDataSource(mUrl);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            playError(e.toString());
        }
    }

    private void playError(String reason) {
        Log.e(TAG, "play " + mUrl + ": " + reason);
        release();
        mCurrentState = CURRENT_STATE_ERROR;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, this);
        }
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        if (player != null) {
            player.release();
        }
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /** Writes the frame on screen to file as a PNG. */
    public void saveFrame(File file, GSYVideoShotSaveListener listener) {
        Bitmap bitmap = mTextureView.isAvailable() ? mTextureView.getBitmap() : null;
        boolean success = false;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e(TAG, "saveFrame " + file, e);
            }
        }
        if (listener != null) {
            listener.result(success, file);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
