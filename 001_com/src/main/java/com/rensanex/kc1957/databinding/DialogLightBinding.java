/*
 * Declares the binding for dialog_light: eight view references, including a Switch, a SeekBar and
 * four ImageViews, each set once in the constructor. No bindable variable exists, so callers
 * inflate the layout or wrap an inflated view and use the fields directly. Overloads without a
 * component fetch the default binding component and forward to the overloads that take one, which
 * pass the layout id to ViewDataBinding.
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
 * Binding for dialog_light: the lamp switch, the dimmer bar and its keys.
 */
public abstract class DialogLightBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCloseLight;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivOpenLight;

    @NonNull
    public final android.widget.ImageView ivStop;

    /**
     * A standard SeekBar; nothing in this binding ties its progress to tvPercent.
     */
    @NonNull
    public final android.widget.SeekBar seekBar;

    /**
     * An android.widget.Switch, so the sw_dialog element must be a Switch or a subclass of it.
     */
    @NonNull
    public final android.widget.Switch swDialog;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPercent;

    /**
     * Views arrive in alphabetical order of field name; the subclass fills ivCloseLight from slot
     * 7 and ivOpenLight from slot 5.
     */
    protected DialogLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCloseLight
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivOpenLight
        , android.widget.ImageView ivStop
        , android.widget.SeekBar seekBar
        , android.widget.Switch swDialog
        , android.widget.TextView tvName
        , android.widget.TextView tvPercent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseLight = ivCloseLight;
        this.ivCover = ivCover;
        this.ivOpenLight = ivOpenLight;
        this.ivStop = ivStop;
        this.seekBar = seekBar;
        this.swDialog = swDialog;
        this.tvName = tvName;
        this.tvPercent = tvPercent;
    }

    @NonNull
    public static DialogLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout params; attachToRoot decides whether the view is also added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLightBinding>inflateInternal(inflater, R.layout.dialog_light, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view gets no parent layout params and is not attached.
        return ViewDataBinding.<DialogLightBinding>inflateInternal(inflater, R.layout.dialog_light, null, false, component);
    }

    public static DialogLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_light.
        return (DialogLightBinding)bind(component, view, R.layout.dialog_light);
    }
}
