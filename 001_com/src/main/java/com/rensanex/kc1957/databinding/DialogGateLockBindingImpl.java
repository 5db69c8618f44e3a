/*
 * Creates the gate lock dialog binding by letting mapBindings fill 38 slots from the inflated
 * tree, then passing them to the superclass fields in field-name order. Slot 0 is the
 * ConstraintLayout exposed as clRoot, so this class keeps no private view references.
 * invalidateAll in the constructor makes the flags pending, and requestRebind schedules
 * executeBindings. executeBindings clears them without writing to any view, so the stored model
 * never changes the display here.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogGateLockBindingImpl extends DialogGateLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 37 come from view ids, and each lock icon takes the slot just before its name
        // field, e.g. iv_lock4_2 is 30 and et_device_name_4_2 is 31. Each group id comes right
        // after a run of pairs: group_6 at 22, group_2 at 27, group_4 at 36.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.v_back, 3);
        sViewsWithIds.put(R.id.tv_no_data_tips, 4);
        sViewsWithIds.put(R.id.tv_opening, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.v_edit, 7);
        sViewsWithIds.put(R.id.iv_gate_pre, 8);
        sViewsWithIds.put(R.id.iv_gate_next, 9);
        sViewsWithIds.put(R.id.iv_lock1, 10);
        sViewsWithIds.put(R.id.et_device_name_1, 11);
        sViewsWithIds.put(R.id.iv_lock2, 12);
        sViewsWithIds.put(R.id.et_device_name_2, 13);
        sViewsWithIds.put(R.id.iv_lock3, 14);
        sViewsWithIds.put(R.id.et_device_name_3, 15);
        sViewsWithIds.put(R.id.iv_lock4, 16);
        sViewsWithIds.put(R.id.et_device_name_4, 17);
        sViewsWithIds.put(R.id.iv_lock5, 18);
        sViewsWithIds.put(R.id.et_device_name_5, 19);
        sViewsWithIds.put(R.id.iv_lock6, 20);
        sViewsWithIds.put(R.id.et_device_name_6, 21);
        sViewsWithIds.put(R.id.group_6, 22);
        sViewsWithIds.put(R.id.iv_lock2_1, 23);
        sViewsWithIds.put(R.id.et_device_name_2_1, 24);
        sViewsWithIds.put(R.id.iv_lock2_2, 25);
        sViewsWithIds.put(R.id.et_device_name_2_2, 26);
        sViewsWithIds.put(R.id.group_2, 27);
        sViewsWithIds.put(R.id.iv_lock4_1, 28);
        sViewsWithIds.put(R.id.et_device_name_4_1, 29);
        sViewsWithIds.put(R.id.iv_lock4_2, 30);
        sViewsWithIds.put(R.id.et_device_name_4_2, 31);
        sViewsWithIds.put(R.id.iv_lock4_3, 32);
        sViewsWithIds.put(R.id.et_device_name_4_3, 33);
        sViewsWithIds.put(R.id.iv_lock4_4, 34);
        sViewsWithIds.put(R.id.et_device_name_4_4, 35);
        sViewsWithIds.put(R.id.group_4, 36);
        sViewsWithIds.put(R.id.tv_door, 37);
    }

    public DialogGateLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indices 0 to 37; slot 0 has no id entry and is read as clRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DialogGateLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order comes from the superclass parameters, not from slots. The three groups take slots
        // 27, 36 and 22, and ivGateNext (9) comes before ivGatePre (8). Moving a line here binds
        // the wrong view without a compile error whenever the types match.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[11]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[13]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[24]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[26]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[15]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[17]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[29]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[31]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[33]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[35]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[19]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            );
        // clRoot is the object from slot 0, so its tag is cleared through the superclass field;
        // setRootTag then records this binding on root.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones initial value with one pending bit, and requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
        // Id 3 selects the model. A non-null value of another class throws ClassCastException, and
        // any other id returns false without storing anything.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.GateDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.GateDialogFragment Model) {
        // Stores the model only; no dirty bit is set, so hasPendingBindings is unchanged by this
        // call.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no observable change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
