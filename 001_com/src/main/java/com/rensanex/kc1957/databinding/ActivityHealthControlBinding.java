/*
 * Declares the typed view fields of the health control layout, a header view and a view pager,
 * plus the static methods that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_health_control and cast the
 * result. A subclass implements setModel, and getModel returns what it stored in mModel.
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
import com.rensanex.kc1957.view.activity.HealthControlActivity;

public abstract class ActivityHealthControlBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View head;
    @NonNull
    public final com.rensanex.kc1957.viewutils.FixedViewPager viewPager;
    /**
     * Written only through the subclass's setModel and may be null.
     */
    @Bindable
    protected com.rensanex.kc1957.view.activity.HealthControlActivity mModel;

    protected ActivityHealthControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View head
        , com.rensanex.kc1957.viewutils.FixedViewPager viewPager
    ) {
        // Stores both views as given. _localFieldCount tells the base class how many observable
        // fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.viewPager = viewPager;
    }
    public abstract void setModel(@Nullable HealthControlActivity model);
    @Nullable
    public HealthControlActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityHealthControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHealthControlBinding>inflateInternal(inflater, R.layout.activity_health_control, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHealthControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root itself.
        return ViewDataBinding.<ActivityHealthControlBinding>inflateInternal(inflater, R.layout.activity_health_control, null, false, component);
    }
    public static ActivityHealthControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_health_control layout.
        return (ActivityHealthControlBinding)bind(component, view, R.layout.activity_health_control);
    }
}
