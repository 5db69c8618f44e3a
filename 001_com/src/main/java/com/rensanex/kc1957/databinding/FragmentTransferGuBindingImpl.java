/*
 * Binds the fragment_transfer_gu layout to a TransferGuFragment so that clicks on the inner
 * LinearLayout and on the Switch reach the fragment's onViewClick. sViewsWithIds is null, so all
 * three views come from tags, and the constructor clears those tags. The constructor then builds
 * two OnClickListener wrappers with source ids 1 and 2 and calls invalidateAll, which sets flag
 * 0x2. executeBindings attaches the wrappers only while that flag is set. At click time
 * _internalCallbackOnClick passes the view to the current model, or skips the call when the model
 * is null.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public  class FragmentTransferGuBindingImpl extends FragmentTransferGuBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback167;

    public FragmentTransferGuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root, the inner layout and the Switch sit at slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTransferGuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swTransfer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback167 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Leaves only flag 0x2 set, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending flags with 0x2, the only bit executeBindings acts on.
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
        // Only id 3 is handled, matching the id setModel notifies. A wrong object type for that id
        // throws ClassCastException from the cast.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment Model) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback167);
            this.swTransfer.setOnClickListener(mCallback168);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read mModel once so the null check and the call see the same object. For case
        // 2, the Switch has already toggled its checked state before its click listener runs.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.TransferGuFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
