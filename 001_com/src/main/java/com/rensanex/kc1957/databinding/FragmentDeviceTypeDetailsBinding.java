/*
 * Declares the typed view holder for the fragment_device_type_details layout. The layout has nine
 * repeated rows, and each row has a PressedRelativeLayout container, an icon ImageView, a name
 * TextView and a selection ImageView. The class also keeps a nullable DeviceTypeDetailsFragment
 * model. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * returns a concrete subclass whose constructor fills every final field. Callers read the view
 * fields directly, and the model goes in through setModel and comes back through getModel.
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
import com.rensanex.kc1957.dialog.DeviceTypeDetailsFragment;
import com.rensanex.kc1957.viewutils.PressedRelativeLayout;

/**
 * Abstract: the view lookup and setModel come from a subclass, and every factory below returns
 * this base type.
 */
public abstract class FragmentDeviceTypeDetailsBinding extends ViewDataBinding {
  /**
   * Icon of the first row; the numbered siblings 1 to 8 follow the same pattern, so a row's four
   * views share one suffix, and no suffix means the first row.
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
   * Selection indicator of each row, one per suffix like the icons and names; nothing in this
   * class shows or hides it.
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
   * Row containers are typed as the project's PressedRelativeLayout, so its own methods are
   * reachable without a cast.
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

  @Bindable
  protected DeviceTypeDetailsFragment mModel;

  /**
   * Views arrive by position: a subclass must pass all 36 in this exact order (nine icons, nine
   * names, nine indicators, nine containers). Swapping two views of the same type still compiles
   * but wires the wrong view to a field.
   */
  protected FragmentDeviceTypeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceIcon, ImageView deviceIcon1, ImageView deviceIcon2,
      ImageView deviceIcon3, ImageView deviceIcon4, ImageView deviceIcon5, ImageView deviceIcon6,
      ImageView deviceIcon7, ImageView deviceIcon8, TextView deviceName, TextView deviceName1,
      TextView deviceName2, TextView deviceName3, TextView deviceName4, TextView deviceName5,
      TextView deviceName6, TextView deviceName7, TextView deviceName8, ImageView ivIsSelected,
      ImageView ivIsSelected1, ImageView ivIsSelected2, ImageView ivIsSelected3,
      ImageView ivIsSelected4, ImageView ivIsSelected5, ImageView ivIsSelected6,
      ImageView ivIsSelected7, ImageView ivIsSelected8, PressedRelativeLayout rvItemDeviceType,
      PressedRelativeLayout rvItemDeviceType1, PressedRelativeLayout rvItemDeviceType2,
      PressedRelativeLayout rvItemDeviceType3, PressedRelativeLayout rvItemDeviceType4,
      PressedRelativeLayout rvItemDeviceType5, PressedRelativeLayout rvItemDeviceType6,
      PressedRelativeLayout rvItemDeviceType7, PressedRelativeLayout rvItemDeviceType8) {
    // Must run before the fields are set; the base records the component, the root view and the
    // subclass's count of observable local fields.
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
   * The subclass decides whether storing a new model also schedules a rebind.
   */
  public abstract void setModel(@Nullable DeviceTypeDetailsFragment model);

  @Nullable
  public DeviceTypeDetailsFragment getModel() {
    return mModel;
  }

  /**
   * Supplies the library's default binding component; with attachToRoot true the inflated view is
   * added to root, otherwise root only provides layout parameters.
   */
  @NonNull
  public static FragmentDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflate paths that take a parent end here: inflateInternal inflates
    // fragment_device_type_details and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentDeviceTypeDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_type_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated root gets no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<FragmentDeviceTypeDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_type_details, null, false, component);
  }

  /**
   * The view passed in must be the root of fragment_device_type_details, or the lookup cannot
   * yield this type.
   */
  public static FragmentDeviceTypeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceTypeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding registered for this layout id.
    return (FragmentDeviceTypeDetailsBinding)bind(component, view, R.layout.fragment_device_type_details);
  }
}
