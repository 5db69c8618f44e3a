/*
 * Callback fired after the screensaver picture list changes and is saved.
 */
package com.rensanex.kc1957.business.screensaver;

public interface IOnPictureClick {
    void onPictureClick();
}
