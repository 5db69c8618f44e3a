/*
 * Base type for the edit row. It exposes the icon and the root RelativeLayout and keeps a
 * DeviceBean.DeviceDrawBean behind a getter. Its static inflate and bind entry points all resolve
 * to the item_knx_edit layout through ViewDataBinding. The forms without a component add the
 * default DataBindingComponent.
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
 * Binding for item_knx_edit: one device that can still be placed on the house image.
 */
public abstract class ItemKnxEditBinding extends ViewDataBinding {
    /**
     * ivIcon is found by id in the subclass; rlKnxMain is the row root in slot 0.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.RelativeLayout rlKnxMain;

    @Bindable
    protected com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean mBean;

    /**
     * Only these two views are exposed. The name TextView stays private to the subclass.
     */
    protected ItemKnxEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.RelativeLayout rlKnxMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rlKnxMain = rlKnxMain;
    }

    /**
     * Abstract, so the layout's subclass can tie the bean to its views.
     */
    public abstract void setBean(@Nullable com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean bean);

    @Nullable
    public com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemKnxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKnxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root returns a detached view, whatever attachToRoot says.
        return ViewDataBinding.<ItemKnxEditBinding>inflateInternal(inflater, R.layout.item_knx_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemKnxEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemKnxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the result is a detached view.
        return ViewDataBinding.<ItemKnxEditBinding>inflateInternal(inflater, R.layout.item_knx_edit, null, false, component);
    }

    public static ItemKnxEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemKnxEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from item_knx_edit.
        return (ItemKnxEditBinding)bind(component, view, R.layout.item_knx_edit);
    }
}
