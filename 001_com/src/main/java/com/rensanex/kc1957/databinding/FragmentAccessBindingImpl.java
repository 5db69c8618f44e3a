/*
 * Binds the fragment_access layout to an AccessFragment: it fills the parent's switch and view
 * fields from an 11-slot array and sends clicks on four text views to the fragment. The four click
 * listeners are made once in the constructor, each with a source id that _internalCallbackOnClick
 * switches on. Bit 0x1 marks a new model and 0x2 a full invalidation, and listeners are attached
 * only when 0x2 is set. Because callbacks read mModel on each click, a model set later still gets
 * clicks.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;

public class FragmentAccessBindingImpl extends FragmentAccessBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are not listed because those four text views carry binding tags that
        // mapBindings reads; slots 5 to 10 are found by id.
        sViewsWithIds.put(R.id.switch_door_to_door, 5);
        sViewsWithIds.put(R.id.sw_capture, 6);
        sViewsWithIds.put(R.id.sw_record, 7);
        sViewsWithIds.put(R.id.sw_unlock, 8);
        sViewsWithIds.put(R.id.sos_switch, 9);
        sViewsWithIds.put(R.id.view_unlock_set, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings read from each tagged view.
        this.tvUnlockSet.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, replacing the all-ones start value, so the first pass
                // attaches the listeners.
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
            // The cast throws ClassCastException if a value of another type is passed for
            // BR.model.
            setModel((com.rensanex.kc1957.view.fragment.setting.AccessFragment) variable);
        }
        else {
            // Other ids report false, so the caller learns the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.AccessFragment model) {
        this.mModel = model;
        synchronized(this) {
            // The 0x1 bit does not pass the 0x2 test in executeBindings. After setModel(f),
            // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so no view is touched.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.model before the rebind is requested.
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
        // For example, right after construction dirtyFlags is 0x2, so all four listeners are set;
        // a later pass with only 0x1 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvUnlockSet.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case forwards the clicked view to onViewClick, so the fragment tells the four
        // entries apart by the view, not by sourceId. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // mModel is read into a local once, so the null check and the call see the same
                // object; with no model, the click is dropped.
                com.rensanex.kc1957.view.fragment.setting.AccessFragment model = mModel;
                if (model != null) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.rensanex.kc1957.view.fragment.setting.AccessFragment model = mModel;
                if (model != null) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.rensanex.kc1957.view.fragment.setting.AccessFragment model = mModel;
                if (model != null) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.rensanex.kc1957.view.fragment.setting.AccessFragment model = mModel;
                if (model != null) {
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
