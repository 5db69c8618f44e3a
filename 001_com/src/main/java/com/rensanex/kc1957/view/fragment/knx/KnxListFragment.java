/*
 * Shows a three-column grid of KNX devices, plus saved scenes for two positions, for the position
 * passed in the fragment arguments, and turns taps into KNX commands or dialogs. In initData the
 * position is read, getData fills the draw list through KnxUtils and creates the adapter, and only
 * then is the click listener attached. A KNXEventBean with event 2 refills the same list object
 * and notifies the adapter. The EventBus registration made in initView is removed in onDestroy.
 */
package com.rensanex.kc1957.view.fragment.knx;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.KnxMainItemAdapterNew;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.databinding.FragmentKnxListBinding;
import com.rensanex.kc1957.utils.FastClickUtils;
import com.rensanex.kc1957.utils.knx.KnxDialogUtil;
import com.rensanex.kc1957.utils.knx.KnxSendDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnxListFragment extends BaseNoModelFragment<FragmentKnxListBinding> {
    private KnxMainItemAdapterNew knxMainItemAdapterNew;

    /**
     * Stays 0 when no arguments bundle is given, and is passed to KnxUtils.getDatas as a string,
     * e.g. "6".
     */
    private int mCurrentPosition;
    private static final String TAG = "KnxListFragment";
    /**
     * The same list object is given to the adapter and to every later KnxUtils.getDatas call.
     */
    private ArrayList<DeviceBean.DeviceDrawBean> drawBeans;

    @Override
    protected int onCreate() {
        LogUtil.d(TAG, "onCreate: ");
        return R.layout.fragment_knx_list;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        dataBinding.rvMainList.setLayoutManager(gridLayoutManager);
        EventBusBean eventBusBean = new EventBusBean("EVENT_KNX_MAIN_ADAPTER_UPDATE");
        EventBus.getDefault().post(eventBusBean);

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int position = bundle.getInt("KNXPOSITION");
            mCurrentPosition = position;
        }
        drawBeans = new ArrayList<>();
        getData();
        // Must follow getData, which creates the adapter; before it the adapter field is null.
        knxMainItemAdapterNew.setOnItemClickListener(new KnxMainItemAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int type, DeviceBean.DeviceDrawBean deviceDrawBean, DIYSceneBean diySceneBean, View view, int pos) {
                // Rapid repeated taps are dropped here; long presses have no such check.
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                onViewClick();

                // Type 0 is a device tile and type 1 a scene tile; any other type does nothing
                // after onViewClick.
                if (type == 0) {
                    String deviceType = deviceDrawBean.getDeviceType();
                    switch (deviceType) {
                        case "2":
                            // Dimmers (type "2") are toggled directly by uid lookup; if the uid is
                            // not in dimmerBeans, only an error is logged.
                            DimmerBean dimmerBean = (DimmerBean) KNXDataBusiness.getInstance().findKnxBean(KNXDataBusiness.dimmerBeans, deviceDrawBean.getUid());
                            if (dimmerBean != null) {
                                dimmerBean.switchControl();
                            } else {
                                com.rensanex.general.toolutil.LogUtil.e(TAG,"invalid dimmerBean uid-->"+deviceDrawBean.getUid());
                            }
                            break;
                        default:
                            // Every other device type opens the control dialog instead.
                            KnxDialogUtil.show(deviceDrawBean.getUid(), deviceDrawBean.getDeviceType(), getChildFragmentManager());
                            break;
                    }
                } else if (type == 1) {
                    KnxSendDataUtils.sendKnxData(diySceneBean);
                }
            }

            @Override
            public void onItemLongClick(int pos, DeviceBean.DeviceDrawBean deviceDrawBean) {
                onViewClick();
                String deviceType = deviceDrawBean.getDeviceType();
                // Types "3" and "7" send command "c01" with value "2" under their own type, type
                // "2" opens the dialog, and other types only trigger onViewClick.
                switch (deviceType) {
                    case "3":
                        KnxManager.sendCmd(deviceDrawBean.getUid(), "3", "c01", "2");
                        break;
                    case "7":
                        KnxManager.sendCmd(deviceDrawBean.getUid(), "7", "c01", "2");
                        break;
                    case "2":
                        KnxDialogUtil.show(deviceDrawBean.getUid(), deviceDrawBean.getDeviceType(), getChildFragmentManager());
                        break;
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        // Only event code 2 refreshes the list; other codes are ignored.
        if (knxEventBean.getEvent() == 2) {
            KnxUtils.getDatas(mCurrentPosition + "", drawBeans);
            knxMainItemAdapterNew.notifyDataSetChanged();
        }
    }

    private void getData() {
        KnxUtils.getDatas(mCurrentPosition + "", drawBeans);
        // Positions -1 and 6 also load every DIY scene from the database; for example, position 3
        // builds the adapter with a null scene list.
        if (mCurrentPosition == Integer.parseInt("-1") || mCurrentPosition == Integer.parseInt("6")) {
            List<DIYSceneBean> queryAll = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
            knxMainItemAdapterNew = new KnxMainItemAdapterNew(getContext(), drawBeans, queryAll);
        } else {
            knxMainItemAdapterNew = new KnxMainItemAdapterNew(getContext(), drawBeans, null);
        }
        dataBinding.rvMainList.setAdapter(knxMainItemAdapterNew);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so that no events reach the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
