/*
 * Gives typed access to fragment_relay_edit: four EditTexts (etCameraName, etCameraAddress,
 * etName1 and etName2), a TextView named current, Buttons named decrease and increase, and a
 * RelayEditFragment model. The static inflate and bind methods all resolve to
 * R.layout.fragment_relay_edit through ViewDataBinding, and the short overloads add
 * DataBindingUtil's default component. Every view field is final and is filled once by the
 * constructor from the subclass's tree lookup.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Binding for fragment_relay_edit: the relay name, address, channel names and the channel counter.
 */
public abstract class FragmentRelayEditBinding extends ViewDataBinding {
    /**
     * A plain TextView: this binding writes no text into it, so its content comes from whatever
     * code uses the field.
     */
    @NonNull
    public final android.widget.TextView current;

    /**
     * Exposed only as a field; neither this class nor its concrete binding attaches a listener to
     * it, and the same holds for increase.
     */
    @NonNull
    public final android.widget.Button decrease;

    /**
     * The binding copies nothing between these EditTexts and the model, so their current text must
     * be read from these fields directly.
     */
    @NonNull
    public final android.widget.EditText etCameraAddress;

    @NonNull
    public final android.widget.EditText etCameraName;

    @NonNull
    public final android.widget.EditText etName1;

    @NonNull
    public final android.widget.EditText etName2;

    @NonNull
    public final android.widget.Button increase;

    /**
     * Stored by setModel in the concrete class, which also flags the binding dirty; clicks on the
     * bound TextView go to it and are dropped while it is null.
     */
    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.RelayEditFragment mModel;

    /**
     * Parameters come in alphabetical order of the field names, from current to increase. Two
     * Buttons and four EditTexts share types, so a swapped argument would still compile.
     */
    protected FragmentRelayEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView current
        , android.widget.Button decrease
        , android.widget.EditText etCameraAddress
        , android.widget.EditText etCameraName
        , android.widget.EditText etName1
        , android.widget.EditText etName2
        , android.widget.Button increase
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.current = current;
        this.decrease = decrease;
        this.etCameraAddress = etCameraAddress;
        this.etCameraName = etCameraName;
        this.etName1 = etName1;
        this.etName2 = etName2;
        this.increase = increase;
    }

    /**
     * Implemented to store the model, notify BR.model observers and request a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.RelayEditFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.RelayEditFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentRelayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRelayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRelayEditBinding>inflateInternal(inflater, R.layout.fragment_relay_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRelayEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding; the caller adds its root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRelayEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRelayEditBinding>inflateInternal(inflater, R.layout.fragment_relay_edit, null, false, component);
    }

    public static FragmentRelayEditBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_relay_edit for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRelayEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRelayEditBinding)bind(component, view, R.layout.fragment_relay_edit);
    }
}
