/*
 * Gives the exist_scene_device_item layout a binding type with no view fields and no variables, so
 * callers get only the root view and the runtime's rebind control. The inflate and bind overloads
 * all resolve through that one layout id, and the runtime chooses the concrete subclass.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Binding for exist_scene_device_item. No screen reads its views or sets a variable.
 */
public abstract class ExistSceneDeviceItemBinding extends ViewDataBinding {
    protected ExistSceneDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view arguments follow because the binding exposes none.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ExistSceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() in place of an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExistSceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; either way, root supplies
        // layout parameters.
        return ViewDataBinding.<ExistSceneDeviceItemBinding>inflateInternal(inflater, R.layout.exist_scene_device_item, root, attachToRoot, component);
    }

    @NonNull
    public static ExistSceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExistSceneDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent leaves the top element's layout_ attributes unresolved.
        return ViewDataBinding.<ExistSceneDeviceItemBinding>inflateInternal(inflater, R.layout.exist_scene_device_item, null, false, component);
    }

    public static ExistSceneDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExistSceneDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an exist_scene_device_item layout.
        return (ExistSceneDeviceItemBinding)bind(component, view, R.layout.exist_scene_device_item);
    }
}
