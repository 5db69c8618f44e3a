/*
 * Watches every layout pass of the activity's content view. When the visible window area changes,
 * it sets the content's height to that area while the keyboard seems open, or back to MATCH_PARENT
 * otherwise. assistActivity needs the content view to be set already, because the constructor
 * reads the first child of android.R.id.content.
 */
package com.rensanex.kc1957.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shrinks a full-screen activity's content to the part that the soft keyboard leaves visible,
 * so that a web page's input field stays in sight.
 */
public class WebKeyBoardHide {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new WebKeyBoardHide(activity);
    }

    private WebKeyBoardHide(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        // The listener captures this object, so it stays alive as long as the view tree keeps the
        // listener.
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // usableHeightPrevious starts at 0, so the first pass always sets a height. Later passes
        // with an unchanged visible height do nothing.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root view counts as the keyboard. With a root of
            // 1920 and 1000 visible, the gap of 920 exceeds 480, so the height becomes 1000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
