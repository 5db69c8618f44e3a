/*
 * Fetches per-domain certificate metadata and certificate files from a server over OkHttp, and
 * builds X.509 trust managers from certificate streams. The metadata query
 * (getGvsCertificateInfoWithHost) returns file names and encrypted MD5 values. The getGvsCertAsync
 * chains compare each entry against the local copy under CERT_FILE_PATH, and either reuse that
 * path or fetch the file bytes through downloadGvsCertFile. Both blocking requests build their
 * query with StringUtil.toEncryption over alphabetically sorted keys and send it through the
 * shared okHttpClient. init should run first, so that CERT_FILE_PATH points at the app-specific
 * Documents directory on Android 10 and later.
 */
package com.rensanex.devicecenter.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rensanex.devicecenter.bean.HostCertDownBean;
import com.rensanex.devicecenter.bean.HostCertInfoBean;
import com.rensanex.devicecenter.http.RetrofitManagement;
import com.rensanex.devicecenter.http.body.BaseResponseBody;
import com.rensanex.devicecenter.http.config.HttpConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CertificateUtils {
    /**
     * Default root under shared external storage, which init replaces. Both getGvsCertAsync chains
     * read this field when each item is processed, so a lookup that runs before init uses this
     * default.
     */
    public static String CERT_FILE_PATH = Environment.getExternalStorageDirectory() + "/gvs/cert/";
    public final static String TAG = "getCert CertificateUtils";

    /**
     * Shared client for the two blocking request methods; it has to be non-null before they run,
     * because each calls newCall on it directly.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Only updates CERT_FILE_PATH; call it once with a Context before any certificate lookup that
     * reads local files.
     */
    public static void init(Context context) {
        CERT_FILE_PATH = getExternalStorageDirectory(context) + "/gvs/cert/";
        LogUtil.d(TAG, "init: CERT_FILE_PATH " + CERT_FILE_PATH);
    }

    private static File getExternalStorageDirectory(Context context) {
        // From Android 10 (Q) the app-specific Documents folder is used; earlier versions keep the
        // shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        } else {
            return Environment.getExternalStorageDirectory();
        }
    }

    /**
     * Builds a TLS socket factory whose trust decisions go to MyTrustManager. If SSLContext lookup
     * or init throws, the stack trace is printed and null is returned, so callers have to handle a
     * null factory.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new MyTrustManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Opens every file first, then delegates to the stream overload. The finally block closes each
     * stream that was opened and skips null slots, so if the third file is missing, the first two
     * are still closed before FileNotFoundException propagates.
     */
    public static X509TrustManager trustManagerForCertificates(File... certificateFiles) throws
            GeneralSecurityException, FileNotFoundException {

        InputStream[] inputStreams = new InputStream[certificateFiles.length];
        try {
            for (int i = 0; i < certificateFiles.length; i++) {
                inputStreams[i] = new FileInputStream(certificateFiles[i]);
            }
            return trustManagerForCertificates(inputStreams);
        } finally {
            for (InputStream inputStream : inputStreams) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Parses every certificate from each stream, in stream order, into one collection; a single
     * stream may hold several certificates. An empty result raises IllegalArgumentException before
     * any key store is built.
     */
    public static X509TrustManager trustManagerForCertificates(InputStream... inputStreams) throws
            GeneralSecurityException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Collection<Certificate> certificates = new ArrayList<>();
        for (InputStream inputStream : inputStreams) {
            certificates.addAll(certificateFactory.generateCertificates(inputStream));
        }

        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trus  ted certificates");
        }
        // Put the certificates into a key store.
        char[] password = "password".toCharArray(); // Any password will work.
        KeyStore keyStore = newEmptyKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            // Aliases are positions in the collection: with three certificates the entries are
            // "0", "1" and "2", so no alias repeats even if two certificates are identical.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }

        LogUtil.d(TAG, keyStore.getType());

        // Use it to build an X509 trust manager.
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory
                .getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, password);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                .getDefaultAlgorithm());
        // The trust manager factory takes the certificate entries added above as its trust
        // anchors.
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        // The default factory is expected to return exactly one X509TrustManager; any other result
        // throws IllegalStateException rather than picking one.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays
                    .toString(trustManagers));
        }

        return (X509TrustManager) trustManagers[0];
    }

    /**
     * Returns a new key store containing no certificates.
     */
    private static KeyStore newEmptyKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = null; // By convention, 'null' creates an empty key store.
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            // An IOException is not expected when loading from no stream, so it is wrapped in an
            // AssertionError instead of being declared.
            throw new AssertionError(e);
        }
    }

    /**
     * 获取Gvs服务器域名GVS证书描述信息数组
     *
     * @param url:      请用服务地址
     * @param appUuid   appUuid
     * @param tenantUuid 租户UUID
     * @param timestamp 时间戳
     * @param domain    需要查询证书的域名数组
     * @return Gvs服务器域名对应GVS证书的详情，请求失败时返回 null
     */
    public static BaseResponseBody<List<HostCertInfoBean>> getGvsCertificateInfoWithHost(String url,String appUuid,String tenantUuid,
                                                                                        long timestamp, String... domain) throws Exception {
        StringBuilder baseUrl = new StringBuilder();
        if (url != null && url.trim().length() > 0) {
            if (url.trim().endsWith("/")) {
                baseUrl.append(url).append("iot-hub/admin/crt/getCa");
            } else {
                baseUrl.append(url).append("/iot-hub/admin/crt/getCa");
            }
        } else {
            return null;
        }

        StringBuilder domainBuilder = new StringBuilder();
        // Joins the domains with commas and no spaces: {"a.com", "b.com"} gives "a.com,b.com", and
        // no domains gives an empty string.
        for (int i = 0; i < domain.length; i++) {
            domainBuilder.append(domain[i]);
            if (i != domain.length - 1) {
                domainBuilder.append(",");
            }
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("appUuid", appUuid);
        data.put("tenantUuid", tenantUuid);
        // The timestamp is sent as its decimal string, for example 1700000000000L becomes
        // "1700000000000".
        data.put("ts", timestamp + "");
        data.put("domains", domainBuilder.toString());
        // 按字符串顺序进行升序排列
        String[] keys = new String[]{"appUuid", "tenantUuid", "ts", "domains"};
        // After sorting, the order is appUuid, domains, tenantUuid, ts. StringUtil.toEncryption
        // receives this order together with the value map, and each entry of the map it returns
        // becomes one query parameter.
        Arrays.sort(keys);
        HashMap<String, String> encryption = StringUtil.toEncryption(keys, data);
        HttpUrl parse = HttpUrl.parse(baseUrl.toString());
        // HttpUrl.parse yields null for a string it cannot read as an http or https URL, such as
        // one without a scheme; that case also returns null.
        if (parse == null) {
            return null;
        }
        HttpUrl.Builder httpBuilder = parse.newBuilder();
        for (String key : encryption.keySet()) {
            String s = encryption.get(key);
            httpBuilder.addQueryParameter(key, s);
        }
        HttpUrl httpUrl = httpBuilder.build();

        Request request = new Request.Builder().url(httpUrl).build();

        LogUtil.d("GetGvsCertInfo", "Request:" + request.toString());
        // execute() blocks the calling thread, so this method has to run off the Android main
        // thread; getGvsCertAsync arranges that by subscribing the async wrapper on
        // Schedulers.io().
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            // A non-success status throws inside the try, so it lands in the same catch as network
            // and parsing errors: every failure after the request is built is printed and ends in
            // a null return.
            if (response.isSuccessful()) {
                String bodyStr = null;
                if (response.body() != null) {
                    // The body bytes are decoded with the platform default charset before Gson
                    // parses them. A missing body leaves bodyStr null, and Gson then returns null.
                    bodyStr = new String(response.body().bytes());
                }
                BaseResponseBody<List<HostCertInfoBean>> baseResponseBody =
                        gson.fromJson(bodyStr, new TypeToken<BaseResponseBody<List<HostCertInfoBean>>>() {
                        }.getType());
                if (baseResponseBody != null) {
                    LogUtil.d("GetGvsCertInfo", "Response:" + baseResponseBody.toString());
                }
                return baseResponseBody;
            } else {
                throw new Exception("请求失败:" + response.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static class MyTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            LogUtil.d(TAG, "checkClientTrusted:" + authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            LogUtil.d(TAG, "checkServerTrusted:" + authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }
    }

    private static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * Single Gson instance with default settings, used to parse the metadata response.
     */
    private static Gson gson = new GsonBuilder().create();

    /**
     * Runs the blocking query when subscribed, on whatever scheduler the subscriber chooses. A
     * non-null body is emitted once. A null result, which covers every failure the blocking method
     * catches, becomes onError with a generic message, so the original cause appears only in the
     * printed stack trace.
     */
    public static Observable<BaseResponseBody<List<HostCertInfoBean>>> getGvsCertificateInfoWithHostAsync(
            String url,String appUuid,String tenantUuid,long timestamp, String... domain) {
        return Observable.create(new ObservableOnSubscribe<BaseResponseBody<List<HostCertInfoBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponseBody<List<HostCertInfoBean>>>
                                          emitter) throws Exception {
                try {
                    BaseResponseBody<List<HostCertInfoBean>> infoBeanBaseResponseBody =
                            getGvsCertificateInfoWithHost(url,appUuid,tenantUuid, timestamp, domain);
                    if (infoBeanBaseResponseBody != null) {
                        emitter.onNext(infoBeanBaseResponseBody);
                    } else {
                        emitter.onError(new Exception("查询证书数据为空"));
                    }
                } catch (Throwable throwable) {
                    emitter.onError(throwable);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Uses the same URL and query-building steps as the metadata query, with filename as the last
     * path segment and no domains key, so the three sorted keys are appUuid, tenantUuid and ts. A
     * blank or unparsable url returns null; every other failure is rethrown to the caller.
     */
    public static HostCertDownBean downloadGvsCertFile(String url,String appUuid,String tenantUuid,long timestamp,
                                                       String filename) throws Exception {

        StringBuilder baseUrl = new StringBuilder();
        if (url != null && url.trim().length() > 0) {
            if (url.trim().endsWith("/")) {
                baseUrl.append(url).append("iot-hub/admin/crt/download/").append(filename);
            } else {
                baseUrl.append(url).append("/iot-hub/admin/crt/download/").append(filename);
            }
        } else {
            return null;
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("appUuid", appUuid);
        data.put("tenantUuid", tenantUuid);
        data.put("ts", timestamp + "");
        // 按字符串顺序进行升序排列
        String[] keys = new String[]{"appUuid", "tenantUuid", "ts"};
        Arrays.sort(keys);
        HashMap<String, String> encryption = StringUtil.toEncryption(keys, data);
        HttpUrl parse = HttpUrl.parse(baseUrl.toString());
        if (parse == null) {
            return null;
        }
        HttpUrl.Builder httpBuilder = parse.newBuilder();
        for (String key : encryption.keySet()) {
            httpBuilder.addQueryParameter(key, encryption.get(key));
        }
        HttpUrl httpUrl = httpBuilder.build();
        Request request = new Request.Builder().url(httpUrl).build();
        LogUtil.d("downloadGvsCertFile", "Request:" + request.toString());

        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            // The body is read before the status check so that an error response can still be
            // logged below; an absent body leaves an empty array.
            byte[] buffer = new byte[]{};
            if (response.body() != null) {
                buffer = response.body().bytes();
            }
            if (response.isSuccessful()) {
                //下载文件
                LogUtil.d("downloadGvsCertFile", Arrays.toString(buffer));
                // The bean holds the bytes in memory only; writeCertFile is the helper that puts
                // bytes on disk.
                return new HostCertDownBean(filename, buffer);
            } else {
                String contentType = response.headers().get("Content-Type");
                if (contentType != null) {
                    if (contentType.contains("application/json")) {
                        // The charset is whatever follows the last '=' in the part that contains
                        // "charset": "application/json; charset=UTF-8" splits into two parts and
                        // yields "UTF-8".
                        String[] contents = contentType.split(";");
                        String charset = "";
                        for (int i = 0; i < contents.length; i++) {
                            if (contents[i].contains("charset")) {
                                charset = contents[i].substring(contents[i].lastIndexOf("=") + 1, contents[i].length());
                            }
                        }

                        LogUtil.d("downloadGvsCertFile", new String(buffer, charset));
                    }
                }
                // Whether or not the error body was logged, a non-success status ends in an
                // exception, which the catch below prints and rethrows.
                throw new Exception("请求失败:" + response.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Emits one bean with only the file path set, then completes. No file access happens here; the
     * caller has already matched the MD5 values before choosing this branch.
     */
    public static Observable<HostCertDownBean> gvsCertFileExist(String path) {
        return Observable.create(new ObservableOnSubscribe<HostCertDownBean>() {
            @Override
            public void subscribe(ObservableEmitter<HostCertDownBean> emitter) throws Exception {
                HostCertDownBean hostCertDownBean = new HostCertDownBean();
                hostCertDownBean.setFilePath(path);
                emitter.onNext(hostCertDownBean);
                emitter.onComplete();
            }
        });
    }

    /**
     * Calls downloadGvsCertFile at subscription time. Exceptions it throws leave subscribe, and
     * Observable.create delivers them as onError. A null result, from a blank or unparsable url,
     * becomes onError with a generic message.
     */
    public static Observable<HostCertDownBean> downloadGvsCertFileAsync(final String url,final String appUuid,final String tenantUuid,
            final long timestamp, final String filename) {
        return Observable.create(
                new ObservableOnSubscribe<HostCertDownBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<HostCertDownBean> emitter) throws Exception {
                        HostCertDownBean hostCertDownBean = downloadGvsCertFile(url,appUuid,tenantUuid, timestamp,
                                filename);
                        LogUtil.d(TAG, "getGvsCertAsync downloadGvsCertFileAsync finish ...");
                        if (hostCertDownBean != null) {
                            LogUtil.d(TAG, "getGvsCertAsync downloadGvsCertFileAsync path " + hostCertDownBean.getFilePath());
                            emitter.onNext(hostCertDownBean);
                        } else {
                            emitter.onError(new Exception("数据为空"));
                        }
                        emitter.onComplete();
                    }
                }
        );
    }

    /**
     * 获取GVS证书文件
     *
     * @param domain 需要查询证书的域名数组
     * @return 下载的证书列表
     */
    public static List<HostCertDownBean> getGvsCert(String url,String appUuid,String tenantUuid,long timestamp,String... domain) {
        // Blocking, sequential flow: one metadata query, then one download per returned file name,
        // in the server's order. Any exception stops the loop and returns the beans collected so
        // far, so the list can be partial. An empty list means nothing was downloaded.
        List<HostCertDownBean> hostCertDownBeans = new ArrayList<>();
        try {
            BaseResponseBody<List<HostCertInfoBean>> baseResponseBody =
                    getGvsCertificateInfoWithHost(url,appUuid,tenantUuid, timestamp, domain);
            if (baseResponseBody.isSuccess() && baseResponseBody.getData().size() > 0) {
                for (HostCertInfoBean info : baseResponseBody.getData()) {
                    HostCertDownBean hostCertDownBean = downloadGvsCertFile(url,appUuid,tenantUuid, timestamp, info
                            .getFilename());
                    hostCertDownBeans.add(hostCertDownBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostCertDownBeans;
    }

    /**
     * 获取GVS证书文件
     *
     * @param domain 需要查询证书的域名数组
     * @return 下载的证书列表
     */
    public static List<HostCertDownBean> getGvsCert(String... domain) {
        // Same flow, using the configured update URL and fixed ids. Each request takes a fresh
        // System.currentTimeMillis(), so the metadata query and every download carry their own
        // timestamps. A null response is checked here and gives an empty list.
        List<HostCertDownBean> hostCertDownBeans = new ArrayList<>();
        try {
            BaseResponseBody<List<HostCertInfoBean>> baseResponseBody =
                    getGvsCertificateInfoWithHost(HttpConfig.getCertUpdateUrl(),
                    							 "APP_UUID_PLACEHOLDER",
						                         "TENANT_UUID_PLACEHOLDER",
						                         System.currentTimeMillis(), domain);
            if (baseResponseBody != null) {
                if (baseResponseBody.isSuccess() && baseResponseBody.getData().size() > 0) {
                    for (HostCertInfoBean info : baseResponseBody.getData()) {
                        HostCertDownBean hostCertDownBean = downloadGvsCertFile(HttpConfig.getCertUpdateUrl(),
								                                                "APP_UUID_PLACEHOLDER",
								                                                "TENANT_UUID_PLACEHOLDER",
                                                                                System.currentTimeMillis(), info.getFilename());
                        hostCertDownBeans.add(hostCertDownBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostCertDownBeans;
    }

    public static Observable<HostCertDownBean> getGvsCertAsync(String... domain) {
        // Asynchronous flow with MD5-based reuse. The query is subscribed on Schedulers.io(). The
        // first flatMap turns a successful, non-empty list into one item per certificate. The
        // second flatMap either reuses the local file or downloads it, and results are delivered
        // on Schedulers.io().
        return getGvsCertificateInfoWithHostAsync(HttpConfig.getCertUpdateUrl(),
												"APP_UUID_PLACEHOLDER",
												"TENANT_UUID_PLACEHOLDER",
												System.currentTimeMillis(), domain)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseBody<List<HostCertInfoBean>>, ObservableSource<HostCertInfoBean>>() {
                    @Override
                    public ObservableSource<HostCertInfoBean> apply(BaseResponseBody<List<HostCertInfoBean>> listBaseResponseBody) throws Exception {
                        if (listBaseResponseBody.isSuccess() && listBaseResponseBody.getData().size() > 0) {
                            return Observable.fromIterable(listBaseResponseBody.getData());
                        }
                        // An unsuccessful or empty response ends the whole stream with an error
                        // instead of completing with no items.
                        return Observable.error(new Throwable("查询证书信息失败:\n" + listBaseResponseBody.toString()));
                    }
                })
                .flatMap(new Function<HostCertInfoBean, ObservableSource<HostCertDownBean>>() {
                    @Override
                    public ObservableSource<HostCertDownBean> apply(HostCertInfoBean hostCertInfoBean) throws
                            Exception {
                        final String filename = hostCertInfoBean.getFilename();
                        // The local path is CERT_FILE_PATH plus the server file name. With root R
                        // and file "a.crt", after init it is "R/gvs/cert/a.crt".
                        final String localPath = CERT_FILE_PATH + filename;
                        boolean verifyResult = verifyMD5Result(hostCertInfoBean, localPath);
                        // 更新证书列表，根据本地证书与服务器证书对比md5，如果相同，就使用本地证书，如果不同，就请求更新本地证书
                        if (verifyResult) {
                            // A match reuses the file already at localPath without any network
                            // request.
                            return gvsCertFileExist(localPath);
                        } else {
                            // A mismatch or a missing hash downloads the file again. Nothing in
                            // this chain writes the bytes to localPath, so later comparisons match
                            // only after something else stores the file there.
                            return downloadGvsCertFileAsync(HttpConfig.getCertUpdateUrl(),
							                                "APP_UUID_PLACEHOLDER",
							                                "TENANT_UUID_PLACEHOLDER",
                                                            System.currentTimeMillis(), filename);
                        }
                    }
                })
                .observeOn(Schedulers.io());
    }

    /**
     * Decrypts the server's hash with RSALongUtil and hashes the local file with ApkVerifyUtil,
     * then compares them ignoring letter case, so "ab12" and "AB12" count as equal. If either
     * value is null the result is false, which sends the caller down the download branch.
     */
    private static boolean verifyMD5Result(HostCertInfoBean hostCertInfoBean, String localPath) {
        boolean verifyResult = false;
        String remoteMd5 = RSALongUtil.getDecryptResult(hostCertInfoBean.getMd5());
        String localMD5 = ApkVerifyUtil.calculateMD5(localPath);
        if (localMD5 != null && remoteMd5 != null) {

            remoteMd5 = remoteMd5.toUpperCase();
            localMD5 = localMD5.toUpperCase();
            verifyResult = remoteMd5.equals(localMD5);
            LogUtil.d(TAG, "getGvsCertificateInfoWithHostAsync remoteMD5 " + remoteMd5 + " localMD5 " +
                    localMD5 + " verifyResult " + verifyResult);
        }
        return verifyResult;
    }

    /**
     * Same chain as the overload above, but with a caller-supplied url and ids. One timestamp is
     * shared by the metadata query and every download it triggers, and each requested domain is
     * logged.
     */
    public static Observable<HostCertDownBean> getGvsCertAsync(String url,String appUuid,String tenantUuid,
            long timestamp, String... domain) {
        LogUtil.d(TAG, "getGvsCertAsync start... ");

        for (String domain_ : domain) {
            LogUtil.d(TAG, "getGvsCertAsync start... " + "domain " + domain_);
        }
        return getGvsCertificateInfoWithHostAsync(url,appUuid,tenantUuid, timestamp, domain)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseBody<List<HostCertInfoBean>>, ObservableSource<HostCertInfoBean>>() {
                    @Override
                    public ObservableSource<HostCertInfoBean> apply(BaseResponseBody<List<HostCertInfoBean>> listBaseResponseBody) throws Exception {
                        if (listBaseResponseBody.isSuccess() && listBaseResponseBody.getData().size() > 0) {
                            return Observable.fromIterable(listBaseResponseBody.getData());
                        }
                        return Observable.error(new Throwable("查询证书信息失败:\n" + listBaseResponseBody.toString()));
                    }
                })
                .flatMap(new Function<HostCertInfoBean, ObservableSource<HostCertDownBean>>() {
                    @Override
                    public ObservableSource<HostCertDownBean> apply(HostCertInfoBean hostCertInfoBean) throws
                            Exception {
                        final String filename = hostCertInfoBean.getFilename();
                        final String localPath = CERT_FILE_PATH + filename;
                        boolean verifyResult = verifyMD5Result(hostCertInfoBean, localPath);
                        LogUtil.d(TAG, "getGvsCertAsync verifyMD5Result " + verifyResult);
                        // 更新证书列表，根据本地证书与服务器证书对比md5，如果相同，就使用本地证书，如果不同，就请求更新本地证书
                        if (verifyResult) {
                            LogUtil.d(TAG, "getGvsCertAsync gvsCertFileExist localPath " + localPath);
                            return gvsCertFileExist(localPath);
                        } else {
                            LogUtil.d(TAG, "getGvsCertAsync downloadGvsCertFileAsync start...");
                            return downloadGvsCertFileAsync(url,appUuid,tenantUuid, timestamp, filename);
                        }
                    }
                })
                .observeOn(Schedulers.io());
    }

    public static void testCert() {
        // Delegates to RetrofitManagement.refreshCertificate; nothing is returned or checked here.
        RetrofitManagement.getInstance().refreshCertificate();
    }

    /**
     * Joins filePath and fileName by plain concatenation, so filePath needs a trailing separator:
     * "/x/cert/" + "a.crt" gives "/x/cert/a.crt", while "/x/cert" would give "/x/certa.crt".
     * Missing directories are created first, and an existing file is overwritten.
     */
    public static File writeCertFile(byte[] file, String filePath, String fileName) {
        OutputStream out = null;
        BufferedOutputStream bos = null;
        File certFile = null;
        try {
            File dirFile = new File(filePath);
            if (!dirFile.exists()) { //如果不存在  就mkdirs()创建此文件夹
                dirFile.mkdirs();
            }

            certFile = new File(filePath + fileName);
            out = new FileOutputStream(certFile);
            bos = new BufferedOutputStream(out);
            bos.write(file);
            return certFile;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes its buffer, which is what puts the bytes into
            // the file; out is closed afterwards in its own try.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception. If certFile was already assigned, that same File is
        // returned, so a non-null result alone does not show that the bytes were written.
        return certFile;
    }

    public static Uri urlToUri(String downUrl) {
        try {
            // Uri.parse exceptions are printed and turned into a null return instead of
            // propagating.
            return Uri.parse(downUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
