/*
 * Retry handler for RxJava retryWhen: each upstream Exception is answered with a 10-second timer,
 * which causes a resubscription, until maxConnectCount retries have been used. After that, or for
 * a Throwable that is not an Exception, it emits an error that ends the sequence. The counter is
 * instance state and is never reset, so one instance limits retries over its whole lifetime.
 */
package com.rensanex.devicecenter.http;

import android.os.Handler;
import android.os.Looper;

import com.rensanex.devicecenter.bean.LoginBean;
import com.rensanex.devicecenter.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RetryWithTime implements Function<Observable<Throwable>, ObservableSource<LoginBean>> {
    private static final String TAG = "RetryWithTime";
    /**
     * The default of 2 is always replaced by the constructor argument.
     */
    private int maxConnectCount = 2;
    private int currentRetryCount = 0;
    private static final int DELAY_TIME = 10;

    public RetryWithTime(int maxConnectCount) {
        this.maxConnectCount = maxConnectCount;
    }

    @Override
    public Observable apply(final Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(final Throwable throwable) throws Exception {
                LogUtil.i(TAG, "apply: retry： " + String.format(" 时间：%tT", new Date()));
                if (throwable instanceof Exception) {
                    if (currentRetryCount < maxConnectCount) {
                        currentRetryCount++;
                        // The log line is posted to the main looper; the retry delay itself comes
                        // from the timer.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                LogUtil.i(TAG, "run: " + throwable.getMessage() + "," + DELAY_TIME + "秒后重试");
                            }
                        });
                        return Observable.timer(DELAY_TIME, TimeUnit.SECONDS);
                    } else {
                        LogUtil.i(TAG, "apply: 重试次数已超过设置次数");
                        // With maxConnectCount 2, the first two failures are each retried after 10
                        // seconds, and the third fails with count 2 in the message.
                        return Observable.error(new Throwable("重试次数已超过设置次数 = " + currentRetryCount + "， 不再重试;" + throwable));
                    }

                } else {
                    return Observable.error(throwable);
                }
            }

        });
    }
}
