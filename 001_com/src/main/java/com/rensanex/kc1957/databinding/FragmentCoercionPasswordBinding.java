/*
 * Holds typed references to three EditText fields and a TextView from the inflated
 * fragment_coercion_password tree, plus a slot for a CoercionPasswordFragment model. The concrete
 * subclass passes these views in the constructor's parameter order, which is alphabetical by field
 * name and differs from the slot order in its id map. Use inflate to create the tree, or bind for
 * a view already inflated from this layout. getModel returns null until a model is set.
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
 * Binding for fragment_coercion_password: the three password fields typed through the keypad.
 */
public abstract class FragmentCoercionPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etNewCoercion;

    @NonNull
    public final android.widget.EditText etNewPassword;

    @NonNull
    public final android.widget.EditText etOriginalCoercion;

    @NonNull
    public final android.widget.TextView tvPsw;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.CoercionPasswordFragment mModel;

    protected FragmentCoercionPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etNewCoercion
        , android.widget.EditText etNewPassword
        , android.widget.EditText etOriginalCoercion
        , android.widget.TextView tvPsw
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewCoercion = etNewCoercion;
        this.etNewPassword = etNewPassword;
        this.etOriginalCoercion = etOriginalCoercion;
        this.tvPsw = tvPsw;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.CoercionPasswordFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.CoercionPasswordFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCoercionPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree joins root. When it is false, root only lends
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCoercionPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCoercionPasswordBinding>inflateInternal(inflater, R.layout.fragment_coercion_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCoercionPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCoercionPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCoercionPasswordBinding>inflateInternal(inflater, R.layout.fragment_coercion_password, null, false, component);
    }

    public static FragmentCoercionPasswordBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_coercion_password. The cast in the
        // two-argument form assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCoercionPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCoercionPasswordBinding)bind(component, view, R.layout.fragment_coercion_password);
    }
}
