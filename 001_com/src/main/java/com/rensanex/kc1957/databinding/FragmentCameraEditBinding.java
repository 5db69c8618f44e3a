/*
 * Declares the typed view fields and the CameraEditFragment model slot for the
 * fragment_camera_edit layout. It also provides static factories that inflate or bind that layout
 * and return the binding as this type. A concrete subclass supplies the views through the
 * protected constructor and implements setModel, and callers obtain instances through inflate or
 * bind.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment;

/**
 * All 22 view fields are final and are assigned once in the constructor, so a binding always
 * refers to the views of the inflation it was built for.
 */
public abstract class FragmentCameraEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.rensanex.kc1957.viewutils.AutoRightEditText callIsNo;

  @NonNull
  public final com.rensanex.kc1957.viewutils.AutoRightEditText callIsUnit;

  @NonNull
  public final android.widget.TextView current;

  @NonNull
  public final android.widget.ImageView decrease;

  @NonNull
  public final com.rensanex.kc1957.viewutils.AutoRightEditText etCameraAddress;

  @NonNull
  public final com.rensanex.kc1957.viewutils.AutoRightEditText etCameraName;

  @NonNull
  public final android.widget.ImageView increase;

  @NonNull
  public final android.widget.ImageView ivOutdoor;

  @NonNull
  public final android.widget.ImageView ivPerimeter;

  @NonNull
  public final android.widget.LinearLayout llAssociate;

  @NonNull
  public final android.widget.LinearLayout llOutdoor;

  @NonNull
  public final android.widget.LinearLayout llPerimeter;

  @NonNull
  public final android.widget.LinearLayout llUnit;

  @NonNull
  public final android.widget.Switch swRtsp;

  @NonNull
  public final android.widget.TextView tv0;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tvBuild;

  @NonNull
  public final android.widget.TextView tvNo;

  @NonNull
  public final android.widget.TextView tvOk;

  @NonNull
  public final android.widget.TextView tvOutdoor;

  @NonNull
  public final android.widget.TextView tvPerimeter;

  @Bindable
  protected CameraEditFragment mModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already cast, in this parameter order, and are stored as given.
   */
  protected FragmentCameraEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.rensanex.kc1957.viewutils.AutoRightEditText callIsNo,
      com.rensanex.kc1957.viewutils.AutoRightEditText callIsUnit, android.widget.TextView current,
      android.widget.ImageView decrease, com.rensanex.kc1957.viewutils.AutoRightEditText etCameraAddress,
      com.rensanex.kc1957.viewutils.AutoRightEditText etCameraName, android.widget.ImageView increase,
      android.widget.ImageView ivOutdoor, android.widget.ImageView ivPerimeter,
      android.widget.LinearLayout llAssociate, android.widget.LinearLayout llOutdoor,
      android.widget.LinearLayout llPerimeter, android.widget.LinearLayout llUnit,
      android.widget.Switch swRtsp, android.widget.TextView tv0, android.widget.TextView tv1,
      android.widget.TextView tv2, android.widget.TextView tvBuild, android.widget.TextView tvNo,
      android.widget.TextView tvOk, android.widget.TextView tvOutdoor,
      android.widget.TextView tvPerimeter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIsNo = callIsNo;
    this.callIsUnit = callIsUnit;
    this.current = current;
    this.decrease = decrease;
    this.etCameraAddress = etCameraAddress;
    this.etCameraName = etCameraName;
    this.increase = increase;
    this.ivOutdoor = ivOutdoor;
    this.ivPerimeter = ivPerimeter;
    this.llAssociate = llAssociate;
    this.llOutdoor = llOutdoor;
    this.llPerimeter = llPerimeter;
    this.llUnit = llUnit;
    this.swRtsp = swRtsp;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBuild = tvBuild;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvOutdoor = tvOutdoor;
    this.tvPerimeter = tvPerimeter;
  }

  /**
   * Implementations store the model and may mark the binding dirty; a null model is accepted.
   */
  public abstract void setModel(@Nullable CameraEditFragment Model);

  @Nullable
  public CameraEditFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true the view is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_camera_edit and returns the binding built for it, typed through
    // the type parameter.
    return ViewDataBinding.<FragmentCameraEditBinding>inflateInternal(inflater, R.layout.fragment_camera_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCameraEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the root's XML layout parameters are not applied until a
    // caller adds the view to a parent.
    return ViewDataBinding.<FragmentCameraEditBinding>inflateInternal(inflater, R.layout.fragment_camera_edit, null, false, bindingComponent);
  }

  public static FragmentCameraEditBinding bind(@NonNull View view) {
    // Used for a view already inflated from fragment_camera_edit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the base result to this type, which holds only when the view comes from
    // fragment_camera_edit.
    return (FragmentCameraEditBinding)bind(bindingComponent, view, R.layout.fragment_camera_edit);
  }
}
