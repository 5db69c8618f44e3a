/*
 * Holds typed references to the views of the dialog_new_wind layout: four wind-speed images,
 * several LinearLayouts and four TextViews. It also keeps a nullable WindDialogFragment model. The
 * static inflate and bind entry points delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_new_wind. The component-less overloads use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the views to the constructor in
 * parameter order and implements setModel, which fills the mModel field that getModel reads.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.WindDialogFragment;

public abstract class DialogNewWindBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivWindSpeed1;
    @NonNull
    public final ImageView ivWindSpeed2;
    @NonNull
    public final ImageView ivWindSpeed3;
    @NonNull
    public final ImageView ivWindSpeed4;
    @NonNull
    public final LinearLayout llFilterScreenUpdate;
    @NonNull
    public final LinearLayout llHeatExchange;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final Switch swDialog;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvValue;
    /**
     * Remains null until the subclass's setModel assigns it.
     */
    @Bindable
    protected WindDialogFragment mModel;

    /**
     * Fields are final and set once here. The four ivWindSpeed images and the four TextViews share
     * types, so passing them out of order goes unnoticed by the compiler and miswires the dialog.
     */
    protected DialogNewWindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, ImageView ivWindSpeed1, ImageView ivWindSpeed2, ImageView ivWindSpeed3,
        ImageView ivWindSpeed4, LinearLayout llFilterScreenUpdate, LinearLayout llHeatExchange,
        LinearLayout llTop, Switch swDialog, TextView tvName, TextView tvNumber, TextView tvType,
        TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivWindSpeed1 = ivWindSpeed1;
        this.ivWindSpeed2 = ivWindSpeed2;
        this.ivWindSpeed3 = ivWindSpeed3;
        this.ivWindSpeed4 = ivWindSpeed4;
        this.llFilterScreenUpdate = llFilterScreenUpdate;
        this.llHeatExchange = llHeatExchange;
        this.llTop = llTop;
        this.swDialog = swDialog;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvType = tvType;
        this.tvValue = tvValue;
    }

    /**
     * The concrete subclass defines how the WindDialogFragment is kept.
     */
    public abstract void setModel(@Nullable WindDialogFragment model);

    @Nullable
    public WindDialogFragment getModel() {
        return mModel;
    }

    /**
     * Root provides layout parameters for the new view. attachToRoot controls whether the view is
     * also added to it.
     */
    @NonNull
    public static DialogNewWindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewWindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflating routes use the dialog_new_wind layout id, so the binding always matches
        // that view set.
        return ViewDataBinding.<DialogNewWindBinding>inflateInternal(inflater, R.layout.dialog_new_wind, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    @NonNull
    public static DialogNewWindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewWindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogNewWindBinding>inflateInternal(inflater, R.layout.dialog_new_wind, null, false, component);
    }

    /**
     * Intended for a view already inflated from dialog_new_wind. The inherited bind result is cast
     * to this type.
     */
    public static DialogNewWindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewWindBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNewWindBinding)bind(component, view, R.layout.dialog_new_wind);
    }
}
