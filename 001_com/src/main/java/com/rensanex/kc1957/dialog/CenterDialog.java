/*
 * Base for dialogs that are centred, as wide as the display, and cancelable by back or by an
 * outside touch. When shown, it clears the dialog's own dimming and adds a half-transparent black
 * full-screen view to the activity's window manager as a sub-window of the activity window;
 * onDismiss removes that view again. A subclass that returns false from enableMaskView keeps the
 * theme's dim and gets no mask.
 */
package com.rensanex.kc1957.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.github.gzuliyujiang.dialog.BaseDialog;
import com.github.gzuliyujiang.dialog.DialogLog;
import com.rensanex.kc1957.R;

public abstract class CenterDialog extends BaseDialog {

    protected View maskView;

    /**
     * Uses the DialogTheme_Sheet style when no theme is given.
     */
    public CenterDialog(Activity activity) {
        super(activity, R.style.DialogTheme_Sheet);
    }

    public CenterDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Width is the full display width in pixels.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        if (enableMaskView()) {
            addMaskView();
        }
    }

    protected void addMaskView() {
        try {
            // The dialog's own dim is cleared so the mask is the only darkening and it is not
            // applied twice.
            getWindow().setDimAmount(0f);
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            final Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            activity.getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android");
            params.gravity = Gravity.TOP;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // A sub-window needs its parent's token; taking it from the activity decor view ties
            // the mask to the activity window, and if that token is missing addView throws, which
            // the catch logs.
            params.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
            params.format = PixelFormat.TRANSLUCENT;
            params.token = activity.getWindow().getDecorView().getWindowToken();
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            maskView = new View(activity);
            // ARGB value with alpha 0x7F, so roughly half-opaque black.
            maskView.setBackgroundColor(0x7F000000);
            maskView.setFitsSystemWindows(false);
            // Back on the mask dismisses the dialog, which in turn removes the mask through
            // onDismiss.
            maskView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            });
            activity.getWindowManager().addView(maskView, params);
            DialogLog.print("dialog add mask view");
        } catch (Exception e) {
            DialogLog.print(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The mask is removed before the base dismissal runs.
        removeMaskView();
        super.onDismiss(dialog);
    }

    protected void removeMaskView() {
        // maskView is null when the mask was never created, for example when enableMaskView
        // returned false or addMaskView failed before creating the view.
        if (maskView == null) {
            DialogLog.print("mask view is null");
            return;
        }
        try {
            activity.getWindowManager().removeViewImmediate(maskView);
            DialogLog.print("dialog remove mask view");
        } catch (Exception e) {
            DialogLog.print(e);
        }
    }

    protected boolean enableMaskView() {
        return true;
    }
}
