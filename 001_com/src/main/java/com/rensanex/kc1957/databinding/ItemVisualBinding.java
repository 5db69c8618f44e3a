/*
 * Declares the binding for the item_visual layout, exposing its title text view and holding a
 * VisualIntercomBean as the bound variable. The static inflate and bind methods build an instance
 * from that layout resource or from a view that already exists. A subclass supplies setBean, and
 * getBean returns whatever was last stored. The deprecated overloads take an explicit binding
 * component; the others pass DataBindingUtil's default component.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.VisualIntercomBean;

public abstract class ItemVisualBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VisualIntercomBean mBean;

  protected ItemVisualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable VisualIntercomBean bean);

  @Nullable
  public VisualIntercomBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemVisualBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisualBinding>inflateInternal(inflater, R.layout.item_visual, null, false, component);
  }

  @NonNull
  public static ItemVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to viewGroup.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisualBinding>inflateInternal(inflater, R.layout.item_visual, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ItemVisualBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_visual layout, because the lookup is done by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisualBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisualBinding)bind(component, view, R.layout.item_visual);
  }
}
