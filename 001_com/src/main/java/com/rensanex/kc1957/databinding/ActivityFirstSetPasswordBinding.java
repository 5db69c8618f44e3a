/*
 * Typed binding for the activity_first_set_password layout. It exposes the root LinearLayout and
 * holds a FirstSetPasswordActivity as its model, settable through the abstract setModel. The
 * static inflate and bind overloads create an instance from the layout or from an existing view,
 * using the default binding component unless one is given.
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
import com.rensanex.kc1957.security.activity.FirstSetPasswordActivity;

public abstract class ActivityFirstSetPasswordBinding extends ViewDataBinding {
  /**
   * Readable through getModel and written only by the subclass's setModel.
   */
  @Bindable
  protected FirstSetPasswordActivity mModel;

  public final LinearLayout llContent;

  /**
   * The view is passed in already found, so this class performs no lookups.
   */
  protected ActivityFirstSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  public abstract void setModel(@Nullable FirstSetPasswordActivity model);

  @Nullable
  public FirstSetPasswordActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityFirstSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ActivityFirstSetPasswordBinding>inflateInternal(inflater, R.layout.activity_first_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityFirstSetPasswordBinding>inflateInternal(inflater, R.layout.activity_first_set_password, null, false, component);
  }

  public static ActivityFirstSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout; the cast assumes the view came from
    // activity_first_set_password.
    return (ActivityFirstSetPasswordBinding)bind(component, view, R.layout.activity_first_set_password);
  }
}
