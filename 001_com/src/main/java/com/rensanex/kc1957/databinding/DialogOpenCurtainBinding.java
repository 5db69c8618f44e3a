/*
 * Declares the six views of the dialog_open_curtain layout as final public fields and offers
 * static inflate and bind entry points for that layout. The convenience overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those reach
 * inflateInternal or ViewDataBinding.bind with R.layout.dialog_open_curtain.
 * DialogOpenCurtainBindingImpl fills the fields through the protected constructor, after which
 * they never change.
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
 * Binding for dialog_open_curtain: the curtain view and the open, stop and close keys.
 */
public abstract class DialogOpenCurtainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCloseCurtain;

    @NonNull
    public final android.widget.ImageView ivOpenCurtain;

    @NonNull
    public final android.widget.ImageView ivStop;

    /**
     * The type is VenetianBlindsViewH from the app's own viewutils package, not a stock widget.
     */
    @NonNull
    public final com.rensanex.kc1957.viewutils.VenetianBlindsViewH leafRollBlind;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPercentPosition;

    /**
     * Arguments come in alphabetical field order, not slot order. DialogOpenCurtainBindingImpl
     * passes bindings[6] (iv_close_curtain) as ivCloseCurtain and bindings[3] (leaf_roll_blind) as
     * leafRollBlind.
     */
    protected DialogOpenCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCloseCurtain
        , android.widget.ImageView ivOpenCurtain
        , android.widget.ImageView ivStop
        , com.rensanex.kc1957.viewutils.VenetianBlindsViewH leafRollBlind
        , android.widget.TextView tvName
        , android.widget.TextView tvPercentPosition
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseCurtain = ivCloseCurtain;
        this.ivOpenCurtain = ivOpenCurtain;
        this.ivStop = ivStop;
        this.leafRollBlind = leafRollBlind;
        this.tvName = tvName;
        this.tvPercentPosition = tvPercentPosition;
    }

    @NonNull
    public static DialogOpenCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOpenCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root at once; false leaves adding it to the
        // caller.
        return ViewDataBinding.<DialogOpenCurtainBinding>inflateInternal(inflater, R.layout.dialog_open_curtain, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOpenCurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOpenCurtainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so root-level layout_ attributes in the XML are ignored at
        // inflation.
        return ViewDataBinding.<DialogOpenCurtainBinding>inflateInternal(inflater, R.layout.dialog_open_curtain, null, false, component);
    }

    public static DialogOpenCurtainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOpenCurtainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a dialog_open_curtain layout.
        return (DialogOpenCurtainBinding)bind(component, view, R.layout.dialog_open_curtain);
    }
}
