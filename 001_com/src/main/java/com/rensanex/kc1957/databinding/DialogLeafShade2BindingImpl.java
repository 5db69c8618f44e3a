/*
 * Fills the DialogLeafShade2Binding fields from an inflated dialog_leaf_shade2 tree. It also keeps
 * two views that have no id: the root FrameLayout and a LinearLayout in slot 1. mapBindings places
 * views into slots using the static id table, and the constructor casts them out. The model is
 * never read by any expression, so the dirty-flag cycle only sets and clears bits.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class DialogLeafShade2BindingImpl extends DialogLeafShade2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 2 to 10. Slots 0 and 1 hold the root FrameLayout and the LinearLayout,
        // which have no entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rolling_seek_bar, 2);
        sViewsWithIds.put(R.id.rolling_seek_bar, 3);
        sViewsWithIds.put(R.id.iv_up, 4);
        sViewsWithIds.put(R.id.iv_pause, 5);
        sViewsWithIds.put(R.id.iv_down, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.yellow_line, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.switch_rolling_curtain, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLeafShade2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 9 ids plus the 2 views without ids at slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLeafShade2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, ivCover reads slot 7 and
        // rollingSeekBar reads slot 3 as a VenetianBlindsView. A wrong slot throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.rensanex.kc1957.viewutils.VenetianBlindsView) bindings[3]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tags mapBindings read from slots 0 and 1. setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the binding pending with a rebind requested until executeBindings clears the
        // flags.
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
        // Only id 3 is handled, by setModel; other ids return false. A wrong type under id 3 fails
        // the cast.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.dialog.LeafShadeDialog2Fragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.dialog.LeafShadeDialog2Fragment Model) {
        // Stores the reference without marking anything dirty or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
