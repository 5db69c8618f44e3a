/*
 * Records one sound's source and the ids kept with it. type selects the source fields that apply:
 * resId for 0, path for 1, afd for 2, and fd with its offset and length for 3. sondId and streamId
 * are stored and returned as they are set.
 */
package com.rensanex.general.audio;

import android.content.res.AssetFileDescriptor;

import java.io.FileDescriptor;

/**
 * One sound loaded into the SoundPool, with where it came from: type 0 a resource, 1 a path, 2 an
 * asset descriptor, 3 a file descriptor range.
 */
public class SondPoolBean {
    /**
     * Nothing here checks type against the fields that are filled, so source fields that are never
     * set stay at 0 or null.
     */
    private int type;
    private int resId;
    private String path;
    private AssetFileDescriptor afd;
    private FileDescriptor fd;
    /**
     * fdOffet and fdLength mark the sound's byte range inside fd, which matters for type 3.
     */
    private long fdOffet;
    private long fdLength;
    private int pority;
    private int sondId;
    private int streamId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAfd(AssetFileDescriptor afd) {
        this.afd = afd;
    }

    public void setFd(FileDescriptor fd) {
        this.fd = fd;
    }

    public void setFdOffet(long fdOffet) {
        this.fdOffet = fdOffet;
    }

    public void setFdLength(long fdLength) {
        this.fdLength = fdLength;
    }

    public void setPority(int pority) {
        this.pority = pority;
    }

    public int getSondId() {
        return sondId;
    }

    public void setSondId(int sondId) {
        this.sondId = sondId;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }
}
