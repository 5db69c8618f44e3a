/*
 * Exposes the fragment_cloud_check view tree as a typed RecyclerView field plus a slot for a
 * CloudCheckFragment model. The subclass passes the RecyclerView once, through the constructor,
 * and implements setModel. Every inflate and bind overload passes the fragment_cloud_check layout
 * id to ViewDataBinding. The overloads without a component use DataBindingUtil's default one.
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
 * Binding for fragment_cloud_check: the list of bound app accounts.
 */
public abstract class FragmentCloudCheckBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.CloudCheckFragment mModel;

    protected FragmentCloudCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.CloudCheckFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.CloudCheckFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCloudCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root. When it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudCheckBinding>inflateInternal(inflater, R.layout.fragment_cloud_check, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCloudCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudCheckBinding>inflateInternal(inflater, R.layout.fragment_cloud_check, null, false, component);
    }

    public static FragmentCloudCheckBinding bind(@NonNull View view) {
        // Use this for a view already inflated from fragment_cloud_check. The cast below assumes
        // the view came from that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCloudCheckBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCloudCheckBinding)bind(component, view, R.layout.fragment_cloud_check);
    }
}
