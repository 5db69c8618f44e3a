package com.rensanex.kc1957.business.indoor;

/**
 * A setting that indoor units of one flat keep equal: its key, its value, and the callback that
 * reads and writes it locally.
 */
public class SyncInfoBean {

    private String key;
    private String value;
    private ISyncInfoCallBack iSyncInfoCallBack;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ISyncInfoCallBack getiSyncInfoCallBack() {
        return iSyncInfoCallBack;
    }

    public void setiSyncInfoCallBack(ISyncInfoCallBack iSyncInfoCallBack) {
        this.iSyncInfoCallBack = iSyncInfoCallBack;
    }
}
