/*
 * Retrofit form of the activation POST and of a streamed GET to any URL, built by
 * HttpHelper.getService against the configured base URL.
 */
package com.rensanex.general.active.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface InterService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL carries.
     */
    @FormUrlEncoded
    @POST("/produce-management/api/device/code/use")
    Observable<ActiveResultBean> activeDevice(@Field("code") String code, @Field("deviceInfo") String deviceInfo, @Field("mac") String mac,@Field("version") String version, @Field("productId") String productId);


    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String url);
}
