/*
 * OkHttp interceptor that rebuilds each outgoing request with Accept set to application/json,
 * replacing any Accept value already present, then passes it on.
 */
package com.rensanex.devicecenter.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求加上公共请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
