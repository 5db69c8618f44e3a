/*
 * Immutable frame record: every field is fixed by the constructor and only read afterwards.
 */
package com.rensanex.general.video;

/** One frame VideoServer hands to its watchers: format, size and bytes. */
public class VideoFrameData {
    private final String format;
    private final int width;
    private final int height;
    private final byte[] data;
    private final int len;

    public VideoFrameData(String format, int width, int height, byte[] data, int len) {
        this.format = format;
        this.width = width;
        this.height = height;
        // The array is stored as passed, so the reference is fixed but its bytes are not; len is
        // kept as given and is not checked against data.length.
        this.data = data;
        this.len = len;
    }

    public String getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getData() {
        return data;
    }

    public int getLen() {
        return len;
    }
}
