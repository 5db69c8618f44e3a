package com.rensanex.kc1957.security;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;

/**
 * Asks once for the user's consent before a security-relevant feature is turned on; the consent
 * is kept under the given key.
 */
public class SecurityPermissionChecker {

    public interface OnConfirmClickListener {
        /**
         * @param isPermission whether the consent was given before
         */
        void onConfirm(boolean isPermission);

        default void onClick(boolean confirm) {
        }
    }

    public static void isPermissionChecked(Fragment fragment, String key, int messageId, OnConfirmClickListener listener) {
        if (Hawk.get(key, false)) {
            listener.onConfirm(true);
            return;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Hawk.put(key, true);
                    listener.onClick(true);
                    listener.onConfirm(false);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onClick(false))
                .show();
    }
}
