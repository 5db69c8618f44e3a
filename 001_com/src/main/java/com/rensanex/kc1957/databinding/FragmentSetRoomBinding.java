/*
 * Declares the typed view holder for the fragment_set_room layout. Each public final field keeps
 * one view from that layout. The static inflate and bind helpers get an instance through
 * ViewDataBinding, which returns the concrete subclass that fills these fields. The
 * SetRoomFragment model is held in mModel. setModel is abstract, so how a model change reaches the
 * views is up to the subclass, while getModel just reads the field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.SetRoomFragment;
import com.rensanex.kc1957.viewutils.AutoRightEditText;

public abstract class FragmentSetRoomBinding extends ViewDataBinding {
  /**
   * The five AutoRightEditText fields below are the entries whose clicks the implementing binding
   * sends to the model. Every field here is final and is assigned once in the constructor, so it
   * refers to the same view for the binding's whole life.
   */
  @NonNull
  public final AutoRightEditText callIsBuild;

  @NonNull
  public final AutoRightEditText callIsFloor;

  @NonNull
  public final AutoRightEditText callIsNum;

  @NonNull
  public final AutoRightEditText callIsSerialNO;

  @NonNull
  public final AutoRightEditText callIsUnit;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBuild;

  @NonNull
  public final RelativeLayout rlFloor;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlSerialNO;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final Switch villaSwitch;

  @Bindable
  protected SetRoomFragment mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in the order the subclass casts them from its mapped bindings array.
   */
  protected FragmentSetRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoRightEditText callIsBuild, AutoRightEditText callIsFloor, AutoRightEditText callIsNum,
      AutoRightEditText callIsSerialNO, AutoRightEditText callIsUnit, View divider,
      LinearLayout llTop, RelativeLayout rlBuild, RelativeLayout rlFloor, RelativeLayout rlRoom,
      RelativeLayout rlSerialNO, RelativeLayout rlUnit, Switch villaSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIsBuild = callIsBuild;
    this.callIsFloor = callIsFloor;
    this.callIsNum = callIsNum;
    this.callIsSerialNO = callIsSerialNO;
    this.callIsUnit = callIsUnit;
    this.divider = divider;
    this.llTop = llTop;
    this.rlBuild = rlBuild;
    this.rlFloor = rlFloor;
    this.rlRoom = rlRoom;
    this.rlSerialNO = rlSerialNO;
    this.rlUnit = rlUnit;
    this.villaSwitch = villaSwitch;
  }

  public abstract void setModel(@Nullable SetRoomFragment model);

  @Nullable
  public SetRoomFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers of the
    // non-deprecated form never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_set_room under root, attaches it only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentSetRoomBinding>inflateInternal(inflater, R.layout.fragment_set_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the inflated view detached, so the caller must add it to a
    // hierarchy, for example by returning it as a fragment's view.
    return ViewDataBinding.<FragmentSetRoomBinding>inflateInternal(inflater, R.layout.fragment_set_room, null, false, component);
  }

  @NonNull
  public static FragmentSetRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_set_room layout, because the cast assumes
    // the binding found for that layout is of this type.
    return (FragmentSetRoomBinding)bind(component, view, R.layout.fragment_set_room);
  }
}
