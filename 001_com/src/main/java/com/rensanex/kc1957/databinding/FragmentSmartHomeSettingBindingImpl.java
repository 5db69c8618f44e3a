/*
 * Binds the smart-home settings layout, whose root is a NestedScrollView. The constructor maps 8
 * slots and hands the views to the base class. It then creates six click callbacks with ids 1 to 6
 * and calls invalidateAll. The first executeBindings pass attaches one callback to each row, and
 * every click is routed through _internalCallbackOnClick to the model's onViewClick. mDirtyFlags,
 * guarded by synchronized(this), records a model change (0x1) or a full rebind (0x2).
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentSmartHomeSettingBindingImpl extends FragmentSmartHomeSettingBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch is found by id, in slot 7. The root and the six rows are slots 0 to 6,
        // so 8 slots are needed in all.
        sViewsWithIds.put(R.id.sw_main_unit, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setModel call during the pass
            // marks a new pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment model = mModel;

        // The row listeners depend on nothing but the full-rebind bit. Changing the model only
        // sets 0x1, so the listeners stay as they are and look up mModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rlConfigCustomAddress.setOnClickListener(mCallback158);
            this.rlConfigDominaSmartHome.setOnClickListener(mCallback155);
            this.rlConfigKnxProAddress.setOnClickListener(mCallback157);
            this.rlConfigKnxSetting.setOnClickListener(mCallback153);
            this.rlConfigSecurityAddress.setOnClickListener(mCallback156);
            this.rlConfigSmartHome.setOnClickListener(mCallback154);
        }
    }
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback158;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback153;
    private final android.view.View.OnClickListener mCallback154;
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentSmartHomeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSmartHomeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is rlConfigKnxSetting 1, rlConfigSmartHome 2, rlConfigDominaSmartHome 3,
        // rlConfigSecurityAddress 4, rlConfigKnxProAddress 5 and rlConfigCustomAddress 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Switch) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The mapping tags on the root and rows are cleared once the fields hold the views.
        this.mboundView0.setTag(null);
        this.rlConfigCustomAddress.setTag(null);
        this.rlConfigDominaSmartHome.setTag(null);
        this.rlConfigKnxProAddress.setTag(null);
        this.rlConfigKnxSetting.setTag(null);
        this.rlConfigSecurityAddress.setTag(null);
        this.rlConfigSmartHome.setTag(null);
        // The binding is recorded on the root view so that a later bind on the same view can
        // return it.
        setRootTag(root);
        // A callback's id matches its row's slot. For example, rlConfigKnxProAddress is slot 5 and
        // gets mCallback157 with id 5.
        mCallback157 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback158 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback155 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback156 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback153 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback154 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending with the full-rebind bit and asks for a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the model, is accepted. Other ids return false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model bit and notifies id 3. The next pass finds no 0x2 and leaves the
            // views unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so every case returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the six bound callback ids are handled
        if (sourceId < 1 || sourceId > 6) {
            return;
        }
        // localize variables for thread safety
        com.rensanex.kc1957.view.fragment.setting.SmartHomeSettingFragment model = mModel;
        boolean modelJavaLangObjectNull = false;

        // A click with no model set is dropped. Example: tapping rlConfigCustomAddress delivers id
        // 6, passes the range check, and if a model is set, onViewClick receives that row.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onViewClick(callbackArg_0);
        }
    }
}
