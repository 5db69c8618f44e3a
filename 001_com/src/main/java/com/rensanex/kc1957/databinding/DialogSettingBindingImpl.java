/*
 * Concrete binding for dialog_setting: it finds each view once, hands the views to the abstract
 * base, and keeps a dirty-flag word that decides whether a rebind is pending. Construction runs
 * mapBindings over the root, casts the array entries into the base constructor, clears the root
 * tag and calls invalidateAll. The layout binds no expressions, so executeBindings only clears the
 * flags and the model is merely stored.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogSettingBindingImpl extends DialogSettingBinding {

    /**
     * No included layouts, so mapBindings looks only within this hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids fill slots 1 to 27 without gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_left, 1);
        sViewsWithIds.put(R.id.gl_right, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_mute, 7);
        sViewsWithIds.put(R.id.iv_clean, 8);
        sViewsWithIds.put(R.id.iv_screen_lock, 9);
        sViewsWithIds.put(R.id.iv_reboot, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.iv_wifi, 12);
        sViewsWithIds.put(R.id.iv_display, 13);
        sViewsWithIds.put(R.id.iv_setting, 14);
        sViewsWithIds.put(R.id.tv_mute, 15);
        sViewsWithIds.put(R.id.tv_clean, 16);
        sViewsWithIds.put(R.id.tv_unlock, 17);
        sViewsWithIds.put(R.id.tv_reboot, 18);
        sViewsWithIds.put(R.id.tv_wifi, 19);
        sViewsWithIds.put(R.id.tv_display, 20);
        sViewsWithIds.put(R.id.tv_setting, 21);
        sViewsWithIds.put(R.id.iv_brightness_low, 22);
        sViewsWithIds.put(R.id.sb_brightness, 23);
        sViewsWithIds.put(R.id.iv_brightness_high, 24);
        sViewsWithIds.put(R.id.iv_sound_low, 25);
        sViewsWithIds.put(R.id.sb_sound, 26);
        sViewsWithIds.put(R.id.iv_sound_high, 27);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it has no field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public DialogSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: one slot for the root plus the 27 id slots, so for example
        // R.id.sb_sound lands in bindings[26].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // ivBrightnessHigh reads bindings[24] while ivBrightnessLow reads bindings[22]. Reordering
        // either list without the other would put views in the wrong fields or fail a cast. The 0
        // means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag placed on the root during mapping, before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this object because hasPendingBindings and executeBindings read and write the
        // same flags.
        synchronized(this) {
                // Replaces the all-ones starting value with a single nonzero bit, so
                // hasPendingBindings reports true until executeBindings resets the flags to 0.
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
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.SettingDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.SettingDialogFragment Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it before the binding
     * is returned to any caller.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
