/*
 * Connects the fragment_exist_timer views to an ExistTimerManageFragment model and routes clicks
 * on four of them to it. The constructor resolves eighteen views into an array, passes seventeen
 * typed handles to the base class, wraps four clicks in OnClickListener objects with source ids 1
 * to 4, and calls invalidateAll. The executeBindings pass that follows attaches the wrappers. Each
 * click then goes through _internalCallbackOnClick to the model's onViewClick. setModel,
 * invalidateAll and executeBindings share mDirtyFlags under the instance lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.generated.callback.OnClickListener;

public class FragmentExistTimerBindingImpl extends FragmentExistTimerBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Thirteen untagged views take slots 5 to 17; slots 0 to 4 hold the root and the four
        // tagged, clickable views.
        sViewsWithIds.put(R.id.tv_timer_name, 5);
        sViewsWithIds.put(R.id.et_timer_name, 6);
        sViewsWithIds.put(R.id.tv_exec_time, 7);
        sViewsWithIds.put(R.id.rl_choose_time, 8);
        sViewsWithIds.put(R.id.loopView_hours, 9);
        sViewsWithIds.put(R.id.loopView_minutes, 10);
        sViewsWithIds.put(R.id.tv_exec_frequency, 11);
        sViewsWithIds.put(R.id.tv_frequency, 12);
        sViewsWithIds.put(R.id.ll_all_select, 13);
        sViewsWithIds.put(R.id.ll_add_devices, 14);
        sViewsWithIds.put(R.id.rv_item, 15);
        sViewsWithIds.put(R.id.ll_add_scenes, 16);
        sViewsWithIds.put(R.id.rv_scene_item, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;

    public FragmentExistTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past the highest slot, 17, which holds R.id.rv_scene_item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentExistTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For instance, slot 1 becomes llChoseFrequency, and slot 9, R.id.loopView_hours, becomes
        // loopViewHours; the argument order must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (view.loopview.LoopView) bindings[9]
            , (view.loopview.LoopView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.ivDel.setTag(null);
        this.ivSelectIcon.setTag(null);
        this.llChoseFrequency.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 2);
        mCallback68 = new OnClickListener(this, 1);
        mCallback70 = new OnClickListener(this, 3);
        mCallback71 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit; executeBindings only checks 0x2, so
                // nothing is lost.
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
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting 0x1 schedules a pass that attaches nothing new; clicks reach the new model
            // because the handler reads mModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the constructor passes a count of 0), so field changes
        // never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a concurrent setModel mark a later
            // pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment Model = mModel;
        // Listeners are set only after invalidateAll; they never need resetting for a new model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivDel.setOnClickListener(mCallback71);
            this.ivSelectIcon.setOnClickListener(mCallback69);
            this.llChoseFrequency.setOnClickListener(mCallback68);
            this.tvAllSelect.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.fragment.setting.ExistTimerManageFragment Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // Trace: tapping llChoseFrequency calls mCallback68, which passes source 1 and that view
        // here. Since 1 is in range, a set model's onViewClick gets the view; with no model the
        // tap is ignored.
        ModelJavaLangObjectNull = (Model) != (null);
        // only the four bound click sources are dispatched
        if (sourceId >= 1 && sourceId <= 4 && ModelJavaLangObjectNull) {
            Model.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
