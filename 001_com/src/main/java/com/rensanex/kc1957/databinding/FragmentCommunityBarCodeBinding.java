/*
 * Exposes the fragment_community_bar_code tree through five typed fields: a Button, an ImageView,
 * two LinearLayout containers and a TextView. It declares no model, so it has no setModel or
 * getModel. Callers work directly with these fields. The constructor sets each field once from
 * views the concrete subclass casts from its slots. The inflate overloads create the tree from
 * fragment_community_bar_code, and bind wraps a view already inflated from it.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Binding for fragment_community_bar_code: the community QR code, or a tip with a refresh key.
 */
public abstract class FragmentCommunityBarCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRefresh;

    @NonNull
    public final android.widget.ImageView ivCode;

    @NonNull
    public final android.widget.LinearLayout llCommunity;

    @NonNull
    public final android.widget.LinearLayout llTip;

    @NonNull
    public final android.widget.TextView tvTip;

    protected FragmentCommunityBarCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnRefresh
        , android.widget.ImageView ivCode
        , android.widget.LinearLayout llCommunity
        , android.widget.LinearLayout llTip
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.ivCode = ivCode;
        this.llCommunity = llCommunity;
        this.llTip = llTip;
        this.tvTip = tvTip;
    }

    @NonNull
    public static FragmentCommunityBarCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityBarCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityBarCodeBinding>inflateInternal(inflater, R.layout.fragment_community_bar_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommunityBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityBarCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityBarCodeBinding>inflateInternal(inflater, R.layout.fragment_community_bar_code, null, false, component);
    }

    public static FragmentCommunityBarCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityBarCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunityBarCodeBinding)bind(component, view, R.layout.fragment_community_bar_code);
    }
}
