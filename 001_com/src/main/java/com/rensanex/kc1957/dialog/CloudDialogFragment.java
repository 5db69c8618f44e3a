/*
 * Shows a policy web page in a dialog and reports the user's answer to a listener when the dialog
 * closes. The page is picked by the "language" setting: Italian for "_IT", English for any other
 * value. OK stays disabled until a page has finished loading. The buttons only set result and
 * dismiss; onDismiss forwards result to the listener. Back or an outside touch reports the default
 * false.
 */
package com.rensanex.kc1957.dialog;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

/**
 * description: Cloud界面dialog固定
 */
public class CloudDialogFragment extends BaseDialogFragment {
    private static final String TAG = "CloudDialogFragment";
    private OnClickListener onClickListener;
    private WebView webView;
    private String webBaseUrlDebug = "https://cloud.example/";
    private TextView btnCancel;
    private TextView btnOk;
    /**
     * Read in onDismiss. Back or an outside touch leaves it false.
     */
    private boolean result = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_cloud;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setTextZoom(60);
        String loadWebUrl;
        String currentLanguage = SettingBusiness.getInstance().readSettingItem("language");
        if (currentLanguage.equals("_IT")) {
            loadWebUrl = webBaseUrlDebug + "userPolicy_ita.html";
        } else {
            loadWebUrl = webBaseUrlDebug + "userPolicy_eng.html";
        }
        webView.loadUrl(loadWebUrl);
        // Enabled again in onPageFinished, so OK cannot be pressed before a page has loaded.
        btnOk.setEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView instead of leaving the app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不加载页面
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including pages reached through links, so cache
                // and history never build up.
                webView.clearCache(true);
                webView.clearHistory();
                btnOk.setEnabled(true);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
                // result must be set before dismissing, because the dismiss path calls onDismiss,
                // which reads it.
                result = false;
                dismissAllowingStateLoss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
                result = true;
                dismissAllowingStateLoss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setAttributes(window.getAttributes());
        return dialog;
    }

    // 提供外部调用以监听点击事件.
    public interface OnClickListener {
        void onClick(boolean result);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every kind of dismissal, so the listener gets exactly one answer per close.
        if (onClickListener != null) {
            onClickListener.onClick(result);
        }
    }

    /**
     * Returns this so it can be chained after construction and before showing.
     */
    public CloudDialogFragment setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
