/*
 * Gates NestedScrollView's touch handling behind the one flag that setScrollingEnabled sets.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose scrolling can be locked, so a child such as a colour picker can take the
 * drag.
 */
public class LockableNestedScrollView extends NestedScrollView {
    private boolean scrollable = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, neither override calls super. The view never intercepts, so touches reach
        // the child, and it consumes no touch on itself, so no scroll starts. Unlocking takes
        // effect from the next event.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
