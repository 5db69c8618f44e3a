/*
 * Gives typed access to fragment_relay_add: four EditText fields and a RelayAddFragment model,
 * which the concrete class uses as its click target. The static inflate and bind methods create
 * the binding from R.layout.fragment_relay_add, and the short overloads add DataBindingUtil's
 * default component. All view fields are final and are set once in the constructor.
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
 * Binding for fragment_relay_add: the new relay name, address and channel names.
 */
public abstract class FragmentRelayAddBinding extends ViewDataBinding {
    /**
     * Final and non-null once constructed; reading input through these fields avoids a
     * findViewById lookup each time the form is read.
     */
    @NonNull
    public final android.widget.EditText etName1;

    @NonNull
    public final android.widget.EditText etName2;

    @NonNull
    public final android.widget.EditText etRelayAddress;

    @NonNull
    public final android.widget.EditText etRelayName;

    /**
     * Set by setModel in the concrete class, which also marks the binding dirty and notifies
     * BR.model observers. It is null until then, and while it is null, clicks on the bound view
     * are dropped.
     */
    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment mModel;

    /**
     * Parameters come in alphabetical order of the field names, so etName1 comes first and
     * etRelayName last; the subclass maps the views it found to these positions.
     */
    protected FragmentRelayAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etName1
        , android.widget.EditText etName2
        , android.widget.EditText etRelayAddress
        , android.widget.EditText etRelayName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName1 = etName1;
        this.etName2 = etName2;
        this.etRelayAddress = etRelayAddress;
        this.etRelayName = etRelayName;
    }

    /**
     * The concrete version stores the model, flags it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentRelayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true, root must be non-null for
        // the view to become its child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRelayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRelayAddBinding>inflateInternal(inflater, R.layout.fragment_relay_add, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRelayAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view with no parent; the caller adds it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRelayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRelayAddBinding>inflateInternal(inflater, R.layout.fragment_relay_add, null, false, component);
    }

    public static FragmentRelayAddBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_relay_add; any other layout makes the cast
        // fail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRelayAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRelayAddBinding)bind(component, view, R.layout.fragment_relay_add);
    }
}
