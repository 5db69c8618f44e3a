/*
 * Typed holder for the item_range_num layout, exposing its single text view and a bindable
 * IconSizeAdapter model. The static inflate overloads create the view tree from the layout
 * resource, and bind wraps a view that already exists. Both reach the base class through the
 * layout id, and the concrete subclass decides what setting the model does.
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
import com.rensanex.kc1957.adapter.IconSizeAdapter;

public abstract class ItemRangeNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRangeName;

  /**
   * Reference to the adapter object given to setModel. It is null until set.
   */
  @Bindable
  protected IconSizeAdapter mModel;

  /**
   * tvRangeName is fixed here and never reassigned.
   */
  protected ItemRangeNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRangeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRangeName = tvRangeName;
  }

  public abstract void setModel(@Nullable IconSizeAdapter model);

  @Nullable
  public IconSizeAdapter getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRangeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRangeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<ItemRangeNumBinding>inflateInternal(inflater, R.layout.item_range_num, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRangeNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRangeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned view is detached.
    return ViewDataBinding.<ItemRangeNumBinding>inflateInternal(inflater, R.layout.item_range_num, null, false, component);
  }

  public static ItemRangeNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRangeNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_range_num for the cast to match.
    return (ItemRangeNumBinding)bind(component, view, R.layout.item_range_num);
  }
}
