/*
 * Holds typed references to 14 views of the activity_main_knx layout plus a bindable
 * KnxMainActivity model, and offers static inflate and bind factories that obtain a concrete
 * subclass through ViewDataBinding. Subclasses supply setModel, while getModel just returns the
 * stored field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.KnxMainActivity;

public abstract class ActivityMainKnxBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivModeList;

    @NonNull
    public final ImageView ivModePic;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llDisplayDeviceName;

    @NonNull
    public final LinearLayout llFloorNum;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final Switch swDisplayDeviceName;

    @NonNull
    public final TextView tvCurrentPage;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvFloor1;

    @Bindable
    protected KnxMainActivity mModel;

    /**
     * Each view field is assigned once here, so callers must pass the views in this parameter
     * order; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityMainKnxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flMain, ImageView ivBack, ImageView ivModeList, ImageView ivModePic,
        LinearLayout llBack, LinearLayout llDisplayDeviceName, LinearLayout llFloorNum,
        LinearLayout llMode, RelativeLayout rlTitle, RecyclerView rvDevice,
        Switch swDisplayDeviceName, TextView tvCurrentPage, TextView tvEdit, TextView tvFloor1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
        this.ivBack = ivBack;
        this.ivModeList = ivModeList;
        this.ivModePic = ivModePic;
        this.llBack = llBack;
        this.llDisplayDeviceName = llDisplayDeviceName;
        this.llFloorNum = llFloorNum;
        this.llMode = llMode;
        this.rlTitle = rlTitle;
        this.rvDevice = rvDevice;
        this.swDisplayDeviceName = swDisplayDeviceName;
        this.tvCurrentPage = tvCurrentPage;
        this.tvEdit = tvEdit;
        this.tvFloor1 = tvFloor1;
    }

    /**
     * Implementations store the model in mModel and arrange a rebind.
     */
    public abstract void setModel(@Nullable KnxMainActivity model);

    @Nullable
    public KnxMainActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMainKnxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainKnxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which binding class to create, and the result is typed
        // as this class.
        return ViewDataBinding.<ActivityMainKnxBinding>inflateInternal(inflater, R.layout.activity_main_knx, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainKnxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainKnxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainKnxBinding>inflateInternal(inflater, R.layout.activity_main_knx, null, false, component);
    }
    /**
     * For a view already inflated from activity_main_knx, using the default component.
     */
    public static ActivityMainKnxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainKnxBinding bind(@NonNull View view, @Nullable Object component) {
        // The library locates or creates the binding for this layout id, and the result is cast to
        // this class.
        return (ActivityMainKnxBinding)bind(component, view, R.layout.activity_main_knx);
    }
}
