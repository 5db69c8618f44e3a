/*
 * Declares the typed binding for the activity_lockscreen_password layout: it exposes the llContent
 * container and holds a LockScreenPasswordActivity model, while a subclass supplies setModel. All
 * the static inflate and bind methods end in ViewDataBinding.inflateInternal or bind with this
 * layout id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.view.activity.visualintercom.LockScreenPasswordActivity;

public abstract class ActivityLockscreenPasswordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    /**
     * Protected so the subclass's setModel can write it; getModel returns it unchanged, or null
     * when no model has been set.
     */
    @Bindable
    protected LockScreenPasswordActivity mModel;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass for
     * this layout passes 0.
     */
    protected ActivityLockscreenPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }
    /**
     * The subclass defines what setting the model does; the base class only stores and returns the
     * field.
     */
    public abstract void setModel(@Nullable LockScreenPasswordActivity Model);

    @Nullable
    public LockScreenPasswordActivity getModel() {
        return mModel;
    }


    @NonNull
    public static ActivityLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root; otherwise root only lends layout
        // parameters. The cast fails if the layout is not bound by this class.
        return (ActivityLockscreenPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rensanex.kc1957.R.layout.activity_lockscreen_password, root, attachToRoot, component);
    }



    @NonNull
    public static ActivityLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the tree detached, with no parent and no parent layout parameters.
        return (ActivityLockscreenPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rensanex.kc1957.R.layout.activity_lockscreen_password, null, false, component);
    }

    @NonNull
    public static ActivityLockscreenPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLockscreenPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; it must be the root of
        // activity_lockscreen_password, or the cast fails.
        return (ActivityLockscreenPasswordBinding)bind(component, view, com.rensanex.kc1957.R.layout.activity_lockscreen_password);
    }


}
