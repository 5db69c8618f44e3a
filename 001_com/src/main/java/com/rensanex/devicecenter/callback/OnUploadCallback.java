/*
 * Upload result: onResponse carries the reply string, onFail carries no detail.
 */
package com.rensanex.devicecenter.callback;

public interface OnUploadCallback {
    void onResponse(String result);

    void onFail();
}
