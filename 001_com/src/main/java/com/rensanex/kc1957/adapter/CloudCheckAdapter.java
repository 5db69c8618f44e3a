/*
 * Lists bound accounts, showing each account's phone number or, when that is null or empty, its
 * email. The delete button is wired as a child click.
 */
package com.rensanex.kc1957.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.h.bc_iothub.service.bean.BindMessageBean;
import com.rensanex.kc1957.R;

import java.util.List;

public class CloudCheckAdapter extends BaseQuickAdapter<BindMessageBean, BaseViewHolder> {

    public CloudCheckAdapter(List<BindMessageBean> models) {
        super(R.layout.adapter_cloud_check_item, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindMessageBean item) {
        // Despite its name, phone is true when the phone number is missing.
        boolean phone = TextUtils.isEmpty(item.getPhoneNumber());
        helper.setText(R.id.tv_account, phone ? item.getEmail() : item.getPhoneNumber())
                .addOnClickListener(R.id.btn_del);


    }
}
