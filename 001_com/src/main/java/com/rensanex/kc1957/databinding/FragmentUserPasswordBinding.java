/*
 * Declares the typed binding for the user-password layout: three EditText fields and a nullable
 * UserPasswordFragment model, which subclasses store through setModel and getModel returns. The
 * static inflate overloads create the views from R.layout.fragment_user_password via
 * inflateInternal. bind instead wraps a view inflated elsewhere. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin.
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
 * Binding for fragment_user_password: the three password fields typed through the keypad.
 */
public abstract class FragmentUserPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etConfirmPassword;

    @NonNull
    public final android.widget.EditText etNewPassword;

    @NonNull
    public final android.widget.EditText etOriginalPassword;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.UserPasswordFragment mModel;

    /**
     * All three parameters are EditText, so the compiler cannot catch a swap. Subclasses must pass
     * confirm, new and original in exactly this order, or each field will point at another box.
     */
    protected FragmentUserPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etConfirmPassword
        , android.widget.EditText etNewPassword
        , android.widget.EditText etOriginalPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOriginalPassword = etOriginalPassword;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.UserPasswordFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.UserPasswordFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentUserPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root at once. false only uses root, if
        // given, for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserPasswordBinding>inflateInternal(inflater, R.layout.fragment_user_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserPasswordBinding>inflateInternal(inflater, R.layout.fragment_user_password, null, false, component);
    }

    public static FragmentUserPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the general bind, looked up by this layout id, is narrowed to this type.
        return (FragmentUserPasswordBinding)bind(component, view, R.layout.fragment_user_password);
    }
}
