/*
 * Keeps device settings in a shared-preferences store and forwards some of them to a separate
 * system-service process reached through a bound AIDL interface. The singleton's constructor
 * registers default setting items, which seeds any key that has no stored value. setSettingItem
 * writes values and, for time, brightness and language, also pushes them through systemService.
 * init must run first: it binds the service and waits until the connection callback sets
 * initFinish, and that callback rebinds after a disconnect. Ethernet settings are applied on a
 * background thread that waits for the service, and a bundled patch APK can be version-compared
 * with the installed service and then installed through a shell.
 */
package com.rensanex.www.systemservera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.ExeCommand;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SystemConfigHelper {
    private static final String TAG = SystemConfigHelper.class.getSimpleName();
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so another thread
     * never sees a partly constructed instance.
     */
    private static volatile SystemConfigHelper mInstance = null;

    /**
     * Binder proxy, null until onServiceConnected and again after a disconnect; every forwarding
     * method checks it and returns false or does nothing while it is null.
     */
    private volatile ISystemServerInterface systemService = null;

    /**
     * Static and volatile: the connection callback sets it and init polls it from another thread.
     */
    public static volatile boolean initFinish = false;
    /**
     * Together with ethernetApplyThread it marks an ethernet apply in progress; both are read and
     * changed only while holding lock.
     */
    public static boolean ethernetApplyingFlag = false;

    /**
     * Guards the preference reads and writes, settingItemList and the ethernet-apply fields; the
     * monitor is reentrant, so setDefault can call setSettingItem while holding it.
     */
    private Object lock = new Object();
    private static Thread ethernetApplyThread = null;

    /**
     * Holds only items whose notReset flag is false; setDefault rewrites exactly these on a
     * factory reset.
     */
    private List<SettingItem> settingItemList = new ArrayList<SettingItem>(); //setting项列表

    public static SystemConfigHelper getInstance() {

        if (mInstance == null) {
            synchronized (SystemConfigHelper.class) {
                if (mInstance == null) {
                    mInstance = new SystemConfigHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Items created with the extra true flag (mac, hardwareversion, mcuversion) are still seeded
     * into the store but stay out of settingItemList, so setDefault leaves them alone.
     */
    public SystemConfigHelper() {
        addSettingItem(new SettingItem("screenBrightness", MyActivityManager.getBrightnessMax()));
        addSettingItem(new SettingItem("marks", "255.0.0.0"));
        addSettingItem(new SettingItem("CUSTOM_MASK", "255.0.0.0"));
        addSettingItem(new SettingItem("ip", "10.2.193.0"));
        addSettingItem(new SettingItem("CUSTOM_IP", "10.2.193.0"));
        addSettingItem(new SettingItem("dns1", "8.8.8.8"));
        addSettingItem(new SettingItem("CUSTOM_DNS1", "8.8.8.8"));
        addSettingItem(new SettingItem("dns2", "8.8.4.4"));
        addSettingItem(new SettingItem("CUSTOM_DNS2", "8.8.4.4"));
        addSettingItem(new SettingItem("mac", "FF:FF:FF:FF:FF:FF", true));
        addSettingItem(new SettingItem("gateWay", "10.0.0.100"));
        addSettingItem(new SettingItem("CUSTOM_GATEWAY", "10.0.0.100"));
        addSettingItem(new SettingItem("systemTime", "2019-01-01 00:00:00"));
        addSettingItem(new SettingItem("hardwareversion", "Hardware REC1.1 181012", true));
        addSettingItem(new SettingItem("mcuversion", "v1.02_20181229", true));

    }

    /**
     * 绑定系统服务
     */
    private void bingSystemServer() {
        // onServiceDisconnected clears initFinish before calling here, so the guard skips binding
        // only while a live connection exists.
        if (!initFinish) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.rensanex.www.systemservera",
                    "com.rensanex.www.systemservera.proxy.A23ServiceProxy"));
            // BIND_AUTO_CREATE starts the service if needed; the result arrives asynchronously in
            // conn, not through this call.
            MyApp.mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d(TAG, "bingSystemServer success...");
            systemService = ISystemServerInterface.Stub.asInterface(service);
            // Assigned after systemService, so a thread that sees initFinish true also finds the
            // proxy set.
            initFinish = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(TAG, "service:disconnect..., rebind it");
            // Cleared first so forwarding calls fail fast with false while the rebind is pending.
            systemService = null;
            initFinish = false;
            bingSystemServer();
        }
    };


    /*打印出所有的设置配置*/
    public void printfSettingInfo() {
        synchronized (lock) {
            Map<String, ?> map = SharedPreferencesTool.configsp.getAll();
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    LogUtil.d(TAG, "SettingItem: "
                            + entry.getKey() + "="
                            + entry.getValue());
                }
            }
        }
    }

    /**
     * 读取设置项
     *
     * @param key 键
     * @return 键对应的值
     */
    public String readSettingItem(String key) {
        synchronized (lock) {
            return SharedPreferencesTool.getString(key, "");
        }
    }

    /**
     * 写设置项
     *
     * @param key   键
     * @param value 值
     * @return 是否设置成功
     */
    public boolean setSettingItem(String key, String value) {
        synchronized (lock) {
            LogUtil.d(TAG, "setSettingItem:" + key + "=" + value);
            // Network keys and mac are only stored here; applyEthernetConfig later reads them back
            // from the store to push them to the system.
            if (key.equals("ip")
                    || key.equals("marks")
                    || key.equals("gateWay")
                    || key.equals("dns1")
                    || key.equals("dns2")
                    ) {
                SharedPreferencesTool.putString(key, value);
                return true;
            } else if (key.equals("mac")) {
                SharedPreferencesTool.putString(key, value);
                return true;
            } else if (key.equals("systemTime")) {
                // The time is stored before it is forwarded, so a failed remote call still leaves
                // the new value stored while returning false.
                SharedPreferencesTool.putString(key, value);
                if (setSystemTime(value)) {
                    return true;
                } else {
                    return false;
                }
            } else if (key.equals("screenBrightness")) {
                // "0" turns the screen off and is not stored, so the last nonzero level stays in
                // the store, yet 0 is still sent as brightness. For "128": screen on, "128"
                // stored, bean (0, 128) sent. A non-numeric value makes Integer.parseInt throw out
                // of this method.
                if (value.equals("0")) { //息屏
                    MyActivityManager.setScreenOff(true);
                } else {
                    MyActivityManager.setScreenOff(false);
                    SharedPreferencesTool.putString(key, value);
                }
                if (setSystemBrightness(new ScreenBrightnessBean(0, Integer.parseInt(value)))) {
                    return true;
                } else {
                    return false;
                }

            } else if (key.equals("language")) {
                // These two codes go through the Locale-based multiple-language call; every other
                // value is wrapped in a SystemLanguageBean. In both paths the value is stored only
                // after the remote call succeeds.
                if (value.equals("_PL") || value.equals("_RO")) {
                    switch (value) {
                        case "_PL":
                            if (setSystemLanguage(new Locale("pl", "PL"))) {
                                SharedPreferencesTool.putString(key, value);
                                return true;
                            } else {
                                return false;
                            }
                        case "_RO":
                            if (setSystemLanguage(new Locale("ro", "RO"))) {
                                SharedPreferencesTool.putString(key, value);
                                return true;
                            } else {
                                return false;
                            }
                        default:
                            return false;
                    }
                } else {
                    if (setSystemLanguage(new SystemLanguageBean(value))) {
                        SharedPreferencesTool.putString(key, value);
                        return true;
                    } else {
                        return false;
                    }
                }


            } else {
                // Any other key is stored as given and always reports success.
                SharedPreferencesTool.putString(key, value);
                return true;
            }
        }
    }

    /**
     * 根据key在列表中查找settingitem
     *
     * @param key 所要找的key
     * @return 项对应的值，没找到为null
     */
    public SettingItem findSettingItem(String key) {
        // Returns the first item with an equal key, or null; addSettingItem calls it while holding
        // lock.
        for (int i = 0; i < settingItemList.size(); i++) {
            if (settingItemList.get(i).getSettingKey().equals(key)) {
                return settingItemList.get(i);
            }
        }
        return null;
    }

    /**
     * 向列表中添加设置项
     *
     * @param item 新增加的设置项
     */
    public void addSettingItem(SettingItem item) {
        synchronized (lock) {
            LogUtil.i(TAG, "addSettingItem item: " + item);
            // A key already in the list is ignored entirely, its new default included. Items
            // flagged not-to-reset are never in the list, so registering them again just repeats
            // the load.
            SettingItem settingItem = findSettingItem(item.getSettingKey());
            if (settingItem == null) {
                //先加载数据
                String sValue = SharedPreferencesTool.getString(item.getSettingKey(), "");
                LogUtil.i(TAG, "addSettingItem value: " + sValue);
                // An empty stored string counts as absent, so a value saved as "" is replaced by
                // the default.
                if (sValue.equals("")) { //没有读到对应存储的值
                    SharedPreferencesTool.putString(item.getSettingKey(), item.getDefaultValue());
                } else {//读到了存储的数据
                    item.setSettingValue(sValue);
                }

                if (!item.getNotResetFlag()) {  //恢复出厂设置时需要重置的项才加入列表
                    settingItemList.add(item);
                }
            }
        }
    }

    /**
     * Rewrites each resettable key with its default, then passes the time that SettingBusiness
     * returns through setSettingItem, which both stores it and forwards it to the service.
     */
    public void setDefault() {
        synchronized (lock) {
            for (int i = 0; i < settingItemList.size(); i++) {
                SharedPreferencesTool.putString(settingItemList.get(i).getSettingKey(), settingItemList.get(i).getDefaultValue());
            }
            setSettingItem("systemTime", SettingBusiness.getInstance().readSettingItem("systemTime"));
        }

    }


    /* ------------------------------------------------------------------------------------------- */
    private boolean setSystemTime(String time) {
        // Same pattern as the other forwarding methods: true only when the proxy exists and the
        // call raises no RemoteException.
        if (systemService != null) {
            try {
                systemService.setSystemTime(time);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Public brightness path, also used by setSettingItem for "screenBrightness".
     */
    public boolean setSystemBrightness(ScreenBrightnessBean screenBrightnessBean) {
        if (systemService != null) {
            try {
                systemService.setSystemScreenBrightness(screenBrightnessBean);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Forwards a screen-off request; false when unbound or the remote call fails.
     */
    public boolean setScreenOff() {
        Log.d(TAG, "setScreenOff...");
        if (systemService != null) {
            try {
                systemService.screenOff();
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Forwards a screen-on request; false when unbound or the remote call fails.
     */
    public boolean setScreenOn() {
        Log.d(TAG, "setScreenOn...");
        if (systemService != null) {
            try {
                systemService.screenOn();
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private boolean setSystemLanguage(SystemLanguageBean bean) {
        if (systemService != null) {
            try {
                systemService.updateSystemLanguage(bean);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * The Locale travels as a Serializable in a Bundle wrapped in MultipleLanguageBean. Any
     * Exception, not only RemoteException, yields false.
     */
    private boolean setSystemLanguage(Locale language) {
        if (systemService != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putSerializable("language", language);
                MultipleLanguageBean languageBean = new MultipleLanguageBean(bundle);
                systemService.updateMultipleLanguage(languageBean);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }


    public void setSystemMac(String mac) {
        if (systemService != null) {
            try {
                // A MAC starting with this prefix, or equal to the all-F default seeded by the
                // constructor, is logged and never written; the method returns nothing, so callers
                // cannot tell it was refused.
                if (mac.startsWith("00:0E:10:") || mac.equals("FF:FF:FF:FF:FF:FF")) {
                    LogUtil.i(TAG, "setSystemMac: warn mac");
                    return;
                }

                systemService.writeMac(mac);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Passes the pair straight to the service; it does nothing when unbound and only prints the
     * stack trace on a RemoteException.
     */
    public void setDeviceConfig(String key, String value) {
        if (systemService != null) {
            try {
                LogUtil.i(TAG, "setDeviceConfig: key-> " + key + ",value" + value);
                systemService.writeDeviceConfig(key, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always returns true; the outcome of the apply is only logged. An earlier apply still running
     * is interrupted, which ends its one-second wait loop through the catch below.
     */
    public boolean applyEthernetConfig() {
        synchronized (lock) {
            if (ethernetApplyingFlag) {
                LogUtil.e(TAG, "applying ethernet config, interrupt it and restart...");
                if (ethernetApplyThread != null) {
                    ethernetApplyThread.interrupt();
                    ethernetApplyThread = null;
                }
            }

            ethernetApplyingFlag = true;
            ethernetApplyThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Values are read once when the thread starts, so a setting written afterwards
                    // takes effect only on a later apply.
                    String getIP_String = readSettingItem("ip");
                    String getMarks_String = readSettingItem("marks");
                    String getDns1_String = readSettingItem("dns1");
                    String getDns2_String = readSettingItem("dns2");
                    String getMac_String = readSettingItem("mac");
                    String getGateWay_String = readSettingItem("gateWay");
                    LogUtil.d(TAG, "start apply the ethernet config...");
                    try {
                        // Polls once a second with no limit until the service connects.
                        while (systemService == null) {
                            Thread.sleep(1000);
                        }
                        IPBean2 ipBean2 = new IPBean2(getIP_String, getMarks_String, getDns1_String, getDns2_String, getMac_String, getGateWay_String);
                        systemService.setSystemIP3(ipBean2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.d(TAG, "apply the ethernet config done!");
                    synchronized (lock) {
                        // Only the thread still registered clears the state, so an interrupted
                        // older thread finishing late cannot reset the flag of its replacement.
                        if (ethernetApplyThread == Thread.currentThread()) {
                            ethernetApplyingFlag = false;
                            ethernetApplyThread = null;
                        }
                    }
                }
            });
            ethernetApplyThread.start();
        }
        return true;
    }


    /**
     * Blocks the caller. Service connection callbacks are delivered on the main thread, so calling
     * this from the main thread keeps initFinish false until the limit is reached.
     */
    public boolean init() {
        if (initFinish) {
            return  true;
        }
        bingSystemServer();
        // count starts at 1 and the method gives up at 1500, i.e. after 1499 sleeps of 5 ms, about
        // 7.5 s. An interrupted sleep skips the increment, so that turn does not count.
        int count = 1;
        while (!initFinish) {
            try {
                Thread.sleep(5);
                count++;
                if (count == 1500) return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Example: versionName "V1.5_x" gives 1.5 and a first patch file "V1.6_y.apk" gives 1.6, so it
     * returns true. Only the first listed file counts, versions compare as decimals ("V1.10" is
     * 1.1), and any failure returns false.
     */
    public boolean needUpdatePatch() {
        try {
            PackageInfo pi = MyApp.getAppContext().getPackageManager().getPackageInfo("com.rensanex.www.systemservera", 0);
            String version = pi.versionName;
            String[] str = version.split("_");
            float iCurrentSystemVersion = Float.parseFloat(str[0].replace("V", ""));
            String[] files = MyApp.getAppContext().getAssets().list("patch");
            if (files.length > 0) {
                float iPatchVersion = Float.parseFloat(files[0].split("_")[0].replace("V", ""));
                if (iPatchVersion > iCurrentSystemVersion) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean updatePatch() {
        InputStream inStream = null; // 读取得到的资源的流
        FileOutputStream fo = null;
        try {
            LogUtil.w(TAG, "update patch...");

            AssetManager am = MyApp.getAppContext().getAssets();
            String[] files = am.list("patch");
            // Only the first asset under patch is used; an empty list throws inside the try, and
            // the method returns false.
            inStream = am.open("patch/" + files[0]); // 此处为要读取的资源的名称

            File filesDir = MyApp.getAppContext().getFilesDir();
            File outputFile = new File(filesDir, "patch/systemserver.apk");
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
                outputFile.createNewFile();
            }
            // The directories are made world-executable here and the file world-readable below, so
            // the package manager, running as another user, can reach the APK inside this app's
            // private storage.
            filesDir.setExecutable(true, false);
            outputFile.getParentFile().setExecutable(true, false);
            fo = new FileOutputStream(outputFile);
            int len = -1;
            byte[] buffer = new byte[1024 * 64];
            // Copies in 64 KB chunks until read returns -1 at end of stream.
            while ((len = inStream.read(buffer)) > -1) { // 从输入流将数据依次读出，并写入到输出流

                fo.write(buffer, 0, len);
            }
            fo.flush();

            // Closed before installing so the whole file is on disk; the finally block closes the
            // streams again, which has no further effect.
            fo.close();

            inStream.close();

            outputFile.setReadable(true, false);

            // 安装APK
            SuperServer.getInstance().shell("sync");
            // Runs sync first, then pm install with -r to replace the installed package and -d to
            // permit a lower version code. Success is detected only by the substring "Success" in
            // the command output.
            ExeCommand exeCommand = new ExeCommand();
            String cmd = "pm install -r -d " + outputFile.getAbsolutePath();
            String result = exeCommand.run(cmd, -1).getResult();
            com.rensanex.general.toolutil.LogUtil.d(TAG, "install result:" + result);
            if (result.indexOf("Success") != -1) {
                com.rensanex.general.toolutil.LogUtil.i(TAG, "patch update success...");
                return true;
            }
            com.rensanex.general.toolutil.LogUtil.i(TAG, "patch update fail...");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try { if (fo != null) fo.close(); } catch (Exception ignored) { }
            try { if (inStream != null) inStream.close(); } catch (Exception ignored) { }
        }
    }

    /**
     * true turns the touch sound on and false turns it off; nothing happens while unbound, and any
     * exception is only printed.
     */
    public void setSystemTouchVol(boolean open) {
        try {
            if (systemService != null) {
                if (open) {
                    systemService.openTouchVoice();
                } else {
                    systemService.closeTouchVoice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
