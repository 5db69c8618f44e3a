/*
 * Fills the DialogHvacBinding fields from an inflated dialog_hvac tree and runs the dirty-flag
 * cycle of ViewDataBinding for it. A static table maps each view id to a slot in an array that
 * mapBindings fills while walking the tree. The private constructor casts each slot into its
 * superclass field and tags the root. No layout expression reads the model, so executeBindings
 * only clears the flags, and neither setModel nor invalidateAll changes a widget.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogHvacBindingImpl extends DialogHvacBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 22. Slot 0 holds the root RelativeLayout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_indoor_temp, 2);
        sViewsWithIds.put(R.id.tv_temperature, 3);
        sViewsWithIds.put(R.id.tv_temperature_end, 4);
        sViewsWithIds.put(R.id.seek_bar_arrow_point, 5);
        sViewsWithIds.put(R.id.iv_temperature_table, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.tv_start, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
        sViewsWithIds.put(R.id.iv_heat, 10);
        sViewsWithIds.put(R.id.iv_cool, 11);
        sViewsWithIds.put(R.id.iv_fan_speed, 12);
        sViewsWithIds.put(R.id.iv_wind, 13);
        sViewsWithIds.put(R.id.iv_dehumidify, 14);
        sViewsWithIds.put(R.id.tv_mode, 15);
        sViewsWithIds.put(R.id.ll_mode, 16);
        sViewsWithIds.put(R.id.tv_mode_comfort, 17);
        sViewsWithIds.put(R.id.tv_mode_standby, 18);
        sViewsWithIds.put(R.id.tv_mode_night, 19);
        sViewsWithIds.put(R.id.tv_mode_protect, 20);
        sViewsWithIds.put(R.id.iv_cover, 21);
        sViewsWithIds.put(R.id.sw_dialog, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogHvacBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: 22 id slots plus slot 0 for the root. It must stay one more than
        // the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogHvacBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that id, in the superclass parameter order. For
        // example, ivCool comes first and reads slot 11 because R.id.iv_cool maps to 11. A
        // mismatch yields a ClassCastException or the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.Switch) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout. setRootTag then attaches this
        // binding to the root view so it can be found from the view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch. requestRebind is called after the lock is released.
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
        // Only variable id 3 is accepted and routed to setModel. Any other id returns false, so
        // the caller can tell nothing was set. A value of another type passed with id 3 fails the
        // cast.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.HvacDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.HvacDialogFragment Model) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got 0), so there is never a change
        // to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flags is the whole rebind; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
