/*
 * Dialog that hides the soft keyboard when a touch lands outside the focused text field, and
 * passes each touch-down to MyActivityManager.restoreNoTounchTime.
 */
package com.rensanex.kc1957.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.base.BaseDialog;

public class DialogWithKeyboard extends BaseDialog {
    private Context context;

    public DialogWithKeyboard(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events run the keyboard check. Other actions skip the base dispatch and
        // go straight to the window, then to onTouchEvent if the window does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityManager.restoreNoTounchTime();
            View v = getCurrentFocus();
            //点击空白位置 隐藏键盘
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (getWindow() != null) {
                if (getWindow().superDispatchTouchEvent(ev)) {
                    return true;
                }
            }
            return onTouchEvent(ev);
        }
    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The hit box runs 100000 pixels to the right of the field's left edge, so in practice
        // only the left edge, the top and the bottom limit it. For example, a field at left 40,
        // top 200 and height 60 keeps the keyboard for a touch at (900, 230) but hides it for a
        // touch at (900, 270).
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + 100000;
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
