package com.rensanex.kc1957.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The dialog that every BaseDialogFragment builds in setDialog, styled by the theme it is given.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
