/*
 * Base type for the category row. It exposes a BadgeView, the icon and the root RelativeLayout,
 * and keeps a KnxDeviceBean behind a getter. Its static inflate and bind forms resolve to the
 * item_knx_main layout through ViewDataBinding. The shorter forms add the default
 * DataBindingComponent and call the deprecated forms that take it.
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
 * Binding for item_knx_main: one device category, with the count of devices not yet placed.
 */
public abstract class ItemKnxMainBinding extends ViewDataBinding {
    /**
     * badgeView and ivIcon are found by id in the subclass and get no value from the bean there.
     * Callers set them directly.
     */
    @NonNull
    public final com.rensanex.kc1957.viewutils.BadgeView badgeView;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.RelativeLayout rlKnxMain;

    @Bindable
    protected com.rensanex.kc1957.bean.KnxDeviceBean mBean;

    /**
     * The views arrive as constructor arguments from the subclass, which maps them from the
     * inflated layout.
     */
    protected ItemKnxMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rensanex.kc1957.viewutils.BadgeView badgeView
        , android.widget.ImageView ivIcon
        , android.widget.RelativeLayout rlKnxMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.ivIcon = ivIcon;
        this.rlKnxMain = rlKnxMain;
    }

    /**
     * Abstract, so the subclass decides which views a new bean updates.
     */
    public abstract void setBean(@Nullable com.rensanex.kc1957.bean.KnxDeviceBean bean);

    @Nullable
    public com.rensanex.kc1957.bean.KnxDeviceBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemKnxMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKnxMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root returns a detached view, whatever attachToRoot says.
        return ViewDataBinding.<ItemKnxMainBinding>inflateInternal(inflater, R.layout.item_knx_main, root, attachToRoot, component);
    }

    @NonNull
    public static ItemKnxMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKnxMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the caller must add the returned view itself.
        return ViewDataBinding.<ItemKnxMainBinding>inflateInternal(inflater, R.layout.item_knx_main, null, false, component);
    }

    public static ItemKnxMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemKnxMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from item_knx_main.
        return (ItemKnxMainBinding)bind(component, view, R.layout.item_knx_main);
    }
}
