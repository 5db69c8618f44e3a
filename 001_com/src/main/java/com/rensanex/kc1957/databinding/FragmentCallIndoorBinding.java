/*
 * Declares the typed holder for the indoor call screen: four views from fragment_call_indoor as
 * final fields, a bindable CallIndoorFragment model, and static factories that inflate or bind
 * that layout. The constructor stores the views once from arguments that a concrete subclass
 * supplies, and that subclass also implements setModel. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.CallIndoorFragment;

public abstract class FragmentCallIndoorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlNoConnect;
    @NonNull
    public final TextView tvBroadcast;
    /**
     * Returned by getModel. It stays null until the subclass's setModel stores a value.
     */
    @Bindable
    protected CallIndoorFragment mModel;

    /**
     * The subclass must pass the views in this order, because the types alone would not catch a
     * swap between views of the same class.
     */
    protected FragmentCallIndoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivNo, RecyclerView recyclerView, RelativeLayout rlNoConnect, TextView tvBroadcast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNo = ivNo;
        this.recyclerView = recyclerView;
        this.rlNoConnect = rlNoConnect;
        this.tvBroadcast = tvBroadcast;
    }

    public abstract void setModel(@Nullable CallIndoorFragment model);
    @Nullable
    public CallIndoorFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentCallIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. If attachToRoot is true, root becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCallIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_call_indoor through inflateInternal. The type argument must match that
        // layout.
        return ViewDataBinding.<FragmentCallIndoorBinding>inflateInternal(inflater, R.layout.fragment_call_indoor, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCallIndoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCallIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view is left unattached.
        return ViewDataBinding.<FragmentCallIndoorBinding>inflateInternal(inflater, R.layout.fragment_call_indoor, null, false, component);
    }
    public static FragmentCallIndoorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCallIndoorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the fragment_call_indoor layout id. The cast holds only for
        // views from that layout.
        return (FragmentCallIndoorBinding)bind(component, view, R.layout.fragment_call_indoor);
    }
}
