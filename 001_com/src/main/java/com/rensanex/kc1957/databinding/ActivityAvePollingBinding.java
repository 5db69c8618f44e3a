/*
 * Gives typed access to the activity_ave_polling layout: its root LinearLayout and a bindable
 * model of type AvePollingActivity. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_ave_polling. The shorter overloads fill in DataBindingUtil's default
 * component and, in the single-argument form, a null parent with no attaching. bind wraps a view
 * that is already inflated instead of creating one. A subclass must supply setModel and pass in
 * the view it found.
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
 * Binding for activity_ave_polling: llContent holds the password field and keypad shown while the AVE alarm rings.
 */
public abstract class ActivityAvePollingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;

    /**
     * This holds whatever setModel last stored; getModel returns it, and it is null until set.
     */
    @Bindable
    protected com.rensanex.kc1957.view.activity.visualintercom.AvePollingActivity mModel;

    /**
     * The subclass passes the view from slot 0 of its bindings array here.
     */
    protected ActivityAvePollingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }

    /**
     * Subclasses decide whether storing the model also schedules a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.AvePollingActivity model);

    @Nullable
    public com.rensanex.kc1957.view.activity.visualintercom.AvePollingActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAvePollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAvePollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload is marked deprecated, yet the non-deprecated overloads above route through
        // it.
        return ViewDataBinding.<ActivityAvePollingBinding>inflateInternal(inflater, R.layout.activity_ave_polling, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAvePollingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAvePollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container.
        return ViewDataBinding.<ActivityAvePollingBinding>inflateInternal(inflater, R.layout.activity_ave_polling, null, false, component);
    }

    public static ActivityAvePollingBinding bind(@NonNull View view) {
        // Uses the default component, so views handled by a custom component need the two-argument
        // form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAvePollingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_ave_polling.
        return (ActivityAvePollingBinding)bind(component, view, R.layout.activity_ave_polling);
    }
}
