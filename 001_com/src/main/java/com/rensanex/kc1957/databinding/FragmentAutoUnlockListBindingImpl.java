/*
 * Binds the auto-unlock list layout to its AutoUnlockListFragment model. The constructor maps the
 * layout's views into a three-slot array, passes them to the base class and builds one click
 * wrapper with source id 1. The first rebind attaches that wrapper to tvRule, and each later click
 * goes through _internalCallbackOnClick to the model's onViewClick. mDirtyFlags is read and
 * written under the object's lock: bit 0x1 marks a new model, and bit 0x2 marks the one-time
 * listener setup.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentAutoUnlockListBindingImpl extends FragmentAutoUnlockListBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rv_scene is looked up by id, into slot 2. mapBindings fills slots 0 and 1 from the
        // layout's binding tags, so the array size of 3 passed below must cover the highest slot.
        sViewsWithIds.put(R.id.rv_scene, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback172;

    public FragmentAutoUnlockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAutoUnlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are stored
        // in fields.
        this.rvNoTimer.setTag(null);
        this.tvRule.setTag(null);
        setRootTag(root);
        // listeners
        mCallback172 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // The all-ones field initializer runs after super() and before this call, so invalidateAll
        // overwrites it with 0x2. The first executeBindings then attaches the listener.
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
        // Variable id 3 is the model. Any other id is refused by returning false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.AutoUnlockListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.AutoUnlockListFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only the model bit. executeBindings tests only 0x2, so a new model does not
            // reattach the listener. Clicks still reach the new model because the callback reads
            // mModel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.AutoUnlockListFragment Model = mModel;

        // True only after invalidateAll. The flags were copied and cleared under the lock, so a
        // setModel that runs at the same time sets its bit again for the next pass instead of
        // losing it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvRule.setOnClickListener(mCallback172);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.AutoUnlockListFragment Model = mModel;



        // A click while no model is set is ignored instead of throwing.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {




            Model.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
