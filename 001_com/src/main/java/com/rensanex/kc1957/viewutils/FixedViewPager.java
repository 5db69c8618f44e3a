/*
 * Pager that can be frozen: while the public enabled flag is cleared, or while it shows item 0
 * with no child views, its three touch hooks return false instead of passing the event to the
 * ViewPager logic, so no swipe or child touch is handled.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixedViewPager extends ViewPager {

    /**
     * Read on each touch event, so clearing it takes effect on the next event without any other
     * call.
     */
    public boolean enabled = true;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            if (getCurrentItem() == 0 && getChildCount() == 0)
                return false;
            return super.onTouchEvent(event);
        }
        return false;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.enabled) {
            if (getCurrentItem() == 0 && getChildCount() == 0)
                return false;
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.enabled) {
            if (getCurrentItem() == 0 && getChildCount() == 0)
                return false;
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }
}
