/*
 * Holds one bound user's identifiers and contact fields, filled through setters or by field-level
 * parsing. userId is a long that starts at 0, and the text fields start as null.
 */
package com.rensanex.h.bc_iothub.service.bean;

/**
 * 绑定本设备的手机用户
 */
public class BindMessageBean {
    private long userId;
    private String sipUserName;
    private String groupId;
    private String phoneNumber;
    private String email;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSipUserName() {
        return sipUserName;
    }

    public void setSipUserName(String sipUserName) {
        this.sipUserName = sipUserName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Renders all five fields, including phoneNumber and email, so whatever logs this object
        // logs them too.
        return "BindMessageBean{" + "userId=" + userId + ", " + "sipUserName=" + sipUserName + ", " + "groupId=" + groupId + ", " + "phoneNumber=" + phoneNumber + ", " + "email=" + email + '}';
    }
}
