/*
 * Declares the views a dialog_warm_ground_new binding exposes and the static ways to get one. Each
 * inflate overload ends in inflateInternal with that layout id, and bind wraps a view that is
 * already inflated. The data binding runtime then builds the concrete subclass, which fills the
 * final fields through the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for dialog_warm_ground_new: the floor heating switch, set point keys and temperatures.
 */
public abstract class DialogWarmGroundNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClock;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivFloorHeat;

    @NonNull
    public final android.widget.ImageView ivTemperatureDown;

    @NonNull
    public final android.widget.ImageView ivTemperatureUp;

    @NonNull
    public final android.widget.Switch swDialog;

    @NonNull
    public final android.widget.TextView tvIndoorTemp;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTemperature;

    protected DialogWarmGroundNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClock
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivFloorHeat
        , android.widget.ImageView ivTemperatureDown
        , android.widget.ImageView ivTemperatureUp
        , android.widget.Switch swDialog
        , android.widget.TextView tvIndoorTemp
        , android.widget.TextView tvName
        , android.widget.TextView tvTemperature
        ) {
        // _localFieldCount sizes the runtime's table of observed fields;
        // DialogWarmGroundNewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set only here, so each view reference is fixed for the
        // binding's lifetime.
        this.ivClock = ivClock;
        this.ivCover = ivCover;
        this.ivFloorHeat = ivFloorHeat;
        this.ivTemperatureDown = ivTemperatureDown;
        this.ivTemperatureUp = ivTemperatureUp;
        this.swDialog = swDialog;
        this.tvIndoorTemp = tvIndoorTemp;
        this.tvName = tvName;
        this.tvTemperature = tvTemperature;
    }

    @NonNull
    public static DialogWarmGroundNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so one set through DataBindingUtil.setDefaultComponent
        // reaches this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWarmGroundNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the new view, and
        // the view is not added to it.
        return ViewDataBinding.<DialogWarmGroundNewBinding>inflateInternal(inflater, R.layout.dialog_warm_ground_new, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWarmGroundNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWarmGroundNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the top element's layout_ attributes have no container to
        // resolve against.
        return ViewDataBinding.<DialogWarmGroundNewBinding>inflateInternal(inflater, R.layout.dialog_warm_ground_new, null, false, component);
    }

    public static DialogWarmGroundNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWarmGroundNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_warm_ground_new layout; the cast relies
        // on the runtime returning the binding type registered for that layout id.
        return (DialogWarmGroundNewBinding)bind(component, view, R.layout.dialog_warm_ground_new);
    }
}
