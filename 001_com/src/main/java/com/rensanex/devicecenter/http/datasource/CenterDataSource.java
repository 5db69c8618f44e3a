/*
 * Fetches the data-center list for an app and delivers it to a RequestCallback. It builds appUuid,
 * tenantUuid and a millisecond timestamp, and StringUtil.toEncryption turns the sorted key names
 * and values into the request map. That map is sent through ApiService.getDataCenter on the
 * data-center base URL from HttpConfig. When HttpConfig reports that the host needs a private
 * certificate, the code first downloads one, caches it in HttpConfig and only then sends the
 * request. Every download outcome (path, bytes, nothing, error) still ends by sending the same
 * request.
 */
package com.rensanex.devicecenter.http.datasource;

import android.net.Uri;
import android.text.TextUtils;

import com.rensanex.devicecenter.BaseRemoteDataSource;
import com.rensanex.devicecenter.bean.DatCenterBean;
import com.rensanex.devicecenter.bean.HostCertDownBean;
import com.rensanex.devicecenter.http.callback.RequestCallback;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.http.datasource.base.ICenterDataSource;
import com.rensanex.devicecenter.http.service.ApiService;
import com.rensanex.devicecenter.util.CertificateUtils;
import com.rensanex.devicecenter.util.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据中心服务
 */
public class CenterDataSource extends BaseRemoteDataSource implements ICenterDataSource {

    @Override
    public void getCenterData(String appId, String appSecret, RequestCallback<List<DatCenterBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUuid",appId);
        params.put("tenantUuid",appSecret);
        // Timestamp as a decimal string of epoch milliseconds, taken once, so the same value is
        // used if the request is sent after a certificate download.
        params.put("ts", System.currentTimeMillis()+"");
        String[] strings = {
            "appUuid", "tenantUuid","ts"

        };
        // Sorting fixes the key order handed to toEncryption; here "appUuid" < "tenantUuid" < "ts"
        // alphabetically, so the order stays as written.
        Arrays.sort(strings);
        Map<String,String> data = StringUtil.toEncryption(strings, params);
        // urlToUri can yield null; the null check below then skips the certificate step and sends
        // the request directly.
        Uri uri = CertificateUtils.urlToUri(HttpConfig.getBaseMainUrlDataCenter());
        if (uri != null && HttpConfig.isNeedDownCerts(uri.getHost())){
            // Asks the certificate service, at the URL from HttpConfig, for the certificate of the
            // single data-center host.
            CertificateUtils.getGvsCertAsync(HttpConfig.getCertUpdateUrl(),
                    "YOUR_APP_ID", "YOUR_APP_SECRET", System.currentTimeMillis(),
                    new String[]{CertificateUtils.urlToUri(HttpConfig.getBaseMainUrlDataCenter()).getHost()})
                    .subscribe(new Observer<HostCertDownBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(HostCertDownBean hostCertDownBean) {
                            // A ready file path is preferred: it is wrapped as a File and cached
                            // under the host before the request is sent.
                            if (!TextUtils.isEmpty(hostCertDownBean.getFilePath())){
                                File f = new File(hostCertDownBean.getFilePath());
                                HttpConfig.insertCertCache(uri.getHost(),f);
                                CenterDataSource.this.execute(getService(ApiService.class, HttpConfig.getBaseMainUrlDataCenter()).getDataCenter(data), callback);
                            }else {
                                // Without a path, non-empty raw bytes are written under
                                // CERT_FILE_PATH, using only the last path element of the reported
                                // name.
                                if (hostCertDownBean.getFileBytes().length > 0) {
                                    File f = CertificateUtils.writeCertFile(hostCertDownBean.getFileBytes(), CertificateUtils.CERT_FILE_PATH, certFileName(hostCertDownBean.getFileName()));
                                    HttpConfig.insertCertCache(uri.getHost(),f);
                                    CenterDataSource.this.execute(getService(ApiService.class, HttpConfig.getBaseMainUrlDataCenter()).getDataCenter(data), callback);
                                }else {
                                    // No path and no bytes: the request is sent with nothing
                                    // cached, so the next call will try the download again.
                                    CenterDataSource.this.execute(getService(ApiService.class, HttpConfig.getBaseMainUrlDataCenter()).getDataCenter(data), callback);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On a download failure the request is still sent and the cache is
                            // left unchanged, so the callback still gets an answer.
                            CenterDataSource.this.execute(getService(ApiService.class,HttpConfig.getBaseMainUrlDataCenter()).getDataCenter(data),callback);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            // Certificate not needed or already cached for this host: send straight away.
            execute(getService(ApiService.class, HttpConfig.getBaseMainUrlDataCenter()).getDataCenter(data), callback);

        }

    }

    /**
     * Keeps only the last element of a path, e.g. "certs/dc.pem" becomes "dc.pem"; null stays
     * null.
     */
    private static String certFileName(String name) {
        return name == null ? null : new File(name).getName();
    }
}
