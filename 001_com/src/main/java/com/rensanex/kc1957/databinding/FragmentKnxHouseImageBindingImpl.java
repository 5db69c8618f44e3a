/*
 * Binds the house-image fragment layout to one binding object. The four views listed in
 * sViewsWithIds are found by id, and the root FrameLayout is found as slot 0. Only a
 * KnxHouseImageFragment model is held, and setModel neither marks anything dirty nor asks for a
 * rebind. executeBindings touches no view, so a rebind only clears the dirty flags.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentKnxHouseImageBindingImpl extends FragmentKnxHouseImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the ids
     * use slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main_pic, 1);
        sViewsWithIds.put(R.id.iv_main_bg, 2);
        sViewsWithIds.put(R.id.ll_device_item, 3);
        sViewsWithIds.put(R.id.rv_device_item, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentKnxHouseImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is root slot 0 plus the four id slots. It must exceed the highest slot in
        // sViewsWithIds, or that view has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKnxHouseImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.rensanex.kc1957.viewutils.ZoomView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any other pending bit is replaced by 0x2 alone.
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
        // Variable id 3 is the model. Any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.knx.KnxHouseImageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The fragment is only stored. No dirty flag is set and no rebind is requested, so the views
     * are not refreshed on this call.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.knx.KnxHouseImageFragment Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
