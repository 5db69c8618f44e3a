/*
 * Builds a user-defined scene: the user picks devices and their settings, names the scene, chooses
 * an icon, and saves it to the database. Device data arrives as EventBus events handled on the
 * main thread. onDataSave merges or removes device beans in diySceneBean's per-type lists and
 * keeps uidList in step with them, while onUiRefresh adds or removes tiles in the grid backed by
 * data. Both paths cap the scene at 20 devices. OnSceneEdit checks the name and device choice,
 * inserts diySceneBean and posts a follow-up event. The subscription lasts from initView to
 * onDestroy, and onStop clears DeviceDetailsManager.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ExistSceneDeviceAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.SceneIconBean;
import com.rensanex.kc1957.business.diy_scene.DeviceDetailsManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.databinding.FragmentSceneMessageBinding;
import com.rensanex.kc1957.dialog.ChooseIconDialog;
import com.rensanex.kc1957.dialog.DeviceDialogFragment;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.diyscene.DiyDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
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
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the binding-based base fragment and implements TextWatcher, so the scene-name field can
 * report each edit back to this class.
 */
public class AddSceneFragment extends BaseNoModelFragment<FragmentSceneMessageBinding> implements TextWatcher {

    /**
     * Per-event flag. The update handler sets it when the incoming uid is already in uidList, and
     * then each device case overwrites the stored bean's values instead of appending a new bean.
     * It is cleared again once update handling ends.
     */
    private boolean isExist = false;

    /**
     * Drawable resource saved as the scene icon. It starts at icon91 and is replaced by the image
     * resource of the icon picked in ChooseIconDialog. It is also passed to that dialog as the
     * current choice.
     */
    private int curIconRes = R.drawable.icon91;

    /**
     * Scene under construction. Each device type has its own list, which is created on the first
     * add of that type and set back to null when its last bean is removed.
     */
    private DIYSceneBean diySceneBean;

    /**
     * Renders data as the grid of already-added device tiles; it is built over the same list
     * object, so edits to data only need notifyDataSetChanged.
     */
    private ExistSceneDeviceAdapter existSceneDeviceAdapter;
    /**
     * Tiles on screen, one per uid, at most 20; filled and emptied only by onUiRefresh.
     */
    private List<DeviceBean.DeviceDrawBean> data;

    /**
     * Uids of every device bean currently stored in diySceneBean, across all types. The 20-device
     * limit in onDataSave and the early return on delete both rely on it.
     */
    private List<String> uidList;

    /**
     * Supplies the layout resource that backs FragmentSceneMessageBinding.
     */
    @Override
    protected int onCreate() {
        return R.layout.fragment_scene_message;
    }

    @Override
    protected void initView() {
        // Registering here routes the three @Subscribe handlers' events to this fragment until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Exposes this fragment to the layout as its model variable.
        dataBinding.setModel(this);
        data = new ArrayList<>();
        uidList = new ArrayList<>();
        // Creates an empty scene only when none is held yet, so an existing bean and its device
        // lists are kept.
        if (diySceneBean == null)
            diySceneBean = new DIYSceneBean();
        // The adapter receives the same data list that onUiRefresh mutates, which is why that
        // handler only calls notifyDataSetChanged after changing it.
        existSceneDeviceAdapter = new ExistSceneDeviceAdapter(context, data, true);
        // Four columns, so the 20-tile maximum fills five rows.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 4);
        dataBinding.rvAlreadyAddDevices.setLayoutManager(layoutManager2);
        // Only when the adapter reports id 0 is the clicked tile's uid passed on. Any other id
        // opens the dialog with a null uid. In every case the dialog receives the scene bean and
        // the live uidList.
        existSceneDeviceAdapter.setOnItemClickListener((id, view, vh, position) -> {
            String curUid = null;
            if (id==0){
                curUid = data.get(position).getUid();
            }
            new DeviceDialogFragment(diySceneBean, uidList, curUid).showDialog(getChildFragmentManager());
        });
        dataBinding.rvAlreadyAddDevices.setAdapter(existSceneDeviceAdapter);

        // A click on the name field, and below a gain of focus, both call the no-argument
        // onViewClick from the base class rather than the switch in onViewClick(View).
        dataBinding.etSceneName.setOnClickListener(v -> onViewClick());
        // Each keystroke reaches onTextChanged, which calls MyActivityManager.restoreNoTounchTime.
        dataBinding.etSceneName.addTextChangedListener(this);

        // Losing focus does nothing; only hasFocus == true triggers the call.
        dataBinding.etSceneName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onViewClick();
                }
            }
        });
        // The show-in-main switch takes the same no-argument click path as the name field; its
        // checked state is read only when the scene is saved.
        dataBinding.isShowSwitch.setOnClickListener(v -> onViewClick());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rl_choose_icon:
                // The dialog opens with the current icon. Its callback sets the preview from the
                // picked bean's oIcon, mapped through KnxUtils and loaded via SkinManager, but
                // stores the bean's image resource in curIconRes. The preview and the saved value
                // therefore come from different fields of the same pick.
                new ChooseIconDialog(curIconRes, sceneIconBean -> {
                    dataBinding.curIcon.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByOicon(sceneIconBean.getoIcon()), true));
                    curIconRes = sceneIconBean.getImgRes();
                }).show(getChildFragmentManager(), "chooseIconDialog");
                break;
            case R.id.fl_add_devices:
                // Opened with no scene bean or uid list, unlike the tile-click path in initData.
                new DeviceDialogFragment().showDialog(getChildFragmentManager());
                break;
        }
    }

    /**
     * 设备数据保存到场景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSave(EventBusBean eventBusBean) {
        // Two events are handled here. An update adds or refreshes one device bean, keyed by uid
        // in arg2 and carried in arg4. A delete removes one device by uid. Any other event name is
        // ignored, so this handler can share the event type with onUiRefresh and OnSceneEdit.
        if (eventBusBean.getEvent().equals("EVENT_SCENE_UPDATE_DATA")) {
            // 先判断当前最大支持数量是否超过了20
            if (uidList.size() >= 20 && !uidList.contains(eventBusBean.getArg2())) {
                // The limit blocks only new uids. With 20 uids held, an unknown uid shows the
                // dialog and returns with nothing added, while an update for a uid already held
                // still goes through.
                NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.max_device_num)).showDialog(getChildFragmentManager());
                return;
            }
            String arg2 = eventBusBean.getArg2();
            // A known uid sets isExist so the device case updates in place. An unknown uid is
            // recorded before its bean is stored, so uidList grows even before the switch runs.
            if (uidList.contains(arg2)) {
                isExist = true;
            } else {
                uidList.add(arg2);
            }
            LogUtil.d("SAVE_DEVICE", "onDataSave eventBusBean:" + eventBusBean.getArg4());
            // The source string decides which bean type arg4 is cast to, so whoever posts the
            // event must pair source and bean type; a mismatch fails on the cast.
            switch (eventBusBean.getSource()) {
                case "switch":
                    //普通灯开关EB传值
                    LightBean data = (LightBean) eventBusBean.getArg4();
                    // For a new uid the list is created lazily and the event's bean object itself
                    // is appended. The return skips the reset at the end, but isExist is already
                    // false on this path.
                    if (!isExist) {
                        if (diySceneBean.getLightList() == null)
                            diySceneBean.setLightList(new ArrayList<>());
                        diySceneBean.getLightList().add(data);
                        isExist = false;
                        return;
                    }
                    // For a known uid only A01 is copied into the stored bean, and the stored
                    // object stays in the list. If the uid's bean sits in another type's list, no
                    // entry matches and nothing changes.
                    for (LightBean lightBean : diySceneBean.getLightList()) {
                        if (lightBean.getUid().equals(data.getUid())) {
                            lightBean.setA01(data.getA01());
                            break;
                        }
                    }
                    break;
                case "DoorLight":
                    //调光灯开关EB传值
                    DimmerBean data2 = (DimmerBean) eventBusBean.getArg4();
                    // Dimmer beans follow the same add-or-update pattern, also copying only A01 on
                    // update.
                    if (!isExist) {
                        if (diySceneBean.getDimmerList() == null)
                            diySceneBean.setDimmerList(new ArrayList<>());
                        diySceneBean.getDimmerList().add(data2);
                        isExist = false;
                        return;
                    }
                    for (DimmerBean dimmerBean : diySceneBean.getDimmerList()) {
                        if (dimmerBean.getUid().equals(data2.getUid())) {
                            dimmerBean.setA01(data2.getA01());
                            break;
                        }
                    }
                    break;
                case "AC":
                    //空调面板控制EB传值
                    ACBean data3 = (ACBean) eventBusBean.getArg4();
                    // An AC update copies seven values, A01 through A07, onto the stored bean.
                    if (!isExist) {
                        if (diySceneBean.getAcList() == null)
                            diySceneBean.setAcList(new ArrayList<>());
                        diySceneBean.getAcList().add(data3);
                        isExist = false;
                        return;
                    }
                    for (ACBean acBean : diySceneBean.getAcList()) {
                        if (acBean.getUid().equals(data3.getUid())) {
                            acBean.setA01(data3.getA01());
                            acBean.setA02(data3.getA02());
                            acBean.setA03(data3.getA03());
                            acBean.setA04(data3.getA04());
                            acBean.setA05(data3.getA05());
                            acBean.setA06(data3.getA06());
                            acBean.setA07(data3.getA07());
                            break;
                        }
                    }
                    break;
                case "Music":
                    //背景音乐EB传值
                    MusicBean data4 = (MusicBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (diySceneBean.getMusicList() == null)
                            diySceneBean.setMusicList(new ArrayList<>());
                        diySceneBean.getMusicList().add(data4);
                        isExist = false;
                        return;
                    }
                    for (MusicBean musicBean : diySceneBean.getMusicList()) {
                        if (musicBean.getUid().equals(data4.getUid())) {
                            musicBean.setA01(data4.getA01());
                            break;
                        }
                    }
                    break;
                case "FreshAir":
                    //新风面板控制EB传值
                    FreshAirBean data5 = (FreshAirBean) eventBusBean.getArg4();
                    // This type is stored in the list named newWindList; an update copies A01
                    // through A07.
                    if (!isExist) {
                        if (diySceneBean.getNewWindList() == null)
                            diySceneBean.setNewWindList(new ArrayList<>());
                        diySceneBean.getNewWindList().add(data5);
                        isExist = false;
                        return;
                    }
                    for (FreshAirBean freshAirBean : diySceneBean.getNewWindList()) {
                        if (freshAirBean.getUid().equals(data5.getUid())) {
                            freshAirBean.setA01(data5.getA01());
                            freshAirBean.setA02(data5.getA02());
                            freshAirBean.setA03(data5.getA03());
                            freshAirBean.setA04(data5.getA04());
                            freshAirBean.setA05(data5.getA05());
                            freshAirBean.setA06(data5.getA06());
                            freshAirBean.setA07(data5.getA07());
                            break;
                        }
                    }
                    break;
                case "FloorHeating":
                    //地暖控制EB传值
                    FloorHeatingBean data6 = (FloorHeatingBean) eventBusBean.getArg4();
                    // An update copies five values, A01 through A05.
                    if (!isExist) {
                        if (diySceneBean.getFloorHeatList() == null)
                            diySceneBean.setFloorHeatList(new ArrayList<>());
                        diySceneBean.getFloorHeatList().add(data6);
                        isExist = false;
                        return;
                    }
                    for (FloorHeatingBean floorHeatingBean : diySceneBean.getFloorHeatList()) {
                        if (floorHeatingBean.getUid().equals(data6.getUid())) {
                            floorHeatingBean.setA01(data6.getA01());
                            floorHeatingBean.setA02(data6.getA02());
                            floorHeatingBean.setA03(data6.getA03());
                            floorHeatingBean.setA04(data6.getA04());
                            floorHeatingBean.setA05(data6.getA05());
                            break;
                        }
                    }
                    break;
                case "Curtain":
                    //窗帘控制EB传值
                    CurtainsBean data7 = (CurtainsBean) eventBusBean.getArg4();
                    // For this type only A01 is copied on update.
                    if (!isExist) {
                        if (diySceneBean.getCurtainsList() == null)
                            diySceneBean.setCurtainsList(new ArrayList<>());
                        diySceneBean.getCurtainsList().add(data7);
                        isExist = false;
                        return;
                    }
                    for (CurtainsBean curtainsBean : diySceneBean.getCurtainsList()) {
                        if (curtainsBean.getUid().equals(data7.getUid())) {
                            curtainsBean.setA01(data7.getA01());
                            break;
                        }
                    }
                    break;
                case "Curtain2":
                    //窗帘2控制EB传值
                    CurtainsBean2 data8 = (CurtainsBean2) eventBusBean.getArg4();
                    // Same pattern; the update loop uses an explicit Iterator, with the same
                    // result as a for-each.
                    if (!isExist) {
                        if (diySceneBean.getCurtainsBean2List() == null)
                            diySceneBean.setCurtainsBean2List(new ArrayList<>());
                        diySceneBean.getCurtainsBean2List().add(data8);
                        isExist = false;
                        return;
                    }
                    Iterator<CurtainsBean2> it = diySceneBean.getCurtainsBean2List().iterator();
                    while (it.hasNext()) {
                        CurtainsBean2 curtainsBean2 = it.next();
                        if (curtainsBean2.getUid().equals(data8.getUid())) {
                            curtainsBean2.setA01(data8.getA01());
                            break;
                        }
                    }
                    break;
                case "CurtainShutter":
                    //窗帘百叶控制EB传值
                    ShutterBean data9 = (ShutterBean) eventBusBean.getArg4();
                    // An update copies two values, A01 and A02.
                    if (!isExist) {
                        if (diySceneBean.getShutterList() == null)
                            diySceneBean.setShutterList(new ArrayList<>());
                        diySceneBean.getShutterList().add(data9);
                        isExist = false;
                        return;
                    }
                    for (ShutterBean shutterBean : diySceneBean.getShutterList()) {
                        if (shutterBean.getUid().equals(data9.getUid())) {
                            shutterBean.setA01(data9.getA01());
                            shutterBean.setA02(data9.getA02());
                            break;
                        }
                    }
                    break;
                case "RGB":
                    //RGB灯开关及EB传值
                    RGBBean data10 = (RGBBean) eventBusBean.getArg4();
                    // An update copies A01 through A03.
                    if (!isExist) {
                        if (diySceneBean.getRgbBeanList() == null)
                            diySceneBean.setRgbBeanList(new ArrayList<>());
                        diySceneBean.getRgbBeanList().add(data10);
                        isExist = false;
                        return;
                    }
                    for (RGBBean rgbBean : diySceneBean.getRgbBeanList()) {
                        if (rgbBean.getUid().equals(data10.getUid())) {
                            rgbBean.setA01(data10.getA01());
                            rgbBean.setA02(data10.getA02());
                            rgbBean.setA03(data10.getA03());
                            break;
                        }
                    }
                    break;
                case "HVAC":
                    //VRV空调控制EB传值
                    HVACBean data11 = (HVACBean) eventBusBean.getArg4();
                    // An update copies seven values, A01 through A07, as in the AC case.
                    if (!isExist) {
                        if (diySceneBean.getHvacBeanList() == null)
                            diySceneBean.setHvacBeanList(new ArrayList<>());
                        diySceneBean.getHvacBeanList().add(data11);
                        isExist = false;
                        return;
                    }
                    for (HVACBean hvacBean : diySceneBean.getHvacBeanList()) {
                        if (hvacBean.getUid().equals(data11.getUid())) {
                            hvacBean.setA01(data11.getA01());
                            hvacBean.setA02(data11.getA02());
                            hvacBean.setA03(data11.getA03());
                            hvacBean.setA04(data11.getA04());
                            hvacBean.setA05(data11.getA05());
                            hvacBean.setA06(data11.getA06());
                            hvacBean.setA07(data11.getA07());
                            break;
                        }
                    }
                    break;
                case "LeafShade":
                    //导轨窗帘EB传值
                    LeafShadeBean data12 = (LeafShadeBean) eventBusBean.getArg4();
                    // Only A01 is copied on update.
                    if (!isExist) {
                        if (diySceneBean.getLeafShadeList() == null)
                            diySceneBean.setLeafShadeList(new ArrayList<>());
                        diySceneBean.getLeafShadeList().add(data12);
                        isExist = false;
                        return;
                    }
                    for (LeafShadeBean leafShadeBean : diySceneBean.getLeafShadeList()) {
                        if (leafShadeBean.getUid().equals(data12.getUid())) {
                            leafShadeBean.setA01(data12.getA01());
                            break;
                        }
                    }
                    break;
                case "LeafShade2":
                    //导轨窗帘2EB传值
                    LeafShadeBean2 data13 = (LeafShadeBean2) eventBusBean.getArg4();
                    // Same pattern as Curtain2, using an explicit Iterator; only A01 is copied.
                    if (!isExist) {
                        if (diySceneBean.getLeafShade2List() == null)
                            diySceneBean.setLeafShade2List(new ArrayList<>());
                        diySceneBean.getLeafShade2List().add(data13);
                        isExist = false;
                        return;
                    }
                    Iterator<LeafShadeBean2> it2 = diySceneBean.getLeafShade2List().iterator();
                    while (it2.hasNext()) {
                        LeafShadeBean2 leafShadeBean2 = it2.next();
                        if (leafShadeBean2.getUid().equals(data13.getUid())) {
                            leafShadeBean2.setA01(data13.getA01());
                            break;
                        }
                    }
                    break;
            }
            // Reached after every in-place update and for a source matching no case. Clearing the
            // flag here makes the next event start from a new-device state.
            isExist = false;
        } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_DATA")) {
            // Uids not in uidList are ignored, so repeated or stray deletes are no-ops.
            String arg2 = eventBusBean.getArg2();
            if (uidList.size() == 0 || !uidList.contains(arg2)) {
                return;
            }
            // Each case finds the bean with this uid in its type's list, removes it, drops the uid
            // from uidList, and sets an emptied list back to null. The break right after
            // list.remove keeps the loop from calling next() on the modified list. uidList changes
            // only when a bean is found in the list named by source.
            switch (eventBusBean.getSource()) {
                case "switch":
                    List<LightBean> lightList = diySceneBean.getLightList();
                    Iterator<LightBean> itLight = lightList.iterator();
                    while (itLight.hasNext()) {
                        LightBean lightBean = itLight.next();
                        if (lightBean.getUid().equals(arg2)) {
                            lightList.remove(lightBean);
                            uidList.remove(lightBean.getUid());
                            if (lightList.size() == 0) {
                                diySceneBean.setLightList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "DoorLight":
                    //调光灯开关EB传值
                    List<DimmerBean> dimmerList = diySceneBean.getDimmerList();
                    Iterator<DimmerBean> itDimmer = dimmerList.iterator();
                    while (itDimmer.hasNext()) {
                        DimmerBean dimmerBean = itDimmer.next();
                        if (dimmerBean.getUid().equals(arg2)) {
                            dimmerList.remove(dimmerBean);
                            uidList.remove(dimmerBean.getUid());
                            if (dimmerList.size() == 0) {
                                diySceneBean.setDimmerList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "AC":
                    // Same removal pattern for the AC list.
                    List<ACBean> acList = diySceneBean.getAcList();
                    Iterator<ACBean> itAC = acList.iterator();
                    while (itAC.hasNext()) {
                        ACBean acBean = itAC.next();
                        if (acBean.getUid().equals(arg2)) {
                            acList.remove(acBean);
                            uidList.remove(acBean.getUid());
                            if (acList.size() == 0) {
                                diySceneBean.setAcList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "Music":
                    List<MusicBean> musicList = diySceneBean.getMusicList();
                    Iterator<MusicBean> itMusic = musicList.iterator();
                    while (itMusic.hasNext()) {
                        MusicBean musicBean = itMusic.next();
                        if (musicBean.getUid().equals(arg2)) {
                            musicList.remove(musicBean);
                            uidList.remove(musicBean.getUid());
                            if (musicList.size() == 0) {
                                diySceneBean.setMusicList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "FreshAir":
                    // Removal for the fresh-air beans held in newWindList.
                    List<FreshAirBean> newWindList = diySceneBean.getNewWindList();
                    Iterator<FreshAirBean> itNewWind = newWindList.iterator();
                    while (itNewWind.hasNext()) {
                        FreshAirBean freshAirBean = itNewWind.next();
                        if (freshAirBean.getUid().equals(arg2)) {
                            newWindList.remove(freshAirBean);
                            uidList.remove(freshAirBean.getUid());
                            if (newWindList.size() == 0) {
                                diySceneBean.setNewWindList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "FloorHeating":
                    List<FloorHeatingBean> floorHeatList = diySceneBean.getFloorHeatList();
                    Iterator<FloorHeatingBean> itFloorH = floorHeatList.iterator();
                    while (itFloorH.hasNext()) {
                        FloorHeatingBean floorHeatingBean = itFloorH.next();
                        if (floorHeatingBean.getUid().equals(arg2)) {
                            floorHeatList.remove(floorHeatingBean);
                            uidList.remove(floorHeatingBean.getUid());
                            if (floorHeatList.size() == 0) {
                                diySceneBean.setFloorHeatList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "Curtain":
                    // Same removal pattern; the two curtain types keep separate lists and are
                    // removed independently.
                    List<CurtainsBean> curtainsList = diySceneBean.getCurtainsList();
                    Iterator<CurtainsBean> itCurtain = curtainsList.iterator();
                    while (itCurtain.hasNext()) {
                        CurtainsBean curtainsBean = itCurtain.next();
                        if (curtainsBean.getUid().equals(arg2)) {
                            curtainsList.remove(curtainsBean);
                            uidList.remove(curtainsBean.getUid());
                            if (curtainsList.size() == 0) {
                                diySceneBean.setCurtainsList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "Curtain2":
                    List<CurtainsBean2> curtainsBean2List = diySceneBean.getCurtainsBean2List();
                    Iterator<CurtainsBean2> itCurtain2 = curtainsBean2List.iterator();
                    while (itCurtain2.hasNext()) {
                        CurtainsBean2 curtainsBean2 = itCurtain2.next();
                        if (curtainsBean2.getUid().equals(arg2)) {
                            curtainsBean2List.remove(curtainsBean2);
                            uidList.remove(curtainsBean2.getUid());
                            if (curtainsBean2List.size() == 0) {
                                diySceneBean.setCurtainsBean2List(null);
                            }
                            break;
                        }
                    }
                    break;
                case "CurtainShutter":
                    // Same removal pattern for shutter beans.
                    List<ShutterBean> shutterList = diySceneBean.getShutterList();
                    Iterator<ShutterBean> itShutter = shutterList.iterator();
                    while (itShutter.hasNext()) {
                        ShutterBean shutterBean = itShutter.next();
                        if (shutterBean.getUid().equals(arg2)) {
                            shutterList.remove(shutterBean);
                            uidList.remove(shutterBean.getUid());
                            if (shutterList.size() == 0) {
                                diySceneBean.setShutterList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "RGB":
                    List<RGBBean> rgbBeanList = diySceneBean.getRgbBeanList();
                    Iterator<RGBBean> itRGB = rgbBeanList.iterator();
                    while (itRGB.hasNext()) {
                        RGBBean rgbBean = itRGB.next();
                        if (rgbBean.getUid().equals(arg2)) {
                            rgbBeanList.remove(rgbBean);
                            uidList.remove(rgbBean.getUid());
                            if (rgbBeanList.size() == 0) {
                                diySceneBean.setRgbBeanList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "HVAC":
                    // Same removal pattern for HVAC beans.
                    List<HVACBean> hvacBeanList = diySceneBean.getHvacBeanList();
                    Iterator<HVACBean> itHVAC = hvacBeanList.iterator();
                    while (itHVAC.hasNext()) {
                        HVACBean hvacBean = itHVAC.next();
                        if (hvacBean.getUid().equals(arg2)) {
                            hvacBeanList.remove(hvacBean);
                            uidList.remove(hvacBean.getUid());
                            if (hvacBeanList.size() == 0) {
                                diySceneBean.setHvacBeanList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "LeafShade":
                    // Same removal pattern for the two leaf-shade lists.
                    List<LeafShadeBean> leafShadeList = diySceneBean.getLeafShadeList();
                    Iterator<LeafShadeBean> itLeaf = leafShadeList.iterator();
                    while (itLeaf.hasNext()) {
                        LeafShadeBean leafShadeBean = itLeaf.next();
                        if (leafShadeBean.getUid().equals(arg2)) {
                            leafShadeList.remove(leafShadeBean);
                            uidList.remove(leafShadeBean.getUid());
                            if (leafShadeList.size() == 0) {
                                diySceneBean.setLeafShadeList(null);
                            }
                            break;
                        }
                    }
                    break;
                case "LeafShade2":
                    List<LeafShadeBean2> leafShade2List = diySceneBean.getLeafShade2List();
                    Iterator<LeafShadeBean2> itLeaf2 = leafShade2List.iterator();
                    while (itLeaf2.hasNext()) {
                        LeafShadeBean2 leafShadeBean2 = itLeaf2.next();
                        if (leafShadeBean2.getUid().equals(arg2)) {
                            leafShade2List.remove(leafShadeBean2);
                            uidList.remove(leafShadeBean2.getUid());
                            if (leafShade2List.size() == 0) {
                                diySceneBean.setLeafShade2List(null);
                            }
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        // DeviceDetailsManager is cleared on every stop, not only when the fragment is destroyed.
        super.onStop();
        //从设备管理器中清除
        DeviceDetailsManager.getInstance().removeAll();
    }

    /**
     * 相关刷新UI操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiRefresh(EventBusBean eventBusBean) {
        // Add-refresh appends a tile and delete-refresh removes one; other events are ignored.
        // With 20 tiles the add returns before any view changes. A duplicate uid returns after the
        // add area has already switched to the list view, so the grid is unchanged.
        if (eventBusBean.getEvent().equals("EVENT_SCENE_ADD_REFRESH")) {
            DeviceBean.DeviceDrawBean deviceBean = (DeviceBean.DeviceDrawBean) eventBusBean.getArg4();
            String uid = deviceBean.getUid();
            if (data.size() >= 20) {
                //当前设备已经达到最大支持数量20个
                return;
            }
            // The empty-state add area is hidden and the device list shown on the first accepted
            // add; the calls are repeated harmlessly on later adds.
            dataBinding.flAddDevices.setVisibility(View.GONE);
            dataBinding.llAddDevices.setVisibility(View.VISIBLE);
            // With no tiles there is nothing to compare, so the duplicate scan is skipped; both
            // branches end by adding and notifying.
            if (data.size() == 0) {
                data.add(deviceBean);
                existSceneDeviceAdapter.notifyDataSetChanged();
            } else {
                for (DeviceBean.DeviceDrawBean bean : data) {
                    if (bean.getUid().equals(uid)) {
                        return;
                    }
                }
                data.add(deviceBean);
                existSceneDeviceAdapter.notifyDataSetChanged();
            }
        } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_REFRESH")) {
            // Removes the first tile with this uid, breaking right after the removal so the
            // for-each does not continue over the changed list.
            String uid = eventBusBean.getArg2();
            for (DeviceBean.DeviceDrawBean bean : data) {
                if (bean.getUid().equals(uid)) {
                    data.remove(bean);
                    break;
                }
            }
            // When the last tile goes, the empty-state add area comes back; for example, removing
            // the only tile leaves size 0 and swaps the views back.
            if (data.size() == 0) {
                dataBinding.flAddDevices.setVisibility(View.VISIBLE);
                dataBinding.llAddDevices.setVisibility(View.GONE);
            }
            // Notified even if no tile matched the uid.
            existSceneDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSceneEdit(EventBusBean eventBusBean) {
        // Reads the event name from the public field; only the finish event does anything here.
        String event = eventBusBean.event;
        switch (event) {
            case "EVENT_EDIT_SCENE_FINISH":
                //编辑完成
                String sceneName = dataBinding.etSceneName.getText().toString();
                //先判断场景名称是否为空
                if (TextUtils.isEmpty(sceneName.trim())) {
                    //请输入场景名称
                    NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.enter_scene_name)).showDialog(getChildFragmentManager());
                    // A name made only of whitespace counts as empty: "   " trims to "" and the
                    // dialog is shown with nothing saved.
                    return;
                }
                //判断是否为空，如果空，提示请选择设备
                if (DiyDataUtils.isEmpty(diySceneBean)) {
                    //未选择任何设备
                    NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.not_choose_device)).showDialog(getChildFragmentManager());
                    // Validation is ordered name first, then devices, so a scene with neither
                    // shows only the name prompt.
                    return;
                }
                //数据库存入场景
                diySceneBean.setSceneIcon(curIconRes);
                // The untrimmed text is saved, so a name like " Hall " keeps its spaces even
                // though the check above used the trimmed form.
                diySceneBean.setSceneName(sceneName);
                // The switch's checked state is read only at save time; the click listener in
                // initData does not track it.
                diySceneBean.setIsShowInMain(dataBinding.isShowSwitch.isChecked());
                try {
                    // Any failure shows a dialog and returns before the success event. A message
                    // containing the SQLite text "UNIQUE constraint failed" is reported as a
                    // repeated scene name; everything else shows the generic save-failure text.
                    DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().insert(diySceneBean);
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message.contains("UNIQUE constraint failed")) {
                        //场景名重复
                        NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.scene_name_repeat)).showDialog(getChildFragmentManager());

                    } else {
                        //保存失败
                        NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.save_fail)).showDialog(getChildFragmentManager());
                    }
                    return;
                }
                LogUtil.v("SettingActivity", "EVENT_HAS_EQUIP_DEVICE11");
                // Posted only after a successful insert. This fragment has no handler for it, so
                // any reaction lives with other subscribers.
                EventBusBean bean = new EventBusBean("EVENT_HAS_EQUIP_DEVICE");
                EventBus.getDefault().post(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Required by TextWatcher; before-change notifications are not used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every character change in the scene-name field, including deletions.
        MyActivityManager.restoreNoTounchTime();
    }

    /**
     * Required by TextWatcher; no post-change handling is needed.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Callback type taking the picked SceneIconBean, the same argument the lambda given to
     * ChooseIconDialog receives.
     */
    public interface OnChooseIconListener {
        void onChooseIcon(SceneIconBean sceneIconBean);
    }
}
