/*
 * Lists plain strings through BaseQuickAdapter, inflating item_diy_scene for each and writing the
 * string into its tv_scene_diy_name text view.
 */
package com.rensanex.kc1957.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;

import java.util.List;

public class SceneItemAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


    public SceneItemAdapter(List<String> data) {
        super(R.layout.item_diy_scene, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_scene_diy_name,item);
    }
}
