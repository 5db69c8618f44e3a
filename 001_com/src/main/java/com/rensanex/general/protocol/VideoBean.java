/*
 * Mutable holder for one video entry of a media description. It keeps two unchecked strings, dist
 * and codedFormat, and toString quotes both values.
 */
package com.rensanex.general.protocol;

public class VideoBean {
    private String dist;
    private String codedFormat;

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getCodedFormat() {
        return codedFormat;
    }

    public void setCodedFormat(String codedFormat) {
        this.codedFormat = codedFormat;
    }

    @Override
    public String toString() {
        return "VideoBean{" +
                "dist='" + dist + '\'' +
                ", codedFormat='" + codedFormat + '\'' +
                '}';
    }
}
