/*
 * Describes one recorded clip: its file path, start time and length in milliseconds.
 */
package com.rensanex.kc1957.business.smart_video;

public class SmartVideoClipBean {
    public String fileName;
    /**
     * Start time from System.currentTimeMillis, set when recording begins.
     */
    public long timeMap;
    /**
     * Set to the planned length first, then to the measured one when recording stops.
     */
    public long duration;

    public SmartVideoClipBean() {
    }

    public SmartVideoClipBean(String fileName, long timeMap, long duration) {
        this.fileName = fileName;
        this.timeMap = timeMap;
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTimeMap() {
        return timeMap;
    }

    public void setTimeMap(long timeMap) {
        this.timeMap = timeMap;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
