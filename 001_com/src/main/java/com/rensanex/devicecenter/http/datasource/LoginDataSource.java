/*
 * Logs a device in by posting tenantId, deviceId and password as a JSON body through
 * ApiService.login. It uses the main bucket service when ConfigCache.MAIN_BUCKET_AVAILABLE is
 * true, otherwise the secondary one. Each branch first checks HttpConfig for the chosen bucket
 * host. If a private certificate is needed and none is cached, it downloads one, stores the file
 * in HttpConfig's host cache, then sends the login. Failed or empty downloads still send the
 * login, so the callback is reached either way. The main branch calls getGvsCertAsync with the
 * certificate URL, credentials, timestamp and host list; the secondary branch uses the overload
 * that takes only the host.
 */
package com.rensanex.devicecenter.http.datasource;

import android.net.Uri;
import android.text.TextUtils;

import com.rensanex.devicecenter.BaseRemoteDataSource;
import com.rensanex.devicecenter.bean.HostCertDownBean;
import com.rensanex.devicecenter.bean.LoginBean;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.http.callback.RequestCallback;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.http.datasource.base.ILoginDataSource;
import com.rensanex.devicecenter.http.service.ApiService;
import com.rensanex.devicecenter.util.CertificateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登入服务
 */
public class LoginDataSource extends BaseRemoteDataSource implements ILoginDataSource {

    @Override
    public void login(int tenantId, long deviceId, String password, RequestCallback<LoginBean> callback) {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = null;
        try {
            // Only fixed, non-null keys are used, so these puts are expected to succeed; if one
            // threw, the body would hold only the fields added before it.
            jsonObject.put("tenantId", tenantId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is serialised once here and reused for whichever bucket is finally called,
        // including the delayed call after a download.
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // requestBody is assigned twice, so it is not effectively final and cannot be captured by
        // the anonymous observers; this final copy is what they send.
        final RequestBody finalRequestBody = requestBody;
        if (ConfigCache.MAIN_BUCKET_AVAILABLE) {
            // The host checked and cached is the main bucket's, matching the service used for the
            // login below.
            Uri uri = CertificateUtils.urlToUri(HttpConfig.getBaseMainUrlBucket());
            if (uri != null && HttpConfig.isNeedDownCerts(uri.getHost())) {
                // Requests the certificate for just the main bucket host, passing the certificate
                // URL from HttpConfig and the current time.
                CertificateUtils.getGvsCertAsync(HttpConfig.getCertUpdateUrl(),
                        "YOUR_APP_ID", "YOUR_APP_SECRET",
                        System.currentTimeMillis(), new String[]{uri.getHost()})
                        .subscribe(new Observer<HostCertDownBean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(HostCertDownBean hostCertDownBean) {
                                // A returned file path is cached as-is before logging in; later
                                // logins to this host then skip the download.
                                if (!TextUtils.isEmpty(hostCertDownBean.getFilePath())){
                                    File f = new File(hostCertDownBean.getFilePath());
                                    HttpConfig.insertCertCache(uri.getHost(),f);
                                    LoginDataSource.this.execute(getMainBucketService(ApiService.class).login(finalRequestBody), callback);
                                }else {
                                    // With no path, non-empty bytes are written under
                                    // CERT_FILE_PATH and that new file is cached for the host.
                                    if (hostCertDownBean.getFileBytes().length > 0) {
                                        File f = CertificateUtils.writeCertFile(hostCertDownBean.getFileBytes(), CertificateUtils.CERT_FILE_PATH, certFileName(hostCertDownBean.getFileName()));
                                        HttpConfig.insertCertCache(uri.getHost(),f);
                                        LoginDataSource.this.execute(getMainBucketService(ApiService.class).login(finalRequestBody), callback);
                                    }else {
                                        // Neither path nor bytes: log in without caching, so the
                                        // next login repeats the download.
                                        LoginDataSource.this.execute(getMainBucketService(ApiService.class).login(finalRequestBody), callback);
                                    }
                                }
                            }



                            @Override
                            public void onError(Throwable throwable) {
                                // A failed download still lets the login go out, leaving the cache
                                // unchanged.
                                LoginDataSource.this.execute(getMainBucketService(ApiService.class).login(finalRequestBody), callback);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } else {
                // No download needed: requestBody and finalRequestBody refer to the same body
                // here.
                execute(getMainBucketService(ApiService.class).login(requestBody), callback);
            }
        } else {
            // Fallback branch: the host of the secondary bucket URL drives both the certificate
            // check and the cache key.
            Uri uri = CertificateUtils.urlToUri(HttpConfig.getBaseSecondaryUrlBucket());
            if (uri != null && HttpConfig.isNeedDownCerts(uri.getHost())) {
                // This overload takes only the host, unlike the main branch, which also passes the
                // certificate URL, credentials and timestamp.
                CertificateUtils.getGvsCertAsync(uri.getHost()).subscribe(new Observer<HostCertDownBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HostCertDownBean hostCertDownBean) {
                        if (!TextUtils.isEmpty(hostCertDownBean.getFilePath())){
                            File f = new File(hostCertDownBean.getFilePath());
                            HttpConfig.insertCertCache(uri.getHost(),f);
                            // Same order as the main branch: cache the file first, then send the
                            // login to the secondary bucket.
                            LoginDataSource.this.execute(getSecondaryBucketService(ApiService.class).login(finalRequestBody), callback);
                        }else {
                            if (hostCertDownBean.getFileBytes().length > 0) {
                                File f = CertificateUtils.writeCertFile(hostCertDownBean.getFileBytes(), CertificateUtils.CERT_FILE_PATH, certFileName(hostCertDownBean.getFileName()));
                                HttpConfig.insertCertCache(uri.getHost(),f);
                                LoginDataSource.this.execute(getSecondaryBucketService(ApiService.class).login(finalRequestBody), callback);
                            }else {
                                // No certificate data came back, so the login is sent without
                                // caching anything.
                                LoginDataSource.this.execute(getSecondaryBucketService(ApiService.class).login(finalRequestBody), callback);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the secondary login is still attempted, so the callback is not
                        // left waiting.
                        LoginDataSource.this.execute(getSecondaryBucketService(ApiService.class).login(finalRequestBody), callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // Direct secondary login when no certificate is needed or one is already cached.
                execute(getSecondaryBucketService(ApiService.class).login(requestBody), callback);
            }
        }
    }

    /**
     * Reduces a reported name to its final path element, e.g. "a/b/c.crt" to "c.crt"; null passes
     * through as null.
     */
    private static String certFileName(String name) {
        return name == null ? null : new File(name).getName();
    }


}
