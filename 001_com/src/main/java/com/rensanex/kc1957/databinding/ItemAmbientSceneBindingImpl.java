/*
 * Fills the view fields of the ambient-scene item binding and keeps tvTitle in step with the
 * bean's name. The constructor collects the layout's views into a seven-slot array, passes them to
 * the parent, then calls invalidateAll so that a first rebind is queued. setBean and invalidateAll
 * set bits in a shared dirty mask under the instance lock and then request a rebind.
 * executeBindings later takes and clears that mask, and when either bit was set it writes the name
 * into tvTitle; no other view is touched.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class ItemAmbientSceneBindingImpl extends ItemAmbientSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 2 to 6; slot 0 (root) and slot 1 (tvTitle) are not listed here and
   * are found through their tags, which is why the constructor clears both tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll, 2);
    sViewsWithIds.put(R.id.dot, 3);
    sViewsWithIds.put(R.id.tv_mode, 4);
    sViewsWithIds.put(R.id.iv_more, 5);
    sViewsWithIds.put(R.id.view, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAmbientSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 7 covers slots 0 to 6 used by the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemAmbientSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.rensanex.kc1957.viewutils.Dot) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit so the first executeBindings fills the title even if setBean is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything is dirty; assigning rather than OR-ing also replaces the
        // all-ones value the field starts with.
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
      // Passing an object of another type throws ClassCastException from this cast.
      setBean((com.rensanex.kc1957.bean.AmbientSceneBean) variable);
    }
    else {
      // Any other id is ignored and reported back as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.rensanex.kc1957.bean.AmbientSceneBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed; OR-ing keeps a pending full invalidate intact.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock means a setBean that arrives during the view update
      // marks a fresh pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String beanName = null;
    com.rensanex.kc1957.bean.AmbientSceneBean Bean = mBean;

    // Mask 0x3 covers both the bean bit and the full-invalidate bit; after setBean alone the flags
    // are 0x1, and 0x1 & 0x3 is non-zero, so the name is read.
    if ((dirtyFlags & 0x3L) != 0) {



      if (Bean != null) {
        // read bean.name
        beanName = Bean.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null bean, beanName stays null and that null is passed on as the title text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
