/*
 * Declares the view handles and the bindable CallLogViewModel for the call log detail layout, plus
 * static factories that inflate that layout or wrap an already inflated view. Each factory without
 * a component argument passes DataBindingUtil's default component to its deprecated twin. The twin
 * does the work through ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_call_log_detail, and the concrete subclass implements setModel.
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
import com.rensanex.kc1957.viewmodel.CallLogViewModel;
import com.rensanex.kc1957.viewutils.AlbumsVideoView;

public abstract class FragmentCallLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivLeft;

  @NonNull
  public final LinearLayout ivRight;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCallBack;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AlbumsVideoView vvScreenshot;

  /**
   * Protected so the subclass's setModel can store it; getModel returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected CallLogViewModel mModel;

  protected FragmentCallLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivLeft, LinearLayout ivRight, ImageView ivScreenshot, LinearLayout llAll,
      LinearLayout llCallBack, TextView tvDevice, TextView tvPage, TextView tvTime,
      AlbumsVideoView vvScreenshot) {
    // The local field count is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivScreenshot = ivScreenshot;
    this.llAll = llAll;
    this.llCallBack = llCallBack;
    this.tvDevice = tvDevice;
    this.tvPage = tvPage;
    this.tvTime = tvTime;
    this.vvScreenshot = vvScreenshot;
  }

  public abstract void setModel(@Nullable CallLogViewModel model);

  @Nullable
  public CallLogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters for the new view, and attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogDetailBinding>inflateInternal(inflater, R.layout.fragment_call_log_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentCallLogDetailBinding>inflateInternal(inflater, R.layout.fragment_call_log_detail, null, false, component);
  }

  public static FragmentCallLogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallLogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to produce for the view.
    return (FragmentCallLogDetailBinding)bind(component, view, R.layout.fragment_call_log_detail);
  }
}
