/*
 * Declares the typed handle for the ambient settings screen. It holds twelve view references,
 * including a LockableNestedScrollView root, a Switch, an RGBClickView2 and several image and text
 * views, plus a bindable AmbientFragment model. The constructor only stores the views it is given,
 * in the order the concrete subclass pulls them out of its mapped array. Static inflate and bind
 * factories create the binding for R.layout.fragment_ambient or attach it to an already inflated
 * view.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.AmbientFragment;
import com.rensanex.kc1957.viewutils.LockableNestedScrollView;
import com.rensanex.kc1957.viewutils.RGBClickView2;

public abstract class FragmentAmbientBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBreathe;
    @NonNull
    public final ImageView ivNormally;
    @NonNull
    public final ImageView ivRgb;
    @NonNull
    public final LinearLayout llAmbient;
    /**
     * The subclass attaches the first click callback to this view, and the other two to the
     * picture-select layouts below.
     */
    @NonNull
    public final RelativeLayout llAmbientOff;
    @NonNull
    public final LinearLayout llPictureSelect1;
    @NonNull
    public final LinearLayout llPictureSelect2;
    @NonNull
    public final LockableNestedScrollView lockScrollView;
    @NonNull
    public final RGBClickView2 rgbClick;
    @NonNull
    public final Switch swAmbient;
    @NonNull
    public final TextView tvBreathe;
    @NonNull
    public final TextView tvNormally;

    @Bindable
    protected AmbientFragment mModel;

    /**
     * Parameter order must match the casts in the subclass constructor; a mismatch would store
     * views under the wrong fields.
     */
    protected FragmentAmbientBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBreathe, ImageView ivNormally, ImageView ivRgb, LinearLayout llAmbient
        , RelativeLayout llAmbientOff, LinearLayout llPictureSelect1, LinearLayout llPictureSelect2
        , LockableNestedScrollView lockScrollView, RGBClickView2 rgbClick, Switch swAmbient
        , TextView tvBreathe, TextView tvNormally) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBreathe = ivBreathe;
        this.ivNormally = ivNormally;
        this.ivRgb = ivRgb;
        this.llAmbient = llAmbient;
        this.llAmbientOff = llAmbientOff;
        this.llPictureSelect1 = llPictureSelect1;
        this.llPictureSelect2 = llPictureSelect2;
        this.lockScrollView = lockScrollView;
        this.rgbClick = rgbClick;
        this.swAmbient = swAmbient;
        this.tvBreathe = tvBreathe;
        this.tvNormally = tvNormally;
    }
    public abstract void setModel(@Nullable AmbientFragment model);

    @Nullable
    public AmbientFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAmbientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAmbientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for its root; with attachToRoot
        // true, the root is also added to the given parent.
        return ViewDataBinding.<FragmentAmbientBinding>inflateInternal(inflater, R.layout.fragment_ambient, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAmbientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAmbientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are dropped.
        return ViewDataBinding.<FragmentAmbientBinding>inflateInternal(inflater, R.layout.fragment_ambient, null, false, component);
    }
    @NonNull
    public static FragmentAmbientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAmbientBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree already inflated from fragment_ambient.
        return (FragmentAmbientBinding)bind(component, view, R.layout.fragment_ambient);
    }
}
