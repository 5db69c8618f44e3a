/*
 * Horizontal slider view drawn as a rounded bar: a gray track with a red-green-blue gradient
 * filling it from the left. A touch sets the shared progress field from the finger's x position,
 * redraws, and reports a value from 0 to 90 to the listener, on each down or move and again on
 * release or cancel. setProgress and getProgress convert the same field for callers.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;

public class BigLightView extends View {
    private static final String TAG = "BigLightView";

    /**
     * Fraction of the width left unfilled: 0 draws a full bar, 1 an empty one.
     */
    private float progress = 0.0f;

    private Paint paint;

    private float rid = 20;
    /**
     * Four corners times an x and y radius each, copied from rid once at construction, so later
     * changes to rid do not reach the path.
     */
    private float[] rids = {rid, rid, rid, rid, rid, rid, rid, rid};

    private onTouchViewListener mOnTouchViewListener;

    private int colorRed = getResources().getColor(R.color.color_red_50);
    private int colorGreen = getResources().getColor(R.color.color_green_50);
    private int colorBlue = getResources().getColor(R.color.color_blue_50);

    /**
     * Upper end of the value range reported to the listener and returned by getProgress.
     */
    private int max = 90;

    public BigLightView(Context context) {
        super(context);

        init();
    }

    public BigLightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BigLightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //圆角背景
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), rids, Path.Direction
                .CW);
        // Clipping first makes both later rectangles inherit the rounded corners.
        canvas.clipPath(path);

        //背景
        paint.setShader(null);
        paint.setColor(0xFF888888);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        // The gradient spans the full width, not just the filled part, so each colour stays at a
        // fixed x position as the fill grows or shrinks.
        LinearGradient linearGradient = new LinearGradient(0,
                0,
                getWidth(),
                0,
                new int[]{
                        colorRed,
                        colorGreen,
                        colorBlue,
                },
                null,
                Shader.TileMode.REPEAT);

        paint.setShader(linearGradient);
        canvas.drawRect(0,
                0,
                getWidth() * (1 - progress),
                getHeight(),
                paint);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                MyActivityManager.restoreNoTounchTime();
                changProgress(eventX);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mOnTouchViewListener != null) {
                    // Reports the last value once the gesture ends, while onTouchViewChange has
                    // already streamed intermediate values.
                    mOnTouchViewListener.onTouchView((int) ((1 - progress) * max));
                }
                break;
            case MotionEvent.ACTION_DOWN:
                MyActivityManager.restoreNoTounchTime();
                changProgress(eventX);
                break;
        }

        // Stops a scrolling parent from taking over a horizontal drag once movement starts.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Consuming every event, including down, is what makes later move and up events reach this
        // view.
        return true;
    }


    /**
     * 根据触摸的位置改变Progress
     *
     * @param x
     */
    private void changProgress(float x) {
        LogUtil.i("LightView", "y : " + x + " , progress: " + progress);
        // Clamps drags past either edge so progress stays within 0 to 1.
        if (x <= 0) {
            progress = 1;
        } else if (x >= getWidth()) {
            progress = 0;
        } else {
            // For example, width 200 and x 50 gives progress 0.75, a quarter filled, reporting
            // (int)(0.25 * 90) = 22.
            progress = (getWidth() - x) / getWidth();
        }
        if (mOnTouchViewListener != null) {
            mOnTouchViewListener.onTouchViewChange((int) ((1 - progress) * max));
        }
        invalidate();
    }

    public void setProgress(float progress) {
        // For example, 5000 gives 5000 / 100 - 10 = 40, so progress = (90 - 40) / 90 ≈ 0.556, and
        // getProgress then returns 40.
        this.progress = (max - (progress / 100 - 10)) / max;
        invalidate();
    }

    public int getProgress() {
        // Rounds, unlike the listener calls, which truncate with a cast.
        return Math.round((1 - progress) * max);
    }


    public void setOnTouchViewListener(onTouchViewListener onTouchViewListener) {
        mOnTouchViewListener = onTouchViewListener;
    }


    /**
     * Both callbacks receive the filled fraction scaled to 0 to max.
     */
    public interface onTouchViewListener {
        void onTouchView(int progress);

        void onTouchViewChange(int progress);
    }

}
