/*
 * Lists the online indoor devices whose first address byte is 0x61 and calls one out when its row
 * is tapped. The device list is refreshed and filtered once, in initView; if no device matches,
 * the no-connection panel is shown above the list. The broadcast button starts indoorRadio through
 * TalkBackPresenter.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.IndoorAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.indoor.DeviceBean;
import com.rensanex.kc1957.business.indoor.IndoorDeviceBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentCallIndoorBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;

import java.util.ArrayList;
import java.util.List;

public class CallIndoorFragment extends BaseNoModelFragment<FragmentCallIndoorBinding> {
    /**
     * Filled only in initView, then passed to IndoorAdapter.
     */
    private List<DeviceBean> list = new ArrayList<>();

    @Override
    protected int onCreate() {
        return R.layout.fragment_call_indoor;
    }

    @Override
    protected void initView() {
        // A refresh is requested before the device list is read below.
        IndoorDeviceBusiness.getInstance().updateNow();
        boolean isHas0x61 = false;
        //过滤组号为0x61的在线室内机设备
        for (DeviceBean deviceInfo : IndoorDeviceBusiness.getInstance().getDeviceList()) {
            if ((deviceInfo.getAddr()[0] == 0x61 ) && deviceInfo.isOnLine()) {
                // The flag only records that at least one device matched; it decides whether the
                // no-connection panel is shown.
                isHas0x61=true;
                list.add(deviceInfo);
            }
        }
        //如果没有在线的室内机
        if(!isHas0x61){
            dataBinding.rlNoConnect.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        IndoorAdapter adapter = new IndoorAdapter(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemListener(new OnItemClickListener<DeviceBean>() {
            /**
             * 点击事件
             *
             * @param view     视图
             * @param data     设备数据
             * @param position 第多少个
             */
            @Override
            public void onItemClick(View view, DeviceBean data, int position) {
                // The device address is turned into a call string by
                // GVS_Protocol.addrToStrWithType and passed to callOut.
                TalkBackPresenter.getInstance().callOut(GVS_Protocol.addrToStrWithType(data.getAddr()));
            }

            /**
             * 长点击事件
             *
             * @param view     视图
             * @param data     设备数据
             * @param position 第多少个
             */
            @Override
            public boolean onItemLongClick(View view, DeviceBean data, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // Binding the fragment as model lets layout clicks reach onViewClick.
        dataBinding.setModel(this);
    }

    /**
     * The base class handles the click first; the broadcast button is the only view with its own
     * action here.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_broadcast://广播
                TalkBackPresenter.getInstance().indoorRadio();
                break;
            default:
                break;
        }
    }


}
