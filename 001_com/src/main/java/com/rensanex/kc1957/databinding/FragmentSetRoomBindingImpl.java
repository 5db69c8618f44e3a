/*
 * Binds the set-room layout. The constructor maps the inflated views into a 14-slot array, passes
 * them to the base class, builds one click callback per entry field, and calls invalidateAll to
 * schedule the first pass. executeBindings then attaches those callbacks. Each click reaches
 * _internalCallbackOnClick, which reads the current mModel and calls its onViewClick with the
 * clicked view. All passes share mDirtyFlags under synchronized(this): bit 0x1 marks a model
 * change and bit 0x2 marks a full rebind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentSetRoomBindingImpl extends FragmentSetRoomBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 6 to 13. Slots 0 to 5 hold the root and the five
        // click-bound fields, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.rl_build, 7);
        sViewsWithIds.put(R.id.rl_unit, 8);
        sViewsWithIds.put(R.id.rl_room, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.rl_serialNO, 11);
        sViewsWithIds.put(R.id.rl_floor, 12);
        sViewsWithIds.put(R.id.villaSwitch, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.SetRoomFragment model = mModel;

        // Listeners are set only on a full rebind (0x2). A model change alone (0x1) skips this,
        // and the callbacks still reach the new model because they read mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.callIsBuild.setOnClickListener(mCallback254);
            this.callIsFloor.setOnClickListener(mCallback258);
            this.callIsNum.setOnClickListener(mCallback256);
            this.callIsSerialNO.setOnClickListener(mCallback257);
            this.callIsUnit.setOnClickListener(mCallback255);
        }
    }
    /**
     * Each callback is final and created once in the constructor, so every rebind reuses the same
     * listener objects.
     */
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback258;
    private final android.view.View.OnClickListener mCallback256;
    private final android.view.View.OnClickListener mCallback257;
    private final android.view.View.OnClickListener mCallback255;
    /**
     * This starts with every bit set, but invalidateAll in the constructor overwrites it with 0x2
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentSetRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow slot numbers: callIsBuild is slot 1, callIsUnit slot 2, callIsNum slot 3,
     * callIsSerialNO slot 4 and callIsFloor slot 5.
     */
    private FragmentSetRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[1]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[5]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[3]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[4]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Switch) bindings[13]
            );
        // This clears the tags used to find these views during mapping once the fields hold them.
        this.callIsBuild.setTag(null);
        this.callIsFloor.setTag(null);
        this.callIsNum.setTag(null);
        this.callIsSerialNO.setTag(null);
        this.callIsUnit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind call on the same view find it.
        setRootTag(root);
        // Each callback's source id equals its field's slot. For example, callIsFloor in slot 5
        // gets id 5 through mCallback258.
        mCallback258 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback256 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback257 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback254 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback255 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits are replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, that is, from construction or setModel until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for the model, the same id notified in setModel. Any other id
        // returns false, telling the caller the variable was not taken.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.SetRoomFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.SetRoomFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only the model bit is set. executeBindings acts on 0x2, so this pass changes no
            // views, but later clicks reach the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the five bound callback ids are handled
        if (sourceId < 1 || sourceId > 5) {
            return;
        }
        // localize variables for thread safety
        com.rensanex.kc1957.view.fragment.setting.SetRoomFragment model = mModel;
        boolean modelJavaLangObjectNull = false;

        // A null model, as before setModel or after setModel(null), makes the click do nothing.
        // Example: tapping callIsNum sends id 3, which passes the range check, so
        // model.onViewClick receives that edit text.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onViewClick(callbackArg_0);
        }
    }
}
