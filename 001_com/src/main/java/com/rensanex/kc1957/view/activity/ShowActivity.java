/*
 * Reads the picture path held by the BitmapUtil singleton and loads that file into the full-screen
 * view with Glide. The caller must store the path before opening this screen.
 */
package com.rensanex.kc1957.view.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityShowBinding;
import com.rensanex.kc1957.utils.BitmapUtil;

import java.io.File;

/**
 * Shows the snapshot chosen in the call log full screen; a tap closes it.
 */
public class ShowActivity extends BaseNoModelActivity<ActivityShowBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_show;
    }

    @Override
    protected void initView() {
        dataBinding.ivShow.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        String path = BitmapUtil.getInstance().getBitmapPath();
        // With no stored path the view stays empty, and Glide is never asked to load a blank file
        // name.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(new File(path)).into(dataBinding.ivShow);
        }
    }
}
