/*
 * Request result: onSuccess gets the result string, onFail an int code.
 */
package com.rensanex.devicecenter.callback;

public interface IotRequestCallback {
    void onSuccess(String result);

    void onFail(int code);
}
