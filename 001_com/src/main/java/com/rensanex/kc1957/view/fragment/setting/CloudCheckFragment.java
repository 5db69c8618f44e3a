/*
 * Lists the accounts bound to this device and lets the user unbind one. initData shows the bind
 * info cached in Hawk under "SipList", then asks IotBusiness to sync. EventBus results refresh the
 * list: EVENT_BIND rereads the cache, and EVENT_UNBIND shows a toast and, on code 200, starts
 * another sync. Events are received only between onStart and onStop.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.h.bc_iothub.service.bean.BindMessageBean;
import com.rensanex.h.bc_iothub.service.bean.SetBindInfoParam;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.CloudCheckAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.databinding.FragmentCloudCheckBinding;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudCheckFragment extends BaseNoModelFragment<FragmentCloudCheckBinding> {

    private static final String TAG = "CloudCheckFragment";

    /**
     * Backing list for the adapter; it is replaced by the cached bind list whenever one is
     * present.
     */
    private List<BindMessageBean> accountList = new ArrayList<>();
    private CloudCheckAdapter mCloudCheckAdapter;
    @Override
    protected int onCreate() {
        return R.layout.fragment_cloud_check;
    }

    @Override
    protected void initView() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setModel(this);
        RecyclerView recyclerView = dataBinding.rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mCloudCheckAdapter = new CloudCheckAdapter(accountList);
        recyclerView.setAdapter(mCloudCheckAdapter);
        mCloudCheckAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button reacts. It unbinds by the item's user id as a string, and
                // the outcome arrives later as EVENT_UNBIND.
                if (view.getId() == R.id.btn_del){
                    BindMessageBean item = mCloudCheckAdapter.getItem(position);
                    if (item != null){
                        String userId = item.getUserId() + "";
                        IotBusiness.getInstance().unbindAccount(userId);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The cached value may be absent, and the list then stays empty until a bind event
        // arrives.
        SetBindInfoParam sipList = Hawk.get("SipList");
        if (sipList != null){
            this.accountList = sipList.getBindAccounts();
            mCloudCheckAdapter.setNewData(accountList);
        }
        // Sync is requested after the cached list is shown, so the screen has content before the
        // refreshed data arrives.
        IotBusiness.getInstance().syncAppBind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart can run again without onStop having
        // unregistered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        switch (eventBusBean.getEvent()) {
            case "EVENT_UNBIND":
                int arg1 = eventBusBean.getArg1();
                // An arg1 of 200 counts as a successful unbind and triggers a resync to refresh
                // the list; any other value only shows the failure toast.
                if (arg1 == 200){
                    ToastUtils.show(getString(R.string.unbind_success));
                    IotBusiness.getInstance().syncAppBind();
                }else {
                    ToastUtils.show(getString(R.string.unbind_fail));
                }
                break;
            case "EVENT_BIND":
                // If nothing is cached, the current list is shown again unchanged.
                SetBindInfoParam sipList = Hawk.get("SipList");
                if (sipList != null){
                    this.accountList = sipList.getBindAccounts();
                }
                mCloudCheckAdapter.setNewData(accountList);
                break;
        }
    }
}
