/*
 * Holds typed references to the views of the dialog_choose_frequency layout, together with a
 * ChooseFrequencyDialog model. The views are the cancel and confirm texts, one RelativeLayout per
 * weekday and a tips text. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass passes the mapped views into
 * the protected constructor in its parameter order. The views stay fixed for the binding's life,
 * and only the model changes, through setModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.ChooseFrequencyDialog;

public abstract class DialogChooseFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The weekday fields are declared alphabetically, Friday first, not in week order; the
   * subclass's id table runs from Sunday (slot 2) to Saturday (slot 8).
   */
  @NonNull
  public final RelativeLayout rlFriday;

  @NonNull
  public final RelativeLayout rlMonday;

  @NonNull
  public final RelativeLayout rlSaturday;

  @NonNull
  public final RelativeLayout rlSunday;

  @NonNull
  public final RelativeLayout rlThursday;

  @NonNull
  public final RelativeLayout rlTuesday;

  @NonNull
  public final RelativeLayout rlWednesday;

  @NonNull
  public final TextView tvTips;

  /**
   * Model reference read by getModel and written only by the subclass's setModel.
   */
  @Bindable
  protected ChooseFrequencyDialog mModel;

  /**
   * Each argument is assigned to the final field of the same name. Passing two RelativeLayouts in
   * swapped order would still compile but would attach the wrong day's row to a field.
   */
  protected DialogChooseFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, RelativeLayout rlFriday,
      RelativeLayout rlMonday, RelativeLayout rlSaturday, RelativeLayout rlSunday,
      RelativeLayout rlThursday, RelativeLayout rlTuesday, RelativeLayout rlWednesday,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.rlFriday = rlFriday;
    this.rlMonday = rlMonday;
    this.rlSaturday = rlSaturday;
    this.rlSunday = rlSunday;
    this.rlThursday = rlThursday;
    this.rlTuesday = rlTuesday;
    this.rlWednesday = rlWednesday;
    this.tvTips = tvTips;
  }

  /**
   * The subclass stores the value as given, including null.
   */
  public abstract void setModel(@Nullable ChooseFrequencyDialog model);

  @Nullable
  public ChooseFrequencyDialog getModel() {
    return mModel;
  }

  /**
   * Supplies the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static DialogChooseFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_choose_frequency. Root supplies layout parameters and also receives
    // the view when attachToRoot is true.
    return ViewDataBinding.<DialogChooseFrequencyBinding>inflateInternal(inflater, R.layout.dialog_choose_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot: the inflated view has no parent.
    return ViewDataBinding.<DialogChooseFrequencyBinding>inflateInternal(inflater, R.layout.dialog_choose_frequency, null, false, component);
  }

  @NonNull
  public static DialogChooseFrequencyBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseFrequencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (DialogChooseFrequencyBinding)bind(component, view, R.layout.dialog_choose_frequency);
  }
}
