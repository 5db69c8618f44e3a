/*
 * Methods the page's JavaScript can call on a WebView through @JavascriptInterface. Each one posts
 * a named EventBean through EventManage, which other code acts on. These calls run on the
 * WebView's bridge thread, not the UI thread.
 */
package com.rensanex.kc1957.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.rensanex.kc1957.event.EventBean;
import com.rensanex.kc1957.event.EventManage;

public class JsApi {

    @JavascriptInterface
    public void refresh() {
        EventManage.getInstance().sendEvent(new EventBean("EVENT_WEB_VIEW_REFRESH"));
    }

    @JavascriptInterface
    public void minimize() {
        EventManage.getInstance().sendEvent(new EventBean("EVENT_WEB_VIEW_MINIMIZE"));
    }

    @JavascriptInterface
    public void exit() {
        // Listeners must match the event name exactly as spelled here.
        EventManage.getInstance().sendEvent(new EventBean("EVENT_WEB_VIEW_EXIST"));
    }

    @JavascriptInterface
    public void closeWebView(String uid) {
        Log.d("MyLog", "closeWebView:" + uid);
        // Posts the same event name as minimize, but carries the page's uid in arg2 so receivers
        // can tell which view to close.
        EventBean eventBean = new EventBean("EVENT_WEB_VIEW_MINIMIZE");
        eventBean.setArg2(uid);
        EventManage.getInstance().sendEvent(eventBean);
    }

    @JavascriptInterface
    public void hideBar(String uid) {
        Log.d("MyLog", "html call hideBar:" + uid);
        EventBean eventBean = new EventBean("EVENT_WEB_HIDE_BAR");
        eventBean.setArg2(uid);
        EventManage.getInstance().sendEvent(eventBean);
    }

}
