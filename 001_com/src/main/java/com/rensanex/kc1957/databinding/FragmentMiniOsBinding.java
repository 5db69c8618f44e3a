/*
 * Declares the typed view holder for the fragment_mini_os layout: a MiniOsFragment model and final
 * references to its add and video icons, two side panels, six device labels, two title labels, a
 * no-device tip and two plain views. A concrete subclass supplies setModel and fills the fields
 * through the protected constructor. The static inflate and bind helpers build an instance from a
 * LayoutInflater or from an existing root view, and fall back to the default component from
 * DataBindingUtil when none is given.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.MiniOsFragment;

public abstract class FragmentMiniOsBinding extends ViewDataBinding {
    /**
     * The fragment acts as the binding model; in the implementing class, click callbacks read it
     * when a click arrives, so it may be null until setModel runs.
     */
    @Bindable
    protected MiniOsFragment mModel;
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView tvDevice1;
    @NonNull
    public final TextView tvDevice2;
    @NonNull
    public final TextView tvDevice3;
    @NonNull
    public final TextView tvDevice4;
    @NonNull
    public final TextView tvDevice5;
    @NonNull
    public final TextView tvDevice6;
    @NonNull
    public final TextView tvMiniOs1;
    @NonNull
    public final TextView tvMiniOs2;
    @NonNull
    public final TextView tvNoDeviceTips;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    /**
     * _localFieldCount sizes the base class table of observed fields; the views arrive in the
     * listed order and are stored as given, so swapping two arguments of the same type would wire
     * the wrong view.
     */
    protected FragmentMiniOsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAdd, ImageView ivVideo, LinearLayout llLeft, LinearLayout llRight,
        TextView tvDevice1, TextView tvDevice2, TextView tvDevice3, TextView tvDevice4,
        TextView tvDevice5, TextView tvDevice6, TextView tvMiniOs1, TextView tvMiniOs2,
        TextView tvNoDeviceTips, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivVideo = ivVideo;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvDevice1 = tvDevice1;
        this.tvDevice2 = tvDevice2;
        this.tvDevice3 = tvDevice3;
        this.tvDevice4 = tvDevice4;
        this.tvDevice5 = tvDevice5;
        this.tvDevice6 = tvDevice6;
        this.tvMiniOs1 = tvMiniOs1;
        this.tvMiniOs2 = tvMiniOs2;
        this.tvNoDeviceTips = tvNoDeviceTips;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.MiniOsFragment Model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.MiniOsFragment getModel() {
        return mModel;
    }

    @NonNull
    @Deprecated
    public static FragmentMiniOsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentMiniOsBinding>inflateInternal(inflater, R.layout.fragment_mini_os, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMiniOsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiniOsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMiniOsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentMiniOsBinding>inflateInternal(inflater, R.layout.fragment_mini_os, null, false, component);
    }

    /**
     * view is expected to be the root of an inflated fragment_mini_os layout.
     */
    public static FragmentMiniOsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiniOsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that is created; the result is cast to this
        // type.
        return (FragmentMiniOsBinding)bind(component, view, R.layout.fragment_mini_os);
    }
}
