/*
 * Concrete binding for dialog_rgb_new. The static table gives each listed view id a slot from 2 to
 * 20, mapBindings fills a 21-slot array from the root, and the private constructor casts the slots
 * into the superclass fields. Slot 0, the root FrameLayout, and slot 1, a LinearLayout that is not
 * in the id table, are kept in private fields. A dirty-flag word, guarded by synchronizing on the
 * binding, is set to 0x2L by invalidateAll and cleared by executeBindings, which writes nothing to
 * views. The model is stored but not read.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogRgbNewBindingImpl extends DialogRgbNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 go to the root frame and the inner
        // LinearLayout; each number must match the cast in the private constructor, as rl_rgb maps
        // to 2 and bindings[2] becomes rlRgb.
        sViewsWithIds.put(R.id.rl_rgb, 2);
        sViewsWithIds.put(R.id.ll_color_tem, 3);
        sViewsWithIds.put(R.id.tv_current_number, 4);
        sViewsWithIds.put(R.id.iv_less, 5);
        sViewsWithIds.put(R.id.color_view, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
        sViewsWithIds.put(R.id.tv_min_number, 8);
        sViewsWithIds.put(R.id.tv_max_number, 9);
        sViewsWithIds.put(R.id.rgb_click, 10);
        sViewsWithIds.put(R.id.ll_cur_color, 11);
        sViewsWithIds.put(R.id.iv_current_color, 12);
        sViewsWithIds.put(R.id.tv_percent, 13);
        sViewsWithIds.put(R.id.tv_left, 14);
        sViewsWithIds.put(R.id.seek_bar, 15);
        sViewsWithIds.put(R.id.iv_change, 16);
        sViewsWithIds.put(R.id.iv_cover, 17);
        sViewsWithIds.put(R.id.yellow_line, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.sw_dialog, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogRgbNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the two layouts kept in slots 0 and 1 plus the 19 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogRgbNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.BigLightView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.rensanex.kc1957.viewutils.ColorPickerView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both layouts kept here have their tags cleared; setRootTag then records this binding on
        // the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with pending bindings, so hasPendingBindings is true until the first
        // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id except 3 and leaves the model alone; a wrongly typed value for
        // id 3 throws ClassCastException.
        boolean variableSet = true;
        // 3 is the generated id of the "model" variable
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.RGBDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.dialog.RGBDialogFragment Model) {
        // Sets the field only; mDirtyFlags is untouched and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
