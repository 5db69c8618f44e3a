/*
 * Binds VisualIntercomBean items to item_visual rows through BaseDBRVAdapter's data binding with
 * the bean variable, adding no logic of its own.
 */
package com.rensanex.kc1957.adapter;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.databinding.ItemVisualBinding;

import java.util.List;

public class VisualIntercomAdapter extends BaseDBRVAdapter<VisualIntercomBean, ItemVisualBinding> {
    public VisualIntercomAdapter(List<VisualIntercomBean> items) {
        super(items, R.layout.item_visual, BR.bean);
    }
}
