/*
 * Declares the view fields and the model slot for the message-detail layout, plus static entry
 * points that produce its binding either by inflating R.layout.fragment_message_detail or by
 * wrapping an existing view. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must supply setModel.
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
import com.rensanex.kc1957.viewmodel.MessageViewModel;

/**
 * The five views come in through the constructor and stay fixed for the life of the binding, since
 * the fields are final.
 */
public abstract class FragmentMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned as-is by getModel, and null until something assigns it.
   */
  @Bindable
  protected MessageViewModel mModel;

  protected FragmentMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScreenshot, LinearLayout llAll, TextView tvContent, TextView tvDevice,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScreenshot = ivScreenshot;
    this.llAll = llAll;
    this.tvContent = tvContent;
    this.tvDevice = tvDevice;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable MessageViewModel model);

  @Nullable
  public MessageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root null and attachToRoot false, so the view is inflated without a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout using the default component, and casts the
   * result to this type.
   */
  public static FragmentMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMessageDetailBinding)bind(bindingComponent, view, R.layout.fragment_message_detail);
  }
}
