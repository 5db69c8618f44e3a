/*
 * Declares the binding for dialog_leaf_shade_2_curtain: seven public view references, one of them
 * a VenetianBlindsView from the app's viewutils package, all set once in the constructor. It has
 * no bindable variable, so callers inflate the dialog layout or wrap an already inflated view and
 * then work with these views directly. Overloads without a component fetch the default binding
 * component and forward, and the component overloads pass the layout id to ViewDataBinding.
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
 * Binding for dialog_leaf_shade_2_curtain: the slat view, the position bar and the open, stop and close keys.
 */
public abstract class DialogLeafShade2CurtainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCloseCurtain;

    @NonNull
    public final android.widget.ImageView ivOpenCurtain;

    @NonNull
    public final android.widget.ImageView ivStop;

    /**
     * The element with id leaf_roll_blind must be a VenetianBlindsView or a subclass of it, or the
     * subclass's cast fails.
     */
    @NonNull
    public final com.rensanex.kc1957.viewutils.VenetianBlindsView leafRollBlind;

    /**
     * A standard SeekBar, separate from leafRollBlind; the two views are not linked to each other
     * here.
     */
    @NonNull
    public final android.widget.SeekBar seekBar;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPercentPosition;

    /**
     * Views arrive in alphabetical order of field name; the subclass maps each one from its slot,
     * so ivCloseCurtain comes from slot 7 and ivOpenCurtain from slot 5.
     */
    protected DialogLeafShade2CurtainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCloseCurtain
        , android.widget.ImageView ivOpenCurtain
        , android.widget.ImageView ivStop
        , com.rensanex.kc1957.viewutils.VenetianBlindsView leafRollBlind
        , android.widget.SeekBar seekBar
        , android.widget.TextView tvName
        , android.widget.TextView tvPercentPosition
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseCurtain = ivCloseCurtain;
        this.ivOpenCurtain = ivOpenCurtain;
        this.ivStop = ivStop;
        this.leafRollBlind = leafRollBlind;
        this.seekBar = seekBar;
        this.tvName = tvName;
        this.tvPercentPosition = tvPercentPosition;
    }

    @NonNull
    public static DialogLeafShade2CurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout params; attachToRoot decides whether the view is also added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLeafShade2CurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLeafShade2CurtainBinding>inflateInternal(inflater, R.layout.dialog_leaf_shade_2_curtain, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLeafShade2CurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLeafShade2CurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is not attached and takes no parent layout
        // params.
        return ViewDataBinding.<DialogLeafShade2CurtainBinding>inflateInternal(inflater, R.layout.dialog_leaf_shade_2_curtain, null, false, component);
    }

    public static DialogLeafShade2CurtainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLeafShade2CurtainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_leaf_shade_2_curtain.
        return (DialogLeafShade2CurtainBinding)bind(component, view, R.layout.dialog_leaf_shade_2_curtain);
    }
}
