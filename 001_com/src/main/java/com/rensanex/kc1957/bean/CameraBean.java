/*
 * Describes one camera source: a name, an RTSP stream URL, a location code, a physical address, a
 * linkage flag, an outdoor flag, and unit and floor numbers. It is Serializable so it can be
 * passed in serialized form. equals and hashCode compare the same eight fields, so two cameras
 * with identical settings count as one in hash-based collections.
 */
package com.rensanex.kc1957.bean;

import java.io.Serializable;
import java.util.Objects;

public class CameraBean implements Serializable {

    private String name;
    private String rtspUrl;
    /**
     * Starts at 0, which is not among the 1/2/3 location codes listed further down, until setLocal
     * is called.
     */
    private int local = 0;
    private String dest_addr;  //实际物理地址
    private boolean isLink;  //是否联动将这个摄像头加入联动
    private boolean isOutdoor;  //是否是室外机回传给home的视频
    private int build;  //单元号
    private int no;  //层号

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so a subclass instance can equal a CameraBean with the same field
        // values.
        if (this == o) return true;
        if (!(o instanceof CameraBean)) return false;
        CameraBean that = (CameraBean) o;
        // Objects.equals lets the three string fields be null on either side without throwing.
        return getLocal() == that.getLocal() && isLink() == that.isLink() && isOutdoor() == that.isOutdoor() && getBuild() == that.getBuild() && getNo() == that.getNo() && Objects.equals(getName(), that.getName()) && Objects.equals(getRtspUrl(), that.getRtspUrl()) && Objects.equals(getDest_addr(), that.getDest_addr());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal cameras give equal hashes; changing
        // any field after putting the bean in a HashSet or HashMap makes it hard to find there
        // again.
        return Objects.hash(getName(), getRtspUrl(), getLocal(), getDest_addr(), isLink(), isOutdoor(), getBuild(), getNo());
    }

    public String getDest_addr() {
        return dest_addr;
    }

    public void setDest_addr(String dest_addr) {
        this.dest_addr = dest_addr;
    }

    public boolean isLink() {
        return isLink;
    }

    public void setLink(boolean link) {
        isLink = link;
    }

    public boolean isOutdoor() {
        return isOutdoor;
    }

    public void setOutdoor(boolean outdoor) {
        isOutdoor = outdoor;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getLocal() {
        return local;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    // local   1 室内  2 门前  3 庭院

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRtspUrl() {
        return rtspUrl;
    }

    public void setRtspUrl(String rtspUrl) {
        this.rtspUrl = rtspUrl;
    }

    @Override
    public String toString() {
        return "CameraBean{" +
                "name='" + name + '\'' +
                ", rtspUrl='" + rtspUrl + '\'' +
                ", local=" + local +
                ", dest_addr='" + dest_addr + '\'' +
                ", isLink=" + isLink +
                ", isOutdoor=" + isOutdoor +
                ", build=" + build +
                ", no=" + no +
                '}';
    }
}
