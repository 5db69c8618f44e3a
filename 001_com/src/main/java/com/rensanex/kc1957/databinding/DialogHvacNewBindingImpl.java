/*
 * Fills the DialogHvacNewBinding fields from an inflated dialog_hvac_new tree and keeps the
 * dirty-flag state ViewDataBinding expects. mapBindings walks the tree and places each view in the
 * array slot the static table assigns to its id. The private constructor casts those slots into
 * the superclass fields. Nothing in the layout reads the model, so a rebind only clears the flags,
 * and setting the model leaves the widgets untouched.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogHvacNewBindingImpl extends DialogHvacNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids get slots 1 to 23, in a different order from the dialog_hvac table. For example,
        // tv_name is slot 21 here but slot 1 there. Slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_temperature, 1);
        sViewsWithIds.put(R.id.tv_temperature_end, 2);
        sViewsWithIds.put(R.id.seek_bar_arrow_point, 3);
        sViewsWithIds.put(R.id.iv_temperature_table, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.tv_end, 7);
        sViewsWithIds.put(R.id.iv_heat, 8);
        sViewsWithIds.put(R.id.iv_cool, 9);
        sViewsWithIds.put(R.id.iv_fan_speed, 10);
        sViewsWithIds.put(R.id.iv_wind, 11);
        sViewsWithIds.put(R.id.iv_dehumidify, 12);
        sViewsWithIds.put(R.id.tv_mode, 13);
        sViewsWithIds.put(R.id.ll_mode, 14);
        sViewsWithIds.put(R.id.tv_mode_comfort, 15);
        sViewsWithIds.put(R.id.tv_mode_standby, 16);
        sViewsWithIds.put(R.id.tv_mode_night, 17);
        sViewsWithIds.put(R.id.tv_mode_protect, 18);
        sViewsWithIds.put(R.id.iv_cover, 19);
        sViewsWithIds.put(R.id.yellow_line, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.tv_indoor_temp, 22);
        sViewsWithIds.put(R.id.sw_dialog, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits set means pending from creation. invalidateAll in the constructor replaces this
     * with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogHvacNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 array slots: 23 ids plus the root at slot 0. This must stay one above the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogHvacNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, each reading its id's slot. For example,
        // ivCool reads slot 9 and the trailing yellowLine reads slot 20. A wrong index casts the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag that mapBindings used on the root. setRootTag then stores this
        // binding on the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock. requestRebind runs after the lock
        // is released.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the model; any other id returns false to signal the variable is unknown. A
        // value of the wrong type under id 3 throws on the cast.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.HvacDialogFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.HvacDialogFragmentNew Model) {
        // Stores the reference only: it marks nothing dirty and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, this is never given a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
