// A replacement for hjq toast's ToastUtils (over Android's Toast), written from the app's calls, as the library isn't served.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastAlipayStyle;

/** Shows short toasts from any thread, in one style and at one place on the screen. */
public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static ToastAlipayStyle sStyle = new ToastAlipayStyle();
    private static int sGravity = Gravity.BOTTOM;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(ToastAlipayStyle style) {
        sStyle = style;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int id) {
        if (sApplication != null) {
            show(sApplication.getText(id));
        }
    }

    /** The newest text replaces a toast that is still showing. */
    public static void show(final CharSequence text) {
        // Before init this stub drops the text silently, whereas hjq toast's ToastUtils throws an
        // IllegalStateException when it has not been initialized.
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        final int gravity = sGravity;
        final int xOffset = sXOffset;
        final int yOffset = sYOffset;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                TextView view = new TextView(sApplication);
                GradientDrawable background = new GradientDrawable();
                background.setColor(sStyle.getBackgroundColor());
                background.setCornerRadius(sStyle.getCornerRadius(sApplication));
                view.setBackground(background);
                view.setTextColor(sStyle.getTextColor());
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize(sApplication));
                int padding = sStyle.getPadding(sApplication);
                view.setPadding(padding, padding / 2, padding, padding / 2);
                view.setText(text);
                sToast = new Toast(sApplication);
                sToast.setView(view);
                sToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.setGravity(gravity, xOffset, yOffset);
                sToast.show();
            }
        });
    }
}
