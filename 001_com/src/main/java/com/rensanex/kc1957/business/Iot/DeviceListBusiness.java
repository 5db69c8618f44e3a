/*
 * Builds the combined device list reported through the attribute interface and translates between
 * list positions and real device numbers. read() gathers outdoor units, relays stored under
 * RELAY_LIST, IP cameras stored under RTSP_MONITOR_LIST and, when enabled, one management machine,
 * in that order. Each entry's position becomes its published number, while a copy holding the
 * original number is kept in deviceListMap. The lookup methods and cloudTriggerRelay resolve ids
 * against that map, so they only find entries after read() has run, and each later read() rebuilds
 * both collections.
 */
package com.rensanex.kc1957.business.Iot;

import android.text.TextUtils;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.DeviceAttrParam;
import com.rensanex.h.bc_iothub.attribute.parameter.DeviceListAttrParam;
import com.rensanex.h.bc_iothub.service.bean.RelayTriggerParam;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.bean.RelayBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListBusiness implements IAttributeControl {
    private static final String TAG = "DeviceListBusiness";

    /**
     * Numeric codes written through DeviceAttrParam.setDeviceType and compared by
     * getDeviceTypeNumber and findKeyByDeviceNumberAndType; the description is a display label
     * that no code here reads.
     */
    public enum DeviceType {
        OUTDOOR_MACHINE(0, "门口机"),
        WALL_MACHINE(1, "围墙机"),
        MINI_OUTDOOR_MACHINE(2, "小门口机"),
        MANAGEMENT_MACHINE(3, "管理机"),
        IP_CAMERA(4, "IP摄像头"),
        RELAY(5,"继电器"),
        INDOOR_MACHINE(6,"室内机");
        private final int value;
        private final String description;

        DeviceType(int value, String description) {
            this.value = value;
            this.description = description;
        }

        public int getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Only RTSP_S is used here, and IP camera entries carry its value "RTSP_V2" as their protocol,
     * not the constant name.
     */
    public enum ProtocolType {
        SIP("SIP", "SIP协议"),
        RTSP("RTSP", "RTSP协议"),
        RTSP_S("RTSP_V2", "网络安全的RTSP(RTSPS)");

        private final String value;
        private final String description;

        ProtocolType(String value, String description) {
            this.value = value;
            this.description = description;
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
    }
    public static final String DEVICE_TYPE = ", deviceType: ";
    /**
     * The published list; after read() each entry's device number has been replaced by its
     * position as a string.
     */
    private List<DeviceAttrParam> deviceList = new ArrayList<>();
    /**
     * Maps a position string to a copy of the entry made before renumbering, so the copy still
     * holds the original device number and type.
     */
    private Map<String, DeviceAttrParam> deviceListMap = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is built once, when Holder is first loaded on the first getInstance()
     * call.
     */
    private static class Holder {
        private static final DeviceListBusiness INSTANCE = new DeviceListBusiness();
    }

    public static DeviceListBusiness getInstance() {
        return DeviceListBusiness.Holder.INSTANCE;
    }

    @Override
    public String read() {
        getDeviceAttrParams(deviceList);
        // Clearing before refilling drops ids left over from an earlier list that was longer than
        // the new one.
        deviceListMap.clear();
        LogUtil.d(TAG,"所有设备列表 DeviceListAttrParam.Device[]的大小: " + deviceList.size());
        for (int i = 0; i < deviceList.size(); i++) {
            // The copy is taken before the list entry is renumbered below, so the map keeps the
            // real number. Example: if the first outdoor unit has number "101", the map holds "0"
            // -> "101" while the JSON shows deviceNumber "0".
            DeviceAttrParam deviceAttrParam = cloneDeviceAttrParam(deviceList.get(i));
            deviceListMap.put(String.valueOf(i), deviceAttrParam);
            deviceList.get(i).setDeviceNumber(String.valueOf(i));

            LogUtil.d(TAG,"所有设备列表 deviceList: " + i + ":" + deviceAttrParam);
        }

        String json =  DeviceListAttrParam.serialFromParameter(deviceList);
        LogUtil.d(TAG,"所有设备列表: " + json);
        return json;
    }

    /**
     * Copies field by field so that renumbering the list entry afterwards leaves the map's entry
     * unchanged.
     */
    private DeviceAttrParam cloneDeviceAttrParam(DeviceAttrParam original) {
        DeviceAttrParam copy = new DeviceAttrParam();
        
        // 复制所有字段
        copy.setDeviceNumber(original.getDeviceNumber());
        copy.setDeviceName(original.getDeviceName());
        copy.setSupportTalk(original.getSupportTalk());
        copy.setLockList(original.getLockList());
        copy.setResolutionLevelSetting(original.getResolutionLevelSetting());
        copy.setProtocol(original.getProtocol());
        copy.setOnline(original.getOnline());
        copy.setDeviceType(original.getDeviceType());
        copy.setSupportVideoTalk(original.getSupportVideoTalk());
        
        return copy;
    }

    /**
     * The order of the addAll calls fixes each device's position and so its list id. Example: 2
     * outdoor units, 1 relay and 1 camera give ids 0 and 1, then 2 for the relay, then 3 for the
     * camera, and a management machine would take 4.
     */
    private void getDeviceAttrParams(List<DeviceAttrParam> list) {
        List<DeviceAttrParam> indoorList = OutdoorListBusiness.getInstance().read();
        List<DeviceAttrParam> managerList = getGunitList();
        List<DeviceAttrParam> ipCameraList = getIpCameraList();
        List<DeviceAttrParam> relayList = getRelayList();
        list.clear();
        list.addAll(indoorList);
        list.addAll(relayList);
        list.addAll(ipCameraList);
        list.addAll(managerList);
    }

    private List<DeviceAttrParam> getGunitList() {
        List<DeviceAttrParam> deviceAttrParamList = new ArrayList<>();
        // Adds at most one entry, and only when the setting reads exactly "1"; that entry always
        // has device number "1" and protocol SIP.
        if (SettingBusiness.getInstance().readSettingItem("FUNCTION_GU_ENABLE").equals("1")) {
            DeviceAttrParam deviceAttrParam = new DeviceAttrParam();
            deviceAttrParam.setDeviceNumber("1");
            deviceAttrParam.setDeviceName("");
            deviceAttrParam.setSupportTalk(1);
            deviceAttrParam.setLockList(null);
            deviceAttrParam.setResolutionLevelSetting("");

            deviceAttrParam.setProtocol("SIP");

            deviceAttrParam.setOnline(1);
            deviceAttrParam.setDeviceType(DeviceType.MANAGEMENT_MACHINE.getValue());
            deviceAttrParam.setSupportVideoTalk(1);
            deviceAttrParamList.add(deviceAttrParam);
        }

        LogUtil.d(TAG,"管理机列表大小: " + deviceAttrParamList.size());
        return deviceAttrParamList;
    }

    private List<DeviceAttrParam> getIpCameraList() {
        // A missing Hawk entry yields an empty list instead of null, so getDeviceAttrParams can
        // add the result without checking it.
        List<CameraBean> ipCameraList = Hawk.get("RTSP_MONITOR_LIST", null);
        if (ipCameraList == null) {
            return new ArrayList<>();
        }
        List<DeviceAttrParam> deviceAttrParamList = new ArrayList<>();
        for (int i = 0; i < ipCameraList.size(); i++) {
            DeviceAttrParam deviceAttrParam = getDeviceAttrParam(ipCameraList.get(i), i + 1);
            deviceAttrParamList.add(deviceAttrParam);

            LogUtil.d(TAG,"IP摄像头: " + deviceAttrParam);
        }
        LogUtil.d(TAG,"IP摄像头列表大小: " + deviceAttrParamList.size());
        return deviceAttrParamList;
    }

    /**
     * A camera entry uses the RTSP URL as its device number and its 1-based position among cameras
     * as its name; talk and video talk are off, and it is always marked online.
     */
    private static DeviceAttrParam getDeviceAttrParam(CameraBean cameraBean, int index) {
        DeviceAttrParam deviceAttrParam = new DeviceAttrParam();
        deviceAttrParam.setOnline(1);
        deviceAttrParam.setDeviceName("" + index);
        deviceAttrParam.setDeviceNumber(cameraBean.getRtspUrl());
        deviceAttrParam.setSupportTalk(0);
        deviceAttrParam.setLockList(null);
        deviceAttrParam.setResolutionLevelSetting("");
        deviceAttrParam.setProtocol(ProtocolType.RTSP_S.getValue());
        deviceAttrParam.setDeviceType(DeviceType.IP_CAMERA.getValue());
        deviceAttrParam.setSupportVideoTalk(0);
        return deviceAttrParam;
    }

    private List<DeviceAttrParam> getRelayList() {
        // Same null handling as the camera list: no stored relays gives an empty list.
        List<RelayBean> relayBeans = Hawk.get("RELAY_LIST", null);
        if (relayBeans == null) {
            return new ArrayList<>();
        }
        List<DeviceAttrParam> relayList = new ArrayList<>();
        for (int i = 0; i < relayBeans.size(); i++) {
            // Relays set only online, name, number and type, and the other fields keep whatever a
            // new DeviceAttrParam starts with. The number comes from the bean's getRtspUrl and the
            // name is the 1-based position among relays.
            DeviceAttrParam relay = new DeviceAttrParam();
            relay.setOnline(1);
            relay.setDeviceName("" + (i + 1));
            relay.setDeviceNumber(relayBeans.get(i).getRtspUrl());
            relay.setDeviceType(DeviceType.RELAY.getValue());
            relayList.add(relay);
            LogUtil.d(TAG,"继电器: " + relay);
        }
        LogUtil.d(TAG,"继电器列表大小: " + relayList.size());
        return relayList;
    }

    /**
     * Writing is not supported; the method returns false for any input.
     */
    @Override
    public boolean write(String json) {
        return false;
    }

    /**
     * Opens relay channel 1 or 2 on the device behind the given list id, and sends nothing for any
     * other channel. The id is resolved through the map that read() fills.
     */
    public void cloudTriggerRelay(RelayTriggerParam param) {
        LogUtil.d(TAG,"cloudTriggerRelay: " + param);
        int channel = param.getChannel();
        String number = param.getNumber();

        String deviceNumber = DeviceListBusiness.getInstance().findDeviceNumberStringFormListId(number);

        // "1" is the lookup's fallback for an unknown id, so nothing is sent then; a real entry
        // whose number is "1", such as the management machine, is skipped the same way.
        if (deviceNumber.equals("1")) {
            return;
        }

        if (channel == 1) {
            GVS_Protocol.sendRelayControlAsk(GVS_Protocol.ControlType.RELAY_1_OPEN, deviceNumber);
        } else if (channel == 2) {
            GVS_Protocol.sendRelayControlAsk(GVS_Protocol.ControlType.RELAY_2_OPEN, deviceNumber);
        }
    }

    /**
     * Returns the original device number for a list id, or "1" when the id is null, the id is not
     * in the map, or reading the number throws.
     */
    public String findDeviceNumberStringFormListId(String listId) {
        if (deviceListMap == null || listId == null) {
            return "1";
        }
        DeviceAttrParam deviceAttrParam = deviceListMap.get(listId);
        if (deviceAttrParam == null) {
            return "1";
        }
        try {
            return deviceAttrParam.getDeviceNumber();
        }catch (Exception e) {
            LogUtil.e(TAG,"findDeviceNumberFormListId Exception: " + e);
            return "1";
        }
    }

    /**
     * Integer form of the same lookup. It returns 1 for an empty or unknown id, and also when the
     * stored number is not numeric: a camera entry whose number is an RTSP URL makes parseInt
     * throw and yields 1.
     */
    public int findDeviceNumberFormListId(String listId) {
        if (deviceListMap == null || TextUtils.isEmpty(listId)) {
            return 1;
        }
        DeviceAttrParam deviceAttrParam = deviceListMap.get(listId);
        if (deviceAttrParam == null) {
            return 1;
        }
        try {
            return Integer.parseInt(deviceAttrParam.getDeviceNumber());
        }catch (Exception e) {
            LogUtil.e(TAG,"findDeviceNumberFormListId Exception: " + e);
            return 1;
        }

    }

    /**
     * Type code for a list id; an empty or unknown id is treated as INDOOR_MACHINE (6).
     */
    public int getDeviceTypeNumber(String listId) {
        if (deviceListMap == null || TextUtils.isEmpty(listId)) {
            return DeviceType.INDOOR_MACHINE.getValue();
        }
        DeviceAttrParam deviceAttrParam = deviceListMap.get(listId);
        if (deviceAttrParam != null) {
            return deviceAttrParam.getDeviceType();
        }
        return DeviceType.INDOOR_MACHINE.getValue();
    }

    /**
     * Reverse lookup from an original number and a type code to a list id; it scans every map
     * entry and returns "" when nothing matches. HashMap iteration order is unspecified, so if two
     * entries match, which key comes back is not fixed.
     */
    public String findKeyByDeviceNumberAndType(String deviceNumber, int deviceType) {
        if (deviceListMap == null) {
            LogUtil.d(TAG,"deviceListMap is null");
            return "";
        }

        LogUtil.d(TAG,"Searching for deviceNumber: " + deviceNumber + ", deviceType: " + deviceType);

        for (Map.Entry<String, DeviceAttrParam> entry : deviceListMap.entrySet()) {
            DeviceAttrParam deviceAttrParam = entry.getValue();
            LogUtil.d(TAG,"Checking entry - Key: " + entry.getKey() + 
                    ", DeviceNumber: " + deviceAttrParam.getDeviceNumber() + 
                    ", DeviceType: " + deviceAttrParam.getDeviceType());

            if (deviceAttrParam.getDeviceNumber().equals(deviceNumber) && deviceAttrParam.getDeviceType() == deviceType) {
                LogUtil.d(TAG,"Found matching device with key: " + entry.getKey());
                return entry.getKey();
            }
        }

        LogUtil.d(TAG,"No matching device found for deviceNumber: " + deviceNumber + ", deviceType: " + deviceType);
        return "";
    }

    /**
     * Same search taking the enum; the comparison uses its value, so OUTDOOR_MACHINE matches type
     * code 0.
     */
    public String findKeyByDeviceNumberAndType(String deviceNumber, DeviceType deviceType) {
        if (deviceListMap == null) {
            LogUtil.d(TAG,"deviceListMap is null");
            return "";
        }


        LogUtil.d(TAG,"Searching for deviceNumber: " + deviceNumber + ", deviceType: " + deviceType.getValue());

        for (Map.Entry<String, DeviceAttrParam> entry : deviceListMap.entrySet()) {
            DeviceAttrParam deviceAttrParam = entry.getValue();
            LogUtil.d(TAG,"Checking entry - Key: " + entry.getKey() + 
                    ", DeviceNumber: " + deviceAttrParam.getDeviceNumber() + 
                    ", DeviceType: " + deviceAttrParam.getDeviceType());

            if (deviceAttrParam.getDeviceNumber().equals(deviceNumber) && deviceAttrParam.getDeviceType() == deviceType.getValue()) {
                LogUtil.d(TAG,"Found matching device with key: " + entry.getKey());
                return entry.getKey();
            }
        }

        LogUtil.d(TAG,"No matching device found for deviceNumber: " + deviceNumber + ", deviceType: " + deviceType.getValue());
        return "";
    }
}
