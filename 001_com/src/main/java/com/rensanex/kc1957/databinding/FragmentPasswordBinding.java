/*
 * Declares the two clickable password rows and the model slot for the password settings layout,
 * plus static factories that inflate or bind fragment_password into this binding type. Subclasses
 * supply the rows through the protected constructor and implement setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.PasswordFragment;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCoercionPassword;

  @NonNull
  public final LinearLayout llUserPassword;

  @Bindable
  protected PasswordFragment mModel;

  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCoercionPassword, LinearLayout llUserPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCoercionPassword = llCoercionPassword;
    this.llUserPassword = llUserPassword;
  }

  /**
   * Implementations store the model and request a rebind. Null is allowed.
   */
  public abstract void setModel(@Nullable PasswordFragment Model);

  /**
   * Null until setModel has been called.
   */
  @Nullable
  public PasswordFragment getModel() {
    return mModel;
  }

  /**
   * The parent only provides layout parameters unless attachToRoot is true. The default
   * DataBindingUtil component is used.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the view unattached.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_password.
   */
  public static FragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}
