/*
 * Image view that logs every click and long click through LogUtil before running the standard
 * AppCompatImageView behaviour, so these callbacks can be traced; its constructors only pass
 * through.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.base.logger.LogUtil;

public class DragView extends AppCompatImageView {
    private static final String TAG = "DragView";

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        LogUtil.d(TAG, "performClick: ");
        // Returns the base result unchanged, so click listeners still run.
        return super.performClick();
    }

    @Override
    public boolean performLongClick() {
        LogUtil.d(TAG, "performLongClick: ");
        return super.performLongClick();
    }
}
