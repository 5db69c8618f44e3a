/*
 * Builds a column of KNX device groups and, beside it, one fragment in fl_main that is either the
 * house picture of the current area or the device list. The column has an all-devices entry first,
 * then one entry for each group that KnxUtils reports data for. showPage is the one method that
 * rebuilds that fragment. It reads the stored SMART_HOME_MODE, typePosition, rangePosition and
 * isEdit each time, so every change of group, mode, edit state or area ends by calling it.
 * Changing the group, the mode or the area first ends editing. Edit and name-display changes are
 * posted on EventBus, where the activity is registered from initView until onDestroy.
 */
package com.rensanex.kc1957.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.KnxMainAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.HouseRangeBean;
import com.rensanex.kc1957.bean.KnxDeviceBean;
import com.rensanex.kc1957.databinding.ActivityMainKnxBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.view.fragment.knx.KnxHouseImageFragment;
import com.rensanex.kc1957.view.fragment.knx.KnxListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * KNX home: the device groups on the left, and on the right either the house picture of the
 * current area (SMART_HOME_PIC, where devices are placed and edited) or the device grid. The
 * group codes are those of KnxUtils ("-1" for all, "0".."6").
 */
public class KnxMainActivity extends BaseNoModelActivity<ActivityMainKnxBinding> {
    /**
     * These are the two values stored under SMART_HOME_MODE. Only MODE_LIST is ever tested, so any
     * other stored value, or none, means picture mode.
     */
    private static final String MODE_PIC = "SMART_HOME_PIC";
    private static final String MODE_LIST = "SMART_HOME_LIST";

    /**
     * The groups in display order; index 0 is always the all-devices entry, and typePosition
     * indexes this list.
     */
    private final List<KnxDeviceBean> typeList = new ArrayList<>();
    private KnxMainAdapter adapter;
    /**
     * This list is never empty once readRangeList has run, so the modulo in onViewClick never
     * divides by zero.
     */
    private List<HouseRangeBean> rangeList;
    /**
     * Both indexes start at 0, which is the all-devices entry and the first area.
     */
    private int typePosition;
    private int rangePosition;
    /**
     * Edit mode only matters in picture mode, because the edit button is hidden in list mode.
     */
    private boolean isEdit;

    @Override
    protected int onCreate() {
        return R.layout.activity_main_knx;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list is filled before the adapter is built, because the adapter is given this same
        // list.
        initTypeList();
        adapter = new KnxMainAdapter(typeList);
        dataBinding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvDevice.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<KnxDeviceBean>() {
            @Override
            public void onItemClick(View view, KnxDeviceBean bean, int position) {
                onViewClick(view);
                if (isEdit) {
                    // The layout being edited is saved before another group is shown.
                    setEdit(false);
                }
                // The old entry is cleared through its stored index before the index moves, so
                // only one entry stays selected.
                typeList.get(typePosition).setSelect(false);
                bean.setSelect(true);
                typePosition = position;
                // The whole list is redrawn because two rows changed: the old selection and the
                // new one.
                adapter.notifyDataSetChanged();
                showPage();
            }

            @Override
            public boolean onItemLongClick(View view, KnxDeviceBean bean, int position) {
                return false;
            }
        });
        // The device-name switch is stored in Hawk and is off by default. Each change is posted so
        // that a house picture already on screen can react without being rebuilt.
        dataBinding.swDisplayDeviceName.setChecked(Hawk.get("DISPLAY_DEVICE_NAME", false));
        dataBinding.swDisplayDeviceName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Hawk.put("DISPLAY_DEVICE_NAME", isChecked);
            EventBus.getDefault().post(new EventBusBean("EVENT_DISPLAY_DEVICE_NAME").setArg3(isChecked));
        });
        dataBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // Areas are read once per activity creation, so areas changed in settings appear only when
        // the activity is created again.
        rangeList = readRangeList();
        showPage();
    }

    /**
     * Codes and string ids pair up by index. Only codes accepted by KnxUtils.dataIsExit get an
     * entry. For example, if only "0" and "2" pass, the list becomes all, lamp, air conditioning.
     */
    private void initTypeList() {
        String[] types = {"0", "1", "2", "3", "4", "5", "6"};
        int[] names = {R.string.knx_lamp, R.string.knx_curtain, R.string.knx_ac, R.string.knx_music,
                R.string.knx_new_wind, R.string.knx_heat_flooor, R.string.scene_diy};
        for (int i = 0; i < types.length; i++) {
            if (KnxUtils.dataIsExit(types[i])) {
                KnxDeviceBean bean = new KnxDeviceBean(getString(names[i]), types[i], false);
                bean.setDeviceType(types[i]);
                typeList.add(bean);
            }
        }
        // The all entry is inserted at index 0 after the loop, so it comes first whichever groups
        // passed.
        KnxDeviceBean all = new KnxDeviceBean(getString(R.string.knx_all_devices), "-1", true);
        all.setDeviceType("-1");
        typeList.add(0, all);
    }

    /**
     * The areas set up in the KNX house settings; a single unnamed area when none are.
     */
    private List<HouseRangeBean> readRangeList() {
        // Local preferences come first; the settings store is only read when they hold nothing.
        String json = SharedPreferencesTool.getString("RANGE_BEAN_LIST", null);
        if (TextUtils.isEmpty(json)) {
            json = SettingBusiness.getInstance().readSettingItem("RANGE_BEAN_LIST");
        }
        List<HouseRangeBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<HouseRangeBean>>() {
            }.getType());
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // If RANGE_NUM is missing or not a number, parsing fails and the count stays 1.
        int rangeNum = 1;
        try {
            rangeNum = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("RANGE_NUM"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Extra saved areas are dropped from the end. For example, with 3 saved areas and
        // RANGE_NUM "2", 2 areas remain. A count of 0 or below still keeps one area because of
        // Math.max.
        while (list.size() > Math.max(rangeNum, 1)) {
            list.remove(list.size() - 1);
        }
        // With no saved areas, one placeholder area with an empty picture path is used.
        if (list.isEmpty()) {
            HouseRangeBean bean = new HouseRangeBean();
            bean.setName("1F");
            bean.setPath("");
            bean.setPosition(0);
            list.add(bean);
        }
        return list;
    }

    private boolean isPicMode() {
        // The setting is read on every call, so a mode written in onViewClick takes effect on the
        // next showPage.
        return !MODE_LIST.equals(SettingBusiness.getInstance().readSettingItem("SMART_HOME_MODE"));
    }

    private void showPage() {
        boolean pic = isPicMode();
        KnxDeviceBean type = typeList.get(typePosition);
        dataBinding.tvCurrentPage.setText(type.getName());
        dataBinding.ivModePic.setSelected(pic);
        dataBinding.ivModeList.setSelected(!pic);
        // The edit button, the area switcher and the name switch apply only to the house picture,
        // so list mode hides them.
        dataBinding.tvEdit.setVisibility(pic ? View.VISIBLE : View.GONE);
        dataBinding.llFloorNum.setVisibility(pic ? View.VISIBLE : View.GONE);
        dataBinding.llDisplayDeviceName.setVisibility(pic ? View.VISIBLE : View.GONE);
        HouseRangeBean range = rangeList.get(rangePosition);
        dataBinding.tvFloor1.setText(range.getName());
        Bundle bundle = new Bundle();
        bundle.putInt("KNXPOSITION", Integer.parseInt(type.getImageRs()));
        Fragment fragment;
        // Only the house picture gets the edit flag and the area's picture path and position.
        if (pic) {
            bundle.putBoolean("ISEDIT", isEdit);
            bundle.putBoolean("ISCLICKKNX", true);
            bundle.putString("CUR_AREA_PATH", range.getPath());
            bundle.putInt("CUR_AREA_NAME", range.getPosition());
            fragment = new KnxHouseImageFragment();
        } else {
            fragment = new KnxListFragment();
        }
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even after the activity state is saved, at the
        // cost that the change can be lost when the state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitAllowingStateLoss();
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        // While editing, the button reads "completed".
        dataBinding.tvEdit.setText(edit ? R.string.completed : R.string.edit);
        EventBus.getDefault().post(new EventBusBean("EVENT_SMART_EDIT").setArg3(edit));
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view == dataBinding.llBack) {
            finish();
        } else if (view == dataBinding.tvEdit) {
            // The house picture takes its edit state when it is created, so it is shown anew.
            setEdit(!isEdit);
            showPage();
        } else if (view == dataBinding.llMode) {
            if (isEdit) {
                setEdit(false);
            }
            // The stored mode is flipped: picture becomes list and list becomes picture.
            SettingBusiness.getInstance().setSettingItem("SMART_HOME_MODE", isPicMode() ? MODE_LIST : MODE_PIC);
            adapter.notifyDataSetChanged();
            showPage();
        } else if (view == dataBinding.llFloorNum) {
            if (isEdit) {
                setEdit(false);
            }
            // Each tap shows the next area.
            rangePosition = (rangePosition + 1) % rangeList.size();
            showPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBean(EventBusBean eventBusBean) {
        // Registration happens in initView before the adapter exists, so the adapter can still be
        // null here.
        if ("EVENT_KNX_MAIN_ADAPTER_UPDATE".equals(eventBusBean.getEvent()) && adapter != null) {
            // The badges count the devices not yet placed, which changes as devices are placed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard matches the one in initView, so unregistering never runs for a subscriber that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
