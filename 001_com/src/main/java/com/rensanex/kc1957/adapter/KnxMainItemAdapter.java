/*
 * Binds device tiles to item_knx_main_item. Each tile shows an icon, an open or selected
 * highlight, and a percentage for dimmer and cover types. The icon comes from
 * getDrwableByFunction, keyed on the device type string. The percentage comes from looking up the
 * device's uid in the lists KnxManager currently holds, so each rebind shows the latest value from
 * those lists.
 */
package com.rensanex.kc1957.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.databinding.ItemKnxMainItemBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import java.util.List;

public class KnxMainItemAdapter extends BaseDBRVAdapter<DeviceBean.DeviceDrawBean, ItemKnxMainItemBinding> {

    private int selectItem = 0;

    public KnxMainItemAdapter(List<DeviceBean.DeviceDrawBean> data) {
        super(data, R.layout.item_knx_main_item, BR.bean);
    }


    @Override
    protected void onBindViewHolder(DeviceBean.DeviceDrawBean item, ItemKnxMainItemBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);

        // Sets the icon before the selected flags below, so the selector state applies to the
        // drawable just assigned.
        getDrwableByFunction(binding.ivIcon, item);

        // The tile background is highlighted exactly when the device reports itself open.
        if (item.isOpen()){
            binding.rlKnxMain.setSelected(true);
        }else {
            binding.rlKnxMain.setSelected(false);
        }

        // Forcing the icon unselected makes its selector show the normal state on every bind,
        // whatever the tile's open state.
        binding.ivIcon.setSelected(false);

        // Each percentage case looks the uid up in KnxManager's current list for that type. A
        // missing bean or an empty value shows "0%", and otherwise the raw value gets a percent
        // sign, so A01 "35" shows "35%". Dimmers read A02, while curtain, leaf-shade and shutter
        // types read A01. Every other type hides the text as INVISIBLE, which keeps its space, and
        // each branch resets visibility so that recycled tiles stay consistent.
        switch (item.getDeviceType()) {
            case "2":
                //灯
                DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), item.getUid());
                if (dimmerBean == null || TextUtils.isEmpty(dimmerBean.getA02())) {
                    binding.tvPercent.setText("0%");
                } else {
                    binding.tvPercent.setText(dimmerBean.getA02() + "%");
                }
                binding.tvPercent.setVisibility(View.VISIBLE);
                break;
            case "4":
                //窗帘
                CurtainsBean curtainsBean = KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(), item.getUid());
                if (curtainsBean == null || TextUtils.isEmpty(curtainsBean.getA01())) {
                    binding.tvPercent.setText("0%");
                } else {
                    binding.tvPercent.setText(curtainsBean.getA01() + "%");
                }
                binding.tvPercent.setVisibility(View.VISIBLE);
                break;
            case "18":
                //窗帘
                CurtainsBean2 curtainsBean2 = KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), item.getUid());
                if (curtainsBean2 == null || TextUtils.isEmpty(curtainsBean2.getA01())) {
                    binding.tvPercent.setText("0%");
                } else {
                    binding.tvPercent.setText(curtainsBean2.getA01() + "%");
                }
                binding.tvPercent.setVisibility(View.VISIBLE);
                break;
            case "5":
                //叶片窗帘
                LeafShadeBean leafShadeBean = KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), item.getUid());
                if (leafShadeBean == null || TextUtils.isEmpty(leafShadeBean.getA01())) {
                    binding.tvPercent.setText("0%");
                } else {
                    binding.tvPercent.setText(leafShadeBean.getA01() + "%");
                }
                binding.tvPercent.setVisibility(View.VISIBLE);
                break;
            case "19":
                //叶片窗帘
                LeafShadeBean2 leafShadeBean2 = KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(), item.getUid());
                if (leafShadeBean2 == null || TextUtils.isEmpty(leafShadeBean2.getA01())) {
                    binding.tvPercent.setText("0%");
                } else {
                    binding.tvPercent.setText(leafShadeBean2.getA01() + "%");
                }
                binding.tvPercent.setVisibility(View.VISIBLE);
                break;
            case "6":
                //百叶窗
                ShutterBean shutterBean = KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), item.getUid());
                if (shutterBean == null || TextUtils.isEmpty(shutterBean.getA01())) {
                    binding.tvPercent.setText("0%");
                } else {
                    binding.tvPercent.setText(shutterBean.getA01() + "%");
                }
                binding.tvPercent.setVisibility(View.VISIBLE);
                break;
            default:
                binding.tvPercent.setVisibility(View.INVISIBLE);
                break;
        }

    }

    public void setSelectItem(int selectItem) {

        this.selectItem = selectItem;

    }

    /**
     * 设置image
     */
    private void getDrwableByFunction(ImageView imageView, DeviceBean.DeviceDrawBean deviceDrawBean) {

        // Types "8", "9", "10", "11", "13" and "14" get a fixed local drawable by
        // setImageResource, which bypasses the skin. Every other type, including the percentage
        // types above, gets its image from KnxUtils.getImgByOicon, using the bean's imageRs and
        // false.
        switch (deviceDrawBean.getDeviceType()) {

            case "9":
                imageView.setImageResource(R.drawable.icon_52_airconditioner1_n);
                break;
            case "8":
                imageView.setImageResource(R.drawable.icon_53_airconditioner2_n);
                break;
            case "14":
                imageView.setImageResource(R.drawable.icon_54_airfresh_n);
                break;
            case "10":
                imageView.setImageResource(R.drawable.icon_74_bg_music_n);
                break;
            case "11":
                imageView.setImageResource(R.drawable.icon_76_rgb_dimming_n);
                break;
            case "13":
                imageView.setImageResource(R.drawable.icon_100_floorheating_n);
                break;

            default:
                KnxUtils.getImgByOicon(imageView, deviceDrawBean.getImageRs(), false);
        }
    }
}
