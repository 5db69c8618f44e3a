/*
 * Implements a fixed-capacity circular byte queue for audio data, with every method synchronized
 * on one private lock so a producer thread and a consumer thread can share it. rpos and wpos wrap
 * around the array, and length counts stored bytes; length is what tells a full buffer from an
 * empty one when the two positions are equal. read returns whatever is available up to the
 * request, read2 returns all or nothing, and write stores only as much as fits.
 */
package com.rensanex.pjsip.utils;

public class AudioBuffer {
    private byte[] buff;
    private int size;
    private int rpos = 0;
    private int wpos = 0;
    private int length = 0;
    private boolean isWait = true;
    private Object lock;

    public AudioBuffer(int size){
        this.buff = new byte[size];
        this.size = size;
        this.lock = new Object();
    }

    public int read(byte[] buffet, int offset, int len){
        synchronized (lock) {
            if (length < len) len = length;
            if (size - rpos >= len) {
                System.arraycopy(buff, rpos, buffet, offset, len);
                rpos += len;
                if (rpos >= size) rpos = 0;
              length -= len;
            } else {
                System.arraycopy(buff, rpos, buffet, offset, size - rpos);
                System.arraycopy(buff, 0, buffet, offset + size - rpos, len - (size - rpos));
                rpos = len - (size - rpos);
                length -= len;
            }
            return len;
        }
    }

    public int read2(byte[] buffet, int offset, int len){
        synchronized (lock) {
            // Unlike read, a request larger than the stored data returns 0 and moves nothing, so
            // callers receive exactly len bytes or none.
            if (length < len ) return 0;
            if (size - rpos >= len) {
                System.arraycopy(buff, rpos, buffet, offset, len);
                rpos += len;
                if (rpos >= size) rpos = 0;
                length -= len;
            } else {
                System.arraycopy(buff, rpos, buffet, offset, size - rpos);
                System.arraycopy(buff, 0, buffet, offset + size - rpos, len - (size - rpos));
                rpos = len - (size - rpos);
                length -= len;
            }
            return len;
        }
    }

    public int write(byte[] buffet, int offset, int len){
        synchronized (lock) {
            // Excess input is dropped: with size 8 and length 6, a 5-byte write stores only 2 and
            // returns 2.
            if (size - length < len) len = size - length;
            if (size - wpos >= len) {
                System.arraycopy(buffet, offset, buff, wpos, len);
                wpos += len;
                if (wpos >= size) wpos = 0;
              length += len;
            } else {
                System.arraycopy(buffet, offset, buff, wpos, size - wpos);
                System.arraycopy(buffet, offset + size - wpos, buff, 0, len - (size - wpos));
                wpos = len - (size - wpos);
                length += len;
            }
            return len;
        }
    }

    public int getLength() {
        synchronized (lock) {
            return length;
        }
    }

    public int getIdelLength() {
        synchronized (lock) {
            return size - length;
        }
    }

    public void reset(){
        synchronized (lock) {
            length = 0;
            rpos = 0;
            wpos = 0;
        }
    }

    public void release() {
        synchronized (lock) {
            reset();
            buff = null;
        }
    }
}
