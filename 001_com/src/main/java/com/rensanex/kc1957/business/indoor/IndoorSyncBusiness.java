/*
 * Keeps a set of keyed values the same on indoor phones that share their first five address bytes,
 * and picks one device to send periodic full updates. start() moves through three states: asking,
 * where sync asks go out on timer events 1 to 3; choosing, where version asks go out if no reply
 * came; and finished, where the one-second background thread counts 60-second periods. Incoming
 * protocol messages go through messageDeal. It answers asks, decides who maintains the data by
 * comparing versions and the sixth address byte, and applies received values through each entry's
 * callback. syncLock is taken by the background tick, start, stop and the entry methods. A local
 * edit through updateSyncInfo bumps the persisted version and sends the change at once.
 */
package com.rensanex.kc1957.business.indoor;

import android.os.Message;
import android.os.Process;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***************************************************
 * 室内机之间的数据同步:
 * 1、启动后进入询问状态,发送同步询问,收到回复则进入完成状态
 * 2、询问超时后进入选择状态,根据版本号和地址低位决定是否继续作为同步主机
 * 3、完成状态下每隔60秒,同步主机同步全部数据;非主机连续两个周期未收到同步则接管
 * 4、修改同步数据后版本号加一并立即同步
  * */
public class IndoorSyncBusiness extends GVSBaseBusiness {

    private final String TAG = IndoorSyncBusiness.class.getSimpleName();

    /**
     * Lazily created single instance; creating it also starts the background tick thread, so it
     * must be created only once.
     */
    private static IndoorSyncBusiness indoorSyncBusiness;

    /**
     * Length of one sync period in seconds, counted down by syncTask's one-second tick.
     */
    private final int INDOOR_SYNC_TIMEBASE = 60;
    /**
     * SYNC_STA_* are the values of state: idle before start() or after stop(), then asking,
     * choosing and finished in that order.
     */
    private final int SYNC_STA_IDEL = 0;
    private final int SYNC_STA_ASKING = 1;
    private final int SYNC_STA_CHOSE = 2;
    private final int SYNC_STA_FINISH = 3;
    /**
     * Registered entries in insertion order; at most one per key, because addSyncInfo replaces any
     * entry with the same key.
     */
    private List<SyncInfoBean> syncInfoBeanList = null;
    /**
     * Monitor for the entry list, state and period counters; it is reentrant, so methods holding
     * it may call findSyncInfo.
     */
    private Object syncLock = new Object();
    /**
     * True only in the finished state; until then the tick thread loops without counting.
     */
    private boolean periodSyncFlag = false;
    /**
     * Seconds left in the current period; startPeriodSync and resetPeriodSync restore it to 60.
     */
    private int timeInterval = INDOOR_SYNC_TIMEBASE;
    private int state = SYNC_STA_IDEL;
    /**
     * True while this device is the one sending periodic full syncs; messageDeal clears it when
     * another device wins the version or address comparison.
     */
    private boolean syncMaintenFlag = false;
    /**
     * Periods that ended with this device not maintaining; messageDeal resets it whenever a Period
     * sync arrives, so it reaches 2 only after two quiet periods.
     */
    private int syncPeriodTimeOut = 0;
    /**
     * Version of the shared data, persisted under "SyncVersion"; updateSyncInfo raises it, and
     * messageDeal compares it with peers.
     */
    private int syncVersion = 1;

    /**
     * One-second tick that drives periodic sync. When a period ends, a maintainer sends
     * everything. A non-maintainer counts missed periods: with no Period sync for 60 s the count
     * becomes 1, and at 120 s it becomes 2, so it takes over and sends everything.
     */
    private Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            //设置线程为最低优先级
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
            // Lowered priority keeps this endless loop from competing with the rest of the app.
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            while (true) {
                synchronized (syncLock) {
                    if (periodSyncFlag) {
                        if (timeInterval > 0) {
                            timeInterval--;
                        }
                        if (timeInterval <= 0) {
                            timeInterval = INDOOR_SYNC_TIMEBASE;
                            if (syncMaintenFlag) {
                                LogUtil.d(TAG,"period sync...!");
                                syncAll(false);
                            } else {
                                syncPeriodTimeOut++;
                                if (syncPeriodTimeOut >= 2) {
                                    syncPeriodTimeOut = 0;
                                    LogUtil.d(TAG,"period sync timeout,set syncMaintenFlag true..." + syncPeriodTimeOut);
                                    syncMaintenFlag = true;
                                    syncAll(false);
                                }
                            }
                        }
                    }
                }
                // The sleep is outside the synchronized block, so other methods can take syncLock
                // between ticks; an interrupt is only printed and the loop keeps running.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    };

    /**
     * The version is loaded before the thread starts; the thread idles until startPeriodSync sets
     * periodSyncFlag.
     */
    private IndoorSyncBusiness() {
        syncInfoBeanList = new ArrayList<SyncInfoBean>();
        syncVersion = getSyncVersion();
        new Thread(syncTask).start();
    }

    public static IndoorSyncBusiness getInstance() {
        // Checking and creating under the class lock ensures at most one instance, and so at most
        // one tick thread.
        synchronized (IndoorSyncBusiness.class) {
            if (indoorSyncBusiness == null) {
                indoorSyncBusiness = new IndoorSyncBusiness();
            }
        }
        return indoorSyncBusiness;
    }

    /**
     * Restarts the election from scratch: a running cycle is stopped first, and periodic sync
     * stays off until the finished state is reached.
     */
    public void start() {
        synchronized (syncLock) {
            if (state != SYNC_STA_IDEL) {
                LogUtil.w(TAG,"sync module is working now,stop first...");
                stop();
            }
            LogUtil.d(TAG,"Indoor Sync Start...");
            periodSyncFlag = false;
            state = SYNC_STA_ASKING;
            // Timer callbacks for events 1 to 3 each send an ask, and event 4 means no reply came.
            // A COM_SYNC_REPLY in messageDeal destroys this timer first and jumps straight to
            // finished.
            ExTimerManage.registerExTimer("SYNC_ASK", 4, 0, 500, new ExTimerManage.TimerRun() {
                @Override
                public void run(String name, int event) {
                    if (event == 1 || event == 2 || event == 3) {
                        //发送同步询问,只取设备列表中的第一台
                        for (DeviceBean deviceBean : IndoorDeviceBusiness.getInstance().getDeviceList()) {
                            if (deviceBean.getAddr()[0] == GVS_Protocol.DEV_INDOORPHONE) {
                                byte sendAddr[] = deviceBean.getAddr();
                                String sendIP = deviceBean.getIp();
                                GVS_Protocol.sendSyncAsk(sendAddr, sendIP, syncVersion, event);
                            }
                            break;
                        }
                    }
                    //事件4为超时
                    if (event == 4) {
                        LogUtil.d(TAG,"enter sync chose...");
                        // With no reply, this device assumes it is maintainer; during choosing,
                        // messageDeal clears the flag if a version reply shows an equal or higher
                        // version from a lower sixth address byte.
                        state = SYNC_STA_CHOSE;
                        syncMaintenFlag = true;
                        ExTimerManage.registerExTimer("SYNC_CHOSE", 4, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String name, int event) {
                                if (event == 1 || event == 2 || event == 3) {
                                    //发送同步版本询问,只取设备列表中的第一台
                                    try {
                                        for (DeviceBean deviceBean : IndoorDeviceBusiness.getInstance().getDeviceList()) {
                                            if (deviceBean.getAddr()[0] == GVS_Protocol.DEV_INDOORPHONE) {
                                                byte sendAddr[] = deviceBean.getAddr();
                                                String sendIP = deviceBean.getIp();
                                                // Peers answer with their version in any state, and
                                                // messageDeal compares it only while state is
                                                // choosing.
                                                GVS_Protocol.sendSyncVersionAsk(sendAddr, sendIP);
                                            }
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (event == 4) {
                                    LogUtil.d(TAG,"sync finish...");
                                    // When the choosing timer ends, whoever still holds
                                    // syncMaintenFlag starts sending periodic full syncs.
                                    state = SYNC_STA_FINISH;
                                    startPeriodSync();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Destroys only the timer that belongs to the current state; from idle it returns before
     * stopPeriodSync, so calling it twice is harmless.
     */
    public void stop() {
        synchronized (syncLock) {
            LogUtil.d(TAG,"sync module stop...");
            switch (state) {
                case SYNC_STA_ASKING:
                    ExTimerManage.destoryExTimer("SYNC_ASK");
                    break;
                case SYNC_STA_CHOSE:
                    ExTimerManage.destoryExTimer("SYNC_CHOSE");
                    break;
                case SYNC_STA_FINISH:
                    break;
                case SYNC_STA_IDEL:
                    return;
            }
            stopPeriodSync();
            state = SYNC_STA_IDEL;
        }
    }

    /**
     * Linear search by key; returns the first match, or null when no entry has that key.
     */
    public SyncInfoBean findSyncInfo(String key) {
        synchronized (syncLock) {
            for (SyncInfoBean bean : syncInfoBeanList) {
                if (bean.getKey().equals(key)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Keeps one entry per key by replacing a match in place, which preserves list order; it always
     * returns true.
     */
    public boolean addSyncInfo(SyncInfoBean syncInfoBean) {
        synchronized (syncLock) {
            SyncInfoBean info = findSyncInfo(syncInfoBean.getKey());
            if (info != null) {
                syncInfoBeanList.set(syncInfoBeanList.indexOf(info), syncInfoBean);
                LogUtil.d(TAG,"Update(Add) Sync Info: key=" + syncInfoBean.getKey() + " value=" + syncInfoBean.getValue());
            } else {
                syncInfoBeanList.add(syncInfoBean);
                LogUtil.d(TAG,"Add Sync Info: key=" + syncInfoBean.getKey() + " value=" + syncInfoBean.getValue());
            }
        }
        return true;
    }

    /**
     * For an unknown key it returns false without changing the version. Otherwise the version
     * rises by one and wraps from 60000 or more back to 1, which keeps it within the two version
     * bytes that messageDeal reads. This device then becomes maintainer and sends a single Normal
     * entry to every indoor phone in the list.
     */
    public boolean updateSyncInfo(String key, String value) {
        synchronized (syncLock) {
            SyncInfoBean info = findSyncInfo(key);
            if (info != null) {
                info.setValue(value);
                if (syncVersion >= 60000) {
                    setSyncVersion(1);
                } else {
                    setSyncVersion(syncVersion + 1);
                }
                syncMaintenFlag = true;
                syncInfo(false, key, value);
                return true;
            }
        }
        return false;
    }

    /**
     * Removal changes neither the version nor peers; the key simply stops being sent and received.
     */
    public boolean removeSyncInfo(String key) {
        synchronized (syncLock) {
            SyncInfoBean info = findSyncInfo(key);
            if (info != null) {
                LogUtil.d(TAG,"remove sync info: key=" + key);
                syncInfoBeanList.remove(info);
                return true;
            }
        }
        return false;
    }

    //处理设备地址变化事件
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void OnDeviceIdEvent(EventBusBean bean) {
        switch (bean.event) {
            case "CUSTOM_DEVICE_ADDR_EVENT":
                break;

        }
    }

    private int getSyncVersion() {
        return SharedPreferencesTool.getInt("SyncVersion", 1);
    }

    /**
     * Field and stored preference are updated together, so a restart resumes from the last version
     * seen.
     */
    private void setSyncVersion(int ver) {
        syncVersion = ver;
        SharedPreferencesTool.putInt("SyncVersion", ver);
    }

    /**
     * Sends one key as {"TYPE":"Normal","COUNT":1,"INFO":[{"KEY","VALUE"}]} with the current
     * version; a receiver applies Normal entries unconditionally.
     */
    private void sendSyncInfo(byte[] addr, String ip, String key, String value) {
        JSONObject reqJsonObject = new JSONObject();
        try {
            reqJsonObject.put("TYPE", "Normal");
            reqJsonObject.put("COUNT", 1);
            JSONArray valueJsonArray = new JSONArray();
            JSONObject dbJsonObject = new JSONObject();
            dbJsonObject.put("KEY", key);
            dbJsonObject.put("VALUE", value);
            valueJsonArray.put(dbJsonObject);
            reqJsonObject.put("INFO", valueJsonArray);
            GVS_Protocol.sendSyncInfoAsk(addr, ip, syncVersion, reqJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every entry as Period packets of at most 20 entries each. The list is copied under the
     * lock so the loops below cannot be disturbed by concurrent adds or removes. With 45 entries,
     * times is 3, the last packet holds 45 % 20 = 5 entries (indices 40 to 44), and values come
     * from each callback rather than the stored value. An empty list sends nothing.
     */
    private void sendSyncAllInfo(byte[] addr, String ip) {
        int count = 20;
        List<SyncInfoBean> syncInfoBeanList;
        synchronized (syncLock) {
            syncInfoBeanList = new ArrayList<SyncInfoBean>(this.syncInfoBeanList);
        }
        int times = syncInfoBeanList.size() / count;
        if (syncInfoBeanList.size() % count != 0) {
            times += 1;
        }

        for (int i = 0; i < times; i++) {
            // Only the last packet is shortened, and only when the size is not a multiple of 20;
            // with 40 entries both packets hold 20.
            if (i == times - 1 && syncInfoBeanList.size() % count != 0) {
                count = syncInfoBeanList.size() % count;
            }
            try {
                JSONObject reqJsonObject = new JSONObject();
                reqJsonObject.put("TYPE", "Period");
                reqJsonObject.put("COUNT", count);
                JSONArray valueJsonArray = new JSONArray();
                for (int j = 0; j < count; j++) {
                    JSONObject dbJsonObject = new JSONObject();
                    SyncInfoBean syncInfoBean = syncInfoBeanList.get(j + i * 20);
                    String key = syncInfoBean.getKey();
                    dbJsonObject.put("KEY", key);
                    dbJsonObject.put("VALUE", syncInfoBean.getiSyncInfoCallBack().getValue(key));
                    valueJsonArray.put(dbJsonObject);
                }
                reqJsonObject.put("INFO", valueJsonArray);
                GVS_Protocol.sendSyncInfoAsk(addr, ip, syncVersion, reqJsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The multicast address is the local address with its last byte set to 0xff. Unicast goes to
     * every indoor phone in the device list, unlike syncAll, which stops after the first device.
     */
    private void syncInfo(boolean multicast, String key, String value) {
        if (multicast) {
            LogUtil.d(TAG,"multicast sync to other device:" + key + "=" + value);
            byte sendAddr[] = new byte[6];
            System.arraycopy(GVS_Protocol.localAddr, 0, sendAddr, 0, 6);

            sendAddr[5] = (byte) 0xff;
            String sendIP = ConvertIP.getMulticastIP(3, GVS_Protocol.localAddr);
            sendSyncInfo(sendAddr, sendIP, key, value);
        } else {
            for (DeviceBean deviceBean : IndoorDeviceBusiness.getInstance().getDeviceList()) {
                if (deviceBean.getAddr()[0] == GVS_Protocol.DEV_INDOORPHONE) {
                    byte sendAddr[] = deviceBean.getAddr();
                    String sendIP = deviceBean.getIp();
                    sendSyncInfo(sendAddr, sendIP, key, value);
                }
            }
        }
    }

    /**
     * Public entry for a full resend; the tick thread and messageDeal call it with false, which
     * targets only the first listed device and only if it is an indoor phone.
     */
    public void syncAll(boolean multicast) {
        if (multicast) {
            LogUtil.d(TAG,"multicast sync all to other device!");
            byte sendAddr[] = new byte[6];
            System.arraycopy(GVS_Protocol.localAddr, 0, sendAddr, 0, 6);
            sendAddr[5] = (byte) 0xff;
            String sendIP = ConvertIP.getMulticastIP(3, GVS_Protocol.localAddr);
            sendSyncAllInfo(sendAddr, sendIP);
        } else {
            LogUtil.d(TAG,"sync all to other device!");
            //只取设备列表中的第一台
            for (DeviceBean deviceBean : IndoorDeviceBusiness.getInstance().getDeviceList()) {
                if (deviceBean.getAddr()[0] == GVS_Protocol.DEV_INDOORPHONE) {
                    byte sendAddr[] = deviceBean.getAddr();
                    String sendIP = deviceBean.getIp();
                    sendSyncAllInfo(sendAddr, sendIP);
                }
                break;
            }
        }
    }

    /**
     * Starts a fresh 60-second period with no missed periods counted.
     */
    private void startPeriodSync() {
        synchronized (syncLock) {
            LogUtil.d(TAG,"startPeriodSync...");
            timeInterval = INDOOR_SYNC_TIMEBASE;
            syncPeriodTimeOut = 0;
            periodSyncFlag = true;
        }
    }

    private void stopPeriodSync() {
        synchronized (syncLock) {
            LogUtil.d(TAG,"stopPeriodSync...");
            periodSyncFlag = false;
        }
    }

    /**
     * Called when a Period sync arrives, pushing the next tick a full period away and clearing
     * missed periods, so a device that keeps hearing syncs never takes over.
     */
    private void resetPeriodSync() {
        timeInterval = INDOOR_SYNC_TIMEBASE;
        syncPeriodTimeOut = 0;
    }

    @Override
    protected void messageDeal(Message msg) {
        BaseCommonData data = (BaseCommonData) msg.obj;
        byte[] realdata = data.getData();
        // Drops this device's own packets, such as echoes of its multicasts.
        if (ChangNumUtils.bytesCompare(GVS_Protocol.localAddr, 0, data.getSour_address(), 0, 6)) {
            return;
        }
        LogUtil.d(TAG,"Sync cmd:" + data.getOperationCode());
        // Only devices whose first five address bytes match are peers; the sixth byte tells them
        // apart and breaks ties below.
        if (!ChangNumUtils.bytesCompare(GVS_Protocol.localAddr, 0, data.getSour_address(), 0, 5)) {
            return;
        }
        switch (data.getOperationCode()) {
            case GVS_Protocol.COM_SYNC_ASK: synchronized (syncLock) {
                // Asks are answered only once finished. A non-maintainer replies only when byte 2
                // of the payload is 3 or more, leaving earlier asks to the maintainer. It then
                // takes over maintenance and sends everything to the first listed device.
                if (state == SYNC_STA_FINISH) {
                    if (!syncMaintenFlag) {
                        if (realdata[2] >= 3) {
                            LogUtil.d(TAG,"no one reply the sync ask, reply it...");
                            GVS_Protocol.sendSyncReply(data.getSour_address(), data.getDestIp(), syncVersion);
                            syncMaintenFlag = true;
                            syncAll(false);
                        }
                    } else {
                        LogUtil.d(TAG,"recv sync ask, reply it...");
                        GVS_Protocol.sendSyncReply(data.getSour_address(), data.getDestIp(), syncVersion);
                        syncAll(false);
                    }
                }
            }
            break;
            case GVS_Protocol.COM_SYNC_REPLY: {
                // A reply means an established group exists: asking ends, the version is set to 0
                // so the next Normal sync sets it, and this device joins as non-maintainer.
                if (state == SYNC_STA_ASKING) {
                    ExTimerManage.destoryExTimer("SYNC_ASK");
                    setSyncVersion(0);
                    state = SYNC_STA_FINISH;
                    syncMaintenFlag = false;
                    startPeriodSync();
                }
            }
            break;
            case GVS_Protocol.COM_SYNC_VERSION_ASK: {
                GVS_Protocol.sendSyncVersionReply(data.getSour_address(), data.getDestIp(), syncVersion);
            }
            break;
            case GVS_Protocol.COM_SYNC_VERSION_REPLY: {
                // Example: local version 5 and sixth byte 8; a reply with version 5 from sixth
                // byte 3 makes this device give up, but one with version 4 does not. Bytes compare
                // as signed Java values, so 0x80 and above rank below 0x00.
                if (state == SYNC_STA_CHOSE) {
                    byte[] reserveB = new byte[2];
                    reserveB[0] = realdata[0];
                    reserveB[1] = realdata[1];
                    int ver = ChangNumUtils.changeBytesToInt(reserveB);
                    if (ver >= syncVersion) {
                        if (data.getSour_address()[5] < GVS_Protocol.localAddr[5]) {
                            LogUtil.d(TAG,"giveup syncMainten...(" + syncVersion + "," + GVS_Protocol.localAddr[5] + ") ("
                                    + ver + "," + data.getSour_address()[5] + ")");
                            syncMaintenFlag = false;
                        }
                    }
                }
            }
            break;
            case GVS_Protocol.COM_SYNC_INFO_ASK: {
                // Payload is two version bytes followed by ASCII JSON. Any exception abandons the
                // packet, including a non-numeric COUNT; entries applied before the exception stay
                // applied.
                if (state == SYNC_STA_FINISH) {
                    byte[] reserveB = new byte[2];
                    reserveB[0] = realdata[0];
                    reserveB[1] = realdata[1];
                    int ver = ChangNumUtils.changeBytesToInt(reserveB);
                    try {
                        String reqJson = new String(realdata, 2, realdata.length - 2, "US-ASCII");
                        JSONObject reqJasonObject = new JSONObject(reqJson);
                        String type = reqJasonObject.getString("TYPE");
                        //COUNT必须为数字,否则放弃本包
                        Integer.valueOf(reqJasonObject.getString("COUNT"));
                        // Normal means a peer edited a value, so this device defers to it and
                        // adopts its version.
                        if (type.equals("Normal")) {
                            LogUtil.d(TAG,"Normal-->" + ver + " SYNC_INFO:" + reqJson);
                            syncMaintenFlag = false;
                            setSyncVersion(ver);
                        } else {
                            LogUtil.d(TAG,"Period-->" + ver + " SYNC_INFO:" + reqJson);
                            resetPeriodSync();
                            // Each break exits the whole switch, so the received entries are not
                            // applied when this device pushes its own data instead. A maintainer
                            // pushes when its version is higher, or when versions are equal and
                            // its sixth byte is not larger. Otherwise it yields and applies the
                            // entries. Example: local 7 against incoming 9 yields and adopts 9.
                            if (syncMaintenFlag) {
                                if (syncVersion > ver) {
                                    LogUtil.d(TAG,"Local version:" + syncVersion
                                            + ">Dest version:" + ver
                                            +", sync it...");
                                    syncMaintenFlag = true;
                                    syncAll(false);
                                    break;
                                } else if (syncVersion == ver){
                                    if (GVS_Protocol.localAddr[5] > data.getSour_address()[5]) {
                                        syncMaintenFlag = false;
                                        LogUtil.d(TAG,"Other device syncing, set syncMaintenFlag false...");
                                    } else {
                                        LogUtil.d(TAG,"Local no:" + GVS_Protocol.localAddr[5]
                                                + "<Dest no:" + data.getSour_address()[5]
                                                + ", sync it...");
                                        syncMaintenFlag = true;
                                        syncAll(false);
                                        break;
                                    }
                                } else {
                                    syncMaintenFlag = false;
                                    setSyncVersion(ver);
                                }
                            } else {
                                // A non-maintainer takes over only when its version is higher;
                                // otherwise it applies the entries but keeps its own version.
                                if (syncVersion > ver) {
                                    LogUtil.d(TAG,"2Local version:" + syncVersion
                                            + ">Dest version:" + ver
                                            +", sync it...");
                                    syncMaintenFlag = true;
                                    syncAll(false);
                                    break;
                                }
                            }
                        }
                        JSONArray valueJsonArray = reqJasonObject.getJSONArray("INFO");
                        for (int i = 0; i < valueJsonArray.length(); i++) {
                            String key = valueJsonArray.getJSONObject(i).getString("KEY");
                            String value = valueJsonArray.getJSONObject(i).getString("VALUE");
                            SyncInfoBean info = findSyncInfo(key);
                            // Unknown keys are logged and skipped. Normal values are always stored
                            // and handed to the callback.
                            if(info != null) {
                                LogUtil.d(TAG,"get sync:"+key+"="+value);
                                if (type.equals("Normal")) {
                                    LogUtil.d(TAG,"save:"+key+"="+value);
                                    info.setValue(value);
                                    info.getiSyncInfoCallBack().setValue(key, value);
                                } else {
                                    // Period values are applied only when the stored value is
                                    // non-null and the callback's current value differs, which
                                    // avoids rewriting unchanged data every period.
                                    if ((info.getValue() != null)
                                            && !(info.getiSyncInfoCallBack().getValue(key).equals(value))) {
                                        LogUtil.d(TAG,"save:"+key+"="+value);
                                        info.setValue(value);
                                        info.getiSyncInfoCallBack().setValue(key, value);
                                    }
                                }
                            }else{
                                LogUtil.e(TAG,key+"not found!");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            default:
                break;
        }
    }
}
