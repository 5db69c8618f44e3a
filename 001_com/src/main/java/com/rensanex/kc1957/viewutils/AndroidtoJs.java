/*
 * A bridge object whose @JavascriptInterface methods can be called by page script in a WebView.
 * One method logs a message, and the other closes CommunityNoticeActivity through the shared
 * MyActivityManager.
 */
package com.rensanex.kc1957.viewutils;

import android.webkit.JavascriptInterface;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity;

public class AndroidtoJs {
    private static final String TAG = "AndroidtoJs";

    // 定义JS需要调用的方法
    // 被JS调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface
    public void hello(String msg) {
        LogUtil.i(TAG, "JS调用了Android的hello方法");
    }

    /**
     * WebView runs bridge calls on a background thread, not the main thread.
     */
    @JavascriptInterface
    public void finishActivity1(){
        MyActivityManager.getInstance().finishActivity(CommunityNoticeActivity.class);
        LogUtil.i(TAG, "JS结束Android的活动");
    }
}
