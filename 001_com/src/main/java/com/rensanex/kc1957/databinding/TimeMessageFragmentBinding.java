/*
 * Declares the binding for the time_message_fragment layout: fourteen view references held in
 * final fields, plus a TimeMessageFragment kept as the bound model. The static inflate and bind
 * methods create the concrete binding from that layout resource, or wrap a view that was already
 * inflated from it. The view references are assigned once in the constructor and never change
 * after that. A subclass implements setModel, and getModel returns the last model stored.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.rensanex.kc1957.view.fragment.setting.TimeMessageFragment;

import view.loopview.LoopView;

public abstract class TimeMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSceneName;

  @NonNull
  public final FrameLayout flAddDevices;

  @NonNull
  public final ImageView ivAddDevices;

  @NonNull
  public final ImageView ivAddScene;

  @NonNull
  public final LinearLayout llAddDevices;

  @NonNull
  public final LinearLayout llAddScenes;

  @NonNull
  public final LinearLayout llChoseFrequency;

  @NonNull
  public final LoopView loopViewHours;

  @NonNull
  public final LoopView loopViewMinutes;

  @NonNull
  public final RelativeLayout rlAddDevices;

  @NonNull
  public final RelativeLayout rlAddScene;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvSceneItem;

  @NonNull
  public final TextView tvFrequency;

  /**
   * The fragment type itself is the bound variable, so the binding holds a reference to the
   * fragment that owns these views.
   */
  @Bindable
  protected TimeMessageFragment mModel;

  /**
   * The view arguments are matched by position only; a subclass must pass them in exactly this
   * order, or the wrong views would land in these fields.
   */
  protected TimeMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSceneName, FrameLayout flAddDevices, ImageView ivAddDevices, ImageView ivAddScene,
      LinearLayout llAddDevices, LinearLayout llAddScenes, LinearLayout llChoseFrequency,
      LoopView loopViewHours, LoopView loopViewMinutes, RelativeLayout rlAddDevices,
      RelativeLayout rlAddScene, RecyclerView rvItem, RecyclerView rvSceneItem,
      TextView tvFrequency) {
    // _localFieldCount is the number of observable fields the binding tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSceneName = etSceneName;
    this.flAddDevices = flAddDevices;
    this.ivAddDevices = ivAddDevices;
    this.ivAddScene = ivAddScene;
    this.llAddDevices = llAddDevices;
    this.llAddScenes = llAddScenes;
    this.llChoseFrequency = llChoseFrequency;
    this.loopViewHours = loopViewHours;
    this.loopViewMinutes = loopViewMinutes;
    this.rlAddDevices = rlAddDevices;
    this.rlAddScene = rlAddScene;
    this.rvItem = rvItem;
    this.rvSceneItem = rvSceneItem;
    this.tvFrequency = tvFrequency;
  }

  public abstract void setModel(@Nullable TimeMessageFragment model);

  @Nullable
  public TimeMessageFragment getModel() {
    return mModel;
  }

  @NonNull
  public static TimeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimeMessageFragmentBinding>inflateInternal(inflater, R.layout.time_message_fragment, null, false, component);
  }

  @NonNull
  public static TimeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to viewGroup.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeMessageFragmentBinding>inflateInternal(inflater, R.layout.time_message_fragment, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static TimeMessageFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated time_message_fragment layout, because the lookup
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is resolved by the layout id and cast to this binding type.
    return (TimeMessageFragmentBinding)bind(component, view, R.layout.time_message_fragment);
  }
}
