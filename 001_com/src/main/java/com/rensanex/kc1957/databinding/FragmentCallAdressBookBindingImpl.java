/*
 * Connects the call address book layout to its CallAdressBookFragment model. The constructor maps
 * eleven view slots, keeps the ConstraintLayout root itself, and builds three click wrappers with
 * source ids 1 to 3. The first executeBindings attaches them to tvContactList, tvAddContact and
 * tvEditContact. A click returns through _internalCallbackOnClick and reaches onTabClicked on the
 * current model. mDirtyFlags is shared under the object's lock: 0x1 marks a model change, and 0x2
 * marks the one-time listener attachment.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentCallAdressBookBindingImpl extends FragmentCallAdressBookBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_list_line, 4);
        sViewsWithIds.put(R.id.v_line_1, 5);
        sViewsWithIds.put(R.id.v_add_line, 6);
        sViewsWithIds.put(R.id.v_line_2, 7);
        sViewsWithIds.put(R.id.v_edit_line, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        // Seven views are looked up by id, into slots 4 to 10. Slots 0 to 3 (the root and the
        // three text views) come from binding tags, so the mapBindings call uses size 11.
        sViewsWithIds.put(R.id.fl_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback209;
    private final android.view.View.OnClickListener mCallback207;
    private final android.view.View.OnClickListener mCallback208;

    public FragmentCallAdressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCallAdressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must match the id table. For example, slot 6 is v_add_line and is passed
        // as vAddLine, and slot 4 is v_list_line and is passed as vListLine.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (com.rensanex.kc1957.viewutils.ScrollViewPager) bindings[9]
            );
        // Keeps the ConstraintLayout root here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddContact.setTag(null);
        this.tvContactList.setTag(null);
        this.tvEditContact.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback207 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback208 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initializer with 0x2, so the first pass attaches all three
        // listeners.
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
        // Id 3 is the model variable. Any other id returns false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.CallAdressBookFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.CallAdressBookFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only the model bit. Listeners read mModel when clicked, so nothing needs
            // reattaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a model change made during this pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.CallAdressBookFragment Model = mModel;

        // Set only by invalidateAll, so listeners are attached once and not again on model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAddContact.setOnClickListener(mCallback208);
            this.tvContactList.setOnClickListener(mCallback207);
            this.tvEditContact.setOnClickListener(mCallback209);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.visualintercom.CallAdressBookFragment Model = mModel;



        // All three sources call onTabClicked with the clicked view, so the model must tell the
        // tabs apart by that argument. If no model is set, the click is dropped.
        switch(sourceId) {
            case 3: {
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onTabClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onTabClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onTabClicked(callbackArg_0);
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
