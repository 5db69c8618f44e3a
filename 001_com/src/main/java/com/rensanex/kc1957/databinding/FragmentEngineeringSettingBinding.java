/*
 * Gives typed access to the fragment_engineering_setting layout's three switches and five text
 * views, and holds an EngineeringSettingFragment as its bindable model. Instances come from the
 * static inflate or bind methods, which go through the data binding library with this layout's id.
 * The concrete subclass implements setModel, and getModel returns the stored field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment;

public abstract class FragmentEngineeringSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch lockScreenSwitch;

  @NonNull
  public final TextView passwordSetting;

  @NonNull
  public final Switch swInternetAdb;

  @NonNull
  public final Switch tamperSwitch;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMiniOs;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvSetRoom;

  /**
   * Stays null until setModel is called. The subclass reads it on every click, so while it is
   * null, clicks do nothing.
   */
  @Bindable
  protected EngineeringSettingFragment mModel;

  /**
   * Stores the resolved view references exactly as given. _localFieldCount tells the base class
   * how many observed fields it tracks.
   */
  protected FragmentEngineeringSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch lockScreenSwitch, TextView passwordSetting, Switch swInternetAdb,
      Switch tamperSwitch, TextView tvMain, TextView tvMiniOs, TextView tvRecover,
      TextView tvSetRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockScreenSwitch = lockScreenSwitch;
    this.passwordSetting = passwordSetting;
    this.swInternetAdb = swInternetAdb;
    this.tamperSwitch = tamperSwitch;
    this.tvMain = tvMain;
    this.tvMiniOs = tvMiniOs;
    this.tvRecover = tvRecover;
    this.tvSetRoom = tvSetRoom;
  }

  public abstract void setModel(@Nullable EngineeringSettingFragment model);

  @Nullable
  public EngineeringSettingFragment getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. root only supplies layout parameters unless attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentEngineeringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEngineeringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEngineeringSettingBinding>inflateInternal(inflater, R.layout.fragment_engineering_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static FragmentEngineeringSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEngineeringSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEngineeringSettingBinding>inflateInternal(inflater, R.layout.fragment_engineering_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_engineering_setting; the result is cast to this
   * type.
   */
  public static FragmentEngineeringSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEngineeringSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEngineeringSettingBinding)bind(component, view, R.layout.fragment_engineering_setting);
  }
}
