/*
 * Declares the typed view holder for the fragment_display layout. The layout's switches, seek bar,
 * recycler view, lockable scroll view, step arrows, picture images and labels are exposed as final
 * public fields, and the class keeps a nullable DisplayFragment model. Every static factory passes
 * R.layout.fragment_display to ViewDataBinding, which returns a concrete subclass whose
 * constructor fills the fields. Listeners, text and adapters are set by callers on these fields,
 * and the model moves only through setModel and getModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.DisplayFragment;
import com.rensanex.kc1957.viewutils.LockableNestedScrollView;

/**
 * Abstract: the view lookup and setModel come from a subclass, and every factory below returns
 * this base type.
 */
public abstract class FragmentDisplayBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically rather than by position on screen, so their order says
   * nothing about how the layout is nested.
   */
  @NonNull
  public final LinearLayout chooseFromSd;

  @NonNull
  public final ImageView customScreensaver1;

  @NonNull
  public final ImageView customScreensaver2;

  @NonNull
  public final ImageView customScreensaver3;

  /**
   * Decrease and increase arrows come in three pairs (saver, tem and turnoff), whose names match
   * the time text views further down. Nothing in this class links a pair to its text, so any
   * stepping logic must be attached by the caller.
   */
  @NonNull
  public final ImageView decreaseSaver;

  @NonNull
  public final ImageView decreaseTem;

  @NonNull
  public final ImageView decreaseTurnoff;

  @NonNull
  public final ImageView increaseSaver;

  @NonNull
  public final ImageView increaseTem;

  @NonNull
  public final ImageView increaseTurnoff;

  @NonNull
  public final ImageView ivDefaultScreensaver1;

  @NonNull
  public final ImageView ivDefaultScreensaver2;

  @NonNull
  public final ImageView ivDefaultScreensaver3;

  /**
   * Six picture images and six LinearLayouts further down share the suffixes 1 to 6. They are kept
   * as separate fields with no index, so code that treats them as a group must build its own
   * array.
   */
  @NonNull
  public final ImageView ivPictureSelect1;

  @NonNull
  public final ImageView ivPictureSelect2;

  @NonNull
  public final ImageView ivPictureSelect3;

  @NonNull
  public final ImageView ivPictureSelect4;

  @NonNull
  public final ImageView ivPictureSelect5;

  @NonNull
  public final ImageView ivPictureSelect6;

  /**
   * Declared as RelativeLayout, while the similarly named llScOff is a LinearLayout; code that
   * casts or reassigns these fields must respect the declared type.
   */
  @NonNull
  public final RelativeLayout llAmbientOff;

  @NonNull
  public final RelativeLayout llLsOff;

  @NonNull
  public final LinearLayout llPictureSelect1;

  @NonNull
  public final LinearLayout llPictureSelect2;

  @NonNull
  public final LinearLayout llPictureSelect3;

  @NonNull
  public final LinearLayout llPictureSelect4;

  @NonNull
  public final LinearLayout llPictureSelect5;

  @NonNull
  public final LinearLayout llPictureSelect6;

  @NonNull
  public final LinearLayout llScOff;

  @NonNull
  public final LinearLayout llTemperatureContainer;

  /**
   * The framework android.widget.Switch, so only the platform Switch API is available through
   * these switch fields.
   */
  @NonNull
  public final Switch lockScreenSwitch;

  /**
   * Typed as the project's LockableNestedScrollView, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final LockableNestedScrollView lockScrollView;

  /**
   * AndroidX RecyclerView; no adapter or layout manager is set in this class, so it shows no items
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTempSensor;

  /**
   * Its range, progress and listener are not set in this class.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Switch swAmbient;

  @NonNull
  public final Switch swSc;

  @NonNull
  public final Switch swTempSensor;

  @NonNull
  public final TextView timeSaver;

  @NonNull
  public final TextView timeTem;

  @NonNull
  public final TextView timeTurnoff;

  @NonNull
  public final TextView tvAmbientTag;

  @NonNull
  public final TextView tvProGraphic;

  @NonNull
  public final TextView tvSecurityGraphic;

  @NonNull
  public final TextView tvSmartGraphic;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final TextView tvTitleGraphic;

  @NonNull
  public final TextView tvTitleTemperature;

  @Bindable
  protected DisplayFragment mModel;

  /**
   * Views arrive by position in the same alphabetical order as the fields. Because many share a
   * type, passing two same-typed views in the wrong order still compiles but swaps them.
   */
  protected FragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseFromSd, ImageView customScreensaver1, ImageView customScreensaver2,
      ImageView customScreensaver3, ImageView decreaseSaver, ImageView decreaseTem,
      ImageView decreaseTurnoff, ImageView increaseSaver, ImageView increaseTem,
      ImageView increaseTurnoff, ImageView ivDefaultScreensaver1, ImageView ivDefaultScreensaver2,
      ImageView ivDefaultScreensaver3, ImageView ivPictureSelect1, ImageView ivPictureSelect2,
      ImageView ivPictureSelect3, ImageView ivPictureSelect4, ImageView ivPictureSelect5,
      ImageView ivPictureSelect6, RelativeLayout llAmbientOff, RelativeLayout llLsOff,
      LinearLayout llPictureSelect1, LinearLayout llPictureSelect2, LinearLayout llPictureSelect3,
      LinearLayout llPictureSelect4, LinearLayout llPictureSelect5, LinearLayout llPictureSelect6,
      LinearLayout llScOff, LinearLayout llTemperatureContainer, Switch lockScreenSwitch,
      LockableNestedScrollView lockScrollView, RecyclerView recyclerView,
      RelativeLayout rlTempSensor, SeekBar seekBar, Switch swAmbient, Switch swSc,
      Switch swTempSensor, TextView timeSaver, TextView timeTem, TextView timeTurnoff,
      TextView tvAmbientTag, TextView tvProGraphic, TextView tvSecurityGraphic,
      TextView tvSmartGraphic, TextView tvTheme, TextView tvThemeTitle, TextView tvTitleGraphic,
      TextView tvTitleTemperature) {
    // Runs before any field is set; the base records the component, the root view and the
    // subclass's count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFromSd = chooseFromSd;
    this.customScreensaver1 = customScreensaver1;
    this.customScreensaver2 = customScreensaver2;
    this.customScreensaver3 = customScreensaver3;
    this.decreaseSaver = decreaseSaver;
    this.decreaseTem = decreaseTem;
    this.decreaseTurnoff = decreaseTurnoff;
    this.increaseSaver = increaseSaver;
    this.increaseTem = increaseTem;
    this.increaseTurnoff = increaseTurnoff;
    this.ivDefaultScreensaver1 = ivDefaultScreensaver1;
    this.ivDefaultScreensaver2 = ivDefaultScreensaver2;
    this.ivDefaultScreensaver3 = ivDefaultScreensaver3;
    this.ivPictureSelect1 = ivPictureSelect1;
    this.ivPictureSelect2 = ivPictureSelect2;
    this.ivPictureSelect3 = ivPictureSelect3;
    this.ivPictureSelect4 = ivPictureSelect4;
    this.ivPictureSelect5 = ivPictureSelect5;
    this.ivPictureSelect6 = ivPictureSelect6;
    this.llAmbientOff = llAmbientOff;
    this.llLsOff = llLsOff;
    this.llPictureSelect1 = llPictureSelect1;
    this.llPictureSelect2 = llPictureSelect2;
    this.llPictureSelect3 = llPictureSelect3;
    this.llPictureSelect4 = llPictureSelect4;
    this.llPictureSelect5 = llPictureSelect5;
    this.llPictureSelect6 = llPictureSelect6;
    this.llScOff = llScOff;
    this.llTemperatureContainer = llTemperatureContainer;
    this.lockScreenSwitch = lockScreenSwitch;
    this.lockScrollView = lockScrollView;
    this.recyclerView = recyclerView;
    this.rlTempSensor = rlTempSensor;
    this.seekBar = seekBar;
    this.swAmbient = swAmbient;
    this.swSc = swSc;
    this.swTempSensor = swTempSensor;
    this.timeSaver = timeSaver;
    this.timeTem = timeTem;
    this.timeTurnoff = timeTurnoff;
    this.tvAmbientTag = tvAmbientTag;
    this.tvProGraphic = tvProGraphic;
    this.tvSecurityGraphic = tvSecurityGraphic;
    this.tvSmartGraphic = tvSmartGraphic;
    this.tvTheme = tvTheme;
    this.tvThemeTitle = tvThemeTitle;
    this.tvTitleGraphic = tvTitleGraphic;
    this.tvTitleTemperature = tvTitleTemperature;
  }

  /**
   * The subclass decides whether a new model also schedules a rebind.
   */
  public abstract void setModel(@Nullable DisplayFragment model);

  @Nullable
  public DisplayFragment getModel() {
    return mModel;
  }

  /**
   * Supplies the library's default component; root may be null, and with attachToRoot false it
   * only provides layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflate paths that take a parent end here: the library inflates fragment_display and returns
    // its binding, cast to this type.
    return ViewDataBinding.<FragmentDisplayBinding>inflateInternal(inflater, R.layout.fragment_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant: the inflated root carries no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false are exactly what inflating without a container needs.
    return ViewDataBinding.<FragmentDisplayBinding>inflateInternal(inflater, R.layout.fragment_display, null, false, component);
  }

  /**
   * The view passed in must be the root of fragment_display for the lookup to yield this type.
   */
  public static FragmentDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding registered for fragment_display.
    return (FragmentDisplayBinding)bind(component, view, R.layout.fragment_display);
  }
}
