/*
 * Declares the typed view fields of the community notice layout and the static methods that
 * inflate or bind it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_community_notice and cast the result. A subclass supplies setModel, and
 * getModel returns what it stored in mModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity;

public abstract class ActivityCommunityNoticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.Button btnRefresh;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout rlWeb;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * This is written only through the subclass's setModel and may be null.
     */
    @Bindable
    protected com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity mModel;

    protected ActivityCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBack
        , android.widget.Button btnRefresh
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout rlWeb
        , android.webkit.WebView webView
    ) {
        // The views arrive already resolved and are stored as given. _localFieldCount tells the
        // base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnRefresh = btnRefresh;
        this.progressBar = progressBar;
        this.rlWeb = rlWeb;
        this.webView = webView;
    }
    public abstract void setModel(@Nullable CommunityNoticeActivity model);
    @Nullable
    public CommunityNoticeActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach choice through unchanged, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityNoticeBinding>inflateInternal(inflater, R.layout.activity_community_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view itself.
        return ViewDataBinding.<ActivityCommunityNoticeBinding>inflateInternal(inflater, R.layout.activity_community_notice, null, false, component);
    }
    public static ActivityCommunityNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_community_notice layout.
        return (ActivityCommunityNoticeBinding)bind(component, view, R.layout.activity_community_notice);
    }
}
