/*
 * Connects a layout's views to an ExistSceneFragment model so that four of those views report
 * clicks to it. The constructor resolves ten views into an array, keeps the root and the typed
 * handles, creates four OnClickListener wrappers with source ids 1 to 4, and calls invalidateAll.
 * The executeBindings pass that follows attaches the wrappers. A click lands in
 * _internalCallbackOnClick, which reads mModel at that moment and hands the clicked view to
 * onViewClick. setModel, invalidateAll and executeBindings share mDirtyFlags under the instance
 * lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.generated.callback.OnClickListener;

public class FragmentExistSceneBindingImpl extends FragmentExistSceneBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no binding tag take fixed slots 5 to 9; slots 0 to 4 are the
        // root and the four tagged views that the private constructor reads.
        sViewsWithIds.put(R.id.tv_scene_name, 5);
        sViewsWithIds.put(R.id.et_scene_name, 6);
        sViewsWithIds.put(R.id.is_show_switch, 7);
        sViewsWithIds.put(R.id.ll_all_select, 8);
        sViewsWithIds.put(R.id.rv_device, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentExistSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 through 9, and the constructor casts each of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentExistSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.curIcon.setTag(null);
        this.ivDel.setTag(null);
        this.ivSelectIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit; nothing is lost, since
                // executeBindings reacts only to 0x2.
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
            setModel((com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // The 0x1 bit only triggers a rebind pass that changes no view; clicks still reach the
            // new model because the handler reads mModel on every click.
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
            // Flags are copied and zeroed under the lock, so a setModel that arrives during
            // binding sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment Model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.curIcon.setOnClickListener(mCallback1);
            this.ivDel.setOnClickListener(mCallback4);
            this.ivSelectIcon.setOnClickListener(mCallback2);
            this.tvAllSelect.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.fragment.setting.ExistSceneFragment Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // With no model the click is dropped; for example, a click on ivDel (source 4) before
        // setModel does nothing.
        ModelJavaLangObjectNull = (Model) != (null);
        // only the four bound click sources are dispatched
        if (sourceId >= 1 && sourceId <= 4 && ModelJavaLangObjectNull) {
            Model.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
