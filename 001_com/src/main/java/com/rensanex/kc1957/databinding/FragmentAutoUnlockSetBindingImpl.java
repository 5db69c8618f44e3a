/*
 * Connects the auto-unlock setting layout to its AutoUnlockSetFragment model. The constructor maps
 * fifteen view slots, passes fourteen of them to the base class, keeps the NestedScrollView root
 * itself, and creates two click wrappers with source ids 1 and 2. On the first rebind the wrappers
 * are attached to llChoseFrequency and tvSave. Each click lands in _internalCallbackOnClick, which
 * passes the clicked view to the model's onViewClick when a model is set. mDirtyFlags is guarded
 * by the object's lock: 0x1 marks a model change, and 0x2 marks the one-time listener setup.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

import view.loopview.LoopView;

public class FragmentAutoUnlockSetBindingImpl extends FragmentAutoUnlockSetBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_scene_name, 3);
        sViewsWithIds.put(R.id.loopView_hours, 4);
        sViewsWithIds.put(R.id.loopView_minutes, 5);
        sViewsWithIds.put(R.id.loopView_hours_end, 6);
        sViewsWithIds.put(R.id.loopView_minutes_end, 7);
        sViewsWithIds.put(R.id.tv_frequency, 8);
        sViewsWithIds.put(R.id.sw_unlock1, 9);
        sViewsWithIds.put(R.id.sw_unlock2, 10);
        sViewsWithIds.put(R.id.sw_unlock3, 11);
        sViewsWithIds.put(R.id.sw_unlock4, 12);
        sViewsWithIds.put(R.id.sw_unlock5, 13);
        // Twelve views are found by id, into slots 3 to 14. Slots 0 to 2 (the root,
        // llChoseFrequency and tvSave) come from binding tags, so mapBindings is sized 15.
        sViewsWithIds.put(R.id.sw_unlock6, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback285;
    private final android.view.View.OnClickListener mCallback284;

    public FragmentAutoUnlockSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAutoUnlockSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the id table above. For example, loopView_hours_end is slot 6
        // and goes to the loopViewHoursEnd parameter, not to the one for hours.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (LoopView) bindings[4]
            , (LoopView) bindings[6]
            , (LoopView) bindings[5]
            , (LoopView) bindings[7]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used for slot lookup once the views are stored.
        this.llChoseFrequency.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback285 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback284 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initializer with 0x2, so the first executeBindings attaches both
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
        // Id 3 is the model variable. Other ids return false, which tells the caller nothing was
        // set.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.AutoUnlockSetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.AutoUnlockSetFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only the model bit. The listeners stay attached and read mModel at click time,
            // so they need no rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setModel that runs at the same
        // time leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.AutoUnlockSetFragment Model = mModel;

        // True only after invalidateAll. Listeners are attached on the first pass and are not
        // attached again when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llChoseFrequency.setOnClickListener(mCallback284);
            this.tvSave.setOnClickListener(mCallback285);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.rensanex.kc1957.view.fragment.setting.AutoUnlockSetFragment Model = mModel;



        // Both sources call the same onViewClick, so the model must tell llChoseFrequency from
        // tvSave by the view it receives. If no model is set, the click is dropped.
        switch(sourceId) {
            case 2: {
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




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
        flag 1 (0x2L): null
    flag mapping end*/
}
