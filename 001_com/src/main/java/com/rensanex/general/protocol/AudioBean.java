/*
 * Mutable holder for one audio entry of a media description. Both fields are plain strings with no
 * parsing or checks, and toString quotes each value, so a null shows as 'null'.
 */
package com.rensanex.general.protocol;

public class AudioBean {
    private String samplingRate;
    private String codedFormat;

    public String getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(String samplingRate) {
        this.samplingRate = samplingRate;
    }

    public String getCodedFormat() {
        return codedFormat;
    }

    public void setCodedFormat(String codedFormat) {
        this.codedFormat = codedFormat;
    }

    @Override
    public String toString() {
        return "AudioBean{" +
                "samplingRate='" + samplingRate + '\'' +
                ", codedFormat='" + codedFormat + '\'' +
                '}';
    }
}
