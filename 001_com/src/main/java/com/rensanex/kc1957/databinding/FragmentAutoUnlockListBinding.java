/*
 * Declares the typed handle for the auto-unlock list layout: a RelativeLayout named rvNoTimer, a
 * RecyclerView named rvScene and a TextView named tvRule, plus a bindable AutoUnlockListFragment
 * model. The static factories inflate R.layout.fragment_auto_unlock_list or attach to an already
 * inflated copy, each short overload supplying DataBindingUtil.getDefaultComponent(). A subclass
 * implements setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.AutoUnlockListFragment;

public abstract class FragmentAutoUnlockListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rvNoTimer;
    @NonNull
    public final RecyclerView rvScene;
    @NonNull
    public final TextView tvRule;

    @Bindable
    protected AutoUnlockListFragment mModel;

    /**
     * The subclass must pass the three views in exactly this order, or they are stored under the
     * wrong fields.
     */
    protected FragmentAutoUnlockListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rvNoTimer, RecyclerView rvScene, TextView tvRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNoTimer = rvNoTimer;
        this.rvScene = rvScene;
        this.tvRule = tvRule;
    }
    public abstract void setModel(@Nullable AutoUnlockListFragment model);

    @Nullable
    public AutoUnlockListFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAutoUnlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root stays detached while the parent is still used for its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAutoUnlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAutoUnlockListBinding>inflateInternal(inflater, R.layout.fragment_auto_unlock_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAutoUnlockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAutoUnlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are dropped.
        return ViewDataBinding.<FragmentAutoUnlockListBinding>inflateInternal(inflater, R.layout.fragment_auto_unlock_list, null, false, component);
    }
    @NonNull
    public static FragmentAutoUnlockListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAutoUnlockListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree already inflated from this layout; the cast assumes the returned
        // binding belongs to it.
        return (FragmentAutoUnlockListBinding)bind(component, view, R.layout.fragment_auto_unlock_list);
    }
}
