/*
 * Declares the switches, the text entry and the backing View that a fragment_access binding
 * exposes, plus one bindable variable holding the AccessFragment. setModel is left to the
 * subclass, which stores the fragment and routes clicks from the layout to it; getModel reads the
 * same field. The inflate and bind overloads reach the runtime with the fragment_access layout id,
 * and those without a component use the default one.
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
 * Binding for fragment_access: the intercom access switches and the entries that open their pages.
 */
public abstract class FragmentAccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Switch sosSwitch;

    @NonNull
    public final android.widget.Switch swCapture;

    @NonNull
    public final android.widget.Switch swRecord;

    @NonNull
    public final android.widget.Switch swUnlock;

    @NonNull
    public final android.widget.Switch switchDoorToDoor;

    @NonNull
    public final android.widget.TextView tvUnlockSet;

    @NonNull
    public final android.view.View viewUnlockSet;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.AccessFragment mModel;

    protected FragmentAccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch sosSwitch
        , android.widget.Switch swCapture
        , android.widget.Switch swRecord
        , android.widget.Switch swUnlock
        , android.widget.Switch switchDoorToDoor
        , android.widget.TextView tvUnlockSet
        , android.view.View viewUnlockSet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sosSwitch = sosSwitch;
        this.swCapture = swCapture;
        this.swRecord = swRecord;
        this.swUnlock = swUnlock;
        this.switchDoorToDoor = switchDoorToDoor;
        this.tvUnlockSet = tvUnlockSet;
        this.viewUnlockSet = viewUnlockSet;
    }

    /**
     * The subclass stores the value in mModel, marks it dirty and notifies BR.model observers.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.AccessFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.AccessFragment getModel() {
        // Returns null until setModel has been called.
        return mModel;
    }

    @NonNull
    public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentAccessBinding>inflateInternal(inflater, R.layout.fragment_access, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the top element's layout_ attributes have no container to resolve
        // against.
        return ViewDataBinding.<FragmentAccessBinding>inflateInternal(inflater, R.layout.fragment_access, null, false, component);
    }

    public static FragmentAccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated fragment_access layout.
        return (FragmentAccessBinding)bind(component, view, R.layout.fragment_access);
    }
}
