/*
 * Holds typed references to the eight views of the dialog_timer layout, among them a
 * MagicIndicator and a ViewPager2, plus a bindable TimeDialogFragment model. The static factories
 * inflate or bind through ViewDataBinding with the dialog_timer layout id and supply the library's
 * default component when none is given. A concrete subclass assigns each final field once in its
 * constructor and implements setModel, and getModel returns mModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.TimeDialogFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogTimerBinding extends ViewDataBinding {
  /**
   * The indicator and vpDeviceDetails are separate fields. This class links neither to the other,
   * so any pairing of tabs with pages happens in the holder's code.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlSceneStatus;

  /**
   * swDialog and tvSwitch are independent fields; nothing here ties the label to the switch's
   * state.
   */
  @NonNull
  public final Switch swDialog;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ViewPager2 vpDeviceDetails;

  @NonNull
  public final ImageView yellowLine;

  /**
   * Null until setModel is called in the subclass.
   */
  @Bindable
  protected TimeDialogFragment mModel;

  /**
   * Fields are filled strictly by parameter position with no checks, so views must be passed in
   * this order.
   */
  protected DialogTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, RelativeLayout rlSceneStatus, Switch swDialog,
      TextView tvDeliver, TextView tvName, TextView tvSwitch, ViewPager2 vpDeviceDetails,
      ImageView yellowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.rlSceneStatus = rlSceneStatus;
    this.swDialog = swDialog;
    this.tvDeliver = tvDeliver;
    this.tvName = tvName;
    this.tvSwitch = tvSwitch;
    this.vpDeviceDetails = vpDeviceDetails;
    this.yellowLine = yellowLine;
  }

  public abstract void setModel(@Nullable TimeDialogFragment model);

  @Nullable
  public TimeDialogFragment getModel() {
    return mModel;
  }

  /**
   * Delegates with the default component; if attachToRoot is true, the inflated root is added to
   * root.
   */
  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimerBinding>inflateInternal(inflater, R.layout.dialog_timer, root, attachToRoot, component);
  }

  /**
   * Root-less inflation, so no parent layout parameters are applied.
   */
  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimerBinding>inflateInternal(inflater, R.layout.dialog_timer, null, false, component);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from dialog_timer.
   */
  @NonNull
  @Deprecated
  public static DialogTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTimerBinding)bind(component, view, R.layout.dialog_timer);
  }
}
