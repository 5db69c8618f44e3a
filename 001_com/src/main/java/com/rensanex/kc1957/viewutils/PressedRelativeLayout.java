/*
 * Relative layout that keeps its selected state to itself: the empty dispatchSetSelected stops
 * setSelected from passing the state down, so children keep their own look.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PressedRelativeLayout extends RelativeLayout {
    public PressedRelativeLayout(Context context) {
        this(context, null);
    }

    public PressedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // 不向子View传递选中状态
    }
}
