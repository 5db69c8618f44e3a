/*
 * Wires the dialog_air_condictioner_new layout to its abstract binding. A FrameLayout root in slot
 * 0 wraps a LinearLayout in slot 1, and 22 id-bearing views fill slots 2 to 23. The public
 * constructor walks the inflated tree into a 24-slot array; the private one casts each slot onto a
 * superclass field, clears the container tags and schedules a first rebind. The model can be set
 * directly or through setVariable, but executeBindings reads nothing from it and only clears the
 * dirty bits.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogAirCondictionerNewBindingImpl extends DialogAirCondictionerNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no entry because the root and its inner LinearLayout carry no listed
        // id; the highest slot, 23, is why the walk below is sized 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_temperature_down, 2);
        sViewsWithIds.put(R.id.tv_temperature, 3);
        sViewsWithIds.put(R.id.tv_temperature_end, 4);
        sViewsWithIds.put(R.id.iv_temperature_up, 5);
        sViewsWithIds.put(R.id.iv_heat, 6);
        sViewsWithIds.put(R.id.iv_cool, 7);
        sViewsWithIds.put(R.id.iv_wind, 8);
        sViewsWithIds.put(R.id.iv_dehumidify, 9);
        sViewsWithIds.put(R.id.iv_auto, 10);
        sViewsWithIds.put(R.id.iv_wind_speed_1, 11);
        sViewsWithIds.put(R.id.iv_wind_speed_2, 12);
        sViewsWithIds.put(R.id.iv_wind_speed_3, 13);
        sViewsWithIds.put(R.id.iv_wind_speed_4, 14);
        sViewsWithIds.put(R.id.tv_wind, 15);
        sViewsWithIds.put(R.id.ll_wind, 16);
        sViewsWithIds.put(R.id.tv_wind_fix, 17);
        sViewsWithIds.put(R.id.tv_wind_swing, 18);
        sViewsWithIds.put(R.id.iv_cover, 19);
        sViewsWithIds.put(R.id.yellow_line, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.tv_indoor_temp, 22);
        sViewsWithIds.put(R.id.sw_dialog, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAirCondictionerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root in slot 0 and each listed view in its table slot; the count
        // must be larger than every slot number for the array to hold them all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogAirCondictionerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order: ivAuto
        // comes from slot 10, ivCool from 7, ivCover from 19. A slot whose view has a different
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            );
        // Both containers stay private to this class; clearing their tags removes the markers the
        // tree walk used to find them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2, which keeps
                // hasPendingBindings true until executeBindings clears it.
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
            // A non-null object of another type under this id throws ClassCastException from the
            // cast.
            setModel((com.rensanex.kc1957.dialog.AcDialogFragmentNew) variable);
        }
        else {
            // Any other id leaves the model untouched and reports false, so the caller knows this
            // binding does not hold that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.AcDialogFragmentNew Model) {
        // Stores the model without setting a dirty bit or notifying listeners, so no rebind
        // follows.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the model, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered and no change ever requests a
        // rebind.
        return false;
    }

}
