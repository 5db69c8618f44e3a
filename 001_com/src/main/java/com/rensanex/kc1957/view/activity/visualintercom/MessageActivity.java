/*
 * Shows stored message records as a selectable list beside a MessageDetailFragment pane, following
 * the call log screen's pattern but without subscribing to EventBus. initView loads every record
 * from MessageRecordManager, highlights the first, and wires row taps, single delete and
 * delete-all. initData binds the view model, places the detail fragment, publishes the first
 * record and posts an event_notification event with arg3 false. Each handler changes
 * selectPosition and each bean's select flag together, and onStop and onRestart clear and restore
 * that flag.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.MessageAdapter;
import com.rensanex.kc1957.base.BaseActivity;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.database.record.MessageRecordManager;
import com.rensanex.kc1957.databinding.ActivityCallOutMsgBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.ToastReSetUtil;
import com.rensanex.kc1957.view.fragment.visualintercom.MessageDetailFragment;
import com.rensanex.kc1957.viewmodel.MessageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 留言记录
 */

public class MessageActivity extends BaseActivity<MessageViewModel, ActivityCallOutMsgBinding> {

    private MessageAdapter adapter;
    /**
     * Backing list shared with the adapter; each change here is followed by a notify call so the
     * rows match the data.
     */
    private List<MessageRecordBean> list = new ArrayList<>();
    private static final String TAG = "MessageActivity";
    /**
     * Index of the highlighted record, kept in step with that record's select flag.
     */
    private int selectPosition = 0;
    private RecyclerView rvNews;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initView() {
        setTitle(getString(R.string.visual_msg));
        dataBinding.ivDelAll.setVisibility(View.VISIBLE);
        // Loaded once; after this, only the edits in this class change the list.
        list.addAll(MessageRecordManager.getInstance().getAllList());
        if (list.size() > 0){
            list.get(0).setSelect(true);
        }
        rvNews = dataBinding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MessageAdapter(list);
        // 取消更新动画
        ((SimpleItemAnimator) Objects.requireNonNull(rvNews.getItemAnimator())).setSupportsChangeAnimations(false);
        rvNews.setLayoutManager(manager);
        rvNews.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onViewClick();
                switch (view.getId()){
                    case R.id.ll:
                        // Unlike the call log screen, there is no same-row check, so tapping the
                        // highlighted row clears and re-sets the same flag and publishes the same
                        // record again.
                        list.get(selectPosition).setSelect(false);
                        list.get(position).setSelect(true);
                        adapter.notifyItemChanged(selectPosition);
                        adapter.notifyItemChanged(position);
                        selectPosition = position;
                        viewModel.getMessage().setValue(list.get(position));
                        break;
                    case R.id.btn_del:
                        NormalDialogFragment.newInstance(getString(R.string.clean_one))
                                .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                                    @Override
                                    public void clickOk() {
                                        // position comes from the tapped delete button and is used
                                        // only once OK is pressed.
                                        MessageRecordManager.getInstance().delete(list.get(position));
                                        list.remove(position);
                                        adapter.notifyDataSetChanged();
                                        // Moves the selection to a nearby record. Example with
                                        // four records and selectPosition 2: deleting row 2
                                        // highlights the record now at 1 and redraws that row;
                                        // deleting row 0 while it is selected highlights the
                                        // record that moved up to 0; deleting row 1 only lowers
                                        // selectPosition to 1, so it still names the same record.
                                        if (list.size() > 0){
                                            if (selectPosition == position){
                                                if (position > 0){
                                                    viewModel.getMessage().setValue(list.get(position - 1));
                                                    selectPosition = position - 1;
                                                    list.get(selectPosition).setSelect(true);
                                                    adapter.notifyItemChanged(selectPosition);
                                                }else if (position == 0){
                                                    viewModel.getMessage().setValue(list.get(0));
                                                    selectPosition = 0;
                                                    list.get(selectPosition).setSelect(true);
                                                    adapter.notifyItemChanged(selectPosition);
                                                }
                                            }else if (position < selectPosition){
                                                selectPosition = selectPosition - 1;
                                            }
                                        }else {
                                            // With the last record removed, the detail pane is
                                            // hidden.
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
                                // Empties the store and the list and hides the detail pane.
                                // selectPosition is left as it was; onStop and onRestart check it
                                // against the list size before using it.
                                MessageRecordManager.getInstance().deleteAll();
                                list.clear();
                                adapter.notifyDataSetChanged();
                                dataBinding.frameLayout.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        }).showDialog(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    @Override
    protected int onCreate() {
        // The layout is shared with the call log screen, so the same recyclerView, ivDelAll and
        // frameLayout ids are used.
        return R.layout.activity_call_out_msg;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the highlight while the screen is hidden; the size checks keep an emptied list
        // from being indexed.
        if (list.size() > 0 && list.size() > selectPosition){
            list.get(selectPosition).setSelect(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the highlight cleared in onStop, if the index still fits the list.
        if (list.size() > selectPosition){
            list.get(selectPosition).setSelect(true);
            adapter.notifyItemChanged(selectPosition);
        }
    }

    @Override
    protected void initData() {
        // Binds the view model to the layout's msgModel variable, with this activity as lifecycle
        // owner so bound values refresh.
        dataBinding.setMsgModel(viewModel);
        dataBinding.setLifecycleOwner(this);
        // The fragment is placed before the first record is published; commit() only schedules the
        // transaction.
        changeFragment();
        if (list.size() > 0){
            viewModel.getMessage().setValue(list.get(0));
        }else {
            ToastReSetUtil.showRight(R.string.record_null_tip);
        }
        // Posted once per initData, after the first record is published, to any other EventBus
        // subscribers.
        EventBusBean eventBusBean = new EventBusBean("event_notification");
        eventBusBean.setArg3(false);
        EventBus.getDefault().post(eventBusBean);
    }

    private void changeFragment() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace swaps out whatever is in frameLayout for a new detail fragment.
        Fragment fragment = new MessageDetailFragment();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    protected MessageViewModel initViewModel() {
        // The view model is scoped to this activity, so configuration changes reuse the instance
        // and fragments asking this activity's provider share it.
        return new ViewModelProvider(this).get(MessageViewModel.class);
    }
}
