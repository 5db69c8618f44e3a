/*
 * Connects the dialog_choose_frequency layout to DialogChooseFrequencyBinding. A static table
 * places ten ids in slots 1 to 10, and mapBindings fills an 11-slot array whose slot 0 is the root
 * LinearLayout. The constructor casts the slots into the parent's fields and keeps the root in a
 * private field. A synchronized dirty-flag word is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which updates no views. The model is stored
 * without triggering any rebind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class DialogChooseFrequencyBindingImpl extends DialogChooseFrequencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids use slots 1 to 10; together with root slot 0 this gives the array size 11 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 1);
        // These entries follow week order from Sunday, so Sunday is slot 2 and Saturday is slot 8.
        sViewsWithIds.put(R.id.rl_sunday, 2);
        sViewsWithIds.put(R.id.rl_monday, 3);
        sViewsWithIds.put(R.id.rl_tuesday, 4);
        sViewsWithIds.put(R.id.rl_wednesday, 5);
        sViewsWithIds.put(R.id.rl_thursday, 6);
        sViewsWithIds.put(R.id.rl_friday, 7);
        sViewsWithIds.put(R.id.rl_saturday, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        sViewsWithIds.put(R.id.confirm, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns 11 slots laid out by sViewsWithIds.
     */
    public DialogChooseFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogChooseFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: rlFriday is the third view parameter, so it receives bindings[7], the
        // slot of R.id.rl_friday.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no entry in the id table, so it is kept only here as a private field, not
        // in the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after its plain tag is cleared.
        setRootTag(root);
        // Field initializers have just set every flag bit; invalidateAll reduces the flags to 0x2
        // and requests the first rebind.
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
            // Nonzero from construction or invalidateAll until executeBindings clears it.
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
            setModel((com.rensanex.kc1957.dialog.ChooseFrequencyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.ChooseFrequencyDialog Model) {
        // Assignment only: no dirty bit or notification follows, so no rebind is triggered.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the local field count is 0 and no fields are observed.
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
