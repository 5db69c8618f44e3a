/*
 * Declares the view fields and factory methods for the scene-type details layout. The layout holds
 * nine device entries (unsuffixed, then suffixes 1 to 8), and each entry is made of a pressable
 * container, an icon, a name and a selected marker. The inflate overloads load
 * R.layout.fragment_scene_type_details, and bind fetches the binding for an existing view; both
 * return a concrete subclass, which supplies setModel. The protected constructor only stores the
 * 36 views it is handed, grouped by view type, so the subclass must pass them in exactly that
 * order.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.SceneDetailsFragment;
import com.rensanex.kc1957.viewutils.PressedRelativeLayout;

/**
 * Abstract because only the subclass knows how views map to binding slots and what setModel does.
 */
public abstract class FragmentSceneTypeDetailsBinding extends ViewDataBinding {
  /**
   * Icon of entry 0. deviceIcon1 to deviceIcon8 are the icons of entries 1 to 8, each matching the
   * same-suffixed name, marker and container.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView deviceIcon1;

  @NonNull
  public final ImageView deviceIcon2;

  @NonNull
  public final ImageView deviceIcon3;

  @NonNull
  public final ImageView deviceIcon4;

  @NonNull
  public final ImageView deviceIcon5;

  @NonNull
  public final ImageView deviceIcon6;

  @NonNull
  public final ImageView deviceIcon7;

  @NonNull
  public final ImageView deviceIcon8;

  /**
   * Name labels for the nine entries, using the same suffixes as the icons.
   */
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceName1;

  @NonNull
  public final TextView deviceName2;

  @NonNull
  public final TextView deviceName3;

  @NonNull
  public final TextView deviceName4;

  @NonNull
  public final TextView deviceName5;

  @NonNull
  public final TextView deviceName6;

  @NonNull
  public final TextView deviceName7;

  @NonNull
  public final TextView deviceName8;

  /**
   * Selected markers, one for each of the nine entries.
   */
  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final ImageView ivIsSelected1;

  @NonNull
  public final ImageView ivIsSelected2;

  @NonNull
  public final ImageView ivIsSelected3;

  @NonNull
  public final ImageView ivIsSelected4;

  @NonNull
  public final ImageView ivIsSelected5;

  @NonNull
  public final ImageView ivIsSelected6;

  @NonNull
  public final ImageView ivIsSelected7;

  @NonNull
  public final ImageView ivIsSelected8;

  /**
   * Pressable container of each entry, each one a PressedRelativeLayout.
   */
  @NonNull
  public final PressedRelativeLayout rvItemDeviceType;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType1;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType2;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType3;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType4;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType5;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType6;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType7;

  @NonNull
  public final PressedRelativeLayout rvItemDeviceType8;

  /**
   * Stored by the subclass's setModel and returned by getModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected SceneDetailsFragment mModel;

  /**
   * Parameters come grouped by type: all icons, then names, markers and containers. A caller that
   * orders its views differently gives fields the wrong widgets, or fails a cast. _localFieldCount
   * is the number of observable fields the subclass tracks.
   */
  protected FragmentSceneTypeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIcon, ImageView deviceIcon1, ImageView deviceIcon2, ImageView deviceIcon3,
      ImageView deviceIcon4, ImageView deviceIcon5, ImageView deviceIcon6, ImageView deviceIcon7,
      ImageView deviceIcon8, TextView deviceName, TextView deviceName1, TextView deviceName2,
      TextView deviceName3, TextView deviceName4, TextView deviceName5, TextView deviceName6,
      TextView deviceName7, TextView deviceName8, ImageView ivIsSelected, ImageView ivIsSelected1,
      ImageView ivIsSelected2, ImageView ivIsSelected3, ImageView ivIsSelected4,
      ImageView ivIsSelected5, ImageView ivIsSelected6, ImageView ivIsSelected7,
      ImageView ivIsSelected8, PressedRelativeLayout rvItemDeviceType,
      PressedRelativeLayout rvItemDeviceType1, PressedRelativeLayout rvItemDeviceType2,
      PressedRelativeLayout rvItemDeviceType3, PressedRelativeLayout rvItemDeviceType4,
      PressedRelativeLayout rvItemDeviceType5, PressedRelativeLayout rvItemDeviceType6,
      PressedRelativeLayout rvItemDeviceType7, PressedRelativeLayout rvItemDeviceType8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.deviceIcon1 = deviceIcon1;
    this.deviceIcon2 = deviceIcon2;
    this.deviceIcon3 = deviceIcon3;
    this.deviceIcon4 = deviceIcon4;
    this.deviceIcon5 = deviceIcon5;
    this.deviceIcon6 = deviceIcon6;
    this.deviceIcon7 = deviceIcon7;
    this.deviceIcon8 = deviceIcon8;
    this.deviceName = deviceName;
    this.deviceName1 = deviceName1;
    this.deviceName2 = deviceName2;
    this.deviceName3 = deviceName3;
    this.deviceName4 = deviceName4;
    this.deviceName5 = deviceName5;
    this.deviceName6 = deviceName6;
    this.deviceName7 = deviceName7;
    this.deviceName8 = deviceName8;
    this.ivIsSelected = ivIsSelected;
    this.ivIsSelected1 = ivIsSelected1;
    this.ivIsSelected2 = ivIsSelected2;
    this.ivIsSelected3 = ivIsSelected3;
    this.ivIsSelected4 = ivIsSelected4;
    this.ivIsSelected5 = ivIsSelected5;
    this.ivIsSelected6 = ivIsSelected6;
    this.ivIsSelected7 = ivIsSelected7;
    this.ivIsSelected8 = ivIsSelected8;
    this.rvItemDeviceType = rvItemDeviceType;
    this.rvItemDeviceType1 = rvItemDeviceType1;
    this.rvItemDeviceType2 = rvItemDeviceType2;
    this.rvItemDeviceType3 = rvItemDeviceType3;
    this.rvItemDeviceType4 = rvItemDeviceType4;
    this.rvItemDeviceType5 = rvItemDeviceType5;
    this.rvItemDeviceType6 = rvItemDeviceType6;
    this.rvItemDeviceType7 = rvItemDeviceType7;
    this.rvItemDeviceType8 = rvItemDeviceType8;
  }

  /**
   * Implemented by the subclass, which decides whether a new model triggers a rebind.
   */
  public abstract void setModel(@Nullable SceneDetailsFragment model);

  /**
   * Returns null before any setModel call or after null is set.
   */
  @Nullable
  public SceneDetailsFragment getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static FragmentSceneTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, LayoutInflater uses it for layout params even if attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static FragmentSceneTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneTypeDetailsBinding>inflateInternal(inflater, R.layout.fragment_scene_type_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSceneTypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same no-parent path as above, with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentSceneTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneTypeDetailsBinding>inflateInternal(inflater, R.layout.fragment_scene_type_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_scene_type_details layout; returns the
   * binding for it.
   */
  @NonNull
  public static FragmentSceneTypeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view is of this type, which holds when the view
   * came from this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentSceneTypeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSceneTypeDetailsBinding)bind(component, view, R.layout.fragment_scene_type_details);
  }
}
