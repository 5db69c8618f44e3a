/*
 * Shows linked KNX objects (OsetBean) as tiles in item_home_link_data. Each tile has an icon, a
 * title from KnxDialogUtil and, for position-type devices, a percentage. The percentage is not
 * stored on the OsetBean. Each bind looks up the matching device state bean in KnxManager's
 * current lists by the object's uid, so rebinding a row is what refreshes the number. The object's
 * ofun code decides both the icon and which state list is searched.
 */
package com.rensanex.kc1957.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.databinding.ItemHomeLinkDataBinding;
import com.rensanex.kc1957.utils.knx.KnxDialogUtil;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import java.util.List;

public class HomeLinkAdapter extends BaseDBRVAdapter<OsetBean, ItemHomeLinkDataBinding>
{

    public HomeLinkAdapter(List<OsetBean> items)
    {
        super(items, R.layout.item_home_link_data,BR.bean);
    }

    @Override
    protected void onBindViewHolder(OsetBean item, ItemHomeLinkDataBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        ImageView imageView = binding.ivIcon;
        getDrwableByFunction(imageView, item);
        binding.tvTitle.setText(KnxDialogUtil.getTitle(item));
        binding.rlItem.setSelected(item.isSelected());
        // The tile reflects the object's selected flag, but the icon is always reset to unselected
        // here, so a recycled view does not keep an earlier icon state.
        imageView.setSelected(false);

        TextView textPercent = binding.tvPercent;
        // Dimmers ("2") show attribute A02, while curtains ("4", "18"), shutters ("6") and leaf
        // shades ("5", "19") show A01. A missing device bean or an empty value shows "0%", and a
        // value of "45" becomes "45%".
        switch (item.getOfun())
        {
            case "2": //dimmer
                // KnxUtils searches the full dimmer list from KnxManager for this object's uid. A
                // null result is treated the same as an empty value.
                DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), item.getUid());
                if (dimmerBean == null || TextUtils.isEmpty(dimmerBean.getA02()))
                    textPercent.setText("0%");
                else  textPercent.setText(dimmerBean.getA02() + "%");
                textPercent.setVisibility(View.VISIBLE);
                break;
            case "4"://curtains
                CurtainsBean curtainsBean = KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(), item.getUid());
                if (curtainsBean == null || TextUtils.isEmpty(curtainsBean.getA01()))
                    textPercent.setText("0%");
                else textPercent.setText(curtainsBean.getA01() + "%");
                textPercent.setVisibility(View.VISIBLE);
                break;
            case "18": //new curtains
                CurtainsBean2 curtainsBean2 = KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), item.getUid());
                if (curtainsBean2 == null || TextUtils.isEmpty(curtainsBean2.getA01()))
                    textPercent.setText("0%");
                else textPercent.setText(curtainsBean2.getA01() + "%");
                textPercent.setVisibility(View.VISIBLE);
                break;
            case "6": //shutter
                ShutterBean shutterBean = KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), item.getUid());
                if (shutterBean == null || TextUtils.isEmpty(shutterBean.getA01()))
                    textPercent.setText("0%");
                else textPercent.setText(shutterBean.getA01() + "%");
                textPercent.setVisibility(View.VISIBLE);
                break;
            case "5":
                LeafShadeBean leafShadeBean = KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), item.getUid());
                if (leafShadeBean == null || TextUtils.isEmpty(leafShadeBean.getA01()))
                    textPercent.setText("0%");
                else textPercent.setText(leafShadeBean.getA01() + "%");
                textPercent.setVisibility(View.VISIBLE);
                break;
            case "19":
                LeafShadeBean2 leafShadeBean2 = KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(), item.getUid());
                if (leafShadeBean2 == null || TextUtils.isEmpty(leafShadeBean2.getA01()))
                    textPercent.setText("0%");
                else textPercent.setText(leafShadeBean2.getA01() + "%");
                textPercent.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other ofun hides the percentage with INVISIBLE, which keeps its space in the
                // layout instead of collapsing it.
                textPercent.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private int selectItem = 0;
    public void setSelectItem(int selectItem)
    {
        this.selectItem = selectItem;
    }

    /**
     * Six ofun codes ("8", "9", "10", "11", "13", "14") map to fixed drawables, which are set
     * directly by resource id rather than through SkinManager. Every other code delegates to
     * KnxUtils.getImgByOicon with the object's oicon and false as the last argument.
     */
    private void getDrwableByFunction(ImageView imageView, OsetBean item) {
        switch (item.getOfun()) {
            case "9":
                imageView.setImageResource(R.drawable.icon_52_airconditioner1_n);
                break;
            case "8":
                imageView.setImageResource(R.drawable.icon_53_airconditioner2_n);
                break;
            case "10":
                imageView.setImageResource(R.drawable.icon_74_bg_music_n);
                break;
            case "11":
                imageView.setImageResource(R.drawable.icon_76_rgb_dimming_n);
                break;
            case "14":
                imageView.setImageResource(R.drawable.icon_54_airfresh_n);
                break;
            case "13":
                imageView.setImageResource(R.drawable.icon_100_floorheating_n);
                break;
            default:
                KnxUtils.getImgByOicon(imageView, item.getOicon(), false);
                break;
        }

    }
}
