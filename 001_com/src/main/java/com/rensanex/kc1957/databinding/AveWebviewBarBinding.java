package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Holds the close, hide and refresh ImageViews of ave_webview_bar. There is no model variable, so
 * callers wire any behaviour through these fields.
 */
public abstract class AveWebviewBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final ImageView refresh;

  protected AveWebviewBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView hide, ImageView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.hide = hide;
    this.refresh = refresh;
  }

  @NonNull
  public static AveWebviewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ave_webview_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AveWebviewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AveWebviewBarBinding>inflateInternal(inflater, R.layout.ave_webview_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AveWebviewBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ave_webview_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AveWebviewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AveWebviewBarBinding>inflateInternal(inflater, R.layout.ave_webview_bar, null, false, component);
  }

  /**
   * Expects the root view of an ave_webview_bar layout.
   */
  public static AveWebviewBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AveWebviewBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view is bound to another layout's binding class.
    return (AveWebviewBarBinding)bind(component, view, R.layout.ave_webview_bar);
  }
}
