/*
 * Declares the typed view handles and the model slot for the fragment_exist_timer layout, with
 * static factories that inflate or bind it. Every factory overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when the caller gives none. A concrete subclass passes the views through the protected
 * constructor and implements setModel; getModel returns whatever mModel that subclass stored.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment;

import view.loopview.LoopView;

public abstract class FragmentExistTimerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTimerName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llAddDevices;

  @NonNull
  public final LinearLayout llAddScenes;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llChoseFrequency;

  /**
   * LoopView comes from the view.loopview package; nothing in this class sets its range or
   * selection.
   */
  @NonNull
  public final LoopView loopViewHours;

  @NonNull
  public final LoopView loopViewMinutes;

  @NonNull
  public final RelativeLayout rlChooseTime;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvSceneItem;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvExecFrequency;

  @NonNull
  public final TextView tvExecTime;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvTimerName;

  @Bindable
  protected ExistTimerManageFragment mModel;

  protected FragmentExistTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTimerName, ImageView ivDel, ImageView ivSelectIcon, LinearLayout llAddDevices,
      LinearLayout llAddScenes, LinearLayout llAllSelect, LinearLayout llChoseFrequency,
      LoopView loopViewHours, LoopView loopViewMinutes, RelativeLayout rlChooseTime,
      RecyclerView rvItem, RecyclerView rvSceneItem, TextView tvAllSelect,
      TextView tvExecFrequency, TextView tvExecTime, TextView tvFrequency, TextView tvTimerName) {
    // _localFieldCount is how many observable fields the subclass watches; the timer
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTimerName = etTimerName;
    this.ivDel = ivDel;
    this.ivSelectIcon = ivSelectIcon;
    this.llAddDevices = llAddDevices;
    this.llAddScenes = llAddScenes;
    this.llAllSelect = llAllSelect;
    this.llChoseFrequency = llChoseFrequency;
    this.loopViewHours = loopViewHours;
    this.loopViewMinutes = loopViewMinutes;
    this.rlChooseTime = rlChooseTime;
    this.rvItem = rvItem;
    this.rvSceneItem = rvSceneItem;
    this.tvAllSelect = tvAllSelect;
    this.tvExecFrequency = tvExecFrequency;
    this.tvExecTime = tvExecTime;
    this.tvFrequency = tvFrequency;
    this.tvTimerName = tvTimerName;
  }

  public abstract void setModel(@Nullable ExistTimerManageFragment model);

  @Nullable
  public ExistTimerManageFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentExistTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params, and the caller adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExistTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExistTimerBinding>inflateInternal(inflater, R.layout.fragment_exist_timer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExistTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExistTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentExistTimerBinding>inflateInternal(inflater, R.layout.fragment_exist_timer, null, false, component);
  }

  public static FragmentExistTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExistTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view belongs to the fragment_exist_timer layout, since bind
    // resolves the binding class from that layout id.
    return (FragmentExistTimerBinding)bind(component, view, R.layout.fragment_exist_timer);
  }
}
