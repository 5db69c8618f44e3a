/*
 * Declares the view handles and the model slot for the fragment_knx_house_image layout: an
 * ImageView, a ZoomView, a LinearLayout and a RecyclerView. Static inflate and bind factories load
 * or attach that layout through ViewDataBinding, using DataBindingUtil's default component when
 * the caller gives none. A concrete subclass passes the four views through the protected
 * constructor and implements setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.knx.KnxHouseImageFragment;
import com.rensanex.kc1957.viewutils.ZoomView;

public abstract class FragmentKnxHouseImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final LinearLayout llDeviceItem;

  /**
   * rlMainPic is typed as ZoomView from com.rensanex.kc1957.viewutils, so callers reach that
   * class's methods directly.
   */
  @NonNull
  public final ZoomView rlMainPic;

  @NonNull
  public final RecyclerView rvDeviceItem;

  /**
   * getModel returns whatever value the subclass's setModel stored in this field.
   */
  @Bindable
  protected KnxHouseImageFragment mModel;

  protected FragmentKnxHouseImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMainBg, LinearLayout llDeviceItem, ZoomView rlMainPic,
      RecyclerView rvDeviceItem) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainBg = ivMainBg;
    this.llDeviceItem = llDeviceItem;
    this.rlMainPic = rlMainPic;
    this.rvDeviceItem = rvDeviceItem;
  }

  public abstract void setModel(@Nullable KnxHouseImageFragment model);

  @Nullable
  public KnxHouseImageFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentKnxHouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnxHouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking overloads end here with R.layout.fragment_knx_house_image; with
    // attachToRoot false, the root supplies only layout params.
    return ViewDataBinding.<FragmentKnxHouseImageBinding>inflateInternal(inflater, R.layout.fragment_knx_house_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKnxHouseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnxHouseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root has no container layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentKnxHouseImageBinding>inflateInternal(inflater, R.layout.fragment_knx_house_image, null, false, component);
  }

  public static FragmentKnxHouseImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKnxHouseImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_knx_house_image, since bind resolves the
    // binding by that layout id.
    return (FragmentKnxHouseImageBinding)bind(component, view, R.layout.fragment_knx_house_image);
  }
}
