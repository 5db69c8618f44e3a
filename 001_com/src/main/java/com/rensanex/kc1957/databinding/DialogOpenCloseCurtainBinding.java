/*
 * Holds the views of the open/close curtain dialog layout and offers static ways to inflate that
 * layout or bind to it. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_open_close_curtain, and every bind overload ends in ViewDataBinding.bind with
 * the same id. A subclass such as DialogOpenCloseCurtainBindingImpl supplies the views through the
 * protected constructor, which assigns each final field once.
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
 * Binding for dialog_open_close_curtain: the horizontal curtain view, its switch and the up, pause and down keys.
 */
public abstract class DialogOpenCloseCurtainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivDown;

    @NonNull
    public final android.widget.ImageView ivPause;

    @NonNull
    public final android.widget.ImageView ivUp;

    /**
     * This field is typed VenetianBlindsViewH, not SeekBar, despite its name.
     */
    @NonNull
    public final com.rensanex.kc1957.viewutils.VenetianBlindsViewH seekBar;

    @NonNull
    public final android.widget.Switch switchCurtain;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvSeekBar;

    /**
     * The views arrive already found and cast, in alphabetical field order. For example,
     * DialogOpenCloseCurtainBindingImpl passes bindings[8] as ivCover and bindings[1] as tvName.
     * _localFieldCount goes on to ViewDataBinding as the number of observable fields it can watch.
     */
    protected DialogOpenCloseCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivDown
        , android.widget.ImageView ivPause
        , android.widget.ImageView ivUp
        , com.rensanex.kc1957.viewutils.VenetianBlindsViewH seekBar
        , android.widget.Switch switchCurtain
        , android.widget.TextView tvName
        , android.widget.TextView tvSeekBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDown = ivDown;
        this.ivPause = ivPause;
        this.ivUp = ivUp;
        this.seekBar = seekBar;
        this.switchCurtain = switchCurtain;
        this.tvName = tvName;
        this.tvSeekBar = tvSeekBar;
    }

    @NonNull
    public static DialogOpenCloseCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOpenCloseCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogOpenCloseCurtainBinding>inflateInternal(inflater, R.layout.dialog_open_close_curtain, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOpenCloseCurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOpenCloseCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes from the XML are not applied at
        // inflation.
        return ViewDataBinding.<DialogOpenCloseCurtainBinding>inflateInternal(inflater, R.layout.dialog_open_close_curtain, null, false, component);
    }

    public static DialogOpenCloseCurtainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOpenCloseCurtainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a dialog_open_close_curtain layout.
        return (DialogOpenCloseCurtainBinding)bind(component, view, R.layout.dialog_open_close_curtain);
    }
}
