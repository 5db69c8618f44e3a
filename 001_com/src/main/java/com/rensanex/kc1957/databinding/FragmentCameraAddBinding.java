/*
 * Declares the twenty view handles and the bindable CameraAddFragment for the camera add layout,
 * plus static factories that inflate R.layout.fragment_camera_add or wrap an existing view. Each
 * overload without a component passes DataBindingUtil's default component to a deprecated twin
 * that does the work. The concrete subclass implements setModel, and callers read and fill the
 * form views directly through the public final fields.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment;
import com.rensanex.kc1957.viewutils.AutoRightEditText;

public abstract class FragmentCameraAddBinding extends ViewDataBinding {
  /**
   * Typed as AutoRightEditText, the project's own view class, as are callIsUnit, etCameraAddress
   * and etCameraName.
   */
  @NonNull
  public final AutoRightEditText callIsNo;

  @NonNull
  public final AutoRightEditText callIsUnit;

  @NonNull
  public final AutoRightEditText etCameraAddress;

  @NonNull
  public final AutoRightEditText etCameraName;

  @NonNull
  public final ImageView ivOutdoor;

  @NonNull
  public final ImageView ivPerimeter;

  @NonNull
  public final LinearLayout llAssociate;

  @NonNull
  public final LinearLayout llOutdoor;

  @NonNull
  public final LinearLayout llPerimeter;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlSd;

  /**
   * A platform Switch, whose checked state is read and set through the usual CompoundButton
   * methods.
   */
  @NonNull
  public final Switch swRtsp;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOutdoor;

  @NonNull
  public final TextView tvPerimeter;

  @NonNull
  public final TextView tvSd;

  /**
   * Stored by the subclass's setModel and returned as is by getModel, so it is null until a model
   * is set.
   */
  @Bindable
  protected CameraAddFragment mModel;

  protected FragmentCameraAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoRightEditText callIsNo, AutoRightEditText callIsUnit, AutoRightEditText etCameraAddress,
      AutoRightEditText etCameraName, ImageView ivOutdoor, ImageView ivPerimeter,
      LinearLayout llAssociate, LinearLayout llOutdoor, LinearLayout llPerimeter,
      LinearLayout llUnit, RelativeLayout rlSd, Switch swRtsp, TextView tv1, TextView tv2,
      TextView tvBuild, TextView tvNo, TextView tvOk, TextView tvOutdoor, TextView tvPerimeter,
      TextView tvSd) {
    // The local field count comes from the subclass and sets how many observable fields the base
    // class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.callIsNo = callIsNo;
    this.callIsUnit = callIsUnit;
    this.etCameraAddress = etCameraAddress;
    this.etCameraName = etCameraName;
    this.ivOutdoor = ivOutdoor;
    this.ivPerimeter = ivPerimeter;
    this.llAssociate = llAssociate;
    this.llOutdoor = llOutdoor;
    this.llPerimeter = llPerimeter;
    this.llUnit = llUnit;
    this.rlSd = rlSd;
    this.swRtsp = swRtsp;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBuild = tvBuild;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvOutdoor = tvOutdoor;
    this.tvPerimeter = tvPerimeter;
    this.tvSd = tvSd;
  }

  public abstract void setModel(@Nullable CameraAddFragment model);

  @Nullable
  public CameraAddFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fetch the default component at call time, so a default set
    // later through DataBindingUtil is still picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraAddBinding>inflateInternal(inflater, R.layout.fragment_camera_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return ViewDataBinding.<FragmentCameraAddBinding>inflateInternal(inflater, R.layout.fragment_camera_add, null, false, component);
  }

  public static FragmentCameraAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view of this layout; the layout id selects the binding
    // type returned.
    return (FragmentCameraAddBinding)bind(component, view, R.layout.fragment_camera_add);
  }
}
