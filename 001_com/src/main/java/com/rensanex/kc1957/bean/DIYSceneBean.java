/*
 * Holds one user-made scene: an id, a name, an icon number, a main-page flag, one list per device
 * kind from the knxdatasdk bean package, and two selection flags. The full constructor stores each
 * list reference as given. Every list setter instead copies the given entries into a list the bean
 * keeps in that field, creating an ArrayList the first time. After any list setter runs, that
 * field is non-null. Getters hand back the live list, so a caller's edits to it change the scene
 * directly.
 */
package com.rensanex.kc1957.bean;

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

/**
 * 场景实体类
 */
public class DIYSceneBean {
   /**
    * Boxed Long, so it stays null for a scene made with the no-arg constructor until setId is
    * called.
    */
   private Long id; // 每个新建场景赋予一个ID号，唯一性，方便对每一个场景进行单独操作
    private String sceneName;  //场景名称（场模式或者自定义名称）
    private int sceneIcon;  //场景图标
    private boolean isShowInMain;   //场景是否在主面页展示

    private List<DimmerBean> dimmerList;   //情景控制调光设备
    private List<LightBean> lightList;  //情景控制灯开关设备
    private List<ACBean> acList; //情景控制空调设备
    private List<MusicBean> musicList; //情景控制背景音乐设备
    private List<FreshAirBean> newWindList; //情景控制新风设备
    private List<FloorHeatingBean> floorHeatList; //情景控制地暖设备
    private List<LeafShadeBean> leafShadeList; //情景控制日光帘设备
    private List<LeafShadeBean2> leafShade2List; //情景控制遮阳帘设备
    private List<HVACBean> hvacBeanList; //情景控制天花新风/地暖设备
    private List<CurtainsBean> curtainsList; //情景控制窗帘设备
    private List<CurtainsBean2> curtainsBean2List; //情景控制两路窗帘设备
    private List<ShutterBean> shutterList; //情景控制百叶窗设备
    private List<RGBBean> rgbBeanList; //情景控制RGB灯设备

    private boolean isSelected = false;  //是否在添加场景选中了此设备
    private boolean isChecked = true; //用来判断v5的设备是哪一个通道

    /**
     * Leaves every device list null, so each getter returns null until its setter has run once.
     */
    public DIYSceneBean(){}

    /**
     * Lists are stored by reference with no copy, and null is accepted. A later setter on the same
     * field clears and refills that same list object, so the list the caller passed in here
     * changes as well.
     */
    public DIYSceneBean(Long id, String sceneName, int sceneIcon, boolean isShowInMain,
            boolean isSelected, boolean isChecked, List<DimmerBean> dimmerList, List<LightBean> lightList,
            List<ACBean> acList, List<MusicBean> musicList, List<FreshAirBean> newWindList,
            List<FloorHeatingBean> floorHeatList, List<LeafShadeBean> leafShadeList,
            List<LeafShadeBean2> leafShade2List, List<HVACBean> hvacBeanList, List<CurtainsBean> curtainsList,
            List<CurtainsBean2> curtainsBean2List, List<ShutterBean> shutterList, List<RGBBean> rgbBeanList) {
        this.id = id;
        this.sceneName = sceneName;
        this.sceneIcon = sceneIcon;
        this.isShowInMain = isShowInMain;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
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
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getSceneIcon() {
        return sceneIcon;
    }

    public void setSceneIcon(int sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    public boolean getIsShowInMain() {
        return isShowInMain;
    }

    public void setIsShowInMain(boolean showInMain) {
        isShowInMain = showInMain;
    }

    /**
     * Returns the held list itself, or null before any setter or constructor has filled it.
     */
    public List<DimmerBean> getDimmerList() {
        return dimmerList;
    }

    /**
     * The argument's entries end up in the bean's own list, so the caller can reuse its list
     * afterwards. Only the list is copied, and the device beans inside are shared with the caller.
     */
    public void setDimmerList(List<DimmerBean> dimmerList) {
        // Created on first use, so after this call the field is never null, even if the argument
        // is null.
        if (this.dimmerList == null) {
            this.dimmerList = new ArrayList<>();
        }
        // Clearing before the copy makes the call replace the devices rather than append to them.
        // Passing in the list from getDimmerList() leaves it as it is, because the setter returns
        // before clear when it is given the list it already holds.
        if (this.dimmerList == dimmerList) {
            return;
        }
        this.dimmerList.clear();
        // A null argument leaves an empty list. For example, if the field holds [a, b], passing
        // [c] gives [c], and passing null gives [].
        if (dimmerList != null) {
            this.dimmerList.addAll(dimmerList);
        }
    }

    public List<ACBean> getAcList() {
        return acList;
    }

    /**
     * Uses the same rule as setDimmerList: the bean's list is replaced by a copy of the argument,
     * null leaves it empty, and passing the held list changes nothing.
     */
    public void setAcList(List<ACBean> acList) {
        if (this.acList == null) {
            this.acList = new ArrayList<>();
        }
        // This identity check must come before clear, or passing the held list back in would empty
        // it before addAll could copy anything.
        if (this.acList == acList) {
            return;
        }
        this.acList.clear();
        if (acList != null) {
            this.acList.addAll(acList);
        }
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    /**
     * Replaces the music devices by copying into the bean's own list, which is created if missing.
     * Null leaves the list empty.
     */
    public void setMusicList(List<MusicBean> musicList) {
        if (this.musicList == null) {
            this.musicList = new ArrayList<>();
        }
        if (this.musicList == musicList) {
            return;
        }
        this.musicList.clear();
        if (musicList != null) {
            this.musicList.addAll(musicList);
        }
    }

    public List<FreshAirBean> getNewWindList() {
        return newWindList;
    }

    /**
     * Replaces the fresh-air devices with a copy of the argument. The field is created if null,
     * and the held list passed back in is left as it is.
     */
    public void setNewWindList(List<FreshAirBean> newWindList) {
        if (this.newWindList == null) {
            this.newWindList = new ArrayList<>();
        }
        if (this.newWindList == newWindList) {
            return;
        }
        this.newWindList.clear();
        if (newWindList != null) {
            this.newWindList.addAll(newWindList);
        }
    }

    public List<FloorHeatingBean> getFloorHeatList() {
        return floorHeatList;
    }

    /**
     * Replaces the floor-heating devices by copying. Null gives an empty list instead of null.
     */
    public void setFloorHeatList(List<FloorHeatingBean> floorHeatList) {
        if (this.floorHeatList == null) {
            this.floorHeatList = new ArrayList<>();
        }
        if (this.floorHeatList == floorHeatList) {
            return;
        }
        this.floorHeatList.clear();
        if (floorHeatList != null) {
            this.floorHeatList.addAll(floorHeatList);
        }
    }

    public List<LeafShadeBean> getLeafShadeList() {
        return leafShadeList;
    }

    /**
     * Replaces the first shade-bean list by copying into the bean's own list. Null means no
     * devices.
     */
    public void setLeafShadeList(List<LeafShadeBean> leafShadeList) {
        if (this.leafShadeList == null) {
            this.leafShadeList = new ArrayList<>();
        }
        if (this.leafShadeList == leafShadeList) {
            return;
        }
        this.leafShadeList.clear();
        if (leafShadeList != null) {
            this.leafShadeList.addAll(leafShadeList);
        }
    }

    public List<LeafShadeBean2> getLeafShade2List() {
        return leafShade2List;
    }

    /**
     * Replaces the LeafShadeBean2 devices with a copy of the argument. Passing the held list back
     * in is a no-op.
     */
    public void setLeafShade2List(List<LeafShadeBean2> leafShade2List) {
        if (this.leafShade2List == null) {
            this.leafShade2List = new ArrayList<>();
        }
        if (this.leafShade2List == leafShade2List) {
            return;
        }
        this.leafShade2List.clear();
        if (leafShade2List != null) {
            this.leafShade2List.addAll(leafShade2List);
        }
    }

    public List<HVACBean> getHvacBeanList() {
        return hvacBeanList;
    }

    /**
     * Replaces the HVAC devices by copying. After this call the field is non-null.
     */
    public void setHvacBeanList(List<HVACBean> hvacBeanList) {
        if (this.hvacBeanList == null) {
            this.hvacBeanList = new ArrayList<>();
        }
        if (this.hvacBeanList == hvacBeanList) {
            return;
        }
        this.hvacBeanList.clear();
        if (hvacBeanList != null) {
            this.hvacBeanList.addAll(hvacBeanList);
        }
    }

    public List<CurtainsBean> getCurtainsList() {
        return curtainsList;
    }

    /**
     * Replaces the CurtainsBean devices by copying into the bean's own list. Null leaves it empty.
     */
    public void setCurtainsList(List<CurtainsBean> curtainsList) {
        if (this.curtainsList == null) {
            this.curtainsList = new ArrayList<>();
        }
        if (this.curtainsList == curtainsList) {
            return;
        }
        this.curtainsList.clear();
        if (curtainsList != null) {
            this.curtainsList.addAll(curtainsList);
        }
    }

    public List<CurtainsBean2> getCurtainsBean2List() {
        return curtainsBean2List;
    }

    /**
     * Replaces the CurtainsBean2 devices with a copy of the argument. The identity check keeps a
     * list passed back in from being wiped.
     */
    public void setCurtainsBean2List(List<CurtainsBean2> curtainsBean2List) {
        if (this.curtainsBean2List == null) {
            this.curtainsBean2List = new ArrayList<>();
        }
        if (this.curtainsBean2List == curtainsBean2List) {
            return;
        }
        this.curtainsBean2List.clear();
        if (curtainsBean2List != null) {
            this.curtainsBean2List.addAll(curtainsBean2List);
        }
    }

    public List<ShutterBean> getShutterList() {
        return shutterList;
    }

    /**
     * Replaces the shutter devices by copying. Null gives an empty list.
     */
    public void setShutterList(List<ShutterBean> shutterList) {
        if (this.shutterList == null) {
            this.shutterList = new ArrayList<>();
        }
        if (this.shutterList == shutterList) {
            return;
        }
        this.shutterList.clear();
        if (shutterList != null) {
            this.shutterList.addAll(shutterList);
        }
    }

    public List<RGBBean> getRgbBeanList() {
        return rgbBeanList;
    }

    /**
     * Replaces the RGB devices with a copy of the argument. The field is created on first use.
     */
    public void setRgbBeanList(List<RGBBean> rgbBeanList) {
        if (this.rgbBeanList == null) {
            this.rgbBeanList = new ArrayList<>();
        }
        if (this.rgbBeanList == rgbBeanList) {
            return;
        }
        this.rgbBeanList.clear();
        if (rgbBeanList != null) {
            this.rgbBeanList.addAll(rgbBeanList);
        }
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public List<LightBean> getLightList() {
        return lightList;
    }

    /**
     * Replaces the light switches by copying into the bean's own list. If this list was given to
     * the constructor, the caller's list is the one that gets cleared and refilled.
     */
    public void setLightList(List<LightBean> lightList) {
        if (this.lightList == null) {
            this.lightList = new ArrayList<>();
        }
        if (this.lightList == lightList) {
            return;
        }
        this.lightList.clear();
        if (lightList != null) {
            this.lightList.addAll(lightList);
        }
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
