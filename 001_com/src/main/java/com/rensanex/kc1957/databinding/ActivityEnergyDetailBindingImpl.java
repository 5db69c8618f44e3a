/*
 * Binds the energy detail layout to an EnergyDetailActivity and sends taps on the back row and
 * back text to the activity's onViewClick. The constructor resolves nine views, wraps this binding
 * in two OnClickListener objects with source ids 1 and 2, and calls invalidateAll so the first
 * executeBindings pass attaches them to llBack and tvBack. Clicks come back through
 * _internalCallbackOnClick, which reads mModel at that moment. For that reason setModel only sets
 * flag 0x1 and never causes listeners to be reattached. All access to mDirtyFlags holds the
 * instance lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityEnergyDetailBindingImpl extends ActivityEnergyDetailBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The six views found by id occupy slots 3 to 8. Slots 0 to 2 hold mboundView0, llBack and
        // tvBack, which makes nine slots in all.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.recycler_view_setting_options, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.energy_view_pager, 6);
        sViewsWithIds.put(R.id.magic_indicator_energy, 7);
        sViewsWithIds.put(R.id.fl_setting, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    public ActivityEnergyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEnergyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor order. For example, llBack is bindings[1], tvBack
        // is bindings[2] and ivBack is bindings[3]. Slot 0, the root, is kept separately in
        // mboundView0.
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.FixedViewPager) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Only the three views found by tag (llBack, the root and tvBack) have their tags cleared.
        // Views found by id keep theirs.
        this.llBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to exactly 0x2, which discards the all-ones starting value and any pending
                // model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a flag is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the same id setModel reports, is accepted. Other ids return false, and a
        // value of the wrong type for id 3 throws ClassCastException.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings ignores this bit on its own, so a new model takes effect only at the
            // next click.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity model = mModel;
        // This runs only after invalidateAll: llBack gets id 1 and tvBack gets id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llBack.setOnClickListener(mCallback121);
            this.tvBack.setOnClickListener(mCallback122);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mModel here rather than at bind time lets a click reach a model set after the
        // last bind pass.
        com.rensanex.kc1957.view.activity.knx.EnergyDetailActivity model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Both ids act the same way. A non-null model receives the clicked view, a null model
        // means the click is ignored, and any other id does nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
