/*
 * Callback contract that adds a failure hook returning an Observable.
 */
package com.rensanex.devicecenter.http.callback;

import io.reactivex.Observable;

public interface ObservableCallback<T> extends RequestCallback<T> {
    Observable<Object> onFail(Exception exception);
}
