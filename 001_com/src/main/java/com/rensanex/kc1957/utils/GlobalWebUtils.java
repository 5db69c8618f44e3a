/*
 * Keeps WebViews in a map keyed by page address, with one shared listener and one hide-bar flag
 * per page. A screen calls createWebView or loadUrl and gets the page detached, ready to add to
 * its own layout. When it leaves, addWebView hangs every kept page 1x1 in a container, unless
 * isShowingWebView is set. destroyWeb and clearCache detach, stop and destroy pages and drop them
 * from the map. None of this is synchronized, so calls are expected on the main thread.
 */
package com.rensanex.kc1957.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.web.JsApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one WebView per page address for the whole app, so that a minimized page goes on running
 * and shows again as it was left. While no page is on screen, the kept pages hang 1x1 in the
 * current screen (addWebView) to stay attached to a window.
 */
public class GlobalWebUtils {

    private static final String TAG = "GlobalWebUtils";

    private static volatile GlobalWebUtils instance;

    /**
     * Insertion order means addWebView re-adds pages in the order they were first made.
     */
    private final Map<String, WebView> webViews = new LinkedHashMap<>();
    /**
     * A page with no entry counts as not hiding the bar.
     */
    private final Map<String, Boolean> hideBarStatus = new HashMap<>();
    /**
     * While true, addWebView does nothing, so a page on screen is not pulled into the 1x1 holder.
     */
    private boolean isShowingWebView;
    /**
     * One listener for all kept pages: events from any of them reach whichever listener was set
     * last.
     */
    private OnWebLoadingStateCallback callback;

    public interface OnWebLoadingStateCallback {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void shouldOverrideUrlLoading(String url);
    }

    private GlobalWebUtils() {
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static GlobalWebUtils getInstance() {
        if (instance == null) {
            synchronized (GlobalWebUtils.class) {
                if (instance == null) {
                    instance = new GlobalWebUtils();
                }
            }
        }
        return instance;
    }

    public void setOnWebLoadingStateCallback(OnWebLoadingStateCallback callback) {
        this.callback = callback;
    }

    public void setIsShowingWebView(boolean showing) {
        isShowingWebView = showing;
    }

    public boolean containsWebView(String url) {
        return webViews.containsKey(url);
    }

    /**
     * The page's WebView, made on first use; it is loaded by loadUrl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebView createWebView(String url) {
        WebView webView = webViews.get(url);
        if (webView != null) {
            // A View can have only one parent, so a kept page is freed from its old container
            // before the caller adds it.
            detach(webView);
            return webView;
        }
        // The application context keeps the WebView from holding any one screen alive.
        webView = new WebView(MyApp.getAppContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Page scripts reach JsApi through the global name "android".
        webView.addJavascriptInterface(new JsApi(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                if (callback != null) {
                    callback.onPageStarted(pageUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                if (callback != null) {
                    callback.onPageFinished(pageUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the page itself are reported; errors in images, scripts and
                // other sub-resources are ignored.
                if (request.isForMainFrame() && callback != null) {
                    callback.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (callback != null) {
                    callback.shouldOverrideUrlLoading(request.getUrl().toString());
                }
                // false lets the WebView follow the link itself; the listener is only told of it.
                return false;
            }
        });
        webViews.put(url, webView);
        return webView;
    }

    /**
     * Loads the page once; a page that is kept already is shown as it is.
     */
    public void loadUrl(String url) {
        // the page stays where the screen has put it
        WebView webView = webViews.containsKey(url) ? webViews.get(url) : createWebView(url);
        // getUrl is null only before the first load. A kept page is not reloaded, so its state
        // survives.
        if (webView.getUrl() == null) {
            LogUtil.i(TAG, "loadUrl: " + url);
            webView.loadUrl(url);
        } else if (callback != null) {
            // Makes up a finished event for a kept page, so the screen can end its loading state
            // as it would after a real load.
            callback.onPageFinished(webView.getUrl());
        }
    }

    public void refresh(String url) {
        WebView webView = webViews.get(url);
        if (webView != null) {
            // Does nothing for an address that is not kept.
            webView.reload();
        }
    }

    public void destroyWeb(String url) {
        // Removes the page before destroying it, so the map never holds a destroyed WebView.
        WebView webView = webViews.remove(url);
        if (webView != null) {
            destroy(webView);
        }
    }

    /**
     * Drops every kept page, so that changed addresses and parameters load anew.
     */
    public void clearCache() {
        for (WebView webView : webViews.values()) {
            // clearCache(true) also clears the disk cache, not only memory, before the page is
            // destroyed.
            webView.clearCache(true);
            destroy(webView);
        }
        webViews.clear();
        // The hide-bar flags go too, so recreated pages start with the bar shown.
        hideBarStatus.clear();
    }

    public boolean getHideBarStatus(String web) {
        Boolean hide = hideBarStatus.get(web);
        // Unboxing guarded against null: an unknown page gives false.
        return hide != null && hide;
    }

    public void setHideBarStatus(String web, boolean hide) {
        hideBarStatus.put(web, hide);
    }

    /**
     * Hangs the kept pages 1x1 in the given screen's container while no page is shown.
     */
    public void addWebView(ViewGroup container) {
        // Skipped with no container, or while a page is being shown.
        if (container == null || isShowingWebView) {
            return;
        }
        for (WebView webView : webViews.values()) {
            detach(webView);
            // At 1x1 the pages stay attached to a window but take up no visible space.
            container.addView(webView, new ViewGroup.LayoutParams(1, 1));
        }
    }

    private void detach(WebView webView) {
        // Only a ViewGroup parent can remove a child, and a page with no parent is left as it is.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    private void destroy(WebView webView) {
        // Detaches first, so that the destroyed view is not left in a layout.
        detach(webView);
        webView.stopLoading();
        webView.destroy();
    }
}
