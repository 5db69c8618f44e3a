/*
 * Abstract binding for the fragment_knx_house_setting layout. It holds a final reference to each
 * view the concrete class finds, plus the KnxHouseSetFragment model that clicks are sent to. The
 * static inflate and bind factories pass this layout id to ViewDataBinding. Each call casts the
 * result to this type, so the layout id must resolve to a binding of this class. The constructor
 * is the only place the view fields are set, and a subclass supplies them in a fixed order.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.KnxHouseSetFragment;

public abstract class FragmentKnxHouseSettingBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once, in the constructor, and then never changes. Most of these
   * views get a click listener in the implementation class.
   */
  @NonNull
  public final ImageView ivIconSize;

  @NonNull
  public final ImageView ivRangeNum;

  @NonNull
  public final LinearLayout llIconSizeSpinner;

  @NonNull
  public final LinearLayout llRangeNumSpinner;

  @NonNull
  public final RelativeLayout rlIconSize;

  @NonNull
  public final RelativeLayout rlRangeNum;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final RecyclerView rvRangeSet;

  @NonNull
  public final TextView tvIconSize;

  @NonNull
  public final TextView tvIconSizeBig;

  @NonNull
  public final TextView tvIconSizeSmall;

  @NonNull
  public final TextView tvIconSizeStandard;

  @NonNull
  public final TextView tvIconSizeText;

  @NonNull
  public final TextView tvRangeNum;

  /**
   * tvRangeNum1 to tvRangeNum10 are ten separate option views, and each gets its own click
   * listener and source id, 5 to 14.
   */
  @NonNull
  public final TextView tvRangeNum1;

  @NonNull
  public final TextView tvRangeNum10;

  @NonNull
  public final TextView tvRangeNum2;

  @NonNull
  public final TextView tvRangeNum3;

  @NonNull
  public final TextView tvRangeNum4;

  @NonNull
  public final TextView tvRangeNum5;

  @NonNull
  public final TextView tvRangeNum6;

  @NonNull
  public final TextView tvRangeNum7;

  @NonNull
  public final TextView tvRangeNum8;

  @NonNull
  public final TextView tvRangeNum9;

  @NonNull
  public final TextView tvRangeNumText;

  @Bindable
  protected KnxHouseSetFragment mModel;

  /**
   * Arguments are matched by position. A subclass that passes array slots in the wrong order puts
   * the wrong view in a field, or throws ClassCastException at its cast.
   */
  protected FragmentKnxHouseSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIconSize, ImageView ivRangeNum,
      LinearLayout llIconSizeSpinner, LinearLayout llRangeNumSpinner, RelativeLayout rlIconSize,
      RelativeLayout rlRangeNum, RelativeLayout rootRl, RecyclerView rvRangeSet,
      TextView tvIconSize, TextView tvIconSizeBig, TextView tvIconSizeSmall,
      TextView tvIconSizeStandard, TextView tvIconSizeText, TextView tvRangeNum,
      TextView tvRangeNum1, TextView tvRangeNum10, TextView tvRangeNum2, TextView tvRangeNum3,
      TextView tvRangeNum4, TextView tvRangeNum5, TextView tvRangeNum6, TextView tvRangeNum7,
      TextView tvRangeNum8, TextView tvRangeNum9, TextView tvRangeNumText) {
    // _localFieldCount is the number of observable fields the subclass tracks. The settings
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconSize = ivIconSize;
    this.ivRangeNum = ivRangeNum;
    this.llIconSizeSpinner = llIconSizeSpinner;
    this.llRangeNumSpinner = llRangeNumSpinner;
    this.rlIconSize = rlIconSize;
    this.rlRangeNum = rlRangeNum;
    this.rootRl = rootRl;
    this.rvRangeSet = rvRangeSet;
    this.tvIconSize = tvIconSize;
    this.tvIconSizeBig = tvIconSizeBig;
    this.tvIconSizeSmall = tvIconSizeSmall;
    this.tvIconSizeStandard = tvIconSizeStandard;
    this.tvIconSizeText = tvIconSizeText;
    this.tvRangeNum = tvRangeNum;
    this.tvRangeNum1 = tvRangeNum1;
    this.tvRangeNum10 = tvRangeNum10;
    this.tvRangeNum2 = tvRangeNum2;
    this.tvRangeNum3 = tvRangeNum3;
    this.tvRangeNum4 = tvRangeNum4;
    this.tvRangeNum5 = tvRangeNum5;
    this.tvRangeNum6 = tvRangeNum6;
    this.tvRangeNum7 = tvRangeNum7;
    this.tvRangeNum8 = tvRangeNum8;
    this.tvRangeNum9 = tvRangeNum9;
    this.tvRangeNumText = tvRangeNumText;
  }

  /**
   * Each subclass decides how storing a model affects rebinding.
   */
  public abstract void setModel(@Nullable KnxHouseSetFragment model);

  /**
   * Returns null until setModel has been called with a fragment.
   */
  @Nullable
  public KnxHouseSetFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentKnxHouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnxHouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentKnxHouseSettingBinding>inflateInternal(inflater, R.layout.fragment_knx_house_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKnxHouseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated layout is not attached and gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnxHouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKnxHouseSettingBinding>inflateInternal(inflater, R.layout.fragment_knx_house_setting, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, without inflating it again.
   */
  public static FragmentKnxHouseSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKnxHouseSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout that maps to another binding
    // class.
    return (FragmentKnxHouseSettingBinding)bind(component, view, R.layout.fragment_knx_house_setting);
  }
}
