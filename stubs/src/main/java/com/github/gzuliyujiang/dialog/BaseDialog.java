// A replacement for AndroidPicker's BaseDialog, written from the app's calls, as the library isn't served.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/** A dialog that knows its activity, sets up its window in onInit and hears its own show and dismiss. */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {
    protected Activity activity;

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setOwnerActivity(activity);
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    public void onInit(@Nullable Bundle savedInstanceState) {
        DialogLog.print("dialog onInit");
    }

    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogLog.print("dialog onShow");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogLog.print("dialog onDismiss");
    }
}
