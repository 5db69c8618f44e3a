/*
 * Closes the soft keyboard for the window that holds the given view.
 */
package com.rensanex.kc1957.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class KeyboardUtils {

    public static void hideSoftKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the view's window. Flags 0 hides the keyboard
            // however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
