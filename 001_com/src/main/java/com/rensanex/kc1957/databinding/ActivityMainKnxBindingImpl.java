/*
 * Connects a layout's views to a KnxMainActivity model. The constructor maps the layout into 15
 * view slots, passes them to the superclass, builds four click listeners and calls invalidateAll,
 * so the first executeBindings attaches those listeners to llBack, tvEdit, llMode and llFloorNum.
 * Each click returns through _internalCallbackOnClick, which passes the clicked view to the
 * current model's onViewClick. setModel only records the model and flags a rebind, because the
 * listeners read mModel when a click arrives.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityMainKnxBindingImpl extends ActivityMainKnxBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 14 are found by view id; slots 0 to 4 have no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_current_page, 7);
        sViewsWithIds.put(R.id.iv_mode_pic, 8);
        sViewsWithIds.put(R.id.iv_mode_list, 9);
        sViewsWithIds.put(R.id.tv_floor1, 10);
        sViewsWithIds.put(R.id.ll_display_device_name, 11);
        sViewsWithIds.put(R.id.sw_display_device_name, 12);
        sViewsWithIds.put(R.id.fl_main, 13);
        sViewsWithIds.put(R.id.rv_device, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback143;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback141;

    public ActivityMainKnxBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainKnxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers: slot 13 comes first
        // and slot 10 last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.llBack.setTag(null);
        this.llFloorNum.setTag(null);
        this.llMode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        // With mCallback142 above, these listeners carry source ids 1 to 4, the range
        // _internalCallbackOnClick switches on; the numbers in the field names differ, e.g.
        // mCallback140 has id 1.
        mCallback143 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback140 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback141 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // The mDirtyFlags initializer has already run once super(...) returned, so this replaces
        // its all-ones value with only the initial-binding bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending model bit is dropped; nothing is lost because
     * executeBindings ignores that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, even a lone model bit that executeBindings will clear without
     * changing a view.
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
     * Only id 3 sets the model; other ids return false, and a value of the wrong type for id 3
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.KnxMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.KnxMainActivity Model) {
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
     * Flags are copied and cleared under the lock, so bits set during this pass wait for the next
     * one. Only bit 0x2 does work: after setModel alone the flags are 0x1 and no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.KnxMainActivity Model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // Ids: llBack 1, tvEdit 2, llMode 3, llFloorNum 4.
            this.llBack.setOnClickListener(mCallback140);
            this.llFloorNum.setOnClickListener(mCallback143);
            this.llMode.setOnClickListener(mCallback142);
            this.tvEdit.setOnClickListener(mCallback141);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.activity.KnxMainActivity Model = mModel;
        // All four cases are identical, so the model tells clicks apart only by the view argument;
        // a click while mModel is null is dropped.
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
            case 4: {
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
