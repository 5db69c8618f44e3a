/*
 * Holds the twelve views of the dialog_warm_ground layout as public final fields and provides
 * static factories that either inflate that layout or bind a view already inflated from it. The
 * three-argument and one-argument inflate calls add DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call inflateInternal with
 * R.layout.dialog_warm_ground, and bind goes through ViewDataBinding.bind with the same id. A
 * subclass passes in the found views through the protected constructor, which assigns each field
 * once.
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
 * Binding for dialog_warm_ground: the floor heating switch, set point bar and temperatures.
 */
public abstract class DialogWarmGroundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClock;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivFloorHeat;

    /**
     * seekBar1 and seekBarArrowPoint1 share the SeekBar type, so the compiler cannot catch one
     * being used in place of the other.
     */
    @NonNull
    public final android.widget.SeekBar seekBar1;

    @NonNull
    public final android.widget.SeekBar seekBarArrowPoint1;

    @NonNull
    public final android.widget.Switch swDialog;

    @NonNull
    public final android.widget.TextView tvIndoorTemp;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTemperature;

    @NonNull
    public final android.widget.TextView tvTemperatureEnd;

    @NonNull
    public final android.widget.TextView tvTemperatureLeft;

    @NonNull
    public final android.widget.TextView tvTemperatureRight;

    /**
     * The twelve views must come in this alphabetical field order. Because several share a type,
     * passing two TextViews in swapped places still compiles and wires the wrong field.
     */
    protected DialogWarmGroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClock
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivFloorHeat
        , android.widget.SeekBar seekBar1
        , android.widget.SeekBar seekBarArrowPoint1
        , android.widget.Switch swDialog
        , android.widget.TextView tvIndoorTemp
        , android.widget.TextView tvName
        , android.widget.TextView tvTemperature
        , android.widget.TextView tvTemperatureEnd
        , android.widget.TextView tvTemperatureLeft
        , android.widget.TextView tvTemperatureRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClock = ivClock;
        this.ivCover = ivCover;
        this.ivFloorHeat = ivFloorHeat;
        this.seekBar1 = seekBar1;
        this.seekBarArrowPoint1 = seekBarArrowPoint1;
        this.swDialog = swDialog;
        this.tvIndoorTemp = tvIndoorTemp;
        this.tvName = tvName;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureEnd = tvTemperatureEnd;
        this.tvTemperatureLeft = tvTemperatureLeft;
        this.tvTemperatureRight = tvTemperatureRight;
    }

    @NonNull
    public static DialogWarmGroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app installed one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWarmGroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only shapes the
        // layout parameters.
        return ViewDataBinding.<DialogWarmGroundBinding>inflateInternal(inflater, R.layout.dialog_warm_ground, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWarmGroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWarmGroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so root-level layout_ attributes from the XML are not applied
        // during inflation.
        return ViewDataBinding.<DialogWarmGroundBinding>inflateInternal(inflater, R.layout.dialog_warm_ground, null, false, component);
    }

    public static DialogWarmGroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWarmGroundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a dialog_warm_ground layout.
        return (DialogWarmGroundBinding)bind(component, view, R.layout.dialog_warm_ground);
    }
}
