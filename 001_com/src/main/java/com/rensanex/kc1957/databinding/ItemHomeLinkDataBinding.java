/*
 * Base type for the home link row. It holds the icon, row layout, percent and title views handed
 * in by its subclass, and keeps the OsetBean behind a getter. Its static inflate and bind entry
 * points are tied to the item_home_link_data layout. The shorter inflate and bind forms add the
 * default DataBindingComponent and call the deprecated forms that take one, which pass the layout
 * id on to ViewDataBinding.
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

/**
 * Binding for item_home_link_data: one linked device on the home screen.
 */
public abstract class ItemHomeLinkDataBinding extends ViewDataBinding {
    /**
     * The views are final and set once in the constructor, so callers can read them as soon as
     * inflate or bind returns.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.RelativeLayout rlItem;

    @NonNull
    public final android.widget.TextView tvPercent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.rensanex.knxdatasdk.bean.OsetBean mBean;

    protected ItemHomeLinkDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.RelativeLayout rlItem
        , android.widget.TextView tvPercent
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rlItem = rlItem;
        this.tvPercent = tvPercent;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so the layout's own subclass decides what a new bean updates.
     */
    public abstract void setBean(@Nullable com.rensanex.knxdatasdk.bean.OsetBean bean);

    @Nullable
    public com.rensanex.knxdatasdk.bean.OsetBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemHomeLinkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeLinkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; the view is then returned without a parent, whatever attachToRoot
        // says.
        return ViewDataBinding.<ItemHomeLinkDataBinding>inflateInternal(inflater, R.layout.item_home_link_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeLinkDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeLinkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and the caller must add it.
        return ViewDataBinding.<ItemHomeLinkDataBinding>inflateInternal(inflater, R.layout.item_home_link_data, null, false, component);
    }

    public static ItemHomeLinkDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeLinkDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from item_home_link_data.
        return (ItemHomeLinkDataBinding)bind(component, view, R.layout.item_home_link_data);
    }
}
