/*
 * Declares the typed binding for the activity_leave_home layout: it exposes the llContent
 * container and holds a LeaveHomeActivity model, while a subclass supplies setModel. All the
 * static inflate and bind methods end in ViewDataBinding.inflateInternal or bind with this layout
 * id. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.view.activity.visualintercom.LeaveHomeActivity;

public abstract class ActivityLeaveHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    /**
     * Protected so the subclass's setModel can assign it; getModel hands back the stored
     * reference, which is null until a model is set.
     */
    @Bindable
    protected LeaveHomeActivity mModel;

    /**
     * _localFieldCount tells the base class how many observable fields this binding watches; the
     * subclass for this layout passes 0.
     */
    protected ActivityLeaveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }
    /**
     * Each subclass decides what setting the model does, such as whether it triggers a rebind.
     */
    public abstract void setModel(@Nullable LeaveHomeActivity Model);

    @Nullable
    public LeaveHomeActivity getModel() {
        return mModel;
    }


    @NonNull
    public static ActivityLeaveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers never have to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters. The cast assumes the layout is bound by this class, and fails
        // otherwise.
        return (ActivityLeaveHomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rensanex.kc1957.R.layout.activity_leave_home, root, attachToRoot, component);
    }



    @NonNull
    public static ActivityLeaveHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false creates the view tree detached and without parent layout
        // parameters.
        return (ActivityLeaveHomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rensanex.kc1957.R.layout.activity_leave_home, null, false, component);
    }

    @NonNull
    public static ActivityLeaveHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the view must come from activity_leave_home, or
        // the cast fails.
        return (ActivityLeaveHomeBinding)bind(component, view, com.rensanex.kc1957.R.layout.activity_leave_home);
    }


}
