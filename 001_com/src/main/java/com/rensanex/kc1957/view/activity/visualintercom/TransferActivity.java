/*
 * A transfer screen with two menu entries, GuardUnitStr and ISStr, that switch the fragment in the
 * content frame. changeFragment only swaps fragments; the selected flags are updated in the click
 * handler instead. So the first display relies on entry 0 being created selected. The title is set
 * once and does not follow the chosen entry.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ItemAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.databinding.ActivityCallOutMsgBinding;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.TransferIsFragment;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseNoModelActivity<ActivityCallOutMsgBinding> {

    private List<VisualIntercomBean> list = new ArrayList<>();
    /**
     * Holds the last fragment shown; it is reassigned for each valid position and never cleared.
     */
    private Fragment fragment;

    @Override
    protected int onCreate() {
        return R.layout.activity_call_out_msg;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.visual_transfer));

        list.add(new VisualIntercomBean(R.drawable.selector_transfer_gu, getString(R.string.GuardUnitStr), true));
        list.add(new VisualIntercomBean(R.drawable.selector_transfer_is, getString(R.string.ISStr), false));

        dataBinding.ivDelAll.setVisibility(View.GONE);
        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ItemAdapter adapter = new ItemAdapter(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View view, VisualIntercomBean msg, int position) {
                changeFragment(position);

                // Clears every selected flag so that only the clicked entry stays highlighted
                // after notifyDataSetChanged.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect())
                        list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);

                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, VisualIntercomBean msg, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the first entry's fragment. Its highlight comes from the true flag set in
        // initView, not from this call.
        changeFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llTitle);
    }

    private void changeFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // There is no default branch, so a position other than 0 or 1 leaves the field at its
        // previous value.
        switch (position) {
            case 0:
                fragment = new TransferGuFragment();
                break;
            case 1:
                fragment = new TransferIsFragment();
                break;
        }

        // This returns early only if no fragment has ever been created, because the field keeps
        // the last instance. An early return leaves the started transaction uncommitted.
        if (fragment == null) return;

        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }
}
