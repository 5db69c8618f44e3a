/*
 * Builds its panel entirely in code, with no layout file: a spinner above a centered white
 * message, inside a title-less dialog. The window background is made transparent, so only the
 * panel's own backdrop shows. The two-argument constructor decides whether back and outside
 * touches may close the dialog. setLoadingMsg can change the text at any time after construction.
 */
package com.rensanex.kc1957.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a slow operation runs. Only a cancelable one can be closed
 * by back or an outside touch; otherwise its owner dismisses it.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvMsg;

    public LoadingDialog(Context context) {
        // Defaults to a dialog that is not cancelable.
        this(context, false);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        // requestWindowFeature must run before setContentView or Android throws, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24 dp converted to pixels: on a density-2.0 screen this gives 48 px, and the message
        // gets half of it, 24 px, as its top gap.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xCC000000);
        root.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(20);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(0, padding / 2, 0, 0);
        root.addView(tvMsg);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Both calls take the same flag, so back and an outside touch are allowed or refused
        // together.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setLoadingMsg(String msg) {
        tvMsg.setText(msg);
    }
}
