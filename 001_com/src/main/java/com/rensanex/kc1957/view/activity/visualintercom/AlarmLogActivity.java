/*
 * Shows an alarm-message screen made of a one-entry side menu in a RecyclerView and a frame that
 * always holds a new AlarmListFragment. initView builds the menu and adapter and reads the isAlarm
 * and SHOW_TYPE extras. initData then shows the list and marks the single entry selected, so it
 * relies on initView having already filled list and created adapter. While isAlarm is true, taps
 * on the menu are ignored.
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
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.fragment.visualintercom.AlarmListFragment;

import java.util.ArrayList;
import java.util.List;

public class AlarmLogActivity extends BaseNoModelActivity<ActivityCallOutMsgBinding> {

    public static final String SHOW_TYPE = "SHOW_TYPE";

    public static final String SHOW_ALARM_LIST = "SHOW_ALARM_LIST";

    /**
     * Holds the last fragment placed in R.id.frameLayout; each changeFragment call overwrites it.
     */
    private Fragment fragment;
    private List<VisualIntercomBean> list = new ArrayList<>();
    private ItemAdapter adapter;
    private boolean isAlarming;

    @Override
    protected void initView() {
        // Defaults to false when the extra is absent, so the menu stays clickable and setClickBack
        // receives true.
        isAlarming = getIntent().getBooleanExtra("isAlarm", false);
        setClickBack(!isAlarming);
        list.add(new VisualIntercomBean(R.drawable.selector_alarm_msg, getString(R.string.alarm_message), false));
        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new ItemAdapter(list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View v, VisualIntercomBean item, int p) {
                if (isAlarming) {
                    return;
                }
                changeFragment(p);
                // Clears every selection flag before marking the tapped entry, so exactly one
                // entry is selected; with only one entry, p is always 0.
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
        if (getIntent() != null){
            String type = getIntent().getStringExtra(SHOW_TYPE);
            // When launched with SHOW_TYPE set to SHOW_ALARM_LIST, the list fragment is replaced
            // again 300 ms later, posted on the title view; the argument 1 has no effect because
            // changeFragment ignores its parameter.
            if (type != null && type.equals(SHOW_ALARM_LIST)){
                findViewById(R.id.tv_title).postDelayed( () -> changeFragment(1), 300);
            }
        }
    }

    @Override
    protected void initData() {
        getIntent();
        changeFragment(0);
        list.get(0).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llBack);
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_call_out_msg;
    }

    /**
     * Ignores p: each call sets the alarm title and commits a fresh AlarmListFragment in place of
     * whatever the frame held.
     */
    private void changeFragment(int p) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        setTitle(getString(R.string.alarm_message));
        fragment = new AlarmListFragment();

        if (null == fragment) return;
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();

    }

}
