/*
 * Shows the stored intercom call records as a selectable list beside a detail pane. initView loads
 * every record from CallRecordManager, highlights the first one, and wires row taps, single delete
 * and delete-all. initData binds the view model, places CallLogDetailFragment in frameLayout and
 * publishes the first record. The field selectPosition and each bean's select flag change
 * together: each handler clears the old flag, sets the new one, updates the adapter and sets the
 * view model's call-log value. EventBus left and right events step the selection while the screen
 * is registered, which is from initView or onRestart until onStop.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.CallLogAdapter;
import com.rensanex.kc1957.base.BaseActivity;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.databinding.ActivityCallOutMsgBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.utils.ToastReSetUtil;
import com.rensanex.kc1957.view.fragment.visualintercom.CallLogDetailFragment;
import com.rensanex.kc1957.viewmodel.CallLogViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对讲求助呼出记录
 */

public class CallLogActivity extends BaseActivity<CallLogViewModel, ActivityCallOutMsgBinding> {

    private CallLogAdapter adapter;
    /**
     * Backing list handed to the adapter; every removal or clear here is followed by an adapter
     * notify call so the rows match the data.
     */
    private List<CallRecordBean> list = new ArrayList<>();
    private static final String TAG = "CallLogActivity";
    private Fragment fragment;
    /**
     * Index into list of the highlighted record; it stays 0 when the list is empty, so each use
     * checks the size first.
     */
    private int selectPosition = 0;
    private RecyclerView rvNews;

    @Override
    protected void initView() {
        setTitle(getString(R.string.visual_call_log));
        // The registration check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        dataBinding.ivDelAll.setVisibility(View.VISIBLE);
        // Records are read once here; after this, only the edits in this class change the list.
        list.addAll(CallRecordManager.getInstance().getAllList());
        // This matches the starting selectPosition of 0; an empty store leaves nothing
        // highlighted.
        if (list.size() > 0){
            list.get(0).setSelect(true);
        }
        rvNews = dataBinding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new CallLogAdapter(list);
        rvNews.setLayoutManager(manager);
        rvNews.setAdapter(adapter);
        // 取消更新动画
        ((SimpleItemAnimator) Objects.requireNonNull(rvNews.getItemAnimator())).setSupportsChangeAnimations(false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onViewClick();
                switch (view.getId()){
                    case R.id.ll:
                        // A tap on the highlighted row is ignored; otherwise only the two affected
                        // rows are redrawn and the tapped record becomes the detail.
                        if (selectPosition != position){
                            list.get(selectPosition).setSelect(false);
                            list.get(position).setSelect(true);
                            adapter.notifyItemChanged(selectPosition);
                            adapter.notifyItemChanged(position);
                            selectPosition = position;
                            viewModel.getCallLog().setValue(list.get(position));
                        }
                        break;
                    case R.id.btn_del:
                        NormalDialogFragment.newInstance(getString(R.string.clean_one))
                                .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                                    @Override
                                    public void clickOk() {
                                        // position was captured when the row's delete button was
                                        // tapped, and it is used only once OK is pressed.
                                        CallRecordManager.getInstance().delete(list.get(position));
                                        list.remove(position);
                                        adapter.notifyDataSetChanged();
                                        // Keeps selectPosition on the same record or on its
                                        // nearest neighbour. Example with four records and
                                        // selectPosition 2: deleting row 1 lowers selectPosition
                                        // to 1, which is still the same record; deleting row 2
                                        // selects the record now at 1; deleting row 0 while it is
                                        // selected selects the record that moved up to 0.
                                        if (list.size() > 0){
                                            if (selectPosition == position){
                                                if (position > 0){
                                                    viewModel.getCallLog().setValue(list.get(position - 1));
                                                    selectPosition = position - 1;
                                                    list.get(selectPosition).setSelect(true);
                                                }else if (position == 0){
                                                    viewModel.getCallLog().setValue(list.get(0));
                                                    selectPosition = 0;
                                                    list.get(selectPosition).setSelect(true);
                                                }
                                            }else if (position < selectPosition){
                                                selectPosition = selectPosition - 1;
                                            }
                                        }else {
                                            // With no records left, the detail pane is hidden.
                                            dataBinding.frameLayout.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    @Override
                                    public void clickCancel() {

                                    }
                                }).showDialog(getSupportFragmentManager());

                        break;
                    default:
                        break;
                }
            }
        });
        dataBinding.ivDelAll.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                onViewClick();
                NormalDialogFragment.newInstance(getString(R.string.clean_all))
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickOk() {
                                // Clears the store and the list and resets selectPosition to 0, so
                                // later left and right events see 0 on an empty list and do
                                // nothing.
                                CallRecordManager.getInstance().deleteAll();
                                list.clear();
                                selectPosition = 0;
                                adapter.notifyDataSetChanged();
                                dataBinding.frameLayout.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        }).showDialog(getSupportFragmentManager());
            }
        });
        // Posted once each time the screen is built, as an event_callrecord event with arg3 false,
        // to any other EventBus subscribers.
        EventBusBean eventBusBean = new EventBusBean("event_callrecord");
        eventBusBean.setArg3(false);
        EventBus.getDefault().post(eventBusBean);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initData() {
        // Binding the view model with this activity as lifecycle owner lets layout expressions
        // read its values and refresh when they change.
        dataBinding.setModel(viewModel);
        dataBinding.setLifecycleOwner(this);
        // The detail fragment is placed before the first record is published; commit() only
        // schedules the transaction, so the fragment attaches later.
        changeFragment();
        if (list.size() > 0){
            viewModel.getCallLog().setValue(list.get(0));
        }else {
            ToastReSetUtil.showRight(R.string.record_null_tip);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the title bar is handed to
        // GlobalWebUtils again after returning from another screen.
        GlobalWebUtils.getInstance().addWebView(dataBinding.llTitle);
    }

    private void changeFragment() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A new fragment is created each time and kept in the fragment field; replace drops
        // whatever was in frameLayout before.
        fragment = new CallLogDetailFragment();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    protected CallLogViewModel initViewModel() {
        // The view model is scoped to this activity, so the instance outlives configuration
        // changes and is shared by any fragment that asks this activity's provider.
        return new ViewModelProvider(this).get(CallLogViewModel.class);
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    @Override
    protected int onCreate() {
        return R.layout.activity_call_out_msg;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the highlight flag while the screen is hidden, and onRestart sets it again on the
        // same index. The size checks keep an emptied list from being indexed.
        if (list.size() > 0 && list.size() > selectPosition){
            list.get(selectPosition).setSelect(false);
        }
        // After this, left/right events are no longer delivered to this screen until onRestart.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers the subscription that onStop removed.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Restores the highlight cleared in onStop, if the index still fits inside the list.
        if (list.size() > selectPosition){
            list.get(selectPosition).setSelect(true);
            adapter.notifyItemChanged(selectPosition);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        // Events are delivered on the main thread, so the list and adapter are touched on the UI
        // thread, as in the click handlers.
        switch (eventBusBean.getEvent()) {
            case "EVENT_CALL_LOG_LEFT":
                // At the first row a left event is ignored. Example: from index 2, the handler
                // clears row 2, highlights row 1, scrolls to it and makes it the detail.
                if (selectPosition > 0){
                    list.get(selectPosition).setSelect(false);
                    selectPosition--;
                    list.get(selectPosition).setSelect(true);
                    rvNews.scrollToPosition(selectPosition);
                    viewModel.getCallLog().setValue(list.get(selectPosition));
                    adapter.notifyDataSetChanged();
                }
                break;
            case "EVENT_CALL_LOG_RIGHT":
                LogUtil.i(TAG, "onEvent: selectPosition" +selectPosition+ "---" +list.size() );
                // Stops at the last row. With three records and selectPosition 2, the check 2 < 2
                // is false and nothing changes; an empty list gives 0 < -1, which is also ignored.
                if (selectPosition < list.size() - 1){
                    list.get(selectPosition).setSelect(false);
                    selectPosition++;
                    list.get(selectPosition).setSelect(true);
                    rvNews.scrollToPosition(selectPosition);
                    viewModel.getCallLog().setValue(list.get(selectPosition));
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

}
