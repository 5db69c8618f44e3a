/*
 * Text view that logs every click and long click through LogUtil before running the standard
 * AppCompatTextView behaviour, so these callbacks can be traced; its constructors only pass
 * through.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.logger.LogUtil;

public class DragTextView extends AppCompatTextView {
    private static final String TAG = "DragTextView";

    public DragTextView(Context context) {
        super(context);
    }

    public DragTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
