/*
 * Wraps activity_proposed_complaint with no view fields and no bindable variable. The constructor
 * only forwards the component, root and local field count to ViewDataBinding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_proposed_complaint, and
 * the shorter ones fill in a null parent or the default component. bind attaches the binding to a
 * view that is already inflated instead of creating one.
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
 * Binding for activity_proposed_complaint. No screen reads its views or sets a variable.
 */
public abstract class ActivityProposedComplaintBinding extends ViewDataBinding {
    /**
     * With no view parameters, only the inherited root accessor reaches the layout.
     */
    protected ActivityProposedComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityProposedComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but the non-deprecated overloads delegate to it.
     */
    @NonNull
    @Deprecated
    public static ActivityProposedComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProposedComplaintBinding>inflateInternal(inflater, R.layout.activity_proposed_complaint, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProposedComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProposedComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root without container layout params.
        return ViewDataBinding.<ActivityProposedComplaintBinding>inflateInternal(inflater, R.layout.activity_proposed_complaint, null, false, component);
    }

    public static ActivityProposedComplaintBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProposedComplaintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is activity_proposed_complaint.
        return (ActivityProposedComplaintBinding)bind(component, view, R.layout.activity_proposed_complaint);
    }
}
