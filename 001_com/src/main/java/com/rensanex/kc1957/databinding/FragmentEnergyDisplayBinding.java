/*
 * Gives typed access to the views of the fragment_energy_display layout and holds an
 * EnergyDisplayFragment as its bindable model. Those views are a bar chart, a line chart, a
 * date-selection row and several text views. The static inflate and bind methods build an instance
 * from this layout's id through the data binding library. A concrete subclass supplies setModel,
 * while getModel simply returns the stored field. Callers inflate, or bind an existing view, and
 * then call setModel so that clicks have a target.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment;

public abstract class FragmentEnergyDisplayBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barLine;

  @NonNull
  public final LineChart line;

  @NonNull
  public final LinearLayout llDateSelect;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @Bindable
  protected EnergyDisplayFragment mModel;

  /**
   * Only stores the view references as given; the caller resolves them from the inflated tree.
   * _localFieldCount, the number of observed fields, is passed through to the base class.
   */
  protected FragmentEnergyDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barLine, LineChart line, LinearLayout llDateSelect, TextView tvCurrentDate,
      TextView tvDay, TextView tvHour, TextView tvLast, TextView tvMonth, TextView tvNext,
      TextView tvSum, TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLine = barLine;
    this.line = line;
    this.llDateSelect = llDateSelect;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvLast = tvLast;
    this.tvMonth = tvMonth;
    this.tvNext = tvNext;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  public abstract void setModel(@Nullable EnergyDisplayFragment model);

  @Nullable
  public EnergyDisplayFragment getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters for the inflated view and does not receive it as a child.
   */
  @NonNull
  public static FragmentEnergyDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnergyDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnergyDisplayBinding>inflateInternal(inflater, R.layout.fragment_energy_display, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentEnergyDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnergyDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnergyDisplayBinding>inflateInternal(inflater, R.layout.fragment_energy_display, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_energy_display. The cast assumes the library
   * returns a binding for that layout.
   */
  public static FragmentEnergyDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnergyDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnergyDisplayBinding)bind(component, view, R.layout.fragment_energy_display);
  }
}
