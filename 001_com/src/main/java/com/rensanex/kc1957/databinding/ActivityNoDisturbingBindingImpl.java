/*
 * Binds the activity_no_disturbing layout to a NoDisturbingActivity model. The constructor maps
 * five view slots, passes head, ivSwitch, llContent and tvState to the superclass, keeps the root
 * as mboundView0, creates one click listener and calls invalidateAll so the first executeBindings
 * attaches it to ivSwitch. A click on the switch reaches the model's onViewClick through
 * _internalCallbackOnClick; setModel only flags a rebind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityNoDisturbingBindingImpl extends ActivityNoDisturbingBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * head, ll_content and tv_state fill slots 2 to 4 by id; slot 1 (ivSwitch) and slot 0
     * (mboundView0) have no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback67;

    public ActivityNoDisturbingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoDisturbingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes second because the superclass parameters are head, ivSwitch, llContent,
        // tvState.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Switch) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivSwitch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Runs after the all-ones initializer of mDirtyFlags, leaving only 0x2 so the first pass
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping any pending model bit, which executeBindings
                // would ignore anyway.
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
        // Only id 3 sets the model; other ids return false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity Model) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a set model alone (0x1) clears them without
        // touching ivSwitch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity Model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivSwitch.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;
        // With a single listener the source id is not checked; a click with no model set is
        // ignored.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {
            Model.onViewClick(callbackArg_0);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
