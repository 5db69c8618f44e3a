// A replacement for AndroidPicker's WheelView, written from the app's calls, as the library isn't served.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items between two indicator lines; the item between the lines is selected.
 * Dragging scrolls it; on release it settles on the nearest item and tells the listener.
 */
public class WheelView extends View {
    /**
     * Draws the items as text rows and moves them with the finger. On release it jumps straight to
     * the nearest row, without the library's fling or settling animation, so listeners only ever
     * hear the idle and dragging states.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mData = new ArrayList<>();
    private int mPosition;
    private float mOffset;
    private float mLastY;
    private int mTextColor = Color.GRAY;
    private int mSelectedTextColor = Color.BLACK;
    private int mIndicatorColor = Color.LTGRAY;
    private int mTextAlign = 1;
    private OnWheelChangedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the items' text and selects the first one. */
    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mPosition = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    /** 0 left, 1 centre, 2 right. */
    public void setTextAlign(int align) {
        mTextAlign = align;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(mIndicatorColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mPaint);
        float x;
        if (mTextAlign == 0) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (mTextAlign == 2) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight();
        } else {
            mPaint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + (i - mPosition) * h + mOffset;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            mPaint.setColor(Math.abs(y - centerY) < h / 2 ? mSelectedTextColor : mTextColor);
            // Each item shows as String.valueOf of itself, with no text provider or formatter
            // applied as in the library.
            canvas.drawText(String.valueOf(mData.get(i)), x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                mOffset += dy;
                invalidate();
                if (mListener != null) {
                    mListener.onWheelScrolled(this, (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position = mPosition - Math.round(mOffset / itemHeight());
                mPosition = Math.max(0, Math.min(mData.size() - 1, position));
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    mListener.onWheelSelected(this, mPosition);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
