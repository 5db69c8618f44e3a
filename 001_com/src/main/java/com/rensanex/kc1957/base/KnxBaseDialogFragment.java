/*
 * Base for dialogs that are always shown under one fixed tag. showDialog looks up any fragment
 * under that tag in the given manager, dismisses it if it is a DialogFragment, then shows this
 * dialog under the same tag.
 */
package com.rensanex.kc1957.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.dialog.BaseDialogFragment;

/**
 * BaseDialogFragment的一级抽象类
 * 统一用固定tag显示，显示前先关闭同tag的旧dialog
 */
public abstract class KnxBaseDialogFragment extends BaseDialogFragment {

    /**
     * KnxBaseDialogFragmentWithDB uses this tag too, so plain and bound dialogs displace each
     * other in the same manager.
     */
    public final static String KNX_BASE_DIALOG_TAG = "knxDialogFragment";

    @Override
    public void showDialog(FragmentManager fragmentManager) {
        // A null manager shows nothing.
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment previousDialogFragment = fragmentManager.findFragmentByTag(KNX_BASE_DIALOG_TAG);
        if (previousDialogFragment != null) {
            if (previousDialogFragment instanceof DialogFragment) {
                ((DialogFragment) previousDialogFragment).dismiss();
            }
            ft.remove(previousDialogFragment);
        }

        show(fragmentManager, KNX_BASE_DIALOG_TAG);
    }
}
