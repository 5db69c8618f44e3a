/*
 * Draws a centred row of dots whose size and colour follow a pager's scroll. Pager callbacks go to
 * mNavigatorHelper, which calls back onEnter, onLeave, onSelected and onDeselected. Those store a
 * radius per dot index in mCircleRadiusArray and invalidate, and onDraw turns each stored radius
 * into both size and colour. Dot positions come from the current width and mCircleCount and are
 * rebuilt in onLayout, so setCircleCount needs notifyDataSetChanged or a layout pass before the
 * row changes. Taps are reported only once a click listener is set.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A horizontal row of dots for MagicIndicator, the counterpart of VerticalScaleCircleNavigator.
 * The dot for the current page grows from the minimum to the maximum radius, and its colour moves
 * from the normal to the selected colour.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;
    private int mNormalCircleColor = 0xFFCCCCCC;
    private int mSelectedCircleColor = 0xFF888888;
    private int mMinRadius;
    private int mMaxRadius;
    private int mCircleSpacing;
    private Paint mPaint;
    private List<PointF> mCirclePoints;
    /**
     * Holds a radius per dot index; an index with no entry is drawn at mMinRadius.
     */
    private SparseArray<Float> mCircleRadiusArray;
    private NavigatorHelper mNavigatorHelper;
    private Interpolator mStartInterpolator;
    private OnCircleClickListener mCircleClickListener;
    /**
     * Set true in the constructor, and no other line in this class changes it.
     */
    private boolean mFollowTouch;
    private boolean mTouchable;
    private int mCircleCount;


    public ScaleCircleNavigator(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePoints = new ArrayList<>();
        mCircleRadiusArray = new SparseArray<>();
        mFollowTouch = true;
        mNavigatorHelper = new NavigatorHelper();
        mStartInterpolator = new LinearInterpolator();
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinRadius = UIUtil.dip2px(context, 2);
        mMaxRadius = UIUtil.dip2px(context, 3);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mNavigatorHelper.setNavigatorScrollListener(this);
        mNavigatorHelper.setSkimOver(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // With no dots the width is just the padding. With three dots of 2 and 3 dp radius
                // and 8 dp spacing it is 6 + 2 × 4 + 2 × 8 = 30 dp plus padding. An exact size
                // from the parent is used as given.
                if (mCircleCount <= 0) {
                    result = getPaddingLeft() + getPaddingRight();
                } else {
                    // One dot at full size, the rest at minimum size, and the spacing between.
                    result = mMaxRadius * 2 + (mCircleCount - 1) * mMinRadius * 2
                            + (mCircleCount - 1) * mCircleSpacing + getPaddingLeft() + getPaddingRight();
                }
                break;
            default:
                result = size;
                break;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Tall enough for one full-size dot, which is 6 dp plus vertical padding at the
                // default radii.
                result = mMaxRadius * 2 + getPaddingTop() + getPaddingBottom();
                break;
            default:
                result = size;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mCirclePoints.size();
        for (int i = 0; i < count; i++) {
            PointF pointF = mCirclePoints.get(i);
            // ratio is 0 at the minimum radius and 1 at the maximum, so a dot at 2.5 between 2 and
            // 3 gets the colour halfway between normal and selected. Every dot is drawn on the
            // view's vertical centre.
            float radius = mCircleRadiusArray.get(i, (float) mMinRadius);
            float ratio = (radius - mMinRadius) / (mMaxRadius - mMinRadius);
            mPaint.setColor(ArgbEvaluatorHolder.eval(ratio, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(pointF.x, getHeight() / 2f, radius, mPaint);
        }
    }

    private void prepareCirclePoints() {
        mCirclePoints.clear();
        if (mCircleCount > 0) {
            // The row is centred horizontally; positions need getWidth, so onLayout calls this.
            int y = Math.round(getHeight() / 2f);
            int perSpacing = mCircleSpacing + mMinRadius * 2;
            // Example in pixels, with width 100, radii 2 and 3, spacing 8 and three dots:
            // perSpacing is 12, totalWidth is 6 + 24 = 30, and the first x is round(50 - 15) + 3 =
            // 38, then 50 and 62, so the middle dot sits on the centre.
            int totalWidth = mMaxRadius * 2 + (mCircleCount - 1) * perSpacing;
            int x = Math.round(getWidth() / 2f - totalWidth / 2f) + mMaxRadius;
            for (int i = 0; i < mCircleCount; i++) {
                mCirclePoints.add(new PointF(x, y));
                x += perSpacing;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true here is what lets this view receive the matching ACTION_UP.
                if (mTouchable) {
                    mDownX = x;
                    mDownY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Without a listener the up is ignored. The up must also land within touchSlop of
                // the down point on both axes; a larger move counts as a swipe and reports
                // nothing.
                if (mCircleClickListener != null) {
                    // A tap reports the dot nearest by horizontal distance.
                    if (Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                        float max = Float.MAX_VALUE;
                        int index = 0;
                        // Only x is compared. A tap exactly between two dots goes to the lower
                        // index because the comparison is strict.
                        for (int i = 0; i < mCirclePoints.size(); i++) {
                            float currentMax = Math.abs(mCirclePoints.get(i).x - x);
                            if (currentMax < max) {
                                max = currentMax;
                                index = i;
                            }
                        }
                        mCircleClickListener.onClick(index);
                    }
                }
                break;
        }
        // After ACTION_UP, and after ACTION_DOWN when touch is off, the result comes from View's
        // default handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each of these three only forwards to mNavigatorHelper. The radius changes come back
        // through the scroll listener callbacks further down.
        mNavigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mNavigatorHelper.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mNavigatorHelper.onPageScrollStateChanged(state);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions depend on getWidth and getHeight, which are set by this point; this view has
        // no children to place.
        prepareCirclePoints();
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds positions at once for the current size and asks for a new measure, because the
        // wanted width depends on mCircleCount. The layout that follows rebuilds them again.
        prepareCirclePoints();
        requestLayout();
    }

    public void setNormalCircleColor(int circleColor) {
        mNormalCircleColor = circleColor;
        invalidate();
    }
    public void setSelectedCircleColor(int circleColor) {
        mSelectedCircleColor = circleColor;
        invalidate();
    }
    public void setCircleCount(int count) {
        mCircleCount = count;
        // Only the count and the helper are updated here; no redraw or layout is requested.
        mNavigatorHelper.setTotalCount(mCircleCount);
    }
    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        // A listener only receives taps when the view accepts ACTION_DOWN, so setting one turns
        // touch on.
        if (!mTouchable) {
            mTouchable = true;
        }
        mCircleClickListener = circleClickListener;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With follow-touch on, the radius tracks scroll progress: halfway with the linear
        // interpolator gives the midpoint of the two radii. In that mode onSelected and
        // onDeselected do nothing, and the reverse holds when follow-touch is off.
        if (mFollowTouch) {
            float radius = mMinRadius + (mMaxRadius - mMinRadius) * mStartInterpolator.getInterpolation(enterPercent);
            mCircleRadiusArray.put(index, radius);
            invalidate();
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mFollowTouch) {
            // Mirrors onEnter. With radii 2 and 3 and the linear interpolator, leavePercent 0
            // keeps radius 3 and 0.25 gives 3 - 0.25 = 2.75.
            float radius = mMaxRadius + (mMinRadius - mMaxRadius) * mStartInterpolator.getInterpolation(leavePercent);
            mCircleRadiusArray.put(index, radius);
            invalidate();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (!mFollowTouch) {
            mCircleRadiusArray.put(index, (float) mMaxRadius);
            invalidate();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (!mFollowTouch) {
            mCircleRadiusArray.put(index, (float) mMinRadius);
            invalidate();
        }
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
