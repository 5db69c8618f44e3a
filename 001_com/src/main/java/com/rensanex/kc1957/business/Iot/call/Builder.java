/*
 * Declares the chained setters a call-record builder must provide, each returning
 * CallRecordBuilder, plus a build step that ends the chain; CallRecordBuilder is the
 * implementation shown.
 */
package com.rensanex.kc1957.business.Iot.call;

public abstract class Builder {
    abstract CallRecordBuilder setTalkDuration(long duration);

    abstract CallRecordBuilder setSourceType(String sourceType);

    abstract CallRecordBuilder setSourceAddr(String sourceAddr);

    abstract CallRecordBuilder setDestType(String destType);

    abstract CallRecordBuilder setDestAddr(String destAddr);

    abstract CallRecordBuilder setIsCapture(int isCapture);

    abstract CallRecordBuilder setCaptureUrl(String captureUrl);

    abstract CallRecordBuilder setIsVideoRecord(int isVideoRecord);

    abstract CallRecordBuilder setVideoRecordUrl(String videoRecordUrl);

    abstract CallRecordBuilder setCaptureTime(String captureTime);

    abstract CallRecordBuilder setCaptureName(String captureName);

    /**
     * Returns nothing because the finished record is passed on for storage rather than handed back
     * to the caller.
     */
    abstract void build();
}
