/*
 * Renders one page of a device list into nine fixed slots, where page curPage covers list indices
 * curPage * 9 through curPage * 9 + 8. It keeps two kinds of marking apart: a single highlighted
 * slot that follows taps, and a tick on each device whose id is in DeviceDetailsManager's set.
 * Tapping a slot highlights it, posts an EventBus event carrying this page number so fragments on
 * other pages clear their highlight, and hands the device to the callback. Add and remove events
 * arriving over EventBus change the manager's id set, which is capped at 20, and redraw the page.
 * initData uses the slot list created in initView, so it must run after initView.
 */
package com.rensanex.kc1957.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.diy_scene.DeviceDetailsManager;
import com.rensanex.kc1957.databinding.FragmentDeviceTypeDetailsBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one page of up to nine devices and tracks which of them are selected.
 */
public class DeviceTypeDetailsFragment extends BaseNoModelFragment<FragmentDeviceTypeDetailsBinding> {
    /**
     * Full device list for every page; this fragment reads only its own window of nine entries
     * from it.
     */
    private List<DeviceBean.DeviceDrawBean> deviceDrawBeans;
    private int curPage;
    private List<RelativeLayout> relativeLayouts;
    /**
     * Running index while initDevice fills slots; reset to the page's first index on each redraw
     * and left at the last index tried.
     */
    private int startIndex = 0;
    private DeviceDialogFragment.ClickDeviceDetailsCallBack clickDeviceDetailsCallBack;
    private List<String> selectedIdList;
    /**
     * Instance returned by getInstance, holding the ids of ticked devices; the constructor seeds
     * it with the passed ids.
     */
    private DeviceDetailsManager deviceDetailsManager;
    /**
     * Id of a device to highlight and report once in initData; null or empty skips that step.
     */
    private String uid;
    /**
     * True between onResume and onPause; add and remove events are ignored while it is false.
     */
    private boolean isResume;

    /**
     * Adds the passed ids to the manager's set before any view exists, so the first initDevice
     * call already shows their ticks.
     */
    public DeviceTypeDetailsFragment(List<DeviceBean.DeviceDrawBean> deviceDrawBeans, int curPage, List<String> selectedIdList, String uid, DeviceDialogFragment.ClickDeviceDetailsCallBack clickDeviceDetailsCallBack) {
        this.deviceDrawBeans = deviceDrawBeans;
        this.curPage = curPage;
        deviceDetailsManager = DeviceDetailsManager.getInstance();
        deviceDetailsManager.addIds(selectedIdList);
        this.clickDeviceDetailsCallBack = clickDeviceDetailsCallBack;
        this.uid = uid;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_device_type_details;
    }

    @Override
    protected void initView() {
        dataBinding.setModel(this);
        // Registers only when not already registered, since EventBus throws on a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Left empty here, so the initDevice call below clears only icon and name highlights;
        // initData adds the nine slot layouts later.
        relativeLayouts = new ArrayList<>();
        initDevice();
    }

    @Override
    protected void initData() {
        // Added in slot order, so relativeLayouts.get(n) is slot n for n from 0 to 8; the uid
        // lookup below relies on this.
        relativeLayouts.add(dataBinding.rvItemDeviceType);
        relativeLayouts.add(dataBinding.rvItemDeviceType1);
        relativeLayouts.add(dataBinding.rvItemDeviceType2);
        relativeLayouts.add(dataBinding.rvItemDeviceType3);
        relativeLayouts.add(dataBinding.rvItemDeviceType4);
        relativeLayouts.add(dataBinding.rvItemDeviceType5);
        relativeLayouts.add(dataBinding.rvItemDeviceType6);
        relativeLayouts.add(dataBinding.rvItemDeviceType7);
        relativeLayouts.add(dataBinding.rvItemDeviceType8);
        // Every slot sends taps to onClick, which tells the slots apart by view id.
        for (RelativeLayout relativeLayout : relativeLayouts) {
            relativeLayout.setOnClickListener(this);
        }

        if (TextUtils.isEmpty(uid)) return;
        // Stops at the first device whose uid matches. It is highlighted only if its index is on
        // this page, e.g. index 12 gives 12 / 9 = 1, so on page 1 slot (12 + 9) % 9 = 3 is
        // highlighted. The callback is told of the device whatever its page.
        for (int i = 0; i < deviceDrawBeans.size(); i++) {
            if (deviceDrawBeans.get(i).getUid().equals(uid)) {
                if (i / 9 == curPage) {
                    relativeLayouts.get((i + 9) % 9).setSelected(true);
                }
                clickDeviceDetailsCallBack.onClickDeviceDetails(deviceDrawBeans.get(i));
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    private void initDevice() {
        // Clears highlights only; each slot's tick is recomputed below from the manager's set.
        clearAllRvSelectedStatus();

        startIndex = 0;
        // Page n starts at list index n * 9, e.g. page 2 starts at 18; page 0 keeps 0.
        if (curPage != 0) startIndex = curPage * 9;

        // Fills the nine slots of this page; stops at the first index past the end of the list
        try {
            // With 12 devices on page 1, indices 9 to 11 fill slots 0 to 2, then get(12) throws
            // and slots 3 to 8 keep whatever visibility and content they had.
            DeviceBean.DeviceDrawBean deviceBean = deviceDrawBeans.get(startIndex);
            getDrwableByFunction(dataBinding.deviceIcon, deviceBean, false);
            dataBinding.deviceName.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType.setVisibility(View.VISIBLE);
            // The tick reflects membership in the manager's id set and is independent of the tap
            // highlight.
            dataBinding.ivIsSelected.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            // The pre-increment moves to the next list index before each read, so slot n reads
            // startIndex + n of the page.
            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon1, deviceBean, false);
            dataBinding.deviceName1.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType1.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected1.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon2, deviceBean, false);
            dataBinding.deviceName2.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType2.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected2.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon3, deviceBean, false);
            dataBinding.deviceName3.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType3.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected3.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon4, deviceBean, false);
            dataBinding.deviceName4.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType4.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected4.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon5, deviceBean, false);
            dataBinding.deviceName5.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType5.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected5.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon6, deviceBean, false);
            dataBinding.deviceName6.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType6.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected6.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon7, deviceBean, false);
            dataBinding.deviceName7.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType7.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected7.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

            deviceBean = deviceDrawBeans.get(++startIndex);
            getDrwableByFunction(dataBinding.deviceIcon8, deviceBean, false);
            dataBinding.deviceName8.setText(deviceBean.getName());
            dataBinding.rvItemDeviceType8.setVisibility(View.VISIBLE);
            dataBinding.ivIsSelected8.setSelected(deviceDetailsManager.contains(deviceBean.getUid()));

        } catch (Exception e) {

        }
    }

    /**
     * Device types "8", "9", "10", "11", "13" and "14" each get a fixed drawable from SkinManager.
     * Any other type loads the bean's own image resource through KnxUtils.
     */
    private void getDrwableByFunction(ImageView imageView, DeviceBean.DeviceDrawBean deviceBean, boolean isOn) {
        switch (deviceBean.getDeviceType()) {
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
                KnxUtils.getImgByOicon(imageView, deviceBean.getImageRs(), true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clears this page's highlight, then posts the page number so removeSelectedState on other
        // pages clears theirs. This fragment gets the same event too but ignores it because the
        // page matches.
        clearAllRvSelectedStatus();

        EventBusBean busBean = new EventBusBean("EVENT_REMOVE_DEVICE_SELECTED_STATUS");
        busBean.setArg1(curPage);
        EventBus.getDefault().post(busBean);

        DeviceBean.DeviceDrawBean deviceBean = null;
        // Slot n maps to list index curPage * 9 + n, e.g. slot 4 on page 2 is index 22. The slot's
        // layout, icon and name are highlighted, but its tick is left unchanged.
        switch (v.getId()) {
            case R.id.rv_item_device_type:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 0);
                dataBinding.rvItemDeviceType.setSelected(true);
                dataBinding.deviceIcon.setSelected(true);
                dataBinding.deviceName.setSelected(true);
                break;
            case R.id.rv_item_device_type1:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 1);
                dataBinding.rvItemDeviceType1.setSelected(true);
                dataBinding.deviceIcon1.setSelected(true);
                dataBinding.deviceName1.setSelected(true);
                break;
            case R.id.rv_item_device_type2:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 2);
                dataBinding.rvItemDeviceType2.setSelected(true);
                dataBinding.deviceIcon2.setSelected(true);
                dataBinding.deviceName2.setSelected(true);
                break;
            case R.id.rv_item_device_type3:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 3);
                dataBinding.rvItemDeviceType3.setSelected(true);
                dataBinding.deviceIcon3.setSelected(true);
                dataBinding.deviceName3.setSelected(true);
                break;
            case R.id.rv_item_device_type4:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 4);
                dataBinding.rvItemDeviceType4.setSelected(true);
                dataBinding.deviceIcon4.setSelected(true);
                dataBinding.deviceName4.setSelected(true);
                break;
            case R.id.rv_item_device_type5:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 5);
                dataBinding.rvItemDeviceType5.setSelected(true);
                dataBinding.deviceIcon5.setSelected(true);
                dataBinding.deviceName5.setSelected(true);
                break;
            case R.id.rv_item_device_type6:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 6);
                dataBinding.rvItemDeviceType6.setSelected(true);
                dataBinding.deviceIcon6.setSelected(true);
                dataBinding.deviceName6.setSelected(true);
                break;
            case R.id.rv_item_device_type7:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 7);
                dataBinding.rvItemDeviceType7.setSelected(true);
                dataBinding.deviceIcon7.setSelected(true);
                dataBinding.deviceName7.setSelected(true);
                break;
            case R.id.rv_item_device_type8:
                deviceBean = deviceDrawBeans.get(curPage * 9 + 8);
                dataBinding.rvItemDeviceType8.setSelected(true);
                dataBinding.deviceIcon8.setSelected(true);
                dataBinding.deviceName8.setSelected(true);
                break;
        }

        // If the view id matches no slot, deviceBean stays null and null is passed to the
        // callback.
        clickDeviceDetailsCallBack.onClickDeviceDetails(deviceBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedStatusChange(EventBusBean busBean) {
        if (busBean.getEvent().equals("EVENT_SCENE_ADD_SELECT")) {
            if (!isResume) return;

            // With 20 or more ids already held, the add is refused and only this page's highlight
            // is cleared; the set and ticks stay unchanged.
            if (deviceDetailsManager.getSize() >= 20) {
                clearAllRvSelectedStatus();
                return;
            }

            String uid = busBean.getArg2();
            // The contains check keeps a uid that is already present from being added twice.
            if (!deviceDetailsManager.contains(uid)) deviceDetailsManager.addId(uid);
            // Redraws the page so each slot's tick matches the updated set.
            initDevice();
        } else if (busBean.getEvent().equals("EVENT_SCENE_DEL_SELECT")) {
            if (!isResume) return;

            String uid = busBean.getArg2();
            // Removes the uid from the shared set, then redraws so its tick disappears if the
            // device is on this page.
            deviceDetailsManager.removeId(uid);
            initDevice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeSelectedState(EventBusBean busBean) {
        // Clears highlights only when the event comes from another page, so the highlight a tap
        // just set on this page stays in place.
        if (busBean.getEvent().equals("EVENT_REMOVE_DEVICE_SELECTED_STATUS")) {
            int page = busBean.getArg1();
            if (curPage != page) clearAllRvSelectedStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed fragment; the check avoids
        // unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the tap highlight on slot layouts, icons and names; the ivIsSelected ticks are left
     * as they are. Before initData fills relativeLayouts, only icons and names are reset.
     */
    private void clearAllRvSelectedStatus() {
        for (RelativeLayout relativeLayout : relativeLayouts) {
            relativeLayout.setSelected(false);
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
}
