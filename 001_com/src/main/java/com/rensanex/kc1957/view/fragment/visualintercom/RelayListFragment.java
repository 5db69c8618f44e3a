/*
 * Shows the relay entries saved under the Hawk key "RELAY_LIST" as a vertical list, with two relay
 * switches on each row. Tapping a switch sends GVS_Protocol.sendRelayControlAsk for that row's
 * rtspUrl and starts a timeout timer named after the url and relay number. A RelayBean reply
 * arriving through EventBus (OnEvent) cancels both timers for that url, copies the relay states
 * into the list, saves it and refreshes it. If no reply comes, the timer shows the failure dialog
 * instead. A long press asks for confirmation, then deletes the row. relayBeanList is shared by
 * the adapter, the event handler and the delete dialog, and it is re-saved to Hawk after every
 * change.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.RelayBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentRelayListBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelayListFragment extends BaseNoModelFragment<FragmentRelayListBinding> {

    private static final String TAG = "RelayListFragment";

    private RecyclerView recyclerView;
    /**
     * Backing list of the adapter and the copy saved to Hawk; each change to it is followed by
     * Hawk.put and notifyDataSetChanged.
     */
    private List<RelayBean> relayBeanList;
    private RelayListAdapter adapter;

    private NormalDialogFragment normalDialogFragment;

    /**
     * Prefix for timer names; the rtspUrl and relay number are appended, so each relay of each
     * device has its own timer, e.g. prefix + url + "1".
     */
    private final String RELAY_TIMEOUT_TIMER_NAME = "RELAY_TIMEOUT_TIMER_NAME";


    @Override
    protected void initView() {
        // Registration is guarded because EventBus rejects a subscriber that is registered twice,
        // and initView can run again after onStop has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = dataBinding.recyclerView;

        // No saved list gives an empty list, so the adapter and checkIpPosition never see null.
        relayBeanList = Hawk.get("RELAY_LIST", null);
        if (null == relayBeanList) {
            relayBeanList = new ArrayList<>();
        } else {
            // After removing an entry, i is stepped back so the element that moves into slot i is
            // checked too; for [a, null, null, b] both nulls go and [a, b] is re-saved.
            for (int i = 0; i < relayBeanList.size(); i++) {
                if (null == relayBeanList.get(i)) {//过滤空数据
                    relayBeanList.remove(i);
                    i--;
                }
            }
            Hawk.put("RELAY_LIST", relayBeanList);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given relayBeanList itself, so removals and edits made elsewhere show up
        // after notifyDataSetChanged.
        adapter = new RelayListAdapter(R.layout.item_relay_list, relayBeanList);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    /**
     * 删除对话框
     *
     * @param pos
     */
    private void CameraDel(int pos){
        // The pos passed in is removed from relayBeanList only when the user confirms; cancel just
        // closes the dialog.
        normalDialogFragment = NormalDialogFragment.newInstance(false,
                true, true, "",
                getResources().getString(R.string.cancle_only),
                getResources().getString(R.string.confirm_only),
                getResources().getString(R.string.sure_delete));

        normalDialogFragment.showDialog(getChildFragmentManager());
        normalDialogFragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
            @Override
            public void clickOk() {
                onViewClick();
                // The removal is saved at once so the deleted row does not come back the next time
                // the fragment loads.
                relayBeanList.remove(pos);
                Hawk.put("RELAY_LIST", relayBeanList);
                normalDialogFragment.dismiss();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void clickCancel() {
                onViewClick();
                normalDialogFragment.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread because it changes the list and the adapter; the event is matched to
     * a row by rtspUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(RelayBean relayBean) {
        Log.d(TAG, "OnEvent: " + relayBean);
        // A reply whose url matches no row (pos -1) is ignored.
        int pos = checkIpPosition(relayBean.getRtspUrl());
        if (pos >= 0) {
            //调用继电器被叫返回
            ExTimerManage.destoryExTimer(RELAY_TIMEOUT_TIMER_NAME + relayBean.getRtspUrl() + "1");
            ExTimerManage.destoryExTimer(RELAY_TIMEOUT_TIMER_NAME + relayBean.getRtspUrl() + "2");
            relayBeanList.get(pos).setRelay1Select(relayBean.isRelay1Select());
            relayBeanList.get(pos).setRelay2Select(relayBean.isRelay2Select());
            Hawk.put("RELAY_LIST", relayBeanList);
            adapter.notifyDataSetChanged();
            showDialogAutoDismiss(R.string.unlock_relay);
        }
    }


    /**
     * Linear search that returns the index of the first entry with an equal rtspUrl; it returns -1
     * for an empty list or no match, and null entries are skipped.
     */
    private int checkIpPosition(String rtspUrl) {

        if (relayBeanList != null && relayBeanList.size() > 0) {
            for (int i = 0; i < relayBeanList.size(); i++) {
                if (relayBeanList.get(i) != null &&
                        relayBeanList.get(i).getRtspUrl().equals(rtspUrl)) {
                    return i;
                }
            }
        }

        return -1;
    }


    /**
     * Unregistering in onStop pairs with the registration in initView, so relay replies are
     * ignored while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_relay_list;
    }

    public class RelayListAdapter extends BaseQuickAdapter<RelayBean, BaseViewHolder> {

        public RelayListAdapter(int layoutResId, List<RelayBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RelayBean item) {
            LogUtil.i(TAG, "convert: " + item);
            // A null entry binds nothing and gets no listeners.
            if (item == null) {
                return;
            }

            TextView tvSwitch1 = helper.getView(R.id.tv_relay1);
            TextView tvSwitch2 = helper.getView(R.id.tv_relay2);

            ImageView iv1 = helper.getView(R.id.iv1);
            ImageView iv2 = helper.getView(R.id.iv2);

            LinearLayout ll1 = helper.getView(R.id.ll_relay1);
            LinearLayout ll2 = helper.getView(R.id.ll_relay2);

            tvSwitch1.setText(item.getSwitchName1());
            tvSwitch2.setText(item.getSwitchName2());
            // The selected state of each icon mirrors the relay flag; only OnEvent changes these
            // flags.
            iv1.setSelected(item.isRelay1Select());
            iv2.setSelected(item.isRelay2Select());
            helper.setText(R.id.tv_name, item.getName());

            // A long press on the row opens the delete confirmation.
            helper.getView(R.id.ll_relay).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onViewClick();
                    // The position is read when the press happens, not when the row is bound, so
                    // it matches the row's current place in the list.
                    int pos = helper.getLayoutPosition();
                    CameraDel(pos);
                    return false;
                }
            });


            //继电器1
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick();

                    // Sends the open request for relay 1, then registers a timer under prefix +
                    // url + "1"; if OnEvent does not destroy it first, its callback shows
                    // unlock_relay_fail.
                    GVS_Protocol.sendRelayControlAsk(GVS_Protocol.ControlType.RELAY_1_OPEN, item.getRtspUrl());
                    //超时提示失败

                    ExTimerManage.registerExTimer(RELAY_TIMEOUT_TIMER_NAME + item.getRtspUrl() + "1",
                            1, 1000, 1000, new ExTimerManage.TimerRun() {
                                @Override
                                public void run(String timeName, int timeState) {
                                    showDialogAutoDismiss(R.string.unlock_relay_fail);
                                    ExTimerManage.destoryExTimer(RELAY_TIMEOUT_TIMER_NAME + item.getRtspUrl());
                                }
                            });

                }
            });

            //继电器2
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick();
                    // Same flow as relay 1, but with RELAY_2_OPEN and a timer named with the
                    // suffix "2".
                    GVS_Protocol.sendRelayControlAsk(GVS_Protocol.ControlType.RELAY_2_OPEN, item.getRtspUrl());
                    //超时提示失败
                    ExTimerManage.registerExTimer(RELAY_TIMEOUT_TIMER_NAME + item.getRtspUrl() + "2",
                            1, 1000, 1000, new ExTimerManage.TimerRun() {
                                @Override
                                public void run(String timeName, int timeState) {
                                    showDialogAutoDismiss(R.string.unlock_relay_fail);
                                    ExTimerManage.destoryExTimer(RELAY_TIMEOUT_TIMER_NAME + item.getRtspUrl());
                                }
                            });
                }
            });
        }
    }

}
