/*
 * Concrete binding for dialog_music_new that resolves its views once and forwards them to
 * DialogMusicNewBinding. mapBindings fills a 15-slot array from the root. Slot 0 holds the root
 * FrameLayout and slot 1 an inner LinearLayout, while slots 2 to 14 come from the id table. The
 * slots are cast into the parent's constructor order. A synchronized dirty-flag long tracks
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 * The model is stored without driving any view.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.MusicDialogFragment;

public class DialogMusicNewBindingImpl extends DialogMusicNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 14. Slot 1 has no entry here, so mapBindings fills it from a view
        // tag rather than an id, and the total is 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_music_type, 2);
        sViewsWithIds.put(R.id.iv_music_source, 3);
        sViewsWithIds.put(R.id.volume_seek_bar, 4);
        sViewsWithIds.put(R.id.volume_tv, 5);
        sViewsWithIds.put(R.id.iv_music_volume_less, 6);
        sViewsWithIds.put(R.id.iv_music_last_one, 7);
        sViewsWithIds.put(R.id.iv_music_pause_begin, 8);
        sViewsWithIds.put(R.id.iv_music_next_one, 9);
        sViewsWithIds.put(R.id.iv_music_volume_add, 10);
        sViewsWithIds.put(R.id.iv_cover, 11);
        sViewsWithIds.put(R.id.yellow_line, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.sw_dialog, 14);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public DialogMusicNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogMusicNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls the slot of the matching id. For example, volumeSeekBar reads slot 4
        // because volume_seek_bar was put at 4, and tvName reads slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Both unnamed views have their tags cleared, since they are kept only as private
        // references. setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means work is pending, as reported by hasPendingBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
