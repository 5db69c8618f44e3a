package com.rensanex.kc1957.business.gvs_talkback;

/**
 * The last whole video frame, kept for a snapshot, and where and whether it was saved.
 */
public class SnapPictureBean {

    public byte[] buff;
    public int len;
    public String format;
    public int width;
    public int height;
    public boolean saveFlag;
    public String filePath;

    public String getFilePath() {
        return filePath;
    }

    public boolean isSaveFlag() {
        return saveFlag;
    }
}
