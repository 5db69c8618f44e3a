/*
 * Implements the engineering-settings binding. Each of its eight views is located by tag, gets a
 * click listener on the first rebind, and forwards clicks to
 * EngineeringSettingFragment.onViewClick with that view. mDirtyFlags, guarded by
 * synchronized(this), holds pending work. invalidateAll and setModel set bits and request a
 * rebind, and executeBindings consumes them on the next pass. Listeners look up mModel only at
 * click time, so the model can be set or replaced without reattaching them, and any click before a
 * model exists is dropped.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEngineeringSettingBindingImpl extends FragmentEngineeringSettingBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id. All nine slots of the bindings array come from binding tags,
        // and slot 0 is the ScrollView root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public FragmentEngineeringSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into nine slots before the private constructor casts them to their
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEngineeringSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag after mapping removes the binding markers from the views. setRootTag
        // then associates the root with this binding.
        this.lockScreenSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordSetting.setTag(null);
        this.swInternetAdb.setTag(null);
        this.tamperSwitch.setTag(null);
        this.tvMain.setTag(null);
        this.tvMiniOs.setTag(null);
        this.tvRecover.setTag(null);
        this.tvSetRoom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback118 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback115 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback116 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback113 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback120 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback119 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        // Ensures the first rebind sees the 0x2 bit, which is the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones initial value, with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. There are no included layouts whose state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so setting a model only notifies observers and
            // schedules a pass that changes nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means that flags set during binding stay
        // for the next pass. Example: 0x2 from construction plus 0x1 from an early setModel gives
        // 0x3, which still passes the 0x2 test.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // The three switches get click listeners rather than change listeners. A
            // CompoundButton toggles itself before the click is delivered, so onViewClick sees the
            // new checked state. Calls to setChecked from code never reach onViewClick.
            this.lockScreenSwitch.setOnClickListener(mCallback117);
            this.passwordSetting.setOnClickListener(mCallback116);
            this.swInternetAdb.setOnClickListener(mCallback120);
            this.tamperSwitch.setOnClickListener(mCallback118);
            this.tvMain.setOnClickListener(mCallback114);
            this.tvMiniOs.setOnClickListener(mCallback115);
            this.tvRecover.setOnClickListener(mCallback119);
            this.tvSetRoom.setOnClickListener(mCallback113);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;
        // model != null
        boolean modelJavaLangObjectNull2 = false;
        // model != null
        boolean modelJavaLangObjectNull3 = false;
        // model != null
        boolean modelJavaLangObjectNull4 = false;
        // model != null
        boolean modelJavaLangObjectNull5 = false;
        // model != null
        boolean modelJavaLangObjectNull6 = false;
        // model != null
        boolean modelJavaLangObjectNull7 = false;



        // Every case reads mModel at click time, skips a null model, and calls onViewClick with
        // the clicked view. The fragment must tell the eight views apart from that view. Example:
        // tapping tvRecover fires the listener with id 7 and reaches case 7.
        switch(sourceId) {
            case 5: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model1 = mModel;

                // model != null
                modelJavaLangObjectNull1 = (model1) != (null);
                if (modelJavaLangObjectNull1) {


                    model1.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model2 = mModel;

                // model != null
                modelJavaLangObjectNull5 = (model2) != (null);
                if (modelJavaLangObjectNull5) {


                    model2.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model3 = mModel;

                // model != null
                modelJavaLangObjectNull3 = (model3) != (null);
                if (modelJavaLangObjectNull3) {


                    model3.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model4 = mModel;

                // model != null
                modelJavaLangObjectNull2 = (model4) != (null);
                if (modelJavaLangObjectNull2) {


                    model4.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model5 = mModel;

                // model != null
                modelJavaLangObjectNull = (model5) != (null);
                if (modelJavaLangObjectNull) {


                    model5.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model6 = mModel;

                // model != null
                modelJavaLangObjectNull6 = (model6) != (null);
                if (modelJavaLangObjectNull6) {


                    model6.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model8 = mModel;

                // model != null
                modelJavaLangObjectNull4 = (model8) != (null);
                if (modelJavaLangObjectNull4) {


                    model8.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // model
                com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment model7 = mModel;

                // model != null
                modelJavaLangObjectNull7 = (model7) != (null);
                if (modelJavaLangObjectNull7) {


                    model7.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.android.databinding.library.baseAdapters.BR._all
    flag mapping end*/
}
