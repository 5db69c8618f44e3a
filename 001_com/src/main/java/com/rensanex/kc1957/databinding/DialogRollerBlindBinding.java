/*
 * Exposes the four views of the dialog_roller_blind layout, three ImageViews and a TextView, as
 * public final fields and holds a RollerBlindFragment as its bindable model. The static inflate
 * and bind methods pass R.layout.dialog_roller_blind to ViewDataBinding, and overloads without a
 * component forward DataBindingUtil.getDefaultComponent(). The subclass fills the fields through
 * the constructor and implements setModel.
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
import com.rensanex.kc1957.dialog.RollerBlindFragment;

public abstract class DialogRollerBlindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseCurtain;

  @NonNull
  public final ImageView ivOpenCurtain;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the subclass's setModel stores a model; getModel returns it as is.
   */
  @Bindable
  protected RollerBlindFragment mModel;

  /**
   * The three ImageView parameters share a type, so their order must match the subclass's super
   * call, or ivCloseCurtain, ivOpenCurtain and ivStop would hold the wrong views.
   */
  protected DialogRollerBlindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseCurtain, ImageView ivOpenCurtain, ImageView ivStop, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseCurtain = ivCloseCurtain;
    this.ivOpenCurtain = ivOpenCurtain;
    this.ivStop = ivStop;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable RollerBlindFragment model);

  @Nullable
  public RollerBlindFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogRollerBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRollerBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated dialog_roller_blind root to root only when attachToRoot is true.
    return ViewDataBinding.<DialogRollerBlindBinding>inflateInternal(inflater, R.layout.dialog_roller_blind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRollerBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRollerBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRollerBlindBinding>inflateInternal(inflater, R.layout.dialog_roller_blind, null, false, component);
  }

  public static DialogRollerBlindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRollerBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_roller_blind layout; the result is cast to
    // this type.
    return (DialogRollerBlindBinding)bind(component, view, R.layout.dialog_roller_blind);
  }
}
