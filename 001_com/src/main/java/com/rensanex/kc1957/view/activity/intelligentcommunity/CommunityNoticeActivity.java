/*
 * Shows a web page in the layout's WebView, loading the address stored under COMMUNITY_NOTICE_URL,
 * with back and refresh buttons that appear only after a load error. Page script reaches the
 * activity through the "android" interface. getLoginParams Base64-encodes the parameters,
 * RSA-encrypts them with the embedded public key and wraps the result in a JSON object under
 * "authorize". It then hands that JSON back by calling getLoginResponse in the page from a
 * runnable posted to the handler. Back first walks the WebView history, then needs a second press
 * within two seconds to leave.
 */
package com.rensanex.kc1957.view.activity.intelligentcommunity;

import com.rensanex.general.toolutil.SharedPreferencesTool;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityCommunityNoticeBinding;
import com.rensanex.kc1957.utils.RSAUtils;

import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityNoticeActivity extends BaseNoModelActivity<ActivityCommunityNoticeBinding> {

    private static final String TAG = "CommunityNoticeActivity";

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    private WebView webView;
    private ProgressBar progressBar;
    private WebSettings webSettings;
    private Button btnBack;
    private Button btnRefresh;

    private boolean isSuccess = false;
    /**
     * Set by onReceivedError and reset by onPageFinished, so each load is judged on its own
     * errors.
     */
    private boolean isError = false;

    @Override
    protected int onCreate() {
        return R.layout.activity_community_notice;
    }

    @Override
    protected void initView() {
        btnBack = dataBinding.btnBack;
        btnRefresh = dataBinding.btnRefresh;
        btnBack.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
        webView = dataBinding.webView;
        progressBar = dataBinding.progressBar;
        webSettings = webView.getSettings();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation loads in this same WebView; returning true tells the
                    // WebView not to handle it separately.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // After a failed load the buttons stay visible and the flag is cleared; the
                    // next load that finishes without error hides them.
                    if (isError == false) {
                        isSuccess = true;
                        btnBack.setVisibility(View.GONE);
                        btnRefresh.setVisibility(View.GONE);
                    }
                    isError = false;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
                    super.onReceivedError(view, request, e);
                    isError = true;
                    isSuccess = false;
                    btnBack.setVisibility(View.VISIBLE);
                    btnRefresh.setVisibility(View.VISIBLE);
                }
            });
        webSettings.setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface are reachable from script on current platform
        // versions: finishActivity1 and getLoginParams.
        webView.addJavascriptInterface(this, "android");   // JS操作Android


        // the community server; the COMMUNITY_NOTICE_URL setting points it elsewhere
        webView.loadUrl(SharedPreferencesTool.getString("COMMUNITY_NOTICE_URL", "http://192.168.193.73:8080/#/login"));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it with that value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * The posted runnable reads this field when it runs, not when it is posted.
     */
    public String response = null;

    /**
     * Called from the JavaScript bridge, which does not run on the UI thread, so the reply to the
     * page is posted to the handler.
     */
    private void encrypt(String params) {
        JSONObject httpRequest = new JSONObject();
        try {
            /**公钥RSA加密*/
            PublicKey publicKey_CREDIT_CARD = RSAUtils.keyStrToPublicKey(CREDIT_CARD_PUBLICKEY);
            LogUtil.i(TAG, "param length:" + params.length());
            httpRequest.put("authorize",
                    RSAUtils.encryptDataByPublicKey(Base64.encode(params.toString().getBytes(), Base64.NO_WRAP), publicKey_CREDIT_CARD));
            LogUtil.i(TAG, "http request:" + httpRequest.toString());
        } catch (JSONException e) {
            // If put fails, the object stays empty and the page receives "{}".
            e.printStackTrace();
        }

        this.response = httpRequest.toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The JSON is placed inside single quotes; its own double quotes do not end the
                // script string.
                webView.evaluateJavascript("javascript:" + "getLoginResponse('" +
                        response + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i(TAG, "==response==" + response + "=====");
                    }
                });
            }
        });

    }

    /**
     * Parsed again by RSAUtils.keyStrToPublicKey on every encrypt call.
     */
    public static String CREDIT_CARD_PUBLICKEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAvyQzx++J29ZIoU1aCXSQ2DnfYZiximExgh8O6fhbq0dPlq04hscznRVtOPxbInzpPW13J1WJt2bXhuXuU7ofSCMT0wEKScinnXKwOCjvlFVVV6WBOWeocpS7SSK7oOS+peIn6TBydggXC8JveJRxZSnGq1SwiQxjWsO0aQG37UswB1UUrqgnkKcYhzvKgYXrqxsjxANOmWqF8/ms4ntUO3VTVO38AAt8+otehdzjcZYALXqTHfEBSbTIeXFTgIIEnURx2hx7ejq1Vq2QBrwp65xLTLubvnZLJCx0t/xURCBjzTM4tgzS/kF6nu8MudBd6fjptz8P6Bem8fks3KDFnujW5l0q1ZrxuyxA3u0F5Vf2dyeIYBPSBbtyJfV908xJDqtfpgdN3U8x+c0+nwRM8XnUZhatqnpLG70CEjYAdmC6LoY3hX2EquYE/1/QsV/FJS2FxQ+37WXWJ5zDb++xtXUWXkwzp4CW47LgA+NFMRT+BAhRd4f5MHtHuXaKHvQ1WExEArUJj37lH2XiLhny7eLSvqOUPE8QM3bmcH30SrQxNEDSGGBOzf7BaGO0tEbTGBal5Vwl5jYQYVWcb39wmFdPn4jfkCXyNHmNPrrajS4EmtNBe/JKSQK0D0lZc4i9JuVapZMs76dRqvZgZTga0KHQ3QFrr+IOpmAxrIzE6D0CAwEAAQ==";


    @JavascriptInterface
    public void finishActivity1() {
        // Closes this activity through MyActivityManager rather than finish().
        MyActivityManager.getInstance().finishActivity(CommunityNoticeActivity.class);
        LogUtil.i(TAG, "JS结束Android的活动");
    }

    @JavascriptInterface
    public void getLoginParams(String params) {
        LogUtil.i(TAG, "==params received=====");
        // A null argument from the page is ignored and no reply is sent.
        if (params != null) {
            encrypt(params);
        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                LogUtil.i(TAG, "返回");
                // Leaves the activity directly, without walking the WebView history.
                finish();
                break;
            case R.id.btn_refresh:
                LogUtil.i(TAG, "刷新");
                webView.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // For example, with exitTime 5000, a press at 6500 differs by 1500 and exits, while a
            // press at 7600 differs by 2600 and shows the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplication(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads an empty page and clears history before the view is detached and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            /*需先从父布局移除，再调用destroy()*/
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
