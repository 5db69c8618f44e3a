/*
 * Holds typed references to the views of the dialog_open_close_curtain2 layout, including up,
 * pause and down images, a VenetianBlindsViewH named seekBar, a switch and two TextViews. It also
 * keeps a nullable OpenCloseCurtain2DialogFragment model. Every static factory routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_open_close_curtain2. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor and implements setModel, which writes the mModel field that getModel
 * returns.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.OpenCloseCurtain2DialogFragment;
import com.rensanex.kc1957.viewutils.VenetianBlindsViewH;

public abstract class DialogOpenCloseCurtain2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final ImageView ivPause;
    @NonNull
    public final ImageView ivUp;
    @NonNull
    public final VenetianBlindsViewH seekBar;
    @NonNull
    public final Switch switchCurtain;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSeekBar;
    @NonNull
    public final ImageView yellowLine;
    /**
     * Null until a concrete setModel stores a model.
     */
    @Bindable
    protected OpenCloseCurtain2DialogFragment mModel;

    /**
     * Views must be passed in this parameter order. ivCover, ivDown, ivPause, ivUp and yellowLine
     * are all ImageViews, so a swap compiles but binds the wrong control.
     */
    protected DialogOpenCloseCurtain2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivCover, ImageView ivDown, ImageView ivPause,
        ImageView ivUp, VenetianBlindsViewH seekBar, Switch switchCurtain, TextView tvName,
        TextView tvSeekBar, ImageView yellowLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDown = ivDown;
        this.ivPause = ivPause;
        this.ivUp = ivUp;
        this.seekBar = seekBar;
        this.switchCurtain = switchCurtain;
        this.tvName = tvName;
        this.tvSeekBar = tvSeekBar;
        this.yellowLine = yellowLine;
    }

    /**
     * Left to the concrete subclass, which decides how the model is held.
     */
    public abstract void setModel(@Nullable OpenCloseCurtain2DialogFragment model);

    @Nullable
    public OpenCloseCurtain2DialogFragment getModel() {
        return mModel;
    }

    /**
     * A non-null root lends its layout parameters. attachToRoot true also adds the view to it.
     */
    @NonNull
    public static DialogOpenCloseCurtain2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOpenCloseCurtain2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflating path uses the dialog_open_close_curtain2 layout id.
        return ViewDataBinding.<DialogOpenCloseCurtain2Binding>inflateInternal(inflater, R.layout.dialog_open_close_curtain2, root, attachToRoot, component);
    }

    /**
     * Produces a detached view with no parent layout parameters.
     */
    @NonNull
    public static DialogOpenCloseCurtain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOpenCloseCurtain2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogOpenCloseCurtain2Binding>inflateInternal(inflater, R.layout.dialog_open_close_curtain2, null, false, component);
    }

    /**
     * The view must already be the root of a dialog_open_close_curtain2 tree for the cast to this
     * type to fit.
     */
    public static DialogOpenCloseCurtain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOpenCloseCurtain2Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (DialogOpenCloseCurtain2Binding)bind(component, view, R.layout.dialog_open_close_curtain2);
    }
}
