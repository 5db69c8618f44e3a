/*
 * Shows one saved DIY scene as a grid of device cards and lets the user edit it: rename it, change
 * its icon and home-screen switch, add, adjust or remove devices, then either save it through the
 * DAO or cancel back to a snapshot. The scene's device lists are copied into thirteen per-type
 * fields. initDeviceTypeBean turns those lists into the card list data, and initSelectedList
 * collects their uids into selectedList. Editing is driven by EventBus: start, cancel and finish
 * arrive in OnSceneEdit, device changes arrive in onDataSave for the lists and uids, and card
 * changes arrive in onUiRefresh. Outside edit mode a tapped card opens its device's control dialog
 * by type code, while in edit mode cards are marked into readyDelList for a bulk delete.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ExistSceneDeviceAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.SceneIconBean;
import com.rensanex.kc1957.business.diy_scene.DeviceDetailsManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.databinding.FragmentExistSceneBinding;
import com.rensanex.kc1957.dialog.AcDialogFragmentNew;
import com.rensanex.kc1957.dialog.ChooseIconDialog;
import com.rensanex.kc1957.dialog.CurtainShutterDialogFragmentNew;
import com.rensanex.kc1957.dialog.DeviceDialogFragment;
import com.rensanex.kc1957.dialog.DoorLightDialogFragment;
import com.rensanex.kc1957.dialog.FloorHeatingDialogFragmentNew;
import com.rensanex.kc1957.dialog.FreshAirDialogFragment;
import com.rensanex.kc1957.dialog.HvacDialogFragmentNew;
import com.rensanex.kc1957.dialog.LeafShadeDialog2Fragment;
import com.rensanex.kc1957.dialog.LeafShadeDialogFragment;
import com.rensanex.kc1957.dialog.MusicDialogFragmentNew;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.OpenCloseCurtain2DialogFragment;
import com.rensanex.kc1957.dialog.OpenCloseCurtainDialogFragment;
import com.rensanex.kc1957.dialog.RGBDialogFragmentNew;
import com.rensanex.kc1957.dialog.SwitchDialogFragment;
import com.rensanex.kc1957.utils.diyscene.DiyDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.KNXBaseBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mode flags, pending delete keys, the uid list and the per-type lists are instance state shared
 * by the click listeners and the three subscribers; the subscribers all use ThreadMode.MAIN, so
 * every handler runs on the main thread and they never overlap.
 */
public class ExistSceneFragment extends BaseNoModelFragment<FragmentExistSceneBinding> {
    /**
     * The scene being shown and edited. Finish writes the name, icon and switch into it and saves
     * it through the DAO, the delete paths store the fragment's lists on it or set them to null,
     * and cancel replaces it with the snapshot.
     */
    private DIYSceneBean editDiySceneBean;
    private ExistSceneDeviceAdapter adapter;
    /**
     * Snapshot of the scene's device data, filled by DiyDataUtils.addAllDeviceData before any
     * editing; only refreshData reads it, to roll the screen back on cancel.
     */
    private DIYSceneBean diySceneBean;

    /**
     * Leaves editDiySceneBean, selectedList and every device list unset, while initData reads
     * editDiySceneBean and initSelectedList clears selectedList, so those methods need the state
     * the scene-taking constructor prepares.
     */
    public ExistSceneFragment() {
    }

    /**
     * Runs after the field initializers, so isEdit, isSelectedAll and isExist are already false
     * and equipDeviceCallBack is already built when this body starts.
     */
    public ExistSceneFragment(DIYSceneBean editDiySceneBean) {
        diySceneBean = new DIYSceneBean();
        // The snapshot is filled from the scene before initDataBean copies its lists, so
        // diySceneBean reflects the scene as it was handed in.
        DiyDataUtils.addAllDeviceData(editDiySceneBean, diySceneBean);
        this.editDiySceneBean = editDiySceneBean;

        // Besides the thirteen device lists this also creates readyDelList and selectedList, which
        // initData needs before it calls initSelectedList.
        initDataBean();
    }

    /**
     * Loads the fragment's type lists from editDiySceneBean. Each list is created once and
     * refilled in place, copying the element references. A list the bean holds as null leaves the
     * fragment's list emptied.
     */
    private void initDataBean() {
        if (dimmerBeanList == null) {
            dimmerBeanList = new ArrayList<>();
        }
        dimmerBeanList.clear();
        if (editDiySceneBean.getDimmerList() != null) {
            dimmerBeanList.addAll(editDiySceneBean.getDimmerList());
        }

        if (leafShadeBeanList == null) {
            leafShadeBeanList = new ArrayList<>();
        }
        leafShadeBeanList.clear();
        if (editDiySceneBean.getLeafShadeList() != null) {
            leafShadeBeanList.addAll(editDiySceneBean.getLeafShadeList());
        }

        if (curtainsBeanList == null) {
            curtainsBeanList = new ArrayList<>();
        }
        curtainsBeanList.clear();
        if (editDiySceneBean.getCurtainsList() != null) {
            curtainsBeanList.addAll(editDiySceneBean.getCurtainsList());
        }

        if (freshAirBeanList == null) {
            freshAirBeanList = new ArrayList<>();
        }
        freshAirBeanList.clear();
        if (editDiySceneBean.getNewWindList() != null) {
            freshAirBeanList.addAll(editDiySceneBean.getNewWindList());
        }

        if (rgbBeanList == null) {
            rgbBeanList = new ArrayList<>();
        }
        rgbBeanList.clear();
        if (editDiySceneBean.getRgbBeanList() != null) {
            rgbBeanList.addAll(editDiySceneBean.getRgbBeanList());
        }

        if (acBeanList == null) {
            acBeanList = new ArrayList<>();
        }
        acBeanList.clear();
        if (editDiySceneBean.getAcList() != null) {
            acBeanList.addAll(editDiySceneBean.getAcList());
        }

        if (floorHeatingBeanList == null) {
            floorHeatingBeanList = new ArrayList<>();
        }
        floorHeatingBeanList.clear();
        if (editDiySceneBean.getFloorHeatList() != null) {
            floorHeatingBeanList.addAll(editDiySceneBean.getFloorHeatList());
        }

        if (musicBeanList == null) {
            musicBeanList = new ArrayList<>();
        }
        musicBeanList.clear();
        if (editDiySceneBean.getMusicList() != null) {
            musicBeanList.addAll(editDiySceneBean.getMusicList());
        }

        if (hvacBeanList == null) {
            hvacBeanList = new ArrayList<>();
        }
        hvacBeanList.clear();
        if (editDiySceneBean.getHvacBeanList() != null) {
            hvacBeanList.addAll(editDiySceneBean.getHvacBeanList());
        }

        if (shutterBeanList == null) {
            shutterBeanList = new ArrayList<>();
        }
        shutterBeanList.clear();
        if (editDiySceneBean.getShutterList() != null) {
            shutterBeanList.addAll(editDiySceneBean.getShutterList());
        }

        if (curtainsBean2List == null) {
            curtainsBean2List = new ArrayList<>();
        }
        curtainsBean2List.clear();
        if (editDiySceneBean.getCurtainsBean2List() != null) {
            curtainsBean2List.addAll(editDiySceneBean.getCurtainsBean2List());
        }

        if (leafShadeBean2List == null) {
            leafShadeBean2List = new ArrayList<>();
        }
        leafShadeBean2List.clear();
        if (editDiySceneBean.getLeafShade2List() != null) {
            leafShadeBean2List.addAll(editDiySceneBean.getLeafShade2List());
        }

        if (lightBeanList == null) {
            lightBeanList = new ArrayList<>();
        }
        lightBeanList.clear();
        if (editDiySceneBean.getLightList() != null) {
            lightBeanList.addAll(editDiySceneBean.getLightList());
        }

        // The two key lists are only created or emptied here; selectedList is refilled afterwards
        // by initSelectedList, which initData and refreshData each run after this method.
        if (readyDelList == null) {
            readyDelList = new ArrayList<>();
        } else {
            readyDelList.clear();
        }

        if (selectedList == null) {
            selectedList = new ArrayList<>();
        } else {
            selectedList.clear();
        }
    }


    /**
     * True from EVENT_START_EDIT_SCENE until a cancel or a successful finish. It decides whether a
     * card tap toggles a deletion mark or opens the device dialog, and whether the icon can be
     * changed.
     */
    private boolean isEdit = false;
    /**
     * Icon resource pending for the scene. The icon dialog changes it, only a successful finish
     * writes it to the scene, and cancel reloads it from the snapshot.
     */
    private int curIconRes;
    /**
     * Card list shared with the adapter, which is why every change to it is followed by
     * notifyDataSetChanged. initDeviceTypeBean rebuilds it from the type lists, and onUiRefresh
     * adds and removes single cards.
     */
    private List<DeviceBean.DeviceDrawBean> data;
    /**
     * Keys of cards marked for deletion, each formed as the card's type code, a dash and its uid;
     * for an AC card with uid abc the key is "9-abc", which the delete confirmation splits back
     * apart.
     */
    private List<String> readyDelList;
    /**
     * Mirrors the select-all icon: set when every card is marked, cleared as soon as one mark is
     * removed, after a bulk delete, or on cancel and finish.
     */
    private boolean isSelectedAll = false;
    /**
     * Uids of the devices in the scene. It caps the scene at 20 devices, tells a new device from a
     * change to one already present, and is also handed to DeviceDialogFragment.
     */
    private List<String> selectedList;
    /**
     * Scene name captured when editing starts; cancel puts it back and finish falls back to it
     * when the edit field is left empty.
     */
    private String lastText;
    /**
     * Scratch flag used only by onDataSave: set when the incoming uid is already in selectedList
     * and reset to false at the end of every update event.
     */
    private boolean isExist = false;

    /**
     * Per-type device lists. After construction they are never null, because only the scene's
     * lists are ever set to null here. The numeric type codes used by card taps and bulk delete
     * each map to one list, for example "9" to acBeanList and "18" to curtainsBean2List.
     */
    private List<DimmerBean> dimmerBeanList;
    private List<ShutterBean> shutterBeanList;
    private List<CurtainsBean2> curtainsBean2List;
    private List<LightBean> lightBeanList;
    private List<LeafShadeBean2> leafShadeBean2List;
    private List<CurtainsBean> curtainsBeanList;
    private List<LeafShadeBean> leafShadeBeanList;
    private List<ACBean> acBeanList;
    private List<HVACBean> hvacBeanList;
    private List<FreshAirBean> freshAirBeanList;
    private List<MusicBean> musicBeanList;
    private List<FloorHeatingBean> floorHeatingBeanList;
    private List<RGBBean> rgbBeanList;

    @Override
    protected int onCreate() {
        return R.layout.fragment_exist_scene;
    }

    @Override
    protected void initView() {
        dataBinding.setModel(this);
        // The home-screen switch stays read-only outside edit mode; OnSceneEdit makes it clickable
        // on start and read-only again on cancel or finish.
        dataBinding.isShowSwitch.setClickable(false);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the three @Subscribe methods receive
        // events only between those two points.
        EventBus.getDefault().register(this);

        // Starts the pending icon from the saved scene, so a finish without choosing a new icon
        // writes the same value back.
        curIconRes = editDiySceneBean.getSceneIcon();

        data = new ArrayList<>();
        // Relies on selectedList created by the constructor; it gathers every uid already in the
        // scene so the 20-device cap counts them.
        initSelectedList();

        // Fills data before the adapter is built below, so the first layout already shows the
        // scene's devices.
        initDeviceTypeBean();

        // The switch tap, the name field tap, focus on the name field and every card tap all call
        // the base class's no-argument onViewClick first.
        dataBinding.isShowSwitch.setOnClickListener(v -> onViewClick());
        dataBinding.etSceneName.setOnClickListener(v -> onViewClick());
        dataBinding.etSceneName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gain counts as well, so moving into the name field without a tap triggers
                // the same call.
                if (hasFocus) {
                    onViewClick();
                }
            }
        });

        // Name, icon and switch state come from the saved scene; the name stays in tvSceneName
        // until edit mode swaps in etSceneName.
        dataBinding.tvSceneName.setText(editDiySceneBean.getSceneName());
        dataBinding.curIcon.setImageDrawable(SkinManager.get().getDrawable(context, editDiySceneBean.getSceneIcon(), true));
        // setChecked still works while the switch is not clickable, since clickability only blocks
        // user taps.
        dataBinding.isShowSwitch.setChecked(editDiySceneBean.getIsShowInMain());

        // Four cards per row.
        dataBinding.rvDevice.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter is given data itself, so later in-place changes to data appear after
        // notifyDataSetChanged.
        adapter = new ExistSceneDeviceAdapter(context, data, false);
        dataBinding.rvDevice.setAdapter(adapter);

        // type 1 in edit mode opens DeviceDialogFragment with the scene and selectedList; type 0
        // in edit mode toggles the card's deletion mark; outside edit mode any tap opens the
        // control dialog for the tapped device.
        adapter.setOnItemClickListener(new ExistSceneDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, View view, DeviceBean.DeviceDrawBean item, int position) {
                ExistSceneFragment.this.onViewClick();
                if (isEdit && type == 1) {
                    // Hands over the fragment's own scene and selectedList objects rather than new
                    // ones.
                    new DeviceDialogFragment(editDiySceneBean, selectedList, "").showDialog(getChildFragmentManager());
                } else if (isEdit && type == 0) {
                    // The card view's selected state is the mark itself, and the key added or
                    // removed must have the same type-dash-uid form the delete confirmation
                    // splits.
                    if (view.isSelected()) {
                        view.setSelected(false);
                        readyDelList.remove(item.getDeviceType() + "-" + item.getUid());

                        // Removing any mark ends select-all, because not every card is marked any
                        // more.
                        if (isSelectedAll) {
                            isSelectedAll = false;
                            dataBinding.ivSelectIcon.setSelected(false);
                        }
                    } else {
                        view.setSelected(true);
                        readyDelList.add(item.getDeviceType() + "-" + item.getUid());

                        // Example: with three cards, marking the third brings readyDelList to 3,
                        // equal to data.size(), so the select-all icon turns on without a tap on
                        // it.
                        if (readyDelList.size() == data.size()) {
                            isSelectedAll = true;
                            dataBinding.ivSelectIcon.setSelected(true);
                        }
                    }
                } else if (!isEdit) {
                    // device type is the numeric function code of the device
                    String oFun = item.getDeviceType();
                    // Each case looks up the device with the card's uid in that code's list and
                    // opens that type's dialog with it; a code not listed, or a uid not found,
                    // opens nothing.
                    switch (oFun) {
                        case "1":
                            if (lightBeanList != null && lightBeanList.size() != 0) {
                                LightBean lightBean;
                                // The break inside the loop ends only the loop, at the first uid
                                // match, so at most one dialog opens per list; the break after the
                                // if ends the case.
                                for (LightBean bean : lightBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        lightBean = bean;
                                        new SwitchDialogFragment(lightBean, equipDeviceCallBack, "device", false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "2":
                            if (dimmerBeanList != null && dimmerBeanList.size() != 0) {
                                DimmerBean dimmerBean;
                                for (DimmerBean bean : dimmerBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        dimmerBean = bean;
                                        new DoorLightDialogFragment(dimmerBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "9":
                            if (acBeanList != null && acBeanList.size() != 0) {
                                ACBean acBean;
                                for (ACBean bean : acBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        acBean = bean;
                                        new AcDialogFragmentNew(acBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "8":
                            if (hvacBeanList != null && hvacBeanList.size() != 0) {
                                HVACBean hvacBean;
                                for (HVACBean bean : hvacBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        hvacBean = bean;
                                        new HvacDialogFragmentNew(hvacBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "10":
                            if (musicBeanList != null && musicBeanList.size() != 0) {
                                MusicBean temp;
                                for (MusicBean bean : musicBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        temp = bean;
                                        new MusicDialogFragmentNew(temp, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "11":
                            if (rgbBeanList != null && rgbBeanList.size() != 0) {
                                RGBBean temp;
                                for (RGBBean bean : rgbBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        temp = bean;
                                        new RGBDialogFragmentNew(temp, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "14":
                            if (freshAirBeanList != null && freshAirBeanList.size() != 0) {
                                FreshAirBean freshAirBean;
                                for (FreshAirBean bean : freshAirBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        freshAirBean = bean;
                                        new FreshAirDialogFragment(freshAirBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "13":
                            if (floorHeatingBeanList != null && floorHeatingBeanList.size() != 0) {
                                FloorHeatingBean floorHeatingBean;
                                for (FloorHeatingBean bean : floorHeatingBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        floorHeatingBean = bean;
                                        new FloorHeatingDialogFragmentNew(floorHeatingBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "6":
                            if (shutterBeanList != null && shutterBeanList.size() != 0) {
                                ShutterBean shutterBean;
                                for (ShutterBean bean : shutterBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        shutterBean = bean;
                                        new CurtainShutterDialogFragmentNew(shutterBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "4":
                            if (curtainsBeanList != null && curtainsBeanList.size() != 0) {
                                CurtainsBean curtainsBean;
                                for (CurtainsBean bean : curtainsBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        curtainsBean = bean;
                                        new OpenCloseCurtainDialogFragment(curtainsBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "5":
                            // When this list holds devices, its loop runs and control then
                            // continues into case "19", so a card of this code can also open a
                            // dialog for a matching device in the second leaf shade list.
                            if (leafShadeBeanList != null && leafShadeBeanList.size() != 0) {
                                LeafShadeBean leafShadeBean;
                                for (LeafShadeBean bean : leafShadeBeanList) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        leafShadeBean = bean;
                                        new LeafShadeDialogFragment(leafShadeBean, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            } else {
                                break;
                            }
                            // falls through: the second leaf shade list is searched for the same uid too

                        case "19":
                            if (leafShadeBean2List != null && leafShadeBean2List.size() != 0) {
                                LeafShadeBean2 leafShadeBean2;
                                for (LeafShadeBean2 bean : leafShadeBean2List) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        leafShadeBean2 = bean;
                                        new LeafShadeDialog2Fragment(leafShadeBean2, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;

                        case "18":
                            if (curtainsBean2List != null && curtainsBean2List.size() != 0) {
                                CurtainsBean2 bean2;
                                for (CurtainsBean2 bean : curtainsBean2List) {
                                    if (bean.getUid().equals(item.getUid())) {
                                        bean2 = bean;
                                        new OpenCloseCurtain2DialogFragment(bean2, equipDeviceCallBack, false).showDialog(getChildFragmentManager());
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds selectedList from all thirteen lists, dimmers first and lights last; a uid present
     * in two lists is added twice.
     */
    private void initSelectedList() {
        // Emptied first so a second call, as from refreshData, does not double the uids.
        selectedList.clear();

        if (dimmerBeanList != null) {
            for (DimmerBean bean : dimmerBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (leafShadeBeanList != null) {
            for (LeafShadeBean bean : leafShadeBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (curtainsBeanList != null) {
            for (CurtainsBean bean : curtainsBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (freshAirBeanList != null) {
            for (FreshAirBean bean : freshAirBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (rgbBeanList != null) {
            for (RGBBean bean : rgbBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (acBeanList != null) {
            for (ACBean bean : acBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (floorHeatingBeanList != null) {
            for (FloorHeatingBean bean : floorHeatingBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (musicBeanList != null) {
            for (MusicBean bean : musicBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (hvacBeanList != null) {
            for (HVACBean bean : hvacBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (shutterBeanList != null) {
            for (ShutterBean bean : shutterBeanList) {
                selectedList.add(bean.getUid());
            }
        }

        if (curtainsBean2List != null) {
            for (CurtainsBean2 bean : curtainsBean2List) {
                selectedList.add(bean.getUid());
            }
        }

        if (leafShadeBean2List != null) {
            for (LeafShadeBean2 bean : leafShadeBean2List) {
                selectedList.add(bean.getUid());
            }
        }

        if (lightBeanList != null) {
            for (LightBean bean : lightBeanList) {
                selectedList.add(bean.getUid());
            }
        }
    }

    /**
     * Rebuilds every card from the type lists in a fixed order: dimmer, AC, leaf shade, curtains,
     * fresh air, floor heating, RGB, music, HVAC, shutter, second leaf shade, second curtains,
     * then light, which is the order shown in the grid. Each card takes title, icon and uid from
     * its device and its type code from getOfun, the value the tap and delete paths switch on.
     */
    private void initDeviceTypeBean() {
        // Emptied in place rather than replaced, since the adapter holds this same list object.
        data.clear();

        if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
            for (DimmerBean bean : dimmerBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (acBeanList != null && acBeanList.size() > 0) {
            for (ACBean bean : acBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
            for (LeafShadeBean bean : leafShadeBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
            for (CurtainsBean bean : curtainsBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
            for (FreshAirBean bean : freshAirBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
            for (FloorHeatingBean bean : floorHeatingBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (rgbBeanList != null && rgbBeanList.size() > 0) {
            for (RGBBean bean : rgbBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (musicBeanList != null && musicBeanList.size() > 0) {
            for (MusicBean bean : musicBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (hvacBeanList != null && hvacBeanList.size() > 0) {
            for (HVACBean bean : hvacBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (shutterBeanList != null && shutterBeanList.size() > 0) {
            for (ShutterBean bean : shutterBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
            for (LeafShadeBean2 bean : leafShadeBean2List) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
            for (CurtainsBean2 bean : curtainsBean2List) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }

        if (lightBeanList != null && lightBeanList.size() > 0) {
            for (LightBean bean : lightBeanList) {
                DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getOtitle(), bean.getOicon(), false);
                deviceDrawBean.setUid(bean.getUid());
                deviceDrawBean.setDeviceType(bean.getOfun());
                data.add(deviceDrawBean);
            }
        }
    }

    /**
     * Sums the sizes of all thirteen lists. Finish refuses to save when this exceeds 20: for
     * example 12 lights plus 9 dimmers gives 21 and shows the max-device tip, while 20 devices are
     * accepted.
     */
    private int getAllDeviceCount() {
        int sum = 0;

        if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
            sum += freshAirBeanList.size();
        }

        if (acBeanList != null && acBeanList.size() > 0) {
            sum += acBeanList.size();
        }

        if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
            sum += dimmerBeanList.size();
        }

        if (musicBeanList != null && musicBeanList.size() > 0) {
            sum += musicBeanList.size();
        }

        if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
            sum += floorHeatingBeanList.size();
        }

        if (rgbBeanList != null && rgbBeanList.size() > 0) {
            sum += rgbBeanList.size();
        }

        if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
            sum += leafShadeBeanList.size();
        }

        if (hvacBeanList != null && hvacBeanList.size() > 0) {
            sum += hvacBeanList.size();
        }

        if (shutterBeanList != null && shutterBeanList.size() > 0) {
            sum += shutterBeanList.size();
        }

        if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
            sum += curtainsBeanList.size();
        }

        if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
            sum += curtainsBean2List.size();
        }

        if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
            sum += leafShadeBean2List.size();
        }

        if (lightBeanList != null && lightBeanList.size() > 0) {
            sum += lightBeanList.size();
        }

        return sum;
    }

    /**
     * Clears the selected state of card views by child index; RecyclerView children are only the
     * attached views, so this touches only the cards currently laid out.
     */
    private void clearAllSelectedStatus() {
        for (int i = 0; i < data.size(); i++) {
            // getChildAt returns null once the index passes the last child, which ends the walk
            // early when fewer views than cards are attached.
            View childView = dataBinding.rvDevice.getChildAt(i);
            if (childView != null) {
                childView.setSelected(false);
            } else {
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when initData registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.cur_icon:
                // Outside edit mode an icon tap does nothing.
                if (isEdit) {
                    new ChooseIconDialog(curIconRes, new AddSceneFragment.OnChooseIconListener() {
                        @Override
                        public void onChooseIcon(SceneIconBean sceneIconBean) {
                            // The preview uses the drawable looked up from the chosen oIcon, while
                            // curIconRes takes getImgRes; only curIconRes is written to the scene,
                            // and only on finish.
                            dataBinding.curIcon.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByOicon(sceneIconBean.getoIcon()), true));
                            curIconRes = sceneIconBean.getImgRes();
                        }
                    }).show(getChildFragmentManager(), "chooseIconDialog");
                }
                break;

            case R.id.iv_del:
                // Nothing marked: a notice replaces the confirmation and no list is touched.
                if (readyDelList.size() == 0) {
                    NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.choose_del_device)).showDialog(getChildFragmentManager());
                    return;
                }
                NormalDialogFragment fragment = NormalDialogFragment.newInstance(getString(R.string.del_device));
                fragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        // entries are "<device type>-<uid>"
                        for (String s : readyDelList) {
                            // Splits each key back into its type code and uid; for "9-abc", oFun
                            // is "9" and uuid is "abc".
                            String oFun = s.split("-")[0];
                            String uuid = s.split("-")[1];

                            // Switches on the numeric type code carried by the card, unlike
                            // onDataSave, which switches on the event's source name.
                            switch (oFun) {
                                case "1":
                                    // Each case removes the first device with the uid, drops the
                                    // uid from selectedList, then stores the list on the scene, or
                                    // null once it is empty. The break right after remove leaves
                                    // the for-each, since stepping on after a remove could throw
                                    // ConcurrentModificationException.
                                    for (LightBean bean : lightBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            lightBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (lightBeanList.size() == 0) {
                                                editDiySceneBean.setLightList(null);
                                            } else {
                                                editDiySceneBean.setLightList(lightBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "2":
                                    for (DimmerBean bean : dimmerBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            dimmerBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (dimmerBeanList.size() == 0) {
                                                editDiySceneBean.setDimmerList(null);
                                            } else {
                                                editDiySceneBean.setDimmerList(dimmerBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "9":
                                    for (ACBean bean : acBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            acBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (acBeanList.size() == 0) {
                                                editDiySceneBean.setAcList(null);
                                            } else {
                                                editDiySceneBean.setAcList(acBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "8":
                                    for (HVACBean bean : hvacBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            hvacBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (hvacBeanList.size() == 0) {
                                                editDiySceneBean.setHvacBeanList(null);
                                            } else {
                                                editDiySceneBean.setHvacBeanList(hvacBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "10":
                                    for (MusicBean bean : musicBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            musicBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (musicBeanList.size() == 0) {
                                                editDiySceneBean.setMusicList(null);
                                            } else {
                                                editDiySceneBean.setMusicList(musicBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "11":
                                    for (RGBBean bean : rgbBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            rgbBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (rgbBeanList.size() == 0) {
                                                editDiySceneBean.setRgbBeanList(null);
                                            } else {
                                                editDiySceneBean.setRgbBeanList(rgbBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "14":
                                    for (FreshAirBean bean : freshAirBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            freshAirBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (freshAirBeanList.size() == 0) {
                                                editDiySceneBean.setNewWindList(null);
                                            } else {
                                                editDiySceneBean.setNewWindList(freshAirBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "13":
                                    for (FloorHeatingBean bean : floorHeatingBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            selectedList.remove(bean.getUid());
                                            floorHeatingBeanList.remove(bean);
                                            if (floorHeatingBeanList.size() == 0) {
                                                editDiySceneBean.setFloorHeatList(null);
                                            } else {
                                                editDiySceneBean.setFloorHeatList(floorHeatingBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "6":
                                    for (ShutterBean bean : shutterBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            selectedList.remove(bean.getUid());
                                            shutterBeanList.remove(bean);
                                            if (shutterBeanList.size() == 0) {
                                                editDiySceneBean.setShutterList(null);
                                            } else {
                                                editDiySceneBean.setShutterList(shutterBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "4":
                                    for (CurtainsBean bean : curtainsBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            curtainsBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (curtainsBeanList.size() == 0) {
                                                editDiySceneBean.setCurtainsList(null);
                                            } else {
                                                editDiySceneBean.setCurtainsList(curtainsBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "5":
                                    for (LeafShadeBean bean : leafShadeBeanList) {
                                        if (uuid.equals(bean.getUid())) {
                                            leafShadeBeanList.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (leafShadeBeanList.size() == 0) {
                                                editDiySceneBean.setLeafShadeList(null);
                                            } else {
                                                editDiySceneBean.setLeafShadeList(leafShadeBeanList);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "19":
                                    for (LeafShadeBean2 bean : leafShadeBean2List) {
                                        if (uuid.equals(bean.getUid())) {
                                            leafShadeBean2List.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (leafShadeBean2List.size() == 0) {
                                                editDiySceneBean.setLeafShade2List(null);
                                            } else {
                                                editDiySceneBean.setLeafShade2List(leafShadeBean2List);
                                            }
                                            break;
                                        }
                                    }
                                    break;

                                case "18":
                                    for (CurtainsBean2 bean : curtainsBean2List) {
                                        if (uuid.equals(bean.getUid())) {
                                            curtainsBean2List.remove(bean);
                                            selectedList.remove(bean.getUid());
                                            if (curtainsBean2List.size() == 0) {
                                                editDiySceneBean.setCurtainsBean2List(null);
                                            } else {
                                                editDiySceneBean.setCurtainsBean2List(curtainsBean2List);
                                            }
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }

                        // After all keys are handled, marks and select-all are reset and the cards
                        // are rebuilt from the reduced lists, so the grid and the lists agree
                        // again.
                        readyDelList.clear();

                        clearAllSelectedStatus();

                        initDeviceTypeBean();

                        dataBinding.ivSelectIcon.setSelected(false);
                        isSelectedAll = false;
                        // One full refresh covers the rebuilt cards, because the adapter shares
                        // data.
                        adapter.notifyDataSetChanged();

                        // Closes the confirmation only after the data and grid are updated.
                        dismissDialog();
                    }

                    @Override
                    public void clickCancel() {
                        dismissDialog();
                    }
                });
                fragment.show(getChildFragmentManager(), "delete_dialog");
                break;

            case R.id.iv_select_icon:
            case R.id.tv_all_select:
                // Toggle: when everything is marked, all marks are cleared; otherwise every card
                // is marked and readyDelList is rebuilt from data, so no key appears twice.
                if (isSelectedAll) {
                    isSelectedAll = false;
                    dataBinding.ivSelectIcon.setSelected(false);
                    readyDelList.clear();

                    // Same walk over attached views as clearAllSelectedStatus, stopping at the
                    // first index without a view.
                    for (int i = 0; i < data.size(); i++) {
                        View childView = dataBinding.rvDevice.getChildAt(i);
                        if (childView != null) {
                            childView.setSelected(false);
                        } else {
                            break;
                        }
                    }
                } else {
                    isSelectedAll = true;
                    dataBinding.ivSelectIcon.setSelected(true);

                    readyDelList.clear();
                    // Keys take the same type-dash-uid form as a single tap, so the delete
                    // confirmation can split them.
                    for (DeviceBean.DeviceDrawBean bean : data) {
                        readyDelList.add(bean.getDeviceType() + "-" + bean.getUid());
                    }

                    for (int i = 0; i < data.size(); i++) {
                        View childView = dataBinding.rvDevice.getChildAt(i);
                        if (childView != null) {
                            childView.setSelected(true);
                        } else {
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSceneEdit(EventBusBean eventBusBean) {
        switch (eventBusBean.getEvent()) {
            case "EVENT_START_EDIT_SCENE":
                // Entering edit mode makes the switch usable, shows the select-all bar and the
                // adapter's add entry, and swaps the name label for the edit field.
                isEdit = true;

                dataBinding.isShowSwitch.setClickable(true);
                dataBinding.llAllSelect.setVisibility(View.VISIBLE);
                adapter.showAddDevice();

                dataBinding.tvSceneName.setVisibility(View.GONE);
                // The current name is saved before the label is hidden, so cancel can restore it
                // and finish can fall back to it.
                lastText = dataBinding.tvSceneName.getText().toString().trim();
                dataBinding.etSceneName.setVisibility(View.VISIBLE);
                // Only the hint shows the old name; the field's text is left as it is.
                dataBinding.etSceneName.setHint(dataBinding.tvSceneName.getText());
                break;

            case "EVENT_CANCEL_EDIT_SCENE":
                // Cancel leaves edit mode, clears select-all and the view marks, restores the name
                // label, then rolls the device data back through refreshData.
                isEdit = false;
                isSelectedAll = false;

                dataBinding.isShowSwitch.setClickable(false);
                dataBinding.llAllSelect.setVisibility(View.GONE);
                dataBinding.ivSelectIcon.setSelected(false);
                adapter.hideAddDevice();

                // The walk bound includes data.size() itself, yet still ends at the first index
                // without a child view.
                for (int i = 0; i <= data.size(); i++) {
                    View childView = dataBinding.rvDevice.getChildAt(i);
                    if (childView != null) {
                        childView.setSelected(false);
                    } else {
                        break;
                    }
                }
                dataBinding.tvSceneName.setVisibility(View.VISIBLE);
                dataBinding.etSceneName.setVisibility(View.GONE);

                // Restores the name captured at start, discarding anything typed.
                dataBinding.tvSceneName.setText(lastText);
                dataBinding.etSceneName.setHint("");

                // Reloads lists, cards, uids, switch and icon from the snapshot.
                refreshData();
                break;

            case "EVENT_EDIT_SCENE_FINISH":
                // With no cards left, finish offers to delete the whole scene instead of saving,
                // and edit mode stays on whichever button is pressed, since the method returns
                // here.
                if (data.size() == 0) {
                    NormalDialogFragment fragment = NormalDialogFragment.newInstance(getString(R.string.no_device_delete_scene));
                    fragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                        @Override
                        public void clickOk() {
                            // Deletes the scene record through the DAO and then reports to the
                            // host with the fixed value 24 through the callback, which getData
                            // must have set before this point.
                            DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().delete(editDiySceneBean);
                            callBack.getPosition(24);
                            dismissDialog();
                        }

                        @Override
                        public void clickCancel() {
                            dismissDialog();
                        }
                    });
                    fragment.show(getChildFragmentManager(), "delete_scene_dialog");
                    return;
                }

                // More than 20 devices across all lists blocks the save with a tip and leaves edit
                // mode on, so the user can remove devices and finish again.
                if( getAllDeviceCount() > 20){
                    NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.diy_device_max_tips)).showDialog(getChildFragmentManager());
                    return;
                }

                // From here the save goes through: edit mode ends as on cancel, but the edited
                // data is kept instead of rolled back.
                isEdit = false;
                isSelectedAll = false;

                dataBinding.isShowSwitch.setClickable(false);
                dataBinding.llAllSelect.setVisibility(View.GONE);
                dataBinding.ivSelectIcon.setSelected(false);

                adapter.hideAddDevice();

                for (int i = 0; i <= data.size(); i++) {
                    View childView = dataBinding.rvDevice.getChildAt(i);
                    if (childView != null) {
                        childView.setSelected(false);
                    } else {
                        break;
                    }
                }
                dataBinding.tvSceneName.setVisibility(View.VISIBLE);
                dataBinding.etSceneName.setVisibility(View.GONE);

                // Read after the field is hidden; hiding a view keeps its text.
                String tempSceneName = dataBinding.etSceneName.getText().toString().trim();

                // A non-empty name that differs from the one captured at start is announced as
                // EVENT_UPDATE_TITLE_MSG with the name in arg2; an unchanged name posts nothing.
                if (!TextUtils.isEmpty(tempSceneName) && !tempSceneName.equals(lastText)) {
                    EventBusBean bean = new EventBusBean("EVENT_UPDATE_TITLE_MSG");
                    bean.setArg2(tempSceneName);
                    EventBus.getDefault().post(bean);
                }

                // An empty field keeps the old name; otherwise the new name becomes lastText for
                // the next edit round. Example: old name "Home", field cleared, so "Home" is shown
                // and saved again.
                if (TextUtils.isEmpty(tempSceneName)) {
                    dataBinding.tvSceneName.setText(lastText);
                    tempSceneName = lastText;
                } else {
                    lastText = tempSceneName;
                    dataBinding.tvSceneName.setText(tempSceneName);
                }
                dataBinding.etSceneName.setHint("");

                // Only now do the switch state, name and pending icon reach the scene.
                editDiySceneBean.setIsShowInMain(dataBinding.isShowSwitch.isChecked());
                editDiySceneBean.setSceneName(tempSceneName);
                editDiySceneBean.setSceneIcon(curIconRes);

                // A failed update is only printed; the screen still shows the edited values and
                // has already left edit mode.
                try {
                    DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().update(editDiySceneBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Cancel path. The fragment stops using the scene it was editing and switches to diySceneBean,
     * the unedited instance filled through DiyDataUtils.addAllDeviceData, and fills a new
     * diySceneBean from it the same way. It then rebuilds the type lists, the cards and the uid
     * list from the switched-to scene. initDataBean empties a list whose counterpart on that bean
     * is null, so a type added during editing is dropped.
     */
    private void refreshData() {
        editDiySceneBean = diySceneBean;
        diySceneBean = new DIYSceneBean();
        DiyDataUtils.addAllDeviceData(editDiySceneBean, diySceneBean);

        initDataBean();
        initDeviceTypeBean();

        initSelectedList();
        dataBinding.isShowSwitch.setChecked(editDiySceneBean.getIsShowInMain());
        // Sets the icon as a plain resource here, whereas initData loads it through SkinManager.
        dataBinding.curIcon.setImageResource(editDiySceneBean.getSceneIcon());

        curIconRes = editDiySceneBean.getSceneIcon();

        // One refresh once data has been rebuilt from the restored lists.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiRefresh(EventBusBean eventBusBean) {
        if (eventBusBean.getEvent().equals("EVENT_SCENE_ADD_REFRESH")) {
            // For this event arg4 must hold a DeviceBean.DeviceDrawBean, or the cast throws
            // ClassCastException.
            DeviceBean.DeviceDrawBean deviceDrawBean = (DeviceBean.DeviceDrawBean) eventBusBean.getArg4();
            String uid = deviceDrawBean.getUid();

            // With 20 uids already selected, a card for a new uid is dropped; a card for a uid
            // already selected continues, and the duplicate scan below then stops it if that card
            // exists.
            if (selectedList.size() >= 20) {
                if (!selectedList.contains(uid)) {
                    return;
                }
            }

            // Empty grid: the card is added without a duplicate scan.
            if (data.size() == 0) {
                data.add(deviceDrawBean);
                adapter.notifyDataSetChanged();
                return;
            }

            // A uid that already has a card is ignored, so each device appears at most once
            // through this path.
            for (DeviceBean.DeviceDrawBean bean : data) {
                if (bean.getUid().equals(uid)) {
                    return;
                }
            }
            data.add(deviceDrawBean);
            adapter.notifyDataSetChanged();
        } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_REFRESH")) {
            // Removes only the first card with the uid and leaves the loop at once, because
            // continuing the for-each after a remove could throw ConcurrentModificationException;
            // the refresh runs even when no card matched.
            String uid = eventBusBean.getArg2();
            for (DeviceBean.DeviceDrawBean bean : data) {
                if (bean.getUid().equals(uid)) {
                    data.remove(bean);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSave(EventBusBean eventBusBean) {
        if (eventBusBean.getEvent().equals("EVENT_SCENE_UPDATE_DATA")) {
            // At 20 selected uids, a further device is refused with the max-count dialog; a change
            // to a device that is already selected still passes.
            if (selectedList.size() >= 20 && !selectedList.contains(eventBusBean.getArg2())) {
                NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.max_device_num)).showDialog(getChildFragmentManager());
                return;
            }

            String uid = eventBusBean.getArg2();

            // Sets isExist when the uid is already selected, or records the uid now; this happens
            // before the type switch, so a source matching no case still leaves its uid in
            // selectedList.
            if (selectedList.size() != 0) {
                for (String s : selectedList) {
                    if (s.equals(uid)) {
                        isExist = true;
                        break;
                    }
                }

                if (!isExist) {
                    selectedList.add(uid);
                }
            } else {
                selectedList.add(uid);
            }

            // Sources map to lists: "switch" to lights, "DoorLight" to dimmers, "LeafShade" and
            // "LeafShade2" to the two leaf shade lists, "Curtain", "Curtain2" and "CurtainShutter"
            // to the curtain and shutter lists, and "RGB", "AC", "HVAC", "Music", "FloorHeating"
            // and "FreshAir" to their own.
            switch (eventBusBean.getSource()) {
                case "switch":
                    // New uid: the bean is appended and the list stored on the scene. Known uid:
                    // only the listed A0x fields are copied onto the stored bean with that uid,
                    // leaving its other fields unchanged.
                    LightBean lightBean = (LightBean) eventBusBean.getArg4();
                    if (!isExist) {
                        // Only this case tests the fragment's own list for null; every other case
                        // tests the scene's list.
                        if (lightBeanList == null) {
                            lightBeanList = new ArrayList<>();
                        }

                        lightBeanList.add(lightBean);

                        editDiySceneBean.setLightList(lightBeanList);

                        isExist = false;
                    } else {
                        // Relies on lightBeanList being non-null, which initDataBean ensures and
                        // no path here undoes.
                        for (LightBean bean : lightBeanList) {
                            if (bean.getUid().equals(lightBean.getUid())) {
                                bean.setA01(lightBean.getA01());
                                break;
                            }
                        }
                    }
                    break;

                case "DoorLight":
                    DimmerBean dimmerBean = (DimmerBean) eventBusBean.getArg4();
                    if (!isExist) {
                        // Within this class the scene's list is set to null only after the
                        // fragment's list has become empty, so swapping in a fresh list here drops
                        // no devices.
                        if (editDiySceneBean.getDimmerList() == null) {
                            dimmerBeanList = new ArrayList<>();
                        }

                        dimmerBeanList.add(dimmerBean);

                        editDiySceneBean.setDimmerList(dimmerBeanList);

                        isExist = false;
                    } else {
                        for (DimmerBean bean : dimmerBeanList) {
                            if (bean.getUid().equals(dimmerBean.getUid())) {
                                bean.setA01(dimmerBean.getA01());
                                break;
                            }
                        }
                    }
                    break;

                case "LeafShade":
                    LeafShadeBean leafShadeBean = (LeafShadeBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getLeafShadeList() == null) {
                            leafShadeBeanList = new ArrayList<>();
                        }
                        leafShadeBeanList.add(leafShadeBean);

                        editDiySceneBean.setLeafShadeList(leafShadeBeanList);
                        isExist = false;
                    } else {
                        for (LeafShadeBean bean : leafShadeBeanList) {
                            if (bean.getUid().equals(leafShadeBean.getUid())) {
                                bean.setA01(leafShadeBean.getA01());
                                break;
                            }
                        }
                    }
                    break;

                case "Curtain":
                    CurtainsBean curtainsBean = (CurtainsBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getCurtainsList() == null) {
                            curtainsBeanList = new ArrayList<>();
                        }
                        curtainsBeanList.add(curtainsBean);

                        editDiySceneBean.setCurtainsList(curtainsBeanList);
                        isExist = false;
                    } else {
                        for (CurtainsBean bean : curtainsBeanList) {
                            if (bean.getUid().equals(curtainsBean.getUid())) {
                                bean.setA01(curtainsBean.getA01());
                                break;
                            }
                        }
                    }
                    break;

                case "RGB":
                    RGBBean rgbBean = (RGBBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getRgbBeanList() == null) {
                            rgbBeanList = new ArrayList<>();
                        }

                        rgbBeanList.add(rgbBean);
                        editDiySceneBean.setRgbBeanList(rgbBeanList);
                        isExist = false;
                    } else {
                        for (RGBBean bean : rgbBeanList) {
                            if (bean.getUid().equals(rgbBean.getUid())) {
                                bean.setA01(rgbBean.getA01());
                                bean.setA02(rgbBean.getA02());
                                bean.setA03(rgbBean.getA03());
                                break;
                            }
                        }
                    }
                    break;

                case "AC":
                    ACBean acBean = (ACBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getAcList() == null) {
                            acBeanList = new ArrayList<>();
                        }
                        acBeanList.add(acBean);
                        editDiySceneBean.setAcList(acBeanList);
                        isExist = false;
                    } else {
                        // The update copies seven fields (A01 to A07) for AC, HVAC and fresh air,
                        // five for floor heating, three for RGB, two for shutters and only A01 for
                        // the rest.
                        for (ACBean bean : acBeanList) {
                            if (bean.getUid().equals(acBean.getUid())) {
                                bean.setA01(acBean.getA01());
                                bean.setA02(acBean.getA02());
                                bean.setA03(acBean.getA03());
                                bean.setA04(acBean.getA04());
                                bean.setA05(acBean.getA05());
                                bean.setA06(acBean.getA06());
                                bean.setA07(acBean.getA07());
                                break;
                            }
                        }
                    }
                    break;

                case "HVAC":
                    HVACBean hvacBean = (HVACBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getHvacBeanList() == null) {
                            hvacBeanList = new ArrayList<>();
                        }
                        hvacBeanList.add(hvacBean);
                        editDiySceneBean.setHvacBeanList(hvacBeanList);
                        isExist = false;
                    } else {
                        for (HVACBean bean : hvacBeanList) {
                            if (bean.getUid().equals(hvacBean.getUid())) {
                                bean.setA01(hvacBean.getA01());
                                bean.setA02(hvacBean.getA02());
                                bean.setA03(hvacBean.getA03());
                                bean.setA04(hvacBean.getA04());
                                bean.setA05(hvacBean.getA05());
                                bean.setA06(hvacBean.getA06());
                                bean.setA07(hvacBean.getA07());
                                break;
                            }
                        }
                    }
                    break;

                case "Music":
                    MusicBean musicBean = (MusicBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getMusicList() == null) {
                            musicBeanList = new ArrayList<>();
                        }

                        musicBeanList.add(musicBean);
                        editDiySceneBean.setMusicList(musicBeanList);
                        isExist = false;
                    } else {
                        for (MusicBean bean : musicBeanList) {
                            if (bean.getUid().equals(musicBean.getUid())) {
                                bean.setA01(musicBean.getA01());
                                break;
                            }
                        }
                    }
                    break;

                case "FloorHeating":
                    FloorHeatingBean floorHeatingBean = (FloorHeatingBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getFloorHeatList() == null) {
                            floorHeatingBeanList = new ArrayList<>();
                        }
                        floorHeatingBeanList.add(floorHeatingBean);
                        editDiySceneBean.setFloorHeatList(floorHeatingBeanList);
                        isExist = false;
                    } else {
                        for (FloorHeatingBean bean : floorHeatingBeanList) {
                            if (bean.getUid().equals(floorHeatingBean.getUid())) {
                                bean.setA01(floorHeatingBean.getA01());
                                bean.setA02(floorHeatingBean.getA02());
                                bean.setA03(floorHeatingBean.getA03());
                                bean.setA04(floorHeatingBean.getA04());
                                bean.setA05(floorHeatingBean.getA05());
                                break;
                            }
                        }
                    }
                    break;

                case "FreshAir":
                    FreshAirBean airBean = (FreshAirBean) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getNewWindList() == null) {
                            freshAirBeanList = new ArrayList<>();
                        }
                        freshAirBeanList.add(airBean);
                        editDiySceneBean.setNewWindList(freshAirBeanList);
                        isExist = false;
                    } else {
                        for (FreshAirBean bean : freshAirBeanList) {
                            if (bean.getUid().equals(airBean.getUid())) {
                                bean.setA01(airBean.getA01());
                                bean.setA02(airBean.getA02());
                                bean.setA03(airBean.getA03());
                                bean.setA04(airBean.getA04());
                                bean.setA05(airBean.getA05());
                                bean.setA06(airBean.getA06());
                                bean.setA07(airBean.getA07());
                                break;
                            }
                        }
                    }
                    break;

                case "CurtainShutter":
                    ShutterBean shutterBean = (ShutterBean) eventBusBean.getArg4();

                    if (!isExist) {
                        if (editDiySceneBean.getShutterList() == null) {
                            shutterBeanList = new ArrayList<>();
                        }

                        shutterBeanList.add(shutterBean);
                        editDiySceneBean.setShutterList(shutterBeanList);
                        isExist = false;
                    } else {
                        for (ShutterBean bean : shutterBeanList) {
                            if (bean.getUid().equals(shutterBean.getUid())) {
                                bean.setA01(shutterBean.getA01());
                                bean.setA02(shutterBean.getA02());
                                break;
                            }
                        }
                    }
                    break;

                case "LeafShade2":
                    LeafShadeBean2 leafShadeBean2 = (LeafShadeBean2) eventBusBean.getArg4();
                    if (!isExist) {
                        if (editDiySceneBean.getLeafShade2List() == null) {
                            leafShadeBean2List = new ArrayList<>();
                        }

                        leafShadeBean2List.add(leafShadeBean2);
                        editDiySceneBean.setLeafShade2List(leafShadeBean2List);
                        isExist = false;
                    } else {
                        for (LeafShadeBean2 bean : leafShadeBean2List) {
                            if (bean.getUid().equals(leafShadeBean2.getUid())) {
                                bean.setA01(leafShadeBean2.getA01());
                                break;
                            }
                        }
                    }
                    break;

                case "Curtain2":
                    CurtainsBean2 curtainsBean2 = (CurtainsBean2) eventBusBean.getArg4();

                    if (!isExist) {
                        if (editDiySceneBean.getCurtainsBean2List() == null) {
                            curtainsBean2List = new ArrayList<>();
                        }

                        curtainsBean2List.add(curtainsBean2);
                        editDiySceneBean.setCurtainsBean2List(curtainsBean2List);
                        isExist = false;
                    } else {
                        for (CurtainsBean2 bean : curtainsBean2List) {
                            if (bean.getUid().equals(curtainsBean2.getUid())) {
                                bean.setA01(curtainsBean2.getA01());
                                break;
                            }
                        }
                    }
                    break;
            }
            // Reset after every update event, whichever case ran, so the next event starts from
            // false.
            isExist = false;
        } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_DATA")) {
            String uid = eventBusBean.getArg2();

            // A uid that is not in the scene is ignored, so a repeated delete event does nothing.
            if (selectedList.size() == 0 || !selectedList.contains(uid)) {
                return;
            }

            switch (eventBusBean.getSource()) {
                case "switch":
                    // As in the bulk delete, the first match is removed together with its uid and
                    // the loop ends at once, and an emptied list is stored as null on the scene.
                    // Cards are left alone here; EVENT_SCENE_DEL_REFRESH in onUiRefresh removes
                    // them.
                    for (LightBean lightBean : lightBeanList) {
                        if (lightBean.getUid().equals(uid)) {
                            lightBeanList.remove(lightBean);
                            selectedList.remove(lightBean.getUid());
                            if (lightBeanList.size() == 0) {
                                editDiySceneBean.setLightList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "DoorLight":
                    for (DimmerBean dimmerBean : dimmerBeanList) {
                        if (dimmerBean.getUid().equals(uid)) {
                            dimmerBeanList.remove(dimmerBean);
                            selectedList.remove(dimmerBean.getUid());
                            if (dimmerBeanList.size() == 0) {
                                editDiySceneBean.setDimmerList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "LeafShade":
                    for (LeafShadeBean leafShadeBean : leafShadeBeanList) {
                        if (leafShadeBean.getUid().equals(uid)) {
                            leafShadeBeanList.remove(leafShadeBean);
                            selectedList.remove(leafShadeBean.getUid());
                            if (leafShadeBeanList.size() == 0) {
                                editDiySceneBean.setLeafShadeList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "Curtain":
                    for (CurtainsBean curtainsBean : curtainsBeanList) {
                        if (curtainsBean.getUid().equals(uid)) {
                            curtainsBeanList.remove(curtainsBean);
                            selectedList.remove(curtainsBean.getUid());
                            if (curtainsBeanList.size() == 0) {
                                editDiySceneBean.setCurtainsList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "RGB":
                    for (RGBBean rgbBean : rgbBeanList) {
                        if (rgbBean.getUid().equals(uid)) {
                            rgbBeanList.remove(rgbBean);
                            selectedList.remove(rgbBean.getUid());
                            if (rgbBeanList.size() == 0) {
                                editDiySceneBean.setRgbBeanList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "AC":
                    for (ACBean acBean : acBeanList) {
                        if (acBean.getUid().equals(uid)) {
                            acBeanList.remove(acBean);
                            selectedList.remove(acBean.getUid());
                            if (acBeanList.size() == 0) {
                                editDiySceneBean.setAcList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "HVAC":
                    for (HVACBean hvacBean : hvacBeanList) {
                        if (hvacBean.getUid().equals(uid)) {
                            hvacBeanList.remove(hvacBean);
                            selectedList.remove(hvacBean.getUid());
                            if (hvacBeanList.size() == 0) {
                                editDiySceneBean.setHvacBeanList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "Music":
                    for (MusicBean musicBean : musicBeanList) {
                        if (musicBean.getUid().equals(uid)) {
                            musicBeanList.remove(musicBean);
                            selectedList.remove(musicBean.getUid());
                            if (musicBeanList.size() == 0) {
                                editDiySceneBean.setMusicList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "FloorHeating":
                    for (FloorHeatingBean floorHeatingBean : floorHeatingBeanList) {
                        if (floorHeatingBean.getUid().equals(uid)) {
                            floorHeatingBeanList.remove(floorHeatingBean);
                            selectedList.remove(floorHeatingBean.getUid());
                            if (floorHeatingBeanList.size() == 0) {
                                editDiySceneBean.setFloorHeatList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "FreshAir":
                    for (FreshAirBean airBean : freshAirBeanList) {
                        if (airBean.getUid().equals(uid)) {
                            freshAirBeanList.remove(airBean);
                            selectedList.remove(airBean.getUid());
                            if (freshAirBeanList.size() == 0) {
                                editDiySceneBean.setNewWindList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "CurtainShutter":
                    for (ShutterBean shutterBean : shutterBeanList) {
                        if (shutterBean.getUid().equals(uid)) {
                            shutterBeanList.remove(shutterBean);
                            selectedList.remove(shutterBean.getUid());
                            if (shutterBeanList.size() == 0) {
                                editDiySceneBean.setShutterList(null);
                            }
                            break;
                        }
                    }
                    break;

                case "LeafShade2":
                    for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2List) {
                        if (leafShadeBean2.getUid().equals(uid)) {
                            leafShadeBean2List.remove(leafShadeBean2);
                            selectedList.remove(leafShadeBean2.getUid());
                            if (leafShadeBean2List.size() == 0) {
                                editDiySceneBean.setLeafShade2List(null);
                            }
                            break;
                        }
                    }
                    break;

                case "Curtain2":
                    for (CurtainsBean2 curtainsBean2 : curtainsBean2List) {
                        if (curtainsBean2.getUid().equals(uid)) {
                            curtainsBean2List.remove(curtainsBean2);
                            selectedList.remove(curtainsBean2.getUid());
                            if (curtainsBean2List.size() == 0) {
                                editDiySceneBean.setCurtainsBean2List(null);
                            }
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Passed to every control dialog opened outside edit mode; both methods are empty, so
     * confirming or cancelling in those dialogs changes nothing in this fragment.
     */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack = new DeviceDialogFragment.EquipDeviceCallBack() {
        @Override
        public void onDeviceCancel(String event, KNXBaseBean knxBaseBean) {

        }

        @Override
        public void onDeviceConfirm(String event, KNXBaseBean knxBaseBean) {

        }
    };

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, not only when the fragment is destroyed, so
        // DeviceDetailsManager.removeAll is called each time the fragment leaves the screen.
        DeviceDetailsManager.getInstance().removeAll();
    }

    /**
     * Lets the host read whether the fragment is in edit mode.
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Set through getData and used only after an empty scene has been deleted.
     */
    private CallBack callBack;

    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Host callback; getPosition receives 24 once the scene has been deleted from the finish
     * dialog.
     */
    public interface CallBack {
        void getPosition(int i);
    }
}
