/*
 * Fills one TalkCallRecordBean through chained setters and saves it when build is called. The
 * constructor already gives the record an id from StringUtil.getUUID32() and the current time from
 * TimeSettingPresenter, so callers only add the call details. build then passes the bean to
 * CallRecordBusiness, which stores it and queues it for upload.
 */
package com.rensanex.kc1957.business.Iot.call;

import com.rensanex.kc1957.bean.TalkCallRecordBean;
import com.rensanex.kc1957.utils.StringUtil;
import com.rensanex.kc1957.utils.time.TimeSettingPresenter;

public class CallRecordBuilder extends Builder{
    /**
     * One bean per builder; every setter writes straight into it, so calling the same setter twice
     * keeps only the later value.
     */
    private final TalkCallRecordBean recordBean = new TalkCallRecordBean();
    public CallRecordBuilder(){
        TimeSettingPresenter  mPresenter = new TimeSettingPresenter();
        recordBean.setTalkId(StringUtil.getUUID32());
        recordBean.setTalkTime(mPresenter.getTime());
    }

    /**
     * Not declared in Builder, so only a caller holding the concrete type can replace the id
     * generated in the constructor.
     */
    public CallRecordBuilder setTalkId(String talkId){
        recordBean.setTalkId(talkId);
        return this;
    }

    @Override
    public CallRecordBuilder setTalkDuration(long duration) {
        recordBean.setTalkDuration(duration);
        return this;
    }

    @Override
    public CallRecordBuilder setSourceType(String sourceType) {
        recordBean.setSourceType(sourceType);
        return this;
    }

    @Override
    public CallRecordBuilder setSourceAddr(String sourceAddr) {
        recordBean.setSourceAddr(sourceAddr);
        return this;
    }

    @Override
    public CallRecordBuilder setDestType(String destType) {
        recordBean.setDestType(destType);
        return this;
    }

    @Override
    public CallRecordBuilder setDestAddr(String destAddr) {
        recordBean.setDestAddr(destAddr);
        return this;
    }

    @Override
    public CallRecordBuilder setIsCapture(int isCapture) {
        recordBean.setIsCapture(isCapture);
        return this;
    }

    @Override
    public CallRecordBuilder setCaptureUrl(String captureUrl) {
        recordBean.setCaptureUrl(captureUrl);
        return this;
    }

    @Override
    public CallRecordBuilder setIsVideoRecord(int isVideoRecord) {
        recordBean.setIsVideoRecord(isVideoRecord);
        return this;
    }

    @Override
    public CallRecordBuilder setVideoRecordUrl(String videoRecordUrl) {
        recordBean.setVideoRecordUrl(videoRecordUrl);
        return this;
    }

    @Override
    public CallRecordBuilder setCaptureTime(String captureTime) {
        recordBean.setCaptureTime(captureTime);
        return this;
    }

    /**
     * Stored in the screenshot-name field, which the upload loop parses as PictureFileBean JSON; a
     * value that fails to parse makes that loop skip the record.
     */
    @Override
    public CallRecordBuilder setCaptureName(String captureName) {
        recordBean.setScreenshotName(captureName);
        return this;
    }

    /**
     * Saving happens on the thread pool, so build returns before the record is in the database;
     * calling build again passes the same bean object a second time.
     */
    @Override
    public void build() {
        CallRecordBusiness.getInstance().saveRecord(recordBean);
    }
}
