/*
 * Exposes the views of the dialog_rgb layout as public final fields and holds an RGBDialogFragment
 * as its bindable model. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which creates the concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. The concrete
 * subclass fills every view field through the protected constructor and implements setModel, while
 * getModel reads the shared mModel field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.rensanex.kc1957.viewutils.CircularSeekBar;
import com.rensanex.kc1957.viewutils.ColorPickerView;

public abstract class DialogRgbBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null; the subclass fills it once, in the
   * constructor, from the view array it mapped.
   */
  @NonNull
  public final CircularSeekBar circleSeekBar;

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
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llColorTem;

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

  /**
   * Written only through setModel in the subclass; it stays null until a model is given, and
   * getModel returns it as is.
   */
  @Bindable
  protected RGBDialogFragment mModel;

  /**
   * Views are assigned by position, so this parameter order must match the argument order in the
   * subclass's super call; swapping two parameters of the same type, such as two ImageViews, would
   * still compile but would bind the wrong views.
   */
  protected DialogRgbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularSeekBar circleSeekBar, BigLightView colorView, ImageView ivAdd, ImageView ivChange,
      ImageView ivCover, ImageView ivCurrentColor, ImageView ivLess, ImageView ivSwitch,
      RelativeLayout llBottom, LinearLayout llColorTem, ColorPickerView rgbClick,
      FrameLayout rlRgb, SeekBar seekBar, Switch swDialog, TextView tvCurrentNumber,
      TextView tvLeft, TextView tvMaxNumber, TextView tvMinNumber, TextView tvName,
      TextView tvPercent) {
    // Passes the component, root and count of observed local fields to ViewDataBinding before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleSeekBar = circleSeekBar;
    this.colorView = colorView;
    this.ivAdd = ivAdd;
    this.ivChange = ivChange;
    this.ivCover = ivCover;
    this.ivCurrentColor = ivCurrentColor;
    this.ivLess = ivLess;
    this.ivSwitch = ivSwitch;
    this.llBottom = llBottom;
    this.llColorTem = llColorTem;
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
  }

  /**
   * Implemented by the subclass, which stores the model without requesting a rebind.
   */
  public abstract void setModel(@Nullable RGBDialogFragment model);

  @Nullable
  public RGBDialogFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogRgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_rgb, adds it to root only when attachToRoot is
    // true, and returns the binding as this type.
    return ViewDataBinding.<DialogRgbBinding>inflateInternal(inflater, R.layout.dialog_rgb, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRgbBinding>inflateInternal(inflater, R.layout.dialog_rgb, null, false, component);
  }

  public static DialogRgbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRgbBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_rgb layout; the result is cast to this type.
    return (DialogRgbBinding)bind(component, view, R.layout.dialog_rgb);
  }
}
