package com.rensanex.kc1957.view.activity.intelligentcommunity;

import android.view.View;
import android.webkit.WebViewClient;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityMallBinding;

/**
 * Community mall page in a web view; the page address comes with the intent as "URL". Back goes
 * back in the page history, or closes the screen at its start; refresh reloads.
 */
public class MallActivity extends BaseNoModelActivity<ActivityMallBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        dataBinding.webView.getSettings().setJavaScriptEnabled(true);
        dataBinding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            dataBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view == dataBinding.btnBack) {
            if (dataBinding.webView.canGoBack()) {
                dataBinding.webView.goBack();
            } else {
                finish();
            }
        } else if (view == dataBinding.btnRefresh) {
            dataBinding.webView.reload();
        }
    }
}
