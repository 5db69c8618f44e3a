/*
 * Declares the binding type for the about screen: it holds final references to the layout's views,
 * the bindable AboutFragment model, and static factories that inflate the layout or attach to an
 * existing view. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_about. The one- and three-argument forms supply DataBindingUtil's default
 * component and then delegate to their deprecated overloads that take the component as an Object.
 * The concrete subclass locates the views and hands them to the protected constructor, which only
 * stores them. setModel is abstract, so that subclass decides what a model change triggers.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.AboutFragment;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so each keeps pointing at the view
   * of the layout instance this binding was created for; callers read them directly instead of
   * looking views up by id.
   */
  @NonNull
  public final LinearLayout llRoomInfo;

  @NonNull
  public final RelativeLayout rlBuild;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvCenterServer;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCloudIntercom;

  @NonNull
  public final TextView tvCloudIntercomTitle;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDns1;

  @NonNull
  public final TextView tvDns2;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMcu;

  @NonNull
  public final TextView tvMcuTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReboot;

  @NonNull
  public final TextView tvSerialNO;

  @NonNull
  public final TextView tvSipServer;

  @NonNull
  public final TextView tvSoftware;

  @NonNull
  public final TextView tvSubnetmask;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWifiDns1;

  @NonNull
  public final TextView tvWifiDns2;

  @NonNull
  public final TextView tvWifiGateway;

  @NonNull
  public final TextView tvWifiIp;

  @NonNull
  public final TextView tvWifiMac;

  @NonNull
  public final TextView tvWifiSubnetmask;

  /**
   * Null until setModel stores a fragment; getModel returns whatever was stored last.
   */
  @Bindable
  protected AboutFragment mModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored into the
   * field of the same name. A subclass must pass the views in exactly this parameter order:
   * swapping two TextViews still compiles but binds the wrong views.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoomInfo, RelativeLayout rlBuild, TextView tvBuild, TextView tvCenterServer,
      TextView tvClearCache, TextView tvCloudIntercom, TextView tvCloudIntercomTitle,
      TextView tvDeviceId, TextView tvDns1, TextView tvDns2, TextView tvGateway, TextView tvIp,
      TextView tvMac, TextView tvMcu, TextView tvMcuTitle, TextView tvNum, TextView tvReboot,
      TextView tvSerialNO, TextView tvSipServer, TextView tvSoftware, TextView tvSubnetmask,
      TextView tvSystem, TextView tvUnit, TextView tvWifiDns1, TextView tvWifiDns2,
      TextView tvWifiGateway, TextView tvWifiIp, TextView tvWifiMac, TextView tvWifiSubnetmask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoomInfo = llRoomInfo;
    this.rlBuild = rlBuild;
    this.tvBuild = tvBuild;
    this.tvCenterServer = tvCenterServer;
    this.tvClearCache = tvClearCache;
    this.tvCloudIntercom = tvCloudIntercom;
    this.tvCloudIntercomTitle = tvCloudIntercomTitle;
    this.tvDeviceId = tvDeviceId;
    this.tvDns1 = tvDns1;
    this.tvDns2 = tvDns2;
    this.tvGateway = tvGateway;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvMcu = tvMcu;
    this.tvMcuTitle = tvMcuTitle;
    this.tvNum = tvNum;
    this.tvReboot = tvReboot;
    this.tvSerialNO = tvSerialNO;
    this.tvSipServer = tvSipServer;
    this.tvSoftware = tvSoftware;
    this.tvSubnetmask = tvSubnetmask;
    this.tvSystem = tvSystem;
    this.tvUnit = tvUnit;
    this.tvWifiDns1 = tvWifiDns1;
    this.tvWifiDns2 = tvWifiDns2;
    this.tvWifiGateway = tvWifiGateway;
    this.tvWifiIp = tvWifiIp;
    this.tvWifiMac = tvWifiMac;
    this.tvWifiSubnetmask = tvWifiSubnetmask;
  }

  /**
   * Abstract so the subclass controls whether storing a model also marks bindings dirty or
   * schedules a rebind.
   */
  public abstract void setModel(@Nullable AboutFragment model);

  @Nullable
  public AboutFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; when attachToRoot is true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.fragment_about producing a binding of this type.
    return (FragmentAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_about tells the library which binding class to build for the view.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
