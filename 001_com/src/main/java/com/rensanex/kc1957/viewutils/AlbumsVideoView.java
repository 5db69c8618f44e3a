/*
 * Stretches a VideoView to whatever size its parent offers instead of sizing it from the video.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import androidx.annotation.Nullable;

public class AlbumsVideoView extends VideoView {
    public AlbumsVideoView(Context context) {
        super(context);
    }

    public AlbumsVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumsVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDefaultSize(0, spec) gives the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED.
     * Because super.onMeasure is skipped, the video's aspect ratio is not kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //分别是获取VideoView的宽和高 最终得到满屏效果
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
    }
}
