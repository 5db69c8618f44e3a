/*
 * Shows up to seven fixed device-type slots, each an icon plus a name, filled in list order from
 * the beans given to the constructor, and reports the chosen type through the callback. initDevice
 * fills slots 0 to 6 from list indices 0 to 6, and onClick maps each slot's view id back to that
 * same index, so slot order and list order must stay aligned. Selection is single: every click
 * clears all seven slots before marking the clicked one, and the first slot starts out selected.
 */
package com.rensanex.kc1957.dialog;

import android.view.View;
import android.widget.ImageView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.KnxDeviceBean;
import com.rensanex.kc1957.databinding.FragmentDeviceTypeBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class DeviceTypeFragment extends BaseNoModelFragment<FragmentDeviceTypeBinding> {
    /**
     * Index i of this list feeds slot i in both initDevice and onClick; the constructor keeps the
     * caller's list reference rather than a copy.
     */
    private List<KnxDeviceBean> knxDeviceBeanList;
    /**
     * Receives the device type string of whichever slot the user clicks.
     */
    private DeviceDialogFragment.ClickDeviceTypeCallBack clickDeviceTypeCallBack;

    public DeviceTypeFragment(List<KnxDeviceBean> mDevice, DeviceDialogFragment.ClickDeviceTypeCallBack clickDeviceTypeCallBack) {
        this.knxDeviceBeanList = mDevice;
        this.clickDeviceTypeCallBack = clickDeviceTypeCallBack;
    }

    @Override
    protected void initView() {
        // Exposes this fragment to the layout as its model variable before the slots are filled.
        dataBinding.setModel(this);
        initDevice();
        // All seven slots get this fragment as their click listener, including slots that stay
        // hidden because the list was shorter; onClick tells them apart by view id.
        dataBinding.rvItemDeviceType.setOnClickListener(this);
        dataBinding.rvItemDeviceType1.setOnClickListener(this);
        dataBinding.rvItemDeviceType2.setOnClickListener(this);
        dataBinding.rvItemDeviceType3.setOnClickListener(this);
        dataBinding.rvItemDeviceType4.setOnClickListener(this);
        dataBinding.rvItemDeviceType5.setOnClickListener(this);
        dataBinding.rvItemDeviceType6.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Marks the first slot selected without calling the callback, so this default choice is
        // only visual.
        dataBinding.rvItemDeviceType.setSelected(true);
    }

    /**
     * Maps the bean's type string "-1" or "0" to "5" to the matching selector_knx_main_* drawable
     * through SkinManager. Any other string, such as "6", falls to default and leaves the
     * ImageView with whatever drawable it already had. Because these are selectors, the icons
     * follow the selected state that onClick sets on the parent slot, since setSelected on a
     * parent view also reaches its children.
     */
    private void getDrwableByFunction(ImageView imageView, KnxDeviceBean bean) {
        switch (bean.getDeviceType()) {
            case "-1":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_all, true));
                break;
            case "0":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_lamp1, true));
                break;
            case "1":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_curtain1, true));
                break;
            case "2":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_ac, true));
                break;
            case "3":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_music, true));
                break;
            case "4":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_wind, true));
                break;
            case "5":
                imageView.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_floorheating, true));
                break;
            default:
                break;
        }
    }

    private void initDevice() {
        try {
            // Slots are filled strictly in order, and get(i) past the end of the list throws an
            // exception that the catch below swallows. For example, a list of three fills slots 0
            // to 2 and never reaches the visibility calls for slots 3 to 6. A null list throws at
            // this first get, so no slot is touched.
            KnxDeviceBean deviceBean = knxDeviceBeanList.get(0);
            getDrwableByFunction(dataBinding.deviceIcon, deviceBean);
            dataBinding.deviceName.setText(deviceBean.getName());
            // A slot is made visible only after its icon and name are set, so a bean that throws
            // partway through leaves its slot hidden.
            dataBinding.rvItemDeviceType.setVisibility(View.VISIBLE);

            KnxDeviceBean deviceBean1 = knxDeviceBeanList.get(1);
            getDrwableByFunction(dataBinding.deviceIcon1, deviceBean1);
            dataBinding.deviceName1.setText(deviceBean1.getName());
            dataBinding.rvItemDeviceType1.setVisibility(View.VISIBLE);

            KnxDeviceBean deviceBean2 = knxDeviceBeanList.get(2);
            getDrwableByFunction(dataBinding.deviceIcon2, deviceBean2);
            dataBinding.deviceName2.setText(deviceBean2.getName());
            dataBinding.rvItemDeviceType2.setVisibility(View.VISIBLE);

            KnxDeviceBean deviceBean3 = knxDeviceBeanList.get(3);
            getDrwableByFunction(dataBinding.deviceIcon3, deviceBean3);
            dataBinding.deviceName3.setText(deviceBean3.getName());
            dataBinding.rvItemDeviceType3.setVisibility(View.VISIBLE);

            KnxDeviceBean deviceBean4 = knxDeviceBeanList.get(4);
            getDrwableByFunction(dataBinding.deviceIcon4, deviceBean4);
            dataBinding.deviceName4.setText(deviceBean4.getName());
            dataBinding.rvItemDeviceType4.setVisibility(View.VISIBLE);

            KnxDeviceBean deviceBean5 = knxDeviceBeanList.get(5);
            getDrwableByFunction(dataBinding.deviceIcon5, deviceBean5);
            dataBinding.deviceName5.setText(deviceBean5.getName());
            dataBinding.rvItemDeviceType5.setVisibility(View.VISIBLE);

            KnxDeviceBean deviceBean6 = knxDeviceBeanList.get(6);
            getDrwableByFunction(dataBinding.deviceIcon6, deviceBean6);
            dataBinding.deviceName6.setText(deviceBean6.getName());
            dataBinding.rvItemDeviceType6.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // a shorter list leaves the remaining items hidden
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_device_type;
    }

    /**
     * Clearing every slot is what keeps selection single; onClick depends on this running before
     * it selects the new slot.
     */
    private void clearSelectedStatus() {
        dataBinding.rvItemDeviceType.setSelected(false);
        dataBinding.rvItemDeviceType1.setSelected(false);
        dataBinding.rvItemDeviceType2.setSelected(false);
        dataBinding.rvItemDeviceType3.setSelected(false);
        dataBinding.rvItemDeviceType4.setSelected(false);
        dataBinding.rvItemDeviceType5.setSelected(false);
        dataBinding.rvItemDeviceType6.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        clearSelectedStatus();
        // Each case reports the type at the slot's own list index and then selects that slot. A
        // view id not listed here still has every slot cleared by the line above, which leaves
        // nothing selected.
        switch (view.getId()) {
            case R.id.rv_item_device_type:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(0).getDeviceType());
                dataBinding.rvItemDeviceType.setSelected(true);
                break;
            case R.id.rv_item_device_type1:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(1).getDeviceType());
                dataBinding.rvItemDeviceType1.setSelected(true);
                break;
            case R.id.rv_item_device_type2:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(2).getDeviceType());
                dataBinding.rvItemDeviceType2.setSelected(true);
                break;
            case R.id.rv_item_device_type3:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(3).getDeviceType());
                dataBinding.rvItemDeviceType3.setSelected(true);
                break;
            case R.id.rv_item_device_type4:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(4).getDeviceType());
                dataBinding.rvItemDeviceType4.setSelected(true);
                break;
            case R.id.rv_item_device_type5:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(5).getDeviceType());
                dataBinding.rvItemDeviceType5.setSelected(true);
                break;
            case R.id.rv_item_device_type6:
                clickDeviceTypeCallBack.onClickDeviceType(knxDeviceBeanList.get(6).getDeviceType());
                dataBinding.rvItemDeviceType6.setSelected(true);
                break;
        }
    }
}
