/*
 * Exposes the password layout's three views and a bindable WifiPasswordFragment reference, with
 * static factories that inflate the layout or attach to an existing view. The protected
 * constructor copies the views in the order given. setModel is left to the subclass, and getModel
 * reads the stored field back. The inflate and bind overloads behave as in the other layouts, with
 * the shorter ones adding the default component.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.WifiPasswordFragment;

public abstract class FragmentWifiPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final RelativeLayout rlPsw;

  @Bindable
  protected WifiPasswordFragment mModel;

  /**
   * The three views must be passed in the order etPsw, ivPwdState, rlPsw. Passing them in another
   * order fails the cast or wires the wrong field.
   */
  protected FragmentWifiPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPsw, ImageView ivPwdState, RelativeLayout rlPsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPsw = etPsw;
    this.ivPwdState = ivPwdState;
    this.rlPsw = rlPsw;
  }

  /**
   * The subclass decides whether setting a model marks the binding dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable WifiPasswordFragment model);

  @Nullable
  public WifiPasswordFragment getModel() {
    // Returns null until setModel has been called with a non-null value.
    return mModel;
  }

  @NonNull
  public static FragmentWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wifi_password, and the result is typed to this class through the generic
    // argument.
    return ViewDataBinding.<FragmentWifiPasswordBinding>inflateInternal(inflater, R.layout.fragment_wifi_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiPasswordBinding>inflateInternal(inflater, R.layout.fragment_wifi_password, null, false, component);
  }

  public static FragmentWifiPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view built from fragment_wifi_password.
    return (FragmentWifiPasswordBinding)bind(component, view, R.layout.fragment_wifi_password);
  }
}
