/*
 * Publishes auto-unlock settings to IndoorSyncBusiness as SyncInfoBean entries, each with a key, a
 * starting value and a callback that reads or writes the live value. The private constructor, run
 * by the first getInstance call, registers one entry backed by the "auto_unlock" setting.
 * AddAllAutoUnlockList registers timer-list entries "s0" to "s3", and addAutoUnlock registers one
 * entry for a single timer bean. Every setValue callback returns true, and the timer callbacks
 * pass the incoming string to TimerManager's list setter.
 */
package com.rensanex.kc1957.business.sync;

import android.text.TextUtils;
import android.util.Log;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.business.indoor.ISyncInfoCallBack;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.indoor.SyncInfoBean;
import com.rensanex.kc1957.database.record.TimerManager;

public class SyncAutoUnlockBusiness {
    private static final String TAG = "SyncAutoUnlockBusiness";
    /**
     * volatile lets other threads of the double-checked getInstance see a fully constructed
     * object.
     */
    private static volatile SyncAutoUnlockBusiness instance;

    /**
     * Only the first call constructs the object, so the "sync_autounlock" entry is registered
     * once.
     */
    public static SyncAutoUnlockBusiness getInstance() {
        if (instance == null) {
            synchronized (SyncAutoUnlockBusiness.class) {
                if (instance == null) {
                    instance = new SyncAutoUnlockBusiness();
                }
            }
        }
        return instance;
    }

    private SyncAutoUnlockBusiness() {
        SyncInfoBean syncInfoBean = new SyncInfoBean();
        syncInfoBean.setKey("sync_autounlock");
        // The starting value is a snapshot taken now; getValue below re-reads the setting on each
        // call.
        syncInfoBean.setValue(
                SettingBusiness.getInstance().readSettingItem("auto_unlock")
        );
        syncInfoBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("auto_unlock");
            }

            @Override
            public boolean setValue(String key, String value) {
                // The value is written without checks.
                SettingBusiness.getInstance().setSettingItem("auto_unlock", value);
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBean);
    }


    public void AddAllAutoUnlockList() {

        // Fixed count of four, giving keys "s0", "s1", "s2" and "s3".
        for (int i = 0; i < 4; i++) {
            SyncInfoBean syncInfoBean = new SyncInfoBean();
            syncInfoBean.setKey("s" + i);
            String s = TimerManager.getInstance().getAutoUnlockTimerToString("s" + i);
            Log.d(TAG, "SYNC_AUTOUNLOCK_LIST: size " + s.length());
            syncInfoBean.setValue(s);
            syncInfoBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
                @Override
                public String getValue(String key) {
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST getValue: key " + key);
                    // Uses the key passed in rather than the loop index, so each callback answers
                    // for whichever key asks.
                    return TimerManager.getInstance().getAutoUnlockTimerToString(key);
                }

                @Override
                public boolean setValue(String key, String value) {
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST setValue: key " + key);
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST setValue: json " + value);
                    // The key is ignored; the whole string goes to TimerManager's list setter.
                    TimerManager.getInstance().setAutoUnlockTimerListFromString(value);
                    return true;
                }
            });
            IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBean);
        }
    }

    public void addAutoUnlock(TimerManageBean timerManageBean) {
        // Same "s" plus id scheme as AddAllAutoUnlockList, so a bean with id 2 gets key "s2", the
        // same key as the third list entry.
        String key = "s" + timerManageBean.getId();
        SyncInfoBean syncInfoBean = new SyncInfoBean();
        syncInfoBean.setKey(key);
        syncInfoBean.setValue(timerManageBean.toString());
        syncInfoBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                // The key parameter shadows the outer local. replace strips every "s", so "s12"
                // becomes "12" and parses to 12.
                long id = Long.parseLong(key.replace("s", ""));
                Log.d(TAG, "SYNC_AUTOUNLOCK_LIST getValue: id " + id);
                TimerManageBean timerManageBean = TimerManager.getInstance().queryById(id);
                Log.d(TAG, "SYNC_AUTOUNLOCK_LIST getValue: json " + timerManageBean.toString());
                return timerManageBean.toString();
            }

            @Override
            public boolean setValue(String key, String value) {
                // TextUtils.isEmpty is true for null or "", so either skips the write, yet true is
                // still returned.
                if (!TextUtils.isEmpty(value)) {
                    long id = Long.parseLong(key.replace("s", ""));
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST getValue: id " + id);
                    Log.d(TAG, "SYNC_AUTOUNLOCK_LIST setValue: json " + value);
                    TimerManager.getInstance().setAutoUnlockTimerListFromString(value);
                }
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfoBean);
    }

}
