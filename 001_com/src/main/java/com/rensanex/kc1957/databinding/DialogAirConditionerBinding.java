/*
 * Declares the typed handle for the dialog_air_conditioner layout: one public final reference per
 * id-bearing view, including two SeekBars and a temperature table image, plus a bindable slot for
 * an AcDialogFragment model. The static inflate factories create the layout through the
 * data-binding library, and the bind factories adopt an already inflated view. Both return the
 * concrete subclass, whose constructor fills these fields in declaration order. setModel is left
 * to the subclass, and getModel returns whatever that subclass stored in mModel.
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
import com.rensanex.kc1957.dialog.AcDialogFragment;

public abstract class DialogAirConditionerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivCool;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDehumidify;

  @NonNull
  public final ImageView ivHeat;

  @NonNull
  public final ImageView ivTemperatureDown;

  @NonNull
  public final ImageView ivTemperatureTable;

  @NonNull
  public final ImageView ivTemperatureUp;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final ImageView ivWindSpeed1;

  @NonNull
  public final ImageView ivWindSpeed2;

  @NonNull
  public final ImageView ivWindSpeed3;

  @NonNull
  public final ImageView ivWindSpeed4;

  @NonNull
  public final LinearLayout llWind;

  /**
   * One of two SeekBars; the subclass takes it from slot 9 and seekBarArrowPoint from slot 7, so
   * the two must not be swapped when the layout changes.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarArrowPoint;

  @NonNull
  public final Switch swDialog;

  @NonNull
  public final TextView tvIndoorTemp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureEnd;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindFix;

  @NonNull
  public final TextView tvWindSwing;

  /**
   * The model set through setModel or setVariable with the model's id; null until one of them
   * runs.
   */
  @Bindable
  protected AcDialogFragment mModel;

  /**
   * The views come pre-cast from the subclass in the alphabetical order of the fields, 24 in all;
   * _localFieldCount is the number of observable fields the base class tracks, and the shown
   * subclass passes 0.
   */
  protected DialogAirConditionerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuto, ImageView ivCool, ImageView ivCover, ImageView ivDehumidify,
      ImageView ivHeat, ImageView ivTemperatureDown, ImageView ivTemperatureTable,
      ImageView ivTemperatureUp, ImageView ivWind, ImageView ivWindSpeed1, ImageView ivWindSpeed2,
      ImageView ivWindSpeed3, ImageView ivWindSpeed4, LinearLayout llWind, SeekBar seekBar,
      SeekBar seekBarArrowPoint, Switch swDialog, TextView tvIndoorTemp, TextView tvName,
      TextView tvTemperature, TextView tvTemperatureEnd, TextView tvWind, TextView tvWindFix,
      TextView tvWindSwing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuto = ivAuto;
    this.ivCool = ivCool;
    this.ivCover = ivCover;
    this.ivDehumidify = ivDehumidify;
    this.ivHeat = ivHeat;
    this.ivTemperatureDown = ivTemperatureDown;
    this.ivTemperatureTable = ivTemperatureTable;
    this.ivTemperatureUp = ivTemperatureUp;
    this.ivWind = ivWind;
    this.ivWindSpeed1 = ivWindSpeed1;
    this.ivWindSpeed2 = ivWindSpeed2;
    this.ivWindSpeed3 = ivWindSpeed3;
    this.ivWindSpeed4 = ivWindSpeed4;
    this.llWind = llWind;
    this.seekBar = seekBar;
    this.seekBarArrowPoint = seekBarArrowPoint;
    this.swDialog = swDialog;
    this.tvIndoorTemp = tvIndoorTemp;
    this.tvName = tvName;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureEnd = tvTemperatureEnd;
    this.tvWind = tvWind;
    this.tvWindFix = tvWindFix;
    this.tvWindSwing = tvWindSwing;
  }

  /**
   * DialogAirConditionerBindingImpl only assigns the field here and marks nothing dirty, so a new
   * model causes no rebind.
   */
  public abstract void setModel(@Nullable AcDialogFragment model);

  @Nullable
  public AcDialogFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAirConditionerBinding>inflateInternal(inflater, R.layout.dialog_air_conditioner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAirConditionerBinding>inflateInternal(inflater, R.layout.dialog_air_conditioner, null, false, component);
  }

  @NonNull
  public static DialogAirConditionerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogAirConditionerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_air_conditioner.
    return (DialogAirConditionerBinding)bind(component, view, R.layout.dialog_air_conditioner);
  }
}
