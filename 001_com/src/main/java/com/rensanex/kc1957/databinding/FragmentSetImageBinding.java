/*
 * Declares the binding for the set-image layout: a single RecyclerView field, rvTfImg, plus a
 * SetImageFragment model. The inflate overloads load R.layout.fragment_set_image, and bind looks
 * up the binding for an existing view. Each returns a concrete subclass that implements setModel.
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
import com.rensanex.kc1957.view.fragment.setting.SetImageFragment;

public abstract class FragmentSetImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTfImg;

  @Bindable
  protected SetImageFragment mModel;

  /**
   * Only stores the list view; nothing here sets its adapter.
   */
  protected FragmentSetImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTfImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTfImg = rvTfImg;
  }

  public abstract void setModel(@Nullable SetImageFragment model);

  /**
   * Null until setModel stores a model.
   */
  @Nullable
  public SetImageFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root provides layout params, and attachToRoot decides whether the view is added to
   * it.
   */
  @NonNull
  @Deprecated
  public static FragmentSetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetImageBinding>inflateInternal(inflater, R.layout.fragment_set_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentSetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetImageBinding>inflateInternal(inflater, R.layout.fragment_set_image, null, false, component);
  }

  @NonNull
  public static FragmentSetImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's binding came from fragment_set_image.
   */
  @NonNull
  @Deprecated
  public static FragmentSetImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetImageBinding)bind(component, view, R.layout.fragment_set_image);
  }
}
