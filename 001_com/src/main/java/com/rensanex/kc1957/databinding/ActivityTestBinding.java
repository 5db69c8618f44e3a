/*
 * Holds typed references to the root RelativeLayout and three TextViews of the activity_test
 * layout, plus a bindable TestModel that supplies their text. The static factories inflate or bind
 * that layout. The component-less overloads look up DataBindingUtil's default component and pass
 * it to the Object-typed overloads, which call ViewDataBinding's inflate or bind with
 * R.layout.activity_test. ActivityTestBindingImpl provides setNameModel and reads the model's name
 * and age into the views.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.model.bean.TestModel;

/**
 * Callers get an ActivityTestBindingImpl through inflate or bind, and use these final fields to
 * reach the four views.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llTest;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTest;

  /**
   * Assigned only in the subclass's setNameModel, and read there when text is pushed into the
   * views.
   */
  @Bindable
  protected TestModel mNameModel;

  /**
   * The subclass supplies the four views from mapped slots 0 to 3, and passes 0 because it
   * registers no observable fields.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llTest, TextView tvAge, TextView tvName, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTest = llTest;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvTest = tvTest;
  }

  /**
   * A null model is accepted and blanks the text views on the next bind.
   */
  public abstract void setNameModel(@Nullable TestModel nameModel);

  @Nullable
  public TestModel getNameModel() {
    return mNameModel;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_test, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when root is null, no parent
    // is used.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_test, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must add it to a parent or use it as content.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view tree that came from activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
