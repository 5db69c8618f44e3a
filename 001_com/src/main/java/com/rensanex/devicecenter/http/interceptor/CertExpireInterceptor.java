/*
 * OkHttp interceptor that recovers from a TLS handshake failure. It fetches certificates for the
 * request's host and saves them both to files and to HttpConfig's cache. It then notifies a
 * refresh callback and sends the request once more. Any other exception is rethrown unchanged.
 */
package com.rensanex.devicecenter.http.interceptor;

import com.rensanex.devicecenter.bean.HostCertDownBean;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.util.CertificateUtils;
import com.rensanex.devicecenter.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CertExpireInterceptor implements Interceptor {

    public final static String TAG = "getCert CertExpireInterceptor";

    private String baseUrl;
    CertRefreshCallback certRefreshCallback;

    public CertExpireInterceptor(CertRefreshCallback certRefreshCallback, String baseUrl) {
        this.certRefreshCallback = certRefreshCallback;
        this.baseUrl = baseUrl;
    }

    public interface CertRefreshCallback {
        void refresh(String baseUrl, String hostName, File file);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return startCall(chain);
        } catch (Exception e) {
            
            //从异常中分析得出是否是证书过期
            if (e instanceof SSLHandshakeException) {
                // Each returned certificate bean is written under CERT_FILE_PATH, cached by host
                // name, and reported to the callback with the base URL given to the constructor.
                String hostName = chain.request().url().host();
                List<HostCertDownBean> beans = CertificateUtils.getGvsCert(hostName);
                for (HostCertDownBean httpsDownBean : beans) {
                    File certFile = CertificateUtils.writeCertFile(httpsDownBean.getFileBytes(),
                            CertificateUtils.CERT_FILE_PATH, httpsDownBean.getFileName());
                    //保存在本地
                    LogUtil.d(TAG, "CertExpireInterceptor insertCertCache...");
                    HttpConfig.insertCertCache(hostName, certFile);
                    
                    //回调刷新证书
                    if (certRefreshCallback != null)
                        certRefreshCallback.refresh(baseUrl, hostName, certFile);
                }
                // The retry runs even when no certificate was fetched. It sits outside the try, so
                // a second handshake failure propagates to the caller.
                Request newRequest = chain.request().newBuilder().build();
                return chain.proceed(newRequest);
            } else {
                throw e;
            }
        }
    }

    private Response startCall(Chain chain) throws IOException, SSLHandshakeException {
        return chain.proceed(chain.request());
    }

}
