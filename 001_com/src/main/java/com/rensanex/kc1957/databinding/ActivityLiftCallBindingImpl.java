/*
 * Binds the lift call layout and routes clicks on its two arrow images to the model. The
 * constructor fills four binding slots, creates two click wrappers carrying source ids 1 and 2 and
 * marks the binding dirty. executeBindings attaches those wrappers only when bit 0x2 is set, which
 * happens at construction and on invalidateAll. Each click comes back through
 * _internalCallbackOnClick, which reads the current model at that moment and calls its onViewClick
 * if a model is set.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.visualintercom.LiftCallActivity;

public class ActivityLiftCallBindingImpl extends ActivityLiftCallBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_ip is the only view found by id and takes slot 3; slot 0 is the root, slot 1 the up
        // arrow and slot 2 the down arrow.
        sViewsWithIds.put(R.id.ll_ip, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback243;
    @Nullable
    private final View.OnClickListener mCallback242;

    public ActivityLiftCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, up arrow, down arrow and llIp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLiftCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.ivLiftDown.setTag(null);
        this.ivLiftUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback243 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback242 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.visualintercom.LiftCallActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.LiftCallActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1, notifies property 3 and asks for a rebind. executeBindings acts only
            // on bit 0x2, so a new model leaves the listeners untouched; clicks read mModel when
            // they happen, so the new model takes effect anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setModel call during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.visualintercom.LiftCallActivity model = mModel;

        // After construction the flags are 0x2, so both listeners are attached; after only a
        // setModel call they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivLiftDown.setOnClickListener(mCallback243);
            this.ivLiftUp.setOnClickListener(mCallback242);
        }
    }

    // both arrows forward the click to the model
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 is the up arrow and source 2 the down arrow; both call the same method, so
        // onViewClick must tell them apart by the view passed in. With a null model the click is
        // dropped.
        switch (sourceId) {
            case 1: {
                LiftCallActivity model = mModel;
                if (model != null) {
                    model.onViewClick(view);
                }
                break;
            }
            case 2: {
                LiftCallActivity model = mModel;
                if (model != null) {
                    model.onViewClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
