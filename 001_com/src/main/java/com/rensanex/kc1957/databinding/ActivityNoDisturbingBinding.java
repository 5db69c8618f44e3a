/*
 * Holds the views of the activity_no_disturbing layout and its NoDisturbingActivity model, with
 * static helpers that inflate or bind that layout; a subclass implements setModel. Overloads
 * without a component use DataBindingUtil's default component and delegate, so all paths reach
 * inflateInternal or the superclass bind for R.layout.activity_no_disturbing.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity;

public abstract class ActivityNoDisturbingBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on head without a cast.
   */
  @NonNull
  public final View head;

  @NonNull
  public final Switch ivSwitch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvState;

  /**
   * Assigned by a subclass's setModel and returned by getModel; null until set.
   */
  @Bindable
  protected NoDisturbingActivity mModel;

  /**
   * Views arrive already cast from the subclass's bindings array, in this parameter order.
   */
  protected ActivityNoDisturbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View head, Switch ivSwitch, LinearLayout llContent, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.ivSwitch = ivSwitch;
    this.llContent = llContent;
    this.tvState = tvState;
  }

  public abstract void setModel(@Nullable NoDisturbingActivity Model);

  @Nullable
  public NoDisturbingActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityNoDisturbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoDisturbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the layout is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ActivityNoDisturbingBinding>inflateInternal(inflater, R.layout.activity_no_disturbing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoDisturbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoDisturbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached.
    return ViewDataBinding.<ActivityNoDisturbingBinding>inflateInternal(inflater, R.layout.activity_no_disturbing, null, false, component);
  }

  public static ActivityNoDisturbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoDisturbingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this view is of another type.
    return (ActivityNoDisturbingBinding)bind(component, view, R.layout.activity_no_disturbing);
  }
}
