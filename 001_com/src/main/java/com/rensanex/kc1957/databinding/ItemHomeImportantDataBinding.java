/*
 * Gives typed access to the enter arrow, icon, container and title views of the
 * item_home_important_data layout, together with a slot for a HomeItemBean. It shares the bean
 * type with the plain home item binding but points at a different layout resource. Factory methods
 * inflate the layout, with or without a parent, or locate the binding of an already inflated view.
 * The overloads without a component fill in the default one, so all of them end in inflateInternal
 * or ViewDataBinding.bind. setBean is left to a subclass, and getBean returns the stored bean.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.HomeItemBean;

public abstract class ItemHomeImportantDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through a subclass's setBean, so it is null until one is called.
   */
  @Bindable
  protected HomeItemBean mBean;

  protected ItemHomeImportantDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEnter, ImageView ivIcon, RelativeLayout rlItem,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable HomeItemBean bean);

  @Nullable
  public HomeItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemHomeImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_important_data, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemHomeImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<ItemHomeImportantDataBinding>inflateInternal(inflater, R.layout.item_home_important_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeImportantDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_important_data, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemHomeImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemHomeImportantDataBinding>inflateInternal(inflater, R.layout.item_home_important_data, null, false, component);
  }

  public static ItemHomeImportantDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ItemHomeImportantDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already built from item_home_important_data.
    return (ItemHomeImportantDataBinding)bind(component, view, R.layout.item_home_important_data);
  }
}
