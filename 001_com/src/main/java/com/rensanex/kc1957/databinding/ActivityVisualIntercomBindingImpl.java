/*
 * Maps the activity_visual_intercom layout into five slots: the root RelativeLayout is found by
 * tag at slot 0, and four views are found by id at slots 1 to 4. setModel only stores the
 * VisualIntercomActivity, and executeBindings just clears the dirty flags, so this binding only
 * supplies typed view references.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class ActivityVisualIntercomBindingImpl extends ActivityVisualIntercomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a view's slot: 1 head, 2 viewPager, 3 iv_round_1, 4 iv_round_2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.iv_round_1, 3);
        sViewsWithIds.put(R.id.iv_round_2, 4);
    }

    public ActivityVisualIntercomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root slot plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVisualIntercomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rensanex.kc1957.viewutils.FixedViewPager) bindings[2]
            );
        // Only the root had a binding tag to clear, because the other views were found by id.
        this.rlIntercom.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules a pass, which only resets the flags.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the model's variable id; any other id is rejected with false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.VisualIntercomActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit, notification or rebind follows, so nothing observes this change.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.VisualIntercomActivity Model) {
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the model, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.null
    flag mapping end*/
}
