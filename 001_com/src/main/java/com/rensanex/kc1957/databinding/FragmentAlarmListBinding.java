/*
 * Declares the typed handle for the alarm list layout: one RecyclerView reference plus a bindable
 * AlarmListFragment model. Its static factories either inflate R.layout.fragment_alarm_list or
 * attach to a view already inflated from it. Each short factory passes
 * DataBindingUtil.getDefaultComponent() to its longer twin, and the concrete subclass supplies
 * setModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.AlarmListFragment;

public abstract class FragmentAlarmListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected AlarmListFragment mModel;

    protected FragmentAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(@Nullable AlarmListFragment model);

    @Nullable
    public AlarmListFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent is used only to resolve the root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlarmListBinding>inflateInternal(inflater, R.layout.fragment_alarm_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes have nothing to be resolved against
        // and are dropped.
        return ViewDataBinding.<FragmentAlarmListBinding>inflateInternal(inflater, R.layout.fragment_alarm_list, null, false, component);
    }
    @NonNull
    public static FragmentAlarmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree inflated from fragment_alarm_list; the cast assumes the
        // returned binding belongs to this layout.
        return (FragmentAlarmListBinding)bind(component, view, R.layout.fragment_alarm_list);
    }
}
