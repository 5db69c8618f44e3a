/*
 * Turns off text selection on an EditText, so no copy, cut or paste toolbar appears on it.
 */
package com.rensanex.kc1957.utils;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Keeps password fields from offering copy and paste on a long press.
 */
public class EditTextLongPressUtil {

    public static void setNoLongSelect(EditText editText) {
        // Without long-click, a long press does not start selecting text.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        // Covers any other way selection mode starts: the callback refuses to build the action
        // mode.
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode before its menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
