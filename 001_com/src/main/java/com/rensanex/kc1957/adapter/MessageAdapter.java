/*
 * Fills item_message_log rows from message records through BaseQuickAdapter. Each row shows the
 * first part of the send time, a possibly shortened title and the content. Taps on the row and on
 * its delete button are registered as child clicks for the owner to handle.
 */
package com.rensanex.kc1957.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.MessageRecordBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageRecordBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageRecordBean> data) {
        super(R.layout.item_message_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRecordBean item) {
        // Both branches set the selected state because rows are reused between records.
        if (item.isSelect()) {
            helper.getView(R.id.ll).setSelected(true);
        } else {
            helper.getView(R.id.ll).setSelected(false);
        }
        String date = item.getSend_time();
        // Keeps only the text before the first run of whitespace. The length check guards against
        // an empty split result.
        String[] split = date.split("\\s+");
        if (split.length > 0) {
            helper.setText(R.id.tv_time, split[0]);
        }
        // A title longer than 8 characters is cut to its first 9. For example, a 12-character
        // title shows characters 0 to 8.
        if (item.getTitle().length() > 8) {
            helper.setText(R.id.tv_device, item.getTitle().substring(0, 9));
        } else {
            helper.setText(R.id.tv_device, item.getTitle());
        }
        // Registers ll and btn_del as child views whose taps go to the adapter's child-click
        // listener.
        helper.setText(R.id.tv_msg, item.getContent()).addOnClickListener(R.id.ll).addOnClickListener(R.id.btn_del);
    }
}
