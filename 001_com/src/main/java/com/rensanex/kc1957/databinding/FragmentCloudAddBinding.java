/*
 * Exposes the inflated fragment_cloud_add view tree as a typed ImageView field plus a model slot
 * that holds a CloudAddFragment. Callers get an instance through inflate or bind, and each of
 * these passes the layout id to ViewDataBinding. The concrete subclass supplies the ImageView and
 * the body of setModel. ivCode is fixed at construction, while mModel starts null and changes only
 * through setModel.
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
 * Binding for fragment_cloud_add: the QR code that an app scans to bind this panel.
 */
public abstract class FragmentCloudAddBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCode;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.CloudAddFragment mModel;

    protected FragmentCloudAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCode = ivCode;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.CloudAddFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.CloudAddFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCloudAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root is used together with attachToRoot. When attachToRoot is false, the new tree
        // takes its layout params from root but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudAddBinding>inflateInternal(inflater, R.layout.fragment_cloud_add, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCloudAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudAddBinding>inflateInternal(inflater, R.layout.fragment_cloud_add, null, false, component);
    }

    public static FragmentCloudAddBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_cloud_add. The two-argument form casts the
        // result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCloudAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCloudAddBinding)bind(component, view, R.layout.fragment_cloud_add);
    }
}
