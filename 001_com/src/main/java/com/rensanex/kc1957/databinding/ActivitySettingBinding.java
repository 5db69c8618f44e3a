/*
 * Holds typed references to the seven views of the activity_setting layout and a bindable
 * SettingActivity model, for the settings screen. Its static factories either inflate that layout
 * or bind an existing view tree to it. The overloads that take no component fetch
 * DataBindingUtil's default component and pass it to the Object-typed overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_setting.
 * ActivitySettingBindingImpl supplies setModel and the view lookup that fills the constructor
 * arguments.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.SettingActivity;

/**
 * Abstract, so callers get an ActivitySettingBindingImpl from inflate or bind and reach its views
 * through these public final fields, each assigned once in the constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerViewSettingOptions;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSettingOptionsContent;

  /**
   * Written only by the subclass's setModel, so it stays null until a model is set.
   */
  @Bindable
  protected SettingActivity mModel;

  /**
   * The subclass passes views cast from its mapped bindings array, and _localFieldCount is the
   * number of observable fields it tracks, which is 0 for the settings binding.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSetting, ImageView ivAdd, LinearLayout llBack,
      RecyclerView recyclerViewSettingOptions, TextView tvBack, TextView tvComplete,
      TextView tvSettingOptionsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSetting = flSetting;
    this.ivAdd = ivAdd;
    this.llBack = llBack;
    this.recyclerViewSettingOptions = recyclerViewSettingOptions;
    this.tvBack = tvBack;
    this.tvComplete = tvComplete;
    this.tvSettingOptionsContent = tvSettingOptionsContent;
  }

  /**
   * Implementations store the model and may schedule a rebind; a null model is allowed.
   */
  public abstract void setModel(@Nullable SettingActivity model);

  /**
   * Returns null until setModel has been called.
   */
  @Nullable
  public SettingActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so both paths give the same result when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: a null root gives an unattached tree, and
    // attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to its
    // own hierarchy.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_setting, because the lookup is keyed
    // by that layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
