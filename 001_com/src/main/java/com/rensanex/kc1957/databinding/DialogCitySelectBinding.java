/*
 * Holds typed references to the views of the dialog_city_select layout, together with a
 * CityViewModel model reference. The views are a root ConstraintLayout, a search EditText, a
 * confirm TextView and three WheelView pickers. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which builds the concrete subclass, and that subclass supplies the
 * views to the protected constructor. The view fields are final; only the model changes, through
 * the abstract setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.viewmodel.CityViewModel;

public abstract class DialogCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSearchCity;

  @NonNull
  public final TextView tvPickerAddressConfirm;

  /**
   * WheelView pickers from the gzuliyujiang wheelview library, one each for continents, countries
   * and places; they are stored here only, and this class fills no data into them.
   */
  @NonNull
  public final WheelView wvContinents;

  @NonNull
  public final WheelView wvCountries;

  @NonNull
  public final WheelView wvPlaces;

  /**
   * Returned by getModel; only the subclass's setModel writes it.
   */
  @Bindable
  protected CityViewModel mModel;

  /**
   * The arguments are assigned in alphabetical field order, so two views of the same type passed
   * in swapped order would still compile but land in the wrong fields.
   */
  protected DialogCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etSearchCity, TextView tvPickerAddressConfirm,
      WheelView wvContinents, WheelView wvCountries, WheelView wvPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etSearchCity = etSearchCity;
    this.tvPickerAddressConfirm = tvPickerAddressConfirm;
    this.wvContinents = wvContinents;
    this.wvCountries = wvCountries;
    this.wvPlaces = wvPlaces;
  }

  public abstract void setModel(@Nullable CityViewModel model);

  @Nullable
  public CityViewModel getModel() {
    return mModel;
  }

  /**
   * Supplies the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_city_select; root supplies layout parameters and also receives the
    // view when attachToRoot is true.
    return ViewDataBinding.<DialogCitySelectBinding>inflateInternal(inflater, R.layout.dialog_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot: the view is returned without a parent.
    return ViewDataBinding.<DialogCitySelectBinding>inflateInternal(inflater, R.layout.dialog_city_select, null, false, component);
  }

  @NonNull
  public static DialogCitySelectBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is keyed only by layout id and returns the general
    // ViewDataBinding type.
    return (DialogCitySelectBinding)bind(component, view, R.layout.dialog_city_select);
  }
}
