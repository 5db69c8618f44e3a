/*
 * Holds the singleton state for choosing a data center and switching the app's bucket server to
 * it. setDatCenterBeans stores the available centers and returns the one whose code matches the
 * code cached in Hawk, and setDatCenterBean records the current one. setAppChangeServer(long,
 * String) handles a switch request: it checks the code, persists it, points IotManager at the new
 * bucket address, reconnects MQTT and marks a switch as pending. setAppChangeServer(false) closes
 * the pending switch and reports success for the stored session id through IotManager.dataReport.
 * In CUSTOM mode, switch requests are acknowledged but not applied.
 */
package com.rensanex.devicecenter.business;

import android.util.Log;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.DatCenterBean;
import com.rensanex.devicecenter.handler.MatchHandleService;
import com.rensanex.devicecenter.mqtt.BodyCmdType;
import com.rensanex.devicecenter.mqtt.MqttServer;
import com.rensanex.devicecenter.util.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.List;

/**
 * 数据中心
 */
public class CenterDataBusiness extends Thread {
    private static volatile CenterDataBusiness centerDataBusiness;
    private static final String TAG = "CenterDataBusiness";
    private DatCenterBean currentDatCenterBean;
    private List<DatCenterBean> datCenterBeans;
    /**
     * 当前应用是否修改服务地址未完成
     */
    private boolean appChangeServer = false;
    private long sessionId;
    private String dataCenterCode;
    /**
     * Defaults to CUSTOM, so switch requests are acknowledged without effect until another mode is
     * set.
     */
    private ServerMode serverMode = ServerMode.CUSTOM;

    public enum ServerMode {
        /**
         * 正式环境
         */
        AUTO_FORMAL,
        /**
         * 测试环境
         */
        AUTO_TEST,
        /**
         * 自定义服务地址以及数据库服务地址
         */
        CUSTOM
    }

    public static CenterDataBusiness getInstance() {
        if (centerDataBusiness == null) {
            synchronized (CenterDataBusiness.class) {
                if (centerDataBusiness == null) {
                    centerDataBusiness = new CenterDataBusiness();
                }
            }
        }
        return centerDataBusiness;
    }

    public ServerMode getServerMode() {
        return serverMode;
    }

    public void setServerMode(ServerMode serverMode) {
        this.serverMode = serverMode;
    }

    public void clearCacheServerMode() {
        // The Hawk.isBuilt guard skips the call when Hawk has not been initialised. Once the code
        // is cleared, setDatCenterBeans finds no cached code and returns null.
        if (Hawk.isBuilt()) {
            Log.d(TAG, "clearCacheServerMode...");
            Hawk.put("DATA_CENTER_CODE", null);
        }
    }

    public boolean isAppChangeServer() {
        return appChangeServer;
    }

    public void setAppChangeServer(boolean appChangeServer) {
        this.appChangeServer = appChangeServer;
        // Clearing the flag means the pending switch has finished, so success is reported for the
        // session id saved when the switch began.
        if (!appChangeServer) {
            reportResult(true);
        }
    }

    public void setDatCenterBean(DatCenterBean currentDatCenterBean) {
        this.currentDatCenterBean = currentDatCenterBean;
    }

    public DatCenterBean setDatCenterBeans(List<DatCenterBean> datCenterBeans) {
        this.datCenterBeans = datCenterBeans;
        // Returns null when no code is cached or when none of the beans carries it; the list is
        // stored either way.
        DatCenterBean matchedBean = null;
        String cacheProductId = Hawk.get("DATA_CENTER_CODE", null);
        if (cacheProductId != null) {
            for (DatCenterBean bean : datCenterBeans) {
                if (bean.getCode().equals(cacheProductId)) {
                    matchedBean = bean;
                    break;
                }
            }
        } else {
            LogUtil.i(TAG, "setDatCenterBeans dataCenterCode not exist ");
        }
        return matchedBean;
    }

    /**
     * 切换数据中心服务地址以及数据库服务地址
     *
     * @param sessionId      数据中心服务地址以及数据库服务地址切换回调
     * @param dataCenterCode 数据中心code
     */
    public void setAppChangeServer(long sessionId, String dataCenterCode) {
        // Every branch stores the request's session id before reporting, because reportResult
        // sends to whatever sessionId holds.
        if (CenterDataBusiness.getInstance().getServerMode() == ServerMode.CUSTOM) {
            Log.w(TAG, "setAppChangeServer is custom mode now, not apply");
            this.sessionId = sessionId;
            reportResult(true);
            return;
        }
        if (!appChangeServer) {
            if (datCenterBeans != null && dataCenterCode != null) {
                // Asking for the center that is already current only persists the code and reports
                // success, with no reconnect.
                if (currentDatCenterBean != null && currentDatCenterBean.getCode().equals(dataCenterCode)) {
                    this.sessionId = sessionId;
                    LogUtil.i(TAG, "setAppChangeServer current data center not change, not apply. save dataCenterCode -->" + dataCenterCode);
                    //存储数据中心
                    Hawk.put("DATA_CENTER_CODE", dataCenterCode);
                    reportResult(true);
                    return;
                }
                boolean isReC = false;
                for (DatCenterBean bean : datCenterBeans) {
                    if (bean.getCode().equals(dataCenterCode)) {
                        isReC = true;
                        // Success is not reported here; it is sent later, when
                        // setAppChangeServer(false) ends the switch.
                        this.appChangeServer = true;
                        this.sessionId = sessionId;
                        this.dataCenterCode = dataCenterCode;
                        //存储数据中心
                        Hawk.put("DATA_CENTER_CODE", dataCenterCode);
                        String address = bean.getBucketAddress();
                        //服务地址以及数据库服务地址
                        IotManager.setMainBucketHost(address);
                        IotManager.setSecondaryBucketHost(address);
                        //重连mqtt服务
                        MqttServer.getInstance().reConnectServer();

                        if (IotManager.onDeviceConfigListener != null) {
                            IotManager.onDeviceConfigListener.receiveCenterDataConfig(bean, true);
                        }
                        break;
                    }
                }
                if (!isReC) {
                    Log.w(TAG, "setAppChangeServer DataCenterCode is not in the available list, not apply");
                    this.sessionId = sessionId;
                    reportResult(false);
                }
            } else {
                Log.w(TAG, "setAppChangeServer datCenterBeans or dataCenterCode is null, not apply");
                this.sessionId = sessionId;
                reportResult(false);
            }
        } else {
            Log.w(TAG, "setAppChangeServer not finish, not apply ");
            // While a switch is pending, the new request gets a failure under its own session id.
            // The pending id is then restored so the eventual success reaches the first requester.
            long pendingSessionId = this.sessionId;
            this.sessionId = sessionId;
            reportResult(false);
            this.sessionId = pendingSessionId;
        }
    }

    private void reportResult(boolean result) {
        // A session id of 0 means there is no requester, so nothing is sent.
        if (sessionId == 0) {
            Log.w(TAG, "setAppChangeServer sessionId is 0, not report ");
            return;
        }
        LogUtil.i(TAG, "setAppChangeServer sessionId " + sessionId + " result " + result);
        // Arrays.toString of the one-element array gives the body ["1"] on success or ["0"] on
        // failure.
        String[] strings = new String[1];
        if (result) {
            strings[0] = "\"1\""; //成功
        } else {
            strings[0] = "\"0\""; //失败
        }
        IotManager.dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.CHANGE_SERVER, 1, Arrays.toString(strings), sessionId);
    }
}
