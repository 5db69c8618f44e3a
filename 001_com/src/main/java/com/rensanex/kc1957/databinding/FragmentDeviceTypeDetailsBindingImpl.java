/*
 * Concrete binding for fragment_device_type_details. A static table maps each of the 36 view ids
 * to a slot in a 37-element array. The library fills that array by walking the inflated tree, and
 * the private constructor casts each slot into the parent's typed fields. The root GridLayout
 * occupies slot 0. Dirty flags are read and written under the instance lock, but executeBindings
 * only clears them, so the stored model never drives view updates.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentDeviceTypeDetailsBindingImpl extends FragmentDeviceTypeDetailsBinding  {

    /**
     * Null because the layout includes no child layouts, so there are no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots come in rows of four: for row k (0 to 8), the container is slot 4k+1, the icon
        // 4k+2, the name 4k+3 and the indicator 4k+4. For example, k = 3 gives 13, 14, 15 and 16,
        // which are rv_item_device_type3, device_icon3, device_name3 and iv_isSelected3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_item_device_type, 1);
        sViewsWithIds.put(R.id.device_icon, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.iv_isSelected, 4);
        sViewsWithIds.put(R.id.rv_item_device_type1, 5);
        sViewsWithIds.put(R.id.device_icon1, 6);
        sViewsWithIds.put(R.id.device_name1, 7);
        sViewsWithIds.put(R.id.iv_isSelected1, 8);
        sViewsWithIds.put(R.id.rv_item_device_type2, 9);
        sViewsWithIds.put(R.id.device_icon2, 10);
        sViewsWithIds.put(R.id.device_name2, 11);
        sViewsWithIds.put(R.id.iv_isSelected2, 12);
        sViewsWithIds.put(R.id.rv_item_device_type3, 13);
        sViewsWithIds.put(R.id.device_icon3, 14);
        sViewsWithIds.put(R.id.device_name3, 15);
        sViewsWithIds.put(R.id.iv_isSelected3, 16);
        sViewsWithIds.put(R.id.rv_item_device_type4, 17);
        sViewsWithIds.put(R.id.device_icon4, 18);
        sViewsWithIds.put(R.id.device_name4, 19);
        sViewsWithIds.put(R.id.iv_isSelected4, 20);
        sViewsWithIds.put(R.id.rv_item_device_type5, 21);
        sViewsWithIds.put(R.id.device_icon5, 22);
        sViewsWithIds.put(R.id.device_name5, 23);
        sViewsWithIds.put(R.id.iv_isSelected5, 24);
        sViewsWithIds.put(R.id.rv_item_device_type6, 25);
        sViewsWithIds.put(R.id.device_icon6, 26);
        sViewsWithIds.put(R.id.device_name6, 27);
        sViewsWithIds.put(R.id.iv_isSelected6, 28);
        sViewsWithIds.put(R.id.rv_item_device_type7, 29);
        sViewsWithIds.put(R.id.device_icon7, 30);
        sViewsWithIds.put(R.id.device_name7, 31);
        sViewsWithIds.put(R.id.iv_isSelected7, 32);
        sViewsWithIds.put(R.id.rv_item_device_type8, 33);
        sViewsWithIds.put(R.id.device_icon8, 34);
        sViewsWithIds.put(R.id.device_name8, 35);
        sViewsWithIds.put(R.id.iv_isSelected8, 36);
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView0;

    /**
     * mapBindings sizes the array at 37 (slot 0 for the root plus 36 id-mapped views) and fills it
     * before the private constructor runs.
     */
    public FragmentDeviceTypeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceTypeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order; for example,
        // bindings[14] is the fourth ImageView among the icons, so it lands in deviceIcon3. The 0
        // is the count of observable local fields, which agrees with onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[1]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[5]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[9]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[13]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[17]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[21]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[25]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[29]
            , (com.rensanex.kc1957.viewutils.PressedRelativeLayout) bindings[33]
            );
        // Root GridLayout from slot 0, kept privately because the parent exposes no field for it.
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so later
        // lookups of that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings resets the
                // flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers take, so a concurrent reset is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the model by variable id; any other id is returned as false
        // instead of throwing.
        boolean variableSet = true;
        // 3 is the binding id of the "model" variable
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.DeviceTypeDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.dialog.DeviceTypeDetailsFragment Model) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, consistent
        // with executeBindings writing nothing to the views.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
