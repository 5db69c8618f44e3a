/*
 * A Dialog that keeps its context and an optional layout resource and theme, and sets that layout
 * as its content when it is created.
 */
package com.rensanex.kc1957.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog extends Dialog {
    Context context;
    int layoutRes;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public CustomDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context = context;
        this.layoutRes = resLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means no layout was passed, as with the one-argument constructor, so the caller must
        // set the content itself.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
    }

}
