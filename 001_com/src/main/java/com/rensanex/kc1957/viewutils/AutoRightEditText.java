package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose cursor always stays at the end of the text, so digits typed on the panel's own
 * keypad are appended on the right.
 */
public class AutoRightEditText extends AppCompatEditText {

    public AutoRightEditText(Context context) {
        super(context);
    }

    public AutoRightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() == null) return;
        int length = getText().length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
