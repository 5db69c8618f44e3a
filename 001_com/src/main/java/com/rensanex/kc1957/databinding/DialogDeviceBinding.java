/*
 * Declares typed handles for the dialog_device layout: a frame, two MagicIndicator tab strips and
 * two ViewPager2 pagers. It also declares a slot for the DeviceDialogFragment model and factories
 * that inflate or bind the layout. The inflate overloads without a component delegate to those
 * with one, which call inflateInternal with the dialog_device layout id. A subclass fills the
 * fields through the protected constructor and implements setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.DeviceDialogFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEquipAction;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorEnergy;

  @NonNull
  public final ViewPager2 vpDeviceDetails;

  @NonNull
  public final ViewPager2 vpDeviceType;

  /**
   * The fragment acting as model. It is read back by getModel and is null until a subclass stores
   * one.
   */
  @Bindable
  protected DeviceDialogFragment mModel;

  /**
   * Parameter order matters when passing views. The two MagicIndicators and the two ViewPager2s
   * share types, so swapped arguments would compile but bind the wrong views.
   */
  protected DialogDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEquipAction, MagicIndicator magicIndicator,
      MagicIndicator magicIndicatorEnergy, ViewPager2 vpDeviceDetails, ViewPager2 vpDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEquipAction = flEquipAction;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorEnergy = magicIndicatorEnergy;
    this.vpDeviceDetails = vpDeviceDetails;
    this.vpDeviceType = vpDeviceType;
  }

  /**
   * Subclasses decide what storing a model does. The shown implementation only keeps the
   * reference.
   */
  public abstract void setModel(@Nullable DeviceDialogFragment model);

  @Nullable
  public DeviceDialogFragment getModel() {
    return mModel;
  }

  /**
   * Delegates with the app-wide default binding component, which may be null.
   */
  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the new view is added to root; when
    // false, root only provides layout parameters.
    return ViewDataBinding.<DialogDeviceBinding>inflateInternal(inflater, R.layout.dialog_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return ViewDataBinding.<DialogDeviceBinding>inflateInternal(inflater, R.layout.dialog_device, null, false, component);
  }

  public static DialogDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_device, because the layout id decides which binding the
    // base class creates before the cast.
    return (DialogDeviceBinding)bind(component, view, R.layout.dialog_device);
  }
}
