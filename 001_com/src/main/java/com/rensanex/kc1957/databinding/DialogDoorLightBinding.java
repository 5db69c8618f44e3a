/*
 * Declares typed handles for the dialog_door_light layout: a SeekBar, a Switch, two TextViews and
 * two ImageViews. It also declares a slot for the DoorLightDialogFragment model and factories that
 * inflate or bind the layout. Each inflate overload resolves to inflateInternal with the
 * dialog_door_light layout id. bind casts the base class result for an existing view. Subclasses
 * supply setModel and pass resolved views through the protected constructor.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.DoorLightDialogFragment;

public abstract class DialogDoorLightBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar doorSeekBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final Switch switchDoorLight;

  @NonNull
  public final TextView tvDoorSeekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView yellowLine;

  /**
   * The fragment used as model. getModel returns it, and it stays null until a subclass stores a
   * value.
   */
  @Bindable
  protected DoorLightDialogFragment mModel;

  /**
   * Views must arrive in this order. The two TextViews and the two ImageViews share types, so a
   * swap would compile but fill the wrong fields.
   */
  protected DialogDoorLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar doorSeekBar, ImageView ivCover, Switch switchDoorLight, TextView tvDoorSeekBar,
      TextView tvName, ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorSeekBar = doorSeekBar;
    this.ivCover = ivCover;
    this.switchDoorLight = switchDoorLight;
    this.tvDoorSeekBar = tvDoorSeekBar;
    this.tvName = tvName;
    this.yellowLine = yellowLine;
  }

  /**
   * Implemented by the subclass, which decides whether storing a model also triggers a rebind.
   */
  public abstract void setModel(@Nullable DoorLightDialogFragment model);

  @Nullable
  public DoorLightDialogFragment getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static DialogDoorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view joins root. When false, root only lends layout
    // parameters. A null root lends none.
    return ViewDataBinding.<DialogDoorLightBinding>inflateInternal(inflater, R.layout.dialog_door_light, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned with no parent and no parent layout parameters.
    return ViewDataBinding.<DialogDoorLightBinding>inflateInternal(inflater, R.layout.dialog_door_light, null, false, component);
  }

  public static DialogDoorLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoorLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that the base class builds. The cast assumes the view came
    // from dialog_door_light.
    return (DialogDoorLightBinding)bind(component, view, R.layout.dialog_door_light);
  }
}
