/*
 * Holds audio bytes in a fixed-size ring, guarding every method with one private lock so one
 * thread can fill it while another drains it. The read and write positions wrap to index 0 at the
 * array end. When they coincide, length alone distinguishes full from empty. read hands back up to
 * the requested count, read2 hands back exactly that count or nothing, and write keeps only what
 * fits in the free space.
 */
package com.rensanex.pjsip.utils;

public class RingrBuffer {
    private byte[] buff;
    private int size;
    private int rpos = 0;
    private int wpos = 0;
    private int length = 0;
    private boolean isWait = true;
    private Object lock;

    public RingrBuffer(int size){
        this.buff = new byte[size];
        this.size = size;
        this.lock = new Object();
    }

    public int read(byte[] buffet, int offset, int len){
        synchronized (lock) {
            // Short reads are clipped to the stored amount, e.g. asking for 10 with 4 stored
            // returns 4.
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
            // Returns 0 without consuming anything when fewer than len bytes are stored.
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
        // Free space available to write; write never stores more than this.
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
