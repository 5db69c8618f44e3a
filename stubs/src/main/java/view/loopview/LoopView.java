// A replacement for the LoopView wheel picker, written from the app's calls, as the library isn't served.
package view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping wheel of text items: the item in the middle row is the selected one. Dragging turns
 * the wheel; on release it settles on the nearest item and tells the listener.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    /** Drag distance in pixels, not yet turned into whole items. */
    private float mOffset;
    private float mLastY;
    private boolean mDisabled;
    private int mCenterTextColor = Color.BLACK;
    private int mOuterTextColor = Color.GRAY;
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelected = mItems.isEmpty() ? 0 : Math.min(mSelected, mItems.size() - 1);
        mOffset = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelected = position;
            mOffset = 0;
            invalidate();
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** A disabled wheel shows its items but doesn't turn. */
    public void setViewDisable(boolean disable) {
        mDisabled = disable;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    public void setOuterTextColor(int color) {
        mOuterTextColor = color;
        invalidate();
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mItems.size();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int rows = (int) Math.ceil(getHeight() / h / 2) + 1;
        for (int k = -rows; k <= rows; k++) {
            int index = ((mSelected + k) % count + count) % count;
            float y = centerY + k * h + mOffset;
            boolean center = Math.abs(y - centerY) < h / 2;
            mPaint.setColor(center ? mCenterTextColor : mOuterTextColor);
            canvas.drawText(mItems.get(index), x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDisabled || mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down by one row brings the item above into the middle.
                int steps = Math.round(mOffset / itemHeight());
                int count = mItems.size();
                mSelected = ((mSelected - steps) % count + count) % count;
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mSelected);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
