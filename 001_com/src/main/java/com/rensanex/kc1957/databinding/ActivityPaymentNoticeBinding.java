/*
 * Wraps activity_payment_notice without exposing any view fields or variables. The constructor
 * only passes the component, root and local field count to ViewDataBinding. The inflate overloads
 * fill in a null parent or the default component and then call inflateInternal with
 * R.layout.activity_payment_notice. bind instead attaches the binding to a view that is already
 * inflated.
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
 * Binding for activity_payment_notice. No screen reads its views or sets a variable.
 */
public abstract class ActivityPaymentNoticeBinding extends ViewDataBinding {
    /**
     * No view parameters are taken, so callers can reach only the root, through the inherited
     * methods.
     */
    protected ActivityPaymentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPaymentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument overload delegates to it.
     */
    @NonNull
    @Deprecated
    public static ActivityPaymentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaymentNoticeBinding>inflateInternal(inflater, R.layout.activity_payment_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means no container layout params are applied.
        return ViewDataBinding.<ActivityPaymentNoticeBinding>inflateInternal(inflater, R.layout.activity_payment_notice, null, false, component);
    }

    public static ActivityPaymentNoticeBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_payment_notice.
        return (ActivityPaymentNoticeBinding)bind(component, view, R.layout.activity_payment_notice);
    }
}
