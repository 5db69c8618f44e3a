/*
 * Exposes the views of the webview parameter layout as public final fields and provides static
 * factories that either inflate that layout or attach to a view already built from it. A subclass
 * fills every field through the protected constructor, which copies each argument into the field
 * of the same name. The argument order must therefore match the parameter list exactly. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_webview_param, and every bind
 * overload expects a view from that same layout. The shorter overloads only add the default
 * binding component from DataBindingUtil.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * No bindable variable is declared, so instances carry only view references and switches, arrows
 * and labels are read or changed through these fields.
 */
public abstract class FragmentWebviewParamBinding extends ViewDataBinding {
  /**
   * The NonNull marks hold only if the subclass passes a view for every parameter. The constructor
   * does not check this.
   */
  @NonNull
  public final Switch clickTypeSwitch;

  @NonNull
  public final ImageView decreaseDeviceOrder;

  @NonNull
  public final ImageView decreaseLanguage;

  @NonNull
  public final ImageView decreasePortrait;

  @NonNull
  public final ImageView decreaseStyle;

  @NonNull
  public final ImageView decreaseThermostatStyle;

  @NonNull
  public final Switch deviceDividerSwitch;

  @NonNull
  public final Switch deviceGroupSwitch;

  @NonNull
  public final Switch deviceSizeSwitch;

  @NonNull
  public final Switch extendParamSwitch;

  @NonNull
  public final Switch guiSwitch;

  @NonNull
  public final Switch hotelModeSwitch;

  @NonNull
  public final ImageView increaseDeviceOrder;

  @NonNull
  public final ImageView increaseLanguage;

  @NonNull
  public final ImageView increasePortrait;

  @NonNull
  public final ImageView increaseStyle;

  @NonNull
  public final ImageView increaseThermostatStyle;

  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final Switch shadowSwitch;

  @NonNull
  public final Switch showIotSwitch;

  @NonNull
  public final TextView tvDeviceOrder;

  @NonNull
  public final TextView tvExtend;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPortrait;

  /**
   * Typed as Button although the other tv fields are TextView, so the subclass must pass a Button
   * in this position.
   */
  @NonNull
  public final Button tvSave;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvThermostatStyle;

  @NonNull
  public final TextView tvTitleGraphic;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks, and the subclass
   * passes 0. The arguments are positional and many share a type, so swapping two Switch or two
   * ImageView arguments still compiles but stores the wrong view in each field.
   */
  protected FragmentWebviewParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch clickTypeSwitch, ImageView decreaseDeviceOrder, ImageView decreaseLanguage,
      ImageView decreasePortrait, ImageView decreaseStyle, ImageView decreaseThermostatStyle,
      Switch deviceDividerSwitch, Switch deviceGroupSwitch, Switch deviceSizeSwitch,
      Switch extendParamSwitch, Switch guiSwitch, Switch hotelModeSwitch,
      ImageView increaseDeviceOrder, ImageView increaseLanguage, ImageView increasePortrait,
      ImageView increaseStyle, ImageView increaseThermostatStyle, LinearLayout llParam,
      RelativeLayout rlLanguage, Switch shadowSwitch, Switch showIotSwitch,
      TextView tvDeviceOrder, TextView tvExtend, TextView tvLanguage, TextView tvPortrait,
      Button tvSave, TextView tvStyle, TextView tvThermostatStyle, TextView tvTitleGraphic) {
    // The superclass receives the component, the root and the observable count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickTypeSwitch = clickTypeSwitch;
    this.decreaseDeviceOrder = decreaseDeviceOrder;
    this.decreaseLanguage = decreaseLanguage;
    this.decreasePortrait = decreasePortrait;
    this.decreaseStyle = decreaseStyle;
    this.decreaseThermostatStyle = decreaseThermostatStyle;
    this.deviceDividerSwitch = deviceDividerSwitch;
    this.deviceGroupSwitch = deviceGroupSwitch;
    this.deviceSizeSwitch = deviceSizeSwitch;
    this.extendParamSwitch = extendParamSwitch;
    this.guiSwitch = guiSwitch;
    this.hotelModeSwitch = hotelModeSwitch;
    this.increaseDeviceOrder = increaseDeviceOrder;
    this.increaseLanguage = increaseLanguage;
    this.increasePortrait = increasePortrait;
    this.increaseStyle = increaseStyle;
    this.increaseThermostatStyle = increaseThermostatStyle;
    this.llParam = llParam;
    this.rlLanguage = rlLanguage;
    this.shadowSwitch = shadowSwitch;
    this.showIotSwitch = showIotSwitch;
    this.tvDeviceOrder = tvDeviceOrder;
    this.tvExtend = tvExtend;
    this.tvLanguage = tvLanguage;
    this.tvPortrait = tvPortrait;
    this.tvSave = tvSave;
    this.tvStyle = tvStyle;
    this.tvThermostatStyle = tvThermostatStyle;
    this.tvTitleGraphic = tvTitleGraphic;
  }

  @NonNull
  public static FragmentWebviewParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root. With false, root only
    // supplies layout params. The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed Object here and passed through unchanged. The result is typed to this
    // class through the generic argument.
    return ViewDataBinding.<FragmentWebviewParamBinding>inflateInternal(inflater, R.layout.fragment_webview_param, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag match the behaviour described for the one-argument
    // overload.
    return ViewDataBinding.<FragmentWebviewParamBinding>inflateInternal(inflater, R.layout.fragment_webview_param, null, false, component);
  }

  public static FragmentWebviewParamBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from fragment_webview_param, for example one
    // produced by a fragment's own inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from fragment_webview_param.
    return (FragmentWebviewParamBinding)bind(component, view, R.layout.fragment_webview_param);
  }
}
