/*
 * Answers management requests from other intercom devices and handles their replies, choosing the
 * action from the operation code of the BaseCommonData in each Message. Version, MAC,
 * device-search, time and ping requests are answered through GVS_Protocol, using the message's
 * source address, getDestIp and getDestPort. Device-search replies register door stations,
 * perimeter gates and MiniOS units in DevicePollList. For door stations and perimeter gates, they
 * also work out two lift relay addresses and hand them to LiftBusiness.checkRelayExist.
 * Separately, getPCTime runs one time sync on the thread pool and starts a single background loop
 * that repeats setTime about every ten minutes while isAutoSync is true, so setAutoSync(true) must
 * be called first for the loop to keep running.
 */
package com.rensanex.kc1957.business.manager;

import android.os.Message;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolsutils.VersionUtils;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.ProductBusiness;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.indoor.IndoorDeviceBusiness;
import com.rensanex.kc1957.business.lift.LiftBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.rensanex.kc1957.utils.time.ITimeSyncCallBack;
import com.rensanex.kc1957.utils.time.TimeSettingPresenter;
import com.rensanex.kc1957.utils.time.TimeSync;
import com.rensanex.knxdatasdk.KNXDataBusiness;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ManagerBusiness extends GVSBaseBusiness {

    private String TAG = "ManagerBusiness";
    /**
     * This field is volatile so that the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile ManagerBusiness managerBusiness;


    public static ManagerBusiness getInstance() {
        if (managerBusiness == null) {
            // The second null check inside the lock keeps a single instance when threads race;
            // note that the lock is taken on TalkBackBusiness.class.
            synchronized (TalkBackBusiness.class) {
                if (managerBusiness == null) {
                    managerBusiness = new ManagerBusiness();
                }
            }
        }
        return managerBusiness;
    }

    @Override
    protected void messageDeal(Message msg) {
        BaseCommonData baseCommonData = (BaseCommonData) msg.obj;

        switch (baseCommonData.getOperationCode()) {
            case GVS_Protocol.COM_VERSION_ASK:{ // 版本查询
                // 软件版本
                String softwareVersion = ProductBusiness.getInstance().readSoftwareVersion();
                String tempMcuVersion;
                // When the KNX version is null or empty, only the stored mcuversion setting
                // follows the prefix; otherwise the KNX version is appended in parentheses.
                if (KNXDataBusiness.version == null || KNXDataBusiness.version.equals("")){
                    tempMcuVersion = "TS-SMART_MCU_" + SettingBusiness.getInstance().readSettingItem("mcuversion");
                }else{
                    tempMcuVersion = "TS-SMART_MCU_" + SettingBusiness.getInstance().readSettingItem("mcuversion") + "(" + KNXDataBusiness.version + ")";
                }
                // 固件版本
                String mcuVersion = tempMcuVersion;
                // 系统版本
                String systemVersion = VersionUtils.getSystemVersion();

                // Each string gets a fixed, zero-filled 50-byte slot, and its encoded bytes must
                // not exceed 50 or the arraycopy below throws IndexOutOfBoundsException.
                byte[] softwareB = new byte[50];
                byte[] mcuB = new byte[50];
                byte[] systemB = new byte[50];

                // Each string goes through strToUnicode to a hex string, and hexStr2Bytes turns
                // that into the bytes that are sent.
                byte[] softwareFinal = ChangNumUtils.hexStr2Bytes(ChangNumUtils.strToUnicode(softwareVersion));
                byte[] mcuFinal = ChangNumUtils.hexStr2Bytes(ChangNumUtils.strToUnicode(mcuVersion));
                byte[] systemFinal = ChangNumUtils.hexStr2Bytes(ChangNumUtils.strToUnicode(systemVersion));

                System.arraycopy(softwareFinal,0,softwareB,0,softwareFinal.length);
                System.arraycopy(mcuFinal,0,mcuB,0,mcuFinal.length);
                System.arraycopy(systemFinal,0,systemB,0,systemFinal.length);

                // The reply payload is 150 bytes: software in bytes 0–49, MCU in 50–99 and system
                // in 100–149, and a shorter string leaves zeros at the end of its slot.
                byte[] versionB = new byte[150];

                System.arraycopy(softwareB,0,versionB,0,softwareB.length);
                System.arraycopy(mcuB,0,versionB,50,mcuB.length);
                System.arraycopy(systemB,0,versionB,100,systemB.length);

                GVS_Protocol.checkVersionReply(baseCommonData.getSour_address(), baseCommonData.getDestIp(), baseCommonData.getDestPort(),versionB);
                break;
            }
            case GVS_Protocol.COM_CHECK_MAC_ASK: { // 回复本机mac

                // 本机mac
                byte[]  mac = ChangNumUtils.hexStr2Bytes(SettingBusiness.getInstance().readMac().replace(":",""));

                // The first two request bytes are echoed back, so a missing or shorter payload
                // gets no reply at all.
                if (baseCommonData.getData() == null || baseCommonData.getData().length < 2) {
                    break;
                }

                // The size is the payload length plus the MAC length, but only 2 + 6 bytes are
                // filled and the rest stay zero; for example, a 2-byte request gives an 8-byte
                // reply with the MAC in bytes 2–7. readMac must give at least six hex pairs.
                byte[] newBytes = new byte[baseCommonData.getData().length + mac.length];
                // 复制data的前2个字节到newBytes

                System.arraycopy(baseCommonData.getData(), 0, newBytes, 0, 2);

                // 复制mac到newBytes中，从第2个字节开始
                System.arraycopy(mac, 0, newBytes, 2, 6);

                GVS_Protocol.sendConfitReply(baseCommonData.getSour_address(), baseCommonData.getDestIp(), baseCommonData.getDestPort(),newBytes);
                break;
            }
            case GVS_Protocol.COM_CHECK_FAULT_ASK: { // 软件搜索

                byte[] destAddress = baseCommonData.getDes_address();

                // When the preferences are unset, the defaults are an indoor-station type and the
                // number "1-1-101-1".
                String type = SharedPreferencesTool.getString("doortype", "INDOORSTATION");
                String indoorNumber = SharedPreferencesTool.getString("indoorNumber", "1-1-101-1");

                Log.v(TAG, "SFGH" + destAddress[0]);

                // A reply is sent only if the request targets indoor phones, this unit's type is
                // INDOORSTATION or VILLA, and the first two dash fields of its number match
                // destination bytes 1 and 2; the request data is echoed back unchanged.
                if (destAddress[0] == (byte) GVS_Protocol.DEV_INDOORPHONE){
                    if (type.equals("INDOORSTATION") || type.equals("VILLA")) {
                        // The stored number needs at least two dash-separated fields, or split[1]
                        // throws ArrayIndexOutOfBoundsException.
                        String[] split = indoorNumber.split("-");
                        byte[] alleys = ChangNumUtils.hexStr2Bytes(split[0]);
                        byte[] floor = ChangNumUtils.hexStr2Bytes(split[1]);
                        if (alleys[0] == destAddress[1] && floor[0] == destAddress[2]) {
                            GVS_Protocol.sendCheckDefaultReply(baseCommonData.getSour_address(), baseCommonData.getDestIp(), baseCommonData.getDestPort(), baseCommonData.getData());
                        }
                    }
                }

                break;
            }
            case GVS_Protocol.COM_TIME_ASK: {// 设置子系统时间

                // Seven BCD bytes are sent: year counted from 2000, month, day, weekday, hour,
                // minute and second.
                byte[] bz = new byte[7];
                Calendar calendar = Calendar.getInstance();

                bz[0] = ConvertIP.IntToBCD(calendar.get(Calendar.YEAR) - 2000);
                // Calendar.MONTH counts from 0, so January's 0 is sent as 1.
                bz[1] = ConvertIP.IntToBCD(calendar.get(Calendar.MONTH) + 1);
                bz[2] = ConvertIP.IntToBCD(calendar.get(Calendar.DAY_OF_MONTH));

                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is sent as is.
                bz[3] = ConvertIP.IntToBCD(calendar.get(Calendar.DAY_OF_WEEK));

                bz[4] = ConvertIP.IntToBCD(calendar.get(Calendar.HOUR_OF_DAY));
                bz[5] = ConvertIP.IntToBCD(calendar.get(Calendar.MINUTE));
                bz[6] = ConvertIP.IntToBCD(calendar.get(Calendar.SECOND));
                GVS_Protocol.remoteTime(baseCommonData.getSour_address(), baseCommonData.getDestIp(), baseCommonData.getDestPort(), bz);
                break;
            }
            case GVS_Protocol.COM_PING_ASK: {// PING sub
                // A ping whose first six source bytes equal localAddr comes from this unit, so
                // messageDeal returns with no reply and no address refresh.
                if (ChangNumUtils.bytesCompare(baseCommonData.getSour_address(),0, GVS_Protocol.localAddr,0,6)) return;
                GVS_Protocol.sendPingReply(baseCommonData.getSour_address(),baseCommonData.getDestIp(),baseCommonData.getDestPort(),baseCommonData.getData());
                IndoorDeviceBusiness.getInstance().refreshAddr(baseCommonData.getSour_address());
                break;
            }
            case GVS_Protocol.COM_PING_REPLY:{ // ping主
                LogUtil.i(TAG,"PING messageDeal: 销毁TIMER_PING_ASK");
                // Any ping reply cancels both ping timers, the regular one and the MiniOS one,
                // then refreshes the sender's address and posts event_ping with getDestIp in arg2.
                ExTimerManage.destoryExTimer("TIMER_PING_ASK");
                ExTimerManage.destoryExTimer("TIMER_PING_MINIOS_ASK");
                IndoorDeviceBusiness.getInstance().refreshAddr(baseCommonData.getSour_address());
                EventBusBean eventBusBean = new EventBusBean("event_ping");
                eventBusBean.arg2 = baseCommonData.getDestIp();
                EventBus.getDefault().post(eventBusBean);
                break;
            }

            case GVS_Protocol.COM_CHECK_FAULT_REPLY: { // ping 响应消息
                if (baseCommonData.getSour_address()[0] == GVS_Protocol.DEV_DOORSTATION){
                    // The station is registered with both flags false before its relays are
                    // probed.
                    DevicePollList.getInstance().doorstationAdd(baseCommonData.getSour_address(),false,false);
                    // The hex digits of byte 4 are read as decimal and doubled, so station 0x09
                    // gives 18, and its relays are numbered 17 and 18.
                    int fourthByte = Integer.parseInt(Integer.toHexString(baseCommonData.getSour_address()[4])) * 2;

                    byte[] newBytes,newBytes2;

                    String ip1,ip2;
                    // Above 16, both addresses are copies of the source, with byte 4 set from the
                    // decimal strings "17" and "18" for 18. At 16 or below, getUnLockRelayAddress
                    // gets the raw values, so station 5 gives 10 and then bytes 9 and 10.
                    if (fourthByte > 16){
                        newBytes = Arrays.copyOf(baseCommonData.getSour_address(), baseCommonData.getSour_address().length);
                        newBytes2 = Arrays.copyOf(baseCommonData.getSour_address(), baseCommonData.getSour_address().length);
                        newBytes[4] = ChangNumUtils.hexStr2Bytes(fourthByte - 1 + "")[0];
                        newBytes2[4] = ChangNumUtils.hexStr2Bytes(fourthByte + "")[0];
                        ip1 = ConvertIP.change_IDToIP(newBytes);
                        ip2 = ConvertIP.change_IDToIP(newBytes2);
                    }else {
                        newBytes = GVS_Protocol.getUnLockRelayAddress(baseCommonData.getSour_address(), (byte) ((fourthByte - 1) & 0xFF));
                        newBytes2 = GVS_Protocol.getUnLockRelayAddress(baseCommonData.getSour_address(), (byte) (fourthByte & 0xFF));
                        ip1 = ConvertIP.change_IDToIP(newBytes);
                        ip2 = ConvertIP.change_IDToIP(newBytes2);
                    }

                    // The type byte changes to DEV_ELEVOTAR only after ip1 and ip2 are derived, so
                    // the IPs come from the addresses as they were before this change.
                    newBytes[0] =  GVS_Protocol.DEV_ELEVOTAR;
                    newBytes2[0] =  GVS_Protocol.DEV_ELEVOTAR;

                    LiftBusiness.getInstance().checkRelayExist(newBytes,ip1,newBytes2,ip2);

                }else{ // 围墙机

                    if (baseCommonData.getSour_address()[0] == GVS_Protocol.DEV_PERIMETERGATE) {
                        DevicePollList.getInstance().perimetergateAdd(baseCommonData.getSour_address(),false,false);
                        // The perimeter gate number comes from byte 2, with the same
                        // hex-as-decimal doubling, so 0x20 gives 40.
                        int fourthByte = Integer.parseInt(Integer.toHexString(baseCommonData.getSour_address()[2])) * 2;

                        byte[] newBytes,newBytes2;
                        String ip1,ip2;
                        // Above 32, a fresh six-byte address (0x32, 0xA0, then zeros) gets byte 4
                        // from fourthByte-33 and fourthByte-32, so 40 gives "7" and "8". Otherwise
                        // the relay address is built from the source, so 0x03 gives 6 and then "5"
                        // and "6".
                        if (fourthByte > 32){
                            newBytes = new byte[6];
                            newBytes2 = new byte[6];
                            Arrays.fill(newBytes,(byte)0);
                            Arrays.fill(newBytes2,(byte)0);

                            newBytes[0] =  0x32;
                            newBytes2[0] =  0x32;

                            newBytes[1] =  (byte) 0xA0;
                            newBytes2[1] =  (byte) 0xA0;

                            newBytes[4] = ChangNumUtils.hexStr2Bytes((fourthByte - 33) + "")[0];
                            newBytes2[4] = ChangNumUtils.hexStr2Bytes((fourthByte - 32) + "")[0];

                            ip1 = ConvertIP.change_IDToIP(newBytes);
                            ip2 = ConvertIP.change_IDToIP(newBytes2);

                        }else{

                            byte data =  ChangNumUtils.hexStr2Bytes((fourthByte - 1) + "")[0];
                            byte data2 =  ChangNumUtils.hexStr2Bytes(fourthByte + "")[0];

                            newBytes = GVS_Protocol.getUnLockRelayAddress(baseCommonData.getSour_address(), data);
                            newBytes2 = GVS_Protocol.getUnLockRelayAddress(baseCommonData.getSour_address(), data2);

                            ip1 = ConvertIP.change_IDToIP(newBytes);
                            ip2 = ConvertIP.change_IDToIP(newBytes2);
                        }

                        // As with door stations, the type is overwritten only after both IPs have
                        // been computed.
                        newBytes[0] =  GVS_Protocol.DEV_ELEVOTAR;
                        newBytes2[0] =  GVS_Protocol.DEV_ELEVOTAR;

                        LiftBusiness.getInstance().checkRelayExist(newBytes,ip1,newBytes2,ip2);
                    }else{
                        // MiniOS units are only registered, and no relay check is sent for them.
                        if (baseCommonData.getSour_address()[0] == GVS_Protocol.DEV_MINIOS) { // minios
                            DevicePollList.getInstance().miniosAdd(baseCommonData.getSour_address());
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * The loop thread reads this flag on every pass, and clearing it makes that thread finish.
     */
    private boolean isAutoSync;
    /**
     * A countdown in seconds, lowered once per one-second sleep and reset to 600 after each sync.
     */
    private static int timeUpdate = 600;
    /**
     * Holds the single loop thread; it is null when none is running, and the thread clears it on
     * exit.
     */
    private static Thread mSystemTimer;

    public void getPCTime() {
        Runnable timeSyncRunnable = new Runnable() {
            @Override
            public void run() {
                ManagerBusiness.this.setTime();
            }
        };
        // This first sync runs at once on the pool, whatever the value of isAutoSync.
        ThreadPoolManager.getInstance().execute(timeSyncRunnable);

        // A thread is started only when none is recorded, so repeated calls do not stack up loops.
        if (mSystemTimer == null) {
            mSystemTimer = new Thread() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

                    //每10分钟同步一次时间
                    timeUpdate = 600;
                    // If isAutoSync is still false when the thread starts, the body never runs and
                    // the thread ends at once.
                    while (isAutoSync) {
                        // It takes 600 one-second passes before setTime runs on this thread, so
                        // the loop syncs about every ten minutes plus the time each sync takes.
                        if (timeUpdate > 0) {
                            timeUpdate--;
                        } else {
                            setTime();
                            //每10分钟同步一次时间
                            timeUpdate = 600;
                        }

                        // Errors from sleep are only printed, and the loop goes on as long as
                        // isAutoSync stays true.
                        try {
                            Thread.sleep(1 * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtil.d(TAG, "" + timeUpdate + isAutoSync);
                    // Clearing the field lets a later getPCTime start a new loop.
                    mSystemTimer = null;
                }
            };
            mSystemTimer.start();
        }
    }

    public void setTime() {
        // The time is synced only when NetWorkTools reports the network online; offline, this only
        // logs and leaves the clock unchanged.
        if (NetWorkTools.isNetworkOnline()) {
            /* 更改时间 */
            LogUtil.i(TAG, "run: 可联通外网时同步网络时间");
            // The callback passes the returned time string to a new TimeSettingPresenter, which
            // sets the system time.
            TimeSync.getInstance().sync(true, new ITimeSyncCallBack() {
                @Override
                public void onTimeSyncCallBack(boolean success, String time) {
                    TimeSettingPresenter timeSettingPresenter = new TimeSettingPresenter();
                    timeSettingPresenter.setSystemTime(time);
                }
            });
        } else {
            LogUtil.i(TAG, "run: 同步PC时间");
        }
    }

    public boolean isAutoSync() {
        return isAutoSync;
    }

    public void setAutoSync(boolean autoSync) {
        // Set this to true before calling getPCTime so the loop keeps running; setting it to false
        // stops a running loop after its current one-second sleep.
        isAutoSync = autoSync;
    }
}
