/*
 * Binds the energy-detail item layout to a SettingOptions bean and shows the bean's option text in
 * tvSettingOptions. Construction gathers three views into an array, hands them to the parent, and
 * queues a full rebind. setBean stores the bean, marks bit 0x1 of the shared dirty mask under the
 * lock, and requests a rebind; executeBindings consumes the mask and rewrites the text when either
 * bit is set.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class ItemEnergyDetailBindingImpl extends ItemEnergyDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only llSettingOptions is found by id (slot 2); slot 0 (root) and slot 1 (tvSettingOptions)
    // come from their tags, which the constructor then clears.
    sViewsWithIds.put(R.id.ll_setting_options, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemEnergyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots, indexes 0 to 2, match the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEnergyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSettingOptions.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones mask with the full-invalidate bit and queues the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is still waiting for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      // A non-SettingOptions value here fails the cast with ClassCastException.
      setBean((com.rensanex.kc1957.bean.SettingOptions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.rensanex.kc1957.bean.SettingOptions Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR-ing keeps any pending full invalidate (0x2) while adding the bean bit (0x1).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing observed here can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset happen together under the lock, so a concurrent setBean leaves its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    com.rensanex.kc1957.bean.SettingOptions Bean = mBean;
    java.lang.String beanOption = null;

    // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
    // option is read even though the bean may still be null.
    if ((dirtyFlags & 0x3L) != 0) {



      if (Bean != null) {
        // read bean.option
        beanOption = Bean.getOption();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null bean leaves beanOption null, and that null is what the text view receives.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingOptions, beanOption);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
