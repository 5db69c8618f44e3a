/*
 * A seek bar that runs vertically. It hands the base class its width and height swapped for
 * measuring and sizing, rotates the canvas a quarter turn to draw, and sets progress from the
 * touch's vertical position. A listener passed to setMyListener hears moveDown on press and drag,
 * and moveup on release.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 自定义垂直进度条
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public SeekBarListener listener;

    public void setMyListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //当大小改变的时候调用
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping h and w makes the base class lay out its track as if horizontal, with the
        // view's height as the track length.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    //测量视图的大小.
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Measuring with the specs swapped and then swapping the result back gives the bar its
        // length along the view's real height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    //绘制视图的内容
    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by -height maps the horizontal drawing onto
        // the vertical view, so progress 0 sits at the bottom and max at the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    //处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so it does not consume the touch.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Y is inverted against the height. With max 100 and height 400, a touch at y=100
                // gives 100 - 25 = 75. A touch outside the view gives an out-of-range value, which
                // the base ProgressBar clamps to its range.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Calling onSizeChanged again with the current size makes the base class place the
                // thumb at the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.moveup();
                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (listener != null) {
                        listener.moveDown();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.moveDown();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Programmatic progress changes also recompute the thumb position, as a touch does.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
