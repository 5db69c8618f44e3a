/*
 * Declares typed view handles and inflate/bind entry points for the ringtone settings layout,
 * R.layout.fragment_ringtone. Every inflate and bind variant resolves through ViewDataBinding,
 * which builds the concrete subclass for that layout. That subclass finds the views and passes
 * them to the constructor here, which stores them in final fields once, so they never change for
 * the life of the binding. The bound RingtoneFragment is kept in mModel, written by the subclass's
 * setModel and read back through getModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.RingtoneFragment;

public abstract class FragmentRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtnAveLast;

  @NonNull
  public final ImageView ivBtnAveNext;

  @NonNull
  public final ImageView ivBtnDoorbellAdd;

  @NonNull
  public final ImageView ivBtnDoorbellLast;

  @NonNull
  public final ImageView ivBtnOtherAdd;

  @NonNull
  public final ImageView ivBtnOtherLast;

  @NonNull
  public final ImageView ivBtnOutdoorAdd;

  @NonNull
  public final ImageView ivBtnOutdoorLast;

  @NonNull
  public final LinearLayout llFaultSound;

  @NonNull
  public final LinearLayout llResample;

  @NonNull
  public final LinearLayout llTouchSound;

  @NonNull
  public final SeekBar sbAve;

  @NonNull
  public final SeekBar sbDoorbell;

  @NonNull
  public final SeekBar sbOther;

  @NonNull
  public final SeekBar sbOutdoor;

  @NonNull
  public final SeekBar sbTalk;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Switch swFaultTipSound;

  @NonNull
  public final Switch swResampleSwitch;

  @NonNull
  public final Switch swTouchscreenSound;

  @NonNull
  public final TextView tvAveAlarm;

  @NonNull
  public final TextView tvDoorbell;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOutdoor;

  @Bindable
  protected RingtoneFragment mModel;

  /**
   * Arguments are matched by position, and many share a type (eight ImageViews, six SeekBars). A
   * caller that swaps two of them would still compile but would wire the wrong view into the
   * field. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected FragmentRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtnAveLast, ImageView ivBtnAveNext, ImageView ivBtnDoorbellAdd,
      ImageView ivBtnDoorbellLast, ImageView ivBtnOtherAdd, ImageView ivBtnOtherLast,
      ImageView ivBtnOutdoorAdd, ImageView ivBtnOutdoorLast, LinearLayout llFaultSound,
      LinearLayout llResample, LinearLayout llTouchSound, SeekBar sbAve, SeekBar sbDoorbell,
      SeekBar sbOther, SeekBar sbOutdoor, SeekBar sbTalk, SeekBar seekBar, Switch swFaultTipSound,
      Switch swResampleSwitch, Switch swTouchscreenSound, TextView tvAveAlarm, TextView tvDoorbell,
      TextView tvOther, TextView tvOutdoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnAveLast = ivBtnAveLast;
    this.ivBtnAveNext = ivBtnAveNext;
    this.ivBtnDoorbellAdd = ivBtnDoorbellAdd;
    this.ivBtnDoorbellLast = ivBtnDoorbellLast;
    this.ivBtnOtherAdd = ivBtnOtherAdd;
    this.ivBtnOtherLast = ivBtnOtherLast;
    this.ivBtnOutdoorAdd = ivBtnOutdoorAdd;
    this.ivBtnOutdoorLast = ivBtnOutdoorLast;
    this.llFaultSound = llFaultSound;
    this.llResample = llResample;
    this.llTouchSound = llTouchSound;
    this.sbAve = sbAve;
    this.sbDoorbell = sbDoorbell;
    this.sbOther = sbOther;
    this.sbOutdoor = sbOutdoor;
    this.sbTalk = sbTalk;
    this.seekBar = seekBar;
    this.swFaultTipSound = swFaultTipSound;
    this.swResampleSwitch = swResampleSwitch;
    this.swTouchscreenSound = swTouchscreenSound;
    this.tvAveAlarm = tvAveAlarm;
    this.tvDoorbell = tvDoorbell;
    this.tvOther = tvOther;
    this.tvOutdoor = tvOutdoor;
  }

  /**
   * Abstract so the subclass decides which dirty flag a model change sets and whether it schedules
   * a rebind.
   */
  public abstract void setModel(@Nullable RingtoneFragment model);

  @Nullable
  public RingtoneFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_ringtone into root, attaching the result only when
    // attachToRoot is true, and returns the binding created for the new root view.
    return ViewDataBinding.<FragmentRingtoneBinding>inflateInternal(inflater, R.layout.fragment_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached. Its root layout params
    // from the layout are not resolved against any parent.
    return ViewDataBinding.<FragmentRingtoneBinding>inflateInternal(inflater, R.layout.fragment_ringtone, null, false, component);
  }

  public static FragmentRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id given here, so the view must have been
    // inflated from fragment_ringtone.
    return (FragmentRingtoneBinding)bind(component, view, R.layout.fragment_ringtone);
  }
}
