/*
 * Shows a DeviceDrawBean's name in the edit row's TextView. The icon is found by id in slot 2, and
 * the root RelativeLayout (slot 0) and the name TextView (slot 1) are found by binding tags.
 * setBean sets bit 0x1 and schedules a rebind. executeBindings then reads and clears the bits
 * under the lock and writes the name if bit 0x1 or 0x2 was set.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;

public class ItemKnxEditBindingImpl extends ItemKnxEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon needs an id entry. Together with the two tagged views this gives 3 slots.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemKnxEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKnxEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The binding tags of the root and the name view are cleared once mapBindings has found
        // them.
        this.rlKnxMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass write the name even before any bean is set; a null bean
                // yields a null name.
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
        if (BR.bean == variableId) {
            // A value of the wrong type for BR.bean throws ClassCastException; other ids return
            // false.
            setBean((com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR keeps an invalidate bit that is still pending, so invalidateAll and then setBean
            // leave 0x3 for one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Clearing under the lock means a setBean during this pass is either read now or kept
            // for the next pass, never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.bean.DeviceBean.DeviceDrawBean bean = mBean;
        if ((dirtyFlags & 0x3L) != 0) {
            // getName is only called when the bean is non-null; a null bean sends null to the
            // adapter.
            java.lang.String beanName = bean != null ? bean.getName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
