/*
 * Shows one page of up to nine scene tiles from a combined list, with knx scenes first and custom
 * (DIY) scenes after them; page curPage covers combined indices curPage*9 to curPage*9+8.
 * initDevice fills the nine slots from that combined index and draws each tile's checkmark from
 * the shared DeviceDetailsManager id set. onClick and initData highlight one tile and report its
 * item and combined index through the callback. Pages keep a single highlight between them: a page
 * posts EVENT_REMOVE_SCENE_SELECTED_STATUS with its own page number, and every other page clears
 * its highlight when it receives it. Add and delete events change the shared id set, which is
 * capped at 20 ids, and only the resumed page acts on them.
 */
package com.rensanex.kc1957.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.diy_scene.DeviceDetailsManager;
import com.rensanex.kc1957.databinding.FragmentSceneTypeDetailsBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.view.fragment.setting.TimeDialogFragment;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneDetailsFragment extends BaseNoModelFragment<FragmentSceneTypeDetailsBinding> {

    /**
     * The nine slot containers in slot order 0 to 8, so a position in this list equals the slot
     * within the page; created empty in initView and filled in initData.
     */
    private List<RelativeLayout> relativeLayouts;

    /**
     * knx scenes take combined indices 0 to size-1, and DIY scenes follow from index size onward.
     */
    private List<DeviceBean.DeviceDrawBean> knxSceneList;
    /**
     * startIndex is the combined-index cursor that initDevice advances across the nine slots;
     * curPage picks which block of nine this fragment shows.
     */
    private int startIndex = 0, curPage;

    /**
     * A singleton shared by every page, so ids added on one page are seen by all of them; knx
     * items are keyed by uid and DIY items by their id as a string, both in the same set.
     */
    private DeviceDetailsManager deviceDetailsManager;
    /**
     * True between onResume and onPause; scene add and delete events are ignored while it is
     * false.
     */
    private boolean isResume;
    private TimeDialogFragment.ClickDeviceDetailsCallBack clickDeviceDetailsCallBack;
    private List<DIYSceneBean> diySceneBeans;
    /**
     * The item to highlight on start, matched against knx uids and DIY scene names.
     */
    private String curSelected;
    private List<String> selectedIdList;


    /**
     * The no-argument form leaves curPage at 0, curSelected and the callback null, and both lists
     * empty, so initData returns before the callback is reached.
     */
    public SceneDetailsFragment() {
        this.knxSceneList = new ArrayList<>();
        this.diySceneBeans = new ArrayList<>();
        deviceDetailsManager = DeviceDetailsManager.getInstance();
    }

    public SceneDetailsFragment(List<DIYSceneBean> diySceneBeans,List<DeviceBean.DeviceDrawBean> knxSceneList,int curPage_,List<String> selectedList,TimeDialogFragment.ClickDeviceDetailsCallBack deviceDetailsCallBack,String curSelected) {
        this.knxSceneList=knxSceneList;
        this.curPage = curPage_;
        deviceDetailsManager=DeviceDetailsManager.getInstance();
        // Seeds the shared set with the ids chosen so far, before any page draws its checkmarks.
        deviceDetailsManager.addIds(selectedList);
        this.diySceneBeans = diySceneBeans;
        clickDeviceDetailsCallBack=deviceDetailsCallBack;
        this.curSelected=curSelected;
    }

    @Override
    protected void initView() {
        dataBinding.setModel(this);
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list must exist before initDevice, which clears highlights through it; it is still
        // empty here, so this first pass only resets the icons and names.
        relativeLayouts = new ArrayList<>();
        initDevice();
    }

    @Override
    protected void initData() {
        // The order must match slots 0 to 8, because initData indexes this list by position within
        // the page.
        relativeLayouts.add(dataBinding.rvItemDeviceType);
        relativeLayouts.add(dataBinding.rvItemDeviceType1);
        relativeLayouts.add(dataBinding.rvItemDeviceType2);
        relativeLayouts.add(dataBinding.rvItemDeviceType3);
        relativeLayouts.add(dataBinding.rvItemDeviceType4);
        relativeLayouts.add(dataBinding.rvItemDeviceType5);
        relativeLayouts.add(dataBinding.rvItemDeviceType6);
        relativeLayouts.add(dataBinding.rvItemDeviceType7);
        relativeLayouts.add(dataBinding.rvItemDeviceType8);
        for (RelativeLayout layout : relativeLayouts) {
            layout.setOnClickListener(this);
        }

        // With nothing preselected, no tile is highlighted and the callback is not called.
        if (TextUtils.isEmpty(curSelected)) {
            return;
        }
        // Walks the combined index space, knx first, and stops at the first match; a match that
        // falls on another page does nothing here but still ends the search.
        for (int i = 0; i < knxSceneList.size() + diySceneBeans.size(); i++) {
            if (i < knxSceneList.size()) {
                if (knxSceneList.get(i).getUid().equals(curSelected)) { //说明是knx的场景
                    // Page and slot come from the combined index: index 12 gives page 1 and slot
                    // 3.
                    int page = i / 9;
                    // Adding 9 leaves i modulo 9 unchanged, so tag is still the slot of the
                    // matched index.
                    i=i+9;
                    int tag = i % 9;
                    if (page == curPage) {
                        relativeLayouts.get(tag).setSelected(true);
                        // tag + page*9 rebuilds the matched combined index, 12 in the example
                        // above.
                        clickDeviceDetailsCallBack.onClickDeviceDetails(knxSceneList.get(tag + (page * 9)), tag + (page * 9));
                    }
                    return;
                }
            } else {
                // DIY entries are matched by name and sit at i minus the knx count; with 5 knx
                // scenes, combined index 14 is DIY entry 9.
                if (diySceneBeans.get(i - knxSceneList.size()).getSceneName().equals(curSelected)) { //说明是自定义的场景
                    int page = i / 9;
                    // (i+9)%9 equals i%9; for i of 14 this gives page 1 and slot 5.
                    int tag = (i + 9) % 9;
                    if (page == curPage) {
                        relativeLayouts.get(tag).setSelected(true);
                        DIYSceneBean diySceneBean = diySceneBeans.get(i - knxSceneList.size());
                        // A DIY scene has no DeviceDrawBean, so one is built from its name with
                        // the checked flag copied over, the same wrapping that onClick uses.
                        DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(diySceneBean.getSceneName(), null, false);
                        deviceDrawBean.setChecked(diySceneBean.getIsChecked());
                        clickDeviceDetailsCallBack.onClickDeviceDetails(deviceDrawBean, tag + (page * 9));
                    }
                    return;
                }
            }

        }
    }


    /**
     * Redraws the nine slots of this page: each slot takes the next combined index, reads from the
     * DIY list once the index passes the knx count, sets its icon, name and checkmark, then
     * becomes visible. It returns at the first index past both lists and leaves the later slots as
     * they were.
     */
    private void initDevice() {
        // Drops any tile highlight before redrawing; only a click or initData sets it again.
        clearAllRvSelectedStatus();
        startIndex = 0;
        // For example, page 2 starts at combined index 18.
        if (curPage != 0) {
            startIndex = curPage * 9;
        }
        try {
            // The first slot has no end-of-list check; an index past both lists makes List.get
            // throw, the catch below absorbs it, and no slot is filled.
            if (startIndex >= knxSceneList.size()) {
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                // The checkmark shows membership in the shared set; the DIY id is turned into a
                // string to match the string ids held there.
                dataBinding.ivIsSelected.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon, deviceDrawBean);
                dataBinding.ivIsSelected.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType.setVisibility(View.VISIBLE);
            // Moves the cursor to the combined index of the next slot.
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                // Stops once the index also runs past the DIY list: with 4 knx and 3 DIY scenes on
                // page 0, slots 0 to 6 are filled and index 7 returns here.
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon1.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected1.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName1.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon1, deviceDrawBean);
                dataBinding.ivIsSelected1.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName1.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType1.setVisibility(View.VISIBLE);
            startIndex++;

            // The remaining slots repeat the same steps, each with its own numbered views.
            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon2.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected2.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName2.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon2, deviceDrawBean);
                dataBinding.ivIsSelected2.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName2.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType2.setVisibility(View.VISIBLE);
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon3.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected3.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName3.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon3, deviceDrawBean);
                dataBinding.ivIsSelected3.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName3.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType3.setVisibility(View.VISIBLE);
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon4.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected4.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName4.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon4, deviceDrawBean);
                dataBinding.ivIsSelected4.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName4.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType4.setVisibility(View.VISIBLE);
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon5.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected5.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName5.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon5, deviceDrawBean);
                dataBinding.ivIsSelected5.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName5.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType5.setVisibility(View.VISIBLE);
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon6.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected6.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName6.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon6, deviceDrawBean);
                dataBinding.ivIsSelected6.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName6.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType6.setVisibility(View.VISIBLE);
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon7.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected7.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName7.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon7, deviceDrawBean);
                dataBinding.ivIsSelected7.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName7.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType7.setVisibility(View.VISIBLE);
            startIndex++;

            if (startIndex >= knxSceneList.size()) {
                if (diySceneBeans.size() == 0 || (startIndex - knxSceneList.size()) >= diySceneBeans.size()) {
                    return;
                }
                DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
                dataBinding.deviceIcon8.setImageDrawable(SkinManager.get().getDrawable(context, diySceneBean.getSceneIcon(), true));
                dataBinding.ivIsSelected8.setSelected(deviceDetailsManager.contains(diySceneBean.getId() + ""));
                dataBinding.deviceName8.setText(diySceneBean.getSceneName());
            } else {
                DeviceBean.DeviceDrawBean deviceDrawBean = knxSceneList.get(startIndex);
                getDrawbleByFunction(dataBinding.deviceIcon8, deviceDrawBean);
                dataBinding.ivIsSelected8.setSelected(deviceDetailsManager.contains(deviceDrawBean.getUid()));
                dataBinding.deviceName8.setText(deviceDrawBean.getName());
            }
            dataBinding.rvItemDeviceType8.setVisibility(View.VISIBLE);
            startIndex++;
        } catch (Exception e) {
            // 忽略
        }


    }


    /**
     * Picks a tile icon from the knx entry's device type string. An empty or null type gets the
     * generic selector, six listed types map to fixed selectors, and any other type falls back to
     * KnxUtils with the entry's image resource value.
     */
    private void getDrawbleByFunction(ImageView imageView, DeviceBean.DeviceDrawBean bean) {
        // TextUtils.isEmpty also treats null as empty, so the switch below never receives a null
        // string.
        if (TextUtils.isEmpty(bean.getDeviceType())) {
            imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_all, true));
            return;
        }
        switch (bean.getDeviceType()) {
            case "9":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_52, true));
                break;
            case "8":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_53, true));
                break;
            case "10":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_74, true));
                break;
            case "11":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_76, true));
                break;
            case "14":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_54, true));
                break;
            case "13":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_icon_100, true));
                break;
            default:
                KnxUtils.getImgByOicon(imageView, bean.getImageRs(), true);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Opens the gate for add and delete events, so only the resumed page changes the shared
        // set and redraws.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        clearAllRvSelectedStatus();
        // Tells every other page to drop its highlight; this page gets the same event but keeps
        // its state, because the page numbers match.
        EventBusBean eventBusBeanChange=new EventBusBean("EVENT_REMOVE_SCENE_SELECTED_STATUS");
        eventBusBeanChange.setArg1(curPage);
        EventBus.getDefault().post(eventBusBeanChange);
        // A local index, separate from the field that initDevice uses; a view id that matches no
        // case leaves it at 0.
        int startIndex = 0;

        switch (view.getId()) {
            case R.id.rv_item_device_type:
                // Combined index = page*9 + slot; page 2, slot 4 gives 22.
                startIndex = curPage * 9;
                dataBinding.rvItemDeviceType.setSelected(true);
                dataBinding.deviceIcon.setSelected(true);
                dataBinding.deviceName.setSelected(true);
                break;
            case R.id.rv_item_device_type1:
                startIndex = curPage * 9 + 1;
                dataBinding.rvItemDeviceType1.setSelected(true);
                dataBinding.deviceIcon1.setSelected(true);
                dataBinding.deviceName1.setSelected(true);
                break;
            case R.id.rv_item_device_type2:
                startIndex = curPage * 9 + 2;
                dataBinding.rvItemDeviceType2.setSelected(true);
                dataBinding.deviceIcon2.setSelected(true);
                dataBinding.deviceName2.setSelected(true);
                break;
            case R.id.rv_item_device_type3:
                startIndex = curPage * 9 + 3;
                dataBinding.rvItemDeviceType3.setSelected(true);
                dataBinding.deviceIcon3.setSelected(true);
                dataBinding.deviceName3.setSelected(true);
                break;
            case R.id.rv_item_device_type4:
                startIndex = curPage * 9 + 4;
                dataBinding.rvItemDeviceType4.setSelected(true);
                dataBinding.deviceIcon4.setSelected(true);
                dataBinding.deviceName4.setSelected(true);
                break;
            case R.id.rv_item_device_type5:
                startIndex = curPage * 9 + 5;
                dataBinding.rvItemDeviceType5.setSelected(true);
                dataBinding.deviceIcon5.setSelected(true);
                dataBinding.deviceName5.setSelected(true);
                break;
            case R.id.rv_item_device_type6:
                startIndex = curPage * 9 + 6;
                dataBinding.rvItemDeviceType6.setSelected(true);
                dataBinding.deviceIcon6.setSelected(true);
                dataBinding.deviceName6.setSelected(true);
                break;
            case R.id.rv_item_device_type7:
                startIndex = curPage * 9 + 7;
                dataBinding.rvItemDeviceType7.setSelected(true);
                dataBinding.deviceIcon7.setSelected(true);
                dataBinding.deviceName7.setSelected(true);
                break;
            case R.id.rv_item_device_type8:
                startIndex = curPage * 9 + 8;
                dataBinding.rvItemDeviceType8.setSelected(true);
                dataBinding.deviceIcon8.setSelected(true);
                dataBinding.deviceName8.setSelected(true);
                break;
        }

        DeviceBean.DeviceDrawBean deviceDrawBean;
        // With 20 knx scenes, index 22 maps to DIY entry 2, which is wrapped the same way as in
        // initData.
        if (startIndex >= knxSceneList.size()) {
            DIYSceneBean diySceneBean = diySceneBeans.get(startIndex - knxSceneList.size());
            deviceDrawBean = new DeviceBean.DeviceDrawBean(diySceneBean.getSceneName(), null, false);
            deviceDrawBean.setChecked(diySceneBean.getIsChecked());
        } else {
            deviceDrawBean = knxSceneList.get(startIndex);
        }
        clickDeviceDetailsCallBack.onClickDeviceDetails(deviceDrawBean, startIndex); //回调点击的场景
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedStatusChange(EventBusBean eventBusBean) {
        if (eventBusBean.getEvent().equals("EVENT_SCENE_ADD_SELECT")) {
            if (!isResume) {//页面不可见时不处理
                return;
            }
            // Caps the set at 20 ids: the add is refused, the set stays unchanged, and the
            // highlight is cleared.
            if (deviceDetailsManager.getSize() >= 20) {
                clearAllRvSelectedStatus();
                return;
            }
            String uid = eventBusBean.getArg2();
            // Skips an id that is already present, so the same uid is never stored twice.
            if (!deviceDetailsManager.contains(uid)) {
                deviceDetailsManager.addId(uid);
            }
            initDevice();
        } else if (eventBusBean.getEvent().equals("EVENT_SCENE_DEL_SELECT")) {
            if (!isResume) {
                return;
            }
            String uid = eventBusBean.getArg2();
            // Removes the id and redraws, so the tile's checkmark goes off.
            deviceDetailsManager.removeId(uid);
            initDevice();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeSelectedState(EventBusBean eventBusBean) {
        if(eventBusBean.getEvent().equals("EVENT_REMOVE_SCENE_SELECTED_STATUS")){
            // arg1 carries the page number of the page that was clicked.
            int curPage_=eventBusBean.getArg1();
            if(curPage!=curPage_){
                clearAllRvSelectedStatus();
            }
        }
    }


    /**
     * Clears only the highlight state; the ivIsSelected checkmarks follow the shared set and are
     * not touched. Slot containers are cleared through relativeLayouts, so before initData fills
     * that list, only the icons and names are reset.
     */
    private void clearAllRvSelectedStatus() {
        for (RelativeLayout layout : relativeLayouts) {
            layout.setSelected(false);
        }
        dataBinding.deviceIcon.setSelected(false);
        dataBinding.deviceName.setSelected(false);

        dataBinding.deviceIcon1.setSelected(false);
        dataBinding.deviceName1.setSelected(false);

        dataBinding.deviceIcon2.setSelected(false);
        dataBinding.deviceName2.setSelected(false);

        dataBinding.deviceIcon3.setSelected(false);
        dataBinding.deviceName3.setSelected(false);

        dataBinding.deviceIcon4.setSelected(false);
        dataBinding.deviceName4.setSelected(false);

        dataBinding.deviceIcon5.setSelected(false);
        dataBinding.deviceName5.setSelected(false);

        dataBinding.deviceIcon6.setSelected(false);
        dataBinding.deviceName6.setSelected(false);

        dataBinding.deviceIcon7.setSelected(false);
        dataBinding.deviceName7.setSelected(false);

        dataBinding.deviceIcon8.setSelected(false);
        dataBinding.deviceName8.setSelected(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard mirrors the one in initView, so unregistering a subscriber that is not
        // registered is never attempted.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int onCreate() {
        // This layout's generated binding supplies the nine numbered slots with their icon, name
        // and checkmark views.
        return R.layout.fragment_scene_type_details;
    }


}
