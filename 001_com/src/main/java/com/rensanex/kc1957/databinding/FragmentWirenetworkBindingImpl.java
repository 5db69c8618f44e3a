/*
 * Concrete binding for the wired-network screen: it locates the views and forwards clicks on two
 * of them to the model. The constructor fills the parent's fields from the mapBindings array,
 * creates two click listeners tagged 1 and 2, and calls invalidateAll. The next executeBindings
 * pass sees bit 0x2 and attaches the listeners to llWifi and ivMore. Each click returns through
 * _internalCallbackOnClick, which reads the current model and calls its onViewClick. setModel sets
 * bit 0x1, notifies id 3 and requests a rebind.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.WireNetworkFragment;

public class FragmentWirenetworkBindingImpl extends FragmentWirenetworkBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no entry here: llWifi and ivMore are reached through the tags that
        // the constructor later clears.
        sViewsWithIds.put(R.id.sw_touchscreen_sound, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tv_wifi, 5);
        sViewsWithIds.put(R.id.iv_encrypt, 6);
        sViewsWithIds.put(R.id.ch_view, 7);
        sViewsWithIds.put(R.id.rv_network_list, 8);
        sViewsWithIds.put(R.id.tv_clear_wifi, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;

    public FragmentWirenetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 for the root LinearLayout, 1 and 2 for the clickable views, and 3 through 9
        // from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWirenetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (Switch) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivMore.setTag(null);
        this.llWifi.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback171 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback170 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first pass attaches both listeners.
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
        if (3 == variableId) {
            setModel((WireNetworkFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WireNetworkFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model change, but executeBindings acts only on 0x2, so a new model
            // does not re-attach the listeners. Clicks read mModel when they happen, so they still
            // reach the new model.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setModel or invalidateAll arriving
            // during the pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WireNetworkFragment model = mModel;
        // Example: right after construction the flags are 0x2, so both listeners are set; after
        // only a setModel they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivMore.setOnClickListener(mCallback171);
            this.llWifi.setOnClickListener(mCallback170);
        }
    }

    // 1: llWifi, 2: ivMore
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources share one body, so a click on llWifi or ivMore makes the same onViewClick
        // call, and only the view argument differs.
        switch (sourceId) {
            case 1:
            case 2: {
                WireNetworkFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                // With no model set, the click is ignored.
                if (modelJavaLangObjectNull) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * All ones at construction; invalidateAll replaces it with 0x2 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
