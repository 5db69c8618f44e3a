/*
 * Wires the call promises layout to a CallPromisesFragment through click handling only. The
 * constructor locates twelve views, creates four OnClickListener objects tagged 1 to 4 and
 * requests a full rebind. executeBindings attaches them to callIsBuild, callIsUnit, callIsNum and
 * rlSwitch. Every click comes back through _internalCallbackOnClick to the fragment's onViewClick
 * with the clicked view. mDirtyFlags, guarded by synchronizing on this, tracks bit 0x1 for a new
 * model and bit 0x2 for a full rebind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentCallPromisesBindingImpl extends FragmentCallPromisesBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.ll_room, 6);
        sViewsWithIds.put(R.id.rl_build, 7);
        sViewsWithIds.put(R.id.rl_unit, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.rl_room, 10);
        // These ids fill slots 5 to 11. Slots 1 to 4 are the clickable views, found without an id
        // entry, and slot 0 is the root, so mapBindings uses 12 slots.
        sViewsWithIds.put(R.id.iv_switch, 11);
    }
    // The field numbers do not follow source-id order: 159 carries id 1, 160 id 2, 161 id 3 and
    // 162 id 4.
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    public FragmentCallPromisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCallPromisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. callIsBuild is slot 1, callIsUnit slot 2,
        // callIsNum slot 3 and rlSwitch slot 4, while the superclass takes callIsNum before
        // callIsUnit.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Tags are cleared on the five views that are located without the id table.
        this.callIsBuild.setTag(null);
        this.callIsNum.setTag(null);
        this.callIsUnit.setTag(null);
        this.relativeLayout2.setTag(null);
        this.rlSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback162 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback160 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback161 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, since it is the sole bit executeBindings
                // checks.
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
        // Variable id 3 is the only one accepted; other ids return false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.CallPromisesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.CallPromisesFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit triggers a rebind that attaches no listener again, because the
            // listeners depend only on 0x2. A new model takes effect through the click path, which
            // reads mModel.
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
        com.rensanex.kc1957.view.fragment.visualintercom.CallPromisesFragment model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // callIsBuild gets source id 1, callIsNum id 3, callIsUnit id 2 and rlSwitch id 4. For
            // example, tapping callIsUnit reaches case 2.
            this.callIsBuild.setOnClickListener(mCallback159);
            this.callIsNum.setOnClickListener(mCallback161);
            this.callIsUnit.setOnClickListener(mCallback160);
            this.rlSwitch.setOnClickListener(mCallback162);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        // Reading mModel once into a local keeps the null check and the call on the same object
        // even if setModel runs in between.
        com.rensanex.kc1957.view.fragment.visualintercom.CallPromisesFragment model = mModel;
        // All four cases do the same thing; the fragment tells the sources apart by the View
        // argument, not by sourceId. An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // model != null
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
