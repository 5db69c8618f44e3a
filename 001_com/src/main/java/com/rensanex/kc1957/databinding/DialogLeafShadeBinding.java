/*
 * Declares the binding for dialog_leaf_shade: eight view references, among them a Switch and a
 * VenetianBlindsView, each assigned once in the constructor. There is no bindable variable, so
 * code that uses it inflates the layout or wraps an inflated view and then reaches the views
 * through these fields. Component-free overloads look up the default binding component and
 * forward, and the overloads that take a component give ViewDataBinding the layout id.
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
 * Binding for dialog_leaf_shade: the rolling slat view, its switch and the open, pause and close keys.
 */
public abstract class DialogLeafShadeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivOpen;

    @NonNull
    public final android.widget.ImageView ivPause;

    /**
     * Despite the name, the type is VenetianBlindsView, not SeekBar; the rolling_seek_bar element
     * must be of that class for the subclass's cast to succeed.
     */
    @NonNull
    public final com.rensanex.kc1957.viewutils.VenetianBlindsView rollingSeekBar;

    /**
     * An android.widget.Switch, so the layout element must be a Switch or a subclass of it.
     */
    @NonNull
    public final android.widget.Switch switchRollingCurtain;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvRollingSeekBar;

    /**
     * Views arrive in alphabetical order of field name; the subclass fills ivClose from slot 7 and
     * ivCover from slot 8.
     */
    protected DialogLeafShadeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivOpen
        , android.widget.ImageView ivPause
        , com.rensanex.kc1957.viewutils.VenetianBlindsView rollingSeekBar
        , android.widget.Switch switchRollingCurtain
        , android.widget.TextView tvName
        , android.widget.TextView tvRollingSeekBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivOpen = ivOpen;
        this.ivPause = ivPause;
        this.rollingSeekBar = rollingSeekBar;
        this.switchRollingCurtain = switchRollingCurtain;
        this.tvName = tvName;
        this.tvRollingSeekBar = tvRollingSeekBar;
    }

    @NonNull
    public static DialogLeafShadeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout params; with attachToRoot true the inflated view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLeafShadeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLeafShadeBinding>inflateInternal(inflater, R.layout.dialog_leaf_shade, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLeafShadeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLeafShadeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is not attached and takes no parent layout
        // params.
        return ViewDataBinding.<DialogLeafShadeBinding>inflateInternal(inflater, R.layout.dialog_leaf_shade, null, false, component);
    }

    public static DialogLeafShadeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLeafShadeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_leaf_shade.
        return (DialogLeafShadeBinding)bind(component, view, R.layout.dialog_leaf_shade);
    }
}
