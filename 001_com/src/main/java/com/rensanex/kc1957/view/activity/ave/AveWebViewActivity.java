/*
 * Hosts a WebView taken from the shared GlobalWebUtils singleton inside a frame container, and
 * switches the progress view, error tip and bottom bar as loading callbacks arrive. initView reads
 * the URL and TYPE extras, builds the loading callback and attaches the view. initData then starts
 * the load and arms a 60-second timeout that marks the page as failed and stops loading. onStart
 * re-registers the callback that onStop clears, and onStop also sets isDestroy so a later initData
 * skips the load. EventBus events from the page can exit, refresh, minimise or hide the bar; exit
 * destroys the page in GlobalWebUtils, while minimise only detaches it from the container.
 */
package com.rensanex.kc1957.view.activity.ave;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityAveWebViewBinding;
import com.rensanex.kc1957.event.EventBean;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.utils.WebKeyBoardHide;
import com.rensanex.www.systemservera.SystemConfigHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AveWebViewActivity extends BaseNoModelActivity<ActivityAveWebViewBinding> {

    private final String TAG = getClass().getSimpleName();

    // webview容器
    private FrameLayout webContainer;
    // webview
    private  WebView webView;

    // 加载页面url
    private String url;

    // 是否页面加载失败
    private boolean isError = false;
    // 是否程序被销毁
    private boolean isDestroy = false;

    /**
     * Last URL reported through shouldOverrideUrlLoading; it starts as the normalised url so the
     * first navigation to that same address does not reset the hide-bar status.
     */
    private String currentUrl;
    /**
     * Key for this page type; it stays empty when no TYPE extra is given, and it is used both to
     * match event arguments and as the key for the hide-bar status kept in GlobalWebUtils.
     */
    private String currentWeb = "";

    // 页面加载状态回调
    private GlobalWebUtils.OnWebLoadingStateCallback loadingStateCallback;

    /**
     * Bound to the main looper so the timeout runnable touches the WebView on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // 加载超时后按失败处理
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Set before stopLoading so that the next onPageFinished callback takes the error
            // branch.
            isError = true;
            webView.stopLoading();
        }
    };

    @Override
    protected int onCreate() {
        return R.layout.activity_ave_web_view;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("URL");
        String initWeb = intent.getStringExtra("TYPE");
        // Any non-null TYPE other than the three checked values maps to KNXPRO.
        if (initWeb != null) {
            if (initWeb.equals("AVE_SMART_HOME")) {
                currentWeb = "DOMINAPRO";
            } else if (initWeb.equals("AVE_DOMINA_PRO")) {
                currentWeb = "DOMINASMART";
            } else if (initWeb.equals("AVE_SECURITY")) {
                currentWeb = "SECURITY";
            } else {
                currentWeb = "KNXPRO";
            }

        }

        // The normalised string is also the key later passed to destroyWeb and refresh, so all
        // three calls use the same value.
        url = NetWorkTools.urlAddHttp(url);

        currentUrl = url;

        Log.d("MyLog", "currentWeb:" + currentWeb);
        initWebView();
        hideDraw();
        WebKeyBoardHide.assistActivity(this);
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        dataBinding.openDrawer.setOnClickListener(view -> {
            showDraw();
        });

        dataBinding.hide.setOnClickListener(view -> {
            hideDraw();
        });
        dataBinding.lyExit.setOnClickListener(view -> {
            minimizeWebView();
        });
        dataBinding.lyRefresh.setOnClickListener(view -> {
            refreshWebView();
        });
        dataBinding.lyMinisize.setOnClickListener(view -> {
            minimizeWebView();
        });
        // The only button that calls existWebView and so destroys the page; the exit and minimise
        // bar buttons both only detach it.
        dataBinding.loadingExit.setOnClickListener(view -> {
            existWebView();
        });
    }

    @Override
    protected void initData() {
        if (!isDestroy) {
            GlobalWebUtils.getInstance().loadUrl(url);
            // Cancelled in onPageFinished and onStop; if neither runs within 60000 ms the load is
            // treated as failed.
            handler.postDelayed(loadingRunnable, 60000);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the callback that onStop set to null, so page events reach this activity again
        // after it returns to the foreground.
        if (loadingStateCallback != null) {
            GlobalWebUtils.getInstance().setOnWebLoadingStateCallback(loadingStateCallback);
        }
        MyActivityManager.setScreenSaverFlag(false);
        MyActivityManager.setIsStandActivity(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().setIsShowingWebView(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalWebUtils.getInstance().setOnWebLoadingStateCallback(null);
        handler.removeCallbacks(loadingRunnable);
        GlobalWebUtils.getInstance().setIsShowingWebView(false);
        MyActivityManager.setScreenSaverFlag(true);
        MyActivityManager.setIsStandActivity(false);
        // Set on stop, not only on destroy, so an initData call after this point does not reload
        // the page.
        isDestroy = true;
    }


    /**
     * Delivered on the main thread because every branch changes views or the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsEvent(EventBean msg) {

        switch (msg.getEvent()) {
            case "EVENT_WEB_VIEW_EXIST":
                existWebView();
                break;
            case "EVENT_WEB_VIEW_REFRESH":
                refreshWebView();
                break;
            case "EVENT_WEB_VIEW_MINIMIZE":
                // For example, a minimise event with arg2 "SECURITY" only closes the activity when
                // currentWeb is "SECURITY"; other pages ignore it.
                String param2 = msg.getArg2();
                if (param2.equals(currentWeb)) {
                    minimizeWebView();
                }
                break;
            case "EVENT_WEB_HIDE_BAR":
                String param1 = msg.getArg2();
                Log.d("MyLog", "param1:" + param1);
                if (param1.equals(currentWeb)) {
                    dataBinding.clBottom.setVisibility(View.GONE);
                    // Recorded in GlobalWebUtils so onPageFinished keeps the bar hidden on later
                    // loads of this page type.
                    GlobalWebUtils.getInstance().setHideBarStatus(currentWeb, true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the WebView from the layout without destroying it; GlobalWebUtils still holds
        // the page.
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Drops the callback so later page events no longer reach this activity's views.
        GlobalWebUtils.getInstance().setOnWebLoadingStateCallback(null);

        super.onDestroy();

    }


    /**
     * 调用该方法处理Touch事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press on a SIZE_17 device turns the screen on and is always dispatched; a release
        // while the screen is off restores maximum brightness and is consumed, and any other event
        // is consumed while the screen is off.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (MyApp.getSize() == MyApp.SIZE_17) {
                    SystemConfigHelper.getInstance().setScreenOn();
                }
                //按下的时候
                MyActivityManager.setIsStandActivity(true);
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (MyActivityManager.isScreenOff()) {
                    // 恢复屏幕亮度
                    MyActivityManager.setScreenBrightness(MyActivityManager.getBrightnessMax());
                    return true;
                }
                break;
        }
        if (MyActivityManager.isScreenOff()) {
            return true;
        } else {
            if (super.dispatchTouchEvent(event)) {
                return true;
            }
            return false;
        }
    }
    private void initWebView(){
        webContainer = dataBinding.flWebView;
        // Cleared first so the container holds exactly one WebView.
        webContainer.removeAllViews();

        loadingStateCallback = new GlobalWebUtils.OnWebLoadingStateCallback() {
            @Override
            public void onPageStarted(String url) {
                LogUtil.i(TAG, "on page load started : "+ url);
                dataBinding.progressView.setVisibility(View.VISIBLE);
                dataBinding.loadingExit.setVisibility(View.VISIBLE);
                // The bar is hidden during every load and shown again, if allowed, only when the
                // load finishes without error.
                dataBinding.clBottom.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(String url) {
                LogUtil.i(TAG, "on page load finished,isError:"+isError+";url:" + url);
                handler.removeCallbacks(loadingRunnable);
                if (isError) {
                    // The error branch leaves progressView visible, as set in onPageStarted, but
                    // hides the spinner and shows the tip instead.
                    dataBinding.progress.setVisibility(View.INVISIBLE);
                    dataBinding.tvErrTips.setVisibility(View.VISIBLE);
                    dataBinding.tvErrTips.setText(getString(R.string.web_page_not_available));
                    webContainer.setVisibility(View.GONE);
                    dataBinding.loadingExit.setVisibility(View.VISIBLE);
                    dataBinding.clBottom.setVisibility(View.GONE);
                } else {
                    dataBinding.progressView.setVisibility(View.GONE);
                    dataBinding.tvErrTips.setVisibility(View.GONE);
                    webContainer.setVisibility(View.VISIBLE);
                    dataBinding.loadingExit.setVisibility(View.GONE);
                    // The bar is shown unless the page has asked to hide it for currentWeb.
                    dataBinding.clBottom.setVisibility(GlobalWebUtils.getInstance().getHideBarStatus(currentWeb) ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                // Only records the failure; the layout changes once onPageFinished runs.
                isError = true;
            }

            @Override
            public void shouldOverrideUrlLoading(String weburl) {
                Log.d(TAG, "overrideUrlLoading:" + weburl);
                // Moving to a different URL clears the hide-bar status, so the new page shows the
                // bar until it sends its own hide event.
                if (!currentUrl.equals(weburl)) {
                    GlobalWebUtils.getInstance().setHideBarStatus(currentWeb, false);
                    currentUrl = weburl;
                }
            }
        };
        GlobalWebUtils.getInstance().setOnWebLoadingStateCallback(loadingStateCallback);

        webView = GlobalWebUtils.getInstance().createWebView(url);

        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // When the view has no params, FrameLayout's default params used by addView already fill
        // the container.
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            webView.setLayoutParams(layoutParams);
        }
        webContainer.addView(webView);
    }

    private void showDraw(){
        dataBinding.webviewBar.setVisibility(View.VISIBLE);
    }

    private void hideDraw(){
        dataBinding.webviewBar.setVisibility(View.GONE);
    }

    private void existWebView() {
        GlobalWebUtils.getInstance().destroyWeb(url);
        MyApp.isNeedWebView = false;
        finish();
    }

    private void refreshWebView(){
        // Cleared before reloading so the new load is judged only by its own errors.
        isError = false;
        GlobalWebUtils.getInstance().refresh(url);
    }

    private void minimizeWebView(){
        // Keeps the page alive in GlobalWebUtils; only the view is detached before finishing.
        MyApp.isNeedWebView = false;
        if (webContainer != null){
            webContainer.removeAllViews();
        }
        finish();
    }


}
