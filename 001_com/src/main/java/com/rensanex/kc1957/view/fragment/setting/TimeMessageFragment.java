/*
 * Builds a timer from the selections on this screen and saves it to the database. The user picks
 * an hour and minute on two wheels, a repeat frequency and a name, then adds either device states
 * or scenes. Device states arrive as EventBus events: onDataSave files each one into a per-type
 * list that is mirrored into saveStatusBean, and onUiRefresh keeps the tile list in step. Scenes
 * come back from TimeDialogFragment through chooseSceneListener. saveType is set by whichever add
 * button was pressed last and decides which half OnTimerDefineEvent writes into the
 * TimerManageBean it inserts through TimerManager. selectedList holds the chosen ids and is shared
 * with the adapters and dialogs.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ExistSceneDeviceAdapter;
import com.rensanex.kc1957.adapter.TimerSceneAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.TimerSceneBean;
import com.rensanex.kc1957.business.diy_scene.DeviceDetailsManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.TimeMessageFragmentBinding;
import com.rensanex.kc1957.dialog.ChooseFrequencyDialog;
import com.rensanex.kc1957.dialog.DeviceDialogFragment;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.OnChooseFrequencyListener;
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
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.loopview.LoopView;
import view.loopview.OnItemSelectedListener;

public class TimeMessageFragment extends BaseNoModelFragment<TimeMessageFragmentBinding> {
    //保存类型：保存设备 0， 保存情景1
    private static final int SAVE_DEVICE = 0;
    private static final int SAVE_SCENE = 1;
    /**
     * Set by the rl_add_devices and rl_add_scene clicks. Its default of 0 equals SAVE_DEVICE, so
     * until the scene button is pressed, onUiRefresh and OnTimerDefineEvent both act in device
     * mode.
     */
    private int saveType;
    /**
     * Reused buffer for the frequency label. The frequency callback empties it before each use, so
     * day names from an earlier choice are not carried over.
     */
    private StringBuilder stringBuilder;
    /**
     * Filled in initData with "00" to "23", so a wheel index equals the hour it shows: index 7
     * holds "07", which parses back to 7.
     */
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();
    private LoopView loopViewHour;
    private LoopView loopViewMinute;
    /**
     * Last value picked on the hour wheel. It is seeded from the clock in initData, so saving
     * without scrolling uses the current hour; getTime reads it.
     */
    private int hour;
    /**
     * Last value picked on the minute wheel. It is seeded from the clock in initData and read by
     * getTime.
     */
    private int minute;
    /**
     * Per-type device states gathered from EVENT_SCENE_UPDATE_DATA. After each change the list is
     * passed to the matching setter on saveStatusBean. When saving in device mode, each non-empty
     * list is copied onto the TimerManageBean.
     */
    private List<ACBean> acBeanList;
    private List<DimmerBean> dimmerBeanList;
    private List<LeafShadeBean> leafShadeBeanList;
    private List<CurtainsBean> curtainsBeanList;
    private List<FreshAirBean> freshAirBeanList;
    private List<RGBBean> rgbBeanList;
    private List<FloorHeatingBean> floorHeatingBeanList;
    private List<MusicBean> musicBeanList;
    private List<HVACBean> hvacBeanList;
    private List<ShutterBean> shutterBeanList;
    private List<LightBean> lightBeanList;
    private List<CurtainsBean2> curtainsBean2List;
    private List<LeafShadeBean2> leafShadeBean2List;
    private List<OsetBean> linkOsets;

    /**
     * Weekday numbers, with 0 to 6 labelled Sunday to Saturday in the frequency callback. A single
     * -1 means run once; initData starts the list as [-1] and the callback restores that value
     * when the dialog returns nothing.
     */
    private List<Integer> frequencyList;
    /**
     * Every DIY scene from the database, loaded in initData. It is passed to TimeDialogFragment
     * and checked by rl_add_scene to decide whether there is anything to pick.
     */
    private List<DIYSceneBean> diySceneBeanList;
    /**
     * Device tiles shown in rvItem. onUiRefresh keeps them unique by uid and stops adding at 20.
     */
    private List<DeviceBean.DeviceDrawBean> deviceDrawBeanList = new ArrayList<>();
    /**
     * KNX scenes loaded by KnxUtils.getDatas in initData. They are offered in TimeDialogFragment
     * next to diySceneBeanList.
     */
    private List<DeviceBean.DeviceDrawBean> knxSceneList = new ArrayList<>();
    /**
     * Aggregate of the device lists that is handed to DeviceDialogFragment. A list set to null
     * means no device of that type is chosen; the delete handler nulls a list when it empties so
     * that isBeanNotEmpty sees the type as absent.
     */
    private DIYSceneBean saveStatusBean;
    /**
     * Scratch flag shared by every duplicate-check loop in the class. Each user resets it to false
     * when done. In onDataSave it carries "id already selected" into the typeXX handlers, so it
     * must be false when an event starts.
     */
    private boolean isExist = false;
    /**
     * Adapter for the device tiles. It is built over deviceDrawBeanList and refreshed by
     * onUiRefresh.
     */
    private ExistSceneDeviceAdapter existSceneDeviceAdapter;
    /**
     * Adapter for the chosen scenes. It is built over adapterDiySceneBeanList, adapterKnxSceneList
     * and selectedList, and refreshed by the scene callbacks.
     */
    private TimerSceneAdapter timerSceneAdapter;
    /**
     * Chosen DIY scenes shown in the scene grid. They are unique by scene name.
     */
    private List<DIYSceneBean> adapterDiySceneBeanList;
    /**
     * Chosen KNX scenes shown in the scene grid. They are unique by uid.
     */
    private List<DeviceBean.DeviceDrawBean> adapterKnxSceneList;
    /**
     * The scene entries saved in scene mode. They are unique by id; onChooseScene stops adding at
     * 20, and saving is refused above 20.
     */
    private List<TimerSceneBean> timerSceneBeanList;

    /**
     * Ids of chosen devices or scenes, shared with the dialogs and timerSceneAdapter.
     * onChooseScene refills this same object in place, while onCancelScene assigns the list the
     * dialog passes in.
     */
    private List<String> selectedList;

    @Override
    protected int onCreate() {
        return R.layout.time_message_fragment;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        loopViewHour = dataBinding.loopViewHours;
        loopViewMinute = dataBinding.loopViewMinutes;
        // A tap and a gain of focus on the name field both route to onViewClick(), so the same
        // handling runs whichever way the field is entered.
        dataBinding.etSceneName.setOnClickListener(v -> onViewClick());
        dataBinding.etSceneName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    onViewClick();
                }
            }
        });
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // The same selectedList object is handed to timerSceneAdapter and to each dialog below, so
        // it must exist before those are built.
        selectedList = new ArrayList<>();
        stringBuilder = new StringBuilder();
        frequencyList = new ArrayList<>();
        // -1 is the "run once" sentinel. A timer saved without opening the frequency dialog stores
        // [-1].
        frequencyList.add(-1);
        linkOsets = new ArrayList<>();
        saveStatusBean = new DIYSceneBean();
        acBeanList = new ArrayList<>();
        dimmerBeanList = new ArrayList<>();
        leafShadeBeanList = new ArrayList<>();
        curtainsBeanList = new ArrayList<>();
        freshAirBeanList = new ArrayList<>();
        rgbBeanList = new ArrayList<>();
        floorHeatingBeanList = new ArrayList<>();
        musicBeanList = new ArrayList<>();
        hvacBeanList = new ArrayList<>();
        shutterBeanList = new ArrayList<>();
        lightBeanList = new ArrayList<>();
        leafShadeBean2List = new ArrayList<>();
        curtainsBean2List = new ArrayList<>();
        adapterDiySceneBeanList = new ArrayList<>();
        adapterKnxSceneList = new ArrayList<>();
        timerSceneBeanList = new ArrayList<>();

        // Fills knxSceneList with KNX scenes. An empty result, together with no DIY scenes, makes
        // rl_add_scene show the "no scene data" dialog instead of the picker.
        KnxUtils.getDatas(KnxUtils.KNX_SCENE, knxSceneList);

        //加载小时数据
        for (int i = 0; i < 24; i++) {
            // Pads single digits so each entry has two characters: 5 becomes "05" and 12 stays
            // "12".
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        loopViewHour.setItems(hourList);
        // Position equals hour value because of the padding order above, so at 14:07 the wheel
        // opens on "14".
        loopViewHour.setCurrentPosition(getHour());
        // Seeds the saved values from the clock, because the wheel listeners only fire when the
        // user scrolls.
        hour = getHour();
        minute = getMinute();
        //加载分钟数据
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }
        // The minute wheel works like the hour wheel: at 14:07 it opens on position 7, showing
        // "07".
        loopViewMinute.setItems(minuteList);
        loopViewMinute.setCurrentPosition(getMinute());
        // Listeners are attached only after both item lists are set, since they read hourList and
        // minuteList by index.
        initEvent();
        //获取情景数据
        diySceneBeanList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
        RecyclerView rvDevice = dataBinding.rvItem;
        RecyclerView rvScene = dataBinding.rvSceneItem;
        // Both grids use four columns: rvItem holds device tiles and rvSceneItem holds chosen
        // scenes.
        rvDevice.setLayoutManager(new GridLayoutManager(context, 4));
        rvScene.setLayoutManager(new GridLayoutManager(context, 4));
        // onUiRefresh changes deviceDrawBeanList and then calls notifyDataSetChanged on this
        // adapter.
        existSceneDeviceAdapter = new ExistSceneDeviceAdapter(context, deviceDrawBeanList, true);
        timerSceneAdapter = new TimerSceneAdapter(context, adapterDiySceneBeanList, adapterKnxSceneList, selectedList,
                false, true);
        // Tapping a scene tile reopens the scene picker. The fifth argument is the tapped KNX
        // scene's uid or the DIY scene's name, or null when the tile carries neither.
        timerSceneAdapter.setOnItemClickListener(new TimerSceneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, DeviceBean.DeviceDrawBean deviceDrawBean, DIYSceneBean
                    diySceneBean, int position) {
                onViewClick();
                // With both beans null, the picker opens with no key, the same as the rl_add_scene
                // button.
                if (deviceDrawBean == null && diySceneBean == null) {
                    new TimeDialogFragment(diySceneBeanList, knxSceneList, selectedList, chooseSceneListener, null)
                            .showDialog(getChildFragmentManager());
                } else {
                    if (deviceDrawBean != null) {
                        new TimeDialogFragment(diySceneBeanList, knxSceneList, selectedList, chooseSceneListener, deviceDrawBean.getUid())
                                .showDialog(getChildFragmentManager());
                    } else if (diySceneBean != null) {
                        new TimeDialogFragment(diySceneBeanList, knxSceneList, selectedList, chooseSceneListener, diySceneBean.getSceneName())
                                .showDialog(getChildFragmentManager());
                    }
                }
            }
        });
        // Tapping a device tile reopens the device dialog with the current device states when any
        // exist.
        existSceneDeviceAdapter.setOnItemClickListener(new ExistSceneDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int source, View v, DeviceBean.DeviceDrawBean deviceDrawBean, int position) {
                onViewClick();
                DeviceDialogFragment dialogFragment = null;
                // Any non-null type list in saveStatusBean counts as existing state. The tapped
                // tile's uid, or null, is passed as the key; with no state at all an empty dialog
                // opens.
                if (isBeanNotEmpty(saveStatusBean)) {
                    if (deviceDrawBean != null) {
                        dialogFragment = new DeviceDialogFragment(saveStatusBean, selectedList, deviceDrawBean.getUid());
                    } else {
                        dialogFragment = new DeviceDialogFragment(saveStatusBean, selectedList, null);
                    }
                } else {
                    dialogFragment = new DeviceDialogFragment();
                }
                dialogFragment.showDialog(getChildFragmentManager());
            }
        });
        // Adapters are attached last, after their click listeners are set.
        rvScene.setAdapter(timerSceneAdapter);
        rvDevice.setAdapter(existSceneDeviceAdapter);
    }

    private void initEvent() {
        // Converts the selected label back to a number. Index 9 holds "09", which parses to 9; the
        // same holds for minutes.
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

    /**
     * 获取当前系统时间的小时
     *
     * @return 小时 (0-23)
     */
    public int getHour() {
        // Reads the current hour as an int through TimeUtil with the "HH" pattern. It is called
        // from initData to position the wheel and seed hour.
        return TimeUtil.getTimeInt("HH");
    }

    /**
     * 获取当前系统时间的分钟
     *
     * @return 分钟 (0-59)
     */
    public int getMinute() {
        // Reads the current minute as an int through TimeUtil with the "mm" pattern. It is called
        // from initData to position the wheel and seed minute.
        return TimeUtil.getTimeInt("mm");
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
            case R.id.ll_choseFrequency:
                //频率选择
                new ChooseFrequencyDialog(frequencyList, new OnChooseFrequencyListener() {
                    @Override
                    public void onChooseFrequency(List<Integer> frequencyList) {
                        // Empties the shared buffer so day names from the previous choice are not
                        // appended to.
                        stringBuilder.delete(0, stringBuilder.length());
                        // The field now refers to the dialog's list, so the -1 added just below
                        // goes into that same list and is what gets saved.
                        TimeMessageFragment.this.frequencyList = frequencyList;
                        // An empty choice means no repeat. It is stored as [-1] and labelled "exec
                        // once".
                        if (frequencyList.size() == 0) {
                            frequencyList.add(-1);
                            dataBinding.tvFrequency.setText(getString(R.string.exec_once));
                        } else if (frequencyList.size() == 7) {
                            dataBinding.tvFrequency.setText(getString(R.string.everyday));
                        } else {
                            // Each day number is mapped to its name followed by a comma. For
                            // example, [1, 3, 5] builds "Mon,Wed,Fri," from the string resources,
                            // and the trailing comma is removed below.
                            for (Integer integer : frequencyList) {
                                switch (integer) {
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
                            // Drops the comma appended after the last day name.
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            dataBinding.tvFrequency.setText(stringBuilder.toString());
                        }
                    }
                }).show(getChildFragmentManager(), "chooseFrequency");
                break;
            case R.id.rl_add_devices:
                // Device mode: from now on onUiRefresh updates tiles and a save writes device
                // lists.
                saveType = SAVE_DEVICE;
                DeviceDialogFragment dialog;
                // If devices were already chosen, the dialog gets the current state and ids, with
                // an empty key, so earlier choices show up.
                if (isBeanNotEmpty(saveStatusBean)) {
                    dialog = new DeviceDialogFragment(saveStatusBean, selectedList, "");
                } else {
                    dialog = new DeviceDialogFragment();
                }
                dialog.showDialog(getChildFragmentManager());
                break;
            case R.id.rl_add_scene:
                // Scene mode: from now on onUiRefresh ignores events and a save writes
                // timerSceneBeanList.
                saveType = SAVE_SCENE;
                // With no KNX scene and no DIY scene there is nothing to pick, so only an
                // informational dialog is shown.
                if ((this.knxSceneList == null || this.knxSceneList.size() <= 0)
                        && (this.diySceneBeanList == null || this.diySceneBeanList.size() <= 0)) {
                    NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", ""
                            , getString(R.string.confirm2), getString(R.string.no_scene_data_tips));
                    dialogFragment.showDialog(getChildFragmentManager());
                } else {
                    new TimeDialogFragment(diySceneBeanList, knxSceneList, selectedList, chooseSceneListener, null)
                            .showDialog(getChildFragmentManager());
                }
                break;
        }
    }

    /**
     * Receives the scene picker's results. onChooseScene adds or updates an entry and
     * onCancelScene removes one. Both keep the two adapter lists, selectedList and
     * timerSceneBeanList in step.
     */
    private ChooseSceneListener chooseSceneListener = new ChooseSceneListener() {
        @Override
        public void onChooseScene(TimerSceneBean bean, DIYSceneBean diyBean, DeviceBean.DeviceDrawBean deviceBean,
                                  List<String> list) {
            // Copies the dialog's ids into the existing selectedList object, which
            // timerSceneAdapter also holds. A null list empties it.
            if (list != null) {
                TimeMessageFragment.this.selectedList.clear();
                TimeMessageFragment.this.selectedList.addAll(list);
            } else {
                TimeMessageFragment.this.selectedList.clear();
            }
            // Shows the scene panel and hides both the placeholder and the device panel.
            dataBinding.flAddDevices.setVisibility(View.GONE);
            dataBinding.llAddScenes.setVisibility(View.VISIBLE);
            dataBinding.llAddDevices.setVisibility(View.GONE);

            // The 20-entry cap is checked after selectedList and the panels are already updated.
            // At 20 entries, any choice, including re-choosing an existing one, only shows the
            // limit dialog.
            if (timerSceneBeanList.size() >= 20) {
                NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2),
                        getString(R.string.max_device_num)).showDialog(getChildFragmentManager());
                return;
            }
            // A non-null deviceBean is treated as a KNX scene and deduplicated by uid. Otherwise
            // diyBean is used and deduplicated by scene name.
            if (deviceBean != null) {
                if (adapterKnxSceneList.size() > 0) {
                    for (DeviceBean.DeviceDrawBean bean1 : adapterKnxSceneList) {
                        // On a uid match, setChecked copies the trigger flag onto the entry
                        // already in the list, and the incoming deviceBean is dropped.
                        if (bean1.getUid().equals(deviceBean.getUid())) {
                            isExist = true;
                            bean1.setDeviceType(bean1.getDeviceType());
                            bean1.setImageRs(bean1.getImageRs());
                            bean1.setName(bean1.getName());
                            bean1.setChecked(bean.isTrigger());
                            break;
                        }
                    }
                    // A new uid is appended with checked set to the trigger flag.
                    if (!isExist) {
                        deviceBean.setChecked(bean.isTrigger());
                        adapterKnxSceneList.add(deviceBean);
                    }
                    // Resets the shared flag so the next duplicate check starts clean.
                    isExist = false;
                } else {
                    deviceBean.setChecked(bean.isTrigger());
                    adapterKnxSceneList.add(deviceBean);
                }
            } else {
                if (adapterDiySceneBeanList.size() > 0) {
                    for (DIYSceneBean bean1 : adapterDiySceneBeanList) {
                        // On a name match the existing DIY entry is left as it is, so its checked
                        // flag is not updated here.
                        if (bean1.getSceneName().equals(diyBean.getSceneName())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        diyBean.setIsChecked(bean.isTrigger());
                        adapterDiySceneBeanList.add(diyBean);
                    }
                    isExist = false;
                } else {
                    diyBean.setIsChecked(bean.isTrigger());
                    adapterDiySceneBeanList.add(diyBean);
                }
            }

            // Entries are deduplicated by id. For ids [a, b], choosing b with trigger true updates
            // b's trigger and keeps the size at 2; choosing c appends it.
            if (timerSceneBeanList.size() > 0) {
                for (TimerSceneBean bean1 : timerSceneBeanList) {
                    if (bean1.getId().equals(bean.getId())) {
                        bean1.setTrigger(bean.isTrigger());
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    timerSceneBeanList.add(bean);
                }
                isExist = false;
            } else {
                timerSceneBeanList.add(bean);
            }
            // One refresh covers both adapter lists, which timerSceneAdapter shows together.
            timerSceneAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelScene(TimerSceneBean bean, DIYSceneBean diyBean, DeviceBean.DeviceDrawBean deviceBean,
                                  List<String> list) {
            if (deviceBean != null) {
                deleteKnxAdapterData(deviceBean.getUid());
            } else {
                deleteDiyAdapterData(diyBean.getSceneName());
            }
            // Once no scene of either kind is left, the empty placeholder is shown again.
            if (adapterKnxSceneList.size() == 0 && adapterDiySceneBeanList.size() == 0) {
                dataBinding.flAddDevices.setVisibility(View.VISIBLE);
                dataBinding.llAddDevices.setVisibility(View.GONE);
                dataBinding.llAddScenes.setVisibility(View.GONE);
            }
            // Unlike onChooseScene, this assigns the dialog's list object rather than copying into
            // the existing one.
            selectedList = list;

            // Removes by index and stops at the first match, so no element is skipped and later
            // duplicates are kept.
            for (int i = 0; i < timerSceneBeanList.size(); i++) {
                if (timerSceneBeanList.get(i).getId().equals(bean.getId())) {
                    timerSceneBeanList.remove(i);
                    break;
                }
            }
            timerSceneAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Returns true as soon as any of the thirteen device lists is non-null and non-empty.
     * Device-mode save requires this, alongside a name.
     */
    private boolean dataIsNotEmpty() {
        if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
            return true;
        }
        if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
            return true;
        }
        if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
            return true;
        }
        if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
            return true;
        }
        if (rgbBeanList != null && rgbBeanList.size() > 0) {
            return true;
        }
        if (acBeanList != null && acBeanList.size() > 0) {
            return true;
        }
        if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
            return true;
        }
        if (musicBeanList != null && musicBeanList.size() > 0) {
            return true;
        }
        if (hvacBeanList != null && hvacBeanList.size() > 0) {
            return true;
        }
        if (shutterBeanList != null && shutterBeanList.size() > 0) {
            return true;
        }

        if (lightBeanList != null && lightBeanList.size() > 0) {
            return true;
        }
        if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
            return true;
        }
        if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * True when at least one scene entry exists. Scene-mode save requires this, alongside a name.
     */
    private boolean sceneIsNotEmpty() {
        if (timerSceneBeanList != null && timerSceneBeanList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks only for non-null, not for size. This matches the delete handler, which sets a type's
     * list to null once it is empty. The result decides whether DeviceDialogFragment opens with
     * the existing state.
     */
    private boolean isBeanNotEmpty(DIYSceneBean saveStatusBean) {
        if (saveStatusBean.getLeafShadeList() != null
                || saveStatusBean.getDimmerList() != null
                || saveStatusBean.getRgbBeanList() != null
                || saveStatusBean.getHvacBeanList() != null
                || saveStatusBean.getCurtainsList() != null
                || saveStatusBean.getFloorHeatList() != null
                || saveStatusBean.getNewWindList() != null
                || saveStatusBean.getMusicList() != null
                || saveStatusBean.getAcList() != null
                || saveStatusBean.getCurtainsBean2List() != null
                || saveStatusBean.getShutterList() != null
                || saveStatusBean.getLightList() != null
                || saveStatusBean.getLeafShade2List() != null
        ) {
            return true;
        }
        return false;
    }

    /**
     * 当情景数据发生变化时更新列表采集到的数据，并在选中列表添加或删除对应的id
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSave(EventBusBean eventBusBean) {
        String id;
        if (eventBusBean.getEvent().equals("EVENT_SCENE_UPDATE_DATA")) {
            // Once 20 ids are selected, a further device shows the limit dialog and is dropped; an
            // update to an already selected device still passes.
            if (selectedList.size() >= 20 && !selectedList.contains(eventBusBean.getArg2())) {
                NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2),
                        getString(R.string.max_device_num)).showDialog(getChildFragmentManager());
                return;
            }
            // The device id travels in arg2 and the device state bean in arg4.
            id = eventBusBean.getArg2();
            // Sets isExist when the id is already selected. The typeXX handlers read the flag:
            // false appends the bean to its type list, and true copies the new values onto the
            // bean with the same uid.
            if (selectedList.size() != 0) {
                for (String ls : selectedList) {
                    if (ls.equals(id)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    selectedList.add(id);
                }
            } else {
                selectedList.add(id);
            }
            // The source string picks the type list: "switch" goes to lights, "DoorLight" to
            // dimmers, and the rest by their names. An unknown source only adds the id to
            // selectedList.
            switch (eventBusBean.getSource()) {
                case "switch":
                    type01(eventBusBean);
                    break;
                case "DoorLight":
                    type06(eventBusBean);
                    break;
                case "AC":
                    type07(eventBusBean);
                    break;
                case "Music":
                    type08(eventBusBean);
                    break;
                case "LeafShade":
                    type14(eventBusBean);
                    break;
                case "FreshAir":
                    type16(eventBusBean);
                    break;
                case "FloorHeating":
                    type22(eventBusBean);
                    break;
                case "Curtain":
                    type23(eventBusBean);
                    break;
                case "Curtain2":
                    type28(eventBusBean);
                    break;
                case "CurtainShutter":
                    type29(eventBusBean);
                    break;
                case "RGB":
                    type32(eventBusBean);
                    break;
                case "HVAC":
                    type33(eventBusBean);
                    break;
                case "LeafShade2":
                    type35(eventBusBean);
                    break;
            }
            // Cleared after the handler has read it, keeping the rule that isExist is false
            // between events.
            isExist = false;
        } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_DATA")) {
            id = eventBusBean.getArg2();
            if (selectedList.size() != 0) {
                if (selectedList.contains(id)) {
                    // Each case finds the bean with the id, removes it from its type list and from
                    // selectedList, then stores the list on saveStatusBean, or null once it is
                    // empty.
                    switch (eventBusBean.getSource()) {
                        case "switch":
                            LightBean lightBean = null;
                            for (LightBean bean : lightBeanList) {
                                if (bean.getUid().equals(id)) {
                                    lightBean = bean;
                                    break;
                                }
                            }
                            if (lightBean != null) {
                                lightBeanList.remove(lightBean);
                                selectedList.remove(lightBean.getUid());
                                // Null rather than an empty list, so isBeanNotEmpty and the typeXX
                                // handlers treat the type as absent. The next add for this type
                                // then starts a fresh list.
                                if (lightBeanList.size() == 0) {
                                    saveStatusBean.setLightList(null);
                                } else {
                                    saveStatusBean.setLightList(lightBeanList);
                                }
                            }
                            break;
                        case "DoorLight":
                            DimmerBean dimmerBean = null;
                            for (DimmerBean bean : dimmerBeanList) {
                                if (bean.getUid().equals(id)) {
                                    dimmerBean = bean;
                                    break;
                                }
                            }
                            if (dimmerBean != null) {
                                dimmerBeanList.remove(dimmerBean);
                                selectedList.remove(dimmerBean.getUid());
                                if (dimmerBeanList.size() == 0) {
                                    saveStatusBean.setDimmerList(null);
                                } else {
                                    saveStatusBean.setDimmerList(dimmerBeanList);
                                }
                            }
                            break;
                        case "AC":
                            ACBean acBean = null;
                            for (ACBean bean : acBeanList) {
                                if (bean.getUid().equals(id)) {
                                    acBean = bean;
                                    break;
                                }
                            }
                            if (acBean != null) {
                                acBeanList.remove(acBean);
                                selectedList.remove(acBean.getUid());
                                if (acBeanList.size() == 0) {
                                    saveStatusBean.setAcList(null);
                                } else {
                                    saveStatusBean.setAcList(acBeanList);
                                }
                            }
                            break;
                        case "Music":
                            MusicBean musicBean = null;
                            for (MusicBean bean : musicBeanList) {
                                if (bean.getUid().equals(id)) {
                                    musicBean = bean;
                                    break;
                                }
                            }
                            if (musicBean != null) {
                                musicBeanList.remove(musicBean);
                                selectedList.remove(musicBean.getUid());
                                if (musicBeanList.size() == 0) {
                                    saveStatusBean.setMusicList(null);
                                } else {
                                    saveStatusBean.setMusicList(musicBeanList);
                                }
                            }
                            break;
                        case "LeafShade":
                            LeafShadeBean leafShadeBean = null;
                            for (LeafShadeBean bean : leafShadeBeanList) {
                                if (bean.getUid().equals(id)) {
                                    leafShadeBean = bean;
                                    break;
                                }
                            }
                            if (leafShadeBean != null) {
                                leafShadeBeanList.remove(leafShadeBean);
                                selectedList.remove(leafShadeBean.getUid());
                                if (leafShadeBeanList.size() == 0) {
                                    saveStatusBean.setLeafShadeList(null);
                                } else {
                                    saveStatusBean.setLeafShadeList(leafShadeBeanList);
                                }
                            }
                            break;
                        case "FreshAir":
                            FreshAirBean freshAirBean = null;
                            for (FreshAirBean bean : freshAirBeanList) {
                                if (bean.getUid().equals(id)) {
                                    freshAirBean = bean;
                                    break;
                                }
                            }
                            if (freshAirBean != null) {
                                freshAirBeanList.remove(freshAirBean);
                                selectedList.remove(freshAirBean.getUid());
                                if (freshAirBeanList.size() == 0) {
                                    saveStatusBean.setNewWindList(null);
                                } else {
                                    saveStatusBean.setNewWindList(freshAirBeanList);
                                }
                            }
                            break;
                        case "FloorHeating":
                            FloorHeatingBean floorHeatingBean = null;
                            for (FloorHeatingBean bean : floorHeatingBeanList) {
                                if (bean.getUid().equals(id)) {
                                    floorHeatingBean = bean;
                                    break;
                                }
                            }
                            if (floorHeatingBean != null) {
                                floorHeatingBeanList.remove(floorHeatingBean);
                                selectedList.remove(floorHeatingBean.getUid());
                                if (floorHeatingBeanList.size() == 0) {
                                    saveStatusBean.setFloorHeatList(null);
                                } else {
                                    saveStatusBean.setFloorHeatList(floorHeatingBeanList);
                                }
                            }
                            break;
                        case "Curtain":
                            CurtainsBean curtainsBean = null;
                            for (CurtainsBean bean : curtainsBeanList) {
                                if (bean.getUid().equals(id)) {
                                    curtainsBean = bean;
                                    break;
                                }
                            }
                            if (curtainsBean != null) {
                                curtainsBeanList.remove(curtainsBean);
                                selectedList.remove(curtainsBean.getUid());
                                if (curtainsBeanList.size() == 0) {
                                    saveStatusBean.setCurtainsList(null);
                                } else {
                                    saveStatusBean.setCurtainsList(curtainsBeanList);
                                }
                            }
                            break;
                        case "Curtain2":
                            CurtainsBean2 curtainsBean2 = null;
                            for (CurtainsBean2 bean : curtainsBean2List) {
                                if (bean.getUid().equals(id)) {
                                    curtainsBean2 = bean;
                                    break;
                                }
                            }
                            if (curtainsBean2 != null) {
                                curtainsBean2List.remove(curtainsBean2);
                                selectedList.remove(curtainsBean2.getUid());
                                if (curtainsBean2List.size() == 0) {
                                    saveStatusBean.setCurtainsBean2List(null);
                                } else {
                                    saveStatusBean.setCurtainsBean2List(curtainsBean2List);
                                }
                            }
                            break;
                        case "CurtainShutter":
                            ShutterBean shutterBean = null;
                            for (ShutterBean bean : shutterBeanList) {
                                if (bean.getUid().equals(id)) {
                                    shutterBean = bean;
                                    break;
                                }
                            }
                            if (shutterBean != null) {
                                shutterBeanList.remove(shutterBean);
                                selectedList.remove(shutterBean.getUid());
                                if (shutterBeanList.size() == 0) {
                                    saveStatusBean.setShutterList(null);
                                } else {
                                    saveStatusBean.setShutterList(shutterBeanList);
                                }
                            }
                            break;
                        case "RGB":
                            RGBBean rgbBean = null;
                            for (RGBBean bean : rgbBeanList) {
                                if (bean.getUid().equals(id)) {
                                    rgbBean = bean;
                                    break;
                                }
                            }
                            if (rgbBean != null) {
                                rgbBeanList.remove(rgbBean);
                                selectedList.remove(rgbBean.getUid());
                                if (rgbBeanList.size() == 0) {
                                    saveStatusBean.setRgbBeanList(null);
                                } else {
                                    saveStatusBean.setRgbBeanList(rgbBeanList);
                                }
                            }
                            break;
                        case "HVAC":
                            HVACBean hvacBean = null;
                            for (HVACBean bean : hvacBeanList) {
                                if (bean.getUid().equals(id)) {
                                    hvacBean = bean;
                                    break;
                                }
                            }
                            if (hvacBean != null) {
                                hvacBeanList.remove(hvacBean);
                                selectedList.remove(hvacBean.getUid());
                                if (hvacBeanList.size() == 0) {
                                    saveStatusBean.setHvacBeanList(null);
                                } else {
                                    saveStatusBean.setHvacBeanList(hvacBeanList);
                                }
                            }
                            break;
                        case "LeafShade2":
                            LeafShadeBean2 leafShadeBean2 = null;
                            for (LeafShadeBean2 bean : leafShadeBean2List) {
                                if (bean.getUid().equals(id)) {
                                    leafShadeBean2 = bean;
                                    break;
                                }
                            }
                            if (leafShadeBean2 != null) {
                                leafShadeBean2List.remove(leafShadeBean2);
                                selectedList.remove(leafShadeBean2.getUid());
                                if (leafShadeBean2List.size() == 0) {
                                    saveStatusBean.setLeafShade2List(null);
                                } else {
                                    saveStatusBean.setLeafShade2List(leafShadeBean2List);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DeviceDetailsManager.getInstance().removeAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiRefresh(EventBusBean eventBusBean) {
        if (saveType == SAVE_DEVICE) {
            if (eventBusBean.getEvent().equals("EVENT_SCENE_ADD_REFRESH")) {
                // Silently ignores adds once 20 tiles are shown; no dialog is raised here.
                if (deviceDrawBeanList.size() >= 20) {
                    return;
                }
                // The panels are switched before the duplicate check, so re-adding an existing uid
                // still shows the device panel.
                dataBinding.flAddDevices.setVisibility(View.GONE);
                dataBinding.llAddDevices.setVisibility(View.VISIBLE);
                DeviceBean.DeviceDrawBean bean = (DeviceBean.DeviceDrawBean) eventBusBean.getArg4();
                String id = bean.getUid();
                if (deviceDrawBeanList.size() == 0) {
                    deviceDrawBeanList.add(bean);
                    existSceneDeviceAdapter.notifyDataSetChanged();
                } else {
                    // An already shown uid ends the method without adding or refreshing.
                    for (DeviceBean.DeviceDrawBean uid : deviceDrawBeanList) {
                        if (uid.getUid().equals(id)) {
                            return;
                        }
                    }
                    deviceDrawBeanList.add(bean);
                    existSceneDeviceAdapter.notifyDataSetChanged();
                }
            } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_REFRESH")) {
                // Removes the first tile whose uid equals arg2, then breaks out of the loop.
                // Continuing a for-each loop after a removal would throw
                // ConcurrentModificationException.
                String id = eventBusBean.getArg2();
                for (DeviceBean.DeviceDrawBean bean : deviceDrawBeanList) {
                    if (bean.getUid().equals(id)) {
                        deviceDrawBeanList.remove(bean);
                        break;
                    }
                }
                // With no tiles left, the add placeholder returns and the device panel is hidden.
                if (deviceDrawBeanList.size() == 0) {
                    dataBinding.flAddDevices.setVisibility(View.VISIBLE);
                    dataBinding.llAddDevices.setVisibility(View.GONE);
                }
                existSceneDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 接收情景数据并保存数据库
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTimerDefineEvent(EventBusBean eventBusBean) {
        String event = eventBusBean.getEvent();
        switch (event) {
            case "EVENT_TIMER_DEFINE":
                TimerManageBean to = new TimerManageBean();
                // The name is stored as typed. Only the emptiness checks below trim it.
                String timerName = dataBinding.etSceneName.getText().toString();
                to.setTimerManagerName(timerName);
                // The time is stored as zero-padded "HH:mm" built from the wheel values.
                to.setTime(getTime());
                to.setFrequency(frequencyList);
                // Device mode needs a total of 20 devices or fewer: 20 passes, while 21 falls
                // through to the "max" dialog at the end.
                if (saveType == SAVE_DEVICE && getAllDeviceCount() <= 20) {
                    //处理设备数据
                    if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
                        to.setNewWindList(this.freshAirBeanList);
                    }
                    if (acBeanList != null && acBeanList.size() > 0) {
                        to.setAcList(this.acBeanList);
                    }
                    if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
                        to.setDimmerList(this.dimmerBeanList);
                    }
                    if (musicBeanList != null && musicBeanList.size() > 0) {
                        to.setMusicList(this.musicBeanList);
                    }
                    if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
                        to.setFloorHeatList(this.floorHeatingBeanList);
                    }
                    if (rgbBeanList != null && rgbBeanList.size() > 0) {
                        to.setRgbBeanList(this.rgbBeanList);
                    }
                    if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
                        to.setLeafShadeList(this.leafShadeBeanList);
                    }
                    if (hvacBeanList != null && hvacBeanList.size() > 0) {
                        to.setHvacBeanList(this.hvacBeanList);
                    }
                    if (shutterBeanList != null && shutterBeanList.size() > 0) {
                        to.setShutterList(this.shutterBeanList);
                    }
                    if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
                        to.setCurtainsList(this.curtainsBeanList);
                    }
                    if (lightBeanList != null && lightBeanList.size() > 0) {
                        to.setLightList(this.lightBeanList);
                    }
                    if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
                        to.setCurtainsBean2List(this.curtainsBean2List);
                    }
                    if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
                        to.setLeafShade2List(this.leafShadeBean2List);
                    }

                    // A device timer carries no scene list.
                    to.setTimerSceneBeanList(null);
                    // Both conditions are required. A name of only spaces counts as empty and
                    // shows "enter timer name" before the device check.
                    if (!TextUtils.isEmpty(timerName.trim()) && dataIsNotEmpty()) {
                        try {
                            // On success EVENT_HAS_EQUIP_TIMER is posted. Because this fragment is
                            // registered, that event also reaches its own three handlers, which
                            // ignore it.
                            TimerManager.getInstance().insert(to);
                            EventBusBean bean = new EventBusBean("EVENT_HAS_EQUIP_TIMER");
                            EventBus.getDefault().post(bean);
                        } catch (Exception e) {
                            // A message containing SQLite's "UNIQUE constraint failed" text is
                            // shown as a repeated-name error; any other failure shows the generic
                            // save-fail dialog.
                            if (e.getMessage().contains("UNIQUE constraint failed")) {
                                NormalDialogFragment.newInstance(false, false, true, "", "",
                                        getString(R.string.confirm2), getString(R.string.timer_name_repeat))
                                        .showDialog(getChildFragmentManager());
                            } else {
                                e.printStackTrace();
                                NormalDialogFragment.newInstance(false, false, true, "", "",
                                        getString(R.string.confirm2), getString(R.string.save_fail))
                                        .showDialog(getChildFragmentManager());
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(timerName.trim())) {
                            NormalDialogFragment.newInstance(false, false, true, "", "",
                                    getString(R.string.confirm2), getString(R.string.enter_timer_name))
                                    .showDialog(getChildFragmentManager());
                        } else if (!dataIsNotEmpty()) {
                            NormalDialogFragment.newInstance(false, false, true, "", "",
                                    getString(R.string.confirm2), getString(R.string.not_choose_device))
                                    .showDialog(getChildFragmentManager());
                        }
                    }
                } else if (saveType == SAVE_SCENE && timerSceneBeanList.size() <= 20) {
                    // A scene timer has every device list nulled, so only timerSceneBeanList is
                    // stored.
                    to.setNewWindList(null);
                    to.setAcList(null);
                    to.setDimmerList(null);
                    to.setMusicList(null);
                    to.setFloorHeatList(null);
                    to.setRgbBeanList(null);
                    to.setLeafShadeList(null);
                    to.setHvacBeanList(null);
                    to.setShutterList(null);
                    to.setCurtainsList(null);
                    to.setLightList(null);
                    to.setCurtainsBean2List(null);
                    to.setLeafShade2List(null);

                    to.setTimerSceneBeanList(timerSceneBeanList);
                    // The same checks apply as in device mode, with sceneIsNotEmpty in place of
                    // dataIsNotEmpty. An empty name is reported first.
                    if (!TextUtils.isEmpty(timerName.trim()) && sceneIsNotEmpty()) {
                        try {
                            TimerManager.getInstance().insert(to);
                            EventBusBean bean = new EventBusBean("EVENT_HAS_EQUIP_TIMER");
                            // Scene mode posts EVENT_REFRESH_TIMER in addition to
                            // EVENT_HAS_EQUIP_TIMER.
                            EventBusBean bean2 = new EventBusBean("EVENT_REFRESH_TIMER");
                            EventBus.getDefault().post(bean);
                            EventBus.getDefault().post(bean2);
                        } catch (Exception e) {
                            if (e.getMessage().contains("UNIQUE constraint failed")) {
                                NormalDialogFragment.newInstance(false, false, true, "", "",
                                        getString(R.string.confirm2), getString(R.string.timer_name_repeat))
                                        .showDialog(getChildFragmentManager());
                            } else {
                                NormalDialogFragment.newInstance(false, false, true, "", "",
                                        getString(R.string.confirm2), getString(R.string.save_fail))
                                        .showDialog(getChildFragmentManager());
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(timerName.trim())) {
                            NormalDialogFragment.newInstance(false, false, true, "", "",
                                    getString(R.string.confirm2), getString(R.string.enter_timer_name))
                                    .showDialog(getChildFragmentManager());
                        } else if (!sceneIsNotEmpty()) {
                            NormalDialogFragment.newInstance(false, false, true, "", "",
                                    getString(R.string.confirm2), getString(R.string.not_choose_device))
                                    .showDialog(getChildFragmentManager());
                        }
                    }
                } else {
                    // Reached when the count for the current mode is over 20. For example, 21
                    // devices in device mode lands here.
                    NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2),
                            getString(R.string.diy_device_or_scene_max_tips)).showDialog(getChildFragmentManager());
                }
                break;
        }
    }

    /**
     * Pads each part to two digits: hour 9 and minute 5 give "09:05", and 14 and 30 give "14:30".
     */
    private String getTime() {
        String hour = Integer.toString(this.hour);
        String mimute = Integer.toString(this.minute);
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (mimute.length() == 1) {
            mimute = "0" + mimute;
        }
        return hour + ":" + mimute;
    }

    /**
     * Sums the sizes of the thirteen device lists, skipping null ones. Device-mode save allows a
     * total of at most 20.
     */
    private int getAllDeviceCount() {
        int count = 0;
        if (freshAirBeanList != null && freshAirBeanList.size() > 0) {
            count = count + freshAirBeanList.size();
        }
        if (acBeanList != null && acBeanList.size() > 0) {
            count = count + acBeanList.size();
        }
        if (dimmerBeanList != null && dimmerBeanList.size() > 0) {
            count = count + dimmerBeanList.size();
        }
        if (musicBeanList != null && musicBeanList.size() > 0) {
            count = count + musicBeanList.size();
        }
        if (floorHeatingBeanList != null && floorHeatingBeanList.size() > 0) {
            count = count + floorHeatingBeanList.size();
        }
        if (rgbBeanList != null && rgbBeanList.size() > 0) {
            count = count + rgbBeanList.size();
        }
        if (leafShadeBeanList != null && leafShadeBeanList.size() > 0) {
            count = count + leafShadeBeanList.size();
        }
        if (hvacBeanList != null && hvacBeanList.size() > 0) {
            count = count + hvacBeanList.size();
        }
        if (shutterBeanList != null && shutterBeanList.size() > 0) {
            count = count + shutterBeanList.size();
        }
        if (curtainsBeanList != null && curtainsBeanList.size() > 0) {
            count = count + curtainsBeanList.size();
        }
        if (curtainsBean2List != null && curtainsBean2List.size() > 0) {
            count = count + curtainsBean2List.size();
        }
        if (leafShadeBean2List != null && leafShadeBean2List.size() > 0) {
            count = count + leafShadeBean2List.size();
        }
        if (lightBeanList != null && lightBeanList.size() > 0) {
            count = count + lightBeanList.size();
        }
        return count;
    }

    /**
     * 删除当前list中对应的数据
     *
     * @param uuid
     */
    private void deleteKnxAdapterData(String uuid) {
        for (int i = 0; i < adapterKnxSceneList.size(); i++) {
            if (adapterKnxSceneList.get(i).getUid().equals(uuid)) {
                adapterKnxSceneList.remove(i);
                break;
            }
        }
    }

    /**
     * 删除当前list中对应的数据
     *
     * @param sceneName
     */
    private void deleteDiyAdapterData(String sceneName) {
        for (int i = 0; i < adapterDiySceneBeanList.size(); i++) {
            if (adapterDiySceneBeanList.get(i).getSceneName().equals(sceneName)) {
                adapterDiySceneBeanList.remove(i);
                break;
            }
        }
    }

    /**
     * 单联按键
     *
     * @param eventBusBean
     */
    private void type01(EventBusBean eventBusBean) {
        LightBean bean = (LightBean) eventBusBean.getArg4();
        if (!isExist) {
            if (lightBeanList == null) {
                lightBeanList = new ArrayList<>();
            }
            lightBeanList.add(bean);
            saveStatusBean.setLightList(lightBeanList);
            isExist = false;
        } else {
            for (LightBean bean1 : lightBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * 调光器
     *
     * @param eventBusBean
     */
    private void type06(EventBusBean eventBusBean) {
        // Unlike type01, a fresh list replaces the field whenever saveStatusBean holds no dimmer
        // list, both at start and after deletion emptied it. With isExist true, A01 is copied onto
        // the stored bean with the same uid.
        DimmerBean bean = (DimmerBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getDimmerList() == null) {
                dimmerBeanList = new ArrayList<>();
            }
            dimmerBeanList.add(bean);
            saveStatusBean.setDimmerList(dimmerBeanList);
            isExist = false;
        } else {
            for (DimmerBean bean1 : dimmerBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * 空调
     *
     * @param eventBusBean
     */
    private void type07(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's AC list. An update copies A01 to A07
        // onto the stored bean with the same uid.
        ACBean bean = (ACBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getAcList() == null) {
                acBeanList = new ArrayList<>();
            }
            acBeanList.add(bean);
            saveStatusBean.setAcList(acBeanList);
            isExist = false;
        } else {
            for (ACBean bean1 : acBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    bean1.setA02(bean.getA02());
                    bean1.setA03(bean.getA03());
                    bean1.setA04(bean.getA04());
                    bean1.setA05(bean.getA05());
                    bean1.setA06(bean.getA06());
                    bean1.setA07(bean.getA07());
                    break;
                }
            }
        }
    }

    /**
     * 背景音乐
     *
     * @param eventBusBean
     */
    private void type08(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's music list. An update copies only A01
        // onto the stored bean with the same uid.
        MusicBean bean = (MusicBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getMusicList() == null) {
                musicBeanList = new ArrayList<>();
            }
            musicBeanList.add(bean);
            saveStatusBean.setMusicList(musicBeanList);
            isExist = false;
        } else {
            for (MusicBean bean1 : musicBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * 百叶
     *
     * @param eventBusBean
     */
    private void type14(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's leaf-shade list. An update copies only
        // A01 onto the stored bean with the same uid.
        LeafShadeBean bean = (LeafShadeBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getLeafShadeList() == null) {
                leafShadeBeanList = new ArrayList<>();
            }
            leafShadeBeanList.add(bean);
            saveStatusBean.setLeafShadeList(leafShadeBeanList);
            isExist = false;
        } else {
            for (LeafShadeBean bean1 : leafShadeBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * 新风
     *
     * @param eventBusBean
     */
    private void type16(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's NewWind list. An update copies A01 to
        // A07 onto the stored bean with the same uid.
        FreshAirBean bean = (FreshAirBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getNewWindList() == null) {
                freshAirBeanList = new ArrayList<>();
            }
            freshAirBeanList.add(bean);
            saveStatusBean.setNewWindList(freshAirBeanList);
            isExist = false;
        } else {
            for (FreshAirBean bean1 : freshAirBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    bean1.setA02(bean.getA02());
                    bean1.setA03(bean.getA03());
                    bean1.setA04(bean.getA04());
                    bean1.setA05(bean.getA05());
                    bean1.setA06(bean.getA06());
                    bean1.setA07(bean.getA07());
                    break;
                }
            }
        }
    }

    /**
     * 地暖
     *
     * @param eventBusBean
     */
    private void type22(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's floor-heat list. An update copies A01 to
        // A05 onto the stored bean with the same uid.
        FloorHeatingBean bean = (FloorHeatingBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getFloorHeatList() == null) {
                floorHeatingBeanList = new ArrayList<>();
            }
            floorHeatingBeanList.add(bean);
            saveStatusBean.setFloorHeatList(floorHeatingBeanList);
            isExist = false;
        } else {
            for (FloorHeatingBean bean1 : floorHeatingBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    bean1.setA02(bean.getA02());
                    bean1.setA03(bean.getA03());
                    bean1.setA04(bean.getA04());
                    bean1.setA05(bean.getA05());
                    break;
                }
            }
        }
    }

    /**
     * 窗帘
     *
     * @param eventBusBean
     */
    private void type23(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's curtains list. An update copies only A01
        // onto the stored bean with the same uid.
        CurtainsBean bean = (CurtainsBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getCurtainsList() == null) {
                curtainsBeanList = new ArrayList<>();
            }
            curtainsBeanList.add(bean);
            saveStatusBean.setCurtainsList(curtainsBeanList);
            isExist = false;
        } else {
            for (CurtainsBean bean1 : curtainsBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * 窗帘2
     *
     * @param eventBusBean
     */
    private void type28(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's CurtainsBean2 list. An update copies
        // only A01 onto the stored bean with the same uid.
        CurtainsBean2 bean = (CurtainsBean2) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getCurtainsBean2List() == null) {
                curtainsBean2List = new ArrayList<>();
            }
            curtainsBean2List.add(bean);
            saveStatusBean.setCurtainsBean2List(curtainsBean2List);
            isExist = false;
        } else {
            for (CurtainsBean2 bean1 : curtainsBean2List) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * 卷帘窗
     *
     * @param eventBusBean
     */
    private void type29(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's shutter list. An update copies A01 and
        // A02 onto the stored bean with the same uid.
        ShutterBean bean = (ShutterBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getShutterList() == null) {
                shutterBeanList = new ArrayList<>();
            }
            shutterBeanList.add(bean);
            saveStatusBean.setShutterList(shutterBeanList);
            isExist = false;
        } else {
            for (ShutterBean bean1 : shutterBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    bean1.setA02(bean.getA02());
                    break;
                }
            }
        }
    }

    /**
     * RGB灯
     *
     * @param eventBusBean
     */
    private void type32(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's RGB list. An update copies A01 to A03
        // onto the stored bean with the same uid.
        RGBBean bean = (RGBBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getRgbBeanList() == null) {
                rgbBeanList = new ArrayList<>();
            }
            rgbBeanList.add(bean);
            saveStatusBean.setRgbBeanList(rgbBeanList);
            isExist = false;
        } else {
            for (RGBBean bean1 : rgbBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    bean1.setA02(bean.getA02());
                    bean1.setA03(bean.getA03());
                    break;
                }
            }
        }
    }

    /**
     * HVAC
     *
     * @param eventBusBean
     */
    private void type33(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's HVAC list. An update copies A01 to A07
        // onto the stored bean with the same uid.
        HVACBean bean = (HVACBean) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getHvacBeanList() == null) {
                hvacBeanList = new ArrayList<>();
            }
            hvacBeanList.add(bean);
            saveStatusBean.setHvacBeanList(hvacBeanList);
            isExist = false;
        } else {
            for (HVACBean bean1 : hvacBeanList) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    bean1.setA02(bean.getA02());
                    bean1.setA03(bean.getA03());
                    bean1.setA04(bean.getA04());
                    bean1.setA05(bean.getA05());
                    bean1.setA06(bean.getA06());
                    bean1.setA07(bean.getA07());
                    break;
                }
            }
        }
    }

    /**
     * 百叶2类型
     *
     * @param eventBusBean
     */
    private void type35(EventBusBean eventBusBean) {
        // Appends as in type06, keyed on saveStatusBean's LeafShade2 list. An update copies only
        // A01 onto the stored bean with the same uid.
        LeafShadeBean2 bean = (LeafShadeBean2) eventBusBean.getArg4();
        if (!isExist) {
            if (saveStatusBean.getLeafShade2List() == null) {
                leafShadeBean2List = new ArrayList<>();
            }
            leafShadeBean2List.add(bean);
            saveStatusBean.setLeafShade2List(leafShadeBean2List);
            isExist = false;
        } else {
            for (LeafShadeBean2 bean1 : leafShadeBean2List) {
                if (bean1.getUid().equals(bean.getUid())) {
                    bean1.setA01(bean.getA01());
                    break;
                }
            }
        }
    }

    /**
     * Callback that TimeDialogFragment receives and calls. The fragment's implementation treats a
     * non-null deviceDrawBean as a KNX scene and otherwise reads diySceneBean, and it uses
     * timerSceneBean's id for deduplication.
     */
    public interface ChooseSceneListener {
        public void onChooseScene(TimerSceneBean timerSceneBean, DIYSceneBean diySceneBean, DeviceBean.DeviceDrawBean
                deviceDrawBean, List<String> selectedList);

        public void onCancelScene(TimerSceneBean timerSceneBean, DIYSceneBean diySceneBean, DeviceBean.DeviceDrawBean
                deviceDrawBean, List<String> selectedList);
    }
}
