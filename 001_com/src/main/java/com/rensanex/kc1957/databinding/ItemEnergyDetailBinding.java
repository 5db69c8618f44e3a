/*
 * Gives typed access to the two views of the item_energy_detail layout and a slot for a
 * SettingOptions bean. Static factories either inflate the layout or look up the binding of a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component, so all of them meet in inflateInternal or ViewDataBinding.bind. The subclass provides
 * setBean; getBean returns the stored bean.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.SettingOptions;

public abstract class ItemEnergyDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSettingOptions;

  @NonNull
  public final TextView tvSettingOptions;

  /**
   * Changed only through the subclass's setBean; it is null until then, and getBean reports that
   * null.
   */
  @Bindable
  protected SettingOptions mBean;

  protected ItemEnergyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSettingOptions, TextView tvSettingOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSettingOptions = llSettingOptions;
    this.tvSettingOptions = tvSettingOptions;
  }

  public abstract void setBean(@Nullable SettingOptions bean);

  @Nullable
  public SettingOptions getBean() {
    return mBean;
  }

  @NonNull
  public static ItemEnergyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; otherwise the call is the same as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_energy_detail, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemEnergyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, provides layout parameters, and attachToRoot controls whether the new
    // view is added to it.
    return ViewDataBinding.<ItemEnergyDetailBinding>inflateInternal(inflater, R.layout.item_energy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnergyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_energy_detail, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemEnergyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout parameters come only from the layout itself and
    // the caller adds the view.
    return ViewDataBinding.<ItemEnergyDetailBinding>inflateInternal(inflater, R.layout.item_energy_detail, null, false, component);
  }

  public static ItemEnergyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ItemEnergyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view from item_energy_detail rather than inflating a fresh one.
    return (ItemEnergyDetailBinding)bind(component, view, R.layout.item_energy_detail);
  }
}
