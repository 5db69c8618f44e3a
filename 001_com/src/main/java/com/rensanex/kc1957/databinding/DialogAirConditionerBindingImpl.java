/*
 * Wires the dialog_air_conditioner layout to its abstract binding. A RelativeLayout root takes
 * slot 0, and 24 id-bearing views take slots 1 to 24. The public constructor walks the inflated
 * tree into a 25-slot array, and the private one hands the cast views to the superclass, clears
 * the root's tag and schedules a first rebind. setModel and setVariable only store the
 * AcDialogFragment, and executeBindings applies nothing but the reset of the dirty bits.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogAirConditionerBindingImpl extends DialogAirConditionerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, which has no entry here; the highest slot, 24, is why
        // the walk is sized 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_indoor_temp, 2);
        sViewsWithIds.put(R.id.iv_temperature_down, 3);
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.tv_temperature_end, 5);
        sViewsWithIds.put(R.id.iv_temperature_up, 6);
        sViewsWithIds.put(R.id.seek_bar_arrow_point, 7);
        sViewsWithIds.put(R.id.iv_temperature_table, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
        sViewsWithIds.put(R.id.iv_heat, 10);
        sViewsWithIds.put(R.id.iv_cool, 11);
        sViewsWithIds.put(R.id.iv_wind, 12);
        sViewsWithIds.put(R.id.iv_dehumidify, 13);
        sViewsWithIds.put(R.id.iv_auto, 14);
        sViewsWithIds.put(R.id.iv_wind_speed_1, 15);
        sViewsWithIds.put(R.id.iv_wind_speed_2, 16);
        sViewsWithIds.put(R.id.iv_wind_speed_3, 17);
        sViewsWithIds.put(R.id.iv_wind_speed_4, 18);
        sViewsWithIds.put(R.id.tv_wind, 19);
        sViewsWithIds.put(R.id.ll_wind, 20);
        sViewsWithIds.put(R.id.tv_wind_fix, 21);
        sViewsWithIds.put(R.id.tv_wind_swing, 22);
        sViewsWithIds.put(R.id.iv_cover, 23);
        sViewsWithIds.put(R.id.sw_dialog, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAirConditionerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Any new id must get a slot below this count, or the array cannot hold it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogAirConditionerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: ivAuto is slot 14, seekBar
        // slot 9, seekBarArrowPoint slot 7, tvName slot 1. A layout view whose type differs from
        // its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag the tree walk used on the root, before setRootTag records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the initial all-ones value, so a pending rebind is reported
                // until executeBindings zeroes it.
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
        // variable id of the model
        if (3 == variableId) {
            // A non-null value of another type throws ClassCastException from this cast.
            setModel((com.rensanex.kc1957.dialog.AcDialogFragment) variable);
        }
        else {
            // Unknown ids return false and leave the model as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.AcDialogFragment Model) {
        // Assigns the field only; no dirty bit is set and no listener is told, so views are not
        // refreshed by this call.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the model, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this is never asked to start a rebind.
        return false;
    }

}
