/*
 * Rewrites each outgoing OkHttp request: it drops the internal requestType header and, based on
 * that header's value, adds a token header taken from ConfigCache.
 */
package com.rensanex.devicecenter.http.interceptor;

import com.rensanex.devicecenter.cache.ConfigCache;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：发送请求时添加Token.
 */
public class FilterInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder builder = request.url().newBuilder();
        Headers headers = request.headers();
        // The marker is removed from the copy while the headers are still read from the original
        // request, so it never reaches the server, even for unknown types.
        final Request.Builder requestBuilder = request.newBuilder().removeHeader("requestType").url(builder.build());
        if (headers.size() > 0) {
            String requestType = headers.get("requestType");
            if (requestType != null && requestType.length() > 0) {
                switch (requestType) {
                    case "log":
                        // A requestType of log sends TOKEN in upper case, while bucket sends
                        // BUCKET_TOKEN unchanged; any other value adds no token.
                        requestBuilder.addHeader("token", ConfigCache.TOKEN.toUpperCase());
                        break;
                    case "bucket":
                        requestBuilder.addHeader("token", ConfigCache.BUCKET_TOKEN);
                        break;
                }
            }
        }
        return chain.proceed(requestBuilder.build());
    }

}
