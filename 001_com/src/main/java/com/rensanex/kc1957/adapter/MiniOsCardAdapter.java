/*
 * Shows each card's number in item_mini_os_card, marks the number selected from isSelect, and
 * reports taps on ll as child clicks.
 */
package com.rensanex.kc1957.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.MiniOsCardBean;

import java.util.List;

public class MiniOsCardAdapter extends BaseQuickAdapter<MiniOsCardBean, BaseViewHolder> {
    public MiniOsCardAdapter(List<MiniOsCardBean> data) {
        super(R.layout.item_mini_os_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniOsCardBean item) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        // The selected state is set on every bind, so reused rows do not keep another card's
        // state.
        tvNumber.setSelected(item.isSelect());
        helper.setText(R.id.tv_number, item.getCardNumber()).addOnClickListener(R.id.ll);
    }
}
