/*
 * Shows the QR code from QRCodeHelper in the layout's image view, and asks IotBusiness to
 * resynchronise app bindings each time the screen pauses.
 */
package com.rensanex.kc1957.view.fragment.setting;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.cloud_talk.QRCodeHelper;
import com.rensanex.kc1957.databinding.FragmentCloudAddBinding;

public class CloudAddFragment extends BaseNoModelFragment<FragmentCloudAddBinding> {
    @Override
    protected int onCreate() {
        return R.layout.fragment_cloud_add;
    }

    @Override
    protected void initView() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setModel(this);
        dataBinding.ivCode.setImageBitmap(QRCodeHelper.getInstance().getQRCode());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only when the fragment is closed.
        IotBusiness.getInstance().syncAppBind();
    }

    @Override
    protected void initData() {

    }
}
