/*
 * Sends the device activation form with OkHttp, parses the JSON reply with Gson, and passes it to
 * an IActiveRequestCallBack. The overall status goes first; only when it is 200 does one call
 * follow for each section, in the order activate, cloud intercom, IoT sign-up, device config and
 * profile. Profile files are downloaded to disk with progress reported to a DownloadListener, and
 * a file name that would resolve outside its folder is refused. Both the request and getService
 * take their server from getBaseUrl. Every callback runs on an OkHttp background thread, not on
 * the caller's thread.
 */
package com.rensanex.general.active.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.rensanex.general.active.ActiveBusiness;
import com.rensanex.general.toolutil.SharedPreferencesTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {
    /**
     * Paths are appended straight onto the base, so these defaults and any stored override must
     * end with a slash; Retrofit also rejects a base URL without one.
     */
    private static final String BASE_PRODUCT_RL = "https://pms.device-cloud.example/";//正式服务器
    private static final String TEST_BASE_PRODUCT_RL = "http://pms.device-test.example/";//测试服务器
    private final static String TAG = "HttpHelper";

    /**
     * Returns at once; the reply is handled later on OkHttp's thread, and the caller learns the
     * outcome only through callback.
     */
    public static void active(String activeCode, String deviceInfo, String mac, boolean isTest, String productId, final IActiveRequestCallBack callback) {
        // Only whether the code is null is logged, never its value.
        Log.i(TAG, "发起请求 ...code:" + (activeCode == null ? "null" : "***"));
        Log.i(TAG, "发起请求 ...deviceInfo:" +deviceInfo);
        Log.i(TAG, "发起请求 ...mac:" +mac);
        Log.i(TAG, "发起请求 ...isTestServer:" +isTest);
        Log.i(TAG, "发起请求 ...productId:" +productId);

        // A new client is built for each request, so no connection pool or settings carry over
        // between calls.
        OkHttpClient client = new OkHttpClient();
        FormBody requestBodyPost = new FormBody.Builder().add("code", activeCode).
                add("deviceInfo", deviceInfo).
                add("mac", mac).
                add("version", "2.2.7").
                add("productId", productId).
                build();

        String baseUrl = getBaseUrl(isTest);
        Request request = new Request.Builder().addHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8").
                url(baseUrl + "produce-management/api/device/code/use").post(requestBodyPost).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Response response = new Response();
                response.setStatusCode(100);
                response.setResponseBody("网络异常");
                callback.onResponse(response);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // With no body, handling stops here before any callback is made.
                if (response.body() == null) {
                    return;
                }
                // string() reads the whole body into memory and closes it.
                String responseString = response.body().string();
                Log.d(TAG, "onResponse responseString length: " + responseString.length());

                //返回的Json结果，解析，激活结果
                Gson gson = new Gson();
                ActiveResultBean orderResult = null;
                // Malformed JSON is caught here, and Gson returns null for an empty reply; either
                // way the reply is reported below as status 100, the same as a network failure.
                try {
                    orderResult = gson.fromJson(responseString, ActiveResultBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (orderResult == null) {
                    Response errorResponse = new Response();
                    errorResponse.setStatusCode(100);
                    errorResponse.setResponseBody("网络异常");
                    callback.onResponse(errorResponse);
                    return;
                }

                Response activeResponse = new Response();
                int statusCode = orderResult.getStatusCode();
                activeResponse.setStatusCode(statusCode);
                // The message text is looked up from the status code, and onResponse fires for
                // every parsed reply before any section is handled.
                activeResponse.setResponseBody(ResultCode.getMessage(statusCode));
                callback.onResponse(activeResponse);
                Log.d(TAG, "onResponse: " + orderResult.toString());
                //200的时候才有其他Bean
                if (statusCode == 200) {
                    //激活注册
                    ActivateBean activate = orderResult.getResult().getActivate();
                    // Every section is reported the same way: status and message come from its own
                    // responseCode, its result is turned back into JSON as the body, and the
                    // callback gets a null response when the section is absent.
                    if (activate != null) {
                        Response activeResponse1 = new Response();
                        activeResponse1.setMessage(ResultCode.getMessage(activate.getResponseCode()));
                        activeResponse1.setStatusCode(activate.getResponseCode());
                        ActivateResultBean result = activate.getResult();
                        if (result != null) {
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(result);
                            activeResponse1.setResponseBody(json);
                        }
                        callback.onActiveResponse(activeResponse1);
                    } else {
                        callback.onActiveResponse(null);
                    }
                    //外呼注册
                    CloudIntercomBean cloudIntercom = orderResult.getResult().getCloudIntercom();
                    if (cloudIntercom != null) {
                        Response cloudResponse = new Response();
                        cloudResponse.setMessage(ResultCode.getMessage(cloudIntercom.getResponseCode()));
                        cloudResponse.setStatusCode(cloudIntercom.getResponseCode());
                        String result = cloudIntercom.getResult();
                        if (result != null) {
                            Gson gson1 = new Gson();
                            // The cloud intercom result is a String, so toJson wraps it as a JSON
                            // string literal: a result of abc becomes a body of "abc" with the
                            // quotes included.
                            String json = gson1.toJson(result);
                            cloudResponse.setResponseBody(json);
                        }
                        callback.onCloudResponse(cloudResponse);
                    } else {
                        callback.onCloudResponse(null);
                    }
                    //IOT注册
                    SignUpBean signUp = orderResult.getResult().getSignUp();
                    if (signUp != null) {
                        Response iotResponse = new Response();
                        iotResponse.setMessage(ResultCode.getMessage(signUp.getResponseCode()));
                        iotResponse.setStatusCode(signUp.getResponseCode());
                        SignUpResultBean result = signUp.getResult();
                        if (result != null) {
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(result);
                            iotResponse.setResponseBody(json);
                        }
                        callback.onIotResponse(iotResponse);
                    } else {
                        callback.onIotResponse(null);
                    }

                    //设备的配置文件，设备发布时是如何配置的
                    DeviceConfigBean deviceConfig = orderResult.getResult().getDeviceConfig();
                    if (deviceConfig != null) {
                        Response deviceConfigResponse = new Response();
                        deviceConfigResponse.setMessage(ResultCode.getMessage(deviceConfig.getResponseCode()));
                        deviceConfigResponse.setStatusCode(deviceConfig.getResponseCode());
                        List<DeviceConfigBean.ResultBean> result = deviceConfig.getResult();
                        // The config list goes to the callback as an object, so this response
                        // carries no body.
                        callback.onDeviceConfigResponse(deviceConfigResponse, result);
                    } else {
                        callback.onDeviceConfigResponse(null, null);
                    }

                    //人脸Profile文件
                    ProfileResultBean profile = orderResult.getResult().getProfile();
                    // Starts as CONTEMPT and stays so unless the first profile entry says
                    // otherwise.
                    ActiveBusiness.FaceRecognitionType type = ActiveBusiness.FaceRecognitionType.CONTEMPT;
                    if (profile != null) {
                        Response profileResponse = new Response();
                        profileResponse.setMessage(ResultCode.getMessage(profile.getResponseCode()));
                        profileResponse.setStatusCode(profile.getResponseCode());
                        List<ProfileBean> result = profile.getResult();
                        if (result != null) {
                            Gson gson1 = new Gson();
                            String json = gson1.toJson(result);
                            profileResponse.setResponseBody(json);

                            if (!result.isEmpty()) {
                                // Only the first entry decides the type: profileId 8 gives
                                // SENSE_TIME, while 152, 153 and every other id keep CONTEMPT. An
                                // empty list also keeps CONTEMPT.
                                int profileId = result.get(0).getProfileId();
                                if (profileId == 152 || profileId == 153) {
                                    type = ActiveBusiness.FaceRecognitionType.CONTEMPT;
                                } else if (profileId == 8) {
                                    type = ActiveBusiness.FaceRecognitionType.SENSE_TIME;//商汤
                                }
                            }
                        }
                        callback.onProfileResponse(profileResponse, type);
                    } else {
                        // Without a profile section, the faceAuthorize section is tried and
                        // reported as DEEP_CAM; with neither section present, onProfileResponse
                        // gets null and null.
                        FaceAuthorizeBean faceAuthorizeBean = orderResult.getResult().getFaceAuthorizeBean();
                        if (faceAuthorizeBean!=null){
                            Response deepResponse = new Response();
                            deepResponse.setMessage(ResultCode.getMessage(faceAuthorizeBean.getResponseCode()));
                            deepResponse.setStatusCode(faceAuthorizeBean.getResponseCode());
                            FaceAuthorizeBean.ResultBean result = faceAuthorizeBean.getResult();
                            if (result!=null){
                                Gson gson1 = new Gson();
                                String json = gson1.toJson(result);
                                deepResponse.setResponseBody(json);
                            }
                            callback.onProfileResponse(deepResponse,ActiveBusiness.FaceRecognitionType.DEEP_CAM);
                        }else {
                            callback.onProfileResponse(null, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * The activation server comes from the ACTIVE_SERVER_URL (or, for the test server,
     * ACTIVE_TEST_SERVER_URL) setting, and is the built-in host while that is unset.
     */
    private static String getBaseUrl(boolean isTest) {
        return isTest ? SharedPreferencesTool.getString("ACTIVE_TEST_SERVER_URL", TEST_BASE_PRODUCT_RL)
                : SharedPreferencesTool.getString("ACTIVE_SERVER_URL", BASE_PRODUCT_RL);
    }

    /**
     * Builds a fresh Retrofit service on each call, with Gson for bodies and RxJava 2 Observables
     * for results.
     */
    private static InterService getService(boolean isTest) {
        String baseUrl = getBaseUrl(isTest);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(InterService.class);
    }


    /**
     * The class lock is held only while the request is queued. The download itself runs later on
     * OkHttp's thread, so downloads started one after another can still overlap. The file lands at
     * filePath followed directly by profileId, then fileName. The listener, which may be null,
     * hears start, then progress, then either finish or fail.
     */
    public synchronized static void downloadProfileFile(final String url, boolean isTest, final int profileId, final String filePath, final String fileName, final DownloadListener downloadListener) {
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.d(TAG, "downloadFile fail!");
                if (downloadListener != null) {
                    downloadListener.onFail(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                // Any non-2xx reply closes the response and reports its HTTP reason phrase as the
                // failure text.
                if (!response.isSuccessful()) {
                    Log.d(TAG, "downloadFile fail! code: " + response.code());
                    response.close();
                    if (downloadListener != null) {
                        downloadListener.onFail(response.message());
                    }
                    return;
                }
                // No separator is added between the two parts: a filePath of dir/ with profileId
                // 152 gives dir/152.
                String finalPath = filePath + profileId;
                Log.d(TAG, "start downloadFile..." + finalPath);
                if (downloadListener != null) {
                    downloadListener.onStartDownload();
                }
                // A failed write is reported with an empty failure text.
                boolean writtenToDisk = writeFileToSDCard(response.body(), finalPath, fileName, downloadListener);
                if (writtenToDisk) {
                    Log.d(TAG, "downloadFile success!");
                    if (downloadListener != null) {
                        downloadListener.onFinishDownload();
                    }
                } else {
                    if (downloadListener != null) {
                        downloadListener.onFail("");
                    }
                }
            }
        });
    }

    /**
     * 写入本地
     */
    public static boolean writeFileToSDCard(ResponseBody body, String path, String fileName, DownloadListener downloadListener) {
        // Returns true only after the whole body has been copied and flushed; an existing file is
        // truncated and overwritten, not appended to. Errors while checking the name or creating
        // the file fall to the outer catch and return false.
        try {
            File file = new File(path + File.separator + fileName);
            // A fileName such as ../x under path /data/p1 resolves to /data/x, which lies outside
            // /data/p1/, so the body is closed and nothing is written.
            if (!isInsideFolder(new File(path + File.separator), file)) {
                Log.d(TAG, "invalid file name: " + fileName);
                body.close();
                return false;
            }
            // Parent folders are created only when the file does not yet exist. If creating them
            // fails, createNewFile or opening the stream below throws and the method returns
            // false.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            InputStream is = null;
            OutputStream os = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                is = body.byteStream();
                os = new FileOutputStream(file);
                int progressBegin = 0;
                while (true) {
                    int read = is.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    os.write(fileReader, 0, read);
                    fileSizeDownloaded += read;

                    // Progress is a whole percentage of the declared length, and the listener
                    // hears it only once it has grown by at least 5 points. For example, with
                    // 200000 bytes expected, the third full 4096-byte read brings the total to
                    // 12288 bytes, or 6 percent, so 6 is sent and the next report waits for 11.
                    int progress = (int) (fileSizeDownloaded * 100 / fileSize);//进度
                    if (downloadListener != null && progress - progressBegin >= 5) {
                        progressBegin = progress;
                        downloadListener.onProgress(progress);
                    }
                }
                os.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            body.close();
            return false;
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The separator is appended so
     * that a folder /a/p1 does not accept /a/p10/x.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(folderPath);
    }
}
