/*
 * Groups the video and audio entries of a media description into two lists. The fields are named
 * video and audio while the accessors say VideoBeanList and AudioBeanList; the lists are stored
 * and returned as given.
 */
package com.rensanex.general.protocol;

import java.util.List;

public class MediaFormat {
    private List<VideoBean> video;
    private List<AudioBean> audio;

    public List<VideoBean> getVideoBeanList() {
        return video;
    }

    public void setVideoBeanList(List<VideoBean> videoBeanList) {
        this.video = videoBeanList;
    }

    public List<AudioBean> getAudioBeanList() {
        return audio;
    }

    public void setAudioBeanList(List<AudioBean> audioBeanList) {
        this.audio = audioBeanList;
    }

    @Override
    public String toString() {
        return "{" +
                "video=" + video +
                ", audio=" + audio +
                '}';
    }
}
