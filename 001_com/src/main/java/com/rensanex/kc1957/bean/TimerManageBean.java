/*
 * Holds one timer entry: an optional database id, a name, start and end time strings, a type code
 * and an on/off flag. It also holds one list per kind of device bean, a list of scene beans, and
 * the frequency and lock-number integer lists. It implements Parcelable so it can travel through
 * an Android Parcel. writeToParcel and the Parcel constructor must write and read the same fields
 * in the same order, and only the id, name, time, isOpen and the fourteen bean lists take part.
 * The list setters copy into lists the bean owns, while the full constructor and setLockNO keep
 * the caller's list.
 */
package com.rensanex.kc1957.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import java.util.ArrayList;
import java.util.List;

public class TimerManageBean implements Parcelable {

    /**
     * These are the values meant for timeType, but nothing in this class checks them, so
     * setTimeType stores and returns any int as given.
     */
    public static final int TIME_TYPE_CUSTOM = 0;
    public static final int TIME_TYPE_AUTO_UNLOCK = 1;

    /**
     * Day codes run from SUNDAY as 0 to SATURDAY as 6, and ONLY_ONE is -1 so it cannot clash with
     * any day; nothing in this class reads these values.
     */
    public static final int ONLY_ONE = -1;
    public static final int SUNDAY = 0;
    public static final int MONDAY = 1;
    public static final int TUESDAY = 2;
    public static final int WEDNESDAY = 3;
    public static final int THURSDAY = 4;
    public static final int FRIDAY = 5;
    public static final int SATURDAY = 6;

    /**
     * Boxed so that null can mean no id yet; the parcel code marks that case with a leading
     * presence byte instead of writing a long.
     */
    private Long id;
    private String timerManagerName;
    /**
     * Kept as free text; neither this field nor timeEnd is parsed or checked here, so its format
     * is whatever callers store.
     */
    private String time;
    private String timeEnd;
    // TIME_TYPE_CUSTOM or TIME_TYPE_AUTO_UNLOCK
    private int timeType;

    /**
     * Both constructors that do not take it leave it false.
     */
    private boolean isOpen = false;
    /**
     * Every list field starts null under the no-arg constructor, so its getter returns null until
     * the matching setter or the full constructor assigns a list.
     */
    private List<DimmerBean> dimmerList;
    private List<LightBean> lightList;
    private List<ACBean> acList;
    private List<MusicBean> musicList;
    private List<FreshAirBean> newWindList;
    private List<FloorHeatingBean> floorHeatList;
    private List<LeafShadeBean> leafShadeList;
    private List<LeafShadeBean2> leafShade2List;
    private List<HVACBean> hvacBeanList;
    private List<CurtainsBean> curtainsList;
    private List<CurtainsBean2> curtainsBean2List;
    private List<ShutterBean> shutterList;
    private List<RGBBean> rgbBeanList;
    private List<TimerSceneBean> timerSceneBeanList;
    /**
     * Uses the same copy-in setter as the bean lists, but it is not written to the parcel, so a
     * bean rebuilt through CREATOR has frequency null.
     */
    private List<Integer> frequency;
    /**
     * Unlike frequency, setLockNO stores the caller's list itself, and this field is also left out
     * of the parcel.
     */
    private List<Integer> lockNO;

    /**
     * Leaves id and every list null, timeType 0, which equals TIME_TYPE_CUSTOM, and isOpen false.
     */
    public TimerManageBean() {
    }

    /**
     * Rebuilds a bean by reading fields in exactly the order writeToParcel wrote them; reading one
     * field out of place shifts every later read. timeEnd, timeType, frequency and lockNO are not
     * read, so they come back as null, 0, null and null.
     */
    protected TimerManageBean(Parcel in) {
        // Presence byte: 0 means the id was null, and any other value means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        timerManagerName = in.readString();
        time = in.readString();
        // The boolean travels as one byte, and any non-zero value reads back as true.
        isOpen = in.readByte() != 0;
        // createTypedArrayList returns null when the list was written as null and a new ArrayList
        // otherwise, so a null list stays null and an empty one stays empty after the round trip.
        dimmerList = in.createTypedArrayList(DimmerBean.CREATOR);
        lightList = in.createTypedArrayList(LightBean.CREATOR);
        acList = in.createTypedArrayList(ACBean.CREATOR);
        musicList = in.createTypedArrayList(MusicBean.CREATOR);
        newWindList = in.createTypedArrayList(FreshAirBean.CREATOR);
        floorHeatList = in.createTypedArrayList(FloorHeatingBean.CREATOR);
        leafShadeList = in.createTypedArrayList(LeafShadeBean.CREATOR);
        leafShade2List = in.createTypedArrayList(LeafShadeBean2.CREATOR);
        hvacBeanList = in.createTypedArrayList(HVACBean.CREATOR);
        curtainsList = in.createTypedArrayList(CurtainsBean.CREATOR);
        curtainsBean2List = in.createTypedArrayList(CurtainsBean2.CREATOR);
        shutterList = in.createTypedArrayList(ShutterBean.CREATOR);
        rgbBeanList = in.createTypedArrayList(RGBBean.CREATOR);
        timerSceneBeanList = in.createTypedArrayList(TimerSceneBean.CREATOR);
    }

    /**
     * Required by Parcelable; the Android framework calls it to rebuild single beans and arrays of
     * beans from a parcel.
     */
    public static final Creator<TimerManageBean> CREATOR = new Creator<TimerManageBean>() {
        @Override
        public TimerManageBean createFromParcel(Parcel in) {
            return new TimerManageBean(in);
        }

        @Override
        public TimerManageBean[] newArray(int size) {
            // Returns an array of nulls whose slots the caller fills.
            return new TimerManageBean[size];
        }
    };

    /**
     * Assigns every argument as given; lists are kept by reference, so later changes to the
     * caller's lists show up in this bean, unlike with the copying list setters.
     */
    public TimerManageBean(Long id, String timerManagerName, String time, String timeEnd, int timeType, boolean isOpen, List<DimmerBean> dimmerList, List<LightBean> lightList, List<ACBean> acList, List<MusicBean> musicList, List<FreshAirBean> newWindList, List<FloorHeatingBean> floorHeatList, List<LeafShadeBean> leafShadeList, List<LeafShadeBean2> leafShade2List, List<HVACBean> hvacBeanList, List<CurtainsBean> curtainsList, List<CurtainsBean2> curtainsBean2List, List<ShutterBean> shutterList, List<RGBBean> rgbBeanList, List<TimerSceneBean> timerSceneBeanList, List<Integer> frequency, List<Integer> lockNO) {
        this.id = id;
        this.timerManagerName = timerManagerName;
        this.time = time;
        this.timeEnd = timeEnd;
        this.timeType = timeType;
        this.isOpen = isOpen;
        this.dimmerList = dimmerList;
        this.lightList = lightList;
        this.acList = acList;
        this.musicList = musicList;
        this.newWindList = newWindList;
        this.floorHeatList = floorHeatList;
        this.leafShadeList = leafShadeList;
        this.leafShade2List = leafShade2List;
        this.hvacBeanList = hvacBeanList;
        this.curtainsList = curtainsList;
        this.curtainsBean2List = curtainsBean2List;
        this.shutterList = shutterList;
        this.rgbBeanList = rgbBeanList;
        this.timerSceneBeanList = timerSceneBeanList;
        this.frequency = frequency;
        this.lockNO = lockNO;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTimerManagerName() {
        return timerManagerName;
    }

    public void setTimerManagerName(String timerManagerName) {
        this.timerManagerName = timerManagerName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the bean's own list, so a caller that adds or removes items changes this timer
     * directly; the same holds for the other list getters.
     */
    public List<DimmerBean> getDimmerList() {
        return dimmerList;
    }

    /**
     * Copies into a list this bean owns: it creates an ArrayList on first use, empties it, then
     * adds the new items, so a null argument leaves an empty list rather than null. Every other
     * list setter except setLockNO works the same way.
     */
    public void setDimmerList(List<DimmerBean> dimmerList) {
        if (this.dimmerList == null) {
            this.dimmerList = new ArrayList<>();
        }
        // Because clear runs first on the same object, passing in the list that getDimmerList
        // returned leaves it empty, since addAll then adds from the list that was just cleared.
        this.dimmerList.clear();
        if (dimmerList != null) {
            this.dimmerList.addAll(dimmerList);
        }
    }

    public List<ACBean> getAcList() {
        return acList;
    }

    public void setAcList(List<ACBean> acList) {
        if (this.acList == null) {
            this.acList = new ArrayList<>();
        }
        this.acList.clear();
        if (acList != null) {
            this.acList.addAll(acList);
        }
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicBean> musicList) {
        if (this.musicList == null) {
            this.musicList = new ArrayList<>();
        }
        this.musicList.clear();
        if (musicList != null) {
            this.musicList.addAll(musicList);
        }
    }

    public List<FreshAirBean> getNewWindList() {
        return newWindList;
    }

    public void setNewWindList(List<FreshAirBean> newWindList) {
        if (this.newWindList == null) {
            this.newWindList = new ArrayList<>();
        }
        this.newWindList.clear();
        if (newWindList != null) {
            this.newWindList.addAll(newWindList);
        }
    }

    public List<FloorHeatingBean> getFloorHeatList() {
        return floorHeatList;
    }

    public void setFloorHeatList(List<FloorHeatingBean> floorHeatList) {
        if (this.floorHeatList == null) {
            this.floorHeatList = new ArrayList<>();
        }
        this.floorHeatList.clear();
        if (floorHeatList != null) {
            this.floorHeatList.addAll(floorHeatList);
        }
    }

    public List<LeafShadeBean> getLeafShadeList() {
        return leafShadeList;
    }

    public void setLeafShadeList(List<LeafShadeBean> leafShadeList) {
        if (this.leafShadeList == null) {
            this.leafShadeList = new ArrayList<>();
        }
        this.leafShadeList.clear();
        if (leafShadeList != null) {
            this.leafShadeList.addAll(leafShadeList);
        }
    }

    public List<LeafShadeBean2> getLeafShade2List() {
        return leafShade2List;
    }

    public void setLeafShade2List(List<LeafShadeBean2> leafShade2List) {
        if (this.leafShade2List == null) {
            this.leafShade2List = new ArrayList<>();
        }
        this.leafShade2List.clear();
        if (leafShade2List != null) {
            this.leafShade2List.addAll(leafShade2List);
        }
    }

    public List<HVACBean> getHvacBeanList() {
        return hvacBeanList;
    }

    public void setHvacBeanList(List<HVACBean> hvacBeanList) {
        if (this.hvacBeanList == null) {
            this.hvacBeanList = new ArrayList<>();
        }
        this.hvacBeanList.clear();
        if (hvacBeanList != null) {
            this.hvacBeanList.addAll(hvacBeanList);
        }
    }

    public List<CurtainsBean> getCurtainsList() {
        return curtainsList;
    }

    public void setCurtainsList(List<CurtainsBean> curtainsList) {
        if (this.curtainsList == null) {
            this.curtainsList = new ArrayList<>();
        }
        this.curtainsList.clear();
        if (curtainsList != null) {
            this.curtainsList.addAll(curtainsList);
        }
    }

    public List<CurtainsBean2> getCurtainsBean2List() {
        return curtainsBean2List;
    }

    public void setCurtainsBean2List(List<CurtainsBean2> curtainsBean2List) {
        if (this.curtainsBean2List == null) {
            this.curtainsBean2List = new ArrayList<>();
        }
        this.curtainsBean2List.clear();
        if (curtainsBean2List != null) {
            this.curtainsBean2List.addAll(curtainsBean2List);
        }
    }

    public List<ShutterBean> getShutterList() {
        return shutterList;
    }

    public void setShutterList(List<ShutterBean> shutterList) {
        if (this.shutterList == null) {
            this.shutterList = new ArrayList<>();
        }
        this.shutterList.clear();
        if (shutterList != null) {
            this.shutterList.addAll(shutterList);
        }
    }

    public List<RGBBean> getRgbBeanList() {
        return rgbBeanList;
    }

    public void setRgbBeanList(List<RGBBean> rgbBeanList) {
        if (this.rgbBeanList == null) {
            this.rgbBeanList = new ArrayList<>();
        }
        this.rgbBeanList.clear();
        if (rgbBeanList != null) {
            this.rgbBeanList.addAll(rgbBeanList);
        }
    }

    public List<TimerSceneBean> getTimerSceneBeanList() {
        return timerSceneBeanList;
    }

    public void setTimerSceneBeanList(List<TimerSceneBean> timerSceneBeanList) {
        if (this.timerSceneBeanList == null) {
            this.timerSceneBeanList = new ArrayList<>();
        }
        this.timerSceneBeanList.clear();
        if (timerSceneBeanList != null) {
            this.timerSceneBeanList.addAll(timerSceneBeanList);
        }
    }

    public List<Integer> getFrequency() {
        return frequency;
    }

    /**
     * Same copy-in rule as the bean lists, so setFrequency(null) leaves an empty list rather than
     * null.
     */
    public void setFrequency(List<Integer> frequency) {
        if (this.frequency == null) {
            this.frequency = new ArrayList<>();
        }
        this.frequency.clear();
        if (frequency != null) {
            this.frequency.addAll(frequency);
        }
    }

    public List<LightBean> getLightList() {
        return lightList;
    }

    public void setLightList(List<LightBean> lightList) {
        if (this.lightList == null) {
            this.lightList = new ArrayList<>();
        }
        this.lightList.clear();
        if (lightList != null) {
            this.lightList.addAll(lightList);
        }
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Writes the parcel layout: a presence byte and an optional long for id, then name, time, the
     * isOpen byte and the fourteen lists in a fixed order that the Parcel constructor mirrors. A
     * new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A primitive long cannot hold null, so a 0 or 1 byte records whether the id follows.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(timerManagerName);
        parcel.writeString(time);
        parcel.writeByte((byte) (isOpen ? 1 : 0));
        // writeTypedList writes a length and then each item through its own writeToParcel, or a
        // length of -1 for a null list, so each element type must also write and read its own
        // fields in matching order.
        parcel.writeTypedList(dimmerList);
        parcel.writeTypedList(lightList);
        parcel.writeTypedList(acList);
        parcel.writeTypedList(musicList);
        parcel.writeTypedList(newWindList);
        parcel.writeTypedList(floorHeatList);
        parcel.writeTypedList(leafShadeList);
        parcel.writeTypedList(leafShade2List);
        parcel.writeTypedList(hvacBeanList);
        parcel.writeTypedList(curtainsList);
        parcel.writeTypedList(curtainsBean2List);
        parcel.writeTypedList(shutterList);
        parcel.writeTypedList(rgbBeanList);
        parcel.writeTypedList(timerSceneBeanList);
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public List<Integer> getLockNO() {
        return lockNO;
    }

    /**
     * Stores the given list itself without copying, so setLockNO(null) leaves lockNO null and
     * later changes to the caller's list are visible here.
     */
    public void setLockNO(List<Integer> lockNO) {
        this.lockNO = lockNO;
    }

    /**
     * Prints every field, including the four that the parcel does not carry, and shows each list
     * through its own toString; null fields appear as null.
     */
    @Override
    public String toString() {
        return "TimerManageBean{" +
                "id=" + id +
                ", timerManagerName='" + timerManagerName + '\'' +
                ", time='" + time + '\'' +
                ", timeEnd='" + timeEnd + '\'' +
                ", timeType=" + timeType +
                ", isOpen=" + isOpen +
                ", dimmerList=" + dimmerList +
                ", lightList=" + lightList +
                ", acList=" + acList +
                ", musicList=" + musicList +
                ", newWindList=" + newWindList +
                ", floorHeatList=" + floorHeatList +
                ", leafShadeList=" + leafShadeList +
                ", leafShade2List=" + leafShade2List +
                ", hvacBeanList=" + hvacBeanList +
                ", curtainsList=" + curtainsList +
                ", curtainsBean2List=" + curtainsBean2List +
                ", shutterList=" + shutterList +
                ", rgbBeanList=" + rgbBeanList +
                ", timerSceneBeanList=" + timerSceneBeanList +
                ", frequency=" + frequency +
                ", lockNO=" + lockNO +
                '}';
    }
}
