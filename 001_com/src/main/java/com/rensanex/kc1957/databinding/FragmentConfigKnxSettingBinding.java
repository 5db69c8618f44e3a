/*
 * Holds typed references to five views of fragment_config_knx_setting (three RelativeLayouts, a
 * Switch and a TextView) and offers static factories that inflate the layout or attach to an
 * inflated one. The concrete subclass supplies the views through the protected constructor. The
 * inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one,
 * which call into ViewDataBinding with R.layout.fragment_config_knx_setting.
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
 * Binding for fragment_config_knx_setting: the KNX address, programming switch and setting entries.
 */
public abstract class FragmentConfigKnxSettingBinding extends ViewDataBinding {
    /**
     * Public and final, so callers reach each view directly; only the constructor assigns them.
     */
    @NonNull
    public final android.widget.RelativeLayout rlRangeSet;

    @NonNull
    public final android.widget.RelativeLayout rlSceneDiy;

    @NonNull
    public final android.widget.RelativeLayout rlTimerManage;

    @NonNull
    public final android.widget.Switch swProgramming;

    @NonNull
    public final android.widget.TextView tvKnxAddress;

    /**
     * Parameters are in alphabetical field order. FragmentConfigKnxSettingBindingImpl must pass
     * its array slots in this same order, because the three RelativeLayout parameters share a type
     * and cannot catch a swap.
     */
    protected FragmentConfigKnxSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rlRangeSet
        , android.widget.RelativeLayout rlSceneDiy
        , android.widget.RelativeLayout rlTimerManage
        , android.widget.Switch swProgramming
        , android.widget.TextView tvKnxAddress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRangeSet = rlRangeSet;
        this.rlSceneDiy = rlSceneDiy;
        this.rlTimerManage = rlTimerManage;
        this.swProgramming = swProgramming;
        this.tvKnxAddress = tvKnxAddress;
    }

    @NonNull
    public static FragmentConfigKnxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfigKnxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only if attachToRoot is true, and returns the binding for
        // this layout.
        return ViewDataBinding.<FragmentConfigKnxSettingBinding>inflateInternal(inflater, R.layout.fragment_config_knx_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfigKnxSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfigKnxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the caller places the returned root view.
        return ViewDataBinding.<FragmentConfigKnxSettingBinding>inflateInternal(inflater, R.layout.fragment_config_knx_setting, null, false, component);
    }

    public static FragmentConfigKnxSettingBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfigKnxSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of fragment_config_knx_setting; the binding is
        // chosen by that layout id.
        return (FragmentConfigKnxSettingBinding)bind(component, view, R.layout.fragment_config_knx_setting);
    }
}
