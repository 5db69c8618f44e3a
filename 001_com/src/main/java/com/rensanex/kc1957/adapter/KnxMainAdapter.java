/*
 * Binds KnxDeviceBean category tiles to item_knx_main. A category code in imageRs picks a skinned
 * selector icon. The tile's selected state follows the bean. A badge with a count from KnxUtils
 * appears only when the stored SMART_HOME_MODE setting is "SMART_HOME_PIC". The code reads that
 * setting again on every bind, so a change shows on the next refresh.
 */
package com.rensanex.kc1957.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.KnxDeviceBean;
import com.rensanex.kc1957.databinding.ItemKnxMainBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class KnxMainAdapter extends BaseDBRVAdapter<KnxDeviceBean, ItemKnxMainBinding> {
    private static final String TAG = KnxMainAdapter.class.getSimpleName();

    public KnxMainAdapter(List<KnxDeviceBean> data) {
        super(data, R.layout.item_knx_main, BR.bean);
    }

    @Override
    public BaseDBRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates straight to the base adapter; no view type is handled specially.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolder(KnxDeviceBean item, ItemKnxMainBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        String imageRs = item.getImageRs();
        // An empty or null code skips every update below, so a recycled view keeps the icon,
        // selection and badge of its previous item.
        if (!TextUtils.isEmpty(imageRs)) {
            // Codes "-1" to "6" each map to one selector drawable. Any other code leaves the
            // current icon in place, while the selection and badge logic after the switch still
            // runs.
            switch (imageRs) {
                case "1":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_curtain1, true));
                    break;
                case "2":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_ac, true));
                    break;
                case "3":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_music, true));
                    break;
                case "4":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_wind, true));
                    break;
                case "5":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_floorheating, true));
                    break;
                case "6":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_scene, true));
                    break;
                case "0":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_lamp1, true));
                    break;
                case "-1":
                    binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.selector_knx_main_all, true));
                    break;
            }
            binding.rlKnxMain.setSelected(item.isSelect());
            String smartMode = SettingBusiness.getInstance().readSettingItem("SMART_HOME_MODE");
            // The literal is compared first, so a null setting still yields false. For example,
            // imageRs "3" with mode "SMART_HOME_PIC" shows the badge with
            // KnxUtils.getDeviceNotUseSize("3"). Code "-1", or any other mode, hides it as
            // INVISIBLE, which keeps its layout space.
            if (!imageRs.equals("-1") && "SMART_HOME_PIC".equals(smartMode)) {
                binding.badgeView.setVisibility(View.VISIBLE);
                int notUseSize = KnxUtils.getDeviceNotUseSize(imageRs);
                binding.badgeView.setBadgeNum(notUseSize);
            } else {
                binding.badgeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Gives selected text white and other text the ave_secondary color, using the adapter's
     * context resources.
     */
    private void textViewSelect(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.ave_secondary));
        }
    }
}
