/*
 * Holds the single RecyclerView of the dialog_choose_icon layout, together with a ChooseIconDialog
 * model reference. The static inflate and bind factories pass the layout id to ViewDataBinding,
 * which builds the concrete subclass, and that subclass passes the mapped RecyclerView into the
 * protected constructor. The view field is final; only the model changes, through setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.ChooseIconDialog;

public abstract class DialogChooseIconBinding extends ViewDataBinding {
  /**
   * Final and non-null; set once by the constructor from slot 1 of the mapped array.
   */
  @NonNull
  public final RecyclerView rvChooseIcon;

  /**
   * Returned by getModel; only the subclass's setModel writes it.
   */
  @Bindable
  protected ChooseIconDialog mModel;

  /**
   * The local field count reaches the base class unchanged; the subclass passes 0.
   */
  protected DialogChooseIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChooseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChooseIcon = rvChooseIcon;
  }

  public abstract void setModel(@Nullable ChooseIconDialog model);

  @Nullable
  public ChooseIconDialog getModel() {
    return mModel;
  }

  /**
   * Supplies the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static DialogChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_choose_icon; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogChooseIconBinding>inflateInternal(inflater, R.layout.dialog_choose_icon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the overload that uses a null root, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot mean no parent layout parameters are applied.
    return ViewDataBinding.<DialogChooseIconBinding>inflateInternal(inflater, R.layout.dialog_choose_icon, null, false, component);
  }

  @NonNull
  public static DialogChooseIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (DialogChooseIconBinding)bind(component, view, R.layout.dialog_choose_icon);
  }
}
