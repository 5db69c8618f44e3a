/*
 * Declares the binding type for the fragment_device_type layout: seven device entries, each made
 * of a RelativeLayout container, an icon ImageView and a name TextView, suffixed from none up to
 * 6. The constructor stores the views in the order it receives them. The static inflate and bind
 * helpers produce instances for that layout through the data binding library. A DeviceTypeFragment
 * model slot is kept for the subclass to fill through setModel.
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
import com.rensanex.kc1957.dialog.DeviceTypeFragment;

public abstract class FragmentDeviceTypeBinding extends ViewDataBinding {
    /**
     * Fields come in sets of three that share a suffix. deviceIcon, deviceName and
     * rvItemDeviceType form the first entry, and deviceIcon6, deviceName6 and rvItemDeviceType6
     * form the seventh.
     */
    @NonNull
    public final android.widget.ImageView deviceIcon;
    @NonNull
    public final android.widget.ImageView deviceIcon1;
    @NonNull
    public final android.widget.ImageView deviceIcon2;
    @NonNull
    public final android.widget.ImageView deviceIcon3;
    @NonNull
    public final android.widget.ImageView deviceIcon4;
    @NonNull
    public final android.widget.ImageView deviceIcon5;
    @NonNull
    public final android.widget.ImageView deviceIcon6;
    @NonNull
    public final android.widget.TextView deviceName;
    @NonNull
    public final android.widget.TextView deviceName1;
    @NonNull
    public final android.widget.TextView deviceName2;
    @NonNull
    public final android.widget.TextView deviceName3;
    @NonNull
    public final android.widget.TextView deviceName4;
    @NonNull
    public final android.widget.TextView deviceName5;
    @NonNull
    public final android.widget.TextView deviceName6;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType1;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType2;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType3;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType4;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType5;
    @NonNull
    public final android.widget.RelativeLayout rvItemDeviceType6;
    /**
     * Set by the subclass's setModel and returned by getModel; it is null until set.
     */
    @Bindable
    protected DeviceTypeFragment mModel;

    /**
     * Parameters arrive grouped by kind, not entry by entry: all seven icons, then all names, then
     * all containers. A caller must pass them in this order. _localFieldCount tells the base how
     * many observable fields are tracked.
     */
    protected FragmentDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deviceIcon
        , android.widget.ImageView deviceIcon1
        , android.widget.ImageView deviceIcon2
        , android.widget.ImageView deviceIcon3
        , android.widget.ImageView deviceIcon4
        , android.widget.ImageView deviceIcon5
        , android.widget.ImageView deviceIcon6
        , android.widget.TextView deviceName
        , android.widget.TextView deviceName1
        , android.widget.TextView deviceName2
        , android.widget.TextView deviceName3
        , android.widget.TextView deviceName4
        , android.widget.TextView deviceName5
        , android.widget.TextView deviceName6
        , android.widget.RelativeLayout rvItemDeviceType
        , android.widget.RelativeLayout rvItemDeviceType1
        , android.widget.RelativeLayout rvItemDeviceType2
        , android.widget.RelativeLayout rvItemDeviceType3
        , android.widget.RelativeLayout rvItemDeviceType4
        , android.widget.RelativeLayout rvItemDeviceType5
        , android.widget.RelativeLayout rvItemDeviceType6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceIcon = deviceIcon;
        this.deviceIcon1 = deviceIcon1;
        this.deviceIcon2 = deviceIcon2;
        this.deviceIcon3 = deviceIcon3;
        this.deviceIcon4 = deviceIcon4;
        this.deviceIcon5 = deviceIcon5;
        this.deviceIcon6 = deviceIcon6;
        this.deviceName = deviceName;
        this.deviceName1 = deviceName1;
        this.deviceName2 = deviceName2;
        this.deviceName3 = deviceName3;
        this.deviceName4 = deviceName4;
        this.deviceName5 = deviceName5;
        this.deviceName6 = deviceName6;
        this.rvItemDeviceType = rvItemDeviceType;
        this.rvItemDeviceType1 = rvItemDeviceType1;
        this.rvItemDeviceType2 = rvItemDeviceType2;
        this.rvItemDeviceType3 = rvItemDeviceType3;
        this.rvItemDeviceType4 = rvItemDeviceType4;
        this.rvItemDeviceType5 = rvItemDeviceType5;
        this.rvItemDeviceType6 = rvItemDeviceType6;
    }
    public abstract void setModel(@Nullable DeviceTypeFragment Model);

    @Nullable
    public DeviceTypeFragment getModel() {
        return mModel;
    }

    /**
     * Inflates with the default component. When attachToRoot is true, the new view is added to
     * root.
     */
    @NonNull
    public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component, and the three-argument inflate forwards here with the default
     * one.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceTypeBinding>inflateInternal(inflater, R.layout.fragment_device_type, root, attachToRoot, component);
    }
    /**
     * Inflates detached with no parent, so the root element's layout parameters are not applied
     * until the view is added to a parent.
     */
    @NonNull
    public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form that the single-argument inflate forwards to. It passes a null root
     * and false for attaching.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceTypeBinding>inflateInternal(inflater, R.layout.fragment_device_type, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_device_type, using the default component.
     */
    @NonNull
    public static FragmentDeviceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Asks the library for the binding of this view under fragment_device_type and casts the
     * result to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceTypeBinding)bind(component, view, R.layout.fragment_device_type);
    }
}
