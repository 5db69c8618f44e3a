/*
 * Keeps one volume request per tag, each with a priority, and sets the speaker to the volume of
 * the highest-priority request. requestVolume replaces any earlier entry with the same tag,
 * appends the new one and reapplies the volume. releaseVolume removes the tag and reapplies the
 * volume only if an entry was actually removed. All list access holds volumeLock; Java monitors
 * are reentrant, so the private helpers can take the lock again while a public method already
 * holds it.
 */
package com.rensanex.kc1957.business.media;

import com.base.logger.LogUtil;
import com.rensanex.general.audio.AudioServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 音量控制
 */

public class VolumeControl {
    private static VolumeControl volumeControl;
    private final String TAG = VolumeControl.class.getSimpleName();

    /**
     * Guards volumeBeanList; every method that reads or changes the list synchronizes on this
     * object.
     */
    private Object volumeLock = new Object();

    public static class VolumeBean{

        public VolumeBean(String tag, int volume, int pority) {
            this.tag = tag;
            this.volume = volume;
            this.pority = pority;
        }

        public VolumeBean(String tag, int volume, int pority, String pos) {
            this.tag = tag;
            this.volume = volume;
            this.pority = pority;
            this.position = pos;
        }

        public String tag;
        public int volume;
        public int pority;
        public String position;

        @Override
        public String toString() {
            return "VolumeBean{" +
                    "tag='" + tag + '\'' +
                    ", volume=" + volume +
                    ", pority=" + pority +
                    ", position='" + position + '\'' +
                    '}';
        }
    }

    /**
     * Insertion order matters, because findHighPorityBean keeps the earliest entry when priorities
     * tie.
     */
    private List<VolumeBean> volumeBeanList = new ArrayList<>();


    public static VolumeControl getInstance(){
        synchronized (VolumeControl.class){
            if (volumeControl == null) {
                volumeControl = new VolumeControl();
            }
            return volumeControl;
        }
    }

    /**
     * 注册一个音量信息
     * @param volumeBean 音量信息
     */
    public boolean requestVolume(VolumeBean volumeBean){
        synchronized (volumeLock){
            LogUtil.d(TAG, "requestVolume-->" + volumeBean.tag + " vol=" + volumeBean.volume + " pority=" + volumeBean.pority);
            // Removing first keeps at most one entry per tag. A re-request also moves that tag to
            // the end of the list, which affects which entry wins a tie.
            removeVolumeBean(volumeBean.tag);
            volumeBeanList.add(volumeBean);
            updateVolume();
            return true;
        }
    }
    public boolean releaseVolume(String tag){
        synchronized (volumeLock){
            LogUtil.d(TAG, "releaseVolume-->" + tag);
            boolean ret = removeVolumeBean(tag);
            if (ret) {
                updateVolume();
            }
            return ret;
        }
    }

    public VolumeBean getCurHighPority(){
        return findHighPorityBean();
    }

    private VolumeBean findVolumeBean(String tag){
        synchronized (volumeLock){
            for (VolumeBean bean : volumeBeanList){
                if (bean.tag.equals(tag))
                    return bean;
            }
            return null;
        }
    }

    /**
     * Scans with a strict greater-than, so the first entry with the top priority wins. For entries
     * A(pority 1), B(3), C(3), it returns B. Returns null for an empty list.
     */
    private VolumeBean findHighPorityBean(){
        synchronized (volumeLock){
            VolumeBean bean = null;
            if (volumeBeanList.size() > 0) {
                bean = volumeBeanList.get(0);
                for (VolumeBean volumeBean : volumeBeanList) {
                    if (volumeBean.pority > bean.pority)
                        bean = volumeBean;
                }
            }
            return bean;
        }

    }

    private boolean removeVolumeBean(String tag){
        synchronized (volumeLock){
            VolumeBean bean = findVolumeBean(tag);
            if (bean != null) {
                volumeBeanList.remove(bean);
                return true;
            }
            return false;
        }
    }

    /**
     * If the list is empty, no volume is set, so the speaker keeps whatever volume was last
     * applied.
     */
    private void updateVolume(){
        synchronized (volumeLock){
            VolumeBean bean = findHighPorityBean();
            if (bean != null){
                LogUtil.d(TAG, "update Volume to " + bean.volume + " tag=" + bean.tag);
                AudioServer.getInstance().setSpkVolume(bean.volume);
            }
        }
    }
}
