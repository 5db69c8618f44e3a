/*
 * Concrete binding for item_knx_main_item: it locates the four views, keeps a bit set of pending
 * changes, and writes the bean's name into tvTitle. It does so whenever the bean changes or
 * everything is invalidated. setBean and invalidateAll only set bits and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and applies the text. Only
 * tvTitle is driven by data; the icon and percent views are exposed for callers to set directly.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class ItemKnxMainItemBindingImpl extends ItemKnxMainItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: iv_icon goes to slot 2 and tv_percent to
        // slot 3. Slot 0 (the root) and slot 1 (the title) are not in this id map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_percent, 3);
    }

    public ItemKnxMainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKnxMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two views that were resolved without an id mapping, once they are
        // held in fields.
        this.rlKnxMain.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty right away, so the first executeBindings sets the title even if
        // setBean is never called. In that case the title gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already passes the 0x3 mask in
                // executeBindings and forces every binding.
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
            setBean((com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: with flags at 0, setBean sets them to 0x1. executeBindings then sees 0x1 &
            // 0x3 != 0 and refreshes the title.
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
            // Copying and zeroing under the lock means a setBean that lands during the update sets
            // a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean bean = mBean;

        // A null bean leaves beanName null, and that null is passed on to setText for the title.
        if ((dirtyFlags & 0x3L) != 0) {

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
