/*
 * Read-only request holder: all five values are set once in the constructor, and only getters
 * follow.
 */
package com.rensanex.kc1957.bean;

import java.util.List;

/**
 * A cloud request to upload the snapshots of some call records: where to and with which token.
 */
public class UploadCallRecordPictureBean {

    private String messageId;
    private String url;
    private String token;
    private int resultCode;
    /**
     * Stored by reference, so later changes to the passed list show through getSyncFinishRecords.
     */
    private List<String> syncFinishRecords;

    /**
     * No argument is checked, and nulls are kept as given.
     */
    public UploadCallRecordPictureBean(String messageId, String url, String token, int resultCode, List<String> syncFinishRecords) {
        this.messageId = messageId;
        this.url = url;
        this.token = token;
        this.resultCode = resultCode;
        this.syncFinishRecords = syncFinishRecords;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<String> getSyncFinishRecords() {
        return syncFinishRecords;
    }
}
