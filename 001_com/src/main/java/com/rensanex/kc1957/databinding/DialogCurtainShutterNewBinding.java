/*
 * Declares typed handles for ten views of the dialog_curtain_shutter_new layout and a slot for its
 * dialog-fragment model, plus static factories. Each inflate overload ends in inflateInternal with
 * this layout id and a binding component, which is the default one unless a component is passed
 * in. bind wraps an existing view instead. A subclass supplies setModel and passes the resolved
 * views to the protected constructor in its parameter order.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.CurtainShutterDialogFragmentNew;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.kc1957.viewutils.VerticalSeekBar;

public abstract class DialogCurtainShutterNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseCurtain;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOpenCurtain;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final VenetianBlindsView leafRollBlind;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final Switch swDialog;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentPosition;

  @NonNull
  public final ImageView yellowLine;

  /**
   * Holds the dialog fragment as the layout's model. getModel returns whatever a subclass stored
   * here, so it is null until setModel has been given a value.
   */
  @Bindable
  protected CurtainShutterDialogFragmentNew mModel;

  /**
   * Each view is assigned once to a final field. Callers must keep this parameter order: the five
   * ImageViews share a type, so a swapped argument would compile and put a view in the wrong
   * field.
   */
  protected DialogCurtainShutterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseCurtain, ImageView ivCover, ImageView ivOpenCurtain, ImageView ivStop,
      VenetianBlindsView leafRollBlind, VerticalSeekBar seekBar, Switch swDialog, TextView tvName,
      TextView tvPercentPosition, ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseCurtain = ivCloseCurtain;
    this.ivCover = ivCover;
    this.ivOpenCurtain = ivOpenCurtain;
    this.ivStop = ivStop;
    this.leafRollBlind = leafRollBlind;
    this.seekBar = seekBar;
    this.swDialog = swDialog;
    this.tvName = tvName;
    this.tvPercentPosition = tvPercentPosition;
    this.yellowLine = yellowLine;
  }

  public abstract void setModel(@Nullable CurtainShutterDialogFragmentNew model);

  @Nullable
  public CurtainShutterDialogFragmentNew getModel() {
    return mModel;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set app-wide.
   */
  @NonNull
  public static DialogCurtainShutterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCurtainShutterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters. A null root supplies none.
    return ViewDataBinding.<DialogCurtainShutterNewBinding>inflateInternal(inflater, R.layout.dialog_curtain_shutter_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCurtainShutterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCurtainShutterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogCurtainShutterNewBinding>inflateInternal(inflater, R.layout.dialog_curtain_shutter_new, null, false, component);
  }

  public static DialogCurtainShutterNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCurtainShutterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast holds only when the view
    // was inflated from dialog_curtain_shutter_new.
    return (DialogCurtainShutterNewBinding)bind(component, view, R.layout.dialog_curtain_shutter_new);
  }
}
