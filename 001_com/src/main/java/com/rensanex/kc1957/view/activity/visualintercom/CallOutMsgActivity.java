/*
 * Shows the outgoing-call screen, made of a four-entry side menu and a frame whose content follows
 * the tapped entry. Entries 0 to 2 swap in a new fragment, while entry 3 starts a call through
 * TalkBackPresenter instead. Entry 0 starts selected through its constructor flag, and initData
 * shows its fragment. The layout is shared with AlarmLogActivity, so the delete-all icon is hidden
 * here.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ItemAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.databinding.ActivityCallOutMsgBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.fragment.visualintercom.CallAdressBookFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.CallIndoorFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.CallPromisesFragment;

import java.util.ArrayList;
import java.util.List;

public class CallOutMsgActivity extends BaseNoModelActivity<ActivityCallOutMsgBinding> {

    private Fragment fragment;
    /**
     * Menu order matters: each entry's index is the p that changeFragment switches on.
     */
    private List<VisualIntercomBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        list.add(new VisualIntercomBean(R.drawable.selector_call_promises, getString(R.string.call_promises), true));
        list.add(new VisualIntercomBean(R.drawable.selector_adress_book, getString(R.string.setting_adress_book), false));
        list.add(new VisualIntercomBean(R.drawable.selector_call_indoor, getString(R.string.call_indoor), false));
        list.add(new VisualIntercomBean(R.drawable.selector_call_admin, getString(R.string.call_admin), false));
        dataBinding.ivDelAll.setVisibility(View.GONE);
        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ItemAdapter adapter = new ItemAdapter(list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View v, VisualIntercomBean item, int p) {

                // The content is switched before the highlight moves; the loop then clears every
                // flag, so only the tapped entry is drawn as selected after notifyDataSetChanged.
                changeFragment(p);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        list.get(i).setSelect(false);
                    }
                }
                list.get(p).setSelect(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View v, VisualIntercomBean item, int p) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        changeFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llTitle);
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_call_out_msg;
    }


    private void changeFragment(int p) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each case sets the title from the same string as its menu entry.
        switch (p) {
            case 0:
                setTitle(getString(R.string.call_promises));
                fragment = new CallPromisesFragment();
                break;
            case 1:
                setTitle(getString(R.string.setting_adress_book));
                this.fragment = new CallAdressBookFragment();
                break;
            case 2:
                setTitle(getString(R.string.call_indoor));
                fragment = new CallIndoorFragment();
                break;
            // Does not assign fragment, so the field still holds the previously shown fragment and
            // the code below replaces the frame with that same instance.
            case 3:
                setTitle(getString(R.string.call_admin));
                // Passes the fixed target "GUARDUINT:0" to TalkBackPresenter.callOut.
                TalkBackPresenter.getInstance().callOut("GUARDUINT:0");
                break;
            default:
                break;
        }
        // fragment is null only when no fragment has been created yet, for example on a first call
        // with 3 or an unknown index; the transaction is then left uncommitted and the frame is
        // unchanged.
        if (null == fragment) return;
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();

    }

}
