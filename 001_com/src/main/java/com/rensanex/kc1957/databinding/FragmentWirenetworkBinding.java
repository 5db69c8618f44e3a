/*
 * Declares the binding type for the wired-network screen, exposing its views as final fields and
 * the WireNetworkFragment model as a bindable property. Its static inflate and bind factories all
 * resolve R.layout.fragment_wirenetwork through ViewDataBinding. The short overloads fill in
 * DataBindingUtil's default component. The concrete subclass supplies the views to the protected
 * constructor and implements setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.WireNetworkFragment;

public abstract class FragmentWirenetworkBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar chView;

  @NonNull
  public final ImageView ivEncrypt;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final RecyclerView rvNetworkList;

  @NonNull
  public final Switch swTouchscreenSound;

  @NonNull
  public final TextView tvClearWifi;

  @NonNull
  public final TextView tvWifi;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Null until setModel runs; the subclass's click handler reads it when a click happens, not when
   * the listeners are attached.
   */
  @Bindable
  protected WireNetworkFragment mModel;

  /**
   * Stores each view into the field of the same name. The argument order is fixed, so a subclass
   * that passes views out of order silently binds the wrong ones.
   */
  protected FragmentWirenetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar chView, ImageView ivEncrypt, ImageView ivMore, LinearLayout llWifi,
      RecyclerView rvNetworkList, Switch swTouchscreenSound, TextView tvClearWifi, TextView tvWifi,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chView = chView;
    this.ivEncrypt = ivEncrypt;
    this.ivMore = ivMore;
    this.llWifi = llWifi;
    this.rvNetworkList = rvNetworkList;
    this.swTouchscreenSound = swTouchscreenSound;
    this.tvClearWifi = tvClearWifi;
    this.tvWifi = tvWifi;
    this.view = view;
  }

  /**
   * The subclass implementation also sets a dirty bit, notifies id 3 and requests a rebind.
   */
  public abstract void setModel(@Nullable WireNetworkFragment model);

  @Nullable
  public WireNetworkFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWirenetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the result is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentWirenetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWirenetworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wirenetwork, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWirenetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentWirenetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWirenetworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wirenetwork, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static FragmentWirenetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentWirenetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build.
    return (FragmentWirenetworkBinding)bind(component, view, R.layout.fragment_wirenetwork);
  }
}
