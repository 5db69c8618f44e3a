/*
 * Declares the typed view fields and model slot for the newest-message layout, and offers static
 * factories that inflate or bind that layout into a binding of this type. Subclasses fill the
 * fields through the protected constructor and implement setModel. Every factory passes
 * R.layout.fragment_newwest_msg, so the object returned is the binding the data binding library
 * creates for that layout.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.NewestMsgFragment;

public abstract class FragmentNewwestMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRecall;

  @NonNull
  public final LinearLayout llCallBack;

  @NonNull
  public final TextView tvRecentCall;

  @NonNull
  public final TextView tvRecentCallContent;

  @NonNull
  public final TextView tvRecentCallTime;

  @Bindable
  protected NewestMsgFragment mModel;

  /**
   * Stores the already mapped views unchanged. The local field count is forwarded to
   * ViewDataBinding.
   */
  protected FragmentNewwestMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotice, ImageView ivRecall, LinearLayout llCallBack, TextView tvRecentCall,
      TextView tvRecentCallContent, TextView tvRecentCallTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotice = ivNotice;
    this.ivRecall = ivRecall;
    this.llCallBack = llCallBack;
    this.tvRecentCall = tvRecentCall;
    this.tvRecentCallContent = tvRecentCallContent;
    this.tvRecentCallTime = tvRecentCallTime;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setModel(@Nullable NewestMsgFragment Model);

  /**
   * Returns the last model set, or null before any setModel call.
   */
  @Nullable
  public NewestMsgFragment getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentNewwestMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewwestMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewwestMsgBinding>inflateInternal(inflater, R.layout.fragment_newwest_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentNewwestMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewwestMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewwestMsgBinding>inflateInternal(inflater, R.layout.fragment_newwest_msg, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_newwest_msg, using the default component.
   */
  public static FragmentNewwestMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewwestMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewwestMsgBinding)bind(component, view, R.layout.fragment_newwest_msg);
  }
}
