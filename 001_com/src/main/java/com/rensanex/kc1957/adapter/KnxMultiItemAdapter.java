/*
 * Binds device beans to the item_knx_edit data-binding layout through BaseDBRVAdapter, giving the
 * base class the layout and the BR.bean variable id. After the base binding, each row gets a
 * type-based icon. Devices marked as used stay in the data list but are collapsed to zero size
 * instead of being removed.
 */
package com.rensanex.kc1957.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.databinding.ItemKnxEditBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;

import java.util.List;

public class KnxMultiItemAdapter extends BaseDBRVAdapter<DeviceBean.DeviceDrawBean, ItemKnxEditBinding> {
    private int selectItem = 0;

    public KnxMultiItemAdapter(List<DeviceBean.DeviceDrawBean> mData) {
        super(mData, R.layout.item_knx_edit, BR.bean);
    }

    @Override
    protected void onBindViewHolder(DeviceBean.DeviceDrawBean item, ItemKnxEditBinding binding, int position) {
        // The base binding runs first, so the icon and size set below take effect over whatever it
        // set.
        super.onBindViewHolder(item, binding, position);
        getDrwableByFunction(binding.ivIcon, item);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.rlKnxMain.getLayoutParams();
        // Both branches write visibility and size because rows are recycled. A collapsed row
        // reused for an unused device would otherwise stay hidden.
        if (item.isUsed()) {
            binding.rlKnxMain.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // An unused device gets full height and a fixed width of 180. LayoutParams sizes are
            // in pixels.
            params.width = 180;
            binding.rlKnxMain.setVisibility(View.VISIBLE);
        }
        // The changed params are set back on the view so the new size is applied.
        binding.rlKnxMain.setLayoutParams(params);
    }

    /**
     * Uses the same type-to-icon mapping as the main device list, but with plain setImageResource
     * instead of skinned drawables, and it passes false to getImgByOicon.
     */
    private void getDrwableByFunction(ImageView ib_type, DeviceBean.DeviceDrawBean deviceBean) {
        switch (deviceBean.getDeviceType()) {
            case "9":
                ib_type.setImageResource(R.drawable.selector_icon_52);
                break;
            case "8":
                ib_type.setImageResource(R.drawable.selector_icon_53);
                break;
            case "10":
                ib_type.setImageResource(R.drawable.selector_icon_74);
                break;
            case "11":
                ib_type.setImageResource(R.drawable.selector_icon_76);
                break;
            case "14":
                ib_type.setImageResource(R.drawable.selector_icon_54);
                break;
            case "13":
                ib_type.setImageResource(R.drawable.selector_icon_100);
                break;
            default:
                KnxUtils.getImgByOicon(ib_type, deviceBean.getImageRs(), false);
                break;
        }
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
