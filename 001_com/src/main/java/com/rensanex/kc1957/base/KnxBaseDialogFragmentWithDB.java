/*
 * Data-binding variant of the fixed-tag dialog base. showDialog dismisses whatever DialogFragment
 * the manager holds under the tag defined by KnxBaseDialogFragment, then shows this dialog under
 * that same tag.
 */
package com.rensanex.kc1957.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.dialog.BaseDialogFragmentWithDB;

/**
 * BaseDialogFragmentWithDB的一级抽象类
 * 统一用固定tag显示，显示前先关闭同tag的旧dialog
 */
public abstract class KnxBaseDialogFragmentWithDB<DB extends ViewDataBinding> extends BaseDialogFragmentWithDB<DB> {
    @Override
    public void showDialog(FragmentManager fragmentManager) {
        // Returns without showing anything when no manager is given.
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Because this reuses the other class's tag, a bound dialog and a plain one displace each
        // other.
        Fragment previousDialogFragment = fragmentManager.findFragmentByTag(KnxBaseDialogFragment.KNX_BASE_DIALOG_TAG);
        if (previousDialogFragment != null) {
            if (previousDialogFragment instanceof DialogFragment) {
                ((DialogFragment) previousDialogFragment).dismiss();
            }
            ft.remove(previousDialogFragment);
        }

        show(fragmentManager, KnxBaseDialogFragment.KNX_BASE_DIALOG_TAG);
    }
}
