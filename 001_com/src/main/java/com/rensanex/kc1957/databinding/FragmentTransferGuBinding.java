/*
 * Declares the single bound Switch and the factory methods for the fragment_transfer_gu layout,
 * with a TransferGuFragment model that a subclass binds. The inflate and bind overloads lacking a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate or bind R.layout.fragment_transfer_gu. setModel is abstract;
 * FragmentTransferGuBindingImpl provides it and routes clicks to the model.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public  abstract class FragmentTransferGuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Switch swTransfer;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment mModel;

    /**
     * Stores the Switch the subclass resolved from its bindings array, so callers use swTransfer
     * directly.
     */
    protected FragmentTransferGuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch swTransfer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swTransfer = swTransfer;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment Model);
    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentTransferGuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the view joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransferGuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentTransferGuBinding>inflateInternal(inflater, R.layout.fragment_transfer_gu, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTransferGuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransferGuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the view comes back detached.
        return androidx.databinding.ViewDataBinding.<FragmentTransferGuBinding>inflateInternal(inflater, R.layout.fragment_transfer_gu, null, false, component);
    }
    public static FragmentTransferGuBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated fragment_transfer_gu view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTransferGuBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentTransferGuBinding)bind(component, view, R.layout.fragment_transfer_gu);
    }
}
