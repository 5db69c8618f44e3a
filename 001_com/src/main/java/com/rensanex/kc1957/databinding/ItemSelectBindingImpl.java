/*
 * Concrete binding for item_select: it finds five views, keeps the outer LinearLayout root
 * privately, and copies the bean's name into tvTitle. setBean and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under a lock,
 * then updates the title if either the bean bit or the invalidate bit is set. The other views are
 * exposed but not filled from the bean.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class ItemSelectBindingImpl extends ItemSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // ll, iv_icon and view map to slots 2 to 4. Slot 0 is the root and slot 1 is the title,
        // and both are found without an id mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    /**
     * The outer root layout, held here because the abstract class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the two views that were not resolved by id.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The initial invalidation makes the first pass write the title, with null text if no bean
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 mask in executeBindings, so every binding is
                // reapplied.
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
        // Id 1 is the same id that setBean passes to notifyPropertyChanged.
        if (1 == variableId) {
            setBean((com.rensanex.kc1957.bean.VisualIntercomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.rensanex.kc1957.bean.VisualIntercomBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending invalidate bit: 0x2 | 0x1 = 0x3, which still refreshes the
            // title once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear, so a change made during the update sets new bits and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.rensanex.kc1957.bean.VisualIntercomBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, beanName stays null and the title receives null text instead
                // of the call throwing.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
