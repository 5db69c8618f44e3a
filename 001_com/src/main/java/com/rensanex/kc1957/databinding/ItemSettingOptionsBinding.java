/*
 * Typed holder for the item_setting_options layout, exposing an icon, a container, a label and a
 * content text, plus a bindable SettingOptions bean. The concrete subclass passes the located
 * views into the protected constructor and implements setBean. The static inflate overloads build
 * the view tree from the layout resource, and the bind overloads wrap a tree that already exists.
 * Each reaches the base class through the layout id.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.SettingOptions;

public abstract class ItemSettingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSettingOptions;

  @NonNull
  public final LinearLayout llSettingOptions;

  @NonNull
  public final TextView tvSettingOptions;

  @NonNull
  public final TextView tvSettingOptionsContent;

  /**
   * Bean last given to setBean. getBean returns this same reference, and it is null until set.
   */
  @Bindable
  protected SettingOptions mBean;

  /**
   * All four view fields are final and set once here, so the views cannot be swapped after
   * construction.
   */
  protected ItemSettingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSettingOptions, LinearLayout llSettingOptions, TextView tvSettingOptions,
      TextView tvSettingOptionsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingOptions = ivSettingOptions;
    this.llSettingOptions = llSettingOptions;
    this.tvSettingOptions = tvSettingOptions;
    this.tvSettingOptionsContent = tvSettingOptionsContent;
  }

  /**
   * Abstract so the subclass decides which of the four views react to a new bean.
   */
  public abstract void setBean(@Nullable SettingOptions bean);

  @Nullable
  public SettingOptions getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: true adds the view to root, while false
    // only uses root for layout params.
    return ViewDataBinding.<ItemSettingOptionsBinding>inflateInternal(inflater, R.layout.item_setting_options, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view itself.
    return ViewDataBinding.<ItemSettingOptionsBinding>inflateInternal(inflater, R.layout.item_setting_options, null, false, component);
  }

  public static ItemSettingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_setting_options for the cast to hold.
    return (ItemSettingOptionsBinding)bind(component, view, R.layout.item_setting_options);
  }
}
