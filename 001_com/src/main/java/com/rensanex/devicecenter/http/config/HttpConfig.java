/*
 * Holds process-wide, changeable base URLs for the bucket, log-upload, data-center and certificate
 * endpoints, plus an in-memory map from host to certificate file. Setters change a URL only when
 * given a non-empty value. Before a request, the data sources call isNeedDownCerts for the target
 * host. After a download they call insertCertCache, so later requests to that host skip the
 * download. Nothing is persisted: overrides and cached files last only while the class stays
 * loaded.
 */
package com.rensanex.devicecenter.http.config;

import android.text.TextUtils;

import com.rensanex.devicecenter.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 用于根据不同环境配置不同的请求地址
 */
public class HttpConfig {
    private static final String TAG = "HttpConfig";
    //http请求类型
    public final static String HTTP_REQUEST_TYPE_KEY = "requestType";
    public final static String HTTP_REQUEST_TOKEN = "token"; //token 请求
    public final static String HTTP_REQUEST_BUCKET = "bucket";//bucket 请求
    public final static String HTTP_LOG_UPLOAD = "log";//log 上传
    private static String BASE_URL_LOG_UPLOAD = "http://192.168.192.101:8201/";
    private static String BASE_SECONDARY_URL_BUCKET = "http://192.168.192.101:8001/";
    private static String BASE_MAIN_URL_BUCKET = "http://192.168.192.101:8001/";
    private static String BASE_MAIN_URL_DATA_CENTER = "https://data.vendor.example/";
    private static String CERT_URL_TEST = "http://192.168.151.231:9101";
    private static String CERT_URL_NORMAL = "https://ca.vendor.example";
    private static String CERT_URL  = "https://ca.vendor.example";
    /**
     * Public switch for the certificate step: while false, isNeedDownCerts returns false for every
     * host, whatever the cache holds.
     */
    public static boolean PRIVATE_CERT = false;
    /**
     * Keyed by the host string that callers take from Uri.getHost(), so keys have no scheme or
     * path.
     */
    private static Map<String,File> certsMap = new HashMap<>();
    public static File checkFileCache(String host){
        LogUtil.d(TAG,"checkFileCache host " + host);
        // Returns null for a host that was never inserted, which isNeedDownCerts reads as "not
        // downloaded yet".
        return certsMap.get(host);
    }
    /**
     * 缓存下来
     * ** */
    public static void insertCertCache(String host,File file) {
        LogUtil.d(TAG,"insertCertCache host " + host);
        // A second insert for the same host replaces the earlier file; the loop after it only logs
        // every cached host.
        certsMap.put(host,file);
        Iterator iterator = certsMap.keySet().iterator();
        while (iterator.hasNext()){
            LogUtil.d(TAG,"insertCertCache all host " + iterator.next());
        }
    }

    public static boolean isNeedDownCerts(String host) {
       // Example: with PRIVATE_CERT true and nothing cached for host "h", this is true; after
       // insertCertCache("h", f) it is false; with PRIVATE_CERT false it is false either way.
       return PRIVATE_CERT && (checkFileCache(host) == null);
    }
    public static void setBaseMainUrlBucket(String url){
        // TextUtils.isEmpty is true for both null and "", so neither can clear a configured URL;
        // the same guard is used in every setter below.
        if (!TextUtils.isEmpty(url)){
            BASE_MAIN_URL_BUCKET = url;
        }
    }
    public static void setBaseSecondaryUrlBucket(String url){
        if (!TextUtils.isEmpty(url)){
            BASE_SECONDARY_URL_BUCKET = url;
        }
    }
    public static void setBaseLogUploadUrl(String url){
        if (!TextUtils.isEmpty(url)){
            BASE_URL_LOG_UPLOAD = url;
        }
    }

    public static void setBaseMainUrlDataCenter(String url){
        if (!TextUtils.isEmpty(url)){
            BASE_MAIN_URL_DATA_CENTER = url;
        }
    }

    public static void setCertUpdateUrl(String url){
        if (!TextUtils.isEmpty(url)){
            CERT_URL = url;
        }
    }

    public static String getBaseSecondaryUrlBucket() {
        return BASE_SECONDARY_URL_BUCKET;
    }
    public static String getBaseMainUrlBucket(){
        return BASE_MAIN_URL_BUCKET;
    }
    public static String getBaseMainUrlDataCenter(){
        return BASE_MAIN_URL_DATA_CENTER;
    }
    public static String getBaseUrlLogUpload(){
        return BASE_URL_LOG_UPLOAD;
    }
    public static String getCertUpdateUrl(){
        return CERT_URL;
    }
}
