/*
 * Declares the twelve view handles and the bindable CallPromisesFragment for the call promises
 * layout, together with static factories that inflate R.layout.fragment_call_promises or wrap an
 * existing view. The subclass implements setModel and decides which views receive click listeners.
 * Other code reaches the views through these public final fields, which are fixed once the
 * constructor has run.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.CallPromisesFragment;

public abstract class FragmentCallPromisesBinding extends ViewDataBinding {
  @NonNull
  public final EditText callIsBuild;

  @NonNull
  public final EditText callIsNum;

  @NonNull
  public final EditText callIsUnit;

  @NonNull
  public final View divider;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llRoom;

  /**
   * Holds the layout's root view; the subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlBuild;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * Set through setModel. The subclass's click handlers read it at click time and skip the call
   * when it is null.
   */
  @Bindable
  protected CallPromisesFragment mModel;

  protected FragmentCallPromisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText callIsBuild, EditText callIsNum, EditText callIsUnit, View divider, View include,
      ImageView ivSwitch, LinearLayout llRoom, ConstraintLayout relativeLayout2,
      RelativeLayout rlBuild, RelativeLayout rlRoom, RelativeLayout rlSwitch,
      RelativeLayout rlUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIsBuild = callIsBuild;
    this.callIsNum = callIsNum;
    this.callIsUnit = callIsUnit;
    this.divider = divider;
    this.include = include;
    this.ivSwitch = ivSwitch;
    this.llRoom = llRoom;
    this.relativeLayout2 = relativeLayout2;
    this.rlBuild = rlBuild;
    this.rlRoom = rlRoom;
    this.rlSwitch = rlSwitch;
    this.rlUnit = rlUnit;
  }

  public abstract void setModel(@Nullable CallPromisesFragment model);

  @Nullable
  public CallPromisesFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCallPromisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When it is given, it supplies layout parameters, and attachToRoot decides
    // whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallPromisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallPromisesBinding>inflateInternal(inflater, R.layout.fragment_call_promises, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallPromisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallPromisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentCallPromisesBinding>inflateInternal(inflater, R.layout.fragment_call_promises, null, false, component);
  }

  public static FragmentCallPromisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallPromisesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, using the layout id to pick the binding type.
    return (FragmentCallPromisesBinding)bind(component, view, R.layout.fragment_call_promises);
  }
}
