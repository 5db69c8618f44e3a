/*
 * Builds the fresh air dialog binding by mapping the inflated view tree into 14 slots and passing
 * them to the superclass fields. The static id table fixes slots 2 to 13, and the two container
 * layouts in slots 0 and 1 are kept privately. Dirty flags go from the constructor's invalidateAll
 * through requestRebind to executeBindings, which clears them without touching any view.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogFreshAirBindingImpl extends DialogFreshAirBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 have no entry here; they hold the FrameLayout and LinearLayout read below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_co2, 2);
        sViewsWithIds.put(R.id.tv_pm25, 3);
        sViewsWithIds.put(R.id.iv_wind_speed_1, 4);
        sViewsWithIds.put(R.id.iv_wind_speed_2, 5);
        sViewsWithIds.put(R.id.iv_wind_speed_3, 6);
        sViewsWithIds.put(R.id.iv_wind_speed_4, 7);
        sViewsWithIds.put(R.id.btn_hot_change, 8);
        sViewsWithIds.put(R.id.btn_update_filter, 9);
        sViewsWithIds.put(R.id.iv_cover, 10);
        sViewsWithIds.put(R.id.yellow_line, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogFreshAirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 14 must exceed the highest slot in the table, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogFreshAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order: seekBar takes slot 13 from R.id.seek_bar
        // and tvName takes slot 12. A new view therefore needs both a table entry and a matching
        // position here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // With both container tags cleared, setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one pending bit; requestRebind then
                // schedules executeBindings to clear it.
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
        // Only variable id 3 is accepted. A non-null value of another class fails the cast, and
        // any other id returns false with nothing stored.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.FreshAirDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.FreshAirDialogFragment Model) {
        // Stores the model without setting a dirty bit or calling requestRebind, so no rebind
        // follows from this call.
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
