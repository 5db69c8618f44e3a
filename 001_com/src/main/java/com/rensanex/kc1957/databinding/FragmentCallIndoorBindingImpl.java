/*
 * Connects the call-indoor layout to a CallIndoorFragment. The constructor locates the views,
 * builds one click listener and requests a full rebind, and executeBindings then attaches that
 * listener to tvBroadcast. Each click comes back through _internalCallbackOnClick to the
 * fragment's onViewClick. Dirty bits in mDirtyFlags, guarded by synchronizing on this, decide what
 * executeBindings redoes: bit 0x1 marks a new model and bit 0x2 a full rebind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentCallIndoorBindingImpl extends FragmentCallIndoorBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 2 to 4 of the bindings array. Slot 0 is the root
        // LinearLayout and slot 1 is tvBroadcast; neither has an id entry here, and the
        // constructor clears both of their tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.rl_no_connect, 3);
        sViewsWithIds.put(R.id.iv_no, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback173;

    public FragmentCallIndoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 must cover every slot the constructor reads, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCallIndoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBroadcast.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-rebind bit, because that bit
                // alone makes executeBindings attach the listener.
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
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.CallIndoorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.CallIndoorFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit schedules a rebind, but executeBindings only acts on 0x2, so a new
            // model changes no view. Clicks still reach the new model because the callback reads
            // mModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setModel that arrives during
            // the rebind sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.CallIndoorFragment model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvBroadcast.setOnClickListener(mCallback173);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.visualintercom.CallIndoorFragment model = mModel;



        // A null model, as before setModel is first called, makes the click do nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
