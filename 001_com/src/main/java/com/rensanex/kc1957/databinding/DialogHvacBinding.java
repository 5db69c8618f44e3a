/*
 * Declares the typed view holder for the dialog_hvac layout. It has one public final field per
 * widget with an id, plus a model slot of type HvacDialogFragment. Every inflate and bind factory
 * ends in a ViewDataBinding helper called with R.layout.dialog_hvac, and that helper produces the
 * concrete subclass that fills the fields. The widget fields are set once, in the constructor;
 * after that only mModel changes, through setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.HvacDialogFragment;

/**
 * The widget fields are public and final, so callers can read and drive the views directly but
 * cannot swap one after construction.
 */
public abstract class DialogHvacBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCool;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDehumidify;

  @NonNull
  public final ImageView ivFanSpeed;

  @NonNull
  public final ImageView ivHeat;

  @NonNull
  public final ImageView ivTemperatureTable;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarArrowPoint;

  @NonNull
  public final Switch swDialog;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvIndoorTemp;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeComfort;

  @NonNull
  public final TextView tvModeNight;

  @NonNull
  public final TextView tvModeProtect;

  @NonNull
  public final TextView tvModeStandby;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureEnd;

  /**
   * Stays null until setModel stores a fragment, and getModel reads it back unchanged.
   */
  @Bindable
  protected HvacDialogFragment mModel;

  /**
   * The subclass passes the views positionally in exactly this order. Adding or moving a parameter
   * needs the same change at that call, or a widget lands in the wrong field or fails its cast.
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0.
   */
  protected DialogHvacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCool, ImageView ivCover, ImageView ivDehumidify, ImageView ivFanSpeed,
      ImageView ivHeat, ImageView ivTemperatureTable, ImageView ivWind, LinearLayout llMode,
      SeekBar seekBar, SeekBar seekBarArrowPoint, Switch swDialog, TextView tvEnd,
      TextView tvIndoorTemp, TextView tvMode, TextView tvModeComfort, TextView tvModeNight,
      TextView tvModeProtect, TextView tvModeStandby, TextView tvName, TextView tvStart,
      TextView tvTemperature, TextView tvTemperatureEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCool = ivCool;
    this.ivCover = ivCover;
    this.ivDehumidify = ivDehumidify;
    this.ivFanSpeed = ivFanSpeed;
    this.ivHeat = ivHeat;
    this.ivTemperatureTable = ivTemperatureTable;
    this.ivWind = ivWind;
    this.llMode = llMode;
    this.seekBar = seekBar;
    this.seekBarArrowPoint = seekBarArrowPoint;
    this.swDialog = swDialog;
    this.tvEnd = tvEnd;
    this.tvIndoorTemp = tvIndoorTemp;
    this.tvMode = tvMode;
    this.tvModeComfort = tvModeComfort;
    this.tvModeNight = tvModeNight;
    this.tvModeProtect = tvModeProtect;
    this.tvModeStandby = tvModeStandby;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureEnd = tvTemperatureEnd;
  }

  /**
   * The subclass only stores the reference; no view is updated from it.
   */
  public abstract void setModel(@Nullable HvacDialogFragment model);

  @Nullable
  public HvacDialogFragment getModel() {
    return mModel;
  }

  /**
   * Uses the app-wide default component. If attachToRoot is false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static DialogHvacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogHvacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. inflateInternal inflates the layout and returns its binding,
    // and the type argument casts it to this class.
    return ViewDataBinding.<DialogHvacBinding>inflateInternal(inflater, R.layout.dialog_hvac, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHvacBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root is null and attachToRoot is false, so the returned root view
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogHvacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHvacBinding>inflateInternal(inflater, R.layout.dialog_hvac, null, false, component);
  }

  /**
   * Binds a view that is already inflated. It must be the root of a dialog_hvac layout, because
   * the binding is resolved by that layout id and then cast.
   */
  public static DialogHvacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogHvacBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHvacBinding)bind(component, view, R.layout.dialog_hvac);
  }
}
