/*
 * Declares the typed view fields and the factory methods for the energy layout, which holds a
 * title TextView and a RecyclerView, with an EnergyFragment as the bound model. Every inflate and
 * bind overload ends in the data binding library's inflateInternal or bind with fragment_energy.
 * Overloads without a component argument supply DataBindingUtil's default component, and a
 * concrete subclass provides setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public abstract class FragmentEnergyBinding extends ViewDataBinding {

    @Bindable
    protected com.rensanex.kc1957.view.fragment.knx.EnergyFragment mModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Both view fields are final and assigned once here, from views the subclass has cast out of
     * its slot array.
     */
    protected FragmentEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.knx.EnergyFragment model);
    @Nullable
    public com.rensanex.kc1957.view.fragment.knx.EnergyFragment getModel() {
        return mModel;
    }
    /**
     * Inflates fragment_energy under root with the default component, adding the tree to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnergyBinding>inflateInternal(inflater, R.layout.fragment_energy, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned tree is detached.
     */
    @NonNull
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnergyBinding>inflateInternal(inflater, R.layout.fragment_energy, null, false, component);
    }
    /**
     * Wraps an already inflated view tree using the default component.
     */
    @NonNull
    public static FragmentEnergyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentEnergyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, relying on the fragment_energy layout id to select this
        // binding class.
        return (FragmentEnergyBinding)bind(component, view, R.layout.fragment_energy);
    }
}
