/*
 * Exposes the icon, container and title views of the item_home_data layout and a slot for a
 * HomeItemBean. Its factory methods inflate that layout, with or without a parent, or attach to a
 * view already inflated from it. The overloads without a component supply DataBindingUtil's
 * default component and forward, ending in inflateInternal or ViewDataBinding.bind. The subclass
 * implements setBean, and getBean returns the last bean stored.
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

public abstract class ItemHomeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only by the subclass's setBean, so it remains null until a bean is supplied.
   */
  @Bindable
  protected HomeItemBean mBean;

  protected ItemHomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_data, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when present, provides layout parameters, and attachToRoot decides whether the
    // inflated view is also attached to it.
    return ViewDataBinding.<ItemHomeDataBinding>inflateInternal(inflater, R.layout.item_home_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_data, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller has to place the returned view in a container.
    return ViewDataBinding.<ItemHomeDataBinding>inflateInternal(inflater, R.layout.item_home_data, null, false, component);
  }

  public static ItemHomeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ItemHomeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view previously inflated from item_home_data.
    return (ItemHomeDataBinding)bind(component, view, R.layout.item_home_data);
  }
}
