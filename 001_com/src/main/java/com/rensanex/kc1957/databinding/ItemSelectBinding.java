/*
 * Typed holder for the item_select layout, with an icon, an inner LinearLayout, a title text and a
 * plain View, plus a bindable VisualIntercomBean. The protected constructor receives the views
 * already located by the subclass and keeps them in final fields. The static inflate overloads
 * create the layout from its resource, and bind wraps an existing tree. All of them route through
 * the base class's lookup by layout id.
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
import com.rensanex.kc1957.bean.VisualIntercomBean;

public abstract class ItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View view;

  /**
   * Item most recently set through setBean. It is null before then.
   */
  @Bindable
  protected VisualIntercomBean mBean;

  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout ll, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The subclass implements this to flag the title for refresh.
   */
  public abstract void setBean(@Nullable VisualIntercomBean bean);

  @Nullable
  public VisualIntercomBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root still supplies layout params, but the view
    // is not added.
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned view has no parent and gets no layout params from one.
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, null, false, component);
  }

  public static ItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from item_select.
    return (ItemSelectBinding)bind(component, view, R.layout.item_select);
  }
}
