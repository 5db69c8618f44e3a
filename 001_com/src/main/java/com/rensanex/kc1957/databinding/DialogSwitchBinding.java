/*
 * Exposes the five named views of the dialog_switch layout plus a bindable SwitchDialogFragment
 * model. The static factories inflate or bind through ViewDataBinding with the dialog_switch
 * layout id and use the library's default component when none is given. A concrete subclass
 * assigns each view field once in its constructor and implements setModel, and getModel reads
 * mModel.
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
import com.rensanex.kc1957.dialog.SwitchDialogFragment;

public abstract class DialogSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * A platform Switch; its listener and checked state are left entirely to whoever holds this
   * binding.
   */
  @NonNull
  public final Switch switchDoorLight;

  @NonNull
  public final TextView tvDoorSeekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView yellowLine;

  /**
   * Null until setModel runs in the subclass.
   */
  @Bindable
  protected SwitchDialogFragment mModel;

  /**
   * Views are assigned by position with no checks, so the subclass must supply them in this order.
   */
  protected DialogSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, Switch switchDoorLight, TextView tvDoorSeekBar, TextView tvName,
      ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.switchDoorLight = switchDoorLight;
    this.tvDoorSeekBar = tvDoorSeekBar;
    this.tvName = tvName;
    this.yellowLine = yellowLine;
  }

  public abstract void setModel(@Nullable SwitchDialogFragment model);

  @Nullable
  public SwitchDialogFragment getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchBinding>inflateInternal(inflater, R.layout.dialog_switch, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSwitchBinding>inflateInternal(inflater, R.layout.dialog_switch, null, false, component);
  }

  @NonNull
  public static DialogSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the cast assumes the view was inflated from
   * dialog_switch.
   */
  @NonNull
  @Deprecated
  public static DialogSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSwitchBinding)bind(component, view, R.layout.dialog_switch);
  }
}
