/*
 * Retrofit endpoints that return RxJava Observables wrapped in BaseResponseBody. They cover
 * data-center lookup, bucket discovery, login with a raw request body, and multipart log upload
 * keyed by deviceId. Bucket and log calls carry a fixed requestType header.
 */
package com.rensanex.devicecenter.http.service;

import com.rensanex.devicecenter.bean.BucketBean;
import com.rensanex.devicecenter.bean.DatCenterBean;
import com.rensanex.devicecenter.bean.LoginBean;
import com.rensanex.devicecenter.http.body.BaseResponseBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    //桶洗址服务器
    @GET("api/httpDns/dataCenter")
    Observable<BaseResponseBody<List<DatCenterBean>>> getDataCenter(@QueryMap Map<String, String> map);

    //桶服务器
    @GET("api/bucket/getConnectBucket")
    @Headers({"requestType:bucket"})
    Observable<BaseResponseBody<BucketBean>> getConnectBucket(@Query("tenantId") int tenantId, @Query("aAreaId") int aAreaId);

    @POST("api/bucket/login")
    Observable<BaseResponseBody<LoginBean>> login(@Body RequestBody body);

    /**
     * Sends the file as one multipart part with deviceId in the query string; the response body
     * type is left raw.
     */
    @Multipart
    @POST("iot-hub/admin/device/log/deviceLogUpload")
    @Headers({"requestType:log"})
    Observable<BaseResponseBody> uploadImage(@Query("deviceId") long deviceId, @Part MultipartBody.Part file);
}
