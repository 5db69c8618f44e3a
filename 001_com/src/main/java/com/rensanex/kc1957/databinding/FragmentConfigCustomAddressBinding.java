/*
 * Declares typed view fields for fragment_config_custom_address and the static entry points that
 * inflate that layout or attach to one already inflated. Every inflate and bind overload ends in a
 * ViewDataBinding call that names R.layout.fragment_config_custom_address. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the views it is given; the concrete subclass decides which inflated view goes into which field.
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
 * Binding for fragment_config_custom_address: the static network fields.
 */
public abstract class FragmentConfigCustomAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText inputDns;

    @NonNull
    public final android.widget.EditText inputDns2;

    @NonNull
    public final android.widget.EditText inputGateway;

    @NonNull
    public final android.widget.EditText inputIp;

    @NonNull
    public final android.widget.EditText inputMask;

    @NonNull
    public final android.widget.Button save;

    /**
     * _localFieldCount is the number of observable fields the binding tracks;
     * FragmentConfigCustomAddressBindingImpl passes 0. The parameters are in alphabetical order by
     * field name.
     */
    protected FragmentConfigCustomAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputDns
        , android.widget.EditText inputDns2
        , android.widget.EditText inputGateway
        , android.widget.EditText inputIp
        , android.widget.EditText inputMask
        , android.widget.Button save
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputDns = inputDns;
        this.inputDns2 = inputDns2;
        this.inputGateway = inputGateway;
        this.inputIp = inputIp;
        this.inputMask = inputMask;
        this.save = save;
    }

    @NonNull
    public static FragmentConfigCustomAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument form, using the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfigCustomAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, adds it only when attachToRoot is true,
        // and returns the binding made for that layout. The type argument sets only the return
        // type.
        return ViewDataBinding.<FragmentConfigCustomAddressBinding>inflateInternal(inflater, R.layout.fragment_config_custom_address, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfigCustomAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a shortcut for inflating without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfigCustomAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentConfigCustomAddressBinding>inflateInternal(inflater, R.layout.fragment_config_custom_address, null, false, component);
    }

    public static FragmentConfigCustomAddressBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfigCustomAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a fragment_config_custom_address layout, since
        // the binding is looked up by that layout id.
        return (FragmentConfigCustomAddressBinding)bind(component, view, R.layout.fragment_config_custom_address);
    }
}
