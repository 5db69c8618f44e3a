/*
 * Keeps a lock-guarded list of indoor devices keyed by address and tracks whether each one is
 * online with a per-device countdown. A background thread started by start() ticks every counter
 * once a second. It sends a ping through GVS_Protocol when a counter lands on a multiple of 30,
 * and when a counter reaches zero it reports the device offline and rearms it at 60. refreshAddr
 * is the reply path: it marks the device online, posts an online event and rearms its counter, so
 * a device that answers each ping never reaches zero. All list access goes through deviceLock,
 * while start and stop serialize on the class object.
 */
package com.rensanex.kc1957.business.indoor;

import com.base.logger.LogUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IndoorDeviceBusiness {
    private final String TAG = IndoorDeviceBusiness.class.getSimpleName();

    /**
     * Lazily created single instance, guarded by the class lock in getInstance.
     */
    private static IndoorDeviceBusiness indoorDeviceBusiness = null;
    /**
     * Counter ticks between pings; the thread loop ticks once per second, so 30 ticks is about 30
     * seconds.
     */
    private final int DEVICE_REFRESH_TIMEBASE = 30;
    /**
     * A counter is rearmed to this value after an answer or a timeout, which gives one ping at 30
     * and then the offline report at 0.
     */
    private final int DEVICE_REFRESH_TIMEMAX = DEVICE_REFRESH_TIMEBASE * 2;
    private List<DeviceBean> deviceList = null;
    /**
     * The loop compares itself with this field on every pass, so a thread replaced or cleared by
     * stop exits even if a later start sets runFlag true again.
     */
    private volatile Thread deviceThread = null;
    private boolean runFlag = true;
    /**
     * Set by start and cleared by stop together with deviceThread, so a start after a stop creates
     * a new thread.
     */
    private boolean startFlag = false;
    private Object deviceLock;

    private IndoorDeviceBusiness() {
        deviceLock = new Object();
        deviceList = new ArrayList<>();
    }

    public static IndoorDeviceBusiness getInstance() {
        synchronized (IndoorDeviceBusiness.class) {
            if (indoorDeviceBusiness == null) {
                indoorDeviceBusiness = new IndoorDeviceBusiness();
            }
        }
        return indoorDeviceBusiness;
    }

    public void start() {
        synchronized (IndoorDeviceBusiness.class) {
            if (!startFlag) {
                startFlag = true;
                if (this.deviceThread == null) {
                    this.runFlag = true;
                    deviceThread = new Thread(threadLoop);
                    deviceThread.start();
                }
            }
        }
    }

    public void stop() {
        synchronized (IndoorDeviceBusiness.class) {
            if (startFlag) {
                this.startFlag = false;
                this.runFlag = false;
                // The interrupt breaks the thread out of its one-second sleep, and the loop
                // condition then fails because deviceThread no longer points at it.
                this.deviceThread.interrupt();
                this.deviceThread = null;
            }
        }
    }

    private Runnable threadLoop = new Runnable() {
        @Override
        public void run() {
            Random random = new Random();

            while (runFlag && deviceThread == Thread.currentThread()) {
                synchronized (deviceLock) {
                    for (DeviceBean devTmp : deviceList) {
                        // Counters stop at zero rather than going negative.
                        if (devTmp.timeInterval > 0) {
                            devTmp.timeInterval--;
                        }

                        // Worked case: a new device starts at 31 and is pinged on the first tick
                        // (30). Without a refreshAddr reply it is reported offline 30 ticks later
                        // and rearmed to 60, and the offline report repeats every 60 ticks while
                        // it stays silent.
                        if (devTmp.timeInterval <= 0) {
                            reportDeviceOnlineState(0, devTmp.getAddr());
                            devTmp.setOnLine(false);
                            devTmp.setTimeInterval(DEVICE_REFRESH_TIMEMAX);
                        } else if (devTmp.timeInterval % DEVICE_REFRESH_TIMEBASE == 0) {
                            GVS_Protocol.sendPingAsk(devTmp.getAddr());
                        }
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * One tick per call, under deviceLock. Unlike the thread loop, it pings on every call until
     * the count reaches 0.
     */
    public void refreshState() {
        synchronized (deviceLock) {
            for (DeviceBean devTmp : deviceList) {
                if (devTmp.timeInterval > 0) {
                    devTmp.timeInterval--;
                }

                if (devTmp.timeInterval <= 0) {
                    LogUtil.d(TAG, "device " + devTmp.getName() + " offline!");
                    reportDeviceOnlineState(0, devTmp.getAddr());
                    devTmp.setOnLine(false);
                    devTmp.setTimeInterval(DEVICE_REFRESH_TIMEMAX);
                } else {
                    // For a counter at 60, this sends 59 pings on successive calls before the
                    // offline report.
                    GVS_Protocol.sendPingAsk(devTmp.getAddr());
                }
            }
        }
    }

    public List<DeviceBean> getDeviceList() {
        synchronized (deviceLock) {
            // Returns the same list instance that the other methods change under deviceLock, not a
            // copy; the lock covers only the return.
            return deviceList;
        }
    }

    public DeviceBean findDevice(byte[] addr) {
        synchronized (deviceLock) {
            for (DeviceBean devTmp : deviceList) {
                // Matches on the first 6 bytes of both addresses; the first match wins, and null
                // comes back when none matches.
                if (ChangNumUtils.bytesCompare(addr, 0, devTmp.getAddr(), 0, 6)) {
                    return devTmp;
                }
            }
        }
        return null;
    }

    public DeviceBean findDevice(String name) {
        synchronized (deviceLock) {
            for (DeviceBean devTmp : deviceList) {
                // Exact, case-sensitive name match; a null name throws NullPointerException when
                // the list is not empty.
                if (name.equals(devTmp.getName())) {
                    return devTmp;
                }
            }
        }
        return null;
    }

    public boolean refreshAddr(byte[] addr) {
        synchronized (deviceLock) {
            // deviceLock is a reentrant monitor, so the same thread takes it again in the nested
            // findDevice without blocking.
            DeviceBean devTmp = findDevice(addr);
            if (devTmp != null) {
                LogUtil.d(TAG, "device " + devTmp.getName() + " online!");
                // Posts an online event on every reply, not only on a change of state, and
                // rearming to 60 restarts the ping-at-30 cycle.
                reportDeviceOnlineState(1, devTmp.getAddr());
                devTmp.setOnLine(true);
                devTmp.setTimeInterval(DEVICE_REFRESH_TIMEMAX);
                return true;
            }
            return false;
        }
    }

    public boolean addDevice(byte[] addr) {
        synchronized (deviceLock) {
            // A duplicate, matched by its 6-byte address, is refused with false.
            if (findDevice(addr) == null) {
                DeviceBean devTmp = new DeviceBean();
                devTmp.setAddr(addr);
                // Here the name is kept as addrToStrWithType returns it, while the array overload
                // passes it through formatDeviceName.
                devTmp.setName(GVS_Protocol.addrToStrWithType(addr));
                devTmp.setIp(ConvertIP.change_IDToIP(addr));
                devTmp.setOnLine(false);
                devTmp.setExData(null);
                // Starting at 31 puts the first ping one tick away, since 30 is a multiple of the
                // base.
                devTmp.setTimeInterval(DEVICE_REFRESH_TIMEBASE + 1);

                addDevice(devTmp);
                return true;
            }
            LogUtil.d(TAG, "Device is exist!");
        }
        return false;
    }

    public void addDevice(byte[][] addrs) {
        synchronized (deviceLock) {
            if (addrs == null) {
                return;
            }
            // Each entry gets a new bean, but the private addDevice drops any whose address is
            // already listed, including repeats within addrs.
            for (int dev = 0; dev < addrs.length; dev++) {
                DeviceBean devTmp = new DeviceBean();
                devTmp.setAddr(addrs[dev]);
                String name = GVS_Protocol.addrToStrWithType(addrs[dev]);
                devTmp.setName(formatDeviceName(name));
                devTmp.setIp(ConvertIP.change_IDToIP(addrs[dev]));
                devTmp.setOnLine(false);
                devTmp.setExData(null);
                devTmp.setTimeInterval(DEVICE_REFRESH_TIMEBASE + 1);

                addDevice(devTmp);
            }
        }
    }

    // Rewrites "type:a-b-c-d" as "type:ab-c-d" with the numeric parts as plain integers
    private String formatDeviceName(String name) {
        if (name == null) {
            return null;
        }
        // A name with no colon makes nameFragment[1] throw ArrayIndexOutOfBoundsException.
        String[] nameFragment = name.split(":");

        String[] arr2 = nameFragment[1].split("-");
        // Example: "T:01-02-003-4" becomes "T:102-3-4", because the first two parts are joined
        // before parsing and %d drops leading zeros; non-digit parts make parseInt throw
        // NumberFormatException.
        if (arr2.length == 4) {
           return String.format("%s:%d-%d-%d", nameFragment[0], Integer.parseInt(arr2[0] + arr2[1]), Integer.parseInt(arr2[2]), Integer.parseInt(arr2[3]));
        }
        return name;
    }

    private boolean addDevice(DeviceBean device) {
        synchronized (deviceLock) {
            if (findDevice(device.getAddr()) == null) {
                deviceList.add(device);
            }
            // Returns true whether or not the device was added; the byte[] overload checks for a
            // duplicate itself before calling.
            return true;
        }
    }

    public void deviceClear() {
        synchronized (deviceLock) {
            deviceList.clear();
        }
    }

    public boolean removeDevice(byte[] addr) {
        synchronized (deviceLock) {
            DeviceBean devTmp = findDevice(addr);
            if (devTmp != null) {
                deviceList.remove(devTmp);
                return true;
            }
            return false;
        }
    }

    public void removeDevice(byte[][] addrs) {
        synchronized (deviceLock) {
            for (int dev = 0; dev < addrs.length; dev++) {
                DeviceBean devTmp = findDevice(addrs[dev]);
                if (devTmp != null) {
                    deviceList.remove(devTmp);
                }
            }
        }
    }

    public boolean removeDevice(String name) {
        synchronized (deviceLock) {
            DeviceBean devTmp = findDevice(name);
            if (devTmp != null) {
                deviceList.remove(devTmp);
                return true;
            }
            return false;
        }
    }

    /**
     * Only changes the flag: no event is posted and the countdown is left as it is.
     */
    public boolean setDeviceOnLine(byte[] addr, boolean onLine) {
        synchronized (deviceLock) {
            DeviceBean devTmp = findDevice(addr);
            if (devTmp != null) {
                devTmp.setOnLine(onLine);
                return true;
            }
            return false;
        }
    }

    public void updateNow() {
        synchronized (deviceLock) {
            for (DeviceBean devTmp : deviceList) {
                // Pings every device once without touching the counters, so timeouts still come
                // from the countdown.
                GVS_Protocol.sendPingAsk(devTmp.getAddr());
            }
        }
    }

    /**
     * Called with deviceLock held from the tick loops and refreshAddr, so the post happens inside
     * the lock.
     */
    private void reportDeviceOnlineState(int state, byte[] addr) {
        // Subscribers see arg1 as 1 for online and 0 for offline, and arg as a JSONObject whose
        // "Device" key holds the address.
        EventBusBean eventBusBean = new EventBusBean("CUSTOM_DEVICE_ONLINE_STATE_EVENT");
        eventBusBean.arg1 = state;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Device", addr);
            eventBusBean.arg = jsonObject;
            EventBus.getDefault().post(eventBusBean);
        } catch (JSONException e) {
            // If building the JSON fails, the exception is printed and no event is posted.
            e.printStackTrace();
        }
    }


}
