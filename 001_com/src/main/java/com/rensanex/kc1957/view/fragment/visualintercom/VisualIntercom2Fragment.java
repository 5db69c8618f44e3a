/*
 * Shows a reduced four-column grid with two entries, no-disturbing and transfer, and reuses the
 * first fragment's binding class and layout. Taps are routed by position: 0 opens the
 * no-disturbing screen and 1 opens the password screen marked as a transfer. Unlike the first
 * fragment, it keeps no fields, sets no binding model and does not relabel items on resume.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.adapter.VisualIntercomAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.databinding.FragmentVisualIntercom1Binding;
import com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;

import java.util.ArrayList;
import java.util.List;

public class VisualIntercom2Fragment extends BaseNoModelFragment<FragmentVisualIntercom1Binding> {

    @Override
    protected void initView() {
        // A local list is enough because nothing after initView reads or changes it.
        List<VisualIntercomBean> list = new ArrayList<>();
        list.add(new VisualIntercomBean(R.drawable.icon_visual_no_disturbing, getString(R.string.visual_no_disturbing)));
        list.add(new VisualIntercomBean(R.drawable.icon_visual_tranfer, getString(R.string.visual_transfer)));
        RecyclerView recyclerView = dataBinding.recyclerView;
        // No divider decoration is added here, unlike the first fragment.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        VisualIntercomAdapter adapter = new VisualIntercomAdapter(list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View view, VisualIntercomBean bean, int position) {
                // Cases follow the order in which items were added above; inserting an item before
                // them would shift every case.
                switch (position) {
                    case 0:
                        Intent intent4 = new Intent(getActivity(), NoDisturbingActivity.class);
                        startActivity(intent4);
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), UserPasswordActivity.class);
                        // This is the same SOURCE extra that the first fragment's transfer entry
                        // sends, so the password screen gets identical input from both.
                        intent.putExtra("SOURCE", "transfer");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, VisualIntercomBean bean, int position) {
                // Long presses are left unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int onCreate() {
        // Same layout as the first fragment, matching the shared binding class.
        return R.layout.fragment_visual_intercom1;
    }
}
