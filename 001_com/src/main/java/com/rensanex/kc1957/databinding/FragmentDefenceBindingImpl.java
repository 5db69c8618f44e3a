/*
 * Binds fragment_defence by filling the superclass's view fields, keeping the DefenceFragment
 * model, and turning clicks on three LinearLayouts into model.onViewClick calls. There are two
 * dirty bits: setModel sets 0x1 and invalidateAll sets 0x2. executeBindings attaches the three
 * click listeners only on a pass where 0x2 is set. The listeners read mModel when a click happens,
 * so changing the model later does not require attaching them again. Each listener is an
 * OnClickListener wrapper built with this binding and a number from 1 to 3, and
 * _internalCallbackOnClick switches on those numbers.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;

public class FragmentDefenceBindingImpl extends FragmentDefenceBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are not in this table: those LinearLayouts have no id and are found through
        // their binding tags.
        sViewsWithIds.put(R.id.tv_defence_set, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.tv_defence_athome, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.tv_defence_leavehome, 8);
        sViewsWithIds.put(R.id.view3, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public FragmentDefenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the three clickable LinearLayouts at 1 to 3, and the six id
        // views at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDefenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is tvDefenceAthome, tvDefenceLeavehome, tvDefenceSet, view1, view2,
        // view3, which is slots 6, 8, 4, 5, 7, 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the mapping tags on the clickable containers; the fields below keep references to
        // them.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        // Called after all three callbacks exist, so the first pass (bit 0x2) attaches listeners
        // that are not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing the all-ones start value; the model
                // bit 0x1 stays clear.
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
        // Only BR.model is accepted, and any other id returns false with no change. A value that
        // is not a DefenceFragment fails the cast, while null passes.
        if (BR.model == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment model) {
        this.mModel = model;
        synchronized(this) {
            // Sets only 0x1. Because executeBindings tests just 0x2, a model change leaves the
            // listeners in place, and they use the new model on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that model changed, then schedules a pass.
        notifyPropertyChanged(BR.model);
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
        // Worked example: after construction the flags are 0x2, and 0x2 & 0x2 != 0, so the
        // listeners are set. After a lone setModel the flags are 0x1, and 0x1 & 0x2 == 0, so
        // nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases do the same thing, so DefenceFragment must tell the containers apart by
        // the clicked view it receives. Any other sourceId matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // Copying mModel to a local keeps the null check and the call on the same object,
                // even if setModel runs in between.
                com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment model = mModel;
                // With no model set, the click is dropped.
                if (model != null) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment model = mModel;
                if (model != null) {
                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment model = mModel;
                if (model != null) {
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
        flag 1 (0x2L): null
    flag mapping end*/
}
