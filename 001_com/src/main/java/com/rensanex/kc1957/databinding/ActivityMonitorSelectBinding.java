/*
 * Holds the views of the activity_monitor_select layout and its MonitorSelectActivity model, with
 * static helpers that inflate or bind that layout; setModel is left to a subclass. The overloads
 * without a component supply DataBindingUtil's default component, so every inflate path ends in
 * inflateInternal and every bind path in the superclass bind, all for the same layout id.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity;

public abstract class ActivityMonitorSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout llIndoor;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llOutdoor;

  /**
   * Exposed by getModel and assigned by a subclass's setModel; null until one is set.
   */
  @Bindable
  protected MonitorSelectActivity mModel;

  /**
   * A subclass passes these views already cast, in this parameter order, from its mapped bindings
   * array.
   */
  protected ActivityMonitorSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, LinearLayout llIndoor, LinearLayout llIp,
      LinearLayout llOutdoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.llIndoor = llIndoor;
    this.llIp = llIp;
    this.llOutdoor = llOutdoor;
  }

  public abstract void setModel(@Nullable MonitorSelectActivity Model);

  @Nullable
  public MonitorSelectActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMonitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; the binding is returned
    // in both cases.
    return ViewDataBinding.<ActivityMonitorSelectBinding>inflateInternal(inflater, R.layout.activity_monitor_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityMonitorSelectBinding>inflateInternal(inflater, R.layout.activity_monitor_select, null, false, component);
  }

  public static ActivityMonitorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this view is of another type.
    return (ActivityMonitorSelectBinding)bind(component, view, R.layout.activity_monitor_select);
  }
}
