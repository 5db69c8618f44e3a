/*
 * Declares typed view handles for the fresh air dialog layout and the static entry points that
 * build them. The inflate and bind overloads without a component pass the library's default
 * component to the deprecated overloads. Those hand R.layout.dialog_fresh_air to inflateInternal
 * or bind and cast the result to this type. A subclass supplies the views through the constructor
 * and implements setModel, and the model is read back only through getModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.FreshAirDialogFragment;

public abstract class DialogFreshAirBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHotChange;

  @NonNull
  public final Button btnUpdateFilter;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivWindSpeed1;

  @NonNull
  public final ImageView ivWindSpeed2;

  @NonNull
  public final ImageView ivWindSpeed3;

  @NonNull
  public final ImageView ivWindSpeed4;

  @NonNull
  public final Switch seekBar;

  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final ImageView yellowLine;

  /**
   * Marked bindable so layout expressions may refer to it; it stays null until a subclass setModel
   * stores a value.
   */
  @Bindable
  protected FreshAirDialogFragment mModel;

  /**
   * Each view is stored once in a final field, so a handle cannot be swapped after construction.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected DialogFreshAirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHotChange, Button btnUpdateFilter, ImageView ivCover, ImageView ivWindSpeed1,
      ImageView ivWindSpeed2, ImageView ivWindSpeed3, ImageView ivWindSpeed4, Switch seekBar,
      TextView tvCo2, TextView tvName, TextView tvPm25, ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHotChange = btnHotChange;
    this.btnUpdateFilter = btnUpdateFilter;
    this.ivCover = ivCover;
    this.ivWindSpeed1 = ivWindSpeed1;
    this.ivWindSpeed2 = ivWindSpeed2;
    this.ivWindSpeed3 = ivWindSpeed3;
    this.ivWindSpeed4 = ivWindSpeed4;
    this.seekBar = seekBar;
    this.tvCo2 = tvCo2;
    this.tvName = tvName;
    this.tvPm25 = tvPm25;
    this.yellowLine = yellowLine;
  }

  public abstract void setModel(@Nullable FreshAirDialogFragment Model);

  @Nullable
  public FreshAirDialogFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogFreshAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent. With attachToRoot false, the parent only supplies layout
    // params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreshAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreshAirBinding>inflateInternal(inflater, R.layout.dialog_fresh_air, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFreshAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreshAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the inflated root gets no parent layout params and is returned
    // unattached.
    return ViewDataBinding.<DialogFreshAirBinding>inflateInternal(inflater, R.layout.dialog_fresh_air, null, false, component);
  }

  public static DialogFreshAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreshAirBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_fresh_air layout; the cast expects the binding the
    // library builds for that layout id.
    return (DialogFreshAirBinding)bind(component, view, R.layout.dialog_fresh_air);
  }
}
