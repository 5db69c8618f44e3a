/*
 * Declares the typed binding for the security-function layout: two Switch views and a nullable
 * SecurityFunctionFragment model that subclasses store through setModel. The static inflate
 * overloads create the layout from R.layout.fragment_security_function through inflateInternal.
 * The bind overloads wrap a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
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
 * Binding for fragment_security_function: the log upload and configuration switches.
 */
public abstract class FragmentSecurityFunctionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Switch swConfig;

    @NonNull
    public final android.widget.Switch switchUploadLog;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.SecurityFunctionFragment mModel;

    /**
     * Subclasses must pass the two switches in this order, config first. Both are of type Switch,
     * so a swapped pair still compiles but wires each field to the other view.
     */
    protected FragmentSecurityFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch swConfig
        , android.widget.Switch switchUploadLog
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swConfig = swConfig;
        this.switchUploadLog = switchUploadLog;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.SecurityFunctionFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.SecurityFunctionFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentSecurityFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSecurityFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSecurityFunctionBinding>inflateInternal(inflater, R.layout.fragment_security_function, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSecurityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSecurityFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false inflates the layout detached, so no parent
        // layout parameters are applied to the root.
        return ViewDataBinding.<FragmentSecurityFunctionBinding>inflateInternal(inflater, R.layout.fragment_security_function, null, false, component);
    }

    public static FragmentSecurityFunctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSecurityFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general result of ViewDataBinding.bind, which is looked up by the
        // layout id given here.
        return (FragmentSecurityFunctionBinding)bind(component, view, R.layout.fragment_security_function);
    }
}
