/*
 * Connects the device to the IoT cloud and wires cloud callbacks into local storage, SIP
 * registration and EventBus events. init() starts a pooled retry loop that waits for a usable MAC,
 * installs the service and unlock handlers, and starts IotHelper with this object as the init-done
 * listener. onInitDone() then runs initAttribute(), which registers attributes, scans door devices
 * and requests bind and SIP data. The SIP account then arrives through setDeviceAccount(). The
 * bind data the cloud pushes is kept in Hawk under "SipList", and the getLinPhone* getters read
 * only its first account. Outdoor names are cached in one shared list that cloud syncs merge into
 * and getOutDoorName() reads.
 */
package com.rensanex.kc1957.business.Iot;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.devicecenter.IotContext;
import com.rensanex.general.mcu.MCUBusiniess;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.attribute.AttributeFunction;
import com.rensanex.h.bc_iothub.attribute.AttributeManage;
import com.rensanex.h.bc_iothub.event.EventManage;
import com.rensanex.h.bc_iothub.impl.IotInitDone;
import com.rensanex.h.bc_iothub.module_test.TestUnlockBusiness;
import com.rensanex.h.bc_iothub.service.ServiceManage;
import com.rensanex.h.bc_iothub.service.bean.BindMessageBean;
import com.rensanex.h.bc_iothub.service.bean.SetBindInfoParam;
import com.rensanex.h.bc_iothub.service.bean.SyncOutDoorNameParam;
import com.rensanex.general.toolutil.log.LogReportImpl;
import com.rensanex.h.bc_iothub.service.interfaces.ILogService;
import com.rensanex.h.bc_iothub.service.interfaces.ISetAttributeService;
import com.rensanex.h.bc_iothub.service.interfaces.ISetBindInfoService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncOutDoorNameService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncTalkRecordPicService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncUnlockRecordService;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.PictureFileBean;
import com.rensanex.kc1957.bean.UploadCallRecordPictureBean;
import com.rensanex.kc1957.business.Iot.call.CallRecordBusiness;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.event.EventBean;
import com.rensanex.kc1957.utils.StringUtil;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.rensanex.pjsip.PjsipHelper;
import com.rensanex.pjsip.SipAccountData;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IotBusiness implements IotInitDone {
    private static final String TAG = "IotBusiness";
    /**
     * Lazily created singleton instance; getInstance() creates it on first use under a class lock.
     */
    private static IotBusiness iotBusiness;
    /**
     * Identifies the current MAC retry loop. A loop keeps running only while it is still the
     * object stored here, so clearing or replacing this field stops an older loop.
     */
    private volatile Runnable runnable;
    /**
     * Set to false once IotHelper has been initialised or the connection is torn down, which ends
     * the retry loop.
     */
    private volatile boolean runnableFlag = true;

    /**
     * Cached outdoor-station names keyed by outdoor number plus type. It stays null until the
     * first cloud sync and is emptied when a SIP account is set or an unbind succeeds.
     */
    private List<SyncOutDoorNameParam> outDoorNameListParams;

    public static IotBusiness getInstance() {
        if (iotBusiness == null) {
            synchronized (IotBusiness.class) {
                if (iotBusiness == null) {
                    iotBusiness = new IotBusiness();
                }
            }
        }
        return iotBusiness;
    }

    /**
     * Returns at once when the "clouds_ave_cloud_enable" setting is "0". Any other value,
     * including an absent one, goes on to connect.
     */
    public void init() {

        String cloudAveEnable = SettingBusiness.getInstance().readSettingItem("clouds_ave_cloud_enable");
        if("0".equals(cloudAveEnable)){
            Log.d(TAG, "init: ave cloud disabled.");
            return ;
        }

        // 调用连接
        if (null == runnable) {
            // A loop is started only when no runnable is stored. After a successful start the
            // field stays set, so later init() calls do nothing until disConnectMqtt() clears it.
            runnableFlag = true;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Retry until the system MAC is available
                    while (runnableFlag && runnable == this) {
                        String macStr;
                        // SIZE_17 devices take the MAC from settings, and other sizes read it from
                        // the MCU.
                        if (MyApp.getSize() == MyApp.SIZE_17) {
                            macStr = SettingBusiness.getInstance().readSettingItem("mac");
                        } else {
                            macStr = MCUBusiniess.getInstance().readMac();
                        }
                        Log.d(TAG, "init read mac: " + macStr);
                        // An empty result means the MAC is not usable yet, so the loop sleeps 1500
                        // ms and tries again. A non-empty result replaces the read value and is
                        // the MAC handed to IotHelper.
                        String result = SettingBusiness.getInstance().syncSystemMac(macStr);
                        if (!TextUtils.isEmpty(result)) {
                            macStr = result;
                            // Handlers are installed before IotHelper.init, so callbacks that
                            // arrive during or right after init already find them.
                            initServiceImpl();
                            initAttributeImpl();
                            String server = SettingBusiness.getInstance().readSettingItem("SERVER_SELECTION");
                            IotHelper.getInstance().setServer(server);
                            IotHelper.getInstance().init(macStr, MyApp.getAppContext(), IotBusiness.this);
                            runnableFlag = false;
                        } else {
                            SystemClock.sleep(1500);
                        }
                    }
                }
            };
            ThreadPoolManager.getInstance().execute(runnable);
        }
    }

    private void initAttributeImpl() {
        // Maps the cloud unlock type to the event argument: 3 gives 0, 23 gives 1, and any other
        // value gives 2. The result is posted as a CLOUD_UNLOCK EventBean with source "app".
        AttributeManage.getInstance().setAttributeService(new ISetAttributeService() {
            @Override
            public void onUnlock(int unlockType) {
                int type = 2;
                if (unlockType == 3) {
                    type = 0;
                } else if (unlockType == 23) {
                    type = 1;
                }
                EventBean eventBean = new EventBean("CLOUD_UNLOCK", "", "app");
                eventBean.setArg1(type);
                EventBus.getDefault().post(eventBean);
            }
        });
    }

    /**
     * Removes every SIP account and drops MQTT. Clearing both the flag and the runnable field
     * makes any pending retry loop exit, so the next init() builds a new one.
     */
    public void disConnectMqtt() {
        PjsipHelper.getInstance().removeAllAccount();
        IotHelper.getInstance().disConnectMqtt();
        runnableFlag = false;
        runnable = null;
    }

    /**
     * The MQTT host is saved to settings before the init check, so it is stored even when
     * IotHelper has not finished initialising.
     */
    public void initAttribute() {
        SettingBusiness.getInstance().setSettingItem("Center_server_iP", IotHelper.getMqttHost());
        if (!IotHelper.getInstance().isInitDone())//未初始化前，返回
            return;

        AttributeManage.getInstance().registerAttribute(AttributeFunction.Function.HA_ZONE, HaZoneBusiness.getInstance());
        AttributeManage.getInstance().registerAttribute(AttributeFunction.Function.OUT_DOOR_LIST, OutdoorListBusiness.getInstance());
        AttributeManage.getInstance().registerAttribute(AttributeFunction.Function.IN_DOOR_NUMBER, IndoorNumBusiness.getInstance());
        AttributeManage.getInstance().registerAttribute(AttributeFunction.Function.UNLOCK, TestUnlockBusiness.getInstance());
        // HA_ZONE and IN_DOOR_NUMBER are reported at once. OUT_DOOR_LIST is reported only in the
        // scan callback below, once the door-station list is filled.
        AttributeManage.getInstance().notifyAttributeChange(AttributeFunction.Function.HA_ZONE, null);
        AttributeManage.getInstance().notifyAttributeChange(AttributeFunction.Function.IN_DOOR_NUMBER, null);

        DevicePollList.getInstance().scanfPerimetergate();//扫描围墙机
        DevicePollList.getInstance().scanfDoorstation(new DevicePollList.ScanfCallBack() {
            @Override
            public void finish() {
                AttributeManage.getInstance().notifyAttributeChange(AttributeFunction.Function.OUT_DOOR_LIST, null);
                OutdoorListBusiness.getInstance().refreshDoorAndMiniosList();
                Log.d(TAG, "OutdoorListBusiness finish: notifyAttributeChange ");
            }
        });

        // These two requests run on every call, after the scans are only started, so bind info and
        // the SIP account are requested without waiting for the scans to end.
        EventManage.requestSyncBindInfo(HaZoneBusiness.getHaZone());//请求同步手机绑定信息
        getSipAccount();//获取sip信息
    }

    /**
     * Reports the device list to the cloud after the IP camera list was saved; it goes out once a
     * DEVICE_LIST attribute is registered.
     */
    public void notifyDeviceList() {
        AttributeManage.getInstance().notifyAttributeChange(AttributeFunction.Function.DEVICE_LIST, null);
    }

    //获取sip账号
    public void getSipAccount() {
        // Sends the stored SIP credentials, with empty strings when none are saved yet. The
        // username is the raw value that setDeviceAccount stored before trimming it.
        String SIP_USERNAME = Hawk.get("SIP_USERNAME", "");
        String SIP_PASSWORD = Hawk.get("SIP_PASSWORD", "");
        LogUtil.d(TAG, "获取设备sip账号事件: userName: " + SIP_USERNAME + ",password:***");
        EventManage.getSipAccount(HaZoneBusiness.getHaZone(), SIP_USERNAME, SIP_PASSWORD);
    }


    private void initServiceImpl() {
        ServiceManage.getInstance().setSetBindInfoService(new ISetBindInfoService() {
            @Override
            public void setBindInfo(IotContext iotContext, SetBindInfoParam param) {
                // Persists the whole bind parameter under "SipList", which
                // getLinPhoneBindUserName, getLinPhoneUserId and getLinPhoneUserPhoneOrEmail read
                // later. It then posts EVENT_BIND so listeners can refresh.
                LogUtil.d(TAG, "setBindInfo: " + param.toString());
                System.out.println(TAG + "---------->" + param.toString());
                Hawk.put("SipList", param);
                EventBusBean eventBusBean = new EventBusBean("EVENT_BIND");
                EventBus.getDefault().post(eventBusBean);
            }

            @Override
            public void setDeviceAccount(String username, String password, String serviceUrl, String deviceName) {
                // The untrimmed username is saved first. Only a name containing "@" is then
                // reduced through StringUtil.split for the SIP registration.
                Hawk.put("SIP_USERNAME", username);

                if (username.contains("@")) {
                    username = StringUtil.split(":", "@", username);
                }

                // The trimmed server address serves as both realm and host. The account registers
                // over TLS on port 5061 and is also written to settings as "sip_server_ip".
                serviceUrl = StringUtil.split(":", ";", serviceUrl);
                LogUtil.d(TAG, "setDeviceAccount username =" + username + " password =***" + " serviceUrl =" + serviceUrl);
                SipAccountData sipAccountData = new SipAccountData();
                sipAccountData.setRealm(serviceUrl);
                sipAccountData.setHost(serviceUrl);
                sipAccountData.setUsername(username);
                sipAccountData.setPassword(password);
                sipAccountData.setContactUriParams("");
                sipAccountData.setRegExpirationTimeout(-1);
                sipAccountData.setPort(5061L);
                sipAccountData.setTlsTransport(true);
                PjsipHelper.getInstance().addAccount(sipAccountData);
                System.out.println(TAG + "---------->username =" + username + " password =***" + " serviceUrl =" + serviceUrl + "  deviceName = " + deviceName);
                Hawk.put("SIP_PASSWORD", password);
                Hawk.put("SIP_SERVER", serviceUrl);
                Hawk.put("DEVICE_NAME", deviceName);
                SettingBusiness.getInstance().setSettingItem("sip_server_ip", serviceUrl);
                // A new SIP account empties the outdoor-name cache and asks the cloud for the
                // names again; the reply arrives through syncOutDoorName.
                if (outDoorNameListParams != null) outDoorNameListParams.clear();
                EventManage.getOutDoorNames();
            }

            @Override
            public void unbindResult(int errorCode) {
                // Only code 200 clears the name cache and requests fresh bind info. EVENT_UNBIND
                // is posted for every code, with the code as arg1.
                if (errorCode == 200) {
                    if (outDoorNameListParams != null) outDoorNameListParams.clear();
                    IotBusiness.getInstance().syncAppBind();
                }

                EventBusBean eventBean = new EventBusBean("EVENT_UNBIND");
                eventBean.setArg1(errorCode);
                EventBus.getDefault().post(eventBean);
            }

            @Override
            public void restoreResult(int errorCode) {
                EventBusBean eventBean = new EventBusBean("EVENT_RESTORE_RESULT");
                eventBean.setArg1(errorCode);
                EventBus.getDefault().post(eventBean);
            }
        });

        ServiceManage.getInstance().setSyncTalkRecordService(new ISyncTalkRecordPicService() {
            @Override
            public void syncRecord(IotContext iotContext, String deviceNumber, String id, String url, int expires, List<String> pictureIds) {
                // Records with no id, no URL or no picture ids are dropped. The others are queued
                // in CallRecordBusiness for upload.
                if (id == null || id.isEmpty() || url == null || url.isEmpty() || pictureIds == null || pictureIds.size() <= 0)
                    return;
                UploadCallRecordPictureBean uploadCallRecordPictureBean = new UploadCallRecordPictureBean(deviceNumber, id, url, expires, pictureIds);

                CallRecordBusiness.getInstance().addUploadCallRecordPicture(uploadCallRecordPictureBean);
            }
        });

        ServiceManage.getInstance().setSyncUnlockRecordService(new ISyncUnlockRecordService() {
            @Override
            public void syncRecord(IotContext iotContext, String s, int i, List<String> list) {
            }
        });

        ServiceManage.getInstance().setSyncOutDoorNameService(new ISyncOutDoorNameService() {
            @Override
            public void syncOutDoorName(String operationType, List<SyncOutDoorNameParam> list) {
                if (list == null) return;
                for (SyncOutDoorNameParam syncOutDoorNameParam : list) {
                    Log.d(TAG, "syncOutDoorName: list " + syncOutDoorNameParam);
                }
                Log.d(TAG, "syncOutDoorName: operationType " + operationType);
                // When a cache exists and the operation type is not "1", entries are merged by
                // outdoor number plus type. Otherwise the incoming list replaces the cache. For
                // example, cache [(A,1,"Gate")] merged with [(A,1,"Main"),(B,2,"Lobby")] becomes
                // [(A,1,"Main"),(B,2,"Lobby")].
                if (outDoorNameListParams != null && !operationType.equals("1")) {
                    for (int i = 0; i < list.size(); i++) {
                        SyncOutDoorNameParam model = list.get(i);

                        boolean isExists = false;
                        for (int j = 0; j < outDoorNameListParams.size(); j++) {
                            SyncOutDoorNameParam param = outDoorNameListParams.get(j);
                            if (param.getOutdoorNumber().equals(model.getOutdoorNumber()) && param.getType() == model.getType()) {
                                outDoorNameListParams.set(j, model);
                                isExists = true;
                                break;
                            }
                        }

                        // An entry with no matching number and type is appended, so the cache
                        // grows by one per new key.
                        if (!isExists) outDoorNameListParams.add(model);
                    }
                } else {
                    // The cache now refers to the list the caller passed in, not a copy made here.
                    outDoorNameListParams = list;
                }
            }
        });
        // the cloud reaches the logs only while the "upload log" switch is on
        enableCloudGetLog("1".equals(SettingBusiness.getInstance().readSettingItem("UPLOAD_LOG_ENABLED")));
    }

    /**
     * On, the cloud's real-time log and log-level requests go to LogReportImpl; off, the
     * real-time log stops and those requests are ignored.
     */
    public void enableCloudGetLog(boolean enable) {
        if (enable) {
            ServiceManage.getInstance().setLogService(LogReportImpl.getInstance());
        } else {
            LogReportImpl.getInstance().onRealTimeLog(false);
            ServiceManage.getInstance().setLogService(new ILogService() {
                @Override
                public void onRealTimeLog(Boolean isOpen) {
                    LogUtil.d(TAG, "real-time log refused, upload log is off");
                }

                @Override
                public void onLogLevelChange(String level) {
                    LogUtil.d(TAG, "log level refused, upload log is off");
                }
            });
        }
    }


    /**
     * Scans the whole cache, so when several entries share the number and type the last one wins.
     * It returns "" when nothing matches or no sync has arrived yet.
     */
    public String getOutDoorName(String outDoorNumber, int type) {
        String outName = "";
        if (outDoorNameListParams != null) {
            for (SyncOutDoorNameParam syncOutDoorNameParam : outDoorNameListParams) {
                if (syncOutDoorNameParam.getOutdoorNumber().equals(outDoorNumber) && syncOutDoorNameParam.getType() == type) {
                    outName = syncOutDoorNameParam.getOutdoorName();
                }
            }
        }

        return outName;
    }


    //同步上传通话记录
    public void sendSyncTalkRecordFile(List<PictureFileBean.PictureFileDataDTO> url, String recordUrl, String token, uploadCallBack uploadCallBack) {
        // The request is sent with execute(), so this method blocks the calling thread for up to
        // six minutes per connect, read and write phase. Any exception, including one from
        // onStart, is reported only through onFail, and onEnd is then not called.
        try {
            uploadCallBack.onStart();
            System.out.println(TAG + "upload picture file url----> " + recordUrl);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(6, TimeUnit.MINUTES)
                    .readTimeout(6, TimeUnit.MINUTES)
                    .writeTimeout(6, TimeUnit.MINUTES)
                    .build();

            MediaType mediaType = MediaType.parse("image/jpg");
            // 创建Multipart请求体
            MultipartBody.Builder requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // 添加其他字段和文件
            requestBody.addFormDataPart("token", token);
            // Each picture path becomes its own form part named "file", typed image/jpg, after the
            // single "token" field.
            for (int i = 0; i < url.size(); i++) {
                File file = new File(url.get(i).getTakePicturePath());
                requestBody.addFormDataPart("file", file.getName(),
                        RequestBody.create(mediaType, file));
            }

            // 创建请求
            Request request = new Request.Builder()
                    .url(recordUrl)
                    .post(requestBody.build())
                    .build();

            // 发送请求并获取响应
            Response response = client.newCall(request).execute();
            // The reply must be JSON with a boolean "success"; true calls onSuccess and false
            // calls onFail, each with the JSON text. A missing field or a non-JSON body throws and
            // ends in the catch block. A null body skips both and goes straight to onEnd.
            if (response.body() != null) {
                String result = response.body().string();
                System.out.println(TAG + "返回JSON" + result);
                LogUtil.i(TAG, "---------提交返回JSON-------");
                LogUtil.i(TAG, result);
                LogUtil.i(TAG, "---------提交返回JSON-------");

                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    uploadCallBack.onSuccess(jsonObject.toString());

                } else {
                    uploadCallBack.onFail(jsonObject.toString());
                }
            }
            uploadCallBack.onEnd();
        } catch (Exception e) {
            uploadCallBack.onFail(e.toString());
        }
    }

    /**
     * On a normal run the order is onStart, then onSuccess or onFail, then onEnd. When an
     * exception is thrown, onFail is the last call.
     */
    public interface uploadCallBack {
        void onStart();

        void onSuccess(String text);

        void onFail(String errorInfo);

        void onEnd();
    }

    /**
     * Both flags are ignored: initAttribute runs on every call and returns early by itself while
     * IotHelper reports that init is not done.
     */
    @Override
    public void onInitDone(boolean success, boolean synCms) {
        LogUtil.d(TAG, "onInitDone");
        initAttribute();
    }

    //解绑用户
    public void unbindAccount(String userName) {
        EventManage.unbind(userName);
    }


    //获取LinPhone注册的username
    public String getLinPhoneBindUserName() {
        // Only the first bound account is read. Its group id wins when not empty; otherwise the
        // part after "sip:" up to "@" is used, or the raw name. For example, "sip:1001@host" gives
        // "1001" and "sip:1001" gives "1001". The method returns null when nothing is bound.
        SetBindInfoParam param = Hawk.get("SipList");
        if (param != null && param.getBindAccounts() != null) {
            List<BindMessageBean> usernameList = param.getBindAccounts();
            System.out.println(TAG + (usernameList != null && usernameList.size() > 0 ?
                    "---->Sip_list---->not_Null--count:" + usernameList.size() + "--->username--->" + usernameList.get(0).getSipUserName() + "--->groupId--->" + usernameList.get(0).getGroupId() :
                    "---->Sip_list---->is_Null"));
            if (usernameList != null && usernameList.size() > 0) {
                String groupId = usernameList.get(0).getGroupId();
                if (!TextUtils.isEmpty(groupId)) return groupId;

                String sipUserName = usernameList.get(0).getSipUserName();
                String sipAccount = "";
                // When "sip:" is absent, sipAccount stays empty and the untrimmed sipUserName is
                // returned below.
                if (sipUserName.contains("sip:")) {
                    int startIndex = sipUserName.indexOf("sip:");
                    int endIndex = sipUserName.indexOf("@", startIndex);
                    if (endIndex < 0) endIndex = sipUserName.length();
                    sipAccount = sipUserName.substring(startIndex + "sip:".length(), endIndex);
                }
                if (!TextUtils.isEmpty(sipAccount)) return sipAccount;
                if (!TextUtils.isEmpty(sipUserName)) return sipUserName;
            }
        }
        return null;
    }

    //获取用户id
    public long getLinPhoneUserId() {
        // Returns the user id of the first bound account, or -1 when no bind data or no accounts
        // are stored.
        SetBindInfoParam param = Hawk.get("SipList");
        if (param != null && param.getBindAccounts() != null) {
            List<BindMessageBean> usernameList = param.getBindAccounts();
            System.out.println(TAG + (usernameList != null && usernameList.size() > 0 ? "---->Sip_list---->not_Null--count:" + usernameList.size() + "--->username--->" + usernameList.get(0).getSipUserName() : "---->Sip_list---->is_Null"));
            if (usernameList != null && usernameList.size() > 0) {
                return usernameList.get(0).getUserId();
            }
        }
        return -1;
    }

    //获取用户手机或者邮箱号
    public String getLinPhoneUserPhoneOrEmail() {
        // Prefers the first account's phone number, then its email. It returns "" when both are
        // empty or nothing is bound.
        SetBindInfoParam param = Hawk.get("SipList");
        if (param != null && param.getBindAccounts() != null) {
            List<BindMessageBean> usernameList = param.getBindAccounts();
            System.out.println(TAG + (usernameList != null && usernameList.size() > 0 ? "---->Sip_list---->not_Null--count:" + usernameList.size() + "--->username--->" + usernameList.get(0).getSipUserName() : "---->Sip_list---->is_Null"));
            if (usernameList != null && usernameList.size() > 0) {
                if (usernameList.get(0).getPhoneNumber() != null && !usernameList.get(0).getPhoneNumber().isEmpty()) {
                    return usernameList.get(0).getPhoneNumber();
                } else if (usernameList.get(0).getEmail() != null && !usernameList.get(0).getEmail().isEmpty()) {
                    return usernameList.get(0).getEmail();
                }
            }
        }
        return "";
    }

    //同步手机绑定信息
    public void syncAppBind() {
        // This is the same request initAttribute sends; unbindResult also calls it after a
        // successful unbind so the stored "SipList" is refreshed.
        EventManage.requestSyncBindInfo(HaZoneBusiness.getHaZone());
    }
}
