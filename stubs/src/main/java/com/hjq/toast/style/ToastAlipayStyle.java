// A replacement for hjq toast's ToastAlipayStyle, written from the app's calls, as the library isn't served.
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;

/** The look of a toast: white text on a rounded, nearly opaque dark grey box. */
public class ToastAlipayStyle {

    public int getBackgroundColor() {
        return 0xEA4B4B4B;
    }

    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    public float getTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
    }

    public float getCornerRadius(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    public int getPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }
}
