/*
 * Wraps each OkHttp call so that transport failures become ConnectionException and any status
 * other than 200 becomes ResultInvalidException. Successful responses have their whole body read
 * as UTF-8 text and replaced with a new in-memory body. A Builder sets the retry interval before
 * construction.
 */
package com.rensanex.devicecenter.http.interceptor;

import com.rensanex.devicecenter.http.exception.ConnectionException;
import com.rensanex.devicecenter.http.exception.ResultInvalidException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 描述：网络拦截器，全局处理请求返回数据.
 */
public class HttpInterceptor implements Interceptor {

    private static final String TAG = "HttpInterceptor";

    private final long retryInterval;

    public HttpInterceptor(Builder builder) {
        this.retryInterval = builder.retryInterval;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = doRequest(chain, request);

        // Only exactly 200 passes; 201 or 204 also throw. Closing first releases the connection
        // held by the discarded response.
        if (response.code() != 200) {
            response.close();
            throw new ResultInvalidException();
        }
        BufferedSource source = response.body().source();
        // Buffer the entire body.
        source.request(Integer.MAX_VALUE);
        Buffer bufferField = source.buffer();
        // 转换为字符串.
        String content = bufferField.snapshot().utf8();
        // The new body has no media type, so the original Content-Type is not carried on the body
        // object.
        ResponseBody body = ResponseBody.create(null, content);
        return response.newBuilder().body(body).build();
    }

    /**
     * Every exception from proceed, IOException included, is printed and rethrown as
     * ConnectionException, so callers see one failure type.
     */
    private Response doRequest(Chain chain, Request request) {
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ConnectionException();
        }
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public static final class Builder {
        /**
         * 重试间隔(ms).
         */
        private long retryInterval = 2000L;

        public Builder() {
        }

        public Builder setRetryInterval(long retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }


        public HttpInterceptor build() {
            return new HttpInterceptor(this);
        }
    }

}
