/*
 * Shows the saved RTSP cameras in a three-column grid, where a tap opens the camera's stream and a
 * long press asks before deleting it. initView fetches the camera list from RTSPVideoBusiness,
 * strips null entries, saves it with Hawk and binds it to the adapter. The same list field is
 * edited on delete and saved again under the same key, so the grid and the stored copy stay in
 * step.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.databinding.FragmentCameraListBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.view.activity.visualintercom.CameraShowActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 摄像头列表
 */
public class CameraListFragment extends BaseNoModelFragment<FragmentCameraListBinding> {
    private static final String TAG = "CameraListFragment";
    /**
     * Replaced by a new dialog on each long press; the click callbacks dismiss whichever one is
     * current.
     */
    private NormalDialogFragment normalDialogFragment;

    private RecyclerView recyclerView;
    private CameraListAdapter adapter;
    /**
     * Shared by the null cleanup, the adapter and the delete callback.
     */
    private List<CameraBean> mCameraBeanList;

    @Override
    protected int onCreate() {
        return R.layout.fragment_camera_list;
    }

    @Override
    protected void initView() {
        recyclerView = dataBinding.recyclerView;
        mCameraBeanList = RTSPVideoBusiness.getInstance().getCameraBeanList();
        // Removes nulls in place; stepping i back rechecks the item that shifted into the freed
        // slot. For example, with [a, null, null, b], i=1 removes a null, returns to 1, then
        // removes the second null.
        for (int i = 0; i < mCameraBeanList.size(); i++) {
            if (mCameraBeanList.get(i) == null) {
                mCameraBeanList.remove(i);
                i--;
            }
        }
        // Saves the list after cleanup so the stored copy holds no nulls.
        Hawk.put("RTSP_MONITOR_LIST", mCameraBeanList);

        // Three cameras per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);

        adapter = new CameraListAdapter(R.layout.item_camera_list, mCameraBeanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

    }

    /**
     * position is the adapter layout position read at long-press time; nothing is removed unless
     * the user confirms.
     */
    private void CameraDel(int position) {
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
                // Removes by index from the shared list, then saves it and refreshes the grid, so
                // list, storage and view match.
                mCameraBeanList.remove(position);
                Hawk.put("RTSP_MONITOR_LIST", mCameraBeanList);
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


    ////////////内部类

    public class CameraListAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {
        //绑定布局加载数据
        public CameraListAdapter(int layoutId, List<CameraBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CameraBean item) {
            LogUtil.i(TAG, "convert: " + item);
            // Skips binding for a null item; initView already removed nulls from the list.
            if (item == null) {
                return;
            }
            helper.setText(R.id.tv_name, item.getName());
            helper.getView(R.id.ll_camera).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onViewClick();
                    // Read when the long press happens, not at bind time, so it stays correct
                    // after earlier rows were removed.
                    final int pos = helper.getLayoutPosition();
                    //移除Recycler中的这个数据
                    CameraDel(pos);
                    return true;
                }
            });

            helper.getView(R.id.ll_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick();
                    Intent showIntent = new Intent(getActivity(), CameraShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.getName());
                    bundle.putString("rtspUrl", item.getRtspUrl());
                    // Passes the tapped row's current index along with the name and stream URL.
                    bundle.putInt("position", helper.getLayoutPosition());
                    showIntent.putExtras(bundle);
                    getActivity().startActivity(showIntent);
                }
            });
        }
    }
}
