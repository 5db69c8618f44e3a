/*
 * Binds address book entries into rows showing a formatted room number and user name, and
 * highlights the entry whose id equals the selected id. setSelectId changes the selection and
 * redraws every row, which clears the old highlight. Taps on the row and on its delete button are
 * registered as child clicks for the owner's listener.
 */
package com.rensanex.kc1957.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AdressBookBean;
import com.wind.me.xskinloader.SkinManager;

public class AdressBookAdapter extends BaseQuickAdapter<AdressBookBean, BaseViewHolder> {

    /**
     * Starts at -1, so nothing is highlighted until setSelectId is called; convert compares it
     * against each item's id.
     */
    private int mSelId = -1;

    public AdressBookAdapter() {
        super(R.layout.adapter_adress_book_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdressBookBean item) {
        boolean isSel = mSelId == item.getId();
        helper.setText(R.id.tv_room, getRoomNum(item.getRoomNo()))
                .setText(R.id.tv_name, item.getUserName())
                .setTextColor(R.id.tv_room, SkinManager.get().getColor(mContext, isSel
                        ? R.color.ave_setting_item_color : R.color.ave_setting_item_secondary_color))
                .setTextColor(R.id.tv_name, SkinManager.get().getColor(mContext, isSel
                        ? R.color.ave_setting_item_color : R.color.ave_setting_item_secondary_color))
                .setImageResource(R.id.iv_more, isSel
                        ? R.drawable.ic_contact_list_more_sel : R.drawable.ic_contact_list_more_nor)
                .setBackgroundColor(R.id.cl_book_item, SkinManager.get().getColor(mContext, isSel
                        ? R.color.ave_item_selected : R.color.color_FFFFFF_30));
        helper.addOnClickListener(R.id.cl_book_item)
                .addOnClickListener(R.id.btn_del);
    }

    /**
     * Joins the first two dash-separated parts and keeps the dash before the third, e.g. "1-2-3"
     * becomes "12-3". The input needs at least three parts, and any parts after the third are
     * dropped.
     */
    private String getRoomNum(String roomNo) {
        String[] rn = roomNo.split("-");
        return String.format("%s%s-%s", rn[0], rn[1], rn[2]);
    }

    /**
     * @param selectId -1未选择
     */
    public void setSelectId(int selectId) {
        mSelId = selectId;
        notifyDataSetChanged();
    }
}
