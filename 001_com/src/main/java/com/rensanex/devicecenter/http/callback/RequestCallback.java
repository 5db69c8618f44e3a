/*
 * Base callback contract that receives the typed result on success.
 */
package com.rensanex.devicecenter.http.callback;

public interface RequestCallback<T> {

    void onSuccess(T data);
}
