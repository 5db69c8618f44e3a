/*
 * Declares the typed view holder for the item_knx_main_item layout: four view references fixed at
 * construction, plus one bindable DeviceDrawBean. The static inflate overloads build the view tree
 * from the layout resource, and the bind overloads wrap a view that already exists. Every overload
 * ends in the base class's lookup by layout id. The concrete subclass supplies setBean and decides
 * which views follow the bean.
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
import com.rensanex.kc1957.bean.DeviceBean;

public abstract class ItemKnxMainItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlKnxMain;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the item last passed to setBean, and getBean returns it unchanged. It is null until
   * setBean is called.
   */
  @Bindable
  protected DeviceBean.DeviceDrawBean mBean;

  /**
   * The subclass passes in views it has already found, so these public fields are set once and
   * never reassigned. _localFieldCount is handed straight to the base binding.
   */
  protected ItemKnxMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlKnxMain, TextView tvPercent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlKnxMain = rlKnxMain;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete binding can mark its state dirty and schedule the title refresh.
   */
  public abstract void setBean(@Nullable DeviceBean.DeviceDrawBean bean);

  @Nullable
  public DeviceBean.DeviceDrawBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemKnxMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, for callers that do not supply their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnxMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root still
    // supplies layout params, but the view is not added.
    return ViewDataBinding.<ItemKnxMainItemBinding>inflateInternal(inflater, R.layout.item_knx_main_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKnxMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnxMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent and the caller must attach
    // it.
    return ViewDataBinding.<ItemKnxMainItemBinding>inflateInternal(inflater, R.layout.item_knx_main_item, null, false, component);
  }

  public static ItemKnxMainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKnxMainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_knx_main_item. The cast assumes the view came from
    // that layout.
    return (ItemKnxMainItemBinding)bind(component, view, R.layout.item_knx_main_item);
  }
}
