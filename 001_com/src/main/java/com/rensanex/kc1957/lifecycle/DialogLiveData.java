/*
 * Publishes dialog show or hide state and a message by mutating one reused DialogBean and setting
 * it as the value.
 */
package com.rensanex.kc1957.lifecycle;

import androidx.lifecycle.MutableLiveData;

import com.rensanex.kc1957.bean.DialogBean;

public final class DialogLiveData<T> extends MutableLiveData<T> {
    private DialogBean bean = new DialogBean();
    public void setValue(boolean isShow) {
        bean.setShow(isShow);
        // Cleared so a message from an earlier call does not linger.
        bean.setMsg("");
        super.setValue((T) bean);
    }
    public void setValue(boolean isShow, String msg) {
        bean.setShow(isShow);
        bean.setMsg(msg);
        super.setValue((T) bean);
    }
}
