/*
 * Declares the typed view holder for the fragment_time layout. It covers six LoopView fields,
 * three Switch rows, two ImageView buttons around the currentTimezone text, an ntpServer EditText
 * and two TextViews. The constructor stores every view once in a final field, and the model is a
 * TimeFragment kept in mModel. setModel is abstract, so wiring the model to views belongs to a
 * subclass. The static inflate and bind helpers obtain an instance through ViewDataBinding for
 * R.layout.fragment_time.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.TimeFragment;

import view.loopview.LoopView;

/**
 * None of these fields change after construction, so code holding this binding can cache any view
 * reference for as long as it keeps the binding.
 */
public abstract class FragmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTimezone;

  @NonNull
  public final RelativeLayout llTimeSetDst;

  @NonNull
  public final RelativeLayout llTimeSetSync;

  @NonNull
  public final RelativeLayout llTimeSetTwelveHour;

  /**
   * The six LoopView fields come from the view.loopview package, not from the platform widgets.
   */
  @NonNull
  public final LoopView loopViewDays;

  @NonNull
  public final LoopView loopViewHours;

  @NonNull
  public final LoopView loopViewMinutes;

  @NonNull
  public final LoopView loopViewMonths;

  @NonNull
  public final LoopView loopViewSeconds;

  @NonNull
  public final LoopView loopViewYears;

  @NonNull
  public final EditText ntpServer;

  /**
   * The three Switch fields pair with the RelativeLayout rows of the same suffix: Dst, Sync and
   * TwelveHour.
   */
  @NonNull
  public final Switch swTimeSetDst;

  @NonNull
  public final Switch swTimeSetSync;

  @NonNull
  public final Switch swTimeSetTwelveHour;

  @NonNull
  public final ImageView timezoneDecrease;

  @NonNull
  public final ImageView timezoneIncrease;

  @NonNull
  public final TextView tvTimeSetTwelveAm;

  @NonNull
  public final TextView tvTimeSetTwelvePm;

  @Bindable
  protected TimeFragment mModel;

  /**
   * The views must arrive in this exact order, because each argument is assigned to the field of
   * the same name.
   */
  protected FragmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTimezone, RelativeLayout llTimeSetDst, RelativeLayout llTimeSetSync,
      RelativeLayout llTimeSetTwelveHour, LoopView loopViewDays, LoopView loopViewHours,
      LoopView loopViewMinutes, LoopView loopViewMonths, LoopView loopViewSeconds,
      LoopView loopViewYears, EditText ntpServer, Switch swTimeSetDst, Switch swTimeSetSync,
      Switch swTimeSetTwelveHour, ImageView timezoneDecrease, ImageView timezoneIncrease,
      TextView tvTimeSetTwelveAm, TextView tvTimeSetTwelvePm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimezone = currentTimezone;
    this.llTimeSetDst = llTimeSetDst;
    this.llTimeSetSync = llTimeSetSync;
    this.llTimeSetTwelveHour = llTimeSetTwelveHour;
    this.loopViewDays = loopViewDays;
    this.loopViewHours = loopViewHours;
    this.loopViewMinutes = loopViewMinutes;
    this.loopViewMonths = loopViewMonths;
    this.loopViewSeconds = loopViewSeconds;
    this.loopViewYears = loopViewYears;
    this.ntpServer = ntpServer;
    this.swTimeSetDst = swTimeSetDst;
    this.swTimeSetSync = swTimeSetSync;
    this.swTimeSetTwelveHour = swTimeSetTwelveHour;
    this.timezoneDecrease = timezoneDecrease;
    this.timezoneIncrease = timezoneIncrease;
    this.tvTimeSetTwelveAm = tvTimeSetTwelveAm;
    this.tvTimeSetTwelvePm = tvTimeSetTwelvePm;
  }

  public abstract void setModel(@Nullable TimeFragment model);

  @Nullable
  public TimeFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_time under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view, which the caller must add to a hierarchy.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, null, false, component);
  }

  @NonNull
  public static FragmentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_time layout, because the cast assumes the
    // binding found is a FragmentTimeBinding.
    return (FragmentTimeBinding)bind(component, view, R.layout.fragment_time);
  }
}
