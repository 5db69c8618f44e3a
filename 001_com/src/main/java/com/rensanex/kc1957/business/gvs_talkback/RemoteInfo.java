/*
 * Keeps an in-memory list of talkback remote peers, each with a 6-byte address, an IP string and
 * video and audio flags. addRemote keys entries by IP, so a second entry with the same IP is
 * refused. Lookups and flag updates work either by IP or by the first six address bytes. Every
 * search is a linear scan that returns the first match, and all members work on the one ArrayList.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import com.base.logger.LogUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;

import java.util.ArrayList;
import java.util.List;

// 对讲远程信息类
public class RemoteInfo {
    private final static String TAG = "RemoteInfo";
    /**
     * Holds entries in insertion order. getRemoteList hands out this same list, so changes made
     * through it show up here.
     */
    private List<Remote> remoteList = new ArrayList<>();

    // 对讲远程信息类
    public static class Remote {
        private byte[] addr = new byte[6];
        private String ip;
        private boolean videoFlag;
        private boolean audioFlag;

        /**
         * Stores the caller's addr array itself in place of the default 6-byte array, so later
         * writes to that array change this entry.
         */
        public Remote(byte[] addr, String ip, boolean videoFlag, boolean audioFlag) {
            this.addr = addr;
            this.ip = ip;
            this.audioFlag = audioFlag;
            this.videoFlag = videoFlag;
        }

        public byte[] getAddr() {
            return addr;
        }

        public void setAddr(byte[] addr) {
            this.addr = addr;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public boolean getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public boolean getAudioFlag() {
            return audioFlag;
        }

        public void setAudioFlag(boolean audioFlag) {
            this.audioFlag = audioFlag;
        }
    }

    public int getRemoteCount() {
        return remoteList.size();
    }

    /**
     * Returns false and leaves the list unchanged when an entry with the same IP already exists.
     * The address is not checked, so two IPs may share one address.
     */
    public boolean addRemote(Remote remote) {
        if (remoteFind(remote.getIp())  != null) {
            return false;
        }
        remoteList.add(remote);
        LogUtil.d(TAG, "addRemote: ");
        return true;
    }

    public void remoteClear(){
        remoteList.clear();
    }

    public List<Remote> getRemoteList() {
        return remoteList;
    }

    public Remote getRemote(int index) {
        return remoteList.get(index);
    }

    public boolean remove(String ip) {
        Remote remote = remoteFind(ip);
        if (remote != null) {
            remoteList.remove(remote);
            LogUtil.d(TAG, "remove: ");
            return true;
        }
        return  false;
    }

    /**
     * Compares each stored IP with equals, in order, and returns the first hit. It returns null
     * when nothing matches or the list is empty.
     */
    public Remote remoteFind(String ip) {
        for (int i = 0; i < remoteList.size(); i ++) {
            if (remoteList.get(i).getIp().equals(ip)) {
                return remoteList.get(i);
            }
        }
        return null;
    }

    /**
     * Matches on bytes 0 to 5 of both arrays through ChangNumUtils.bytesCompare. If two entries
     * share those bytes, the earlier one wins.
     */
    public Remote remoteFind(byte[] addr) {
        for (int i = 0; i < remoteList.size(); i ++) {
            if (ChangNumUtils.bytesCompare(remoteList.get(i).addr, 0, addr, 0, 6)) {
                return remoteList.get(i);
            }
        }
        return null;
    }

    /**
     * Writes the flag field directly on the found entry. A false result means no entry had that IP
     * and nothing changed.
     */
    public boolean setRemoteVideoFlag(String ip, boolean videoFlag) {
        Remote remote = remoteFind(ip);
        if (remote != null) {
            remote.videoFlag = videoFlag;
            return true;
        }
        return  false;
    }

    public boolean setRemoteVideoFlag(byte[] addr, boolean videoFlag) {
        Remote remote = remoteFind(addr);
        if (remote != null) {
            remote.videoFlag = videoFlag;
            return true;
        }
        return  false;
    }

    public boolean setRemoteAudioFlag(String ip, boolean audioFlag) {
        Remote remote = remoteFind(ip);
        if (remote != null) {
            remote.audioFlag = audioFlag;
            return true;
        }
        return  false;
    }

    public boolean setRemoteAudioFlag(byte[] addr, boolean audioFlag) {
        Remote remote = remoteFind(addr);
        if (remote != null) {
            remote.audioFlag = audioFlag;
            return true;
        }
        return  false;
    }

    /**
     * Finds the entry before clearing so that it survives the clear. For example, with entries for
     * A, B and C, removeExcept(B) leaves only B, while an unknown IP returns false and keeps all
     * three.
     */
    public boolean removeExcept(String ip) {
        Remote remote = remoteFind(ip);
        if (remote == null) {
            return false;
        }
        remoteList.clear();
        remoteList.add(remote);
        return true;
    }
}
