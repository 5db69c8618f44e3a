/*
 * Bridges an RxJava observer to the request callbacks. Each emitted item goes to onSuccess, errors
 * reach only callbacks that implement RequestMultiplyCallback, and completion is ignored.
 */
package com.rensanex.devicecenter.http;

import com.rensanex.devicecenter.http.callback.RequestCallback;
import com.rensanex.devicecenter.http.callback.RequestMultiplyCallback;
import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;
import com.rensanex.devicecenter.util.LogUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * 把请求结果交给回调；失败只通知 RequestMultiplyCallback
 */
public class BaseSubscriber<T> extends DisposableObserver<T> {
    private static final String TAG = "BaseSubscriber";
    private final RequestCallback<T> requestCallback;

    public BaseSubscriber(RequestCallback<T> requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onNext(T t) {
        if (requestCallback != null) {
            requestCallback.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.w(TAG, "onError: " + e);
        if (requestCallback instanceof RequestMultiplyCallback) {
            // Errors that are not a BaseException are wrapped with CODE_UNKNOWN, and
            // String.valueOf turns a null message into the text "null". A plain RequestCallback
            // hears nothing on failure.
            BaseException exception = e instanceof BaseException ? (BaseException) e
                    : new BaseException(HttpStatusCode.CODE_UNKNOWN, String.valueOf(e.getMessage()));
            ((RequestMultiplyCallback<T>) requestCallback).onFail(exception);
        }
    }

    @Override
    public void onComplete() {
    }
}
