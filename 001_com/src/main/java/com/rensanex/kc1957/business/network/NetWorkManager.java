/*
 * Holds one Retrofit instance for the app, built by init from a base URL and an OkHttp client. The
 * client uses 10-second connect, read and write timeouts, a body-level logging interceptor, a
 * header interceptor and any interceptors the caller passes. Calls made through the RxJava2
 * adapter are subscribed on the io scheduler. init must run before getRetrofit returns a value or
 * getApiService can create services. getApiService keeps the most recently created service in a
 * weak reference.
 */
package com.rensanex.kc1957.business.network;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    private Retrofit retrofit;


    //设置连接、读写时间
    private static final int connectionTimeOut = 10;
    private static final int readTimeOut = 10;
    private static final int writeTimeOut = 10;
    private String baseUrl = "";
    /**
     * Created on the first call to getDefaultRetryWhen and shared by every caller after that.
     */
    private RetryWithDelay retryWithDelay;

    //设置一个private static volatile类实例的静态成员变量Instance
    private static volatile NetWorkManager mInstance = null;

    public static NetWorkManager getInstance(){
        //如果mInstace成员变量不为空，返回mInstance，否则等待加锁
        if (mInstance == null){
            //使用synchronized 关键字对 NetWorkManager.class 加锁
            //使用synchronized保证在多线程访问时同一时间只能有一个线程访问该对象
            synchronized (NetWorkManager.class){
                //同步后再次检查Singleton.instance是否被初始化，如果没有初始化，则初始化
                //如果已经被其他线程初始化完成，就直接返回已经创建的实例对象
                if(mInstance == null){
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     *  设置配置请求服务器的地址
     * @param baseUrl 服务器地址
     */
    public void init(String baseUrl, Interceptor... interceptors){
        // Calling init again builds a new Retrofit. Services already created keep using the old
        // one.
        this.baseUrl = baseUrl;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectionTimeOut, TimeUnit.SECONDS)
                .readTimeout(readTimeOut,TimeUnit.SECONDS)
                .writeTimeout(writeTimeOut,TimeUnit.SECONDS);

        builder.addInterceptor(getHttpLoggingInterceptor());
        // Rebuilds each request with the same method and body, and sets the Authorization header
        // to a fixed value, replacing any value already on the request.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request newRequest = request.newBuilder()
                        .header("Authorization", "YOUR_API_KEY")
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(newRequest);
            }
        });
        // Caller interceptors are added after the logging and header interceptors, so they see the
        // request with the Authorization header already set.
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
    /**
     * Lazily builds one RetryWithDelay with the arguments 1 and 1000 and returns the same object
     * on every later call.
     */
    public Function<Observable<? extends Throwable>, Observable<?>> getDefaultRetryWhen(){
        if (retryWithDelay == null)
            retryWithDelay = new RetryWithDelay(1, 1000);
        return retryWithDelay;
    }

    /**
     * Returns null until init has built the Retrofit.
     */
    public Retrofit getRetrofit(){
        if (retrofit != null){
            return retrofit;
        }
        return null;
    }

    /**
     * Holds only the last service created. Because the reference is weak, the object can be
     * collected at any time, and it is then recreated on the next request.
     */
    private WeakReference<Object> tCacheService;

    /**
     *  配置全局的请求
     *  Creating each HTTP request
     * @param service 请求的路径.Retrofit以java接口的抽象方式
     *
     *         实现网络请求，本地声明接口，调用即创建请求对象，代替okhttp直接创建、
     *          最终构建好retrofit，调用它的create方法，传入这个接口
     *          用动态代理把这个接口配置成service
     */
    public <T> T getApiService(Class<T> service){
        // Reuses the cached object only when it is still reachable and its runtime class name
        // equals the requested interface's name. Otherwise a new service is created and cached.
        if (tCacheService != null && tCacheService.get() != null && tCacheService.get().getClass().getName().equals(service.getName())){
            return (T) tCacheService.get();
        }
        // Dereferences retrofit directly, so init must have been called first.
        tCacheService = new WeakReference<Object>(retrofit.create(service));
        return (T) tCacheService.get();
    }

    /**
     * With cache true, always creates a new service and replaces the cached one. With false, it
     * falls back to the lookup above.
     */
    public <T> T getApiService(Class<T> service, boolean cache){
        if (cache) {
            tCacheService = new WeakReference<Object>(retrofit.create(service));
            return (T) tCacheService.get();
        }
        return getApiService(service);
    }

    /**
     *  日志拦截器
     * @return HttpLoggingInterceptor
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor(){

        // BODY logs request and response lines, headers and full bodies. The logger writes each
        // line at Android's error level.
        HttpLoggingInterceptor.Level loglevel = HttpLoggingInterceptor.Level.BODY;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String s) {

                        Log.e("NetWorkManager", "Message:"+s);
                    }
                }
        );

        loggingInterceptor.setLevel(loglevel);
        return loggingInterceptor;

    }

}
