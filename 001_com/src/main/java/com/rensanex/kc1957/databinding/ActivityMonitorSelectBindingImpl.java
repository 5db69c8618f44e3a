/*
 * Binds the activity_monitor_select layout to a MonitorSelectActivity model. The constructor maps
 * five view slots, passes cl and the three linear layouts to the superclass, keeps the root as
 * mboundView0, builds three click listeners and calls invalidateAll. The first executeBindings
 * then attaches the listeners, and each click goes through _internalCallbackOnClick to the model's
 * onViewClick. setModel only flags a rebind because the model is read when a click arrives.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityMonitorSelectBindingImpl extends ActivityMonitorSelectBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * cl, slot 4, is the only view found by id; slots 0 to 3 hold mboundView0, llIndoor, llOutdoor
     * and llIp.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback232;
    private final View.OnClickListener mCallback233;
    private final View.OnClickListener mCallback231;

    public ActivityMonitorSelectBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order cl, llIndoor, llIp, llOutdoor, so the slots go 4,
        // 1, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.llIndoor.setTag(null);
        this.llIp.setTag(null);
        this.llOutdoor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // With mCallback232 above, the source ids are llIndoor 1, llOutdoor 2, llIp 3; field
        // numbers differ, e.g. mCallback231 carries id 1.
        mCallback233 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback231 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // After the all-ones field initializer has run, this leaves only bit 0x2 for the first
        // pass.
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
        // Any set bit counts, including a lone model bit that executeBindings clears without
        // touching a view.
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
        // Only id 3 is accepted; a wrong type for it throws ClassCastException at the cast, and
        // other ids return false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity Model) {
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
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity Model = mModel;
        // Listeners are attached only on the initial-binding pass; they need no refresh when the
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llIndoor.setOnClickListener(mCallback231);
            this.llIp.setOnClickListener(mCallback233);
            this.llOutdoor.setOnClickListener(mCallback232);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity Model = mModel;
        // The three cases are the same, so the model tells the layouts apart only by the view
        // argument; with no model a click is ignored.
        switch(sourceId) {
            case 1: {
                // Model != null
                boolean ModelJavaLangObjectNull = false;
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Model != null
                boolean ModelJavaLangObjectNull = false;
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Model != null
                boolean ModelJavaLangObjectNull = false;
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
