/*
 * Concrete binding for fragment_relay_add that routes a click on a TextView without an id to
 * RelayAddFragment.onViewClick. The constructor maps the tree into six slots, passes the four
 * EditTexts to the base class and creates one click callback with source id 1. invalidateAll then
 * sets bit 0x2, so the first executeBindings attaches that callback. setModel sets bit 0x1 and
 * requests a rebind, but no view depends on that bit, because the callback reads mModel only when
 * a click arrives.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;

public class FragmentRelayAddBindingImpl extends FragmentRelayAddBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the array that mapBindings returns: et_relay_name at 2 goes
        // to etRelayName, et_relay_address at 3 to etRelayAddress, and et_name1 and et_name2 at 4
        // and 5. Slots 0 and 1 hold the root and the clickable TextView, which have no entry here.
        sViewsWithIds.put(R.id.et_relay_name, 2);
        sViewsWithIds.put(R.id.et_relay_address, 3);
        sViewsWithIds.put(R.id.et_name1, 4);
        sViewsWithIds.put(R.id.et_name2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRelayAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 6: the root, the clickable TextView and the four EditTexts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRelayAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because 0x2 is the bit that attaches the click
                // listener.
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
        if (BR.model == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment model) {
        this.mModel = model;
        synchronized(this) {
            // OR keeps any bit already pending, so a model set before the first rebind still
            // leaves 0x2 set and the listener still gets attached; for example, 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's model property are notified before the rebind is requested.
        notifyPropertyChanged(BR.model);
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
        // Only bit 0x2 attaches the listener, and only invalidateAll sets it, so a later setModel
        // (bit 0x1) runs this method without touching any view. The listener keeps working because
        // it looks up mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copies the field once, so the null check and the call use the same object even
                // if setModel runs between them.
                com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment model = mModel;
                if (model != null) {
                    // With no model set, the click is ignored and raises no exception.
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
