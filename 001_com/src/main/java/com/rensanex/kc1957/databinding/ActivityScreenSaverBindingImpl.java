/*
 * Supplies the concrete screen-saver binding. A static table tells mapBindings which array slot
 * each view id fills, the private constructor casts those slots into the base class's view fields,
 * and the model is stored through setModel or through setVariable with BR.model. executeBindings
 * only clears mDirtyFlags and writes to no view, so storing a model changes nothing on screen.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;

public class ActivityScreenSaverBindingImpl extends ActivityScreenSaverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot: ids take slots 1 to 8, and the root takes slot 0, so
        // mapBindings is given a size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_screen, 1);
        sViewsWithIds.put(R.id.tv_hour, 2);
        sViewsWithIds.put(R.id.tv_colon, 3);
        sViewsWithIds.put(R.id.tv_min, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_week, 7);
        sViewsWithIds.put(R.id.view_cover, 8);
    }
    // views

    public ActivityScreenSaverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScreenSaverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parameter needs; slot 0, the root, must be a
        // RelativeLayout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // rLParent is the root view, so this clears the root tag after mapping.
        this.rLParent.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings returns true until executeBindings
        // first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1; the model's bit, 0x1, is left clear.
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
        // Only BR.model is accepted. Any other id returns false and leaves mModel as it was, and a
        // value that is not a ScreenSaverActivity throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.rensanex.kc1957.view.activity.ScreenSaverActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.ScreenSaverActivity model) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, unlike
        // invalidateAll.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the binding watches none; its observed-field count
        // is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock leaves hasPendingBindings false until
            // invalidateAll sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
