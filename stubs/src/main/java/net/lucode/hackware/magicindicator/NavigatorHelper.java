// A replacement for MagicIndicator's NavigatorHelper, written from the app's calls, as the library isn't served.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns a pager's scroll events into per-page events: a page that is being scrolled into view
 * "enters" with the share of it that is shown, the page scrolled away "leaves", and the page that
 * the pager settles on is "selected".
 */
public class NavigatorHelper {

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    private OnNavigatorScrollListener mListener;
    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionSum;
    private boolean mSkimOver;
    /** How much of each page is shown, from 0 to 1, as last told to the listener. */
    private float[] mShown = new float[0];

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mListener = listener;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        mShown = new float[Math.max(totalCount, 0)];
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastPositionSum;
        mLastPositionSum = sum;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && positionOffset == 0) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            float shown = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            // Without skim-over, pages that the scroll passes over but doesn't stop near keep
            // their state until they are deselected.
            if (!mSkimOver && i != position && i != position + 1) {
                continue;
            }
            dispatch(i, shown, leftToRight);
        }
    }

    public void onPageSelected(int position) {
        int last = mCurrentIndex;
        mCurrentIndex = position;
        if (mListener == null) {
            return;
        }
        if (last != position && last < mTotalCount) {
            mListener.onDeselected(last, mTotalCount);
        }
        mListener.onSelected(position, mTotalCount);
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // A jump with no scroll: the new page is fully shown and every other page is left.
            for (int i = 0; i < mTotalCount; i++) {
                dispatch(i, i == position ? 1 : 0, position >= last);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    private void dispatch(int index, float shown, boolean leftToRight) {
        if (mListener == null || index >= mShown.length || mShown[index] == shown) {
            return;
        }
        if (shown > mShown[index]) {
            mListener.onEnter(index, mTotalCount, shown, leftToRight);
        } else {
            mListener.onLeave(index, mTotalCount, 1 - shown, leftToRight);
        }
        mShown[index] = shown;
    }
}
