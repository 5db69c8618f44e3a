/*
 * Declares the typed view holder for the dialog_leaf_shade2 layout. It has one field per widget
 * with an id, among them a VenetianBlindsView in rollingSeekBar, and a model slot of type
 * LeafShadeDialog2Fragment. The inflate and bind factories all pass R.layout.dialog_leaf_shade2 to
 * ViewDataBinding helpers, which return the subclass that fills the fields. After construction
 * only mModel changes, through setModel.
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
import com.rensanex.kc1957.dialog.LeafShadeDialog2Fragment;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;

public abstract class DialogLeafShade2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivUp;

  /**
   * Typed as VenetianBlindsView, so callers reach that view's own methods without a cast.
   */
  @NonNull
  public final VenetianBlindsView rollingSeekBar;

  @NonNull
  public final Switch switchRollingCurtain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRollingSeekBar;

  @NonNull
  public final ImageView yellowLine;

  /**
   * Null until setModel runs; getModel returns the same reference.
   */
  @Bindable
  protected LeafShadeDialog2Fragment mModel;

  /**
   * The subclass supplies the nine views positionally in this order, so the two lists must change
   * together. _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected DialogLeafShade2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivDown, ImageView ivPause, ImageView ivUp,
      VenetianBlindsView rollingSeekBar, Switch switchRollingCurtain, TextView tvName,
      TextView tvRollingSeekBar, ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivDown = ivDown;
    this.ivPause = ivPause;
    this.ivUp = ivUp;
    this.rollingSeekBar = rollingSeekBar;
    this.switchRollingCurtain = switchRollingCurtain;
    this.tvName = tvName;
    this.tvRollingSeekBar = tvRollingSeekBar;
    this.yellowLine = yellowLine;
  }

  /**
   * The subclass stores the reference and touches no view.
   */
  public abstract void setModel(@Nullable LeafShadeDialog2Fragment model);

  @Nullable
  public LeafShadeDialog2Fragment getModel() {
    return mModel;
  }

  /**
   * Default component. When attachToRoot is false, root only contributes layout parameters.
   */
  @NonNull
  public static DialogLeafShade2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogLeafShade2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads. The result is cast to this class through the
    // type argument.
    return ViewDataBinding.<DialogLeafShade2Binding>inflateInternal(inflater, R.layout.dialog_leaf_shade2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLeafShade2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogLeafShade2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLeafShade2Binding>inflateInternal(inflater, R.layout.dialog_leaf_shade2, null, false, component);
  }

  /**
   * Works only on the root of a dialog_leaf_shade2 layout, since the binding is resolved by that
   * layout id and then cast.
   */
  public static DialogLeafShade2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogLeafShade2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLeafShade2Binding)bind(component, view, R.layout.dialog_leaf_shade2);
  }
}
