/*
 * Concrete binding for dialog_music that finds each view once and hands it to DialogMusicBinding.
 * The constructor asks mapBindings to walk the root into a 14-slot array: sViewsWithIds places
 * each view that has an id in its slot, and the root goes in slot 0. The slots are then cast into
 * the parent's field order. Binding state is a single dirty-flag long guarded by
 * synchronized(this). invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The model is only stored; no view is updated
 * from it.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.MusicDialogFragment;

public class DialogMusicBindingImpl extends DialogMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 1 to 13. Slot 0 is the layout root, which is why mapBindings
        // is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_music_type, 2);
        sViewsWithIds.put(R.id.iv_music_source, 3);
        sViewsWithIds.put(R.id.iv_music_volume_add, 4);
        sViewsWithIds.put(R.id.iv_music_last_one, 5);
        sViewsWithIds.put(R.id.iv_music_pause_begin, 6);
        sViewsWithIds.put(R.id.iv_music_next_one, 7);
        sViewsWithIds.put(R.id.iv_music_volume_less, 8);
        sViewsWithIds.put(R.id.ll_volume_bg, 9);
        sViewsWithIds.put(R.id.iv_volume_down, 10);
        sViewsWithIds.put(R.id.iv_volume_up, 11);
        sViewsWithIds.put(R.id.iv_cover, 12);
        sViewsWithIds.put(R.id.sw_dialog, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, ivCover
        // takes slot 12 because iv_cover was put at 12 above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag it carried. setRootTag then records this
        // binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
            setModel((MusicDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MusicDialogFragment Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the model, so a binding pass only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
