package com.rensanex.kc1957.base;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that every BaseDialogFragment builds in setDialog, styled by the theme it is given.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
