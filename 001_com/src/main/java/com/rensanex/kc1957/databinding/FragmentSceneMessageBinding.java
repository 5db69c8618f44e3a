/*
 * Declares typed view handles and inflate/bind entry points for the layout
 * R.layout.fragment_scene_message, which contains an EditText, a Switch, a RecyclerView and
 * several image and layout views. Every inflate and bind variant resolves through ViewDataBinding,
 * which builds the concrete subclass for that layout. The subclass passes the eight views to the
 * constructor here, which stores them in final fields. The bound AddSceneFragment lives in mModel,
 * written by the subclass's setModel and read by getModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.AddSceneFragment;

public abstract class FragmentSceneMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView curIcon;

  @NonNull
  public final EditText etSceneName;

  @NonNull
  public final FrameLayout flAddDevices;

  /**
   * This is a Switch widget, not a boolean; read its checked state from the view.
   */
  @NonNull
  public final Switch isShowSwitch;

  @NonNull
  public final ImageView ivAddDevices;

  @NonNull
  public final LinearLayout llAddDevices;

  @NonNull
  public final RelativeLayout rlChooseIcon;

  @NonNull
  public final RecyclerView rvAlreadyAddDevices;

  @Bindable
  protected AddSceneFragment mModel;

  /**
   * Arguments are matched by position. curIcon and ivAddDevices are both ImageView, so swapping
   * them in a caller would compile but wire the wrong views.
   */
  protected FragmentSceneMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView curIcon, EditText etSceneName, FrameLayout flAddDevices, Switch isShowSwitch,
      ImageView ivAddDevices, LinearLayout llAddDevices, RelativeLayout rlChooseIcon,
      RecyclerView rvAlreadyAddDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curIcon = curIcon;
    this.etSceneName = etSceneName;
    this.flAddDevices = flAddDevices;
    this.isShowSwitch = isShowSwitch;
    this.ivAddDevices = ivAddDevices;
    this.llAddDevices = llAddDevices;
    this.rlChooseIcon = rlChooseIcon;
    this.rvAlreadyAddDevices = rvAlreadyAddDevices;
  }

  public abstract void setModel(@Nullable AddSceneFragment model);

  @Nullable
  public AddSceneFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSceneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_scene_message into root, attaching only when attachToRoot
    // is true, and returns the new binding.
    return ViewDataBinding.<FragmentSceneMessageBinding>inflateInternal(inflater, R.layout.fragment_scene_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSceneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the layout are not resolved until the view
    // is added to a parent.
    return ViewDataBinding.<FragmentSceneMessageBinding>inflateInternal(inflater, R.layout.fragment_scene_message, null, false, component);
  }

  public static FragmentSceneMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is chosen from this layout id, so the view must come from
    // fragment_scene_message.
    return (FragmentSceneMessageBinding)bind(component, view, R.layout.fragment_scene_message);
  }
}
