/*
 * Holds typed references to the views of the dialog_calling_unlock layout, plus a
 * CallingUnlockDialog model reference, so dialog code can reach the views without looking them up
 * by id. Instances come from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding. The concrete subclass then takes the views out of the mapped array and passes
 * them to the protected constructor in that constructor's parameter order. All view fields are
 * final and set once there; only the model reference changes later, through setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.CallingUnlockDialog;
import com.rensanex.kc1957.viewutils.AutoRightEditText;

public abstract class DialogCallingUnlockBinding extends ViewDataBinding {
  /**
   * Root container of the layout; the subclass takes it from slot 0 of the mapped view array
   * rather than from the id table.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A two-digit suffix such as etDeviceName21 comes from an id written with underscores,
   * et_device_name_2_1, so 21 reads as 2 then 1, not twenty-one; the same holds for the ivLock
   * fields.
   */
  @NonNull
  public final AutoRightEditText etDeviceName1;

  @NonNull
  public final AutoRightEditText etDeviceName2;

  @NonNull
  public final AutoRightEditText etDeviceName21;

  @NonNull
  public final AutoRightEditText etDeviceName22;

  @NonNull
  public final AutoRightEditText etDeviceName3;

  @NonNull
  public final AutoRightEditText etDeviceName4;

  @NonNull
  public final AutoRightEditText etDeviceName41;

  @NonNull
  public final AutoRightEditText etDeviceName42;

  @NonNull
  public final AutoRightEditText etDeviceName43;

  @NonNull
  public final AutoRightEditText etDeviceName44;

  @NonNull
  public final AutoRightEditText etDeviceName5;

  @NonNull
  public final AutoRightEditText etDeviceName6;

  /**
   * These are ConstraintLayout Group views: setting a Group's visibility applies it to every view
   * the Group references, so one call shows or hides a whole block.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView ivLock1;

  @NonNull
  public final ImageView ivLock2;

  @NonNull
  public final ImageView ivLock21;

  @NonNull
  public final ImageView ivLock22;

  @NonNull
  public final ImageView ivLock3;

  @NonNull
  public final ImageView ivLock4;

  @NonNull
  public final ImageView ivLock41;

  @NonNull
  public final ImageView ivLock42;

  @NonNull
  public final ImageView ivLock43;

  @NonNull
  public final ImageView ivLock44;

  @NonNull
  public final ImageView ivLock5;

  @NonNull
  public final ImageView ivLock6;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final TextView tvOpening;

  /**
   * Model reference returned by getModel; the subclass's setModel is the only writer shown.
   */
  @Bindable
  protected CallingUnlockDialog mModel;

  /**
   * Each view argument goes into the final field of the same name, exactly as received. The
   * parameters are in alphabetical field order, not mapped-array order, so the subclass must cast
   * and pass the slots in this order. Swapping two arguments of the same type would still compile
   * but would put a view in the wrong field.
   */
  protected DialogCallingUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AutoRightEditText etDeviceName1, AutoRightEditText etDeviceName2,
      AutoRightEditText etDeviceName21, AutoRightEditText etDeviceName22,
      AutoRightEditText etDeviceName3, AutoRightEditText etDeviceName4,
      AutoRightEditText etDeviceName41, AutoRightEditText etDeviceName42,
      AutoRightEditText etDeviceName43, AutoRightEditText etDeviceName44,
      AutoRightEditText etDeviceName5, AutoRightEditText etDeviceName6, Group group2, Group group4,
      Group group6, ImageView ivLock1, ImageView ivLock2, ImageView ivLock21, ImageView ivLock22,
      ImageView ivLock3, ImageView ivLock4, ImageView ivLock41, ImageView ivLock42,
      ImageView ivLock43, ImageView ivLock44, ImageView ivLock5, ImageView ivLock6,
      TextView tvNoDataTips, TextView tvOpening) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etDeviceName1 = etDeviceName1;
    this.etDeviceName2 = etDeviceName2;
    this.etDeviceName21 = etDeviceName21;
    this.etDeviceName22 = etDeviceName22;
    this.etDeviceName3 = etDeviceName3;
    this.etDeviceName4 = etDeviceName4;
    this.etDeviceName41 = etDeviceName41;
    this.etDeviceName42 = etDeviceName42;
    this.etDeviceName43 = etDeviceName43;
    this.etDeviceName44 = etDeviceName44;
    this.etDeviceName5 = etDeviceName5;
    this.etDeviceName6 = etDeviceName6;
    this.group2 = group2;
    this.group4 = group4;
    this.group6 = group6;
    this.ivLock1 = ivLock1;
    this.ivLock2 = ivLock2;
    this.ivLock21 = ivLock21;
    this.ivLock22 = ivLock22;
    this.ivLock3 = ivLock3;
    this.ivLock4 = ivLock4;
    this.ivLock41 = ivLock41;
    this.ivLock42 = ivLock42;
    this.ivLock43 = ivLock43;
    this.ivLock44 = ivLock44;
    this.ivLock5 = ivLock5;
    this.ivLock6 = ivLock6;
    this.tvNoDataTips = tvNoDataTips;
    this.tvOpening = tvOpening;
  }

  /**
   * Implemented by the subclass and accepts null.
   */
  public abstract void setModel(@Nullable CallingUnlockDialog model);

  @Nullable
  public CallingUnlockDialog getModel() {
    return mModel;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static DialogCallingUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallingUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_calling_unlock. Root only supplies layout parameters unless
    // attachToRoot is true, in which case the new view is also added to it.
    return ViewDataBinding.<DialogCallingUnlockBinding>inflateInternal(inflater, R.layout.dialog_calling_unlock, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, which inflates with a null root and attachToRoot
   * false, so the view comes back detached.
   */
  @NonNull
  public static DialogCallingUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallingUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCallingUnlockBinding>inflateInternal(inflater, R.layout.dialog_calling_unlock, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static DialogCallingUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallingUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the layout id and returns the general ViewDataBinding type,
    // so the result is cast down.
    return (DialogCallingUnlockBinding)bind(component, view, R.layout.dialog_calling_unlock);
  }
}
