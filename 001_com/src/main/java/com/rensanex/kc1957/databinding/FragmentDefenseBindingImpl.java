/*
 * Binds the fragment_defense layout to a DefenseFragment. The two rows llInHome and llOutHome get
 * click callbacks 1 and 2, and both forward to the model's onViewClick with the tapped row.
 * mapBindings fills six slots, with slot 0 holding the RelativeLayout root. The keyboard view and
 * the two text views are found by id in slots 3 to 5, and the rows in slots 1 and 2 are found by
 * tag. Listeners are attached on the full rebind set up by invalidateAll. setModel only marks bit
 * 0x1, and clicks read mModel when they fire.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentDefenseBindingImpl extends FragmentDefenseBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // keyboard, tv_atHome and tv_leaveHome take slots 3, 4 and 5. The constructor passes them
        // to the base as keyboard, tvAtHome and tvLeaveHome.
        sViewsWithIds.put(R.id.keyboard, 3);
        sViewsWithIds.put(R.id.tv_atHome, 4);
        sViewsWithIds.put(R.id.tv_leaveHome, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback307;
    /**
     * mCallback307 carries source id 1 and mCallback308 carries source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback308;

    public FragmentDefenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDefenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the two tagged rows and the root have their binding tags cleared.
        this.llInHome.setTag(null);
        this.llOutHome.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback307 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback308 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2 so that the next executeBindings attaches both row listeners.
     */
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
        // A value for id 3 that is not a DefenseFragment throws ClassCastException. Any other id
        // returns false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.DefenseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1 under the lock, notifies property 3 and schedules a pass
     * that leaves the listeners as they are.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.DefenseFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock. A model-only change (0x1) leaves the views
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.DefenseFragment Model = mModel;
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.llInHome.setOnClickListener(mCallback307);
            this.llOutHome.setOnClickListener(mCallback308);
        }
    }

    /**
     * With a null model a click does nothing. For example, a tap on llOutHome arrives as source id
     * 2 and calls onViewClick with llOutHome.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean ModelJavaLangObjectNull = false;
        com.rensanex.kc1957.view.fragment.visualintercom.DefenseFragment Model = mModel;

        switch(sourceId) {
            case 1: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
        return ;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
