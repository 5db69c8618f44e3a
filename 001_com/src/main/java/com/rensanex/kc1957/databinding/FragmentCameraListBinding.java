/*
 * Holds the RecyclerView and the CameraListFragment model slot for the fragment_camera_list
 * layout. It offers static factories that inflate or bind that layout as this type. A subclass
 * supplies the view and implements setModel.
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
import com.rensanex.kc1957.view.fragment.visualintercom.CameraListFragment;

public abstract class FragmentCameraListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Set through the subclass's setModel and null until then.
   */
  @Bindable
  protected CameraListFragment mModel;

  /**
   * Stores the single view it is given and passes _localFieldCount to the base class unchanged.
   */
  protected FragmentCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable CameraListFragment Model);

  @Nullable
  public CameraListFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCameraListBinding>inflateInternal(inflater, R.layout.fragment_camera_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentCameraListBinding>inflateInternal(inflater, R.layout.fragment_camera_list, null, false, bindingComponent);
  }

  public static FragmentCameraListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the base result to this type; the view must be the root of fragment_camera_list.
    return (FragmentCameraListBinding)bind(bindingComponent, view, R.layout.fragment_camera_list);
  }
}
