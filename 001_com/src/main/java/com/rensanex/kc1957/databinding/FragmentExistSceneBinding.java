/*
 * Gives typed access to the fragment_exist_scene layout's views and holds an ExistSceneFragment as
 * its bindable model. Those views include a scene-name edit field, icon images, a show switch, an
 * all-select row and a device RecyclerView. The static inflate and bind methods create an instance
 * from this layout's id through the data binding library. A subclass provides setModel, and
 * getModel returns the stored field.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment;

public abstract class FragmentExistSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView curIcon;

  @NonNull
  public final EditText etSceneName;

  @NonNull
  public final Switch isShowSwitch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvSceneName;

  @Bindable
  protected ExistSceneFragment mModel;

  /**
   * Assigns the nine view references exactly as the caller resolved them. _localFieldCount is
   * passed through to the base class.
   */
  protected FragmentExistSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView curIcon, EditText etSceneName, Switch isShowSwitch, ImageView ivDel,
      ImageView ivSelectIcon, LinearLayout llAllSelect, RecyclerView rvDevice,
      TextView tvAllSelect, TextView tvSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curIcon = curIcon;
    this.etSceneName = etSceneName;
    this.isShowSwitch = isShowSwitch;
    this.ivDel = ivDel;
    this.ivSelectIcon = ivSelectIcon;
    this.llAllSelect = llAllSelect;
    this.rvDevice = rvDevice;
    this.tvAllSelect = tvAllSelect;
    this.tvSceneName = tvSceneName;
  }

  public abstract void setModel(@Nullable ExistSceneFragment model);

  @Nullable
  public ExistSceneFragment getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentExistSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExistSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExistSceneBinding>inflateInternal(inflater, R.layout.fragment_exist_scene, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to derive layout parameters from.
   */
  @NonNull
  public static FragmentExistSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExistSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExistSceneBinding>inflateInternal(inflater, R.layout.fragment_exist_scene, null, false, component);
  }

  /**
   * Intended for a view already inflated from fragment_exist_scene. The cast assumes a binding for
   * that layout is returned.
   */
  public static FragmentExistSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExistSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExistSceneBinding)bind(component, view, R.layout.fragment_exist_scene);
  }
}
