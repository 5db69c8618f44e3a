/*
 * Holds one clip request: a reference time naming the output file, a callback, and an opaque value
 * handed back with the result.
 */
package com.rensanex.kc1957.business.smart_video;

public class SmartVideoRequestBean {
    /**
     * Used as the file name: 12345 becomes 12345.mp4 under the snap video folder.
     */
    public long timeMapRef;
    /**
     * May stay null, in which case no result is reported.
     */
    public ISmartVideoCallBack iSmartSnapCallBack = null;
    /**
     * Passed back unchanged to onSnapPicResult as customParameter.
     */
    public Object customParameter = null;

    public SmartVideoRequestBean() {
    }

    public SmartVideoRequestBean(long timeMapRef, Object customParameter, ISmartVideoCallBack iSmartSnapCallBack) {
        this.timeMapRef = timeMapRef;
        this.customParameter = customParameter;
        this.iSmartSnapCallBack = iSmartSnapCallBack;
    }

    public ISmartVideoCallBack getiSmartSnapCallBack() {
        return iSmartSnapCallBack;
    }

    public void setiSmartSnapCallBack(ISmartVideoCallBack iSmartSnapCallBack) {
        this.iSmartSnapCallBack = iSmartSnapCallBack;
    }

    public Object getCustomParameter() {
        return customParameter;
    }

    public void setCustomParameter(Object customParameter) {
        this.customParameter = customParameter;
    }

    public long getTimeMapRef() {
        return timeMapRef;
    }

    public void setTimeMapRef(long timeMapRef) {
        this.timeMapRef = timeMapRef;
    }
}
