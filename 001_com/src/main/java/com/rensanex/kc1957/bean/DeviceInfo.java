/*
 * Describes one device by a byte address, with its unlock names kept as a JSON text built by Gson,
 * an icon list string and two relay flags. Two objects are equal when their address bytes match,
 * and hashCode follows the same bytes, so instances work as keys in hash sets and maps. Every
 * equals call between two DeviceInfo objects logs both addresses.
 */
package com.rensanex.kc1957.bean;

import com.base.logger.LogUtil;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class DeviceInfo {
    /**
     * Boxed Long, so it is null for objects built without an id until setId is called.
     */
    private Long id;
    /**
     * Public, so code can also read or replace it without the getter.
     */
    public byte[] addr;
    public String unlockNameList;
    public String iconList;
    public boolean isExistRelay1;
    public boolean isExistRelay2;


    /**
     * Copies exactly the first 6 bytes into a new array, so extra bytes are dropped. An array
     * shorter than 6 makes System.arraycopy throw, and a null one throws NullPointerException. The
     * name list is turned into JSON text, for example ["a","b"], and a null list becomes the text
     * null.
     */
    public DeviceInfo(byte[] addr, List<String> unlockNameList, boolean isExistRelay1, boolean isExistRelay2) {
        this.addr = new byte[6];
        System.arraycopy(addr, 0, this.addr, 0, 6);
        this.unlockNameList = new Gson().toJson(unlockNameList);
        this.isExistRelay1 = isExistRelay1;
        this.isExistRelay2 = isExistRelay2;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array also change what equals and
     * hashCode see.
     */
    public DeviceInfo(byte[] addr) {
        this.addr = addr;
    }

    public DeviceInfo(Long id, byte[] addr, String unlockNameList, String iconList, boolean isExistRelay1, boolean isExistRelay2) {
        this.id = id;
        this.addr = addr;
        this.unlockNameList = unlockNameList;
        this.iconList = iconList;
        this.isExistRelay1 = isExistRelay1;
        this.isExistRelay2 = isExistRelay2;
    }

    public DeviceInfo() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceInfo) {
            DeviceInfo deviceInfo = (DeviceInfo) obj;
            LogUtil.d("DeviceInfo", Arrays.toString(this.addr) + "  " + Arrays.toString(deviceInfo.addr));
            // Compares the Arrays.toString text of the two addresses, so {1,2,3} on both sides
            // gives "[1, 2, 3]" twice and is equal. Two null addresses both give "null" and are
            // also equal.
            return Arrays.toString(this.addr).equals(Arrays.toString(deviceInfo.addr));
        } else {
            // For anything that is not a DeviceInfo, including null, this falls back to an
            // identity check, which is false.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: the same bytes in the same order give the same hash, and a null address
        // gives 0.
        return Arrays.hashCode(this.addr);
    }

    public byte[] getAddr() {
        return addr;
    }

    public void setAddr(byte[] addr) {
        this.addr = addr;
    }

    public String getUnlockNameList() {
        return unlockNameList;
    }

    public void setUnlockNameList(String unlockNameList) {
        this.unlockNameList = unlockNameList;
    }

    public boolean isExistRelay1() {
        return isExistRelay1;
    }

    public void setExistRelay1(boolean existRelay1) {
        isExistRelay1 = existRelay1;
    }

    public boolean isExistRelay2() {
        return isExistRelay2;
    }

    public void setExistRelay2(boolean existRelay2) {
        isExistRelay2 = existRelay2;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Reads the same field as isExistRelay1(), so the two accessor pairs can never disagree.
     */
    public boolean getIsExistRelay1() {
        return this.isExistRelay1;
    }

    public void setIsExistRelay1(boolean isExistRelay1) {
        this.isExistRelay1 = isExistRelay1;
    }

    public boolean getIsExistRelay2() {
        return this.isExistRelay2;
    }

    public void setIsExistRelay2(boolean isExistRelay2) {
        this.isExistRelay2 = isExistRelay2;
    }

    public String getIconList() {
        return this.iconList;
    }

    public void setIconList(String iconList) {
        this.iconList = iconList;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "id=" + id +
                ", addr=" + Arrays.toString(addr) +
                ", unlockNameList='" + unlockNameList + '\'' +
                ", iconList='" + iconList + '\'' +
                ", isExistRelay1=" + isExistRelay1 +
                ", isExistRelay2=" + isExistRelay2 +
                '}';
    }
}
