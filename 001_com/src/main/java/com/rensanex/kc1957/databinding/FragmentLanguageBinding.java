/*
 * Declares the abstract binding for the fragment_language layout. It holds nine non-null
 * LinearLayout row references and a nullable LanguageFragment model, and its static inflate and
 * bind factories build an instance through the data binding library. Callers inflate or bind first
 * and then pass a model to setModel, which subclasses such as FragmentLanguageBindingImpl
 * implement.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.LanguageFragment;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  /**
   * Each row field is final and set once in the constructor. The digit suffix does not follow the
   * order of the slots the views are mapped from.
   */
  @NonNull
  public final LinearLayout llLanguage01;

  @NonNull
  public final LinearLayout llLanguage02;

  @NonNull
  public final LinearLayout llLanguage03;

  @NonNull
  public final LinearLayout llLanguage04;

  @NonNull
  public final LinearLayout llLanguage05;

  @NonNull
  public final LinearLayout llLanguage06;

  @NonNull
  public final LinearLayout llLanguage07;

  @NonNull
  public final LinearLayout llLanguage08;

  @NonNull
  public final LinearLayout llLanguage09;

  /**
   * Subclasses write this in setModel, and getModel reads it back. It stays null until setModel is
   * called, so readers must allow for null.
   */
  @Bindable
  protected LanguageFragment mModel;

  /**
   * The superclass receives _localFieldCount. FragmentLanguageBindingImpl passes 0, so no
   * observable local fields are tracked.
   */
  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLanguage01, LinearLayout llLanguage02, LinearLayout llLanguage03,
      LinearLayout llLanguage04, LinearLayout llLanguage05, LinearLayout llLanguage06,
      LinearLayout llLanguage07, LinearLayout llLanguage08, LinearLayout llLanguage09) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLanguage01 = llLanguage01;
    this.llLanguage02 = llLanguage02;
    this.llLanguage03 = llLanguage03;
    this.llLanguage04 = llLanguage04;
    this.llLanguage05 = llLanguage05;
    this.llLanguage06 = llLanguage06;
    this.llLanguage07 = llLanguage07;
    this.llLanguage08 = llLanguage08;
    this.llLanguage09 = llLanguage09;
  }

  public abstract void setModel(@Nullable LanguageFragment model);

  @Nullable
  public LanguageFragment getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result is the same as calling the four-argument
    // form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_language into root when attachToRoot is true, and
    // returns the binding for the new view tree.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached from any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  public static FragmentLanguageBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build. The view passed in should be the
    // root of fragment_language.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
