/*
 * Links the home item layout to a HomeItemBean and shows the bean's name in tvTitle. Unlike the
 * other item bindings, the root view is rlItem itself (slot 0), so no separate root field is kept.
 * The constructor maps three views, passes them up, and calls invalidateAll. setBean and
 * invalidateAll set dirty bits under the lock and request a rebind, and executeBindings clears
 * them and updates the title.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class ItemHomeDataBindingImpl extends ItemHomeDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only the icon is found by id (slot 2); slot 0 (rlItem) and slot 1 (tvTitle) come from their
    // tags, cleared in the constructor.
    sViewsWithIds.put(R.id.iv_icon, 2);
  }

  public ItemHomeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemHomeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.rlItem.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Queues the first pass so the title is written even without a call to setBean.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit and overwrites the initial all-ones value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      // The cast throws ClassCastException for a non-HomeItemBean value.
      setBean((com.rensanex.kc1957.bean.HomeItemBean) variable);
    }
    else {
      // Unknown ids are not handled and return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.rensanex.kc1957.bean.HomeItemBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Adds the bean bit 0x1 without dropping a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask in one locked step keeps a concurrent setBean from being
      // lost.
      mDirtyFlags = 0;
    }
    com.rensanex.kc1957.bean.HomeItemBean Bean = mBean;
    java.lang.String beanName = null;

    // Either dirty bit (mask 0x3) triggers a fresh read of the name.
    if ((dirtyFlags & 0x3L) != 0) {



      if (Bean != null) {
        // read bean.name
        beanName = Bean.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // beanName is null when no bean is set, and that null is passed as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
