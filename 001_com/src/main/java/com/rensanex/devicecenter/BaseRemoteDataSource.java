/*
 * Base for remote data sources that build Retrofit services through RetrofitManagement and run
 * their Observables through one shared pipeline. Subclasses get a service for a base URL (the main
 * or secondary bucket URL from HttpConfig, or any URL with an optional timeout), call it, and pass
 * the Observable and a RequestCallback to execute or executeBucketService. The two entry points
 * differ only in the isBucket flag handed to RetrofitManagement's response transformer.
 */
package com.rensanex.devicecenter;

import com.rensanex.devicecenter.http.BaseSubscriber;
import com.rensanex.devicecenter.http.RetrofitManagement;
import com.rensanex.devicecenter.http.body.BaseResponseBody;
import com.rensanex.devicecenter.http.callback.RequestCallback;
import com.rensanex.devicecenter.http.config.HttpConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseRemoteDataSource {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** Request Execute */
    protected <T> void execute(Observable observable, RequestCallback<T> requestCallback) {
        // The callback is wrapped in a BaseSubscriber, which becomes the observer at the end of
        // the pipeline.
        execute(false, observable, new BaseSubscriber(requestCallback));
    }

    protected <T> void executeBucketService(Observable observable, RequestCallback<T> requestCallback) {
        execute(true, observable, new BaseSubscriber(requestCallback));
    }

    protected  <T> T getMainBucketService(Class<T> service) {
        return getService(service, HttpConfig.getBaseMainUrlBucket());
    }

    protected  <T> T getSecondaryBucketService(Class<T> service) {
        return getService(service, HttpConfig.getBaseSecondaryUrlBucket());
    }

    protected  <T> T getService(Class<T> service, String baseUrl) {
        return RetrofitManagement.getInstance().getService(service, baseUrl);
    }

    protected  <T> T getServiceTimeOut(Class<T> service, String baseUrl, long timeout) {
        return RetrofitManagement.getInstance().getServiceTimeOut(service, baseUrl, timeout);
    }

    private void execute(boolean isBucket, Observable observable, Observer observer) {
        // throttleFirst lets only the first emission in each 500 ms window through. Work and
        // disposal run on the io scheduler, and results are observed on the single scheduler
        // before the transformer turns BaseResponseBody<T> into T. The cast relies on the observer
        // also being a Disposable.
        addDisposable((Disposable) observable
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .compose(applySchedulers(isBucket))
                .subscribeWith(observer));
    }

    private void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    private <T> ObservableTransformer<BaseResponseBody<T>, T> applySchedulers(boolean isBucket) {
        return RetrofitManagement.getInstance().applySchedulers(isBucket);
    }
}
