/*
 * Plain holder for one contact record: a database-style Long id plus seven strings, namely unique
 * id, apartment number, user name, logical address, card number, password and version. The full
 * constructor takes them in the same order as the fields are declared; the no-arg constructor
 * leaves every field null for the setters to fill. No field is checked or converted, and all
 * strings are stored exactly as given.
 */
package com.rensanex.kc1957.bean;

/**
 * 联系人信息
 */
public class ContactInfoBean {

    /**
     * The only non-String field; boxed Long so it can stay null when built with the no-arg
     * constructor.
     */
    private Long id;
    private String uniqueId;
    private String apartMentNo;
    private String userName;
    private String logicAddress;
    private String cardNo;
    private String userPassword;
    private String version;

    /**
     * Arguments are positional and all but the first are Strings, so swapping two of them compiles
     * without error; follow the field order exactly.
     */
    public ContactInfoBean(Long id, String uniqueId, String apartMentNo, String userName, String logicAddress, String cardNo, String userPassword, String version) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.apartMentNo = apartMentNo;
        this.userName = userName;
        this.logicAddress = logicAddress;
        this.cardNo = cardNo;
        this.userPassword = userPassword;
        this.version = version;
    }

    /**
     * Every field starts null; getters return null until the matching setter runs.
     */
    public ContactInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getApartMentNo() {
        return apartMentNo;
    }

    public void setApartMentNo(String apartMentNo) {
        this.apartMentNo = apartMentNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogicAddress() {
        return logicAddress;
    }

    public void setLogicAddress(String logicAddress) {
        this.logicAddress = logicAddress;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Returned exactly as stored; this class neither hashes nor masks the value.
     */
    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The output includes cardNo and userPassword in full, so anything that logs or shows this
        // string exposes both values.
        return "ContactInfoBean{" +
                "id=" + id +
                ", uniqueId='" + uniqueId + '\'' +
                ", apartMentNo='" + apartMentNo + '\'' +
                ", userName='" + userName + '\'' +
                ", logicAddress='" + logicAddress + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", userPassword='" + userPassword + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
