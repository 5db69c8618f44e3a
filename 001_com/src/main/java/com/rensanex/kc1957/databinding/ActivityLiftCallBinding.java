/*
 * Declares the typed binding for the activity_lift_call layout: it exposes two arrow ImageViews
 * and an llIp LinearLayout and holds a LiftCallActivity model. The concrete subclass supplies
 * setModel and wires the click handling. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, and those without a component pass
 * DataBindingUtil's default component.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.view.activity.visualintercom.LiftCallActivity;

public abstract class ActivityLiftCallBinding extends ViewDataBinding {
    /**
     * The subclass attaches click listeners to ivLiftDown and ivLiftUp during binding; llIp is
     * only exposed, with no binding logic.
     */
    @NonNull
    public final android.widget.ImageView ivLiftDown;
    @NonNull
    public final android.widget.ImageView ivLiftUp;
    @NonNull
    public final LinearLayout llIp;
    /**
     * Protected so the subclass can assign it, and read again at click time so that clicks reach
     * whatever model is current.
     */
    @Bindable
    protected LiftCallActivity mModel;

    /**
     * The view arguments arrive in the order down arrow, up arrow, llIp, which the subclass takes
     * from binding slots 2, 1 and 3.
     */
    protected ActivityLiftCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLiftDown
        , android.widget.ImageView ivLiftUp
        , LinearLayout llIp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLiftDown = ivLiftDown;
        this.ivLiftUp = ivLiftUp;
        this.llIp = llIp;
    }
    /**
     * The subclass marks the binding dirty and notifies property 3 when this is called.
     */
    public abstract void setModel(@Nullable LiftCallActivity Model);

    @Nullable
    public LiftCallActivity getModel() {
        return mModel;
    }


    @NonNull
    public static ActivityLiftCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so the caller needs none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiftCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout is bound by this class; with attachToRoot false, root only
        // supplies layout parameters.
        return (ActivityLiftCallBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rensanex.kc1957.R.layout.activity_lift_call, root, attachToRoot, component);
    }



    @NonNull
    public static ActivityLiftCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiftCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates a detached tree, with no parent and no parent layout parameters.
        return (ActivityLiftCallBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rensanex.kc1957.R.layout.activity_lift_call, null, false, component);
    }

    @NonNull
    public static ActivityLiftCallBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiftCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of activity_lift_call, or the cast fails.
        return (ActivityLiftCallBinding)bind(component, view, com.rensanex.kc1957.R.layout.activity_lift_call);
    }


}
