/*
 * Keeps the indoor device list and indoor sync in step with this unit's address and with the
 * network state. The constructor registers on EventBus and builds the local indoor-phone address
 * from the stored "indoorNumber" setting. It passes the addresses from getIndoorDeviceAddrList to
 * IndoorDeviceBusiness and starts it, then arms the INDOOR_SYNC timer, whose callback starts
 * IndoorSyncBusiness. A device-address event repeats this setup for a new address. Network events
 * stop sync, or, once construction has finished, cancel the timer and start sync directly.
 */
package com.rensanex.kc1957.business.indoor;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IndoorManage {
    private final String TAG = IndoorManage.class.getSimpleName();

    private static IndoorManage indoorManage;
    /**
     * Set only at the end of the constructor. The network-ok branch of the handler checks it, so a
     * sticky event replayed during registration cannot start sync before setup is complete.
     */
    private boolean initFlag = false;

    public static IndoorManage getInstance() {
        synchronized (IndoorManage.class) {
            if (null == indoorManage) {
                indoorManage = new IndoorManage();
            }
        }
        return indoorManage;
    }

    public IndoorManage() {
        // Registration comes first, so a sticky event posted earlier can reach the handler before
        // initFlag is set.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String num = SettingBusiness.getInstance().readSettingItem("indoorNumber");
        byte[] devAddr = GVS_Protocol.strToAddr(GVS_Protocol.DEV_INDOORPHONE, num);

        IndoorDeviceBusiness.getInstance().addDevice(getIndoorDeviceAddrList(devAddr));
        IndoorDeviceBusiness.getInstance().start();

        // Any existing INDOOR_SYNC timer is destroyed first, so the registration below starts from
        // no timer of that name.
        if (ExTimerManage.exTimers_find("INDOOR_SYNC") != null) {
            ExTimerManage.destoryExTimer("INDOOR_SYNC");
        }

        ExTimerManage.registerExTimer("INDOOR_SYNC", 1, 3000, 3000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String eid, int tid) {
                LogUtil.d(TAG, "indoor sync init...");
                IndoorSyncBusiness.getInstance().start();
            }
        });

        initFlag = true;
    }


    /**
     * Sticky, so the latest sticky EventBusBean is replayed on registration. BACKGROUND mode keeps
     * the handler off the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void OnDeviceIdEvent(EventBusBean eventBusBean) {
        switch (eventBusBean.event) {
            case "CUSTOM_DEVICE_ADDR_EVENT":
                LogUtil.d(TAG, "indoor init...");
                JSONObject arg = eventBusBean.arg;
                try {
                    // DEV_ID must hold a byte array. A missing key throws JSONException before
                    // deviceClear runs, so the old device list is left as it was.
                    byte[] devAddr = (byte[]) arg.get("DEV_ID");
                    IndoorDeviceBusiness.getInstance().deviceClear();
                    IndoorDeviceBusiness.getInstance().addDevice(getIndoorDeviceAddrList(devAddr));
                    IndoorDeviceBusiness.getInstance().start();

                    if (ExTimerManage.exTimers_find("INDOOR_SYNC") != null) {
                        ExTimerManage.destoryExTimer("INDOOR_SYNC");
                    }
                    ExTimerManage.registerExTimer("INDOOR_SYNC", 1, 3000, 3000, new ExTimerManage.TimerRun() {
                        @Override
                        public void run(String eid, int tid) {
                            LogUtil.d(TAG, "indoor sync init...");
                            IndoorSyncBusiness.getInstance().start();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "CUSTOM_NETWORK_MANAGE_EVENT":
                switch (eventBusBean.arg1) {
                    case 0:
                    case 2:
                        LogUtil.d(TAG, "network erro, indoor sync stop...");
                        IndoorSyncBusiness.getInstance().stop();
                        break;
                    case 1:
                        if (initFlag) {
                            // Cancels the pending INDOOR_SYNC timer, so its callback does not
                            // start sync a second time after the direct start below.
                            if (ExTimerManage.exTimers_find("INDOOR_SYNC") != null) {
                                ExTimerManage.destoryExTimer("INDOOR_SYNC");
                            }
                            LogUtil.d(TAG, "network ok, indoor sync start...");
                            IndoorSyncBusiness.getInstance().start();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns five addresses copied from devAddr, which needs at least six bytes. The first three
     * are the other last-byte values from 1 to 4; the last two have first byte 0x62 and last bytes
     * 1 and 2. For example, a last byte of 2 gives last bytes 1, 3 and 4, then two 0x62 rows
     * ending in 1 and 2. A last byte outside 1 to 4 returns null.
     */
    public byte[][] getIndoorDeviceAddrList(byte[] devAddr) {
        int index = 0, value;
        byte[][] list = new byte[5][6];

        if (devAddr[6 - 1] > 4 || devAddr[6 - 1] < 1) {
            return null;
        }
        for (int i = 1; i < 5; i++) {
            if (i != (int) devAddr[6 - 1]) {
                System.arraycopy(devAddr, 0, list[index], 0, 6);
                list[index][6 - 1] = (byte) i;
                index++;
            }
        }

        value = 0x62;
        for (int i = 1; i < 3; i++) {
            System.arraycopy(devAddr, 0, list[index], 0, 6);
            list[index][0] = (byte) value;
            list[index][6 - 1] = (byte) i;
            index++;
        }

        return list;
    }
}
