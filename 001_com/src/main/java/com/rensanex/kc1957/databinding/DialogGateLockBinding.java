/*
 * Declares typed handles for the views of the gate lock dialog layout, plus static inflate and
 * bind entry points. Twelve AutoRightEditText name fields pair by suffix with twelve ImageView
 * lock icons. Three constraint Groups, navigation images, text views and two plain Views complete
 * the set, and the constructor stores each one once. The component-free inflate and bind overloads
 * pass the library's default component on. The deprecated ones hand R.layout.dialog_gate_lock to
 * inflateInternal or bind and cast the result, while the model is declared here but set only by a
 * subclass.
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
import com.rensanex.kc1957.dialog.GateDialogFragment;
import com.rensanex.kc1957.viewutils.AutoRightEditText;

public abstract class DialogGateLockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AutoRightEditText etDeviceName1;

  @NonNull
  public final AutoRightEditText etDeviceName2;

  /**
   * Suffixes 21 and 22 pair with ivLock21 and ivLock22; the 41 to 44 names pair the same way with
   * ivLock41 to ivLock44.
   */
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
   * ConstraintLayout applies a Group's visibility to every view the group references, so one call
   * can show or hide several views.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGateNext;

  @NonNull
  public final ImageView ivGatePre;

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
  public final TextView tvBack;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final TextView tvOpening;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vEdit;

  /**
   * Marked bindable so layout expressions may refer to it; null until a subclass setModel stores a
   * value.
   */
  @Bindable
  protected GateDialogFragment mModel;

  /**
   * Parameters are sorted by field name, and the subclass must pass its views in exactly this
   * order. Many share a type, so a swapped argument still compiles and silently binds the wrong
   * view.
   */
  protected DialogGateLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AutoRightEditText etDeviceName1, AutoRightEditText etDeviceName2,
      AutoRightEditText etDeviceName21, AutoRightEditText etDeviceName22,
      AutoRightEditText etDeviceName3, AutoRightEditText etDeviceName4,
      AutoRightEditText etDeviceName41, AutoRightEditText etDeviceName42,
      AutoRightEditText etDeviceName43, AutoRightEditText etDeviceName44,
      AutoRightEditText etDeviceName5, AutoRightEditText etDeviceName6, Group group2, Group group4,
      Group group6, ImageView ivBack, ImageView ivGateNext, ImageView ivGatePre, ImageView ivLock1,
      ImageView ivLock2, ImageView ivLock21, ImageView ivLock22, ImageView ivLock3,
      ImageView ivLock4, ImageView ivLock41, ImageView ivLock42, ImageView ivLock43,
      ImageView ivLock44, ImageView ivLock5, ImageView ivLock6, TextView tvBack, TextView tvDoor,
      TextView tvEdit, TextView tvNoDataTips, TextView tvOpening, View vBack, View vEdit) {
    // _localFieldCount tells the base class how many observable fields it tracks.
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
    this.ivBack = ivBack;
    this.ivGateNext = ivGateNext;
    this.ivGatePre = ivGatePre;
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
    this.tvBack = tvBack;
    this.tvDoor = tvDoor;
    this.tvEdit = tvEdit;
    this.tvNoDataTips = tvNoDataTips;
    this.tvOpening = tvOpening;
    this.vBack = vBack;
    this.vEdit = vEdit;
  }

  /**
   * Each subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setModel(@Nullable GateDialogFragment Model);

  @Nullable
  public GateDialogFragment getModel() {
    // Null until setModel has stored a model.
    return mModel;
  }

  @NonNull
  public static DialogGateLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent. With attachToRoot false, the parent only supplies layout
    // params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGateLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGateLockBinding>inflateInternal(inflater, R.layout.dialog_gate_lock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGateLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGateLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root gets no parent layout params and comes back
    // unattached.
    return ViewDataBinding.<DialogGateLockBinding>inflateInternal(inflater, R.layout.dialog_gate_lock, null, false, component);
  }

  public static DialogGateLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGateLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_gate_lock layout; the cast expects the binding the
    // library builds for that layout id.
    return (DialogGateLockBinding)bind(component, view, R.layout.dialog_gate_lock);
  }
}
