/*
 * Typed binding for the activity_show layout. It exposes the ImageView ivShow and holds a
 * ShowActivity as its model, set through the abstract setModel. The static inflate and bind
 * overloads build an instance from the layout or from an existing view, using the default binding
 * component when none is passed.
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
import com.rensanex.kc1957.view.activity.ShowActivity;

public abstract class ActivityShowBinding extends ViewDataBinding {
  @Bindable
  protected ShowActivity mModel;

  /**
   * Found by id during mapping rather than being the root view.
   */
  public final ImageView ivShow;

  protected ActivityShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
  }

  public abstract void setModel(@Nullable ShowActivity model);

  @Nullable
  public ShowActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_show under root; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ActivityShowBinding>inflateInternal(inflater, R.layout.activity_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityShowBinding>inflateInternal(inflater, R.layout.activity_show, null, false, component);
  }

  public static ActivityShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from activity_show; the cast fails for another layout.
    return (ActivityShowBinding)bind(component, view, R.layout.activity_show);
  }
}
