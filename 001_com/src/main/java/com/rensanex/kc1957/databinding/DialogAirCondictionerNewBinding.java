/*
 * Declares the typed handle for the dialog_air_condictioner_new layout: one public final reference
 * per id-bearing view, plus a bindable slot for an AcDialogFragmentNew model. Each static inflate
 * and bind factory ends in the data-binding library, which inflates the layout or adopts an
 * existing one and returns the concrete subclass. Callers then reach views through these fields
 * instead of looking them up by id. The subclass passes the views into the constructor in field
 * order and implements setModel, whose stored value getModel reads back.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.AcDialogFragmentNew;

public abstract class DialogAirCondictionerNewBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView yellowLine;

  /**
   * Holds the model set through setModel or setVariable; it is null until one of them runs, and
   * getModel returns it as stored.
   */
  @Bindable
  protected AcDialogFragmentNew mModel;

  /**
   * The subclass casts each view before passing it, in the same alphabetical order as the fields;
   * _localFieldCount tells the base class how many observable fields it will track, and the shown
   * subclass passes 0.
   */
  protected DialogAirCondictionerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuto, ImageView ivCool, ImageView ivCover, ImageView ivDehumidify,
      ImageView ivHeat, ImageView ivTemperatureDown, ImageView ivTemperatureUp, ImageView ivWind,
      ImageView ivWindSpeed1, ImageView ivWindSpeed2, ImageView ivWindSpeed3,
      ImageView ivWindSpeed4, LinearLayout llWind, Switch swDialog, TextView tvIndoorTemp,
      TextView tvName, TextView tvTemperature, TextView tvTemperatureEnd, TextView tvWind,
      TextView tvWindFix, TextView tvWindSwing, ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuto = ivAuto;
    this.ivCool = ivCool;
    this.ivCover = ivCover;
    this.ivDehumidify = ivDehumidify;
    this.ivHeat = ivHeat;
    this.ivTemperatureDown = ivTemperatureDown;
    this.ivTemperatureUp = ivTemperatureUp;
    this.ivWind = ivWind;
    this.ivWindSpeed1 = ivWindSpeed1;
    this.ivWindSpeed2 = ivWindSpeed2;
    this.ivWindSpeed3 = ivWindSpeed3;
    this.ivWindSpeed4 = ivWindSpeed4;
    this.llWind = llWind;
    this.swDialog = swDialog;
    this.tvIndoorTemp = tvIndoorTemp;
    this.tvName = tvName;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureEnd = tvTemperatureEnd;
    this.tvWind = tvWind;
    this.tvWindFix = tvWindFix;
    this.tvWindSwing = tvWindSwing;
    this.yellowLine = yellowLine;
  }

  /**
   * The implementation in DialogAirCondictionerNewBindingImpl only stores the value, so setting a
   * model schedules no rebind.
   */
  public abstract void setModel(@Nullable AcDialogFragmentNew model);

  @Nullable
  public AcDialogFragmentNew getModel() {
    return mModel;
  }

  @NonNull
  public static DialogAirCondictionerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogAirCondictionerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAirCondictionerNewBinding>inflateInternal(inflater, R.layout.dialog_air_condictioner_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAirCondictionerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogAirCondictionerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAirCondictionerNewBinding>inflateInternal(inflater, R.layout.dialog_air_condictioner_new, null, false, component);
  }

  @NonNull
  public static DialogAirCondictionerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogAirCondictionerNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from dialog_air_condictioner_new for the returned binding
    // to have this type and for the cast to hold.
    return (DialogAirCondictionerNewBinding)bind(component, view, R.layout.dialog_air_condictioner_new);
  }
}
