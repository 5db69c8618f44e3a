/*
 * Stores DeviceInfo rows through a DAO helper reached via a lazily created singleton, and looks
 * entries up by address. getDeviceInfo loads every row through getAllList and compares each
 * address by its Arrays.toString text. This means two arrays match when their bytes are equal,
 * even if they are different array objects.
 */
package com.rensanex.kc1957.database.record;

import android.util.Log;

import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoUtilsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GateDeviceInfoManager {
    private static final String TAG = "UnlockRecordManager";
    /**
     * Volatile, for the double-checked locking in getInstance.
     */
    private static volatile GateDeviceInfoManager gateDeviceInfoManager;
    private CommonDaoUtils<DeviceInfo> commonDaoUtils;
    private List<DeviceInfo> DeviceInfo=new ArrayList<>();

    public static GateDeviceInfoManager getInstance() {
        if (gateDeviceInfoManager == null) {
            synchronized (GateDeviceInfoManager.class) {
                if (gateDeviceInfoManager == null) {
                    gateDeviceInfoManager = new GateDeviceInfoManager();
                }
            }
        }
        return gateDeviceInfoManager;
    }



    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private GateDeviceInfoManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getDeviceInfoCommonDaoUtils();
    }

    public void saveOne(DeviceInfo information) {
        commonDaoUtils.insert(information);
    }


    public void deleteAll() {
        commonDaoUtils.deleteAll();
    }


    public int getCount() {
        return (int) commonDaoUtils.queryCount();
    }

    public void update(DeviceInfo information) {

        commonDaoUtils.update(information);
    }



    public List<DeviceInfo> getAllList() {
        List<DeviceInfo> informations = commonDaoUtils.queryAll();
        Collections.reverse(informations);
        return informations;
    }
    /**
     * The "limit 0,1" clause has no ORDER BY, so the row removed is whichever one the database
     * returns first. An empty table deletes nothing.
     */
    public void deleteFirstOne() {
        List<DeviceInfo> informationList = commonDaoUtils.queryByNativeSql("limit 0,1", new String[]{});
        for (DeviceInfo record : informationList) {
            Log.e(TAG, "deleteFirstOne: "+record );
        }
        if (informationList.size() == 1) {
            commonDaoUtils.delete(informationList.get(0));
        }
    }
    /**
     * Builds a fresh result list, so an address with no match gives an empty list.
     * Arrays.toString(null) yields "null", so a null address matches only entries whose stored
     * address is also null. Results keep the reversed order of getAllList.
     */
    public List<DeviceInfo> getDeviceInfo(byte[] mAddr) {
        List<DeviceInfo> allList = getAllList();
        List<DeviceInfo> result=new ArrayList<>();
        String s = Arrays.toString(mAddr);
        Log.d(TAG, "getDeviceInfo: addr "+s);
        for (DeviceInfo deviceInfo : allList) {
            Log.d(TAG, "getDeviceInfo: "+deviceInfo);

            if (s.equals(Arrays.toString(deviceInfo.getAddr()))) {
                result.add(deviceInfo);
            }
        }
        return result;
    }





}
