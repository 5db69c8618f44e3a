/*
 * Wraps the inflated fragment_cloud_intercom_set tree in four typed view fields and a slot for a
 * CloudIntercomSetFragment model. The four fields are a ConstraintLayout root, a Switch, an
 * EditText and a RelativeLayout. They are fixed by the constructor, which the concrete subclass
 * calls with views cast from its mapped slots. Every inflate and bind factory passes the
 * fragment_cloud_intercom_set layout id to ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component. The subclass's setModel determines how a new model reaches
 * the views.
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
 * Binding for fragment_cloud_intercom_set: the cloud switch, the address and the entries to add and check accounts.
 */
public abstract class FragmentCloudIntercomSetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.Switch cloudIntercomSwitch;

    @NonNull
    public final android.widget.EditText etAddress;

    @NonNull
    public final android.widget.RelativeLayout rlCloudConnectionCheck;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.CloudIntercomSetFragment mModel;

    protected FragmentCloudIntercomSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.Switch cloudIntercomSwitch
        , android.widget.EditText etAddress
        , android.widget.RelativeLayout rlCloudConnectionCheck
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.cloudIntercomSwitch = cloudIntercomSwitch;
        this.etAddress = etAddress;
        this.rlCloudConnectionCheck = rlCloudConnectionCheck;
    }

    /**
     * The implementation in this package sets a dirty bit, notifies observers of BR.model and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.CloudIntercomSetFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.CloudIntercomSetFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCloudIntercomSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudIntercomSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only provides layout params.
        return ViewDataBinding.<FragmentCloudIntercomSetBinding>inflateInternal(inflater, R.layout.fragment_cloud_intercom_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCloudIntercomSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudIntercomSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudIntercomSetBinding>inflateInternal(inflater, R.layout.fragment_cloud_intercom_set, null, false, component);
    }

    public static FragmentCloudIntercomSetBinding bind(@NonNull View view) {
        // Wraps an existing view from fragment_cloud_intercom_set. The two-argument form casts the
        // looked-up binding to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCloudIntercomSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCloudIntercomSetBinding)bind(component, view, R.layout.fragment_cloud_intercom_set);
    }
}
