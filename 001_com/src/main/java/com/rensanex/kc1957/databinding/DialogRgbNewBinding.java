/*
 * Exposes the views of the dialog_rgb_new layout as public final fields and holds an
 * RGBDialogFragment as its bindable model. Compared with the dialog_rgb binding, it has no
 * circleSeekBar, llBottom or ivSwitch field but adds llCurColor and yellowLine. The static inflate
 * and bind methods pass R.layout.dialog_rgb_new to ViewDataBinding, which builds the concrete
 * binding. Overloads without a component forward DataBindingUtil.getDefaultComponent(). The
 * subclass fills the view fields through the protected constructor and implements setModel, and
 * getModel reads the shared mModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.rensanex.kc1957.dialog.RGBDialogFragment;
import com.rensanex.kc1957.viewutils.BigLightView;
import com.rensanex.kc1957.viewutils.ColorPickerView;

public abstract class DialogRgbNewBinding extends ViewDataBinding {
  @NonNull
  public final BigLightView colorView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCurrentColor;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final LinearLayout llColorTem;

  @NonNull
  public final LinearLayout llCurColor;

  @NonNull
  public final ColorPickerView rgbClick;

  @NonNull
  public final FrameLayout rlRgb;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Switch swDialog;

  @NonNull
  public final TextView tvCurrentNumber;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMaxNumber;

  @NonNull
  public final TextView tvMinNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final ImageView yellowLine;

  /**
   * Null until setModel runs in the subclass; getModel returns it unchanged.
   */
  @Bindable
  protected RGBDialogFragment mModel;

  /**
   * Fields are filled by position, so this order must match the subclass's super call; ImageView
   * parameters such as ivChange and ivCover share a type, so swapping them would compile yet bind
   * the wrong views.
   */
  protected DialogRgbNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BigLightView colorView, ImageView ivAdd, ImageView ivChange, ImageView ivCover,
      ImageView ivCurrentColor, ImageView ivLess, LinearLayout llColorTem, LinearLayout llCurColor,
      ColorPickerView rgbClick, FrameLayout rlRgb, SeekBar seekBar, Switch swDialog,
      TextView tvCurrentNumber, TextView tvLeft, TextView tvMaxNumber, TextView tvMinNumber,
      TextView tvName, TextView tvPercent, ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.ivAdd = ivAdd;
    this.ivChange = ivChange;
    this.ivCover = ivCover;
    this.ivCurrentColor = ivCurrentColor;
    this.ivLess = ivLess;
    this.llColorTem = llColorTem;
    this.llCurColor = llCurColor;
    this.rgbClick = rgbClick;
    this.rlRgb = rlRgb;
    this.seekBar = seekBar;
    this.swDialog = swDialog;
    this.tvCurrentNumber = tvCurrentNumber;
    this.tvLeft = tvLeft;
    this.tvMaxNumber = tvMaxNumber;
    this.tvMinNumber = tvMinNumber;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.yellowLine = yellowLine;
  }

  /**
   * The subclass stores the model without scheduling a rebind.
   */
  public abstract void setModel(@Nullable RGBDialogFragment model);

  @Nullable
  public RGBDialogFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogRgbNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRgbNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_rgb_new, attaching it to root only when attachToRoot is true, and
    // returns the binding as this type.
    return ViewDataBinding.<DialogRgbNewBinding>inflateInternal(inflater, R.layout.dialog_rgb_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRgbNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRgbNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRgbNewBinding>inflateInternal(inflater, R.layout.dialog_rgb_new, null, false, component);
  }

  public static DialogRgbNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRgbNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_rgb_new layout; the result is cast to this
    // type.
    return (DialogRgbNewBinding)bind(component, view, R.layout.dialog_rgb_new);
  }
}
