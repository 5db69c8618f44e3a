/*
 * Connects the defence settings layout to a DefenceSetFragment model by wiring ten clickable views
 * to numbered click callbacks that all forward to the model's onViewClick. Construction maps the
 * inflated views into an 18-slot array, hands them to the parent binding, clears their binding
 * tags, creates the callbacks and then calls invalidateAll. invalidateAll sets the full-rebind bit
 * 0x2 and schedules executeBindings, which attaches the listeners when that bit is set. setModel
 * sets only bit 0x1, so replacing the model never re-attaches listeners; each click reads mModel
 * at the moment it fires. mDirtyFlags is read and written only while holding the lock on this
 * binding.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

/**
 * Implements the callback Listener so that every OnClickListener built with this binding and an id
 * routes its click back into _internalCallbackOnClick.
 */
public class FragmentDefenceSetBindingImpl extends FragmentDefenceSetBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slot in the bindings array. Only slots 11 to 17 are found
     * this way; slots 0 to 10 are not listed and are located through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_defense_effect_delay, 11);
        sViewsWithIds.put(R.id.tv_alarm_trigger_dalay, 12);
        sViewsWithIds.put(R.id.tv_alarm_continue_time, 13);
        sViewsWithIds.put(R.id.sw_tamper_alarm, 14);
        sViewsWithIds.put(R.id.sw_warning_signal_output, 15);
        sViewsWithIds.put(R.id.sw_more_zones, 16);
        sViewsWithIds.put(R.id.sw_lock_for_wrong_password, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback299;
    /**
     * Each callback is built once in the constructor. The number in a field's name is not its
     * source id: mCallback290 carries id 1 and mCallback299 carries id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback297;
    @Nullable
    private final android.view.View.OnClickListener mCallback295;
    @Nullable
    private final android.view.View.OnClickListener mCallback293;
    @Nullable
    private final android.view.View.OnClickListener mCallback291;
    @Nullable
    private final android.view.View.OnClickListener mCallback298;
    @Nullable
    private final android.view.View.OnClickListener mCallback296;
    @Nullable
    private final android.view.View.OnClickListener mCallback294;
    @Nullable
    private final android.view.View.OnClickListener mCallback292;
    @Nullable
    private final android.view.View.OnClickListener mCallback290;

    /**
     * mapBindings walks the root view tree into an array of 18 slots, and the private constructor
     * unpacks that array.
     */
    public FragmentDefenceSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The order is fixed: parent fields first, then tag clearing and the root tag, then the
     * callback objects, and invalidateAll last. This way the first executeBindings finds every
     * callback field already set.
     */
    private FragmentDefenceSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is consistent with onFieldChange always
        // returning false. Each cast throws ClassCastException if the layout holds a different
        // view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.ivBtnAlarmContinueMinus.setTag(null);
        this.ivBtnAlarmContinuePlus.setTag(null);
        this.ivBtnAlarmTriggerDelayMinus.setTag(null);
        this.ivBtnAlarmTriggerDelayPlus.setTag(null);
        this.ivBtnDefenseEffectDelayMinus.setTag(null);
        this.ivBtnDefenseEffectDelayPlus.setTag(null);
        this.llAlarm.setTag(null);
        this.llAlarmMore.setTag(null);
        this.llAlarmSound.setTag(null);
        this.llRemovalLinkage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback299 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
        // Each callback is paired with the id that _internalCallbackOnClick switches on.
        // executeBindings decides which view receives which callback.
        mCallback297 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback295 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback293 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback291 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback298 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback296 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback294 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback292 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback290 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass, which attaches all ten listeners.
        invalidateAll();
    }

    /**
     * Overwrites every dirty bit with 0x2 instead of OR-ing it in, because a full rebind also
     * covers the model bit 0x1. During construction this replaces the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including the model-only bit 0x1, which
     * executeBindings then consumes without touching any view.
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
     * Only variable id 3 is accepted, and its value is cast to DefenceSetFragment, so a value of
     * another type throws ClassCastException. Any other id leaves state unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x1 under the lock, notifies observers of property 3
     * and schedules a rebind.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The pass this schedules only clears bit 0x1, because executeBindings acts on bit 0x2
        // alone. Clicks still reach the new model because they read mModel when they fire.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits in one locked step. A change that arrives during the pass
     * therefore sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment Model = mModel;
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Views map to callback ids as follows: defence-effect delay minus and plus get 1 and
            // 2, alarm trigger delay minus and plus get 3 and 4, alarm continue minus and plus get
            // 5 and 6, llRemovalLinkage gets 7, llAlarm 8, llAlarmMore 9 and llAlarmSound 10.
            this.ivBtnAlarmContinueMinus.setOnClickListener(mCallback294);
            this.ivBtnAlarmContinuePlus.setOnClickListener(mCallback295);
            this.ivBtnAlarmTriggerDelayMinus.setOnClickListener(mCallback292);
            this.ivBtnAlarmTriggerDelayPlus.setOnClickListener(mCallback293);
            this.ivBtnDefenseEffectDelayMinus.setOnClickListener(mCallback290);
            this.ivBtnDefenseEffectDelayPlus.setOnClickListener(mCallback291);
            this.llAlarm.setOnClickListener(mCallback297);
            this.llAlarmMore.setOnClickListener(mCallback298);
            this.llAlarmSound.setOnClickListener(mCallback299);
            this.llRemovalLinkage.setOnClickListener(mCallback296);
        }
    }

    /**
     * Reads mModel once per click and passes the clicked view to onViewClick, so the fragment
     * tells the ten sources apart by the view, not by sourceId. With a null model a click does
     * nothing, and an id outside 1 to 10 matches no case and also does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean ModelJavaLangObjectNull = false;
        com.rensanex.kc1957.view.fragment.setting.defence.DefenceSetFragment Model = mModel;

        switch(sourceId) {
            // Every case repeats the same null check and call. For example, a tap on llAlarm
            // arrives with sourceId 8 and calls onViewClick with that layout.
            case 1: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
        return ;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
