/*
 * Declares the typed view holder for the fragment_smart_home_setting layout. There are six
 * RelativeLayout rows and a Switch, each kept in a public final field set once by the constructor.
 * A SmartHomeSettingFragment model is held in mModel, and a concrete subclass decides what
 * setModel does with it. The static inflate helpers create the layout and its binding, and bind
 * attaches a binding to a view already inflated from that layout.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment;

public abstract class FragmentSmartHomeSettingBinding extends ViewDataBinding {
  /**
   * The six rl fields are the rows whose clicks the implementing binding sends to the model.
   * swMainUnit is only exposed here and gets no listener from the binding.
   */
  @NonNull
  public final RelativeLayout rlConfigCustomAddress;

  @NonNull
  public final RelativeLayout rlConfigDominaSmartHome;

  @NonNull
  public final RelativeLayout rlConfigKnxProAddress;

  @NonNull
  public final RelativeLayout rlConfigKnxSetting;

  @NonNull
  public final RelativeLayout rlConfigSecurityAddress;

  @NonNull
  public final RelativeLayout rlConfigSmartHome;

  @NonNull
  public final Switch swMainUnit;

  @Bindable
  protected SmartHomeSettingFragment mModel;

  /**
   * The views must be passed in this parameter order, because the subclass casts its mapped slots
   * to match it.
   */
  protected FragmentSmartHomeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlConfigCustomAddress, RelativeLayout rlConfigDominaSmartHome,
      RelativeLayout rlConfigKnxProAddress, RelativeLayout rlConfigKnxSetting,
      RelativeLayout rlConfigSecurityAddress, RelativeLayout rlConfigSmartHome, Switch swMainUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlConfigCustomAddress = rlConfigCustomAddress;
    this.rlConfigDominaSmartHome = rlConfigDominaSmartHome;
    this.rlConfigKnxProAddress = rlConfigKnxProAddress;
    this.rlConfigKnxSetting = rlConfigKnxSetting;
    this.rlConfigSecurityAddress = rlConfigSecurityAddress;
    this.rlConfigSmartHome = rlConfigSmartHome;
    this.swMainUnit = swMainUnit;
  }

  public abstract void setModel(@Nullable SmartHomeSettingFragment model);

  @Nullable
  public SmartHomeSettingFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSmartHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, so the non-deprecated form never asks the caller for one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_smart_home_setting, attaches it to root only if
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentSmartHomeSettingBinding>inflateInternal(inflater, R.layout.fragment_smart_home_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached and the caller adds it where
    // needed.
    return ViewDataBinding.<FragmentSmartHomeSettingBinding>inflateInternal(inflater, R.layout.fragment_smart_home_setting, null, false, component);
  }

  @NonNull
  public static FragmentSmartHomeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartHomeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_smart_home_setting layout.
    return (FragmentSmartHomeSettingBinding)bind(component, view, R.layout.fragment_smart_home_setting);
  }
}
