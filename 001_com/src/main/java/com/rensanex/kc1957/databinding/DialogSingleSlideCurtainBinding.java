/*
 * Gives typed access to the seven views of the dialog_single_slide_curtain layout, plus a bindable
 * slot for a CurtainLeafShadeDialogFragment model. The static inflate and bind factories go
 * through ViewDataBinding with that layout id and fall back to the library's default component.
 * The concrete subclass assigns each final view field once in its constructor and implements
 * setModel, and getModel reads mModel.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.CurtainLeafShadeDialogFragment;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;

/**
 * Abstract because setModel has no body here, so instances come only from the static factories.
 */
public abstract class DialogSingleSlideCurtainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseCurtain;

  @NonNull
  public final ImageView ivOpenCurtain;

  @NonNull
  public final ImageView ivStop;

  /**
   * leafRollBlind is a custom VenetianBlindsView rather than a platform widget, so inflating the
   * layout needs that class to be constructible from XML.
   */
  @NonNull
  public final VenetianBlindsView leafRollBlind;

  /**
   * The seek bar and tvPercentPosition are separate views, and this class links nothing between
   * them, so the caller must keep the percentage label in step with the slider.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentPosition;

  /**
   * Null until setModel is called; the subclass is what writes it.
   */
  @Bindable
  protected CurtainLeafShadeDialogFragment mModel;

  /**
   * Views are matched to fields purely by position, and the subclass supplies them in this order
   * from its slot array.
   */
  protected DialogSingleSlideCurtainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseCurtain, ImageView ivOpenCurtain, ImageView ivStop,
      VenetianBlindsView leafRollBlind, SeekBar seekBar, TextView tvName, TextView tvPercentPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseCurtain = ivCloseCurtain;
    this.ivOpenCurtain = ivOpenCurtain;
    this.ivStop = ivStop;
    this.leafRollBlind = leafRollBlind;
    this.seekBar = seekBar;
    this.tvName = tvName;
    this.tvPercentPosition = tvPercentPosition;
  }

  public abstract void setModel(@Nullable CurtainLeafShadeDialogFragment model);

  @Nullable
  public CurtainLeafShadeDialogFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogSingleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every non-deprecated overload ends here or in the root-less twin below, passing the default
   * component.
   */
  @NonNull
  @Deprecated
  public static DialogSingleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSingleSlideCurtainBinding>inflateInternal(inflater, R.layout.dialog_single_slide_curtain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSingleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSlideCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSingleSlideCurtainBinding>inflateInternal(inflater, R.layout.dialog_single_slide_curtain, null, false, component);
  }

  @NonNull
  public static DialogSingleSlideCurtainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view already inflated from this layout; the cast assumes
   * the layout matches.
   */
  @NonNull
  @Deprecated
  public static DialogSingleSlideCurtainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSingleSlideCurtainBinding)bind(component, view, R.layout.dialog_single_slide_curtain);
  }
}
