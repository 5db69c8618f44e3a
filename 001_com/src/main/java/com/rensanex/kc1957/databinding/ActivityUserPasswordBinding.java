/*
 * Holds the root LinearLayout of the activity_user_password layout and a bindable
 * UserPasswordActivity model. The static factories either inflate that layout or bind an existing
 * tree to it. The overloads without a component use DataBindingUtil's default component and
 * forward to the Object-typed versions, which call ViewDataBinding with
 * R.layout.activity_user_password. ActivityUserPasswordBindingImpl supplies setModel.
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
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;

/**
 * Callers get an ActivityUserPasswordBindingImpl through inflate or bind, and llContent is its
 * only view reference.
 */
public abstract class ActivityUserPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  /**
   * Written by the subclass's setModel, and null until that is called.
   */
  @Bindable
  protected UserPasswordActivity mModel;

  /**
   * llContent is the layout root, passed from mapped slot 0, and the field count is 0 because
   * nothing observable is tracked.
   */
  protected ActivityUserPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  /**
   * The implementation only stores the value: it neither notifies nor rebinds.
   */
  public abstract void setModel(@Nullable UserPasswordActivity model);

  @Nullable
  public UserPasswordActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, matching DataBindingUtil.inflate behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters, or nothing when it is null.
    return ViewDataBinding.<ActivityUserPasswordBinding>inflateInternal(inflater, R.layout.activity_user_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be attached by the caller.
    return ViewDataBinding.<ActivityUserPasswordBinding>inflateInternal(inflater, R.layout.activity_user_password, null, false, component);
  }

  public static ActivityUserPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUserPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from activity_user_password.
    return (ActivityUserPasswordBinding)bind(component, view, R.layout.activity_user_password);
  }
}
