/*
 * Declares the typed view holder for the fragment_mini_os_set layout, with a MiniOsSetFragment as
 * its model. It exposes image buttons, layout rows, a RecyclerView, three Switches and several
 * labels as final fields. A subclass implements setModel and passes the views through the
 * protected constructor in declaration order. The static inflate and bind helpers build an
 * instance from an inflater or from an existing root view, falling back to the default component
 * from DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.MiniOsSetFragment;

public abstract class FragmentMiniOsSetBinding extends ViewDataBinding {
    /**
     * Model reference, set by subclasses in setModel and returned by getModel; it is null until a
     * model is set.
     */
    @Bindable
    protected MiniOsSetFragment mModel;
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivDoor1Add;
    @NonNull
    public final ImageView ivDoor1Last;
    @NonNull
    public final ImageView ivDoor2Add;
    @NonNull
    public final ImageView ivDoor2Last;
    @NonNull
    public final LinearLayout llAlarm;
    @NonNull
    public final LinearLayout llAlarmSound;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llMiniOsCard;
    @NonNull
    public final LinearLayout llMiniOsSet;
    @NonNull
    public final LinearLayout llRemovalLinkage;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llSync;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Switch swAlarm;
    @NonNull
    public final Switch swAlarmSound;
    @NonNull
    public final Switch swRemovalLinkage;
    @NonNull
    public final TextView tvDevice1;
    @NonNull
    public final TextView tvDevice2;
    @NonNull
    public final TextView tvDoor1;
    @NonNull
    public final TextView tvDoor2;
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
     * Arguments must arrive in this exact order because many share a type; swapping two ImageViews
     * or two Switches would still compile but bind the wrong view.
     */
    protected FragmentMiniOsSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAdd, ImageView ivClear, ImageView ivDel, ImageView ivDoor1Add,
        ImageView ivDoor1Last, ImageView ivDoor2Add, ImageView ivDoor2Last, LinearLayout llAlarm,
        LinearLayout llAlarmSound, LinearLayout llLeft, LinearLayout llMiniOsCard,
        LinearLayout llMiniOsSet, LinearLayout llRemovalLinkage, LinearLayout llRight,
        LinearLayout llSync, RecyclerView recyclerView, Switch swAlarm, Switch swAlarmSound,
        Switch swRemovalLinkage, TextView tvDevice1, TextView tvDevice2, TextView tvDoor1,
        TextView tvDoor2, TextView tvMiniOs1, TextView tvMiniOs2, TextView tvNoDeviceTips,
        View view1, View view2) {
        // _localFieldCount sizes the base class table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivClear = ivClear;
        this.ivDel = ivDel;
        this.ivDoor1Add = ivDoor1Add;
        this.ivDoor1Last = ivDoor1Last;
        this.ivDoor2Add = ivDoor2Add;
        this.ivDoor2Last = ivDoor2Last;
        this.llAlarm = llAlarm;
        this.llAlarmSound = llAlarmSound;
        this.llLeft = llLeft;
        this.llMiniOsCard = llMiniOsCard;
        this.llMiniOsSet = llMiniOsSet;
        this.llRemovalLinkage = llRemovalLinkage;
        this.llRight = llRight;
        this.llSync = llSync;
        this.recyclerView = recyclerView;
        this.swAlarm = swAlarm;
        this.swAlarmSound = swAlarmSound;
        this.swRemovalLinkage = swRemovalLinkage;
        this.tvDevice1 = tvDevice1;
        this.tvDevice2 = tvDevice2;
        this.tvDoor1 = tvDoor1;
        this.tvDoor2 = tvDoor2;
        this.tvMiniOs1 = tvMiniOs1;
        this.tvMiniOs2 = tvMiniOs2;
        this.tvNoDeviceTips = tvNoDeviceTips;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Abstract so the subclass can mark its dirty state and request a rebind when the model
     * changes.
     */
    public abstract void setModel(@Nullable MiniOsSetFragment Model);

    @Nullable
    public MiniOsSetFragment getModel() {
        // Returns null until setModel has been called with a value.
        return mModel;
    }

    @NonNull
    @Deprecated
    public static FragmentMiniOsSetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentMiniOsSetBinding>inflateInternal(inflater, R.layout.fragment_mini_os_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMiniOsSetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiniOsSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMiniOsSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentMiniOsSetBinding>inflateInternal(inflater, R.layout.fragment_mini_os_set, null, false, component);
    }

    public static FragmentMiniOsSetBinding bind(@NonNull View view) {
        // view is expected to be the root of an inflated fragment_mini_os_set layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiniOsSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that is created; the result is cast to this
        // type.
        return (FragmentMiniOsSetBinding)bind(component, view, R.layout.fragment_mini_os_set);
    }
}
