/*
 * Lists the stored timers returned by TimerManager getCustomTimerList(1), with a switch and
 * deletion on each row, and hands navigation to the host through CallBack. The host registers that
 * callback with getData. Row taps and the tv_rule view both call getPosition with 35; a row tap
 * passes the timer's name and bean. Switch changes update the timer in TimerManager and push its
 * sync string through IndoorSyncBusiness. Deletes remove the timer from TimerManager and from the
 * list before the adapter is refreshed.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.AutoUnlockAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.FragmentAutoUnlockListBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;

import java.util.List;

public class AutoUnlockListFragment extends BaseNoModelFragment<FragmentAutoUnlockListBinding> {

    /**
     * May be null; each use checks it first, so taps before getData do nothing.
     */
    private CallBack callBack;
    private int position = 0;
    /**
     * The list handed to the adapter; deletions remove from it and then call notifyDataSetChanged.
     */
    private List<TimerManageBean> timerManageBeanList;
    private AutoUnlockAdapter adapter;

    @Override
    protected int onCreate() {
        return R.layout.fragment_auto_unlock_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        List<TimerManageBean> customTimerList = TimerManager.getInstance().getCustomTimerList(1);
        timerManageBeanList = customTimerList;
        // A null or empty result hides the RecyclerView, but the adapter is still built and
        // attached.
        if (timerManageBeanList == null || timerManageBeanList.size() == 0) {
            dataBinding.rvScene.setVisibility(View.GONE);
        } else {
            dataBinding.rvScene.setVisibility(View.VISIBLE);
        }
        dataBinding.rvScene.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AutoUnlockAdapter(getContext(), timerManageBeanList);
        adapter.setOnItemClickListener(new AutoUnlockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onViewClick();
                if (callBack != null) {
                    callBack.getPosition(35,
                            timerManageBeanList.get(position).getTimerManagerName(),
                            timerManageBeanList.get(position));

                }
            }

            @Override
            public void onSwitchClick(boolean isChecked, int position) {
                onViewClick();
                TimerManageBean timerManageBean = timerManageBeanList.get(position);
                timerManageBean.setIsOpen(isChecked);
                TimerManager.getInstance().update(timerManageBean);
                // The sync key is "s" plus the row position, so row 2 gives "s2".
                IndoorSyncBusiness.getInstance().updateSyncInfo("s"+ position, TimerManager.getInstance().getSyncBeanString(timerManageBean));

            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press asks for confirmation, then runs the same delete steps as
                // onDelClick.
                NormalDialogFragment.newInstance(false, true, true,
                                "",
                                getString(R.string.cancel),
                                getString(R.string.confirm2),
                                getString(R.string.delete_timer))
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickOk() {
                                onViewClick();
                                // The bean is read for deletion before remove(position) shifts the
                                // later rows down.
                                TimerManager.getInstance().delete(timerManageBeanList.get(position));
                                timerManageBeanList.remove(position);
                                adapter.notifyDataSetChanged();
                                // Hides the list once the last timer is gone; nothing here shows
                                // it again.
                                if (timerManageBeanList.size() == 0) {
                                    dataBinding.rvScene.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void clickCancel() {
                                onViewClick();
                            }
                        }).showDialog(getChildFragmentManager());
            }

            @Override
            public void onDelClick(View view, int position) {
                onViewClick();
                TimerManager.getInstance().delete(timerManageBeanList.get(position));
                timerManageBeanList.remove(position);
                adapter.notifyDataSetChanged();
                if (timerManageBeanList.size() == 0) {
                    dataBinding.rvScene.setVisibility(View.GONE);
                }
            }
        });

        dataBinding.rvScene.setAdapter(adapter);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_rule:
                if (callBack != null) {
                    // An empty name and a null bean set this apart from a row tap.
                    callBack.getPosition(35, "", null);

                }
                break;
        }
    }


    /**
     * Stores the host callback used by row taps and the tv_rule view.
     */
    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Every call shown here passes 35 as type.
     */
    public interface CallBack {
        void getPosition(int type, String name, TimerManageBean timerManageBean);

    }
}
