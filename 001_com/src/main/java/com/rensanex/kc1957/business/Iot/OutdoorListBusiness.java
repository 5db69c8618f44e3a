/*
 * Keeps the outdoor-device list attribute for the IoT hub in step with the door stations and mini
 * door stations found by DevicePollList. A background thread started by pollStart rescans
 * perimeter gates and door stations every 30 minutes once IotHelper reports its init is done. When
 * a scan finishes, the callback registered in the constructor compares the scan result with the
 * doorStationList snapshot, and notifies AttributeManage of an OUT_DOOR_LIST change only when they
 * differ. read then builds the attribute value from DevicePollList's current list.
 */
package com.rensanex.kc1957.business.Iot;

import android.os.SystemClock;
import android.util.Log;

import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.attribute.AttributeFunction;
import com.rensanex.h.bc_iothub.attribute.AttributeManage;
import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.OutdoorListAttrParam;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OutdoorListBusiness implements IAttributeControl {

    private static final String TAG = OutdoorListBusiness.class.getSimpleName();
    /**
     * Single shared instance, created lazily by getInstance, so the scan callback is registered
     * only once.
     */
    private static OutdoorListBusiness testOutdoorList = null;
    /**
     * Snapshot of the door and mini door station list at the last report or refresh, used only for
     * change detection.
     */
    private List<DeviceInfo> doorStationList = new ArrayList<>();
    // 小门口机类型
    public static final int DEV_MINIOS_TPYE = 2;
    public static final int DEV_PERIMETERGATE_TPYE = 1;
    public static final int DEV_DOORSTATION_TPYE = 0;

    private Thread thread = null;
    private boolean isRunning = true;

    public OutdoorListBusiness(){
        // Registers the scan-finished callback; on a change the snapshot is replaced before the
        // notification, so the next scan compares against what was just reported.
        DevicePollList.getInstance().setScanfCallBack(new DevicePollList.ScanfCallBack() {
            @Override
            public void finish() {
                if(!isDoorListNoChange()){
                    doorStationList.clear();
                    doorStationList.addAll(DevicePollList.getInstance().getDoorAndMiniosList());
                    Log.v(TAG, "上报=================");

                    AttributeManage.getInstance().notifyAttributeChange(AttributeFunction.Function.OUT_DOOR_LIST,null );
                }else{
                    Log.v(TAG, "没变=================");
                }
            }
        });
    }

    public static OutdoorListBusiness getInstance(){
        if (testOutdoorList == null){
            synchronized (OutdoorListBusiness.class){
                if (testOutdoorList == null){
                    testOutdoorList = new OutdoorListBusiness();
                }
            }
        }
        return testOutdoorList;
    }

    @Override
    public String read() {
        Log.d(TAG, "read: ");
        OutdoorListAttrParam outdoorListAttrParam = new OutdoorListAttrParam();

        // Starts empty and grows by one element per device through insert.
        OutdoorListAttrParam.OutdoorDevice[] deviceList = new OutdoorListAttrParam.OutdoorDevice[]{};
        for (int index = 0; index < DevicePollList.getInstance().getDoorAndMiniosCount(); index++) {
            DeviceInfo deviceInfo = DevicePollList.getInstance().getDoorAndMinios(index);
            OutdoorListAttrParam.OutdoorDevice outdoorDevice = new OutdoorListAttrParam.OutdoorDevice();
            // Every listed device is reported as online, with no per-device check.
            outdoorDevice.setOnline(1);
            // The first address byte picks the type, and the device number comes from a different
            // byte for each type, formatted as unpadded hex; for example a door station whose
            // addr[4] is 0x0A gets number "a". For any other first byte the switch sets neither
            // the type nor the number.
            switch (deviceInfo.addr[0]) {
                case 0x13:
                    outdoorDevice.setType(DEV_PERIMETERGATE_TPYE);
                    Log.d(TAG, Arrays.toString(deviceInfo.addr) + "编号：" + Integer.toHexString(deviceInfo.addr[2] & 0xFF) + " 类型：围墙机");
                    outdoorDevice.setOutDoorNumber(Integer.toHexString(deviceInfo.addr[2] & 0xFF));
                    break;
                case 0x32:
                    outdoorDevice.setType(DEV_DOORSTATION_TPYE);
                    Log.d(TAG, Arrays.toString(deviceInfo.addr) + "编号：" + Integer.toHexString(deviceInfo.addr[4] & 0xFF) + " 类型：门口机");
                    outdoorDevice.setOutDoorNumber(Integer.toHexString(deviceInfo.addr[4] & 0xFF));
                    break;
                case 0x62:
                    outdoorDevice.setType(DEV_MINIOS_TPYE);
                    Log.d(TAG, Arrays.toString(deviceInfo.addr) + "编号：" + Integer.toHexString(deviceInfo.addr[5] & 0xFF) + " 类型：小门口机");
                    outdoorDevice.setOutDoorNumber(Integer.toHexString(deviceInfo.addr[5] & 0xFF));
                    break;
            }
            deviceList = insert(deviceList, outdoorDevice);
            // Indexing with index is valid because insert has just made the array index + 1 long.
            Log.d(TAG, "次数: " + index + ":" + deviceList[index]);
        }
        Log.d(TAG, "OutdoorListAttrParam.OutdoorDevice[]的大小: " + deviceList.length);
        for (int i = 0; i < deviceList.length; i++) {
            Log.d(TAG, "deviceList: " + i + ":" + deviceList[i]);
        }
        outdoorListAttrParam.setOutdoorDevices(deviceList);
        String param = OutdoorListAttrParam.serialFromParameter(outdoorListAttrParam);
        return param;
    }

    @Override
    public boolean write(String param) {

        // Writing is not supported; this always returns false.
        return false;
    }

    /**
     * Returns a new array one element longer, with the old contents copied and element appended at
     * the end; the input array is left unchanged.
     */
    private OutdoorListAttrParam.OutdoorDevice[] insert(OutdoorListAttrParam.OutdoorDevice[] arrs, OutdoorListAttrParam.OutdoorDevice element) {
        int length = arrs.length;
        OutdoorListAttrParam.OutdoorDevice[] newArr = new OutdoorListAttrParam.OutdoorDevice[length + 1];
        System.arraycopy(arrs, 0, newArr, 0, length);
        newArr[length] = element;
        return newArr;
    }

    /**
     * A thread is created only while the thread field is null, so later calls after the first do
     * nothing.
     */
    public void pollStart(){
        if (thread == null){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRunning){
                        if(!IotHelper.getInstance().isInitDone()){
                            Log.d(TAG, "未初始化=================");
                            // Before init completes, this checks again every 30 seconds.
                            SystemClock.sleep(30*1000);
                            continue;
                        }
                        Log.d(TAG, "初始化完成=================");
                        DevicePollList.getInstance().scanfPerimetergate();
                        DevicePollList.getInstance().scanfDoorstation();
                        // 30 * 1000 * 60 ms is 1,800,000 ms, so a rescan happens every 30 minutes.
                        SystemClock.sleep(30 * 1000 * 60);
                    }
                }
            });
            thread.setName(TAG);
            thread.start();
        }
    }

    private boolean isDoorListNoChange(){

        // True when DevicePollList considers the snapshot and its current list equal, which
        // suppresses the notification.
        return DevicePollList.getInstance().isListEqual(doorStationList,DevicePollList.getInstance().getDoorAndMiniosList());
    }

    /**
     * Updates the snapshot without notifying, so the next scan only reports changes made after
     * this call.
     */
    public void refreshDoorAndMiniosList(){
        doorStationList.clear();
        doorStationList.addAll(DevicePollList.getInstance().getDoorAndMiniosList());
    }
}
