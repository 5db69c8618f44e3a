/*
 * Holds the views of the activity_mall layout and its MallActivity model, and offers static
 * helpers that inflate or bind that layout; a subclass implements setModel. Overloads without a
 * component pass DataBindingUtil's default component, so each inflate ends in inflateInternal and
 * each bind in the superclass bind call for R.layout.activity_mall.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.intelligentcommunity.MallActivity;

public abstract class ActivityMallBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final WebView webView;

  /**
   * Read by getModel and assigned by the subclass's setModel; null until a model is set.
   */
  @Bindable
  protected MallActivity mModel;

  /**
   * The subclass passes these views already cast from its mapped bindings array.
   */
  protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnRefresh, RelativeLayout rlWeb, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.rlWeb = rlWeb;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable MallActivity Model);

  @Nullable
  public MallActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is not attached to any view group.
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, null, false, component);
  }

  public static ActivityMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not an
    // ActivityMallBinding.
    return (ActivityMallBinding)bind(component, view, R.layout.activity_mall);
  }
}
