/*
 * Declares the abstract binding for the fragment_main_manage layout. It holds final, non-null
 * references to the layout's images, containers, scenario icon buttons and name fields, spinners
 * and switches, plus a nullable MainManageFragment model. The constructor takes every view in one
 * fixed parameter order and assigns each to the field of the same name. The static inflate and
 * bind factories build an instance through the data binding library. The view fields are ready
 * once construction finishes, while the model is supplied later through the abstract setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.MainManageFragment;

public abstract class FragmentMainManageBinding extends ViewDataBinding {
  /**
   * The four images sit beside the matching sw switches by name only. This class sets no image
   * source and does not tie either view to the other.
   */
  @NonNull
  public final ImageView ivAveKnxPro;

  @NonNull
  public final ImageView ivAveSecurity;

  @NonNull
  public final ImageView ivAveSmartHome;

  @NonNull
  public final ImageView ivAveSmartHomeDomina;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llAveApps;

  @NonNull
  public final LinearLayout llAveAppsList;

  /**
   * Despite the ll prefix, these two fields are RelativeLayout. Code that casts them to
   * LinearLayout would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAveSmartHome;

  @NonNull
  public final RelativeLayout llAveSmartHomeDomina;

  @NonNull
  public final LinearLayout llBuilding;

  @NonNull
  public final LinearLayout llHealth;

  @NonNull
  public final LinearLayout llIntelligentCommunity;

  @NonNull
  public final LinearLayout llKnxMain;

  /**
   * The same digit suffix recurs in llScene, scenarioNIcon, scenarioNName, spinnerN and
   * swScenarioN. Nothing here links them, so any pairing by suffix has to be kept by the code that
   * uses these fields.
   */
  @NonNull
  public final LinearLayout llScene1;

  @NonNull
  public final LinearLayout llScene2;

  @NonNull
  public final LinearLayout llScene3;

  @NonNull
  public final LinearLayout llScene4;

  @NonNull
  public final LinearLayout llTittle;

  @NonNull
  public final ImageButton scenario1Icon;

  /**
   * The scenario names are EditText views, so their text can change from user input. Read it at
   * the moment it is needed rather than caching it.
   */
  @NonNull
  public final EditText scenario1Name;

  @NonNull
  public final ImageButton scenario2Icon;

  @NonNull
  public final EditText scenario2Name;

  @NonNull
  public final ImageButton scenario3Icon;

  @NonNull
  public final EditText scenario3Name;

  @NonNull
  public final ImageButton scenario4Icon;

  @NonNull
  public final EditText scenario4Name;

  /**
   * No adapter or selection is set here. A spinner shows nothing until the caller gives it an
   * adapter.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  /**
   * No checked state and no change listener are set on any switch in this class, so the layout's
   * defaults apply until other code changes them.
   */
  @NonNull
  public final Switch swAlarm;

  @NonNull
  public final Switch swAlarmLog;

  @NonNull
  public final Switch swAveApps;

  @NonNull
  public final Switch swAveKnxPro;

  @NonNull
  public final Switch swAveSecurity;

  @NonNull
  public final Switch swAveSmartHome;

  @NonNull
  public final Switch swAveSmartHomeDomina;

  @NonNull
  public final Switch swBuilding;

  @NonNull
  public final Switch swCallLog;

  @NonNull
  public final Switch swCallTransfer;

  @NonNull
  public final Switch swGate;

  @NonNull
  public final Switch swHealth;

  @NonNull
  public final Switch swIntelligentCommunity;

  @NonNull
  public final Switch swIntercom;

  @NonNull
  public final Switch swKnxMain;

  @NonNull
  public final Switch swMainUnit;

  @NonNull
  public final Switch swMute;

  @NonNull
  public final Switch swRelay;

  @NonNull
  public final Switch swScenario1;

  @NonNull
  public final Switch swScenario2;

  @NonNull
  public final Switch swScenario3;

  @NonNull
  public final Switch swScenario4;

  @NonNull
  public final Switch swSurveillance;

  @NonNull
  public final Switch swTittle;

  /**
   * Remains null until setModel is called, and getModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected MainManageFragment mModel;

  /**
   * Several parameters share the same type, such as the Switch run at the end. Swapping two of
   * them still compiles but wires a field to the wrong view, so subclasses must pass views in
   * exactly this order.
   */
  protected FragmentMainManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAveKnxPro, ImageView ivAveSecurity, ImageView ivAveSmartHome,
      ImageView ivAveSmartHomeDomina, LinearLayout llAlarm, LinearLayout llAveApps,
      LinearLayout llAveAppsList, RelativeLayout llAveSmartHome, RelativeLayout llAveSmartHomeDomina,
      LinearLayout llBuilding, LinearLayout llHealth, LinearLayout llIntelligentCommunity,
      LinearLayout llKnxMain, LinearLayout llScene1, LinearLayout llScene2, LinearLayout llScene3,
      LinearLayout llScene4, LinearLayout llTittle, ImageButton scenario1Icon, EditText scenario1Name,
      ImageButton scenario2Icon, EditText scenario2Name, ImageButton scenario3Icon,
      EditText scenario3Name, ImageButton scenario4Icon, EditText scenario4Name, Spinner spinner1,
      Spinner spinner2, Spinner spinner3, Spinner spinner4, Switch swAlarm, Switch swAlarmLog,
      Switch swAveApps, Switch swAveKnxPro, Switch swAveSecurity, Switch swAveSmartHome,
      Switch swAveSmartHomeDomina, Switch swBuilding, Switch swCallLog, Switch swCallTransfer,
      Switch swGate, Switch swHealth, Switch swIntelligentCommunity, Switch swIntercom,
      Switch swKnxMain, Switch swMainUnit, Switch swMute, Switch swRelay, Switch swScenario1,
      Switch swScenario2, Switch swScenario3, Switch swScenario4, Switch swSurveillance,
      Switch swTittle) {
    // The superclass receives _localFieldCount, the number of observable local fields it will
    // track for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAveKnxPro = ivAveKnxPro;
    this.ivAveSecurity = ivAveSecurity;
    this.ivAveSmartHome = ivAveSmartHome;
    this.ivAveSmartHomeDomina = ivAveSmartHomeDomina;
    this.llAlarm = llAlarm;
    this.llAveApps = llAveApps;
    this.llAveAppsList = llAveAppsList;
    this.llAveSmartHome = llAveSmartHome;
    this.llAveSmartHomeDomina = llAveSmartHomeDomina;
    this.llBuilding = llBuilding;
    this.llHealth = llHealth;
    this.llIntelligentCommunity = llIntelligentCommunity;
    this.llKnxMain = llKnxMain;
    this.llScene1 = llScene1;
    this.llScene2 = llScene2;
    this.llScene3 = llScene3;
    this.llScene4 = llScene4;
    this.llTittle = llTittle;
    this.scenario1Icon = scenario1Icon;
    this.scenario1Name = scenario1Name;
    this.scenario2Icon = scenario2Icon;
    this.scenario2Name = scenario2Name;
    this.scenario3Icon = scenario3Icon;
    this.scenario3Name = scenario3Name;
    this.scenario4Icon = scenario4Icon;
    this.scenario4Name = scenario4Name;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.swAlarm = swAlarm;
    this.swAlarmLog = swAlarmLog;
    this.swAveApps = swAveApps;
    this.swAveKnxPro = swAveKnxPro;
    this.swAveSecurity = swAveSecurity;
    this.swAveSmartHome = swAveSmartHome;
    this.swAveSmartHomeDomina = swAveSmartHomeDomina;
    this.swBuilding = swBuilding;
    this.swCallLog = swCallLog;
    this.swCallTransfer = swCallTransfer;
    this.swGate = swGate;
    this.swHealth = swHealth;
    this.swIntelligentCommunity = swIntelligentCommunity;
    this.swIntercom = swIntercom;
    this.swKnxMain = swKnxMain;
    this.swMainUnit = swMainUnit;
    this.swMute = swMute;
    this.swRelay = swRelay;
    this.swScenario1 = swScenario1;
    this.swScenario2 = swScenario2;
    this.swScenario3 = swScenario3;
    this.swScenario4 = swScenario4;
    this.swSurveillance = swSurveillance;
    this.swTittle = swTittle;
  }

  /**
   * Subclasses must store the model in mModel so that getModel returns it.
   */
  public abstract void setModel(@Nullable MainManageFragment model);

  @Nullable
  public MainManageFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main_manage and returns the binding for that
    // tree.
    return ViewDataBinding.<FragmentMainManageBinding>inflateInternal(inflater, R.layout.fragment_main_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is built detached and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the caller is responsible for adding
    // the root view to a container.
    return ViewDataBinding.<FragmentMainManageBinding>inflateInternal(inflater, R.layout.fragment_main_manage, null, false, component);
  }

  public static FragmentMainManageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create. The view should be the root of
    // fragment_main_manage.
    return (FragmentMainManageBinding)bind(component, view, R.layout.fragment_main_manage);
  }
}
