/*
 * Shows a QR code built from the "CELL_CODE" setting, or a tip panel when that setting is empty.
 * The refresh button shows a countdown dialog that cannot be cancelled. When the countdown ends,
 * initView runs again and re-reads the setting.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentCommunityBarCodeBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.utils.QRCodeUtil;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.Objects;

public class CommunityBarCodeFragment extends BaseNoModelFragment<FragmentCommunityBarCodeBinding> {

    @Override
    protected void initView() {
        //设置上一步图标是否可见
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true,1);
        try {
            String cellCode = SettingBusiness.getInstance().readSettingItem("CELL_CODE");
            if (dataBinding.tvTip != null) {
                if (!TextUtils.isEmpty(cellCode)) {
                    // The code is drawn as a 233 by 233 bitmap.
                    Bitmap qRCodeBitmap = QRCodeUtil.createQRCodeBitmap(cellCode, 233, 233);
                    dataBinding.ivCode.setImageBitmap(qRCodeBitmap);
                    dataBinding.llCommunity.setVisibility(View.VISIBLE);
                    dataBinding.llTip.setVisibility(View.INVISIBLE);
                } else {
                    // INVISIBLE, not GONE, so the hidden panel keeps its space in the layout.
                    dataBinding.llCommunity.setVisibility(View.INVISIBLE);
                    dataBinding.llTip.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // If reading the setting or building the code throws, the panels keep their previous
            // visibility.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        dataBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示加载弹窗，倒计时结束后刷新
                ShowDialogFragment showDialogFragment = ShowDialogFragment.newInstance(getResources().getString(R.string.loading_process_tip), 1);
                showDialogFragment.setCancelable(false);
                showDialogFragment.showDialog(getChildFragmentManager());
                showDialogFragment.setOnCountDownEndListener(new ShowDialogFragment.OnCountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        // Running initView again re-reads CELL_CODE and also repeats the
                        // setPreviousStep call.
                        initView();
                    }
                });
            }
        });
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_community_bar_code;
    }
}
