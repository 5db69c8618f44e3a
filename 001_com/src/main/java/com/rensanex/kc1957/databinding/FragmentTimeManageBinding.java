/*
 * Declares the typed view fields and factory methods for the fragment_time_manage layout, with a
 * TimeManageItemFragment model that a subclass binds. The inflate and bind overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads inflate or bind R.layout.fragment_time_manage through
 * ViewDataBinding. setModel is abstract; FragmentTimeManageBindingImpl provides it.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public  abstract class FragmentTimeManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNoTimer;
    @NonNull
    public final android.widget.RelativeLayout rvNoTimer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvScene;
    @NonNull
    public final android.widget.TextView tvNoTimer;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.TimeManageItemFragment mModel;

    /**
     * Receives views the subclass has already resolved and keeps them in final fields, so callers
     * reach them without any lookup. The parameters are positional, so the subclass must pass them
     * in this order.
     */
    protected FragmentTimeManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNoTimer, android.widget.RelativeLayout rvNoTimer
        , androidx.recyclerview.widget.RecyclerView rvScene, android.widget.TextView tvNoTimer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoTimer = ivNoTimer;
        this.rvNoTimer = rvNoTimer;
        this.rvScene = rvScene;
        this.tvNoTimer = tvNoTimer;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.TimeManageItemFragment Model);
    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.TimeManageItemFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentTimeManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the view is attached to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTimeManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTimeManageBinding>inflateInternal(inflater, R.layout.fragment_time_manage, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTimeManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTimeManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned view is not attached to
        // anything.
        return androidx.databinding.ViewDataBinding.<FragmentTimeManageBinding>inflateInternal(inflater, R.layout.fragment_time_manage, null, false, component);
    }
    public static FragmentTimeManageBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTimeManageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentTimeManageBinding)bind(component, view, R.layout.fragment_time_manage);
    }
}
