/*
 * Shows every stored alarm record in a list, read once from AlarmRecordManager when the data
 * loads. Before reading, it posts an "event_alarm_new" EventBusBean with this fragment's tag as
 * source and arg3 set to false. If no records exist, a toast says so and the list stays empty.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.AlarmListAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AlarmRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.database.record.AlarmRecordManager;
import com.rensanex.kc1957.databinding.FragmentAlarmListBinding;
import com.rensanex.kc1957.utils.ToastReSetUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description:报警记录
 */
public class AlarmListFragment extends BaseNoModelFragment<FragmentAlarmListBinding> {
    private static final String TAG = "AlarmListFragment";
    /**
     * Starts empty and is handed to the adapter at creation; records are later passed in with
     * setNewData.
     */
    private List<AlarmRecordBean> list = new ArrayList<>();
    private AlarmListAdapter adapter;

    @Override
    protected void initView() {
        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new AlarmListAdapter(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The event is posted before the records are read, with the source set to this fragment's
        // tag so subscribers can tell where it came from.
        EventBusBean bean = new EventBusBean("event_alarm_new");
        bean.setSource(TAG);
        bean.setArg3(false);
        EventBus.getDefault().post(bean);

        // Binds this fragment to the layout as its model.
        dataBinding.setModel(this);
        // The records are read only here, so alarms added while this page is open are not shown
        // until it loads again.
        List<AlarmRecordBean> alarmRecordBeans = AlarmRecordManager.getInstance().getAllList();
        if (alarmRecordBeans.size() > 0) {
            adapter.setNewData(alarmRecordBeans);
        }else{
            ToastReSetUtil.showRight(R.string.record_null_tip);
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_alarm_list;
    }
}
