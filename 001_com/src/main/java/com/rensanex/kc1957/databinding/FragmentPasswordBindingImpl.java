/*
 * Wires the two password rows of fragment_password to a PasswordFragment. A click on either row
 * reaches the model's onViewClick with the clicked view. The constructor maps three slots, builds
 * two numbered listeners and invalidates. executeBindings attaches the listeners when the
 * invalidate-all bit 0x2 is set. Model changes only raise bit 0x1, because each click reads mModel
 * when it happens.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.generated.callback.OnClickListener;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no id-only views. mapBindings therefore
        // fills just slot 0 (the root LinearLayout) and the two rows.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback289;
    private final View.OnClickListener mCallback288;

    /**
     * Three slots: 0 is the root, 1 is llUserPassword and 2 is llCoercionPassword.
     */
    public FragmentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * llCoercionPassword is passed first but comes from slot 2, so slot order and parameter order
     * must be kept in step by hand.
     */
    private FragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Both row tags and the root tag are cleared once the views are held in fields.
        this.llCoercionPassword.setTag(null);
        this.llUserPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback289 = new OnClickListener(this, 2);
        // Id 1 ends up on llUserPassword and id 2 on llCoercionPassword, which match the two
        // switch cases below.
        mCallback288 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2 so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    /**
     * Writes exactly 0x2 under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any flag change until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the model. Any other id returns false, and a non-null value of the wrong
     * type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.PasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is raised, so the rebind that follows sees it. Example:
     * flags at 0x2 become 0x3, and listeners are still attached.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.PasswordFragment Model) {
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
     * Reads and clears the flags atomically. Only 0x2 attaches the two listeners. A model change
     * alone clears the flags and does nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.PasswordFragment Model = mModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.llCoercionPassword.setOnClickListener(mCallback289);
            this.llUserPassword.setOnClickListener(mCallback288);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to onViewClick, so the model tells the rows apart by
        // that view. A null model drops the click, and an unknown id does nothing.
        switch(sourceId) {
            // Source id 1, from llUserPassword.
            case 1: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.PasswordFragment Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source id 2, from llCoercionPassword.
            case 2: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.setting.PasswordFragment Model = mModel;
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
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
