/*
 * Gives typed access to seven views of the fragment_config_ave_address layout: three TextViews,
 * two EditTexts and two Buttons. It has no model variable. Every field is final and set once by
 * the constructor, which a concrete subclass calls with views taken from the inflated tree.
 * Instances come from the inflate overloads, which create the tree from
 * fragment_config_ave_address, or from bind, which wraps a view already inflated from it. Callers
 * then work with the views through these fields.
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
 * Binding for fragment_config_ave_address: the AVE address and custom version fields with their tips.
 */
public abstract class FragmentConfigAveAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView curCustomAddress;

    @NonNull
    public final android.widget.TextView curCustomAddressTips;

    @NonNull
    public final android.widget.TextView curTips;

    @NonNull
    public final android.widget.EditText inputAddress;

    @NonNull
    public final android.widget.EditText inputCustomAddress;

    @NonNull
    public final android.widget.Button reset;

    @NonNull
    public final android.widget.Button save;

    protected FragmentConfigAveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView curCustomAddress
        , android.widget.TextView curCustomAddressTips
        , android.widget.TextView curTips
        , android.widget.EditText inputAddress
        , android.widget.EditText inputCustomAddress
        , android.widget.Button reset
        , android.widget.Button save
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curCustomAddress = curCustomAddress;
        this.curCustomAddressTips = curCustomAddressTips;
        this.curTips = curTips;
        this.inputAddress = inputAddress;
        this.inputCustomAddress = inputCustomAddress;
        this.reset = reset;
        this.save = save;
    }

    @NonNull
    public static FragmentConfigAveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the tree is added to root. When it is false, root only
        // provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfigAveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentConfigAveAddressBinding>inflateInternal(inflater, R.layout.fragment_config_ave_address, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfigAveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and leaves the result detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfigAveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentConfigAveAddressBinding>inflateInternal(inflater, R.layout.fragment_config_ave_address, null, false, component);
    }

    public static FragmentConfigAveAddressBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_config_ave_address. The two-argument form
        // casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfigAveAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentConfigAveAddressBinding)bind(component, view, R.layout.fragment_config_ave_address);
    }
}
