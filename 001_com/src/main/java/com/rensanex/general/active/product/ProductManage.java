/*
 * Drives device activation. goActive picks a MAC address from its argument, then from eth0's sysfs
 * address, then from a system property. It builds a JSON device description and sends an
 * activation request through HttpHelper with an anonymous callback. That callback passes each part
 * of the server reply (request failure, registration, authorization, cloud talk, device config,
 * profile) to the IActiveCallback kept in a static field. For a successful profile reply whose
 * face algorithm type matches ActiveBusiness's current type, one of three handlers parses the
 * body, downloads files and counts completions in a shared static counter before reporting. All
 * state is static, so a later goActive call redirects every pending result to its own callback.
 */
package com.rensanex.general.active.product;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.active.ActiveBusiness;
import com.rensanex.general.active.IActiveCallback;
import com.rensanex.general.active.http.ActivateResultBean;
import com.rensanex.general.active.http.DeviceConfigBean;
import com.rensanex.general.active.http.DownloadListener;
import com.rensanex.general.active.http.FaceAuthorizeBean;
import com.rensanex.general.active.http.HttpHelper;
import com.rensanex.general.active.http.IActiveRequestCallBack;
import com.rensanex.general.active.http.ProfileBean;
import com.rensanex.general.active.http.Response;
import com.rensanex.general.active.http.SignUpResultBean;
import com.utils.FileUtil;
import com.utils.RSANetUtils;
import com.utils.RSAUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.interfaces.RSAPublicKey;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductManage {
    private static final String TAG = "ProductManage";

    /**
     * File name used for the single download in the DM handler, which always passes profile id 8
     * with it.
     */
    private static final String AUTHORIZATION_SCRIPT_DM = "license.Key";

    /**
     * Shared by the download listeners of whichever handler runs. It is reset to 0 before a batch
     * and incremented on every finish or failure. The ST and KS handlers compare it with their
     * list size. Because it is static, overlapping activations share one count.
     */
    private static int downloadFinishCount = 0;

    /**
     * Set by goActive. Every result goes through it and is null-checked each time, so a null
     * callback just drops results.
     */
    private static IActiveCallback activeCallback = null;

    /**
     * Read as the static field both when goActive sends the request and later when a profile
     * handler starts its downloads, so changing it in between affects only the downloads.
     */
    private static boolean isTestServer = false;

    /**
     * Property name read through getprop for the SERIAL_NUMBER entry of the device info.
     */
    public static final String SYSTEM_SERIAL_NUMBER = "persist.serialNumber";

    /**
     * Reassigned from publicKey on every getAuthorizationResult call; it keeps its earlier value
     * if loading fails.
     */
    private static RSAPublicKey rsaPublicKey = null;

    /**
     * Handed as-is, including the embedded "\n" separators, to RSAUtils.loadPublicKey.
     */
    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDH2M9pjff6dHAnbkTBOka0h9la\n" +
            "4gJHbtc4SD8HP4srhiWt6gXGnGukEhoV+zwCppgL6rAPE7bld0/92psNTW3EYQTf\n" +
            "KRt+JjIE/VWfuhIxSBDWyFYKf0h99FavY0sUuKP+FEIko34FbI9StaahNbDvVlhK\n" +
            "viIE0lEYQV8oTjugkQIDAQAB";

    /**
     * Thin wrapper that adds ProfileConstant.PRODUCT_ID. HttpHelper reports each phase through the
     * IActiveRequestCallBack methods implemented in goActive.
     */
    public static void active(String activeCode, String deviceInfo, String deviceMac, boolean isTestServer, IActiveRequestCallBack iActiveRequestCallBack){
        HttpHelper.active(activeCode, deviceInfo, deviceMac, isTestServer, ProfileConstant.PRODUCT_ID, iActiveRequestCallBack);
    }

    /**
     * The target root is ProfileConstant.CONFIG_FILE_PATH as read at call time, so
     * setProfileRootPath only affects downloads started after it.
     */
    public static void download(String profileUrl, boolean isTestServer, int profileId, String profileName, DownloadListener downloadListener){
        HttpHelper.downloadProfileFile(profileUrl, isTestServer, profileId, ProfileConstant.CONFIG_FILE_PATH, profileName, downloadListener);
    }

    /**
     * Plain concatenation with no separator added: root "/mnt/sdcard/product/" and id 8 give
     * "/mnt/sdcard/product/8", while a root set without a trailing slash would give
     * "/mnt/sdcard/product8".
     */
    public static String getProfilePath(int profileId){
        return ProfileConstant.CONFIG_FILE_PATH + profileId;
    }

    public static String getProfileRootPath(){
        return ProfileConstant.CONFIG_FILE_PATH;
    }

    /**
     * Writes the public static in ProfileConstant. This changes later downloads, getProfilePath
     * results and the directory goActive deletes.
     */
    public static void setProfileRootPath(String pathString){
        ProfileConstant.CONFIG_FILE_PATH = pathString;
    }

    public static void setIsTestServer(boolean value){
        isTestServer = value;
    }

    public static boolean isIsTestServer(){
        return isTestServer;
    }

    /**
     * Deletes the whole profile root first, so earlier downloads are gone even when activation
     * stops at the MAC check. Results arrive later through iActiveCallback.
     */
    public static void goActive(String deviceMac, String activeCode, final IActiveCallback iActiveCallback){
        FileUtil.delete(getProfileRootPath());
        // Stored before the MAC check so the MAC_ERROR report below can reach the caller.
        activeCallback = iActiveCallback;

        // A MAC passed by the caller is used unchanged and skips the prefix checks. Only an empty
        // or null argument starts auto-detection.
        if (TextUtils.isEmpty(deviceMac)){
            // Upper-casing matters because the prefix checks compare upper-case text. For example,
            // "00:0e:10:aa:bb:cc" becomes "00:0E:10:AA:BB:CC", matches a rejected prefix and falls
            // through to persist.mac.
            deviceMac = getEth0Mac().toUpperCase();
            Log.d(TAG, "mac empty , auto cat device mac --> " + deviceMac);
            // An empty value, the all-FF address or either listed prefix counts as unusable.
            if (TextUtils.isEmpty(deviceMac) || deviceMac.startsWith("00:0E:10:") || deviceMac.startsWith("00:23:") || deviceMac.equals("FF:FF:FF:FF:FF:FF")){
                // readDeviceConfig returns the "" default both when the property is empty and when
                // it reads the literal "null".
                deviceMac = readDeviceConfig("persist.mac", "").toUpperCase();
                Log.d(TAG, "mac empty , read device config mac --> " + deviceMac);
                // The same test is applied to the property value. Failing both sources reports
                // MAC_ERROR and returns before any network request.
                if (TextUtils.isEmpty(deviceMac) || deviceMac.startsWith("00:0E:10:") || deviceMac.startsWith("00:23:") || deviceMac.equals("FF:FF:FF:FF:FF:FF")){
                    Log.w(TAG, "mac error ... deviceMac --> " + deviceMac);
                    if (activeCallback != null) {
                        activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.MAC_ERROR , "get mac " + deviceMac + " , mac error!");
                    }
                    return;
                }
            }
        }

        // The device info JSON carries the resolved MAC, and the MAC is also sent separately.
        active(activeCode, getDeviceInfo(deviceMac), deviceMac, isTestServer, new IActiveRequestCallBack() {
            @Override
            public void onResponse(Response response) {
                Log.i(TAG, "active ..." + response);
                // Only failures are handled here, by forwarding the whole Response. Successful
                // phases report through the specific methods below.
                if (!response.isSuccess()){
                    int code = response.getStatusCode();
                    String bodyString = response.getResponseBody();
                    Log.i(TAG, "请求失败 ...");
                    if (activeCallback != null) {
                        activeCallback.onRequestFail(response);
                    }
                }
            }

            @Override
            public void onIotResponse(Response response) {
                // A null response is ignored, so the caller gets no registration result at all for
                // it.
                if (response == null){
                    return;
                }
                String IotResultMsg = "设备中心注册：" + response.getMessage();
                Log.i(TAG, IotResultMsg);

                // On success the body is parsed as SignUpResultBean JSON. On failure null is
                // passed, so the caller can tell the two cases apart.
                if (response.isSuccess()){
                    Gson gson = new Gson();
                    SignUpResultBean signUpResultBean = gson.fromJson(response.getResponseBody(), SignUpResultBean.class);
                    if (activeCallback != null) {
                        activeCallback.onIotRegisterResult(signUpResultBean);
                    }
                }else{
                    if (activeCallback != null) {
                        activeCallback.onIotRegisterResult(null);
                    }
                }
            }

            @Override
            public void onActiveResponse(Response response) {
                if (response == null){
                    return;
                }

                String IotResultMsg = "设备授权：" + response.getMessage();
                Log.i(TAG, IotResultMsg);

                // Same pattern as registration, with the body parsed as ActivateResultBean and
                // null reported on failure.
                if (response.isSuccess()){
                    Gson gson = new Gson();
                    ActivateResultBean activateResultBean = gson.fromJson(response.getResponseBody(), ActivateResultBean.class);
                    if (activeCallback != null) {
                        activeCallback.onIotActiveResult(activateResultBean);
                    }
                }else{
                    if (activeCallback != null) {
                        activeCallback.onIotActiveResult(null);
                    }
                }
            }

            @Override
            public void onCloudResponse(Response response) {
                if (response == null){
                    return;
                }
                String cloudResultMsg = "云对讲开通：" + response.getMessage();
                Log.i(TAG, cloudResultMsg);
                // Success passes the logged message text, and failure passes "" rather than null.
                if (response.isSuccess()){
                    if (activeCallback != null) {
                        activeCallback.onCloudTalkActiveResult(cloudResultMsg);
                    }
                }else{
                    if (activeCallback != null) {
                        activeCallback.onCloudTalkActiveResult("");
                    }
                }
            }


            @Override
            public void onProfileResponse(Response response, ActiveBusiness.FaceRecognitionType type) {
                // A null response ends with ACTIVE_CODE_ERROR.
                if (response == null){
                    String msg = "人脸授权开通：" +  "null" + " 人脸算法类型:" + type;
                    Log.i(TAG, msg);
                    downloadFinishCount = 0;
                    profileDownloadFinishDeal();
                    if (activeCallback != null) {
                        activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_CODE_ERROR , "active code error!");
                    }
                    return;
                }

                // A response without a body ends with ACTIVE_FILE_ERROR, carrying the server
                // message.
                if (response.getResponseBody() == null){
                    String msg = "人脸授权开通：" +  "null" + " 人脸算法类型:" + type;
                    Log.i(TAG, msg);
                    downloadFinishCount = 0;
                    profileDownloadFinishDeal();
                    if (activeCallback != null) {
                        activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_FILE_ERROR , "active fail!" + response.getMessage());
                    }
                    return;
                }

                String msg = "人脸授权开通：" +  response.getMessage() +  " 人脸算法类型:" + type;
                Log.i(TAG, msg);

                Log.i(TAG, "授权信息：" + response.getResponseBody().toString());
                Log.i(TAG, "授权信息：" + response.isSuccess());

                // Only a successful response leads to downloads. Otherwise ACTIVE_SERVER_ERROR is
                // reported.
                if (response.isSuccess()){

                    // The server's algorithm type must equal the type ActiveBusiness currently
                    // holds. A mismatch reports ACTIVE_TYPE_NOT_EQUAL_ERROR and downloads nothing.
                    if (type != ActiveBusiness.getInstance().getCurrentType()){
                        Log.i(TAG, "人脸算法类型不匹配");
                        if (activeCallback != null) {
                            activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_TYPE_NOT_EQUAL_ERROR , "Face algorithm type not match!");
                        }
                        return;
                    }

                    // The handlers read the same body differently. SENSE_TIME and CONTEMPT expect
                    // a JSON array of ProfileBean, and DEEP_CAM expects one
                    // FaceAuthorizeBean.ResultBean object. Any other type ends with no face result
                    // callback.
                    switch (type)
                    {
                        case SENSE_TIME: //ST
                            String STResultMsg = "授权文件结果：" + response.getMessage();
                            Log.i(TAG, "授权类型：ST" + STResultMsg) ;
                            profileDealToST(response, isTestServer);
                            break;

                        case DEEP_CAM: //DM
                            String DMResultMsg = "授权文件结果：" + response.getMessage();
                            Log.i(TAG, "授权类型：DM"  + DMResultMsg);
                            profileDealToDM(response, isTestServer);
                            break;

                            case CONTEMPT:
                                String KSResultMsg = "授权文件结果：" + response.getMessage();
                                Log.i(TAG, "授权类型：KS " + KSResultMsg);

                                profileDealToKS(response, isTestServer);
                                break;

                        default:
                            break;
                    }
                }else{
                    if (activeCallback != null) {
                        activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_SERVER_ERROR , "active server error!");
                    }
                }
            }

            @Override
            public void onDeviceConfigResponse(Response response, List<DeviceConfigBean.ResultBean> dataList) {
                // If either the response or the list is null, the result is dropped without
                // calling back.
                if (response == null || dataList == null){
                    Log.i(TAG, "onDeviceConfigResponse null");
                    return;
                }
                if (activeCallback != null) {
                    activeCallback.onDeviceConfigResult(dataList);
                }
            }
        });
    }

    /**
     * Reloads the key on every call. A loading exception is printed and swallowed. Null or empty
     * input returns "" without decrypting, and a decryption exception also leaves "".
     */
    public static String getAuthorizationResult(String decryptString){
        try {
            rsaPublicKey = RSAUtils.loadPublicKey(publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String resultString = "";
        if (TextUtils.isEmpty(decryptString)){
            return resultString;
        }
        try {
            resultString = RSANetUtils.publicDecrypt(decryptString, rsaPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * Runs a shell command that prints eth0's sysfs address and returns its first output line
     * trimmed. It returns "" when the command throws or prints nothing.
     */
    private static String getEth0Mac(){
        String macSerial = "";
        String str = "";
        try{
            //su为管理员权限
            Process pp = Runtime.getRuntime().exec("su ");
            pp = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // The loop ends at the first non-null line, so at most one line is read. If the first
            // read is null, macSerial stays "".
            while (str!=null) {
                str = input.readLine();
                if (str!=null) {
                    macSerial = str.trim();
                    macSerial.toUpperCase();
                    break;
                }
            }

        }catch(Exception ex) { //异常处理
            ex.printStackTrace();
        }
        return macSerial;
    }

    // DM
    private static void profileDealToDM(Response response, boolean isTestServer){
        // Parses the body as a single FaceAuthorizeBean.ResultBean and downloads its URL as
        // license.Key with profile id 8.
        Gson gson = new Gson();

        FaceAuthorizeBean.ResultBean faceAuthorizeBean =

                gson.fromJson(response.getResponseBody(), FaceAuthorizeBean.ResultBean.class);

        // Gson yields null for an empty body. In that case nothing is downloaded and success is
        // reported directly.
        if (faceAuthorizeBean != null){
            downloadFinishCount = 0;

            download(faceAuthorizeBean.getUrl(), isTestServer, 8, AUTHORIZATION_SCRIPT_DM, new DownloadListener() {
                @Override
                public void onStartDownload() {
                    Log.d(TAG, "start download file-->" + AUTHORIZATION_SCRIPT_DM);
                }

                @Override
                public void onProgress(int currentProgress) {
                    Log.d(TAG, "download file process -->" + currentProgress);
                }

                @Override
                public void onFinishDownload() {
                    // Only one file is downloaded here, so finishing goes straight to
                    // profileDownloadFinishDeal without comparing the count.
                    downloadFinishCount ++;
                    Log.d(TAG, "file download success-->" + AUTHORIZATION_SCRIPT_DM + "  ");
                    Log.d(TAG, "all file download finish!");
                    profileDownloadFinishDeal();
                }

                @Override
                public void onFail(String errorInfo) {
                    downloadFinishCount ++;
                    Log.d(TAG, "file download fail-->" + AUTHORIZATION_SCRIPT_DM + "  ");
                    Log.d(TAG, "all file download finish!");
                    profileDownloadFinishDeal();
                }
            });

        }else{
            profileDownloadFinishDeal();
        }
    }

    // ST
    private static void profileDealToST(Response response, boolean isTestServer){
        Gson gson = new Gson();
        // Each ProfileBean in the array gets its own download, using that bean's URL, profile id
        // and file name.
        List<ProfileBean> profileBeans =  gson.fromJson(response.getResponseBody(), new TypeToken<List<ProfileBean>>(){}.getType());
        // An empty list reports success with nothing downloaded.
        if (profileBeans.size() > 0){
            // Reset before the first download starts, so this batch's listeners count from 0.
            downloadFinishCount = 0;
            for (final ProfileBean profileBean : profileBeans) {
                download(profileBean.getFileUrl(), isTestServer , profileBean.getProfileId(), profileBean.getFileName(), new DownloadListener() {
                    @Override
                    public void onStartDownload() {
                        Log.d(TAG, "start download file-->" + profileBean.getFileName());
                    }

                    @Override
                    public void onProgress(int currentProgress) {
                        Log.d(TAG, "download file process -->" + currentProgress);
                    }

                    @Override
                    public void onFinishDownload() {
                        downloadFinishCount ++;
                        // The report waits for the last completion. With 3 files, counts 1 and 2
                        // do nothing and count 3 reports. Failures advance the same count, so the
                        // report depends on which callback brings it to the size: a finish sends
                        // ACTIVE_SUCCESS.
                        if (downloadFinishCount == profileBeans.size()){
                            Log.d(TAG, "all file download finish!");
                            profileDownloadFinishDeal();
                        }
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        downloadFinishCount ++;
                        Log.d(TAG, "file download fail-->" + profileBean.getFileName() + "  " + downloadFinishCount + "/" + profileBeans.size());
                        // When a failure is what brings the count to the list size,
                        // ACTIVE_FILE_DOWNLOAD_FAILED is reported instead of success.
                        if (downloadFinishCount == profileBeans.size()){
                            Log.d(TAG, "all file download finish!");
                            if (activeCallback != null) {
                                activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_FILE_DOWNLOAD_FAILED , "active file download failed!");
                            }
                        }
                    }
                });
            }
        }else{
            profileDownloadFinishDeal();
        }
    }

    // KS
    private static void profileDealToKS(Response response, boolean isTestServer){
        Gson gson = new Gson();
        // Parses and downloads exactly as the ST handler does. Only the log text reached through
        // the switch differs.
        List<ProfileBean> profileBeans =  gson.fromJson(response.getResponseBody(), new TypeToken<List<ProfileBean>>(){}.getType());
        if (profileBeans.size() > 0){
            downloadFinishCount = 0;
            for (final ProfileBean profileBean : profileBeans) {
                download(profileBean.getFileUrl(), isTestServer, profileBean.getProfileId(), profileBean.getFileName(), new DownloadListener() {
                    @Override
                    public void onStartDownload() {
                        Log.d(TAG, "start download file-->" + profileBean.getFileName());
                    }

                    @Override
                    public void onProgress(int currentProgress) {
                        Log.d(TAG, "download file process -->" + currentProgress);
                    }

                    @Override
                    public void onFinishDownload() {
                        downloadFinishCount ++;
                        // Same counting rule as the ST handler: only the callback that brings the
                        // count to the list size reports.
                        if (downloadFinishCount == profileBeans.size()){
                            Log.d(TAG, "all file download finish!");
                            profileDownloadFinishDeal();
                        }
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        downloadFinishCount ++;
                        Log.d(TAG, "file download fail-->" + profileBean.getFileName() + "  " + downloadFinishCount + "/" + profileBeans.size());
                        // As in the ST handler, a failure that completes the count reports
                        // ACTIVE_FILE_DOWNLOAD_FAILED.
                        if (downloadFinishCount == profileBeans.size()){
                            Log.d(TAG, "all file download finish!");
                            if (activeCallback != null) {
                                activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_FILE_DOWNLOAD_FAILED , "active file download failed!");
                            }
                        }
                    }
                });
            }
        }else{
            profileDownloadFinishDeal();
        }
    }

    /**
     * Sends ACTIVE_SUCCESS. The handlers call it when their downloads end or when there is nothing
     * to download.
     */
    private static void profileDownloadFinishDeal(){
        Log.d(TAG, "all file download finish!");
        if (activeCallback != null) {
            activeCallback.onFaceActiveResult(IActiveCallback.ACTIVE_RESULT.ACTIVE_SUCCESS , "active success!");
        }
    }

    /**
     * Fills a JSON object with Build fields, the ANDROID_ID, the serial number property and the
     * given MAC, and returns its string form. If put throws JSONException, the remaining keys are
     * skipped but the partly filled object is still returned.
     */
    public static String getDeviceInfo(String mac){
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("Product", Build.PRODUCT);
            deviceInfo.put("MODEL", Build.MODEL);
            deviceInfo.put("TAGS", Build.TAGS);
            deviceInfo.put("VERSION_CODES_BASE", Build.VERSION_CODES.BASE);
            deviceInfo.put("SDK", Build.VERSION.SDK);
            deviceInfo.put("DEVICE", Build.DEVICE);
            deviceInfo.put("DISPLAY", Build.DISPLAY);
            deviceInfo.put("BRAND", Build.BRAND);
            deviceInfo.put("BOARD", Build.BOARD);
            deviceInfo.put("FINGERPRINT", Build.FINGERPRINT);
            deviceInfo.put("ID", Build.ID);
            deviceInfo.put("MANUFACTURER", Build.MANUFACTURER);
            deviceInfo.put("USER", Build.USER);
            deviceInfo.put("SERIAL", Build.SERIAL);
            // Needs ActiveBusiness to hold a context before the request is built.
            deviceInfo.put("ANDROID_ID" , Settings.Secure.getString(ActiveBusiness.getInstance().getContext().getContentResolver() ,  Settings.Secure.ANDROID_ID));
            // The default is the four-letter string "null", so an unset property still yields that
            // string value rather than JSON null.
            deviceInfo.put("SERIAL_NUMBER", readDeviceConfig(SYSTEM_SERIAL_NUMBER, "null"));
            deviceInfo.put("MAC", mac);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return deviceInfo.toString();
    }

    /**
     * Treats both "" and the literal text "null" from getprop as unset. For example, an unset
     * persist.mac with defValue "" returns "".
     */
    public static String readDeviceConfig(String name, String defValue) {
        String result = "";
        String textValue = getSystemProperty(name);
        if (textValue.equals("")){
            result = defValue;
        } else{
            if (textValue.equals("null")){
                result = defValue;
            }else{
                result = textValue;
            }
        }
        return result;
    }

    /**
     * Runs "getprop NAME" as a process and returns the first line of its output. If exec throws
     * IOException, it returns the initial "".
     */
    public static String getSystemProperty(String name){
        String line = "";
        BufferedReader input = null;
        try{
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()),1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex){
            ex.printStackTrace();
        }
        finally{
            // The reader may already be closed inside the try. Closing it here also covers the
            // path where readLine throws.
            if (input != null){
                try{
                    input.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
