/*
 * Declares typed view handles and inflate/bind entry points for the layout
 * R.layout.fragment_scene_diy, which contains a RecyclerView, a RelativeLayout, an ImageView and a
 * TextView. Every inflate and bind variant goes through ViewDataBinding, which creates the
 * concrete subclass. That subclass passes the four views to the constructor here, which stores
 * them in final fields once. The bound SceneDiyItemFragment is held in mModel, set by the
 * subclass's setModel and read by getModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.SceneDiyItemFragment;

public abstract class FragmentSceneDiyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoScene;

  /**
   * Despite its prefix this is a RelativeLayout, not a list; the RecyclerView is rvScene.
   */
  @NonNull
  public final RelativeLayout rvNoScene;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final TextView tvNoScene;

  @Bindable
  protected SceneDiyItemFragment mModel;

  /**
   * Views are matched by position, and each parameter here has a distinct type.
   */
  protected FragmentSceneDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoScene, RelativeLayout rvNoScene, RecyclerView rvScene, TextView tvNoScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoScene = ivNoScene;
    this.rvNoScene = rvNoScene;
    this.rvScene = rvScene;
    this.tvNoScene = tvNoScene;
  }

  public abstract void setModel(@Nullable SceneDiyItemFragment model);

  @Nullable
  public SceneDiyItemFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneDiyBinding>inflateInternal(inflater, R.layout.fragment_scene_diy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached, with its root
    // layout params not resolved against any parent.
    return ViewDataBinding.<FragmentSceneDiyBinding>inflateInternal(inflater, R.layout.fragment_scene_diy, null, false, component);
  }

  public static FragmentSceneDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneDiyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from this layout id, so the view must have been inflated from
    // fragment_scene_diy.
    return (FragmentSceneDiyBinding)bind(component, view, R.layout.fragment_scene_diy);
  }
}
