/*
 * Typed holder for the item_scene_type layout, which shows an icon, a name, a selection marker and
 * a RelativeLayout container. It also carries a bindable TimerSceneAdapter model. Views are passed
 * into the protected constructor already found and kept in final public fields. The inflate
 * overloads build the tree from the layout resource, bind attaches to an existing one, and the
 * concrete subclass implements setModel.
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

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.TimerSceneAdapter;

public abstract class ItemSceneTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final RelativeLayout rvItemDeviceType;

  /**
   * Last value given to setModel, returned as is by getModel.
   */
  @Bindable
  protected TimerSceneAdapter mModel;

  /**
   * The four views arrive in this order from the subclass, which pulls them from its slot array.
   * The container is the layout root.
   */
  protected ItemSceneTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIcon, TextView deviceName, ImageView ivIsSelected,
      RelativeLayout rvItemDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.ivIsSelected = ivIsSelected;
    this.rvItemDeviceType = rvItemDeviceType;
  }

  /**
   * Abstract so the subclass controls whether a new model causes a rebind.
   */
  public abstract void setModel(@Nullable TimerSceneAdapter model);

  @Nullable
  public TimerSceneAdapter getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSceneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSceneTypeBinding>inflateInternal(inflater, R.layout.item_scene_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, but for a view created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneTypeBinding>inflateInternal(inflater, R.layout.item_scene_type, null, false, component);
  }

  public static ItemSceneTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view should have been inflated from item_scene_type.
    return (ItemSceneTypeBinding)bind(component, view, R.layout.item_scene_type);
  }
}
