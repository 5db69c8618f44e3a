/*
 * Maps the fragment_device_type layout's 21 identified views into a 22-slot array and passes them
 * to the base binding, with slot 0 holding the LinearLayout root. No listeners are attached and no
 * expressions are bound. setModel only stores the model, and executeBindings only reads and clears
 * the dirty bits. invalidateAll still sets 0x2 under the lock, so hasPendingBindings reports true
 * until a pass runs.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentDeviceTypeBindingImpl extends FragmentDeviceTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry uses three consecutive slots in the order container, icon, name. For example,
        // entry 1 is slots 4, 5 and 6, and entry 6 ends at slot 21, so the array needs 22 slots.
        sViewsWithIds.put(R.id.rv_item_device_type, 1);
        sViewsWithIds.put(R.id.device_icon, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.rv_item_device_type1, 4);
        sViewsWithIds.put(R.id.device_icon1, 5);
        sViewsWithIds.put(R.id.device_name1, 6);
        sViewsWithIds.put(R.id.rv_item_device_type2, 7);
        sViewsWithIds.put(R.id.device_icon2, 8);
        sViewsWithIds.put(R.id.device_name2, 9);
        sViewsWithIds.put(R.id.rv_item_device_type3, 10);
        sViewsWithIds.put(R.id.device_icon3, 11);
        sViewsWithIds.put(R.id.device_name3, 12);
        sViewsWithIds.put(R.id.rv_item_device_type4, 13);
        sViewsWithIds.put(R.id.device_icon4, 14);
        sViewsWithIds.put(R.id.device_name4, 15);
        sViewsWithIds.put(R.id.rv_item_device_type5, 16);
        sViewsWithIds.put(R.id.device_icon5, 17);
        sViewsWithIds.put(R.id.device_name5, 18);
        sViewsWithIds.put(R.id.rv_item_device_type6, 19);
        sViewsWithIds.put(R.id.device_icon6, 20);
        sViewsWithIds.put(R.id.device_name6, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Regroups the slots for the base constructor: icons come from slots 2, 5 and so on up to 20,
     * names from 3, 6 and so on up to 21, and containers from 1, 4 and so on up to 19.
     */
    private FragmentDeviceTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // The root is the only view whose binding tag is cleared here, since every other view is
        // listed by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules a pass, even though the pass has no views to update.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 3 and casts its value to DeviceTypeFragment. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.DeviceTypeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit, property notification or rebind follows, so callers
     * read the model back through getModel.
     */
    public void setModel(@Nullable com.rensanex.kc1957.dialog.DeviceTypeFragment Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bits is the whole pass, which makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
