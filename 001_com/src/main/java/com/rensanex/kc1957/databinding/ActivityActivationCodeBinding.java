/*
 * A data binding class for the activity_activation_code layout. It holds the layout's LinearLayout
 * and its four TextViews as final fields, and every inflate and bind overload resolves to that one
 * layout. The overloads without a component pass DataBindingUtil's default component.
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
 * Binding for activity_activation_code: the server choices and llCode, the container that keeps the web pages attached.
 */
public abstract class ActivityActivationCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llCode;

    @NonNull
    public final android.widget.TextView tvAveTestServer;

    @NonNull
    public final android.widget.TextView tvCenterServer;

    @NonNull
    public final android.widget.TextView tvGvsTestServer;

    @NonNull
    public final android.widget.TextView tvServer;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
     * observable fields.
     */
    protected ActivityActivationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCode
        , android.widget.TextView tvAveTestServer
        , android.widget.TextView tvCenterServer
        , android.widget.TextView tvGvsTestServer
        , android.widget.TextView tvServer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCode = llCode;
        this.tvAveTestServer = tvAveTestServer;
        this.tvCenterServer = tvCenterServer;
        this.tvGvsTestServer = tvGvsTestServer;
        this.tvServer = tvServer;
    }

    @NonNull
    public static ActivityActivationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; the binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActivationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_activation_code and returns the binding
        // created for it.
        return ViewDataBinding.<ActivityActivationCodeBinding>inflateInternal(inflater, R.layout.activity_activation_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActivationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the root view
        // itself.
        return ViewDataBinding.<ActivityActivationCodeBinding>inflateInternal(inflater, R.layout.activity_activation_code, null, false, component);
    }

    public static ActivityActivationCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActivationCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view's layout is activity_activation_code; bind looks up the
        // binding class for that layout id.
        return (ActivityActivationCodeBinding)bind(component, view, R.layout.activity_activation_code);
    }
}
