/*
 * Binding type for fragment_project_psw: it declares no view fields and no model variable, only
 * the static inflate and bind methods. Each of these passes R.layout.fragment_project_psw to
 * ViewDataBinding. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones that take a component.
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
 * Binding for fragment_project_psw. No screen reads its views or sets a variable.
 */
public abstract class FragmentProjectPswBinding extends ViewDataBinding {
    /**
     * Takes only what ViewDataBinding needs; with no views to keep, a subclass passes nothing
     * more.
     */
    protected FragmentProjectPswBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentProjectPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null only when attachToRoot is false; otherwise the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProjectPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProjectPswBinding>inflateInternal(inflater, R.layout.fragment_project_psw, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProjectPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProjectPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProjectPswBinding>inflateInternal(inflater, R.layout.fragment_project_psw, null, false, component);
    }

    public static FragmentProjectPswBinding bind(@NonNull View view) {
        // view must already be the root of a fragment_project_psw layout; the cast fails for any
        // other layout's binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProjectPswBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProjectPswBinding)bind(component, view, R.layout.fragment_project_psw);
    }
}
