/*
 * Gives typed access to the views of the activity_main layout and to a MainActivity model
 * variable, on top of the data binding library's ViewDataBinding. The static inflate methods build
 * a new view tree from R.layout.activity_main, and the bind methods wrap a view tree that already
 * exists. Both go through ViewDataBinding, which produces a concrete subclass whose construction
 * runs the protected constructor here with each view of the layout. The constructor keeps those
 * views in public final fields, so callers reach them directly instead of looking them up by id.
 * The model is read with getModel and written only through setModel, which the subclass
 * implements.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.viewutils.FakeScrollBar;
import com.rensanex.kc1957.viewutils.FixedViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so instances come only from the concrete subclass that the inflate and bind methods
 * return.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FixedViewPager energyViewPager;

  @NonNull
  public final FixedViewPager fixedViewPager;

  @NonNull
  public final FakeScrollBar fsb;

  @NonNull
  public final ImageView ivAlarmRecord;

  @NonNull
  public final ImageView ivAthome;

  @NonNull
  public final ImageView ivAutoUnlock1;

  @NonNull
  public final ImageView ivAutoUnlock2;

  @NonNull
  public final ImageView ivAutoUnlock3;

  @NonNull
  public final ImageView ivAveAdditional;

  @NonNull
  public final ImageView ivAveSystem;

  @NonNull
  public final ImageView ivCallRecord;

  @NonNull
  public final ImageView ivDoorOpenTimeout;

  @NonNull
  public final ImageView ivHealthControl;

  @NonNull
  public final ImageView ivLeavehome;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMini1;

  @NonNull
  public final ImageView ivMini2;

  @NonNull
  public final ImageView ivMuteTop;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivPopIndicator;

  @NonNull
  public final ImageView ivPowerDown;

  @NonNull
  public final ImageView ivSosTop;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final ImageView ivUnderVoltage;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llAlarmMore;

  @NonNull
  public final LinearLayout llCellMore;

  @NonNull
  public final LinearLayout llCommandScene;

  /**
   * Unlike the other ll-prefixed fields, which are LinearLayouts, this one is typed
   * RelativeLayout, so any layout params set on its children must be RelativeLayout ones.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llImportant;

  @NonNull
  public final LinearLayout llKnx;

  @NonNull
  public final LinearLayout llMainAlarm;

  @NonNull
  public final LinearLayout llMainCommunity;

  @NonNull
  public final LinearLayout llMainEnergy;

  @NonNull
  public final LinearLayout llMainHealth;

  @NonNull
  public final LinearLayout llMainTittle;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llScrollMain;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorEnergy;

  @NonNull
  public final RecyclerView recyclerViewAlarm;

  @NonNull
  public final RecyclerView recyclerViewCell;

  @NonNull
  public final RecyclerView recyclerViewMode;

  @NonNull
  public final RelativeLayout rlAthome;

  @NonNull
  public final RelativeLayout rlDefenceState;

  @NonNull
  public final RelativeLayout rlKnx;

  @NonNull
  public final RelativeLayout rlLeavehome;

  @NonNull
  public final RecyclerView rvCommandScene;

  @NonNull
  public final RecyclerView rvImportant;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout statusBar;

  @NonNull
  public final TextView tvAtHome;

  @NonNull
  public final TextView tvAtHomePercent;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDefenceEffectCd;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvKnxConnectFail;

  @NonNull
  public final TextView tvLeaveHome;

  @NonNull
  public final TextView tvLeaveHomePercent;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPopColon;

  @NonNull
  public final TextView tvPopDate;

  @NonNull
  public final TextView tvPopHour;

  @NonNull
  public final TextView tvPopMin;

  @NonNull
  public final TextView tvPopUnit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View vPopIndicator;

  @Bindable
  protected MainActivity mModel;

  /**
   * The views arrive in the same order as the fields are declared. Adding or removing a view
   * changes this signature and the subclass call that supplies the arguments, and both have to
   * change together.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedViewPager energyViewPager, FixedViewPager fixedViewPager, FakeScrollBar fsb,
      ImageView ivAlarmRecord, ImageView ivAthome, ImageView ivAutoUnlock1, ImageView ivAutoUnlock2,
      ImageView ivAutoUnlock3, ImageView ivAveAdditional, ImageView ivAveSystem,
      ImageView ivCallRecord, ImageView ivDoorOpenTimeout, ImageView ivHealthControl,
      ImageView ivLeavehome, ImageView ivLogo, ImageView ivMessage, ImageView ivMini1,
      ImageView ivMini2, ImageView ivMuteTop, ImageView ivNetwork, ImageView ivPopIndicator,
      ImageView ivPowerDown, ImageView ivSosTop, ImageView ivTransfer, ImageView ivUnderVoltage,
      ImageView ivWifi, LinearLayout llAlarmMore, LinearLayout llCellMore,
      LinearLayout llCommandScene, RelativeLayout llContent, LinearLayout llImportant,
      LinearLayout llKnx, LinearLayout llMainAlarm, LinearLayout llMainCommunity,
      LinearLayout llMainEnergy, LinearLayout llMainHealth, LinearLayout llMainTittle,
      LinearLayout llNotice, LinearLayout llScrollMain, MagicIndicator magicIndicator,
      MagicIndicator magicIndicatorEnergy, RecyclerView recyclerViewAlarm,
      RecyclerView recyclerViewCell, RecyclerView recyclerViewMode, RelativeLayout rlAthome,
      RelativeLayout rlDefenceState, RelativeLayout rlKnx, RelativeLayout rlLeavehome,
      RecyclerView rvCommandScene, RecyclerView rvImportant, NestedScrollView scrollView,
      RelativeLayout statusBar, TextView tvAtHome, TextView tvAtHomePercent, TextView tvColon,
      TextView tvDate, TextView tvDefenceEffectCd, TextView tvHour, TextView tvKnxConnectFail,
      TextView tvLeaveHome, TextView tvLeaveHomePercent, TextView tvMin, TextView tvPopColon,
      TextView tvPopDate, TextView tvPopHour, TextView tvPopMin, TextView tvPopUnit,
      TextView tvTemperature, TextView tvUnit, View vPopIndicator) {
    // _localFieldCount goes to ViewDataBinding, which uses it as the number of observable local
    // fields this binding tracks. The super call must come first, as Java requires, before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.energyViewPager = energyViewPager;
    this.fixedViewPager = fixedViewPager;
    this.fsb = fsb;
    this.ivAlarmRecord = ivAlarmRecord;
    this.ivAthome = ivAthome;
    this.ivAutoUnlock1 = ivAutoUnlock1;
    this.ivAutoUnlock2 = ivAutoUnlock2;
    this.ivAutoUnlock3 = ivAutoUnlock3;
    this.ivAveAdditional = ivAveAdditional;
    this.ivAveSystem = ivAveSystem;
    this.ivCallRecord = ivCallRecord;
    this.ivDoorOpenTimeout = ivDoorOpenTimeout;
    this.ivHealthControl = ivHealthControl;
    this.ivLeavehome = ivLeavehome;
    this.ivLogo = ivLogo;
    this.ivMessage = ivMessage;
    this.ivMini1 = ivMini1;
    this.ivMini2 = ivMini2;
    this.ivMuteTop = ivMuteTop;
    this.ivNetwork = ivNetwork;
    this.ivPopIndicator = ivPopIndicator;
    this.ivPowerDown = ivPowerDown;
    this.ivSosTop = ivSosTop;
    this.ivTransfer = ivTransfer;
    this.ivUnderVoltage = ivUnderVoltage;
    this.ivWifi = ivWifi;
    this.llAlarmMore = llAlarmMore;
    this.llCellMore = llCellMore;
    this.llCommandScene = llCommandScene;
    this.llContent = llContent;
    this.llImportant = llImportant;
    this.llKnx = llKnx;
    this.llMainAlarm = llMainAlarm;
    this.llMainCommunity = llMainCommunity;
    this.llMainEnergy = llMainEnergy;
    this.llMainHealth = llMainHealth;
    this.llMainTittle = llMainTittle;
    this.llNotice = llNotice;
    this.llScrollMain = llScrollMain;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorEnergy = magicIndicatorEnergy;
    this.recyclerViewAlarm = recyclerViewAlarm;
    this.recyclerViewCell = recyclerViewCell;
    this.recyclerViewMode = recyclerViewMode;
    this.rlAthome = rlAthome;
    this.rlDefenceState = rlDefenceState;
    this.rlKnx = rlKnx;
    this.rlLeavehome = rlLeavehome;
    this.rvCommandScene = rvCommandScene;
    this.rvImportant = rvImportant;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvAtHome = tvAtHome;
    this.tvAtHomePercent = tvAtHomePercent;
    this.tvColon = tvColon;
    this.tvDate = tvDate;
    this.tvDefenceEffectCd = tvDefenceEffectCd;
    this.tvHour = tvHour;
    this.tvKnxConnectFail = tvKnxConnectFail;
    this.tvLeaveHome = tvLeaveHome;
    this.tvLeaveHomePercent = tvLeaveHomePercent;
    this.tvMin = tvMin;
    this.tvPopColon = tvPopColon;
    this.tvPopDate = tvPopDate;
    this.tvPopHour = tvPopHour;
    this.tvPopMin = tvPopMin;
    this.tvPopUnit = tvPopUnit;
    this.tvTemperature = tvTemperature;
    this.tvUnit = tvUnit;
    this.vPopIndicator = vPopIndicator;
  }

  /**
   * Left to the subclass, which is where mModel actually changes. A null model is allowed by the
   * annotation.
   */
  public abstract void setModel(@Nullable MainActivity model);

  @Nullable
  public MainActivity getModel() {
    // Returns the last model stored through setModel, or null if none has been stored.
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so it behaves like the deprecated
    // four-argument overload with that component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values follow LayoutInflater rules. With attachToRoot true the
    // inflated tree is added to root. With false, root only supplies layout params, and a null
    // root gives none.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. It ends in the overload below, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with false means the tree is neither attached nor given parent layout params,
    // and the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_main, for example one set by
    // setContentView. It passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library returns for R.layout.activity_main to
    // this type. The component argument is passed through, and the overload above supplies the
    // default one.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
