/*
 * Connects the dialog_calling_unlock layout to DialogCallingUnlockBinding. A static table gives
 * each view id a slot, and mapBindings fills a 30-slot array from the inflated tree. The private
 * constructor then casts each slot into the matching parent field. A dirty-flag word guarded by
 * synchronized(this) tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. The
 * model is only stored, so changing it never refreshes the layout.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class DialogCallingUnlockBindingImpl extends DialogCallingUnlockBinding {

    /**
     * Null because this layout maps no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings. Slot 0 is kept for the root, so entries run from 1
        // to 29, which is why the array size passed below is 30. A new view needs an unused slot
        // and a matching size increase.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_data_tips, 1);
        sViewsWithIds.put(R.id.tv_opening, 2);
        sViewsWithIds.put(R.id.iv_lock1, 3);
        sViewsWithIds.put(R.id.et_device_name_1, 4);
        sViewsWithIds.put(R.id.iv_lock2, 5);
        sViewsWithIds.put(R.id.et_device_name_2, 6);
        sViewsWithIds.put(R.id.iv_lock3, 7);
        sViewsWithIds.put(R.id.et_device_name_3, 8);
        sViewsWithIds.put(R.id.iv_lock4, 9);
        sViewsWithIds.put(R.id.et_device_name_4, 10);
        sViewsWithIds.put(R.id.iv_lock5, 11);
        sViewsWithIds.put(R.id.et_device_name_5, 12);
        sViewsWithIds.put(R.id.iv_lock6, 13);
        sViewsWithIds.put(R.id.et_device_name_6, 14);
        sViewsWithIds.put(R.id.group_6, 15);
        // Example: R.id.iv_lock2_1 goes to slot 16, and the constructor later casts bindings[16]
        // into ivLock21.
        sViewsWithIds.put(R.id.iv_lock2_1, 16);
        sViewsWithIds.put(R.id.et_device_name_2_1, 17);
        sViewsWithIds.put(R.id.iv_lock2_2, 18);
        sViewsWithIds.put(R.id.et_device_name_2_2, 19);
        sViewsWithIds.put(R.id.group_2, 20);
        sViewsWithIds.put(R.id.iv_lock4_1, 21);
        sViewsWithIds.put(R.id.et_device_name_4_1, 22);
        sViewsWithIds.put(R.id.iv_lock4_2, 23);
        sViewsWithIds.put(R.id.et_device_name_4_2, 24);
        sViewsWithIds.put(R.id.iv_lock4_3, 25);
        sViewsWithIds.put(R.id.et_device_name_4_3, 26);
        sViewsWithIds.put(R.id.iv_lock4_4, 27);
        sViewsWithIds.put(R.id.et_device_name_4_4, 28);
        sViewsWithIds.put(R.id.group_4, 29);
    }

    /**
     * Public entry point. mapBindings walks root and returns 30 slots: slot 0 is the root and
     * slots 1 to 29 follow sViewsWithIds.
     */
    public DialogCallingUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogCallingUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are used, which matches
        // onFieldChange returning false. Each cast picks a slot in the parent's parameter order;
        // for example, etDeviceName3 is bindings[8] because et_device_name_3 maps to 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[4]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[6]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[17]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[19]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[8]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[10]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[22]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[24]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[26]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[28]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[12]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root view's plain tag before setRootTag attaches this binding to the root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Field initializers run right after super(), so mDirtyFlags holds all ones here.
        // invalidateAll then sets it to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings use the same lock, so the flag word is never read
        // halfway through an update.
        synchronized(this) {
                // No code reads individual bits; any nonzero value only means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "model" variable
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.CallingUnlockDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.CallingUnlockDialog Model) {
        // Stores the reference only. No dirty bit or property notification follows, so no rebind
        // is triggered.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
