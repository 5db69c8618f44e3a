/*
 * Callback that adds failure delivery as a BaseException alongside success.
 */
package com.rensanex.devicecenter.http.callback;

import com.rensanex.devicecenter.http.exception.base.BaseException;

public interface RequestMultiplyCallback<T> extends RequestCallback<T> {

    void onFail(BaseException e);
}
