/*
 * Declares typed handles for the dialog_double_slide_curtain layout: three ImageView buttons, a
 * VenetianBlindsView, a VerticalSeekBar and two TextViews. It also declares a
 * CurtainShutterDialogFragment model slot. The static inflate overloads without a component
 * forward DataBindingUtil's default component to the overloads that take one, and those call
 * inflateInternal with this layout id. bind wraps an already inflated view. A subclass implements
 * setModel and fills every field through the protected constructor.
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
import com.rensanex.kc1957.dialog.CurtainShutterDialogFragment;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.kc1957.viewutils.VerticalSeekBar;

public abstract class DialogDoubleSlideCurtainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseCurtain;

  @NonNull
  public final ImageView ivOpenCurtain;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final VenetianBlindsView leafRollBlind;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentPosition;

  /**
   * Holds the fragment used as model. getModel returns it, so it is null until a subclass stores
   * one.
   */
  @Bindable
  protected CurtainShutterDialogFragment mModel;

  /**
   * Callers must keep this order. The three ImageViews and the two TextViews share types, so
   * swapped arguments would compile yet put, for example, the stop button in ivOpenCurtain.
   */
  protected DialogDoubleSlideCurtainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseCurtain, ImageView ivOpenCurtain, ImageView ivStop,
      VenetianBlindsView leafRollBlind, VerticalSeekBar seekBar, TextView tvName,
      TextView tvPercentPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseCurtain = ivCloseCurtain;
    this.ivOpenCurtain = ivOpenCurtain;
    this.ivStop = ivStop;
    this.leafRollBlind = leafRollBlind;
    this.seekBar = seekBar;
    this.tvName = tvName;
    this.tvPercentPosition = tvPercentPosition;
  }

  /**
   * Each subclass decides what setting the model does, such as only storing it or also scheduling
   * a rebind.
   */
  public abstract void setModel(@Nullable CurtainShutterDialogFragment model);

  @Nullable
  public CurtainShutterDialogFragment getModel() {
    return mModel;
  }

  /**
   * Forwards with the default component, which is null unless one was configured app-wide.
   */
  @NonNull
  public static DialogDoubleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoubleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When false, root only
    // provides layout parameters. A null root provides none.
    return ViewDataBinding.<DialogDoubleSlideCurtainBinding>inflateInternal(inflater, R.layout.dialog_double_slide_curtain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoubleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoubleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<DialogDoubleSlideCurtainBinding>inflateInternal(inflater, R.layout.dialog_double_slide_curtain, null, false, component);
  }

  public static DialogDoubleSlideCurtainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoubleSlideCurtainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view. The cast succeeds
    // only for a view inflated from dialog_double_slide_curtain.
    return (DialogDoubleSlideCurtainBinding)bind(component, view, R.layout.dialog_double_slide_curtain);
  }
}
