/*
 * Declares the binding type for the activity_repair_services layout and its static factories,
 * which either inflate that layout or wrap a view already inflated from it. It has no view fields
 * and no variables. Each overload without a component fetches the default binding component and
 * forwards to the matching overload that takes one, and that overload hands the layout id to
 * ViewDataBinding.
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
 * Binding for activity_repair_services. No screen reads its views or sets a variable.
 */
public abstract class ActivityRepairServicesBinding extends ViewDataBinding {
    /**
     * Hands the component, the root view and the count of observed fields straight to
     * ViewDataBinding; the subclass passes 0 for that count.
     */
    protected ActivityRepairServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRepairServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout params to the new view; with attachToRoot true the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRepairServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRepairServicesBinding>inflateInternal(inflater, R.layout.activity_repair_services, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRepairServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRepairServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view gets no parent layout params and is not attached
        // to anything.
        return ViewDataBinding.<ActivityRepairServicesBinding>inflateInternal(inflater, R.layout.activity_repair_services, null, false, component);
    }

    public static ActivityRepairServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRepairServicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_repair_services.
        return (ActivityRepairServicesBinding)bind(component, view, R.layout.activity_repair_services);
    }
}
