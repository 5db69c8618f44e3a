/*
 * Typed binding for the activity_update layout. It exposes eight views (a button, six text views
 * and a progress bar) and holds an UpdateActivity as its model through the abstract setModel.
 * Static inflate and bind overloads create an instance from the layout or from an existing view,
 * using the default binding component unless one is given. All view fields are final and are
 * assigned once in the constructor from views that were already looked up.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.UpdateActivity;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  /**
   * Read through getModel; only the subclass's setModel writes it.
   */
  @Bindable
  protected UpdateActivity mModel;

  public final Button btnCutCall;

  public final TextView currentVersion;

  public final TextView currentVersionValue;

  public final TextView newVersion;

  public final TextView newVersionValue;

  public final TextView tvUpdate;

  public final ProgressBar updateProgress;

  public final TextView updating;

  /**
   * The views arrive already resolved, in the order the subclass maps them, so the parameter order
   * here must match that mapping.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCutCall, TextView currentVersion, TextView currentVersionValue, TextView newVersion,
      TextView newVersionValue, TextView tvUpdate, ProgressBar updateProgress, TextView updating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCutCall = btnCutCall;
    this.currentVersion = currentVersion;
    this.currentVersionValue = currentVersionValue;
    this.newVersion = newVersion;
    this.newVersionValue = newVersionValue;
    this.tvUpdate = tvUpdate;
    this.updateProgress = updateProgress;
    this.updating = updating;
  }

  public abstract void setModel(@Nullable UpdateActivity model);

  @Nullable
  public UpdateActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_update under root; attachToRoot decides whether the new view is added to
    // it.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and passes on to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to place the returned root.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  public static ActivityUpdateBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from activity_update; a view from any other layout fails the
    // cast.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
