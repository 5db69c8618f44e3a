/*
 * Concrete binding for dialog_rgb. A static table gives each view id a slot from 1 to 20,
 * mapBindings fills a 21-slot array with the views found under the root, and the private
 * constructor casts those slots into the superclass fields. It keeps a dirty-flag word, guarded by
 * synchronizing on the binding, that starts as all ones. invalidateAll sets that word to 0x2L, and
 * executeBindings clears it without writing anything to the views. The model can be set through
 * setModel or setVariable but is never read here.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogRgbBindingImpl extends DialogRgbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the views listed by id.
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor; for example
        // circle_seek_bar maps to 12, and bindings[12] is cast to CircularSeekBar and passed as
        // circleSeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.ll_color_tem, 2);
        sViewsWithIds.put(R.id.tv_current_number, 3);
        sViewsWithIds.put(R.id.iv_less, 4);
        sViewsWithIds.put(R.id.color_view, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
        sViewsWithIds.put(R.id.tv_min_number, 7);
        sViewsWithIds.put(R.id.tv_max_number, 8);
        sViewsWithIds.put(R.id.iv_current_color, 9);
        sViewsWithIds.put(R.id.rl_rgb, 10);
        sViewsWithIds.put(R.id.rgb_click, 11);
        sViewsWithIds.put(R.id.circle_seek_bar, 12);
        sViewsWithIds.put(R.id.iv_cover, 13);
        sViewsWithIds.put(R.id.tv_percent, 14);
        sViewsWithIds.put(R.id.ll_bottom, 15);
        sViewsWithIds.put(R.id.tv_left, 16);
        sViewsWithIds.put(R.id.seek_bar, 17);
        sViewsWithIds.put(R.id.iv_change, 18);
        sViewsWithIds.put(R.id.iv_switch, 19);
        sViewsWithIds.put(R.id.sw_dialog, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogRgbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: slot 0 holds the root FrameLayout and slots 1 to 20 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogRgbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.CircularSeekBar) bindings[12]
            , (com.rensanex.kc1957.viewutils.BigLightView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (com.rensanex.kc1957.viewutils.ColorPickerView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root frame before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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

    /**
     * Any id other than 3 returns false and changes nothing; id 3 with a value that is not an
     * RGBDialogFragment throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Stores the model without touching mDirtyFlags or requesting a rebind, so setting it
        // schedules no work.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags and updates no view, so hasPendingBindings turns false
            // after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
