/*
 * Holds typed references to the views of the dialog_setting layout, plus one bindable slot for a
 * SettingDialogFragment model. Callers get an instance from the static inflate or bind factories,
 * which go through ViewDataBinding with the dialog_setting layout id. The callers then use the
 * public view fields directly to attach listeners and values. A concrete subclass assigns every
 * final view field once in the constructor and implements setModel, and getModel reads the shared
 * mModel field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.SettingDialogFragment;

/**
 * Abstract because setModel has no body here, so instances come only through the factories below;
 * every view field is final and set exactly once by the protected constructor.
 */
public abstract class DialogSettingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrightnessHigh;

  @NonNull
  public final ImageView ivBrightnessLow;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivReboot;

  @NonNull
  public final ImageView ivScreenLock;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSoundHigh;

  @NonNull
  public final ImageView ivSoundLow;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Both sliders are exposed as plain SeekBar fields; this class sets no range, progress or
   * listener on them, so the holder of the binding must configure them after inflation.
   */
  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbSound;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvReboot;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final View vLine;

  @Bindable
  protected SettingDialogFragment mModel;

  /**
   * _localFieldCount goes straight to the base class, and the shown subclass passes 0. Each view
   * argument is assigned to the field of the same name purely by position, with no type or id
   * check, so arguments must come in exactly this order.
   */
  protected DialogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, Guideline glRight, ImageView ivBack, ImageView ivBrightnessHigh,
      ImageView ivBrightnessLow, ImageView ivClean, ImageView ivDisplay, ImageView ivMute,
      ImageView ivReboot, ImageView ivScreenLock, ImageView ivSetting, ImageView ivSoundHigh,
      ImageView ivSoundLow, ImageView ivTitle, ImageView ivWifi, SeekBar sbBrightness,
      SeekBar sbSound, TextView tvBack, TextView tvClean, TextView tvDisplay, TextView tvMute,
      TextView tvReboot, TextView tvSetting, TextView tvTitle, TextView tvUnlock, TextView tvWifi,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivBack = ivBack;
    this.ivBrightnessHigh = ivBrightnessHigh;
    this.ivBrightnessLow = ivBrightnessLow;
    this.ivClean = ivClean;
    this.ivDisplay = ivDisplay;
    this.ivMute = ivMute;
    this.ivReboot = ivReboot;
    this.ivScreenLock = ivScreenLock;
    this.ivSetting = ivSetting;
    this.ivSoundHigh = ivSoundHigh;
    this.ivSoundLow = ivSoundLow;
    this.ivTitle = ivTitle;
    this.ivWifi = ivWifi;
    this.sbBrightness = sbBrightness;
    this.sbSound = sbSound;
    this.tvBack = tvBack;
    this.tvClean = tvClean;
    this.tvDisplay = tvDisplay;
    this.tvMute = tvMute;
    this.tvReboot = tvReboot;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.tvWifi = tvWifi;
    this.vLine = vLine;
  }

  /**
   * The shown implementation only stores the value and does not trigger a rebind.
   */
  public abstract void setModel(@Nullable SettingDialogFragment model);

  @Nullable
  public SettingDialogFragment getModel() {
    return mModel;
  }

  /**
   * Uses the library's default binding component. With attachToRoot true the inflated views are
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the other inflate overloads funnel into
   * this one or into its root-less twin.
   */
  @NonNull
  @Deprecated
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingBinding>inflateInternal(inflater, R.layout.dialog_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied until the root view
   * is added somewhere.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSettingBinding>inflateInternal(inflater, R.layout.dialog_setting, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from dialog_setting; the cast in the component overload
   * assumes the binding returned for that layout is of this type.
   */
  @NonNull
  public static DialogSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSettingBinding)bind(component, view, R.layout.dialog_setting);
  }
}
