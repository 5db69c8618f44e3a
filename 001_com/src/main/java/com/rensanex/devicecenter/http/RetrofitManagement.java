/*
 * Builds and caches Retrofit service proxies per base URL, and provides RxJava transformers that
 * unwrap HTTP and MQTT response envelopes into data or typed exceptions. getService builds a
 * client with fixed timeouts and interceptors, adds a certificate trust manager when private
 * certificates are enabled and a certificate file is cached for the host, and stores the resulting
 * proxy in a concurrent map keyed by base URL. When the certificate-expiry interceptor reports a
 * new certificate, refreshCertificate rebuilds every cached proxy so later getService calls use
 * the new trust settings. applySchedulers and applyMqSchedulers both subscribe on the io
 * scheduler, observe on the single scheduler, and switch on the status code. MQTT messages with
 * code 0 must also pass verifySignature before their payload is emitted.
 */
package com.rensanex.devicecenter.http;

import android.net.Uri;
import android.util.Log;

import com.rensanex.devicecenter.bean.PayloadBean;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.http.body.BaseResponseBody;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.CmdIllegalException;
import com.rensanex.devicecenter.http.exception.DeviceNotExistException;
import com.rensanex.devicecenter.http.exception.DeviceOfflineException;
import com.rensanex.devicecenter.http.exception.IllegalTokenException;
import com.rensanex.devicecenter.http.exception.NoPermissionException;
import com.rensanex.devicecenter.http.exception.OperationFailedException;
import com.rensanex.devicecenter.http.exception.ServerResultException;
import com.rensanex.devicecenter.http.exception.TokenExpiredException;
import com.rensanex.devicecenter.http.exception.VerificationFailedException;
import com.rensanex.devicecenter.http.interceptor.CertExpireInterceptor;
import com.rensanex.devicecenter.http.interceptor.FilterInterceptor;
import com.rensanex.devicecenter.http.interceptor.HeaderInterceptor;
import com.rensanex.devicecenter.http.interceptor.HttpInterceptor;
import com.rensanex.devicecenter.mqtt.MqttServer;
import com.rensanex.devicecenter.mqtt.body.BaseMqResponseBody;
import com.rensanex.devicecenter.mqtt.config.MqttStatusCode;
import com.rensanex.devicecenter.mqtt.exception.IotMqttException;
import com.rensanex.devicecenter.util.CertificateUtils;
import com.rensanex.devicecenter.util.EncryptUtil;
import com.rensanex.devicecenter.util.LogUtil;
import com.rensanex.devicecenter.util.SnowFlakeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * 对Retrofit的一些处理
 */
public class RetrofitManagement {
    /**
     * Timeouts are in milliseconds (6000 = 6 seconds) and apply to every client built by the
     * single-argument createRetrofit.
     */
    private static final long CONNECT_TIMEOUT = 6000L;
    private static final long READ_TIMEOUT = 6000L;
    private static final long WRITE_TIMEOUT = 6000;
    /**
     * Maps a base URL to the one Retrofit proxy created for it, so each base URL holds a single
     * service interface. It is a ConcurrentHashMap because refreshCertificate may rewrite entries
     * from an OkHttp interceptor thread while callers read them.
     */
    private final Map<String, Object> serviceMap;
    public static final String TAG = "getCert RetrofitManagement";

    /**
     * Private so that the holder below is the only creator of the instance.
     */
    private RetrofitManagement() {
        serviceMap = new ConcurrentHashMap<>();
    }

    /**
     * Holder idiom: the JVM initialises this nested class on the first getInstance call, and class
     * initialisation is thread-safe, so exactly one instance is created lazily without locking.
     */
    private static class RetrofitHolder {
        private static final RetrofitManagement retrofitManagement = new RetrofitManagement();
    }

    public static RetrofitManagement getInstance() {
        return RetrofitHolder.retrofitManagement;
    }

    /**
     * 证书过期，刷新证书
     */
    public void refreshCertificate() {
        // Iteration over a ConcurrentHashMap key set is weakly consistent, so replacing values
        // with put inside the loop does not throw ConcurrentModificationException.
        Set<String> keySet = serviceMap.keySet();
        for (String baseUrl : keySet) {
            try {
                Retrofit retrofit = createRetrofit(baseUrl);
                // Recovers the service interface from the cached object: Retrofit proxies are
                // java.lang.reflect.Proxy instances whose first interface is the interface passed
                // to create, so the rebuilt proxy has the same type.
                Object service = retrofit.create(serviceMap.get(baseUrl).getClass().getInterfaces()[0]);
                serviceMap.put(baseUrl, service);
            } catch (Exception e) {
                // The exception is caught per URL, so one failed rebuild leaves that old proxy in
                // place and the loop goes on to the other URLs.
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建Retrofit实例.
     */
    private Retrofit createRetrofit(final String baseUrl) {
        // Interceptors run in the order they are added, so HttpInterceptor sees each request
        // before HeaderInterceptor and FilterInterceptor; the certificate interceptor, when
        // present, is added last.
        HttpInterceptor httpInterceptor = new HttpInterceptor.Builder().build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, MILLISECONDS)
                .addInterceptor(httpInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new FilterInterceptor())
                //是否开启失败重试
                .retryOnConnectionFailure(true);
        // If parsing the URL or building the SSL objects throws, the error is only printed and the
        // client is still built, using OkHttp's default TLS settings and no certificate-expiry
        // interceptor.
        try {
            Uri uri = Uri.parse(baseUrl);
            // The custom trust manager is used only when both conditions hold; otherwise the
            // client falls back to default TLS validation.
            if (HttpConfig.PRIVATE_CERT && HttpConfig.checkFileCache(uri.getHost()) != null) {
                SSLSocketFactory sslSocketFactory = CertificateUtils.createSSLSocketFactory();
                X509TrustManager x509TrustManager = CertificateUtils.trustManagerForCertificates(HttpConfig.checkFileCache(uri.getHost()));
                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
                // The callback's own baseUrl parameter shadows the outer one. It stores the new
                // certificate file under that URL and then rebuilds all cached proxies, including
                // the one whose client is running this interceptor.
                builder.addInterceptor(new CertExpireInterceptor(new CertExpireInterceptor.CertRefreshCallback() {
                    @Override
                    public void refresh(String hostName, String baseUrl, File file) {
                        LogUtil.d(TAG, "addInterceptor insertCertCache...");
                        HttpConfig.insertCertCache(baseUrl, file);
                        refreshCertificate();
                    }
                }, baseUrl));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpClient client = builder.build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 创建Retrofit实例，用定义的超时时间.
     */
    private Retrofit createRetrofit(final String baseUrl, long timeOut) {
        final HttpInterceptor httpInterceptor = new HttpInterceptor.Builder()
                .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(timeOut, MILLISECONDS)
                .writeTimeout(timeOut, MILLISECONDS)
                .connectTimeout(timeOut, MILLISECONDS)
                .addInterceptor(httpInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new FilterInterceptor())
                //是否开启失败重试
                .retryOnConnectionFailure(true);

        try {
            Uri uri = Uri.parse(baseUrl);
            if (HttpConfig.PRIVATE_CERT && HttpConfig.checkFileCache(uri.getHost()) != null) {
                SSLSocketFactory sslSocketFactory = CertificateUtils.createSSLSocketFactory();
                X509TrustManager x509TrustManager = CertificateUtils.trustManagerForCertificates(HttpConfig.checkFileCache(uri.getHost()));
                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
                builder.addInterceptor(new CertExpireInterceptor(new CertExpireInterceptor.CertRefreshCallback() {
                    @Override
                    public void refresh(String hostName, String baseUrl, File file) {
                        LogUtil.d(TAG, "addInterceptor insertCertCache...");
                        HttpConfig.insertCertCache(baseUrl, file);
                        refreshCertificate();
                    }
                }, baseUrl));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        OkHttpClient client = builder.build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * When isBucketService is true, the server timestamp is handed to SnowFlakeUtil before the
     * status check, so error responses also update it. Codes other than success become errors;
     * most are thrown inside flatMap, which RxJava converts into onError just like the Observable
     * returned for the illegal-token case.
     */
    public <T> ObservableTransformer<BaseResponseBody<T>, T> applySchedulers(boolean isBucketService) {
        return observable -> {
            Observable<T> tObservable = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single()).flatMap(new Function<BaseResponseBody<T>, ObservableSource<? extends T>>() {
                        @Override
                        public ObservableSource<? extends T> apply(BaseResponseBody<T> baseResponseBody) throws Exception {
                            if (isBucketService) {
                                long timestamp = baseResponseBody.getTimestamp();
                                LogUtil.i(TAG, "applySchedulers: isBucketService " + timestamp);
                                SnowFlakeUtil.getInstance().setTimestamp(timestamp);
                            }

                            switch (baseResponseBody.getStatusCode()) {
                                case HttpStatusCode.CODE_SUCCESS:
                                    // RxJava 2 rejects null in onNext, so a successful response
                                    // with no data emits an empty string instead.
                                    if (baseResponseBody.getData() == null) {
                                        baseResponseBody.setData("");
                                    }
                                    return RetrofitManagement.this.createData(baseResponseBody.getData());
                                case HttpStatusCode.CODE_TOKEN_ILLEGAL:
                                    return Observable.create(new ObservableOnSubscribe() {
                                        @Override
                                        public void subscribe(ObservableEmitter observableEmitter) {
                                            observableEmitter.onError(new IllegalTokenException());
                                        }
                                    });
                                case HttpStatusCode.CODE_OPERATION_FAILED:
                                    throw new OperationFailedException();
                                case HttpStatusCode.CODE_VERIFICATION_FAILED:
                                    throw new VerificationFailedException();
                                case HttpStatusCode.CODE_NO_PERMISSION:
                                    throw new NoPermissionException();
                                case HttpStatusCode.CODE_TOKEN_EXPIRED:
                                    throw new TokenExpiredException();
                                case HttpStatusCode.CODE_DEVICE_OFFLINE:
                                    throw new DeviceOfflineException();
                                case HttpStatusCode.CODE_CMD_ILLEGAL:
                                    throw new CmdIllegalException();
                                case HttpStatusCode.CODE_DEVICE_NOT_EXIST:
                                    throw new DeviceNotExistException();
                                default:
                                    // Unknown codes keep the server's code and message in
                                    // ServerResultException so callers can still inspect them.
                                    throw new ServerResultException(baseResponseBody.getStatusCode(), baseResponseBody.getMessage());
                            }
                        }
                    });
            return tObservable;
        };
    }

    /**
     * mq 统一处理
     */
    public ObservableTransformer<BaseMqResponseBody, PayloadBean> applyMqSchedulers() {
        // MQTT responses are handled by code: success with a payload emits a PayloadBean; code 0
        // emits one only after a signature check; token codes end in TokenExpiredException; any
        // other code ends in IotMqttException.
        return observable -> {
            Observable<PayloadBean> payloadBeanObservable = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .flatMap(new Function<BaseMqResponseBody, ObservableSource<? extends PayloadBean>>() {
                        @Override
                        public ObservableSource<? extends PayloadBean> apply(BaseMqResponseBody baseMqResponseBody) throws Exception {
                            switch (baseMqResponseBody.getCode()) {
                                case MqttStatusCode.CODE_SUCCESS:
                                    if (baseMqResponseBody.getPayload() != null) {
                                        return createPayload(baseMqResponseBody.getType(),
                                                baseMqResponseBody.getPayload(),
                                                baseMqResponseBody.getSessionId(), baseMqResponseBody.getDeviceId());
                                    }
                                    // 无payload时按token过期处理
                                case MqttStatusCode.CODE_TOKEN_ILLEGAL:
                                case MqttStatusCode.CODE_REFRESH_TOKEN_ILLEGAL:
                                    Log.e(TAG, "CODE_TOKEN_ILLEGAL: token过期，重新进行设备登录······");
                                    return Observable.error(new TokenExpiredException());
                                // Code 0 is a separate label from CODE_SUCCESS and is the only
                                // path that verifies the signature before emitting the payload.
                                case 0:
                                    if (verifySignature(baseMqResponseBody)) {
                                        LogUtil.i(TAG, "Observable thread is : " + Thread.currentThread().getName());
                                        return createPayload(baseMqResponseBody.getType(),
                                                baseMqResponseBody.getPayload(),
                                                baseMqResponseBody.getSessionId(), baseMqResponseBody.getDeviceId());
                                    }

                                    // On a failed signature, a 403 reply goes back over MQTT under
                                    // the same type and sessionId.
                                    MqttServer.getInstance().respMsg("", baseMqResponseBody.getType(),
                                            MqttStatusCode.FORBIDDEN_ACCESS,
                                            "forbidden access", baseMqResponseBody.getSessionId());  //验签失败返回403

                                    // Completes without emitting anything, so downstream sees
                                    // neither a value nor an error for a message that fails
                                    // verification.
                                    return Observable.create(new ObservableOnSubscribe<PayloadBean>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<PayloadBean> observableEmitter) {
                                            observableEmitter.onComplete();
                                        }
                                    });
                                default:
                                    LogUtil.i(TAG, "applySchedulers: " + baseMqResponseBody.toString());
                                    throw new IotMqttException(baseMqResponseBody.getCode(), baseMqResponseBody.getMessage());
                            }
                        }
                    });

            return payloadBeanObservable;
        };
    }

    /**
     * 验签：<tenantId><version><signMethod><timestamp><dataId><deviceId><type><length><payload><secret> 转大写后取MD5
     *
     * @param baseMqResponseBody
     * @return
     */
    public boolean verifySignature(BaseMqResponseBody baseMqResponseBody) {
        int tenantId = baseMqResponseBody.getTenantId();
        long dataId = baseMqResponseBody.getDataId();
        long deviceId = baseMqResponseBody.getDeviceId();
        int length = baseMqResponseBody.getLength();
        String signMethod = baseMqResponseBody.getSignMethod();
        String version = baseMqResponseBody.getVersion();
        String timestamp = baseMqResponseBody.getTimestamp();
        //type
        int signType = baseMqResponseBody.getType();
        // Type 10 selects the edge secret; every other type uses the general secret.
        String secretKey = signType == 10 ? ConfigCache.SECRET_KEY_EDGE : ConfigCache.SECRET_KEY;
        String payload = baseMqResponseBody.getPayload();
        String sign = baseMqResponseBody.getSignature().toUpperCase();
        String key = tenantId + version + signMethod + timestamp + dataId + deviceId + signType + length + payload + secretKey;
        String signatureEncrypt32 = EncryptUtil.getMD5Encrypt32(key.toUpperCase());
        // A null digest counts as a mismatch, so verification fails rather than throwing.
        if (signatureEncrypt32 != null) {
            return signatureEncrypt32.equals(sign);
        }
        return false;
    }

    /**
     * Emits the value once and then completes; an exception raised while emitting is routed to
     * onError.
     */
    private <T> Observable<T> createData(final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Wraps the message fields in a PayloadBean and emits it once; a failure while building it
     * becomes onError.
     */
    private Observable<PayloadBean> createPayload(final int type, final String payload, final long sessionId, final long deviceId) {
        return Observable.create(new ObservableOnSubscribe<PayloadBean>() {
            @Override
            public void subscribe(ObservableEmitter<PayloadBean> emitter) {
                try {
                    emitter.onNext(PayloadBean.PayloadBeanBuilder.aPayloadBean().setDeviceId(deviceId)
                            .setPayload(payload).setType(type).setSessionId(sessionId).build());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * A miss creates and caches a proxy for the requested interface; a hit returns the cached
     * object cast to T. The check and put are not atomic, so two concurrent first calls may each
     * build a client, and the last put wins.
     */
    public <T> T getService(Class<T> service, String baseUrl) {
        Object o = null;
        if (serviceMap.containsKey(baseUrl)) {
            o = serviceMap.get(baseUrl);
            // ConcurrentHashMap rejects null values, so a null here means the entry was removed
            // between containsKey and get.
            if (null == o) {// 缓存中没有可用实例时重新创建
                o = createRetrofit(baseUrl).create(service);
                serviceMap.put(baseUrl, o);
            }
        } else {
            o = createRetrofit(baseUrl).create(service);
            serviceMap.put(baseUrl, o);
        }
        return (T) o;
    }

    /**
     * Builds a new client on every call and does not cache it, so refreshCertificate never updates
     * proxies obtained here.
     */
    public <T> T getServiceTimeOut(Class<T> service, String baseUrl, long timeOut) {
        T t = createRetrofit(baseUrl, timeOut).create(service);
        return t;
    }
}
