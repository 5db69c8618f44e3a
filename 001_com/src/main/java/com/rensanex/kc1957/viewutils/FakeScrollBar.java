/*
 * Draws a thin vertical scroll indicator: a rounded track of fixed height and a thumb inside it,
 * whose offset callers set as a fraction through setScrollPosition. Colours come from the
 * FakeScrollBar styleable in layout XML or from setScrollBarColor. startY moves both track and
 * thumb down. hideMySelf fades the view out over 200 ms and then sets it GONE.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FakeScrollBar extends View {
    private Paint scrollBarPaint;
    private Paint scrollBarContainerPaint;
    private float startY;
    private float startX;
    private float scrollBarHeight = 100;
    private float scrollBarContainerHeight;
    private float scrollY = 0;
    private boolean isShown = false;
    private Handler handler;
    private static long HIDE_DURATION = 1000;
    private Runnable hideRunnable;

    /**
     * Only the layout constructor exists, so the view must come from XML; attrs supply the
     * colours.
     */
    public FakeScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        hideRunnable = () -> hideMySelf();
        init(context, attrs);
    }

    private static final float SCROLLBAR_WIDTH = 5;
    private void init(Context context, @Nullable AttributeSet attrs) {
        scrollBarContainerPaint = new Paint();
        scrollBarPaint = new Paint();
        scrollBarContainerPaint.setAntiAlias(true);
        scrollBarPaint.setAntiAlias(true);

        // Track height comes from a dimension resource and does not follow the view's measured
        // height.
        scrollBarContainerHeight = context.getResources().getDimension(R.dimen.y300);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FakeScrollBar);
        // Index 0: bar color, index 1: container color
        int scrollBarColor = typedArray.getColor(0,
                getResources().getColor(R.color.black));
        int scrollBarContainerColor = typedArray.getColor(1,
                getResources().getColor(R.color.white));
        typedArray.recycle();
        scrollBarPaint.setColor(scrollBarColor);
        scrollBarContainerPaint.setColor(scrollBarContainerColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of 100 is far over half the 5 px width, so both ends come out fully
        // rounded.
        canvas.drawRoundRect(startX, startY, startX + SCROLLBAR_WIDTH, startY + scrollBarContainerHeight,
                100, 100, scrollBarContainerPaint);

        canvas.drawRoundRect(startX, startY + scrollY, startX + SCROLLBAR_WIDTH, startY + scrollY + scrollBarHeight,
                100, 100, scrollBarPaint);
    }

    private void hideMySelf() {
        // Alpha is left at 0 after the fade, so setting the view visible again alone does not show
        // it.
        this.animate().alpha(0).setDuration(200).withEndAction(() -> this.setVisibility(GONE));
    }

    /**
     * No redraw and no rescaling of scrollY here; the new height only affects the offset at the
     * next setScrollPosition.
     */
    public void setScrollBarHeight(float scrollBarHeight) {
        this.scrollBarHeight = scrollBarHeight;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setScrollBarColor(int scrollBarColor, int scrollBarContainerColor) {
        this.scrollBarPaint.setColor(scrollBarColor);
        this.scrollBarContainerPaint.setColor(scrollBarContainerColor);
    }

    public void setScrollPosition(float percent) {
        // percent is meant to run from 0 to 1: track 300, thumb 100 and percent 0.5 give offset
        // 100, centring the thumb; values outside that range are not clamped.
        this.scrollY = (this.scrollBarContainerHeight - this.scrollBarHeight) * percent;
        // Hidden or gone views skip the redraw; the stored offset still applies when they are
        // drawn later.
        if (getVisibility() == VISIBLE) {
            invalidate();
        }
    }
}
