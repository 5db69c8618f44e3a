/*
 * Declares the single view handle and the model slot for the fragment_health_control layout, with
 * static factories that inflate or bind it through ViewDataBinding using that layout id. When the
 * caller gives no component, the factories use DataBindingUtil's default one. A concrete subclass
 * supplies ivBg through the protected constructor and implements setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.health.HealthControlFragment;

public abstract class FragmentHealthControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  /**
   * getModel returns only what the subclass's setModel stored; the shown implementation stores it
   * without notifying observers.
   */
  @Bindable
  protected HealthControlFragment mModel;

  protected FragmentHealthControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
  }

  public abstract void setModel(@Nullable HealthControlFragment model);

  @Nullable
  public HealthControlFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentHealthControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the deprecated overload with the default component;
    // both end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthControlBinding>inflateInternal(inflater, R.layout.fragment_health_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentHealthControlBinding>inflateInternal(inflater, R.layout.fragment_health_control, null, false, component);
  }

  public static FragmentHealthControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from fragment_health_control, since bind resolves the binding
    // by that layout id.
    return (FragmentHealthControlBinding)bind(component, view, R.layout.fragment_health_control);
  }
}
