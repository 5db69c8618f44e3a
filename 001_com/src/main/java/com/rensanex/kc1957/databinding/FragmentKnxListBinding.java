/*
 * Abstract binding for the fragment_knx_list layout. It holds the one RecyclerView field and a
 * KnxListFragment model. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and cast the result, which must be a binding of this type.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.knx.KnxListFragment;

public abstract class FragmentKnxListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMainList;

  @Bindable
  protected KnxListFragment mModel;

  /**
   * The subclass supplies rvMainList from its mapped bindings array.
   */
  protected FragmentKnxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMainList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMainList = rvMainList;
  }

  public abstract void setModel(@Nullable KnxListFragment model);

  /**
   * Returns null until setModel has stored a fragment.
   */
  @Nullable
  public KnxListFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentKnxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentKnxListBinding>inflateInternal(inflater, R.layout.fragment_knx_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKnxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentKnxListBinding>inflateInternal(inflater, R.layout.fragment_knx_list, null, false, component);
  }

  public static FragmentKnxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKnxListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view came from a layout that maps to another binding class.
    return (FragmentKnxListBinding)bind(component, view, R.layout.fragment_knx_list);
  }
}
