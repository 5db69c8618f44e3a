/*
 * Holds the views of the activity_visual_intercom layout, namely a head view, two ImageViews, the
 * root RelativeLayout and a FixedViewPager, plus a bindable VisualIntercomActivity model. The
 * static factories inflate the layout or bind an existing tree to it. Calls without a component
 * fetch DataBindingUtil's default component and forward to the Object-typed overloads, which call
 * ViewDataBinding with R.layout.activity_visual_intercom. ActivityVisualIntercomBindingImpl fills
 * the view fields and implements setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.VisualIntercomActivity;
import com.rensanex.kc1957.viewutils.FixedViewPager;

/**
 * Callers get an ActivityVisualIntercomBindingImpl through inflate or bind, and use the final
 * fields to reach the pager and the two ImageViews.
 */
public abstract class ActivityVisualIntercomBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so it gives access only to the View API.
   */
  @NonNull
  public final View head;

  @NonNull
  public final ImageView ivRound1;

  @NonNull
  public final ImageView ivRound2;

  @NonNull
  public final RelativeLayout rlIntercom;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Assigned only by the subclass's setModel, and null until then.
   */
  @Bindable
  protected VisualIntercomActivity mModel;

  /**
   * The subclass passes the root rlIntercom from slot 0 and the other four views from id-mapped
   * slots 1 to 4, with a field count of 0.
   */
  protected ActivityVisualIntercomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View head, ImageView ivRound1, ImageView ivRound2, RelativeLayout rlIntercom,
      FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.ivRound1 = ivRound1;
    this.ivRound2 = ivRound2;
    this.rlIntercom = rlIntercom;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model without scheduling a rebind.
   */
  public abstract void setModel(@Nullable VisualIntercomActivity model);

  @Nullable
  public VisualIntercomActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityVisualIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as passing the default component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_visual_intercom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVisualIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide the parent and whether the inflated view is added to it; a null
    // root means no parent.
    return ViewDataBinding.<ActivityVisualIntercomBinding>inflateInternal(inflater, R.layout.activity_visual_intercom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisualIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_visual_intercom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVisualIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityVisualIntercomBinding>inflateInternal(inflater, R.layout.activity_visual_intercom, null, false, component);
  }

  public static ActivityVisualIntercomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVisualIntercomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_visual_intercom.
    return (ActivityVisualIntercomBinding)bind(component, view, R.layout.activity_visual_intercom);
  }
}
