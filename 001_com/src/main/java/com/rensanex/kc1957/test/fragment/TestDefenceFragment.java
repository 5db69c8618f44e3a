/*
 * Shows live defence-zone status on a test screen: a four-column grid of zone entries backed by
 * the shared GVSDefence.alarmBeans list, plus a read-only bar and number for the zone value.
 * Updates arrive as "TEST_DEFENCE" EventBus events while the fragment is started; opcode 2
 * refreshes the grid and opcode 5 updates the value and the icon state.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.test.adapter.TestAlarmListAdapter;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestDefenceFragment extends Fragment {
    private ImageView ivDefence;
    private RecyclerView recyclerView;
    private List<AlarmBean> alarmBeans;
    private TestAlarmListAdapter testAlarmListAdapter;
    private SeekBar seekBar;
    private TextView tvValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_defence, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The adapter is given this same list object, so changes made to GVSDefence.alarmBeans
        // show once notifyDataSetChanged is called.
        alarmBeans = GVSDefence.alarmBeans;

        ivDefence = view.findViewById(R.id.iv_defence);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        testAlarmListAdapter = new TestAlarmListAdapter(alarmBeans);
        recyclerView.setAdapter(testAlarmListAdapter);

        ivDefence.setSelected(true);

        tvValue = view.findViewById(R.id.tv_value);
        seekBar = view.findViewById(R.id.seek_bar);
        // The bar is disabled so it only displays values set by events, starting at 0.
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        tvValue.setText("0");



    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while stopped are not
        // received; the isRegistered checks avoid double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static final String TAG = "TestDefenceFragment";
    /**
     * Runs on the main thread, so it may update views directly; events with other names and alarm
     * beans with other opcodes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        switch (event.getEvent()) {
            case "TEST_DEFENCE":
                AlarmBean alarmBean = (AlarmBean) event.getArg4();
                LogUtil.i(TAG, "onEvent: alarmBean" + alarmBean.getAlarmType() + "---" + alarmBean.getState());
                switch (alarmBean.getOpCode()) {
                    case 2://防区
                        testAlarmListAdapter.notifyDataSetChanged();
                        break;
                    case 5://防区值
                        // State goes into byte 0 and alarm type into byte 1, with bytes 2 and 3
                        // left zero, and ByteUtil.bytesToInt turns the four bytes into the zone
                        // value.
                        byte[] bytes = new byte[4];
                        bytes[0] = alarmBean.getState();
                        bytes[1] = alarmBean.getAlarmType();

                        int value = ByteUtil.bytesToInt(bytes, 0);
                        // Compared with the threshold the calibration screen saves (default 650):
                        // below it the icon is selected, at or above it unselected.
                        if (value < Hawk.get("ALARM_THRESHOLD", 650)) {
                            ivDefence.setSelected(true);
                        } else {
                            ivDefence.setSelected(false);
                        }
                        seekBar.setProgress(value);
                        tvValue.setText(value + "");


                        break;
                }

                break;

        }
    }
}
