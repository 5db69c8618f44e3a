/*
 * Keeps process-wide lists of door stations, perimeter gates and minios devices, plus a combined
 * list that receives every entry added to any of the three. A scan clears its kind's list, which
 * also drops those entries from the combined list, and then registers a named ExTimerManage timer
 * whose ticks broadcast a fault-check query. The add methods insert entries ordered by one address
 * byte and reject duplicates matched on the first 6 address bytes. Door station and gate entries
 * are either read from GateDeviceInfoManager or saved as new records, and their relay flags are
 * written back there. All lists are static and each is locked on itself; the add and clear methods
 * lock the per-kind list before the combined one.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.GateDeviceInfoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevicePollList {
    private final String TAG = DevicePollList.class.getSimpleName();

    public interface ScanfDoorStationCallBack {
        void scanFinish();
    }

    /**
     * Notified when the no-argument door station scan ends; set through setScanfCallBack.
     */
    ScanfCallBack scanfCallBack;
    private static volatile DevicePollList devicePollList;
    /**
     * Static, so every caller sees the same lists whatever the instance; each list is also the
     * monitor that guards it.
     */
    private static List<DeviceInfo> doorstationList = new ArrayList<>();
    private static List<DeviceInfo> perimetergateList = new ArrayList<>();
    private static List<DeviceInfo> miniosList = new ArrayList<>();
    /**
     * Holds the same DeviceInfo objects that are inserted into the three per-kind lists; each
     * per-kind clear removes its own entries from here.
     */
    private static List<DeviceInfo> doorAndMiniosList = new ArrayList<>(); //门口机和围墙机, 类似房户机列表

    public interface ScanfCallBack {
        void finish();
    }

    /**
     * Also notified when the no-argument door station scan ends, after scanfCallBack.
     */
    private ScanfCallBack outdoorScanCallBack;

    public static DevicePollList getInstance() {
        // Double-checked creation; the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (devicePollList == null) {
            synchronized (DevicePollList.class) {
                if (devicePollList == null) {
                    devicePollList = new DevicePollList();
                }
            }
        }
        return devicePollList;
    }

    //门口机扫描
    public void scanfDoorstation() {
        // A timer still registered under this name means a door station scan is running, so the
        // call returns before clearing anything; both door station overloads use this name, so
        // each blocks the other.
        if (ExTimerManage.exTimers_find("scanfDoorstation") != null) {
            return;
        }

        LogUtil.d(TAG, "scanfDoorstation...");
        // Clearing before broadcasting leaves the list to be rebuilt by later doorstationAdd
        // calls.
        doorstationClear();
        ExTimerManage.registerExTimer("scanfDoorstation", 4, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int time) {
                // Ticks below 4 each broadcast a query; any tick of 4 or more reports the end
                // through the callbacks.
                if (time < 4) {
                    byte[] addr = new byte[6];
                    // Target address: byte 0 is the device type, bytes 1 and 2 come from the local
                    // address, and bytes 3 to 5 are 0xff. With local bytes 1 and 2 equal to 0x01
                    // and 0x02, the result is {DEV_DOORSTATION, 0x01, 0x02, 0xff, 0xff, 0xff}.
                    System.arraycopy(GVS_Protocol.localAddr, 1, addr, 1, 2);
                    addr[0] = GVS_Protocol.DEV_DOORSTATION;
                    addr[3] = (byte) 0xff;
                    addr[4] = (byte) 0xff;
                    addr[5] = (byte) 0xff;
                    // Sent to the IPv4 limited broadcast address rather than to one unit's IP.
                    GVS_Protocol.sendCheckFaultAsk(addr, "255.255.255.255");
                } else {
                    if (scanfCallBack != null) {
                        scanfCallBack.finish();
                    }

                    // Each stored callback fires only if it is set; either one can be null.
                    if (outdoorScanCallBack != null) {
                        outdoorScanCallBack.finish();
                    }
                }
            }
        });
    }

    /**
     * Used only by the no-argument scan; a later call replaces the earlier callback.
     */
    public void setOutdoorScanCallBack(ScanfCallBack callBack) {
        outdoorScanCallBack = callBack;
    }

    /**
     * Runs the same scan as the no-argument form, but the end is reported only to the given
     * callback, not to scanfCallBack or outdoorScanCallBack.
     */
    public void scanfDoorstation(ScanfCallBack callBack) {
        if (ExTimerManage.exTimers_find("scanfDoorstation") != null) {
            return;
        }

        LogUtil.d(TAG, "scanfDoorstation...");
        doorstationClear();
        ExTimerManage.registerExTimer("scanfDoorstation", 4, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int time) {
                if (time < 4) {
                    byte[] addr = new byte[6];
                    System.arraycopy(GVS_Protocol.localAddr, 1, addr, 1, 2);
                    addr[0] = GVS_Protocol.DEV_DOORSTATION; //device type
                    addr[3] = (byte) 0xff;
                    addr[4] = (byte) 0xff;
                    addr[5] = (byte) 0xff;
                    GVS_Protocol.sendCheckFaultAsk(addr, "255.255.255.255");
                } else {
                    if (callBack != null) {
                        callBack.finish();
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier callback; passing null stops the notification.
     */
    public void setScanfCallBack(ScanfCallBack scanfCallBack) {
        LogUtil.d(TAG, "SCANCALLBACK");
        this.scanfCallBack = scanfCallBack;
    }

    //围墙机扫描
    public boolean scanfPerimetergate() {
        // Reports through its return value: false, with no clearing, when a gate scan is already
        // registered, and true once a new scan has been started.
        if (ExTimerManage.exTimers_find("scanfPerimetergate") != null) {
            return false;
        }

        LogUtil.d(TAG, "scanfPerimetergate...");
        perimetergateClear();
        // The callback ignores the tick count and broadcasts on every tick, and no end callback is
        // fired.
        ExTimerManage.registerExTimer("scanfPerimetergate", 3, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int time) {
                {
                    byte[] addr = new byte[6];
                    // Every byte except the type byte is 0xff, so no part of the local address is
                    // used, unlike the door station and minios scans.
                    Arrays.fill(addr, (byte) 0xff);
                    addr[0] = GVS_Protocol.DEV_PERIMETERGATE; //device type
                    GVS_Protocol.sendCheckFaultAsk(addr, "255.255.255.255");
                }
            }
        });

        return true;
    }

    //小区门口机扫描
    public void scanfMinios() {
        // Returns silently when a minios scan is already registered; the list is cleared only when
        // a new scan starts.
        if (ExTimerManage.exTimers_find("scanfMinios") != null) {
            return;
        }

        LogUtil.d(TAG, "scanfMinios...");
        miniosClear();
        ExTimerManage.registerExTimer("scanfMinios", 3, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int time) {
                byte[] addr = new byte[6];
                Arrays.fill(addr, (byte) 0xff);
                addr[0] = GVS_Protocol.DEV_MINIOS; //device type
                // Bytes 1 to 4 come from the local address and byte 5 stays 0xff. With local bytes
                // 1 to 4 equal to 01 02 03 04, the target is {DEV_MINIOS, 01, 02, 03, 04, 0xff}.
                System.arraycopy(GVS_Protocol.localAddr, 1, addr, 1, 4);
                GVS_Protocol.sendCheckFaultAsk(addr, "255.255.255.255");
            }
        });
    }

    //门口机是否存在

    public boolean doorstationExist(String address) {
        // Converts the address text with strToIdAddrWithType and compares it with the first 6
        // bytes of each entry, holding the lock for the whole pass.
        synchronized (doorstationList) {
            byte[] addrByte = GVS_Protocol.strToIdAddrWithType(address);
            for (int i = 0; i < doorstationList.size(); i++) {
                if (ChangNumUtils.bytesCompare(doorstationList.get(i).getAddr(), 0, addrByte, 0, 6)) {
                    return true;
                }
            }
            return false;
        }
    }

    private DeviceInfo doorstationFind(byte[] addr) {
        // Returns the first entry whose first 6 address bytes match, or null. Callers that already
        // hold this lock can call it, because Java monitors are reentrant and the nested lock does
        // not block.
        synchronized (doorstationList) {
            for (int i = 0; i < doorstationList.size(); i++) {
                if (ChangNumUtils.bytesCompare(doorstationList.get(i).getAddr(), 0, addr, 0, 6)) {
                    return doorstationList.get(i);
                }
            }
        }
        return null;
    }

    //门口机添加设备
    public boolean doorstationAdd(byte[] addr, boolean existRelay1, boolean existRelay2) {
        // Returns false and changes nothing when an entry with the same 6-byte address is already
        // listed; otherwise it inserts the entry and returns true.
        synchronized (doorstationList) {
            DeviceInfo deviceInfo = doorstationFind(addr);
            if (deviceInfo != null) {
                return false;
            }
            //门口机列表--序号小到大添加的
            int index = 0;
            // Keeps the list ordered by address byte 4: the new entry goes before the first entry
            // with a larger value, so an equal value lands after the existing ones. For byte 4
            // values [1, 3, 3, 5] and a new 3, index ends at 3. Java bytes are signed, so 0x80 to
            // 0xff sort before 0x00.
            while (index < doorstationList.size()) {
                if (doorstationList.get(index).getAddr()[4] > addr[4]) {
                    break;
                }
                index++;
            }
            //查询标签信息(先查询数据库有无数据)
            DeviceInfo deviceinfo = checkDeviceInfoDataBase(addr, existRelay1, existRelay2);
            doorstationList.add(index, deviceinfo);
            // The combined list receives the same object, at the index computed from the door
            // station list alone, limited to the combined list's size.
            synchronized (doorAndMiniosList) {
                doorAndMiniosList.add(Math.min(index, doorAndMiniosList.size()), deviceinfo); //门口机和围墙机, 类似房户机列表
            }
        }
        return true;
    }

    ;

    public boolean doorStationUpdate(byte[] addr, int relayInfo) {
        // Returns false when the address is not in the door station list. relayInfo 1 marks relay
        // 1 present, 2 marks relay 2 present, and any other value changes no flag; this method
        // never clears a flag.
        synchronized (doorstationList) {
            if (doorstationFind(addr) == null) {
                return false;
            } else {
                DeviceInfo deviceInfo = null;
                //更新数据源
                for (DeviceInfo obj : doorstationList) {
                    if (ChangNumUtils.bytesCompare(addr, 0, obj.getAddr(), 0, 6)) {
                        if (relayInfo == 1) {
                            obj.setExistRelay1(true);
                        } else if (relayInfo == 2) {
                            obj.setExistRelay2(true);
                        }
                        deviceInfo = obj;
                        break;
                    }
                }
                // The combined list is searched on its own. Because add inserts the same object
                // into both lists, this normally finds the instance already updated above, but it
                // also covers a separate object with an equal address.
                for (DeviceInfo obj : doorAndMiniosList) {
                    if (ChangNumUtils.bytesCompare(addr, 0, obj.getAddr(), 0, 6)) {
                        if (relayInfo == 1) {
                            obj.setExistRelay1(true);
                        } else if (relayInfo == 2) {
                            obj.setExistRelay2(true);
                        }
                        break;
                    }
                }
                //更新存储记录
                updateDeviceRelayInfoDataBase(deviceInfo.getAddr(), relayInfo);
            }
        }
        return true;
    }

    ;

    public boolean perimeterGateUpdate(byte[] addr, int relayInfo) {
        // Works like doorStationUpdate, but on the gate list; returns false when the address is
        // not among the gates.
        synchronized (perimetergateList) {
            if (perimetergateFind(addr) == null) {
                return false;
            } else {
                DeviceInfo deviceInfo = null;
                //更新数据源
                for (DeviceInfo obj : perimetergateList) {
                    if (ChangNumUtils.bytesCompare(addr, 0, obj.getAddr(), 0, 6)) {
                        if (relayInfo == 1) {
                            obj.setExistRelay1(true);
                        } else if (relayInfo == 2) {
                            obj.setExistRelay2(true);
                        }
                        deviceInfo = obj;
                        break;
                    }
                }
                for (DeviceInfo obj : doorAndMiniosList) {
                    if (ChangNumUtils.bytesCompare(addr, 0, obj.getAddr(), 0, 6)) {
                        if (relayInfo == 1) {
                            obj.setExistRelay1(true);
                        } else if (relayInfo == 2) {
                            obj.setExistRelay2(true);
                        }
                        break;
                    }
                }
                //更新存储记录
                updateDeviceRelayInfoDataBase(deviceInfo.getAddr(), relayInfo);
            }
        }
        return true;
    }

    ;

    private DeviceInfo checkDeviceInfoDataBase(byte[] addr, boolean existRelay1, boolean existRelay2) {
        // Only the first 6 bytes of addr go into the lookup, while the DeviceInfo built below
        // receives the full array.
        byte[] address = new byte[6];
        System.arraycopy(addr, 0, address, 0, 6);
        List<DeviceInfo> deviceinfo = GateDeviceInfoManager.getInstance().getDeviceInfo(address);
        DeviceInfo deviceinfo2 = new DeviceInfo(addr);
        // When a record exists, its relay flags take the argument values and it is updated in
        // storage. The object the manager returned is then given back with its stored unlock
        // names, so the list entry is that object.
        if (deviceinfo.size() > 0) {
            //找到对应记录
            Log.d(TAG, "checkDeviceInfoDataBase: device data exist " + deviceinfo.get(0).toString());

            deviceinfo2.setUnlockNameList(deviceinfo.get(0).getUnlockNameList());
            deviceinfo2.setExistRelay1(existRelay1);
            deviceinfo2.setExistRelay2(existRelay2);
            deviceinfo.get(0).setExistRelay1(existRelay1);
            deviceinfo.get(0).setExistRelay2(existRelay2);
            Log.d(TAG, "checkDeviceInfoDataBase: device data update " + deviceinfo.get(0).toString());
            GateDeviceInfoManager.getInstance().update(deviceinfo.get(0));
            deviceinfo2 = deviceinfo.get(0);

        } else {
            // A new record starts with no unlock names and both relay flags false, whatever the
            // arguments were, and is then saved.
            deviceinfo2.setUnlockNameList("");
            deviceinfo2.setExistRelay1(false);
            deviceinfo2.setExistRelay2(false);
            Log.d(TAG, "checkDeviceInfoDataBase: device data save " + deviceinfo2);
            GateDeviceInfoManager.getInstance().saveOne(deviceinfo2);
        }
        return deviceinfo2;
    }

    ;

    public void updateDeviceRelayInfoDataBase(byte[] addr, int relayInfo) {
        // Only the first matching record changes, and with no record nothing is stored. A
        // relayInfo other than 1 or 2 still triggers an update with the flags unchanged.
        final List<DeviceInfo> deviceInfos = GateDeviceInfoManager.getInstance().getDeviceInfo(addr);
        if (deviceInfos.size() > 0) {
            //找到对应记录
            if (relayInfo == 1) {
                deviceInfos.get(0).setExistRelay1(true);
            } else if (relayInfo == 2) {
                deviceInfos.get(0).setExistRelay2(true);
            }
            Log.d(TAG, "updateDeviceRelayInfoDataBase: relayInfo:"+relayInfo);
            GateDeviceInfoManager.getInstance().update(deviceInfos.get(0));
        }
    }

    public void updateDeviceInfoDataBase(DeviceInfo deviceInfo) {
        // Copies only the unlock names and icon list onto the stored record, so its relay flags
        // and other fields stay as stored. Does nothing when no record matches.
        final List<DeviceInfo> deviceInfos = GateDeviceInfoManager.getInstance().getDeviceInfo(deviceInfo.getAddr());
        if (deviceInfos.size() > 0) {
            //找到对应记录
            deviceInfos.get(0).setUnlockNameList(deviceInfo.getUnlockNameList());
            deviceInfos.get(0).setIconList(deviceInfo.getIconList());
            Log.d(TAG, "updateDeviceInfoDataBase: device data update " + deviceInfos.get(0).toString());
            GateDeviceInfoManager.getInstance().update(deviceInfos.get(0));
        }
    }

    ;

    //获取门口机设备数量
    public int getDoorstationCount() {
        synchronized (doorstationList) {
            return doorstationList.size();
        }
    }

    //获取门口机设备列表
    public List<DeviceInfo> getDoorstationList() {
        // Returns the shared list itself, not a copy, so later add and clear calls show through
        // it; the lock covers only the read of the reference.
        synchronized (doorstationList) {
            return doorstationList;
        }
    }

    //获取单个门口机设备信息
    public DeviceInfo getDoorstation(int index) {
        // ArrayList throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        synchronized (doorstationList) {
            return doorstationList.get(index);
        }
    }

    //清除门口机设备信息
    public void doorstationClear() {
        synchronized (doorstationList) {
            // Removes the door stations from the combined list in place, while holding the
            // combined list's lock.
            synchronized (doorAndMiniosList) {
                // When either list is empty there is nothing to remove; the copy that
                // differListAndRemove returns is not used.
                if (doorstationList.size() != 0 && doorAndMiniosList.size() != 0) {
                    differListAndRemove(doorAndMiniosList, doorstationList);
                }
            }
            doorstationList.clear();
        }
    }

    /**
     * 从一个list中差集一部分元素后返回剩余元素组成的新list
     *
     * @param originList 根list
     * @param otherList  要从根list中去除本list中的所有元素
     * @return 去除元素后, 剩余的元素list
     */
    public List<DeviceInfo> differListAndRemove(List<DeviceInfo> originList, List<DeviceInfo> otherList) {
        // removeAll changes originList itself, matching elements by equals; the returned list is a
        // separate copy of what remains.
        originList.removeAll(otherList);

        List<DeviceInfo> newList = new ArrayList<>();
        newList.addAll(originList);

        return newList;
    }

    /**
     * 判断两个集合是否元素全部相同, 可以忽略元素所在集合的顺序.
     *
     * @param firstList  集合1
     * @param secondList 集合2
     * @return 两个集合元素全部相同返回true, 否则返回false
     */
    public <E> boolean isListEqual(List<E> firstList, List<E> secondList) {
        // Checks in order: the same reference, including both null, gives true; one null and the
        // other empty gives true; one null and the other non-empty gives false; different sizes
        // give false. Otherwise the result is whether firstList contains every element of
        // secondList, so [a, b] and [b, a] give true.
        if (firstList == secondList) {
            LogUtil.v(TAG,"两个list引用相同（包括两者都为空指针的情况");
            return true;
        }
        if ((firstList == null && secondList != null && secondList.size() == 0)
                || (secondList == null && firstList != null && firstList.size() == 0)) {
            LogUtil.v(TAG,"两个list都为空（包括空指针、元素个数为0）");
            return true;
        }
        // 一个为空指针, 另一个不为空
        if (firstList == null || secondList == null) {
            return false;
        }
        if (firstList.size() != secondList.size()) {
            LogUtil.v(TAG,"两个list元素个数不相同");
            return false;
        }
        // 采用这种可以忽略list中的元素的顺序,两个list元素个数已经相同，确保实现了equals()方法再比较对象是否相同时
        if (!firstList.containsAll(secondList)) {
            LogUtil.v(TAG,"采用这种可以忽略list中的元素的顺序,两个list元素个数已经相同，确保实现了equals()方法再比较对象是否相同时");
            return false;
        }

        return true;
    }

    //围墙机是否存在
    private DeviceInfo perimetergateFind(byte[] addr) {
        // Performs the same 6-byte lookup as doorstationFind, on the gate list.
        synchronized (perimetergateList) {
            for (int i = 0; i < perimetergateList.size(); i++) {
                if (ChangNumUtils.bytesCompare(perimetergateList.get(i).getAddr(), 0, addr, 0, 6)) {
                    return perimetergateList.get(i);
                }
            }
            return null;
        }
    }

    //围墙机添加设备
    public boolean perimetergateAdd(byte[] addr, boolean existRelay1, boolean existRelay2) {
        // Works like doorstationAdd but orders by address byte 2. For byte 2 values [2, 4] and a
        // new 3, the entry goes at index 1.
        synchronized (perimetergateList) {
            DeviceInfo deviceInfo = perimetergateFind(addr);
            if (deviceInfo != null) {
                return false;
            }
            //围墙机列表--序号小到大添加的
            int index = 0;
            while (index < perimetergateList.size()) {
                if (perimetergateList.get(index).getAddr()[2] > addr[2]) {
                    break;
                }
                index++;
            }

            //查询数据库是否有信息，有的话只需返回，没有则保存相关数据
            DeviceInfo deviceinfo = checkDeviceInfoDataBase(addr, existRelay1, existRelay2);
            perimetergateList.add(index, deviceinfo);
            synchronized (doorAndMiniosList) {
                // The combined list gets the same object, at the index computed from the gate list
                // alone.
                doorAndMiniosList.add(index, deviceinfo);//门口机和围墙机, 类似房户机列表
            }
        }
        return true;
    }

    //获取围墙机设备数量
    public int getPerimetergateCount() {
        synchronized (perimetergateList) {
            return perimetergateList.size();
        }
    }

    //清除围墙机设备信息
    public void perimetergateClear() {
        // Mirrors doorstationClear for gates: their entries leave the combined list, then the gate
        // list is emptied.
        synchronized (perimetergateList) {
            synchronized (doorAndMiniosList) {
                if (perimetergateList.size() != 0 && doorAndMiniosList.size() != 0) {
                    differListAndRemove(doorAndMiniosList, perimetergateList);
                }
            }
            perimetergateList.clear();
        }
    }

    //获取单个围墙机设备信息
    public DeviceInfo getPerimetergate(int index) {
        synchronized (perimetergateList) {
            return perimetergateList.get(index);
        }

    }

    //获取围墙机设备列表
    public List<DeviceInfo> getPerimetergate() {
        // This no-argument overload returns the shared gate list itself, not a copy.
        synchronized (perimetergateList) {
            return perimetergateList;
        }
    }

    //小区门口机是否存在
    private DeviceInfo miniosFind(byte[] addr) {
        // Performs the same 6-byte lookup as doorstationFind, on the minios list.
        synchronized (miniosList) {
            for (int i = 0; i < miniosList.size(); i++) {
                if (ChangNumUtils.bytesCompare(miniosList.get(i).getAddr(), 0, addr, 0, 6)) {
                    return miniosList.get(i);
                }
            }
        }
        return null;
    }

    //小区门口机添加设备
    public boolean miniosAdd(byte[] addr) {
        // Rejects a duplicate 6-byte address; otherwise it inserts the entry ordered by address
        // byte 5, with equal values placed after existing ones.
        synchronized (miniosList) {
            DeviceInfo deviceInfo = miniosFind(addr);
            if (deviceInfo != null) {
                return false;
            }
            //小区门口机列表--序号小到大添加的
            int index = 0;
            while (index < miniosList.size()) {
                if (miniosList.get(index).getAddr()[5] > addr[5]) {
                    break;
                }
                index++;
            }
            // Unlike door stations and gates, no database record is read or written for minios
            // entries.
            DeviceInfo deviceinfo = new DeviceInfo(addr);
            miniosList.add(index, deviceinfo);
            synchronized (doorAndMiniosList) {
                // The combined list gets the same object, at the index computed from the minios
                // list alone.
                doorAndMiniosList.add(index, deviceinfo);//门口机和围墙机, 类似房户机列表
            }
        }
        return true;
    }

    //获取小区门口机设备数量
    public int getMiniosCount() {
        synchronized (miniosList) {
            return miniosList.size();
        }
    }

    //获取单个小区门口机设备信息
    public DeviceInfo getMinios(int index) {
        synchronized (miniosList) {
            return miniosList.get(index);
        }
    }

    //清除小区门口机设备信息
    public void miniosClear() {
        // Mirrors doorstationClear for minios entries.
        synchronized (miniosList) {
            synchronized (doorAndMiniosList) {
                if (miniosList.size() != 0 && doorAndMiniosList.size() != 0) {
                    differListAndRemove(doorAndMiniosList, miniosList);
                }
            }
            miniosList.clear();
        }
    }

    //获取门口机和围墙机列表
    public List<DeviceInfo> getDoorAndMiniosList() {
        // Returns the live combined list; the three clear methods remove entries from it in
        // place.
        synchronized (doorAndMiniosList) {
            return doorAndMiniosList;
        }
    }

    //门口机和围墙机是否存在
    public boolean doorAndMiniosListExist(String address) {
        // Performs the same check as doorstationExist, but across all three kinds in the combined
        // list.
        synchronized (doorAndMiniosList) {
            byte[] addrByte = GVS_Protocol.strToIdAddrWithType(address);
            for (int i = 0; i < doorAndMiniosList.size(); i++) {
                if (ChangNumUtils.bytesCompare(doorAndMiniosList.get(i).getAddr(), 0, addrByte, 0, 6)) {
                    return true;
                }
            }
            return false;
        }
    }

    //获取单个门口机和围墙机
    public DeviceInfo getDoorAndMinios(int index) {
        synchronized (doorAndMiniosList) {
            return doorAndMiniosList.get(index);
        }
    }

    //获取门口机和围墙机设备数量
    public int getDoorAndMiniosCount() {
        synchronized (doorAndMiniosList) {
            return doorAndMiniosList.size();
        }
    }

    //清除门口机和围墙机设备列表
    public void doorAndMiniosClear() {
        // Empties only the combined list while the three per-kind lists keep their entries, so
        // later per-kind clears find nothing of theirs left to remove here.
        synchronized (doorAndMiniosList) {
            doorAndMiniosList.clear();
        }
    }

}
