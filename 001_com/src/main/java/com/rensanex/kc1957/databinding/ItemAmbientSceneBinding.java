/*
 * Holds typed references to the views of the item_ambient_scene layout and a slot for an
 * AmbientSceneBean. It also offers factory methods that either inflate that layout or attach to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in ViewDataBinding.bind, with the default component filled in when
 * the caller gives none. The concrete subclass fills the view fields and supplies setBean; getBean
 * only reads back whatever was last stored.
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

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AmbientSceneBean;
import com.rensanex.kc1957.viewutils.Dot;

public abstract class ItemAmbientSceneBinding extends ViewDataBinding {
  @NonNull
  public final Dot dot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only setBean in the subclass writes this field, so it stays null until a bean is set, and
   * getBean then returns null.
   */
  @Bindable
  protected AmbientSceneBean mBean;

  protected ItemAmbientSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Dot dot, ImageView ivMore, RelativeLayout ll, TextView tvMode, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.ivMore = ivMore;
    this.ll = ll;
    this.tvMode = tvMode;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public abstract void setBean(@Nullable AmbientSceneBean bean);

  @Nullable
  public AmbientSceneBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAmbientSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and hands off to the four-argument overload, so both paths
    // inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ambient_scene, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemAmbientSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<ItemAmbientSceneBinding>inflateInternal(inflater, R.layout.item_ambient_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmbientSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ambient_scene, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static ItemAmbientSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemAmbientSceneBinding>inflateInternal(inflater, R.layout.item_ambient_scene, null, false, component);
  }

  public static ItemAmbientSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static ItemAmbientSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from item_ambient_scene instead of
    // inflating a new one.
    return (ItemAmbientSceneBinding)bind(component, view, R.layout.item_ambient_scene);
  }
}
