/*
 * Wraps a list of DeviceDrawBean entries, each a device item drawn on a layout at an x and y
 * position with a name, an image string, a type and a uid. Each entry also carries used, open and
 * checked flags and an area number. Two entries count as equal when their uid and deviceType
 * match, with two empty values counting as a match. hashCode uses only uid, so entries that share
 * a uid but differ in type land in the same hash bucket and are told apart by equals.
 */
package com.rensanex.kc1957.bean;

import com.rensanex.general.toolutil.StringUtil;

import java.util.List;

// 设备显示绘制 实体类
public class DeviceBean {
    //设备集合
    private List<DeviceDrawBean> deviceList;

    public List<DeviceDrawBean> getDeviceList() {
        return deviceList;
    }

    /**
     * Stores the caller's list reference with no copy, so later edits to that list show up here.
     */
    public void setDeviceList(List<DeviceDrawBean> deviceList) {
        this.deviceList = deviceList;
    }

    public static class DeviceDrawBean {
        // 是否被编组
        private boolean isUsed;

        private String name;
        private String deviceType;
        // 在布局中X坐标
        private int x;
        // 在布局中Y坐标
        private int y;
        // 用于区分父设备下的子设备
        private String uid;
        private boolean isOpen;
        private String ImageRs;
        // 记录复选框是否被选中
        private boolean isChecked = true;

        /**
         * Starts at -1 rather than 0 when no area has been set.
         */
        private int area = -1;

        /**
         * Sets only the name, image and open state. uid and deviceType stay null, x and y stay 0,
         * isUsed stays false, isChecked stays true and area stays -1.
         */
        public DeviceDrawBean(String name, String ImageRs, boolean isOpen) {
            this.isOpen = isOpen;
            this.name = name;
            this.ImageRs = ImageRs;
        }

        public boolean isUsed() {
            return isUsed;
        }

        public void setUsed(boolean used) {
            isUsed = used;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageRs() {
            return ImageRs;
        }

        public void setImageRs(String ImageRs) {
            this.ImageRs = ImageRs;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        /**
         * Prints only the type, uid, position and isUsed. The text starts with DeviceListBean, not
         * this class name.
         */
        @Override
        public String toString() {
            return "DeviceListBean{" +
                    "deviceType='" + deviceType + '\'' +
                    ",uid=" + uid + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    ", isUsed=" + isUsed +
                    '\'' +
                    '}';
        }

        /**
         * 此处比较复杂， 用于确保 多个子设备 能通过Uid 和 deviceType 进行比较
         * @param obj the reference object with which to compare.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (obj instanceof DeviceDrawBean){
                DeviceDrawBean deviceDrawBean = (DeviceDrawBean) obj;
                // For example, uid "1" with type "light" against uid "1" with type "light" gives
                // true, while uid "1" against uid "2" gives false whatever the types. Two null
                // uids with the same type give true.
                return  equalsStr(this.uid, deviceDrawBean.uid) && equalsStr(this.deviceType, deviceDrawBean.deviceType);
            }
            return false;
        }

        /**
         * 判断两个字符串 否相同，如果都是空，则为true
         */
        private boolean equalsStr(String str1, String str2){
            // Two values that StringUtil judges empty count as equal. Otherwise str1 must be
            // non-empty and equal to str2. So "a" against null is false, and an empty str1 against
            // "a" fails both tests and is false.
            if (StringUtil.isEmpty(str1) && StringUtil.isEmpty(str2)) return true;
            else if (StringUtil.isNotEmpty(str1) && str1.equals(str2)) return true;
            else return false;
        }

        // 创建的内部子成员的方法 必须要重写此方法
        @Override
        public int hashCode() {
            // Equals to 31 * 17 + uid's hash, that is 527 plus the uid hash, or 527 when uid is
            // null. deviceType is left out, so this stays the same for any two entries that equals
            // accepts when their uids are both null or identical strings.
            int result = 17;
            result = 31 * result + (uid == null ? 0 : uid.hashCode());
            return result;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

    }
}
