/*
 * Shows one saved timer and lets the user edit its name, run time, weekday frequency and contents:
 * either KNX devices or scenes, meaning DIY scenes from the database plus KNX scenes. The
 * constructor backs up the caller's bean, and initData picks device or scene mode once, by whether
 * any scene entries exist. Edit start, cancel and finish arrive as EventBus events: cancel
 * rebuilds the bean from the backup, while finish checks the 20-item caps, writes the bean,
 * updates it through TimerManager and posts an update. Device dialogs report adds, changes and
 * removals over EventBus, and scene choices return through chooseSceneListener.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ExistSceneDeviceAdapter;
import com.rensanex.kc1957.adapter.ExistTimerAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.TimerSceneBean;
import com.rensanex.kc1957.business.diy_scene.DeviceDetailsManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.FragmentExistTimerBinding;
import com.rensanex.kc1957.dialog.AcDialogFragmentNew;
import com.rensanex.kc1957.dialog.ChooseFrequencyDialog;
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
import com.rensanex.kc1957.dialog.OnChooseFrequencyListener;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.loopview.LoopView;
import view.loopview.OnItemSelectedListener;

/**
 * curMode is assigned only in initData, so one instance stays in device mode or scene mode for its
 * whole life. The select-all, delete, cancel and finish paths each branch on it. In scene mode,
 * onUiRefresh and the update branch of onDataSave ignore device events.
 */
public class ExistTimerManageFragment extends BaseNoModelFragment<FragmentExistTimerBinding> {

    /**
     * Grid adapter for device mode, built over deviceDrawBeanData. Code that changes that list
     * calls notifyDataSetChanged on this adapter afterwards.
     */
    private ExistSceneDeviceAdapter adapter;
    /**
     * Grid adapter for scene mode, built over the two in-timer scene lists and selectedList. Scene
     * changes are followed by a notifyDataSetChanged on it.
     */
    private ExistTimerAdapter existTimerAdapter;
    /**
     * timerManageBean is the caller's object, and edits write straight into it.
     * originTimerManageBean is filled from it in the constructor and copied into a new working
     * bean when editing is cancelled.
     */
    private TimerManageBean timerManageBean, originTimerManageBean;
    /**
     * Holds the frequency summary text. initFrequencyData and the frequency dialog callback both
     * empty it before appending. It is created in initView, so initFrequencyData can only run
     * after that.
     */
    private StringBuilder stringBuilder;
    /**
     * Holds one drawable grid item per device in the timer. initDrawBeanData rebuilds it from the
     * per-type lists, while onUiRefresh appends or removes single items as device dialogs report
     * changes.
     */
    private List<DeviceBean.DeviceDrawBean> deviceDrawBeanData;
    /**
     * Items marked for deletion. readyDelList holds device keys in the form type-uid: an item of
     * type "9" with uid "abc" becomes "9-abc". readyDeleteSceneList holds scene ids, which are
     * either a DIY scene's numeric id as a string or a KNX scene's uid. Both lists are emptied
     * after a confirmed delete.
     */
    private List<String> readyDelList, readyDeleteSceneList;

    /**
     * adapterDiySceneBeanList holds the DIY scenes that belong to this timer and feeds the scene
     * grid. diySceneBeansList holds what the DIY scene query returns in initData and is handed to
     * the scene chooser.
     */
    private List<DIYSceneBean> adapterDiySceneBeanList, diySceneBeansList;
    /**
     * adapterKnxSceneList holds the KNX scenes in this timer. knxSceneList is filled by
     * KnxUtils.getDatas in initSceneData and handed to the scene chooser. Since initSceneData runs
     * only in scene mode, knxSceneList stays empty in device mode.
     */
    private List<DeviceBean.DeviceDrawBean> adapterKnxSceneList, knxSceneList;
    /**
     * Ids already in the timer: device uids in device mode, scene ids in scene mode.
     * initSelectedList rebuilds it from the working lists, the scene chooser callbacks replace its
     * contents, and the 20-item cap in onDataSave and onUiRefresh is checked against its size.
     * This one list object is handed to DeviceDialogFragment, ExistTimerAdapter and
     * TimeDialogFragment.
     */
    private List<String> selectedList;
    /**
     * Run days as integers. -1 means a one-time run and 0 to 6 mean Sunday to Saturday, as mapped
     * in initFrequencyData. The frequency dialog callback replaces this reference with the list it
     * returns.
     */
    private List<Integer> frequencyList;
    /**
     * Working copy of the timer's scene entries, matched against scenes by string id. It is
     * written back to the bean after a confirmed scene delete and on finish.
     */
    private List<TimerSceneBean> timerSceneBeanList;
    /**
     * Per-type device lists. initDeviceData clears and refills them in place from the bean. The
     * save and delete paths point the bean's matching list at these same objects, so after that
     * the bean and the fragment share them.
     */
    private List<ACBean> acBeanList;
    private List<RGBBean> rgbBeanList;
    private List<DimmerBean> dimmerBeanList;
    private List<LeafShadeBean> leafShadeBeanList;
    private List<CurtainsBean> curtainsBeanList;
    private List<FloorHeatingBean> floorHeatingBeanList;
    private List<FreshAirBean> freshAirBeanList;
    private List<MusicBean> musicBeanList;
    private List<HVACBean> hvacBeanList;
    private List<ShutterBean> shutterBeanList;
    private List<CurtainsBean2> curtainsBean2List;
    private List<LeafShadeBean2> leafShadeBean2List;
    private List<LightBean> lightBeanList;

    /**
     * Container handed to DeviceDialogFragment when the add tile is tapped. initDeviceData sets
     * per-type working lists on it, so the dialog sees the same list objects this fragment edits.
     */
    private DIYSceneBean adapterDiySceneBean;

    private LoopView loopViewHour, loopViewMinute;
    /**
     * Wheel labels run from "00" to "23" and from "00" to "59". A label's index equals its value,
     * so setCurrentPosition(7) selects "07", and the listeners in initEvent recover the value by
     * parsing the label.
     */
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();

    /**
     * The selected run time. Java starts both at 0. Edit start loads them from the bean's time,
     * the wheel listeners update them, and getTime formats them for display and saving.
     */
    private int hour, minute;
    /**
     * Set through getData. It is used only when an emptied timer is deleted on finish.
     */
    private CallBack callBack;

    /**
     * True from the edit start event until a cancel or a successful finish. The grid click
     * listeners use it to choose between opening a dialog and toggling a deletion mark.
     */
    private boolean isEdit = false;
    /**
     * Scratch flag shared by the duplicate checks in onDataSave and chooseSceneListener. Each
     * check sets it back to false when done, so the next event starts clear.
     */
    private boolean isExist = false;
    /**
     * Mirrors the selected state of ivSelectIcon. It is set when the marked count reaches the item
     * count. It is cleared when any item is unmarked, when a delete completes, or when editing
     * ends by cancel or finish.
     */
    private boolean isSelectedAll = false;

    /**
     * The timer name captured at edit start. On finish, an empty name field falls back to it, and
     * a non-empty name is compared with it to decide whether to post a title update.
     */
    private String lastText;
    /**
     * Either DEVICE_MODE or SCENE_MODE, fixed in initData by whether the timer holds scene
     * entries.
     */
    private int curMode;

    private static final int DEVICE_MODE = 0;
    private static final int SCENE_MODE = 1;

    /**
     * Runs before any view exists, so it touches only the beans. The caller's bean becomes the
     * working bean, and edits write into it until a cancel replaces it.
     */
    public ExistTimerManageFragment(TimerManageBean bean) {
        timerManageBean = bean;
        //备份数据 取消编辑时恢复使用
        originTimerManageBean = new TimerManageBean();
        // Called as (source, target). Here the backup is filled from the caller's bean;
        // refreshData calls it the other way round to rebuild the working bean from the backup.
        DiyDataUtils.addAllTimerData(bean, originTimerManageBean);
    }

    /**
     * Runs on every stop, not only on destroy. After the base class's onStop it calls removeAll on
     * the DeviceDetailsManager singleton.
     */
    @Override
    public void onStop() {
        super.onStop();
        DeviceDetailsManager.getInstance().removeAll();
    }

    /**
     * Binds the wheels and creates the StringBuilder and most working lists. initData and the
     * click handlers use them directly, so this has to run before initData.
     */
    @Override
    protected void initView() {
        loopViewHour = dataBinding.loopViewHours;
        loopViewMinute = dataBinding.loopViewMinutes;
        stringBuilder = new StringBuilder();
        // Tapping the name field and giving it focus both call the inherited no-argument
        // onViewClick. The grid click listeners make the same call before handling a tap.
        dataBinding.etTimerName.setOnClickListener(v -> onViewClick());
        dataBinding.etTimerName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    onViewClick();
                }
            }
        });
        // Name and time are shown as stored in the bean. The time is split on ':' when editing
        // starts, so it is expected as two numbers such as "07:30".
        dataBinding.tvTimerName.setText(timerManageBean.getTimerManagerName()); //定时器场景名
        dataBinding.tvExecTime.setText(timerManageBean.getTime()); //定时器场景开始时间
        // diySceneBeansList is replaced in initData by the list the database query returns.
        diySceneBeansList = new ArrayList<>();
        readyDeleteSceneList= new ArrayList<>();
        adapterDiySceneBeanList = new ArrayList<>();
        adapterKnxSceneList = new ArrayList<>();
        knxSceneList = new ArrayList<>();
        selectedList = new ArrayList<>();
        deviceDrawBeanData = new ArrayList<>();
        readyDelList = new ArrayList<>();
        adapterDiySceneBean = new DIYSceneBean();
        dimmerBeanList = new ArrayList<>();
        leafShadeBeanList = new ArrayList<>();
        curtainsBeanList = new ArrayList<>();
        freshAirBeanList = new ArrayList<>();
        rgbBeanList = new ArrayList<>();
        acBeanList = new ArrayList<>();
        floorHeatingBeanList = new ArrayList<>();
        musicBeanList = new ArrayList<>();
        hvacBeanList = new ArrayList<>();
        shutterBeanList = new ArrayList<>();
        curtainsBean2List = new ArrayList<>();
        leafShadeBean2List = new ArrayList<>();
        lightBeanList = new ArrayList<>();
        // Gives the layout's binding expressions a reference to this fragment.
        dataBinding.setModel(this);
    }

    /**
     * Registers with EventBus first. OnTimerEdit, onDataSave and onUiRefresh all take
     * EventBusBean, so every EventBusBean posted while this fragment is registered reaches all
     * three, and each one filters by event name. The registration is released in onDestroy.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // Scene edits go to this copy rather than to the bean's list. The bean gets the copy back
        // after a confirmed scene delete or on finish.
        timerSceneBeanList = new ArrayList<>();
        if (timerManageBean.getTimerSceneBeanList() != null) {
            timerSceneBeanList.addAll(timerManageBean.getTimerSceneBeanList());
        }
        frequencyList = new ArrayList<>();
        if (timerManageBean.getFrequency() != null) {
            frequencyList.addAll(timerManageBean.getFrequency());
        }
        //数据库获取diy场景数据
        diySceneBeansList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();

        // Builds the frequency text from frequencyList before it is shown.
        initFrequencyData();
        dataBinding.tvExecFrequency.setText(stringBuilder.toString());

        /* 本定时器中是否存在场景和设备 */
        if (timerSceneBeanList.size() == 0) {
            // A timer with no scene entries opens in device mode, even if it has no devices
            // either. Scene mode is chosen only when at least one scene entry exists.
            curMode = DEVICE_MODE;
            dataBinding.llAddDevices.setVisibility(View.VISIBLE);
            dataBinding.llAddScenes.setVisibility(View.GONE);
            initDeviceData();
            initDrawBeanData();
        } else {
            curMode = SCENE_MODE;
            dataBinding.llAddDevices.setVisibility(View.GONE);
            dataBinding.llAddScenes.setVisibility(View.VISIBLE);
            initSceneData();
        }

        // Both grids use four columns.
        dataBinding.rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dataBinding.rvSceneItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new ExistSceneDeviceAdapter(getContext(), deviceDrawBeanData, false);
        // requestCode 0 is a tap on a device and 1 is a tap on the add tile. Outside edit mode, a
        // device tap opens that device's settings dialog. The device is found by uid in the
        // per-type list picked by the item's type string, which initDrawBeanData took from the
        // bean's getOfun. If no uid matches, nothing opens.
        adapter.setOnItemClickListener((requestCode, view, bean, position) -> {
            onViewClick();
            if (!isEdit && requestCode == 0) {
                /*
                 * 非编辑模式下点击设备 进入设备详情
                 */
                switch (bean.getDeviceType()) {
                    // Each case scans one per-type list. The inner break only ends the scan; the
                    // outer break leaves the switch. Type strings with no case open nothing.
                    case "1":
                        for (LightBean lightBean : lightBeanList) {
                            if (lightBean.getUid().equals(bean.getUid())) {
                                // Each settings dialog opened from a device tap receives
                                // equipDeviceCallBack. Its two methods are empty, so nothing
                                // reaches this fragment through that callback.
                                SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment(lightBean, equipDeviceCallBack, "scene", false);
                                switchDialogFragment.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "2":
                        for (DimmerBean dimmerBean : dimmerBeanList) {
                            if (dimmerBean.getUid().equals(bean.getUid())) {
                                DoorLightDialogFragment fragment = new DoorLightDialogFragment(dimmerBean, equipDeviceCallBack, false);
                                fragment.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "9":
                        for (ACBean acBean : acBeanList) {
                            if (acBean.getUid().equals(bean.getUid())) {
                                AcDialogFragmentNew fragmentNew = new AcDialogFragmentNew(acBean, equipDeviceCallBack, false);
                                fragmentNew.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "14":
                        for (FreshAirBean freshAirBean : freshAirBeanList) {
                            if (freshAirBean.getUid().equals(bean.getUid())) {
                                FreshAirDialogFragment fragment = new FreshAirDialogFragment(freshAirBean, equipDeviceCallBack, false);
                                fragment.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "13":
                        for (FloorHeatingBean floorHeatingBean : floorHeatingBeanList) {
                            if (floorHeatingBean.getUid().equals(bean.getUid())) {
                                FloorHeatingDialogFragmentNew fragment = new FloorHeatingDialogFragmentNew(floorHeatingBean, equipDeviceCallBack, false);
                                fragment.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "4":
                        for (CurtainsBean curtainsBean : curtainsBeanList) {
                            if (curtainsBean.getUid().equals(bean.getUid())) {
                                OpenCloseCurtainDialogFragment fragment = new OpenCloseCurtainDialogFragment(curtainsBean, equipDeviceCallBack, false);
                                fragment.showDialog((getChildFragmentManager()));
                                break;
                            }
                        }
                        break;
                    case "18":
                        for (CurtainsBean2 curtainsBean2 : curtainsBean2List) {
                            if (curtainsBean2.getUid().equals(bean.getUid())) {
                                OpenCloseCurtain2DialogFragment openCloseCurtain2DialogFragment = new OpenCloseCurtain2DialogFragment(curtainsBean2, equipDeviceCallBack, false);
                                openCloseCurtain2DialogFragment.showDialog((getChildFragmentManager()));
                                break;
                            }
                        }
                        break;
                    case "5":
                        for (LeafShadeBean leafShadeBean : leafShadeBeanList) {
                            if (leafShadeBean.getUid().equals(bean.getUid())) {
                                LeafShadeDialogFragment fragment = new LeafShadeDialogFragment(leafShadeBean, equipDeviceCallBack, false);
                                fragment.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        //继续在百叶2列表中查找
                    case "19":
                        for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2List) {
                            if (leafShadeBean2.getUid().equals(bean.getUid())) {
                                LeafShadeDialog2Fragment fragment = new LeafShadeDialog2Fragment(leafShadeBean2, equipDeviceCallBack, false);
                                fragment.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "10":
                        for (MusicBean musicBean : musicBeanList) {
                            if (musicBean.getUid().equals(bean.getUid())) {
                                MusicDialogFragmentNew musicDialogFragmentNew = new MusicDialogFragmentNew(musicBean, equipDeviceCallBack, false);
                                musicDialogFragmentNew.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "8":
                        for (HVACBean hvacBean : hvacBeanList) {
                            if (hvacBean.getUid().equals(bean.getUid())) {
                                HvacDialogFragmentNew hvacDialogFragmentNew = new HvacDialogFragmentNew(hvacBean, equipDeviceCallBack, false);
                                hvacDialogFragmentNew.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "6":
                        for (ShutterBean shutterBean : shutterBeanList) {
                            if (shutterBean.getUid().equals(bean.getUid())) {
                                CurtainShutterDialogFragmentNew curtainShutterDialogFragmentNew = new CurtainShutterDialogFragmentNew(shutterBean, equipDeviceCallBack, false);
                                curtainShutterDialogFragmentNew.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                    case "11":
                        for (RGBBean rgbBean : rgbBeanList) {
                            if (rgbBean.getUid().equals(bean.getUid())) {
                                RGBDialogFragmentNew rgbDialogFragmentNew = new RGBDialogFragmentNew(rgbBean, equipDeviceCallBack, false);
                                rgbDialogFragmentNew.showDialog(getChildFragmentManager());
                                break;
                            }
                        }
                        break;
                }
            } else if (isEdit && requestCode == 1) {
                //编辑时点击添加设备
                DeviceDialogFragment deviceDialogFragment = new DeviceDialogFragment(adapterDiySceneBean, selectedList, "");
                deviceDialogFragment.showDialog(getChildFragmentManager());
            } else if (isEdit && requestCode == 0) {
                //编辑模式下点击设备的选择图标
                if (view.isSelected()) {
                    // Unmarking an item drops its type-uid key and, if everything had been marked,
                    // turns select-all off again. The key format must match the split on '-' in
                    // the delete confirmation.
                    view.setSelected(false);
                    readyDelList.remove(bean.getDeviceType() + "-" + bean.getUid());
                    if (isSelectedAll) {
                        isSelectedAll = false;
                        dataBinding.ivSelectIcon.setSelected(false);
                    }
                } else {
                    view.setSelected(true);
                    // Marking adds the key. When the marked count equals the number of drawn
                    // devices, select-all turns on; for example, marking the third of three
                    // devices.
                    readyDelList.add(bean.getDeviceType() + "-" + bean.getUid());
                    if (readyDelList.size() == deviceDrawBeanData.size()) {
                        isSelectedAll = true;
                        dataBinding.ivSelectIcon.setSelected(true);
                    }
                }
            }
        });
        existTimerAdapter = new ExistTimerAdapter(getContext(), adapterDiySceneBeanList, adapterKnxSceneList, selectedList, false);
        // position 0 is a tap on a scene and 1 is a tap on the add tile. A KNX scene arrives as
        // deviceDrawBean and a DIY scene as diySceneBean.
        existTimerAdapter.setOnItemClickListener(new ExistTimerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DeviceBean.DeviceDrawBean deviceDrawBean, DIYSceneBean diySceneBean, int source) {
                onViewClick();
                if (!isEdit && position == 0) {
                    //非编辑模式下 点击场景 显示场景详情
                    LightBean lightBean = new LightBean();
                    // A throwaway LightBean feeds SwitchDialogFragment in its "scene" form. Its
                    // title is the scene name, and A01 is "1" when the timer entry triggers the
                    // scene, otherwise "0". If no timer entry matches, the dialog receives a
                    // LightBean with nothing set.
                    if (deviceDrawBean == null) {
                        //diy场景
                        for (TimerSceneBean timerSceneBean : timerSceneBeanList) {
                            // DIY ids are numeric while timer entries store ids as strings, so the
                            // id is turned into a string before comparing. KNX scenes compare
                            // their uid directly.
                            if (timerSceneBean.getId().equals("" + diySceneBean.getId())) {
                                lightBean.setOtitle(timerSceneBean.getSceneName()); //场景名
                                if (timerSceneBean.isTrigger()) {
                                    lightBean.setA01("1"); //触发
                                } else {
                                    lightBean.setA01("0"); //触发
                                }
                                break;
                            }
                        }
                    } else {
                        //knx场景
                        for (TimerSceneBean timerSceneBean : timerSceneBeanList) {
                            if (timerSceneBean.getId().equals(deviceDrawBean.getUid())) {
                                lightBean.setOtitle(timerSceneBean.getSceneName()); //场景名
                                if (timerSceneBean.isTrigger()) {
                                    lightBean.setA01("1"); //触发
                                } else {
                                    lightBean.setA01("0"); //触发
                                }
                                break;
                            }
                        }
                    }
                    SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment(lightBean, equipDeviceCallBack, "scene", false);
                    switchDialogFragment.showDialog(getChildFragmentManager());
                } else if (isEdit && position == 0) {
                    //编辑模式下 点击场景的选择图标
                    if (view.isSelected()) {
                        // Unmarking drops the scene's id from the delete list: the DIY id as a
                        // string, or the KNX uid. If select-all was on, it is cleared.
                        view.setSelected(false);
                        if (diySceneBean != null) {
                            readyDeleteSceneList.remove("" + diySceneBean.getId());
                        } else {
                            readyDeleteSceneList.remove(deviceDrawBean.getUid());
                        }
                        if (isSelectedAll) {
                            isSelectedAll = false;
                            dataBinding.ivSelectIcon.setSelected(false);
                        }
                    } else {
                        view.setSelected(true);
                        if (diySceneBean != null) {
                            readyDeleteSceneList.add("" + diySceneBean.getId());
                        } else {
                            readyDeleteSceneList.add(deviceDrawBean.getUid());
                        }
                        // Select-all turns on once every scene in the grid is marked. Example:
                        // with 2 KNX scenes and 1 DIY scene in the timer, marking the third one
                        // makes the marked count 3, which equals 2 + 1.
                        if (adapterDiySceneBeanList.size() == 0 && readyDeleteSceneList.size() == adapterKnxSceneList.size() ||
                                adapterKnxSceneList.size() == 0 && readyDeleteSceneList.size() == adapterDiySceneBeanList.size() ||
                                readyDeleteSceneList.size() == adapterKnxSceneList.size() + adapterDiySceneBeanList.size()) {
                            isSelectedAll = true;
                            dataBinding.ivSelectIcon.setSelected(true);
                        }
                    }
                } else if (isEdit && position == 1) {
                    //编辑模式下 点击添加 跳转到选择场景页面
                    TimeDialogFragment timeDialogFragment = new TimeDialogFragment(diySceneBeansList, knxSceneList, selectedList, chooseSceneListener, null);
                    timeDialogFragment.showDialog(getChildFragmentManager());
                }
            }
        });

        dataBinding.rvItem.setAdapter(adapter);
        dataBinding.rvSceneItem.setAdapter(existTimerAdapter);
        // Hours below 10 get a leading zero, so 7 becomes "07" and each label's index stays equal
        // to its value.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        loopViewHour.setItems(hourList);
        // Both wheels start at the positions from getHour and getMinute, not at the timer's stored
        // time. The stored time is moved onto them only when editing starts.
        loopViewHour.setCurrentPosition(getHour());
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }
        loopViewMinute.setItems(minuteList);
        loopViewMinute.setCurrentPosition(getMinute());
        // initEvent wires the wheel listeners. initSelectedList then fills selectedList from
        // whichever mode's lists were loaded above, so it must come after that loading.
        initEvent();
        initSelectedList();
    }

    /*
     * 初始化场景数据
     * */
    private void initSceneData() {
        // Rebuilds the in-timer scene lists. Scenes are kept in database order and KNX list order,
        // not in the order of the timer's entries. A timer entry that matches no DIY scene and no
        // KNX scene is not shown.
        adapterDiySceneBeanList.clear();
        adapterKnxSceneList.clear();
        List<DIYSceneBean> diySceneBeans = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
        //添加diy场景
        for (DIYSceneBean diySceneBean : diySceneBeans) {
            // A DIY scene is kept when its id, as a string, equals some entry's id. The break
            // stops at the first match, so a scene is added once even if several entries share its
            // id.
            for (TimerSceneBean timerSceneBean : timerSceneBeanList) {
                if (("" + diySceneBean.getId()).equals(timerSceneBean.getId())) {
                    adapterDiySceneBeanList.add(diySceneBean);
                    break;
                }
            }
        }
        //添加knx场景
        KnxUtils.getDatas(KnxUtils.KNX_SCENE, knxSceneList);
        if (knxSceneList != null && knxSceneList.size() > 0) {
            for (DeviceBean.DeviceDrawBean drawBean : knxSceneList) {
                for (TimerSceneBean timerSceneBean : timerSceneBeanList) {
                    if (timerSceneBean.getId().equals(drawBean.getUid())) {
                        adapterKnxSceneList.add(drawBean);
                        break;
                    }
                }
            }
        }
    }

    /*
     * 初始化执行周期数据
     * */
    private void initFrequencyData() {
        // Exactly 7 entries show the everyday label. Otherwise each entry becomes its label in
        // list order, joined by commas. Example: [1, 3, 5] gives the Monday, Wednesday and Friday
        // labels separated by commas, [-1] gives the one-time label, and values outside -1 to 6
        // add nothing.
        stringBuilder.delete(0, stringBuilder.length());
        if (frequencyList.size() == 7) {
            stringBuilder.append(getString(R.string.everyday));
        } else {
            // The raw Iterator yields Object, and the (int) cast unboxes each Integer before the
            // switch.
            Iterator iterator = frequencyList.iterator();
            while (iterator.hasNext()) {
                switch ((int) iterator.next()) {
                    case -1:
                        stringBuilder.append(getString(R.string.exec_once)).append(",");
                        break;
                    case 0:
                        stringBuilder.append(getString(R.string.sun)).append(",");
                        break;
                    case 1:
                        stringBuilder.append(getString(R.string.mon)).append(",");
                        break;
                    case 2:
                        stringBuilder.append(getString(R.string.tue)).append(",");
                        break;
                    case 3:
                        stringBuilder.append(getString(R.string.wed)).append(",");
                        break;
                    case 4:
                        stringBuilder.append(getString(R.string.thu)).append(",");
                        break;
                    case 5:
                        stringBuilder.append(getString(R.string.fri)).append(",");
                        break;
                    case 6:
                        stringBuilder.append(getString(R.string.sat)).append(",");
                        break;
                }
            }
            //删除逗号
            if (stringBuilder.length() != 0) {
                // Each label is appended with a trailing comma, so the last character is dropped.
                // The length check keeps an empty list from calling deleteCharAt(-1).
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
    }

    /*
     * 初始化设备数据
     * */
    private void initDeviceData() {
        //清空数据
        dimmerBeanList.clear();
        // The lists are cleared and refilled in place rather than replaced. adapterDiySceneBean
        // and any bean already pointing at them therefore keep seeing the current contents.
        leafShadeBeanList.clear();
        curtainsBeanList.clear();
        freshAirBeanList.clear();
        rgbBeanList.clear();
        acBeanList.clear();
        floorHeatingBeanList.clear();
        musicBeanList.clear();
        hvacBeanList.clear();
        shutterBeanList.clear();
        curtainsBean2List.clear();
        leafShadeBean2List.clear();
        lightBeanList.clear();

        //更新数据
        if (timerManageBean.getDimmerList() != null) {
            // Each of the bean's lists may be null, for example after a delete emptied it. A null
            // list leaves the working list empty.
            dimmerBeanList.addAll(timerManageBean.getDimmerList());
        }
        if (timerManageBean.getLeafShadeList() != null) {
            leafShadeBeanList.addAll(timerManageBean.getLeafShadeList());
        }
        if (timerManageBean.getCurtainsList() != null) {
            curtainsBeanList.addAll(timerManageBean.getCurtainsList());
        }
        if (timerManageBean.getNewWindList() != null) {
            freshAirBeanList.addAll(timerManageBean.getNewWindList());
        }
        if (timerManageBean.getRgbBeanList() != null) {
            rgbBeanList.addAll(timerManageBean.getRgbBeanList());
        }
        if (timerManageBean.getAcList() != null) {
            acBeanList.addAll(timerManageBean.getAcList());
        }
        if (timerManageBean.getFloorHeatList() != null) {
            floorHeatingBeanList.addAll(timerManageBean.getFloorHeatList());
        }
        if (timerManageBean.getMusicList() != null) {
            musicBeanList.addAll(timerManageBean.getMusicList());
        }
        if (timerManageBean.getHvacBeanList() != null) {
            hvacBeanList.addAll(timerManageBean.getHvacBeanList());
        }
        if (timerManageBean.getShutterList() != null) {
            shutterBeanList.addAll(timerManageBean.getShutterList());
        }
        if (timerManageBean.getCurtainsBean2List() != null) {
            curtainsBean2List.addAll(timerManageBean.getCurtainsBean2List());
        }
        if (timerManageBean.getLeafShade2List() != null) {
            leafShadeBean2List.addAll(timerManageBean.getLeafShade2List());
        }
        if (timerManageBean.getLightList() != null) {
            lightBeanList.addAll(timerManageBean.getLightList());
        }

        // The dialog container gets the working list objects themselves, so devices added or
        // removed here are visible to DeviceDialogFragment without setting them again.
        adapterDiySceneBean.setLeafShade2List(leafShadeBean2List);
        adapterDiySceneBean.setCurtainsList(curtainsBeanList);
        adapterDiySceneBean.setNewWindList(freshAirBeanList);
        adapterDiySceneBean.setRgbBeanList(rgbBeanList);
        adapterDiySceneBean.setAcList(acBeanList);
        adapterDiySceneBean.setFloorHeatList(floorHeatingBeanList);
        adapterDiySceneBean.setMusicList(musicBeanList);
        adapterDiySceneBean.setHvacBeanList(hvacBeanList);
        adapterDiySceneBean.setShutterList(shutterBeanList);
        adapterDiySceneBean.setCurtainsBean2List(curtainsBean2List);
        adapterDiySceneBean.setLeafShade2List(leafShadeBean2List);
        adapterDiySceneBean.setLightList(lightBeanList);
    }

    /*
     * 初始化适配器数据
     * */
    private void initDrawBeanData() {
        // Builds one grid item per device in a fixed type order: dimmer, AC, leaf shade, curtain,
        // fresh air, floor heating, RGB, music, HVAC, shutter, leaf shade 2, curtain 2, then
        // light. That order is the grid order. Items added later by onUiRefresh go at the end.
        deviceDrawBeanData.clear();
        // 调光灯
        if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
            for (DimmerBean dimmerBean : dimmerBeanList) {
                // Each item copies title, icon and uid, and takes the bean's getOfun as its device
                // type. The tap and delete switches key on that type string.
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(dimmerBean.getOtitle(), dimmerBean.getOicon(), false);
                drawBean.setUid(dimmerBean.getUid());
                drawBean.setDeviceType(dimmerBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 空调
        if (acBeanList != null && acBeanList.size() > 0) {
            for (ACBean acBean : acBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(acBean.getOtitle(), acBean.getOicon(), false);
                drawBean.setUid(acBean.getUid());
                drawBean.setDeviceType(acBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 百叶
        if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
            for (LeafShadeBean leafShadeBean : leafShadeBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(leafShadeBean.getOtitle(), leafShadeBean.getOicon(), false);
                drawBean.setUid(leafShadeBean.getUid());
                drawBean.setDeviceType(leafShadeBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 开合帘
        if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
            for (CurtainsBean curtainsBean : curtainsBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(curtainsBean.getOtitle(), curtainsBean.getOicon(), false);
                drawBean.setUid(curtainsBean.getUid());
                drawBean.setDeviceType(curtainsBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 新风
        if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
            for (FreshAirBean freshAirBean : freshAirBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(freshAirBean.getOtitle(), freshAirBean.getOicon(), false);
                drawBean.setUid(freshAirBean.getUid());
                drawBean.setDeviceType(freshAirBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 地暖
        if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
            for (FloorHeatingBean floorHeatingBean : floorHeatingBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(floorHeatingBean.getOtitle(), floorHeatingBean.getOicon(), false);
                drawBean.setUid(floorHeatingBean.getUid());
                drawBean.setDeviceType(floorHeatingBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // RGB灯
        if (rgbBeanList != null && rgbBeanList.size() > 0) {
            for (RGBBean rgbBean : rgbBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(rgbBean.getOtitle(), rgbBean.getOicon(), false);
                drawBean.setUid(rgbBean.getUid());
                drawBean.setDeviceType(rgbBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 音乐控制
        if (musicBeanList != null && musicBeanList.size() > 0) {
            for (MusicBean musicBean : musicBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(musicBean.getOtitle(), musicBean.getOicon(), false);
                drawBean.setUid(musicBean.getUid());
                drawBean.setDeviceType(musicBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // HVAC
        if (hvacBeanList != null && hvacBeanList.size() > 0) {
            for (HVACBean hvacBean : hvacBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(hvacBean.getOtitle(), hvacBean.getOicon(), false);
                drawBean.setUid(hvacBean.getUid());
                drawBean.setDeviceType(hvacBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 卷帘
        if (shutterBeanList != null && shutterBeanList.size() > 0) {
            for (ShutterBean shutterBean : shutterBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(shutterBean.getOtitle(), shutterBean.getOicon(), false);
                drawBean.setUid(shutterBean.getUid());
                drawBean.setDeviceType(shutterBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 百叶2
        if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
            for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2List) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(leafShadeBean2.getOtitle(), leafShadeBean2.getOicon(), false);
                drawBean.setUid(leafShadeBean2.getUid());
                drawBean.setDeviceType(leafShadeBean2.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 开合帘2
        if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
            for (CurtainsBean2 curtainsBean2 : curtainsBean2List) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(curtainsBean2.getOtitle(), curtainsBean2.getOicon(), false);
                drawBean.setUid(curtainsBean2.getUid());
                drawBean.setDeviceType(curtainsBean2.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
        // 灯
        if (lightBeanList != null && lightBeanList.size() > 0) {
            for (LightBean lightBean : lightBeanList) {
                DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(lightBean.getOtitle(), lightBean.getOicon(), false);
                drawBean.setUid(lightBean.getUid());
                drawBean.setDeviceType(lightBean.getOfun());
                deviceDrawBeanData.add(drawBean);
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Handles the select-all, delete and frequency controls by view id. The select-all row and
        // its label share one branch, and any other id leaves the switch without action.
        switch (v.getId()) {
            case R.id.ll_all_select:
            case R.id.tv_all_select:
                // Select-all toggles. Turning it on rebuilds the marked list from every grid item;
                // turning it off empties it. Either way, the attached item views are marked to
                // match. In scene mode, KNX uids are added before DIY ids.
                if (curMode == DEVICE_MODE) {
                    if (isSelectedAll) {
                        isSelectedAll = false;
                        dataBinding.ivSelectIcon.setSelected(false);
                        readyDelList.clear();
                        setDeviceSelectedStatus(false);
                    } else {
                        isSelectedAll = true;
                        dataBinding.ivSelectIcon.setSelected(true);
                        readyDelList.clear();
                        for (DeviceBean.DeviceDrawBean drawBean : deviceDrawBeanData) {
                            readyDelList.add(drawBean.getDeviceType() + "-" + drawBean.getUid());
                        }
                        setDeviceSelectedStatus(true);
                    }
                } else {
                    if (isSelectedAll) {
                        isSelectedAll = false;
                        dataBinding.ivSelectIcon.setSelected(false);
                        readyDeleteSceneList.clear();
                        setSceneSelectedStatus(false);
                    } else {
                        isSelectedAll = true;
                        dataBinding.ivSelectIcon.setSelected(true);
                        readyDeleteSceneList.clear();
                        setSceneSelectedStatus(true);
                        for (int i = 0; i < adapterKnxSceneList.size(); i++) {
                            readyDeleteSceneList.add(adapterKnxSceneList.get(i).getUid());
                        }
                        for (int i = 0; i < adapterDiySceneBeanList.size(); i++) {
                            readyDeleteSceneList.add("" + adapterDiySceneBeanList.get(i).getId());
                        }
                    }
                }
                break;
            case R.id.iv_del:
                if (curMode == DEVICE_MODE) {
                    // With nothing marked, a notice is shown and no confirmation dialog opens.
                    if (readyDelList.size() == 0) {
                        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.choose_del_device));
                        dialogFragment.showDialog(getChildFragmentManager());
                        return;
                    }
                } else {
                    if (readyDeleteSceneList.size() == 0) {
                        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.choose_del_scene));
                        dialogFragment.showDialog(getChildFragmentManager());
                        return;
                    }
                }
                // Nothing is removed until the user confirms. clickOk does the removal, and
                // clickCancel only closes the dialog.
                NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance("要删除设备吗");
                normalDialogFragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        // Visible marks are cleared first; the marked keys are then applied to the
                        // lists.
                        clearAllSelectedStatus();
                        if (curMode == DEVICE_MODE) {
                            // Each key is split at '-' into type and uid, so "13-xyz" gives type
                            // "13" and uid "xyz". The matching bean is removed from its per-type
                            // list. The bean's list is set to null when that empties it, otherwise
                            // to the working list. Each removal is followed at once by break, so
                            // the for-each loop never steps on after changing its list.
                            for (String str : readyDelList) {
                                String deviceType = str.split("-")[0];
                                String uid = str.split("-")[1];
                                // A type string with no case here is skipped, and its device
                                // stays.
                                switch (deviceType) {
                                    case "1":
                                        for (LightBean lightBean : lightBeanList) {
                                            if (uid.equals(lightBean.getUid())) {
                                                lightBeanList.remove(lightBean);
                                                if (lightBeanList.size() == 0) {
                                                    timerManageBean.setLightList(null);
                                                } else {
                                                    timerManageBean.setLightList(lightBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "2":
                                        for (DimmerBean dimmerBean : dimmerBeanList) {
                                            if (uid.equals(dimmerBean.getUid())) {
                                                dimmerBeanList.remove(dimmerBean);
                                                if (dimmerBeanList.size() == 0) {
                                                    timerManageBean.setDimmerList(null);
                                                } else {
                                                    timerManageBean.setDimmerList(dimmerBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "9":
                                        for (ACBean acBean : acBeanList) {
                                            if (uid.equals(acBean.getUid())) {
                                                acBeanList.remove(acBean);
                                                if (acBeanList.size() == 0) {
                                                    timerManageBean.setAcList(null);
                                                } else {
                                                    timerManageBean.setAcList(acBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "8":
                                        for (HVACBean hvacBean : hvacBeanList) {
                                            if (uid.equals(hvacBean.getUid())) {
                                                hvacBeanList.remove(hvacBean);
                                                if (hvacBeanList.size() == 0) {
                                                    timerManageBean.setHvacBeanList(null);
                                                } else {
                                                    timerManageBean.setHvacBeanList(hvacBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "18":
                                        for (CurtainsBean2 curtainsBean2 : curtainsBean2List) {
                                            if (uid.equals(curtainsBean2.getUid())) {
                                                curtainsBean2List.remove(curtainsBean2);
                                                if (curtainsBean2List.size() == 0) {
                                                    timerManageBean.setCurtainsBean2List(null);
                                                } else {
                                                    timerManageBean.setCurtainsBean2List(curtainsBean2List);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "4":
                                        for (CurtainsBean curtainsBean : curtainsBeanList) {
                                            if (uid.equals(curtainsBean.getUid())) {
                                                curtainsBeanList.remove(curtainsBean);
                                                if (curtainsBeanList.size() == 0) {
                                                    timerManageBean.setCurtainsList(null);
                                                } else {
                                                    timerManageBean.setCurtainsList(curtainsBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "14":
                                        for (FreshAirBean freshAirBean : freshAirBeanList) {
                                            if (uid.equals(freshAirBean.getUid())) {
                                                freshAirBeanList.remove(freshAirBean);
                                                if (freshAirBeanList.size() == 0) {
                                                    timerManageBean.setNewWindList(null);
                                                } else {
                                                    timerManageBean.setNewWindList(freshAirBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "11":
                                        for (RGBBean rgbBean : rgbBeanList) {
                                            if (uid.equals(rgbBean.getUid())) {
                                                rgbBeanList.remove(rgbBean);
                                                if (rgbBeanList.size() == 0) {
                                                    timerManageBean.setRgbBeanList(null);
                                                } else {
                                                    timerManageBean.setRgbBeanList(rgbBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "10":
                                        for (MusicBean musicBean : musicBeanList) {
                                            if (uid.equals(musicBean.getUid())) {
                                                musicBeanList.remove(musicBean);
                                                if (musicBeanList.size() == 0) {
                                                    timerManageBean.setMusicList(null);
                                                } else {
                                                    timerManageBean.setMusicList(musicBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "5":
                                        for (LeafShadeBean leafShadeBean : leafShadeBeanList) {
                                            if (uid.equals(leafShadeBean.getUid())) {
                                                leafShadeBeanList.remove(leafShadeBean);
                                                if (leafShadeBeanList.size() == 0) {
                                                    timerManageBean.setLeafShadeList(null);
                                                } else {
                                                    timerManageBean.setLeafShadeList(leafShadeBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "13":
                                        for (FloorHeatingBean floorHeatingBean : floorHeatingBeanList) {
                                            if (uid.equals(floorHeatingBean.getUid())) {
                                                floorHeatingBeanList.remove(floorHeatingBean);
                                                if (floorHeatingBeanList.size() == 0) {
                                                    timerManageBean.setFloorHeatList(null);
                                                } else {
                                                    timerManageBean.setFloorHeatList(floorHeatingBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "6":
                                        for (ShutterBean shutterBean : shutterBeanList) {
                                            if (uid.equals(shutterBean.getUid())) {
                                                shutterBeanList.remove(shutterBean);
                                                if (shutterBeanList.size() == 0) {
                                                    timerManageBean.setShutterList(null);
                                                } else {
                                                    timerManageBean.setShutterList(shutterBeanList);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    case "19":
                                        for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2List) {
                                            if (uid.equals(leafShadeBean2.getUid())) {
                                                leafShadeBean2List.remove(leafShadeBean2);
                                                if (leafShadeBean2List.size() == 0) {
                                                    timerManageBean.setLeafShade2List(null);
                                                } else {
                                                    timerManageBean.setLeafShade2List(leafShadeBean2List);
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                }
                            }
                            // After the removals, the grid items and selectedList are rebuilt from
                            // the per-type lists, so both match the devices that remain.
                            initDrawBeanData();
                            initSelectedList();
                        } else {
                            // deleteSceneData removes each marked scene id from the grid lists and
                            // from timerSceneBeanList. The bean then gets the shortened list.
                            for (String sceneId : readyDeleteSceneList) {
                                deleteSceneData(sceneId, timerSceneBeanList);
                            }
                            timerManageBean.setTimerSceneBeanList(timerSceneBeanList);
                            initSelectedList();
                        }
                        // Marks and marked lists are reset and the current grid is redrawn, so the
                        // next selection starts from nothing.
                        if (curMode == DEVICE_MODE) {
                            clearAllSelectedStatus();
                            readyDelList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            readyDeleteSceneList.clear();
                            existTimerAdapter.notifyDataSetChanged();
                        }
                        dataBinding.ivSelectIcon.setSelected(false);
                        isSelectedAll = false;
                        normalDialogFragment.dismiss();
                    }

                    @Override
                    public void clickCancel() {
                        normalDialogFragment.dismiss();
                    }
                });
                normalDialogFragment.show(getChildFragmentManager(), "delete_dialog");
                break;
            // The dialog starts from frequencyList and hands back a list that becomes the new
            // frequencyList. Its text goes to tvFrequency, the label shown while editing.
            // tvExecFrequency is rebuilt from frequencyList only when editing finishes.
            case R.id.ll_choseFrequency:
                // 选择执行频率
                ChooseFrequencyDialog chooseFrequencyDialog = new ChooseFrequencyDialog(frequencyList, new OnChooseFrequencyListener() {
                    @Override
                    public void onChooseFrequency(List<Integer> list) {
                        // The builder is emptied first. In the one-time and everyday cases it
                        // stays empty and the label is set directly.
                        stringBuilder.delete(0, stringBuilder.length());
                        frequencyList = list;
                        // An empty choice means a one-time run. -1 is appended to the returned
                        // list, which is now frequencyList, so the saved frequency becomes [-1].
                        if (list.size() == 0) {
                            //一次性
                            list.add(-1);
                            dataBinding.tvFrequency.setText(getString(R.string.exec_once));
                            return;
                        } else if (list.size() == 7) {
                            // Exactly seven entries show the everyday label, the same rule as in
                            // initFrequencyData.
                            dataBinding.tvFrequency.setText(getString(R.string.everyday));
                            return;
                        } else {
                            // Other choices list weekday labels in the returned order, with the
                            // trailing comma removed; -1 has no case here. Example: [0, 6] gives
                            // the Sunday and Saturday labels joined by a comma.
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                switch ((int) iterator.next()) {
                                    case 0:
                                        stringBuilder.append(getString(R.string.sun)).append(",");
                                        break;
                                    case 1:
                                        stringBuilder.append(getString(R.string.mon)).append(",");
                                        break;
                                    case 2:
                                        stringBuilder.append(getString(R.string.tue)).append(",");
                                        break;
                                    case 3:
                                        stringBuilder.append(getString(R.string.wed)).append(",");
                                        break;
                                    case 4:
                                        stringBuilder.append(getString(R.string.thu)).append(",");
                                        break;
                                    case 5:
                                        stringBuilder.append(getString(R.string.fri)).append(",");
                                        break;
                                    case 6:
                                        stringBuilder.append(getString(R.string.sat)).append(",");
                                        break;
                                }
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            dataBinding.tvFrequency.setText(stringBuilder.toString());
                        }
                    }
                });
                chooseFrequencyDialog.show(getChildFragmentManager(), "chooseFrequency");
                break;
        }
    }

    /*
     * 删除定时器保存场景的数据
     * */
    private void deleteSceneData(String sceneId, List<TimerSceneBean> lists) {
        // Removes one scene id from the grid lists, then from the timer entries. With both kinds
        // present, one index walks both grid lists side by side, bounded by the entry count, and
        // stops at the first position whose KNX uid or DIY id matches. With only one kind present,
        // only that list is searched.
        if (adapterDiySceneBeanList.size() > 0 && adapterKnxSceneList.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (i < adapterKnxSceneList.size() && sceneId.equals(adapterKnxSceneList.get(i).getUid())) {
                    adapterKnxSceneList.remove(i);
                    break;
                } else if (i < adapterDiySceneBeanList.size() && sceneId.equals("" + adapterDiySceneBeanList.get(i).getId())) {
                    adapterDiySceneBeanList.remove(i);
                    break;
                }
            }
        } else if (adapterDiySceneBeanList.size() > 0) {
            for (int i = 0; i < adapterDiySceneBeanList.size(); i++) {
                if (sceneId.equals("" + adapterDiySceneBeanList.get(i).getId())) {
                    adapterDiySceneBeanList.remove(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < adapterKnxSceneList.size(); i++) {
                if (sceneId.equals(adapterKnxSceneList.get(i).getUid())) {
                    adapterKnxSceneList.remove(i);
                    break;
                }
            }
        }
        // Drops the first timer entry with this id. An id with no entry leaves the list unchanged.
        for (int i = 0; i < lists.size(); i++) {
            if (sceneId.equals(lists.get(i).getId())) {
                lists.remove(i);
                break;
            }
        }
    }

    //清除所有item的选择状态
    private void clearAllSelectedStatus() {
        // Unmarks grid child views by index. getChildAt returns null past the last attached child,
        // so the loop stops there, and items not laid out are left untouched.
        if (curMode == DEVICE_MODE) {
            for (int i = 0; i < deviceDrawBeanData.size(); i++) {
                View v = dataBinding.rvItem.getChildAt(i);
                if (v == null) {
                    return;
                }
                v.setSelected(false);
            }
        } else {
            if (adapterDiySceneBeanList.size() > 0 && adapterKnxSceneList.size() > 0) {
                for (int i = 0; i < adapterKnxSceneList.size() + adapterDiySceneBeanList.size(); i++) {
                    View v = dataBinding.rvSceneItem.getChildAt(i);
                    if (v == null) {
                        return;
                    }
                    v.setSelected(false);
                }
            } else if (adapterDiySceneBeanList.size() > 0) {
                for (int i = 0; i < adapterDiySceneBeanList.size(); i++) {
                    View v = dataBinding.rvSceneItem.getChildAt(i);
                    if (v == null) {
                        return;
                    }
                    v.setSelected(false);
                }
            } else {
                for (int i = 0; i < adapterKnxSceneList.size(); i++) {
                    View v = dataBinding.rvSceneItem.getChildAt(i);
                    if (v == null) {
                        return;
                    }
                    v.setSelected(false);
                }
            }
        }
    }

    /**
     * Reports whether edit mode is on, for code that holds this fragment.
     */
    public boolean isEdit() {
        return isEdit;
    }

    /*
     * 定时场景编辑事件: 开始编辑/取消编辑/编辑完成
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTimerEdit(EventBusBean busBean) {
        // Three event names drive editing; any other name falls through unhandled. Start shows the
        // edit controls and loads the bean's time into the wheels. Cancel hides the controls and
        // restores data from the backup. Finish validates, saves and leaves edit mode.
        switch (busBean.getEvent()) {
            case "EVENT_START_EDIT_TIMER_SCENE"://开始编辑
                isEdit = true;
                dataBinding.llAllSelect.setVisibility(View.VISIBLE);
                dataBinding.tvTimerName.setVisibility(View.GONE);
                dataBinding.tvExecTime.setVisibility(View.GONE);
                dataBinding.tvExecFrequency.setVisibility(View.GONE);
                dataBinding.tvFrequency.setVisibility(View.VISIBLE);
                dataBinding.rlChooseTime.setVisibility(View.VISIBLE);
                dataBinding.llChoseFrequency.setVisibility(View.VISIBLE);
                // lastText keeps the name at edit start. The edit field shows that name only as a
                // hint, so an untouched field stays empty and finish falls back to lastText.
                lastText = dataBinding.tvTimerName.getText().toString().trim();
                dataBinding.etTimerName.setVisibility(View.VISIBLE);
                dataBinding.etTimerName.setHint(dataBinding.tvTimerName.getText());

                // The stored time must be two numbers around ':'. For "07:30", hour becomes 7 and
                // minute 30; since each label's index equals its value, the wheels move to
                // positions 7 and 30. A time without ':' or with non-numeric parts throws here.
                hour = Integer.parseInt(timerManageBean.getTime().split(":")[0]);
                minute = Integer.parseInt(timerManageBean.getTime().split(":")[1]);
                loopViewHour.setCurrentPosition(hour);
                loopViewMinute.setCurrentPosition(minute);
                // Shows the add tile in the current grid so devices or scenes can be added.
                if (curMode == DEVICE_MODE) {
                    adapter.showAddDevice();
                } else {
                    existTimerAdapter.showAddScene();
                }
                // The edit-mode frequency label starts with the text already shown outside edit
                // mode.
                dataBinding.tvFrequency.setText(dataBinding.tvExecFrequency.getText());
                break;
            case "EVENT_CANCEL_EDIT_TIMER_SCENE"://取消编辑
                // Cancel resets the flags and read-only views the same way finish does, but saves
                // nothing and reloads from the backup afterwards.
                isEdit = false;
                isSelectedAll = false;
                dataBinding.llAllSelect.setVisibility(View.GONE);
                dataBinding.tvTimerName.setVisibility(View.VISIBLE);
                dataBinding.tvExecTime.setVisibility(View.VISIBLE);
                dataBinding.tvExecFrequency.setVisibility(View.VISIBLE);
                dataBinding.tvFrequency.setVisibility(View.GONE);
                dataBinding.rlChooseTime.setVisibility(View.GONE);
                dataBinding.llChoseFrequency.setVisibility(View.GONE);
                dataBinding.ivSelectIcon.setSelected(false);
                dataBinding.tvTimerName.setVisibility(View.VISIBLE);
                dataBinding.etTimerName.setVisibility(View.GONE);
                if (curMode == DEVICE_MODE) { //取消编辑后,将所有item的添加和选择图标的状态改回正常
                    adapter.hideAddDevice();
                    // Unmarks attached children in order until getChildAt returns null.
                    for (int i = 0; i <= deviceDrawBeanData.size(); i++) {
                        View v = dataBinding.rvItem.getChildAt(i);
                        if (v == null) {
                            break;
                        }
                        v.setSelected(false);
                    }
                } else if (curMode == SCENE_MODE) {
                    existTimerAdapter.hideAddScene();
                    for (int i = 0; i <= adapterKnxSceneList.size() + adapterDiySceneBeanList.size(); i++) {
                        View v = dataBinding.rvSceneItem.getChildAt(i);
                        if (v == null) {
                            break;
                        }
                        v.setSelected(false);
                    }
                }
                // refreshData rebuilds the working bean and the current mode's lists from the
                // backup taken in the constructor.
                refreshData();
                break;
            case "EVENT_EDIT_TIMER_FINISH"://编辑完成
                // A timer left with no devices, or no scenes in scene mode, is not saved. The user
                // is asked instead whether to delete the whole timer.
                if ((curMode == DEVICE_MODE && deviceDrawBeanData.size() == 0) ||
                        (curMode == SCENE_MODE && adapterKnxSceneList.size() == 0 && adapterDiySceneBeanList.size() == 0)) {
                    /*
                     * 提示是否删除
                     * */
                    NormalDialogFragment deleteDialogFragment = NormalDialogFragment.newInstance("当前没有配置设备，是要删除整个定时器吗?");
                    deleteDialogFragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                        @Override
                        public void clickOk() {
                            //删除定时器
                            TimerManager.getInstance().delete(timerManageBean);
                            // Confirming deletes the timer through TimerManager and posts
                            // EVENT_DELETE_NEED_STOP_TIMER with the timer id as a string in arg2.
                            // It then reports code 0x19 with null result and bean to callBack,
                            // which must already have been set through getData.
                            EventBusBean eventBusBean = new EventBusBean("EVENT_DELETE_NEED_STOP_TIMER");
                            eventBusBean.setArg2(timerManageBean.getId() + "");
                            EventBus.getDefault().post(eventBusBean);
                            callBack.getPosition(0x19, null, null);
                            dismissDialog();
                        }

                        @Override
                        public void clickCancel() {
                            dismissDialog();
                        }
                    });
                    deleteDialogFragment.show(getChildFragmentManager(), "delete_timer_dialog");
                    return;
                }
                // More than 20 devices blocks the save with a notice and keeps edit mode on;
                // exactly 20 is accepted. The count is the sum over all per-type lists from
                // getAllDeviceCount.
                if (curMode == DEVICE_MODE && getAllDeviceCount() > 20) {
                    NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.diy_device_or_scene_max_tips));
                    dialogFragment.showDialog(getChildFragmentManager());
                    return;
                }
                // The same cap applies to scenes, counted on the working scene list.
                if (curMode == SCENE_MODE && timerSceneBeanList.size() > 20) {
                    NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.diy_device_or_scene_max_tips));
                    dialogFragment.showDialog(getChildFragmentManager());
                    return;
                }
                // Past the checks, editing ends: the flags are reset and the read-only views
                // return.
                isEdit = false;
                isSelectedAll = false;
                dataBinding.llAllSelect.setVisibility(View.GONE);
                dataBinding.tvTimerName.setVisibility(View.VISIBLE);
                dataBinding.tvExecTime.setVisibility(View.VISIBLE);
                dataBinding.tvExecFrequency.setVisibility(View.VISIBLE);
                dataBinding.tvFrequency.setVisibility(View.GONE);
                dataBinding.rlChooseTime.setVisibility(View.GONE);
                dataBinding.llChoseFrequency.setVisibility(View.GONE);
                dataBinding.ivSelectIcon.setSelected(false);
                dataBinding.tvTimerName.setVisibility(View.VISIBLE);
                dataBinding.etTimerName.setVisibility(View.GONE);
                // Rebuilds the frequency text from frequencyList, which the frequency dialog may
                // have replaced during this edit.
                initFrequencyData();

                // A non-empty name that differs from lastText is posted as EVENT_UPDATE_TITLE_MSG
                // and becomes lastText. An empty field keeps lastText. Example: lastText "Morning"
                // with an empty field saves "Morning" and posts nothing.
                String name = dataBinding.etTimerName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    if (!name.equals(lastText)) {
                        EventBusBean eventBusBean = new EventBusBean("EVENT_UPDATE_TITLE_MSG");
                        eventBusBean.setArg2(name);
                        EventBus.getDefault().post(eventBusBean);
                    }
                }
                if (TextUtils.isEmpty(name)) {
                    dataBinding.tvTimerName.setText(lastText);
                    name = lastText;
                } else {
                    lastText = name;
                    dataBinding.tvTimerName.setText(name);
                }
                dataBinding.etTimerName.setHint("");
                // The shown time and the saved time both come from getTime, so they reflect the
                // wheels rather than the old bean value.
                dataBinding.tvExecTime.setText(getTime());
                dataBinding.tvExecFrequency.setText(stringBuilder.toString());

                // These writes go into timerManageBean. That is the caller's own object until a
                // cancel replaces it with a rebuilt bean.
                timerManageBean.setTimerManagerName(name);
                timerManageBean.setTime(getTime());
                timerManageBean.setFrequency(frequencyList);
                // In device mode, saveNewDeviceData points the bean's lists at the working lists,
                // empty ones included. In scene mode, the bean gets the working scene list.
                if (curMode == DEVICE_MODE) {
                    adapter.hideAddDevice();
                    setDeviceSelectedStatus(false);
                    saveNewDeviceData();
                } else {
                    existTimerAdapter.hideAddScene();
                    setSceneSelectedStatus(false);
                    timerManageBean.setTimerSceneBeanList(timerSceneBeanList);
                }
                // The database update and the EVENT_UPDATE_TIMER post share one try block. If the
                // update throws, the event is not posted and only the stack trace is printed; the
                // screen has already left edit mode by then.
                try {
                    //更新数据库
                    TimerManager.getInstance().update(timerManageBean);
                    // The updated bean travels in arg4 of the event.
                    EventBusBean eventBusBean = new EventBusBean("EVENT_UPDATE_TIMER");
                    eventBusBean.arg4 = timerManageBean;
                    EventBus.getDefault().post(eventBusBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /*
     * 删除knx场景适配器数据
     * */
    private void deleteKnxAdapterData(String uid) {
        // Removes the first KNX grid scene with this uid. A uid that is not present changes
        // nothing.
        for (int i = 0; i < adapterKnxSceneList.size(); i++) {
            if (adapterKnxSceneList.get(i).getUid().equals(uid)) {
                adapterKnxSceneList.remove(i);
                break;
            }
        }
    }

    /*
     * 删除diy场景适配器数据
     * */
    private void deleteDiyAdapterData(String sceneId) {
        // Removes the first DIY grid scene whose id, as a string, equals sceneId.
        for (int i = 0; i < adapterDiySceneBeanList.size(); i++) {
            if (("" + adapterDiySceneBeanList.get(i).getId()).equals(sceneId)) {
                adapterDiySceneBeanList.remove(i);
                break;
            }
        }
    }

    /*
     * 取消编辑刷新数据
     * 根据当前模式加载对应数据
     * */
    private void refreshData() {
        // The working bean is rebuilt as a fresh copy of the backup, so later edit sessions leave
        // the backup untouched. The frequency list is restored from it as well.
        timerManageBean = new TimerManageBean();
        DiyDataUtils.addAllTimerData(originTimerManageBean, timerManageBean);
        frequencyList = new ArrayList<>();
        if (timerManageBean.getFrequency() != null) {
            frequencyList.addAll(timerManageBean.getFrequency());
        }
        // Device mode refills the per-type lists in place and redraws the device grid. Scene mode
        // reloads timerSceneBeanList from the rebuilt bean and rebuilds the scene grid. Both modes
        // then recompute selectedList.
        if (curMode == DEVICE_MODE) {
            initDeviceData();
            initDrawBeanData();
            initSelectedList();
            adapter.notifyDataSetChanged();
        } else if (curMode == SCENE_MODE) {
            // The list is cleared and refilled, not replaced, so its identity stays the same.
            // addAll needs the rebuilt bean's scene list to be non-null.
            timerSceneBeanList.clear();
            timerSceneBeanList.addAll(timerManageBean.getTimerSceneBeanList());
            initSceneData();
            initSelectedList();
            existTimerAdapter.notifyDataSetChanged();
        }
        // Unmarks every attached grid child, since the rebuilt lists carry no deletion marks.
        clearAllSelectedStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSave(EventBusBean busBean) {
        // Device-mode update: arg2 holds the device uid, source names the device kind and arg4
        // carries its bean. A new uid is added to selectedList and its bean appended to the
        // matching list. A uid already present has its settings copied onto the stored bean
        // instead.
        if (curMode == DEVICE_MODE && busBean.getEvent().equals("EVENT_SCENE_UPDATE_DATA")) {
            // Once 20 uids are selected, a further device is refused with a dialog; a settings
            // change to a device already in the timer still passes.
            if (selectedList.size() >= 20 && !selectedList.contains(busBean.getArg2())) {
                NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.max_device_num));
                dialogFragment.showDialog(getChildFragmentManager());
                return;
            }
            String uid = busBean.getArg2();
            // isExist is decided here from selectedList. Example: with selectedList ["a", "b"] and
            // uid "b", isExist is set and nothing is added; the switch below then copies settings
            // onto the stored bean for "b".
            if (selectedList.size() != 0) {
                for (String str : selectedList) {
                    if (str.equals(uid)) {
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
            // Source names such as "AC" or "switch" differ from the numeric type strings used by
            // the tap and delete switches. A source with no case here adds the uid to selectedList
            // but no bean.
            switch (busBean.getSource()) {
                case "switch":
                    LightBean lightBean = (LightBean) busBean.getArg4();
                    if (!isExist) {
                        // These null checks do not trigger once initView has run, since it creates
                        // every per-type list. A new bean is appended, and the bean's list is
                        // pointed at the working list.
                        if (lightBeanList == null) {
                            lightBeanList = new ArrayList<>();
                        }
                        lightBeanList.add(lightBean);
                        timerManageBean.setLightList(lightBeanList);
                    } else {
                        for (LightBean mlightBean : lightBeanList) {
                            if (mlightBean.getUid().equals(lightBean.getUid())) {
                                // For a light already in the timer, only A01 is copied; other
                                // fields of the incoming bean are not taken.
                                mlightBean.setA01(lightBean.getA01());  //开
                                break;
                            }
                        }
                    }
                    break;
                case "DoorLight":
                    DimmerBean dimmerBean = (DimmerBean) busBean.getArg4();
                    if (!isExist) {
                        if (dimmerBeanList == null) {
                            dimmerBeanList = new ArrayList<>();
                        }
                        dimmerBeanList.add(dimmerBean);
                        timerManageBean.setDimmerList(dimmerBeanList);
                    } else {
                        for (DimmerBean mdimmerBean : dimmerBeanList) {
                            if (mdimmerBean.getUid().equals(dimmerBean.getUid())) {
                                mdimmerBean.setA01(dimmerBean.getA01());  //开
                                break;
                            }
                        }
                    }
                    break;
                case "AC":
                    ACBean acBean = (ACBean) busBean.getArg4();
                    if (!isExist) {
                        if (acBeanList == null) {
                            acBeanList = new ArrayList<>();
                        }
                        acBeanList.add(acBean);
                        timerManageBean.setAcList(acBeanList);
                    } else {
                        for (ACBean mAcBean : acBeanList) {
                            // An AC already in the timer takes A01 to A07 from the incoming bean.
                            // The object in the list stays the same one.
                            if (mAcBean.getUid().equals(acBean.getUid())) {
                                mAcBean.setA01(acBean.getA01());  //开/关
                                mAcBean.setA02(acBean.getA02());  //温度数值
                                mAcBean.setA03(acBean.getA03());  //制冷/除湿/送风/制热
                                mAcBean.setA04(acBean.getA04());  //强/中/弱
                                mAcBean.setA05(acBean.getA05());  //自动/手动
                                mAcBean.setA06(acBean.getA06());  //高/中/低
                                mAcBean.setA07(acBean.getA07());  //锁定开/锁定停
                                break;
                            }
                        }
                    }
                    break;
                case "HVAC":
                    HVACBean hvacBean = (HVACBean) busBean.getArg4();
                    if (!isExist) {
                        if (hvacBeanList == null) {
                            hvacBeanList = new ArrayList<>();
                        }
                        hvacBeanList.add(hvacBean);
                        timerManageBean.setHvacBeanList(hvacBeanList);
                    } else {
                        for (HVACBean mhvacBean : hvacBeanList) {
                            if (mhvacBean.getUid().equals(hvacBean.getUid())) {
                                mhvacBean.setA01(hvacBean.getA01());  //开/关
                                mhvacBean.setA02(hvacBean.getA02());  //温度数值
                                mhvacBean.setA03(hvacBean.getA03());  //制冷/除湿/制热
                                mhvacBean.setA04(hvacBean.getA04());  //强/中/弱
                                mhvacBean.setA05(hvacBean.getA05());  //自动/手动
                                mhvacBean.setA06(hvacBean.getA06());  //高/中/低
                                mhvacBean.setA07(hvacBean.getA07());  //锁定开/锁定停
                                break;
                            }
                        }
                    }
                    break;
                case "LeafShade":
                    LeafShadeBean leafShadeBean = (LeafShadeBean) busBean.getArg4();
                    if (!isExist) {
                        if (leafShadeBeanList == null) {
                            leafShadeBeanList = new ArrayList<>();
                        }
                        leafShadeBeanList.add(leafShadeBean);
                        timerManageBean.setLeafShadeList(leafShadeBeanList);
                    } else {
                        for (LeafShadeBean mleafShadeBean : leafShadeBeanList) {
                            if (mleafShadeBean.getUid().equals(leafShadeBean.getUid())) {
                                mleafShadeBean.setA01(leafShadeBean.getA01());  //开/关
                                break;
                            }
                        }
                    }
                    break;
                case "LeafShade2":
                    LeafShadeBean2 leafShadeBean2 = (LeafShadeBean2) busBean.getArg4();
                    if (!isExist) {
                        if (leafShadeBean2List == null) {
                            leafShadeBean2List = new ArrayList<>();
                        }
                        leafShadeBean2List.add(leafShadeBean2);
                        timerManageBean.setLeafShade2List(leafShadeBean2List);
                    } else {
                        for (LeafShadeBean2 mleafShadeBean2 : leafShadeBean2List) {
                            if (mleafShadeBean2.getUid().equals(leafShadeBean2.getUid())) {
                                mleafShadeBean2.setA01(leafShadeBean2.getA01());  //开/关
                                break;
                            }
                        }
                    }
                    break;
                case "Curtain":
                    CurtainsBean curtainsBean = (CurtainsBean) busBean.getArg4();
                    if (!isExist) {
                        if (curtainsBeanList == null) {
                            curtainsBeanList = new ArrayList<>();
                        }
                        curtainsBeanList.add(curtainsBean);
                        timerManageBean.setCurtainsList(curtainsBeanList);
                    } else {
                        for (CurtainsBean mcurtainsBean : curtainsBeanList) {
                            if (mcurtainsBean.getUid().equals(curtainsBean.getUid())) {
                                mcurtainsBean.setA01(curtainsBean.getA01());  //开百分比
                                break;
                            }
                        }
                    }
                    break;
                case "Curtain2":
                    CurtainsBean2 curtainsBean2 = (CurtainsBean2) busBean.getArg4();
                    if (!isExist) {
                        if (curtainsBean2List == null) {
                            curtainsBean2List = new ArrayList<>();
                        }
                        curtainsBean2List.add(curtainsBean2);
                        timerManageBean.setCurtainsBean2List(curtainsBean2List);
                    } else {
                        for (CurtainsBean2 mcurtainsBean2 : curtainsBean2List) {
                            if (mcurtainsBean2.getUid().equals(curtainsBean2.getUid())) {
                                mcurtainsBean2.setA01(curtainsBean2.getA01());  //开百分比
                                break;
                            }
                        }
                    }
                    break;
                case "FloorHeating":
                    FloorHeatingBean floorHeatingBean = (FloorHeatingBean) busBean.getArg4();
                    if (!isExist) {
                        if (floorHeatingBeanList == null) {
                            floorHeatingBeanList = new ArrayList<>();
                        }
                        floorHeatingBeanList.add(floorHeatingBean);
                        timerManageBean.setFloorHeatList(floorHeatingBeanList);
                    } else {
                        // A floor heating entry already in the timer takes A01 to A05 from the
                        // incoming bean.
                        for (FloorHeatingBean mfloorHeatingBean : floorHeatingBeanList) {
                            if (mfloorHeatingBean.getUid().equals(floorHeatingBean.getUid())) {
                                mfloorHeatingBean.setA01(floorHeatingBean.getA01());  //开/关
                                mfloorHeatingBean.setA02(floorHeatingBean.getA02());  //温度数值
                                mfloorHeatingBean.setA03(floorHeatingBean.getA03());
                                mfloorHeatingBean.setA04(floorHeatingBean.getA04());
                                mfloorHeatingBean.setA05(floorHeatingBean.getA05());
                                break;
                            }
                        }
                    }
                    break;
                case "FreshAir":
                    FreshAirBean freshAirBean = (FreshAirBean) busBean.getArg4();
                    if (!isExist) {
                        if (freshAirBeanList == null) {
                            freshAirBeanList = new ArrayList<>();
                        }
                        freshAirBeanList.add(freshAirBean);
                        timerManageBean.setNewWindList(freshAirBeanList);
                    } else {
                        for (FreshAirBean mfreshAirBean : freshAirBeanList) {
                            if (mfreshAirBean.getUid().equals(freshAirBean.getUid())) {
                                mfreshAirBean.setA01(freshAirBean.getA01());  //开/关
                                mfreshAirBean.setA02(freshAirBean.getA02());  //常规/睡眠/离家
                                mfreshAirBean.setA03(freshAirBean.getA03());  //风速
                                mfreshAirBean.setA04(freshAirBean.getA04());  //风压值
                                mfreshAirBean.setA05(freshAirBean.getA05());  //固定触发/感应触发
                                mfreshAirBean.setA06(freshAirBean.getA06());  //开启风速/倍率
                                mfreshAirBean.setA07(freshAirBean.getA07());  //关闭风压
                                break;
                            }
                        }
                    }
                    break;
                case "RGB":
                    RGBBean rgbBean = (RGBBean) busBean.getArg4();
                    if (!isExist) {
                        if (rgbBeanList == null) {
                            rgbBeanList = new ArrayList<>();
                        }
                        rgbBeanList.add(rgbBean);
                        timerManageBean.setRgbBeanList(rgbBeanList);
                    } else {
                        // An RGB entry already in the timer takes A01 to A03 from the incoming
                        // bean.
                        for (RGBBean trgbBean : rgbBeanList) {
                            if (trgbBean.getUid().equals(rgbBean.getUid())) {
                                trgbBean.setA01(rgbBean.getA01()); //开/关
                                trgbBean.setA02(rgbBean.getA02()); //色调
                                trgbBean.setA03(rgbBean.getA03()); //白光渐变
                                break;
                            }
                        }
                    }
                    break;
                case "CurtainShutter":
                    ShutterBean shutterBean = (ShutterBean) busBean.getArg4();
                    if (!isExist) {
                        if (shutterBeanList == null) {
                            shutterBeanList = new ArrayList<>();
                        }
                        shutterBeanList.add(shutterBean);
                        timerManageBean.setShutterList(shutterBeanList);
                    } else {
                        for (ShutterBean mshutterBean : shutterBeanList) {
                            if (mshutterBean.getUid().equals(shutterBean.getUid())) {
                                mshutterBean.setA01(shutterBean.getA01()); //开/关
                                mshutterBean.setA02(shutterBean.getA02()); //上/下
                                break;
                            }
                        }
                    }
                    break;
                case "Music":
                    MusicBean musicBean = (MusicBean) busBean.getArg4();
                    if (!isExist) {
                        if (musicBeanList == null) {
                            musicBeanList = new ArrayList<>();
                        }
                        musicBeanList.add(musicBean);
                        timerManageBean.setMusicList(musicBeanList);
                    } else {
                        for (MusicBean mmusicBean : musicBeanList) {
                            if (mmusicBean.getUid().equals(musicBean.getUid())) {
                                mmusicBean.setA01(musicBean.getA01());  //停止/播放/循环
                                break;
                            }
                        }
                    }
                    break;
            }
            // Resets the shared flag for the next event or scene choice.
            isExist = false;
        } else if (busBean.getEvent().equals("EVENT_SCENE_DEL_DATA")) {
            // The delete branch is not limited to device mode. A uid missing from selectedList, or
            // an empty selectedList, is ignored. Otherwise the bean with that uid is removed from
            // its per-type list and from selectedList, and the bean's list becomes null if
            // emptied. Grid items are removed only in onUiRefresh, on its own delete event.
            String uid = busBean.getArg2();
            if (selectedList.size() == 0) {
                return;
            }
            if (!selectedList.contains(uid)) {
                return;
            }
            //删除设备
            switch (busBean.getSource()) {
                case "switch":
                    // The break right after remove ends the for-each before its iterator moves on,
                    // so removing inside the loop does not fail.
                    for (LightBean lightBean : lightBeanList) {
                        if (lightBean.getUid().equals(uid)) {
                            lightBeanList.remove(lightBean);
                            selectedList.remove(lightBean.getUid());
                            if (lightBeanList.size() == 0) {
                                timerManageBean.setLightList(null);
                            } else {
                                timerManageBean.setLightList(lightBeanList);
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
                                timerManageBean.setDimmerList(null);
                            } else {
                                timerManageBean.setDimmerList(dimmerBeanList);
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
                                timerManageBean.setAcList(null);
                            } else {
                                timerManageBean.setAcList(acBeanList);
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
                                timerManageBean.setHvacBeanList(null);
                            } else {
                                timerManageBean.setHvacBeanList(hvacBeanList);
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
                                timerManageBean.setLeafShadeList(null);
                            } else {
                                timerManageBean.setLeafShadeList(leafShadeBeanList);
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
                                timerManageBean.setLeafShade2List(null);
                            } else {
                                timerManageBean.setLeafShade2List(leafShadeBean2List);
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
                                timerManageBean.setCurtainsList(null);
                            } else {
                                timerManageBean.setCurtainsList(curtainsBeanList);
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
                                timerManageBean.setCurtainsBean2List(null);
                            } else {
                                timerManageBean.setCurtainsBean2List(curtainsBean2List);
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
                                timerManageBean.setFloorHeatList(null);
                            } else {
                                timerManageBean.setFloorHeatList(floorHeatingBeanList);
                            }
                            break;
                        }
                    }
                    break;
                case "FreshAir":
                    for (FreshAirBean freshAirBean : freshAirBeanList) {
                        if (freshAirBean.getUid().equals(uid)) {
                            freshAirBeanList.remove(freshAirBean);
                            selectedList.remove(freshAirBean.getUid());
                            if (freshAirBeanList.size() == 0) {
                                timerManageBean.setNewWindList(null);
                            } else {
                                timerManageBean.setNewWindList(freshAirBeanList);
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
                                timerManageBean.setRgbBeanList(null);
                            } else {
                                timerManageBean.setRgbBeanList(rgbBeanList);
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
                                timerManageBean.setShutterList(null);
                            } else {
                                timerManageBean.setShutterList(shutterBeanList);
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
                                timerManageBean.setMusicList(null);
                            } else {
                                timerManageBean.setMusicList(musicBeanList);
                            }
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /*
     * 底部RecyclerView删除和新增item 回调
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiRefresh(EventBusBean busBean) {
        // Keeps the device grid in step with the device dialogs and does nothing in scene mode. An
        // add event carries the draw item in arg4, which is appended unless its uid is already
        // drawn. A delete event carries the uid in arg2 and removes the first drawn item with it.
        if (curMode != DEVICE_MODE) {
            return;
        }
        if (busBean.getEvent().equals("EVENT_SCENE_ADD_REFRESH")) {
            DeviceBean.DeviceDrawBean deviceDrawBean = (DeviceBean.DeviceDrawBean) busBean.getArg4();
            String uid = deviceDrawBean.getUid();

            // A new uid is dropped silently once 20 uids are selected. onDataSave shows the notice
            // for the same condition on its own event.
            if (selectedList.size() >= 20 && !selectedList.contains(uid)) {
                return;
            }
            // Adding a device makes the device area visible and hides the scene area.
            dataBinding.llAddScenes.setVisibility(View.GONE);
            dataBinding.llAddDevices.setVisibility(View.VISIBLE);
            if (deviceDrawBeanData.size() == 0) {
                deviceDrawBeanData.add(deviceDrawBean);
                adapter.notifyDataSetChanged();
            } else {
                // This local isExist shadows the field, so the shared flag is left alone.
                boolean isExist = false;
                for (DeviceBean.DeviceDrawBean draw : deviceDrawBeanData) {
                    if (draw.getUid().equals(uid)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    deviceDrawBeanData.add(deviceDrawBean);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (busBean.getEvent().equals("EVENT_SCENE_DEL_REFRESH")) {
            String uid = busBean.getArg2();
            // Removing and breaking at once keeps the for-each from advancing after the change.
            // The grid is redrawn even when no item matched.
            for (DeviceBean.DeviceDrawBean draw : deviceDrawBeanData) {
                if (draw.getUid().equals(uid)) {
                    deviceDrawBeanData.remove(draw);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * 定时器时间选择器
     * 获取当前时间 时
     * */
    public int getHour() {
        // Returns TimeUtil.getTimeInt for pattern "HH". It is used only as the hour wheel's
        // starting index, so it has to fall within 0 to 23.
        return TimeUtil.getTimeInt("HH");
    }

    /*
     * 定时器时间选择器
     * 获取当前时间 分
     * */
    public int getMinute() {
        // Returns TimeUtil.getTimeInt for pattern "mm". It is used only as the minute wheel's
        // starting index, so it has to fall within 0 to 59.
        return TimeUtil.getTimeInt("mm");
    }

    /*
     * 定时器时间选择器
     * 初始化事件
     * */
    private void initEvent() {
        // Each listener parses the selected label back to a number; index 9 gives label "09" and
        // value 9. Only wheel selections and edit start change hour and minute.
        loopViewHour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = Integer.parseInt(hourList.get(index));
            }
        });
        loopViewMinute.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = Integer.parseInt(minuteList.get(index));
            }
        });
    }

    /*
     * 对定时器进行设备更新
     * */
    private void saveNewDeviceData() {
        // Points each of the bean's device lists at the working list, empty lists included. A bean
        // saved here therefore holds empty lists where the delete paths would have set null.
        timerManageBean.setAcList(acBeanList);
        timerManageBean.setDimmerList(dimmerBeanList);
        timerManageBean.setShutterList(shutterBeanList);
        timerManageBean.setHvacBeanList(hvacBeanList);
        timerManageBean.setLightList(lightBeanList);
        timerManageBean.setLeafShade2List(leafShadeBean2List);
        timerManageBean.setRgbBeanList(rgbBeanList);
        timerManageBean.setCurtainsBean2List(curtainsBean2List);
        timerManageBean.setCurtainsList(curtainsBeanList);
        timerManageBean.setNewWindList(freshAirBeanList);
        timerManageBean.setMusicList(musicBeanList);
        timerManageBean.setFloorHeatList(floorHeatingBeanList);
        timerManageBean.setLeafShadeList(leafShadeBeanList);
    }

    //根据当前模式初始化已选中的场景/设备列表
    private void initSelectedList() {
        // Cleared first, then refilled. Device mode adds uids type by type. Scene mode adds DIY
        // ids as strings, followed by KNX uids.
        selectedList.clear();
        if (curMode == DEVICE_MODE) {
            if (dimmerBeanList != null) {
                for (DimmerBean dimmerBean : dimmerBeanList) {
                    selectedList.add(dimmerBean.getUid());
                }
            }
            if (leafShadeBeanList != null) {
                for (LeafShadeBean leafShadeBean : leafShadeBeanList) {
                    selectedList.add(leafShadeBean.getUid());
                }
            }
            if (curtainsBeanList != null) {
                for (CurtainsBean curtainsBean : curtainsBeanList) {
                    selectedList.add(curtainsBean.getUid());
                }
            }
            if (freshAirBeanList != null) {
                for (FreshAirBean freshAirBean : freshAirBeanList) {
                    selectedList.add(freshAirBean.getUid());
                }
            }
            if (rgbBeanList != null) {
                for (RGBBean rgbBean : rgbBeanList) {
                    selectedList.add(rgbBean.getUid());
                }
            }
            if (acBeanList != null) {
                for (ACBean acBean : acBeanList) {
                    selectedList.add(acBean.getUid());
                }
            }
            if (floorHeatingBeanList != null) {
                for (FloorHeatingBean floorHeatingBean : floorHeatingBeanList) {
                    selectedList.add(floorHeatingBean.getUid());
                }
            }
            if (musicBeanList != null) {
                for (MusicBean musicBean : musicBeanList) {
                    selectedList.add(musicBean.getUid());
                }
            }
            if (hvacBeanList != null) {
                for (HVACBean hvacBean : hvacBeanList) {
                    selectedList.add(hvacBean.getUid());
                }
            }
            if (shutterBeanList != null) {
                for (ShutterBean shutterBean : shutterBeanList) {
                    selectedList.add(shutterBean.getUid());
                }
            }
            if (curtainsBean2List != null) {
                for (CurtainsBean2 curtainsBean2 : curtainsBean2List) {
                    selectedList.add(curtainsBean2.getUid());
                }
            }
            if (leafShadeBean2List != null) {
                for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2List) {
                    selectedList.add(leafShadeBean2.getUid());
                }
            }
            if (lightBeanList != null) {
                for (LightBean lightBean : lightBeanList) {
                    selectedList.add(lightBean.getUid());
                }
            }
        } else {
            for (DIYSceneBean diySceneBean : adapterDiySceneBeanList) {
                selectedList.add("" + diySceneBean.getId());
            }
            for (DeviceBean.DeviceDrawBean drawBean : adapterKnxSceneList) {
                selectedList.add(drawBean.getUid());
            }
        }
    }

    /*
     * 定时器时间选择器
     * 主动获取时分并以 "时:分"格式输出
     * */
    private String getTime() {
        // Pads each part to two digits. Example: hour 7 and minute 5 give "07:05"; hour 23 and
        // minute 45 give "23:45".
        String hourTemp = Integer.toString(hour);
        String minuteTemp = Integer.toString(minute);
        if (hourTemp.length() == 1) {
            hourTemp = "0" + hourTemp;
        }
        if (minuteTemp.length() == 1) {
            minuteTemp = "0" + minuteTemp;
        }
        return hourTemp + ":" + minuteTemp;
    }

    //定时器中总设备个数
    private int getAllDeviceCount() {
        // Sums the sizes of all thirteen per-type lists; 3 lights and 2 ACs count as 5. Finish
        // refuses a device timer once this passes 20.
        int count = 0;
        if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
            count += freshAirBeanList.size();
        }
        if (acBeanList != null && acBeanList.size() > 0) {
            count += acBeanList.size();
        }
        if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
            count += dimmerBeanList.size();
        }
        if (musicBeanList != null && musicBeanList.size() > 0) {
            count += musicBeanList.size();
        }
        if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
            count += floorHeatingBeanList.size();
        }
        if (rgbBeanList != null && rgbBeanList.size() > 0) {
            count += rgbBeanList.size();
        }
        if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
            count += leafShadeBeanList.size();
        }
        if (hvacBeanList != null && hvacBeanList.size() > 0) {
            count += hvacBeanList.size();
        }
        if (shutterBeanList != null && shutterBeanList.size() > 0) {
            count += shutterBeanList.size();
        }
        if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
            count += curtainsBeanList.size();
        }
        if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
            count += curtainsBean2List.size();
        }
        if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
            count += leafShadeBean2List.size();
        }
        if (lightBeanList != null && lightBeanList.size() > 0) {
            count += lightBeanList.size();
        }
        return count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initData. The isRegistered check covers a fragment destroyed
        // before initData ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //设置设备item的选中状态
    private void setDeviceSelectedStatus(boolean status) {
        // Sets the selected state on grid children by index and stops at the first index with no
        // attached child.
        for (int i = 0; i < deviceDrawBeanData.size(); i++) {
            View v = dataBinding.rvItem.getChildAt(i);
            if (v == null) {
                return;
            }
            v.setSelected(status);
        }
    }

    //设置场景item的选中状态
    private void setSceneSelectedStatus(boolean status) {
        // Scene grid children are addressed as KNX scenes first and DIY scenes after them, so DIY
        // item i is child i plus the KNX count. Example: 2 KNX and 3 DIY scenes put the DIY items
        // at children 2, 3 and 4. The KNX loop runs only when knxSceneList, the full KNX list, is
        // non-empty.
        if (knxSceneList.size() > 0) {
            for (int i = 0; i < adapterKnxSceneList.size(); i++) {
                View v = dataBinding.rvSceneItem.getChildAt(i);
                if (v == null) {
                    break;
                }
                v.setSelected(status);
            }
        }
        if (adapterDiySceneBeanList.size() > 0) {
            for (int i = 0; i < adapterDiySceneBeanList.size(); i++) {
                View v = dataBinding.rvSceneItem.getChildAt(i + adapterKnxSceneList.size());
                if (v == null) {
                    return;
                }
                v.setSelected(status);
            }
        }
    }

    /*
     * DeviceDialogFragment 回调(固定不变)
     * */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack = new DeviceDialogFragment.EquipDeviceCallBack() {
        // Both methods are empty. Each settings dialog opened from a device tap gets this object,
        // so confirming or cancelling such a dialog changes nothing here through it.
        @Override
        public void onDeviceCancel(String group, KNXBaseBean bean) {

        }

        @Override
        public void onDeviceConfirm(String group, KNXBaseBean bean) {

        }
    };

    /*
     * 选择时保存所有场景数据
     * */
    private TimeMessageFragment.ChooseSceneListener chooseSceneListener = new TimeMessageFragment.ChooseSceneListener() {

        // Called when a scene is picked in the chooser. selectedList takes the chooser's list. The
        // KNX or DIY scene is added to its grid list if absent. Its timer entry is either added or
        // has its trigger flag updated. A non-null knxScene means a KNX scene; otherwise
        // diySceneBean is used.
        @Override
        public void onChooseScene(TimerSceneBean timerScene, DIYSceneBean diySceneBean, DeviceBean.DeviceDrawBean knxScene, List<String> selectedlist) {
            selectedList.clear();
            if (selectedlist != null) {
                selectedList.addAll(selectedlist);
            }

            dataBinding.llAddScenes.setVisibility(View.VISIBLE);
            dataBinding.llAddDevices.setVisibility(View.GONE);

            if (knxScene != null) {  //是knx场景
                if (adapterKnxSceneList.size() > 0) {
                    for (DeviceBean.DeviceDrawBean knx : adapterKnxSceneList) {
                        if (knx.getUid().equals(knxScene.getUid())) {
                            isExist = true;
                            // For a KNX scene already in the grid, its checked flag is set from
                            // the chosen entry's trigger flag.
                            knx.setDeviceType(knx.getDeviceType());
                            knx.setImageRs(knx.getImageRs());
                            knx.setName(knx.getName());
                            knx.setChecked(timerScene.isTrigger());
                            break;
                        }
                    }
                    if (!isExist) {
                        knxScene.setChecked(timerScene.isTrigger());
                        adapterKnxSceneList.add(knxScene);
                    }
                    isExist = false;
                } else {
                    knxScene.setChecked(timerScene.isTrigger());
                    adapterKnxSceneList.add(knxScene);
                }
            } else {  //是diySceneBean场景
                // A DIY scene already in the grid is left as it is. A new one gets its checked
                // flag from the trigger flag and is appended.
                if (adapterDiySceneBeanList.size() > 0) {
                    for (DIYSceneBean diy : adapterDiySceneBeanList) {
                        if (diy.getId().equals(diySceneBean.getId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        diySceneBean.setIsChecked(timerScene.isTrigger());
                        adapterDiySceneBeanList.add(diySceneBean);
                    }
                    isExist = false;
                } else {
                    diySceneBean.setIsChecked(timerScene.isTrigger());
                    adapterDiySceneBeanList.add(diySceneBean);
                }
            }
            //diy和knx场景都需要更新定时器场景列表
            if (timerSceneBeanList.size() > 0) {
                // Timer entries match by id. Example: choosing scene "12" when an entry "12"
                // exists only updates that entry's trigger flag; otherwise the chosen entry is
                // appended.
                for (TimerSceneBean tts : timerSceneBeanList) {
                    if (tts.getId().equals(timerScene.getId())) {
                        tts.setTrigger(timerScene.isTrigger());
                        //之前选择的time场景
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    //新增的time场景
                    timerSceneBeanList.add(timerScene);
                }
                isExist = false;
            } else {
                timerSceneBeanList.add(timerScene);
            }
            existTimerAdapter.notifyDataSetChanged();
        }

        /*
         * 取消当前选择的场景
         * */
        @Override
        public void onCancelScene(TimerSceneBean timerScene, DIYSceneBean diySceneBean, DeviceBean.DeviceDrawBean knxScene, List<String> selectedlist) {
            //diy和knx场景都需从列表中删除
            if (knxScene != null) {
                // Called when a scene is dropped in the chooser. Its grid item is removed,
                // selectedList takes the chooser's list, and the first timer entry with the same
                // id is removed.
                deleteKnxAdapterData(knxScene.getUid());
            } else {
                deleteDiyAdapterData("" + diySceneBean.getId());
            }
            selectedList.clear();
            if (selectedlist != null) {
                selectedList.addAll(selectedlist);
            }
            //定时器时间所有场景的数据
            for (int i = 0; i < timerSceneBeanList.size(); i++) {
                if (timerSceneBeanList.get(i).getId().equals(timerScene.getId())) {
                    timerSceneBeanList.remove(i);
                    break;
                }
            }
            existTimerAdapter.notifyDataSetChanged();

        }
    };

    /*
     * 设置回调
     * */
    public void getData(CallBack callBack) {
        // Stores the callback used when an emptied timer is deleted on finish. It has to be set
        // before editing can finish that way.
        this.callBack = callBack;
    }

    /**
     * Scene chooser contract: one call when a scene is picked and one when a scene is dropped.
     * Each call carries the timer entry, the DIY or KNX scene, and the chooser's selected id list.
     */
    public interface ChooseSceneListener {

        void onChooseScene(TimerSceneBean timerScene, DIYSceneBean diySceneBean, DeviceBean.DeviceDrawBean knxScene, List<String> selectedlist);

        void onCancelScene(TimerSceneBean timerScene, DIYSceneBean diySceneBean, DeviceBean.DeviceDrawBean knxScene, List<String> selectedList);
    }

    public interface CallBack {

        /**
         * This class calls it only when the whole timer is deleted, passing code 0x19 with a null
         * result and a null bean.
         */
        void getPosition(int code, String result, TimerManageBean timerManageBean);
    }

    /**
     * Supplies the layout whose generated binding class is FragmentExistTimerBinding, the type
     * parameter given to the base class.
     */
    @Override
    protected int onCreate() {
        return R.layout.fragment_exist_timer;
    }

}
