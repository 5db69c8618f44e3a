/*
 * Lets the user set how many house areas there are and how large device icons are, and lists the
 * per-area entries in a RecyclerView. initView loads the area list from saved preferences, or from
 * a bundled JSON asset when none is saved. initData then reads the saved count and icon size and
 * builds the row list and adapter, and only after that calls initPopWindow, which depends on the
 * values initData set. The two popups change rangeNum and iconSize in memory only; onStop writes
 * them back, pads or trims the saved area list to the new count and, when areas are removed, drops
 * devices placed in those areas from the stored device data.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.RangeNumAdapter;
import com.rensanex.kc1957.adapter.RangeSetAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.HouseRangeBean;
import com.rensanex.kc1957.databinding.FragmentKnxHouseSettingBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.GetJsonDataUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class KnxHouseSetFragment extends BaseNoModelFragment<FragmentKnxHouseSettingBinding> {
    /**
     * Area count kept as text because the setting store reads and writes strings; it is parsed
     * with Integer.parseInt wherever a number is needed.
     */
    private String rangeNum;
    private String iconSize;
    private List<HouseRangeBean> houseRangeBeanList;
    private String fileName;
    private CallBack callBack;
    /**
     * One placeholder entry per area; the same list object is given to RangeSetAdapter, so it is
     * cleared and refilled in place rather than replaced, and its size follows the chosen area
     * count.
     */
    private List<String> refreshList;
    private RangeSetAdapter adapter;
    /**
     * Currently highlighted icon-size option; it starts as a view from the fragment layout and is
     * moved to the popup's views in initPopWindow so later clicks deselect the right one.
     */
    private TextView lastIconSizeTv;
    private TextView iconSizeStandard;
    private TextView iconSizeBig;
    private TextView iconSizeSmall;
    /**
     * Area count as of the last save; onStop compares it with rangeNum to choose between padding
     * and trimming.
     */
    private int lastRangeNum;
    /**
     * Image folders on external storage; a row tap only goes on to the host when one of them
     * exists and can be listed.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "rangeImg";
    private static final String USE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "useImg";
    private PopupWindow rangeNumWindow, iconSizeWindow;

    @Override
    protected int onCreate() {
        return R.layout.fragment_knx_house_setting;
    }

    @Override
    protected void initView() {
        refreshList = new ArrayList<>();
        fileName = "range_data_en.json";
        // A saved list wins over the bundled asset; an empty or missing string falls back to
        // range_data_en.json.
        String rangeBeanList = SharedPreferencesTool.getString("RANGE_BEAN_LIST", null);
        if (!TextUtils.isEmpty(rangeBeanList)) {
            houseRangeBeanList = new Gson().fromJson(rangeBeanList, new TypeToken<List<HouseRangeBean>>() {
            }.getType());
        } else {
            String fileJson = new GetJsonDataUtil().getJson(MyApp.mContext, fileName);
            houseRangeBeanList = new Gson().fromJson(fileJson, new TypeToken<List<HouseRangeBean>>() {
            }.getType());
        }
    }

    /**
     * Needs lastRangeNum, iconSize and lastIconSizeTv from initData, so it must run after that
     * method.
     */
    private void initPopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rangeNumPopView = layoutInflater.inflate(R.layout.range_num_popup, dataBinding.rootRl, false);
        View iconSizePopView = layoutInflater.inflate(R.layout.icon_size_popup, dataBinding.rootRl, false);
        rangeNumWindow = new PopupWindow(rangeNumPopView, WRAP_CONTENT, WRAP_CONTENT, true);
        iconSizeWindow = new PopupWindow(iconSizePopView, WRAP_CONTENT, WRAP_CONTENT, true);

        //区域范围弹出框
        RecyclerView rangeNumRv = rangeNumPopView.findViewById(R.id.range_num_rv);
        rangeNumRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Passes the saved count minus one; with a count of 4 the adapter receives 3.
        RangeNumAdapter rangeNumAdapter = new RangeNumAdapter(context, lastRangeNum - 1);
        rangeNumRv.setAdapter(rangeNumAdapter);
        rangeNumAdapter.setOnItemClickListener(new RangeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int num) {
                dataBinding.tvRangeNum.setText(num + "");
                rangeNum = num + "";
                // Rebuilt in place so the adapter, which holds this same list, sees the new size;
                // picking 3 leaves three entries. The choice is only saved in onStop.
                refreshList.clear();
                for (int i = 0; i < num; i++) {
                    refreshList.add("1");
                }
                adapter.notifyDataSetChanged();
                rangeNumWindow.dismiss();
            }
        });

        //图标大小弹出框
        iconSizeStandard = iconSizePopView.findViewById(R.id.tv_icon_size_standard);
        iconSizeBig = iconSizePopView.findViewById(R.id.tv_icon_size_big);
        iconSizeSmall = iconSizePopView.findViewById(R.id.tv_icon_size_small);
        iconSizeStandard.setOnClickListener(this);
        iconSizeBig.setOnClickListener(this);
        iconSizeSmall.setOnClickListener(this);
        // Moves the highlight from the layout view chosen in initData to the matching popup view.
        switch (iconSize) {
            case "标准":
                lastIconSizeTv.setSelected(false);
                iconSizeStandard.setSelected(true);
                lastIconSizeTv = iconSizeStandard;
                break;
            case "大":
                lastIconSizeTv.setSelected(false);
                iconSizeBig.setSelected(true);
                lastIconSizeTv = iconSizeBig;
                break;
            case "小":
                lastIconSizeTv.setSelected(false);
                iconSizeSmall.setSelected(true);
                lastIconSizeTv = iconSizeSmall;
                break;
        }
    }

    private void showRangeNumWindow() {
        // Both popups drop below their row, shifted right by a fixed number of pixels (135 here,
        // 140 for icon size).
        rangeNumWindow.showAsDropDown(dataBinding.rlRangeNum, 135, 0, Gravity.START);
    }

    private void showIconSizeWindow() {
        iconSizeWindow.showAsDropDown(dataBinding.rlIconSize, 140, 0, Gravity.START);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        rangeNum = SettingBusiness.getInstance().readSettingItem("RANGE_NUM");
        // RANGE_NUM is stored as text; parseInt throws if it is not a whole number. lastRangeNum
        // keeps the last saved count so onStop can tell whether areas were removed.
        lastRangeNum = Integer.parseInt(rangeNum);
        // Seeds one row entry per saved area before the adapter is built.
        for (int i = 0; i < Integer.parseInt(rangeNum); i++) {
            refreshList.add("1");
        }
        iconSize = SettingBusiness.getInstance().readSettingItem("DEVICE_ICON_SIZE");
        // The stored value is a fixed text key, while the label shown comes from string resources;
        // a key matching none of the three leaves lastIconSizeTv unset.
        if ("大".equals(iconSize)) {
            lastIconSizeTv = dataBinding.tvIconSizeBig;
            dataBinding.tvIconSize.setText(getString(R.string.size_big));
        } else if ("小".equals(iconSize)) {
            lastIconSizeTv = dataBinding.tvIconSizeSmall;
            dataBinding.tvIconSize.setText(R.string.size_small);
        } else if ("标准".equals(iconSize)) {
            lastIconSizeTv = dataBinding.tvIconSizeStandard;
            dataBinding.tvIconSize.setText(R.string.size_normal);
        }
        dataBinding.tvRangeNum.setText(rangeNum);
        dataBinding.rvRangeSet.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // refreshList is passed by reference; later clears and refills must keep using this same
        // instance.
        adapter = new RangeSetAdapter(getContext(), refreshList, houseRangeBeanList, onItemClickListener);
        dataBinding.rvRangeSet.setAdapter(adapter);
        initPopWindow();
    }


    /**
     * Calls onViewClick first, then forwards the tapped index only when image files have been
     * downloaded; otherwise a no-picture dialog is shown.
     */
    private RangeSetAdapter.OnItemClickListener onItemClickListener = position -> {
        onViewClick();
        File file = new File(PATH);
        File edFile = new File(USE_PATH);
        // && binds tighter than ||, so either folder is enough; an existing but empty directory
        // still gives a non-null listing and passes.
        if (file.exists() && file.listFiles() != null || edFile.exists() && edFile.listFiles() != null) {//已经下载图片
            callBack.getPosition(34, position);
        } else {
            NormalDialogFragment.newInstance(false, false, true, "", "",
                    getString(R.string.confirm2), getString(R.string.no_picture))
                    .showDialog(getChildFragmentManager());
        }
    };


    @Override
    public void onStop() {
        super.onStop();
        // Persists the in-memory choices every time the fragment stops, whether or not they
        // changed.
        SettingBusiness.getInstance().setSettingItem("RANGE_NUM", rangeNum);
        SettingBusiness.getInstance().setSettingItem("DEVICE_ICON_SIZE", iconSize);
        List<HouseRangeBean> saveRangeBeanList;
        // Read through SettingBusiness here, while initView and the trim check below read the same
        // key through SharedPreferencesTool.
        String rangeBeanList = SettingBusiness.getInstance().readSettingItem("RANGE_BEAN_LIST");
        if (TextUtils.isEmpty(rangeBeanList)) {
            String fileJson = new GetJsonDataUtil().getJson(MyApp.mContext, fileName);
            saveRangeBeanList = new Gson().fromJson(fileJson, new TypeToken<List<HouseRangeBean>>() {
            }.getType());
        } else {
            saveRangeBeanList = new Gson().fromJson(rangeBeanList, new TypeToken<List<HouseRangeBean>>() {
            }.getType());
        }
        int nowRangeNum = Integer.parseInt(rangeNum);
        //区域数量未减少时，补齐新增楼层的数据
        if (nowRangeNum - lastRangeNum >= 0) {
            while (saveRangeBeanList.size() < Integer.parseInt(rangeNum)) {
                HouseRangeBean fb = new HouseRangeBean();
                fb.setName(saveRangeBeanList.size() + 1 + "F");
                fb.setPath("");
                fb.setPosition(saveRangeBeanList.size());
                saveRangeBeanList.add(fb);
            }
            SettingBusiness.getInstance().setSettingItem("RANGE_BEAN_LIST", new Gson().toJson(saveRangeBeanList));
            lastRangeNum = nowRangeNum;
            return;
        }
        // When nothing has been saved yet there is no list to trim; only the baseline is updated.
        if (TextUtils.isEmpty(SharedPreferencesTool.getString("RANGE_BEAN_LIST", null))) {
            lastRangeNum = nowRangeNum;
            return;
        }
        //去除的设备
        List<DeviceBean.DeviceDrawBean> rmDeviceList = new ArrayList<>();
        DeviceBean db = Hawk.get("KNX_DATA", null);//存储设备数据
        List<DeviceBean.DeviceDrawBean> deviceList = db != null ? db.getDeviceList() : new ArrayList<>();
        // Areas are zero-based here: going from 5 areas to 3 collects the devices in areas 3 and
        // 4.
        for (int i = nowRangeNum; i < lastRangeNum; i++) {
            for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceList) {
                if (deviceDrawBean.getArea() == i) {
                    rmDeviceList.add(deviceDrawBean);
                }
            }
        }
        // Removed in a second loop because removing from deviceList while iterating it would throw
        // ConcurrentModificationException.
        for (DeviceBean.DeviceDrawBean deviceDrawBean : rmDeviceList) {
            deviceList.remove(deviceDrawBean);
        }
        // Writes the device data back only when some was stored; with none, the empty list built
        // above is simply discarded.
        if (db != null) {
            Hawk.put("KNX_DATA", db);
        }
        //本地存储的
        List<HouseRangeBean> saveList = new ArrayList<>();
        // Keeps the first rangeNum entries; get throws if the saved list holds fewer than that
        // many.
        for (int i = 0; i < Integer.parseInt(rangeNum); i++) {
            HouseRangeBean fb = saveRangeBeanList.get(i);
            saveList.add(fb);
        }
        SettingBusiness.getInstance().setSettingItem("RANGE_BEAN_LIST", new Gson().toJson(saveList));
        // Updating the baseline makes a later onStop with the same count take the padding branch
        // instead of trimming again.
        lastRangeNum = nowRangeNum;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each option stores its fixed key in iconSize, shows the localized label, moves the
        // highlight and closes the popup; the new size is saved in onStop.
        switch (view.getId()) {
            case R.id.tv_icon_size_standard:
                dataBinding.tvIconSize.setText(getString(R.string.size_normal));
                iconSize = "标准";
                lastIconSizeTv.setSelected(false);
                iconSizeStandard.setSelected(true);
                lastIconSizeTv = iconSizeStandard;
                iconSizeWindow.dismiss();
                break;
            case R.id.tv_icon_size_big:
                dataBinding.tvIconSize.setText(getString(R.string.size_big));
                iconSize = "大";
                lastIconSizeTv.setSelected(false);
                iconSizeBig.setSelected(true);
                lastIconSizeTv = iconSizeBig;
                iconSizeWindow.dismiss();
                break;
            case R.id.tv_icon_size_small:
                dataBinding.tvIconSize.setText(getString(R.string.size_small));
                iconSize = "小";
                lastIconSizeTv.setSelected(false);
                iconSizeSmall.setSelected(true);
                lastIconSizeTv = iconSizeSmall;
                iconSizeWindow.dismiss();
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // The text and the arrow icon of each row open the same popup.
            case R.id.tv_icon_size:
            case R.id.iv_icon_size:
                showIconSizeWindow();
                break;
            case R.id.tv_range_num:
            case R.id.iv_range_num:
                showRangeNumWindow();
                break;
        }
    }

    /**
     * Implemented by the host; receives 34 as pos and the tapped area index as childPos.
     */
    public interface CallBack {
        void getPosition(int pos, int childPos);
    }

    /**
     * Must be called before any row is tapped, since the row click handler calls callBack without
     * a null check.
     */
    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }
}
