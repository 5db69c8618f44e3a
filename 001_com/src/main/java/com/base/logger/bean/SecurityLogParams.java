/*
 * Plain mutable bean for one security log entry. It has eight private fields, each with a getter
 * and a setter that store and return the value without checks or copying, so a partly filled
 * object is allowed. String fields stay null and result stays false until they are set.
 */
package com.base.logger.bean;

/** The fields of one security log line, as LogUtil.security formats them. */
public class SecurityLogParams {
    private String tag;
    private String user;
    private String page;
    private String module;
    private String action;
    /**
     * The getter for this boolean is getResult, and a result that was never set reads as false.
     */
    private boolean result;
    private String reason;
    private String data;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
