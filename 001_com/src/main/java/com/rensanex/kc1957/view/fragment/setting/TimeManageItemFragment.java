/*
 * Shows the saved timers from TimerManager.getCustomTimerList(0) in a RecyclerView, and shows an
 * empty-state icon and text instead when there are none. A tap on an item is passed to the
 * CallBack stored by getData, so getData must be called before the user can tap. A switch toggle
 * posts an "EVENT_CONTROL_TIMER" EventBus event with the timer id and the new checked state. A
 * long press opens a confirm dialog; on confirm, the timer is deleted from storage, an
 * "EVENT_DELETE_NEED_STOP_TIMER" event is posted, and the timer is removed from
 * timerManageBeanList before the adapter is refreshed.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.TimerManagerItemAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.FragmentTimeManageBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时页面现有定时界面
 */
public class TimeManageItemFragment extends BaseNoModelFragment <FragmentTimeManageBinding>{

    public static String TIME_CHANGED_ACTION = "com.yy.time.TIME_CHANGED_ACTION";
    /**
     * Backs the adapter and is read by position in every click handler, so a deleted timer must be
     * removed here too.
     */
    private List<TimerManageBean> timerManageBeanList;
    private TimerManagerItemAdapter adapter;
    private CallBack callBack;

    @Override
    protected int onCreate() {
        return R.layout.fragment_time_manage;
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {
        dataBinding.setModel(this);
        timerManageBeanList = TimerManager.getInstance().getCustomTimerList(0);
        // A null list and an empty list both count as having no timers.
        if (timerManageBeanList == null || timerManageBeanList.size() == 0){
            dataBinding.ivNoTimer.setVisibility(View.VISIBLE);
            dataBinding.tvNoTimer.setVisibility(View.VISIBLE);
            dataBinding.rvScene.setVisibility(View.GONE);
        }else {
            dataBinding.ivNoTimer.setVisibility(View.GONE);
            dataBinding.tvNoTimer.setVisibility(View.GONE);
            dataBinding.rvScene.setVisibility(View.VISIBLE);
        }
        dataBinding.rvScene.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TimerManagerItemAdapter(getContext(), timerManageBeanList);
        adapter.setOnItemClickListener(new TimerManagerItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onViewClick();
                // Forwards the tapped timer's name and bean to the callback registered through
                // getData.
                callBack.getPosition(33, timerManageBeanList.get(position).getTimerManagerName(),timerManageBeanList.get(position));
            }

            @Override
            public void onSwitchClick(boolean isCheck,int position) {
                onViewClick();
                EventBusBean eventBusBean = new EventBusBean("EVENT_CONTROL_TIMER");
                // The id is sent as a string, so receivers must parse it back.
                eventBusBean.arg2 = timerManageBeanList.get(position).getId() + "";
                eventBusBean.arg3 = isCheck;
                EventBus.getDefault().post(eventBusBean);
            }

            @Override
            public void onLongClick(View view, int position) {
                //删除
                NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance(false,true,true,"",getString(R.string.cancel),
                        getString(R.string.confirm2),getString(R.string.delete_timer));
                normalDialogFragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        onViewClick();
                        // The id is read from the list before remove(position) runs, because the
                        // removal shifts later items down; after it, the same index would point at
                        // the next timer.
                        TimerManager.getInstance().delete(timerManageBeanList.get(position));
                        EventBusBean EventBusBean = new EventBusBean("EVENT_DELETE_NEED_STOP_TIMER");
                        EventBusBean.arg2 = timerManageBeanList.get(position).getId() + "";
                        EventBus.getDefault().post(EventBusBean);
                        timerManageBeanList.remove(position);
                        // Refreshes the whole list, so every row is rebound to its new position
                        // after the removal.
                        adapter.notifyDataSetChanged();
                        // Switches to the empty state only when the last timer has just been
                        // deleted.
                        if (timerManageBeanList.size() == 0){
                            dataBinding.ivNoTimer.setVisibility(View.VISIBLE);
                            dataBinding.tvNoTimer.setVisibility(View.VISIBLE);
                            dataBinding.rvScene.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void clickCancel() {
                        onViewClick();
                    }
                }).showDialog(getChildFragmentManager());

            }
        });
        dataBinding.rvScene.setAdapter(adapter);
    }

    /**
     * Only stores the listener; item taps dereference callBack without a null check.
     */
    public void getData(CallBack callBack){
        this.callBack = callBack;
    }

    public interface CallBack {
        void getPosition(int area,String name, TimerManageBean timerManageBean);
    }
}
