/*
 * Declares the typed handle for the AQI layout: a title plus four rows, each row made of an aqi, a
 * name and a unit TextView, and a bindable AqiFragment model. The constructor stores the thirteen
 * views in the order the subclass passes them. The static factories inflate R.layout.fragment_aqi
 * or attach to an already inflated copy, with the short overloads supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.knx.AqiFragment;

public abstract class FragmentAqiBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAqi1;
    @NonNull
    public final TextView tvAqi2;
    @NonNull
    public final TextView tvAqi3;
    @NonNull
    public final TextView tvAqi4;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    @NonNull
    public final TextView tvName4;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnit1;
    @NonNull
    public final TextView tvUnit2;
    @NonNull
    public final TextView tvUnit3;
    @NonNull
    public final TextView tvUnit4;

    @Bindable
    protected AqiFragment mModel;

    /**
     * Parameters run aqi 1 to 4, then name 1 to 4, then title, then unit 1 to 4, which is not the
     * on-screen order. The subclass relies on this exact order when it passes its mapped views.
     */
    protected FragmentAqiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAqi1, TextView tvAqi2, TextView tvAqi3, TextView tvAqi4, TextView tvName1
        , TextView tvName2, TextView tvName3, TextView tvName4, TextView tvTitle, TextView tvUnit1
        , TextView tvUnit2, TextView tvUnit3, TextView tvUnit4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAqi1 = tvAqi1;
        this.tvAqi2 = tvAqi2;
        this.tvAqi3 = tvAqi3;
        this.tvAqi4 = tvAqi4;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvTitle = tvTitle;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
        this.tvUnit4 = tvUnit4;
    }
    public abstract void setModel(@Nullable AqiFragment model);

    @Nullable
    public AqiFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for its root; with attachToRoot
        // true, the root is also added to the given parent.
        return ViewDataBinding.<FragmentAqiBinding>inflateInternal(inflater, R.layout.fragment_aqi, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are dropped.
        return ViewDataBinding.<FragmentAqiBinding>inflateInternal(inflater, R.layout.fragment_aqi, null, false, component);
    }
    @NonNull
    public static FragmentAqiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAqiBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree already inflated from fragment_aqi; the cast assumes the binding
        // belongs to that layout.
        return (FragmentAqiBinding)bind(component, view, R.layout.fragment_aqi);
    }
}
