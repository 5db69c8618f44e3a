/*
 * Concrete binding for activity_call_out_msg. It locates the root and eight id-carrying views,
 * passes them to ActivityCallOutMsgBinding, and keeps the two model variables. The layout binds no
 * expressions, so the setters only store their value and executeBindings only clears the dirty
 * bits. Setting a model changes nothing on screen.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityCallOutMsgBindingImpl extends ActivityCallOutMsgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view is found by its id and placed in slots 1 to 8; slot 0 is the root,
        // which is why mapBindings below is asked for 9 slots.
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.iv_del_all, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCallOutMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCallOutMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root needs its tag cleared, since the other views were located by id rather
        // than by tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a pending rebind of the layout, but executeBindings does nothing with
                // it beyond clearing it.
                mDirtyFlags = 0x4L;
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
        // Id 3 sets the CallLogViewModel and id 4 the MessageViewModel; a non-null value of the
        // wrong type throws ClassCastException, and other ids return false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.viewmodel.CallLogViewModel) variable);
        }
        else if (4 == variableId) {
            setMsgModel((com.rensanex.kc1957.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without raising a dirty bit, notifying or requesting a rebind, so
     * hasPendingBindings is unaffected.
     */
    @Override
    public void setModel(@Nullable com.rensanex.kc1957.viewmodel.CallLogViewModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setMsgModel(@Nullable com.rensanex.kc1957.viewmodel.MessageViewModel MsgModel) {
        this.mMsgModel = MsgModel;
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
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): msgModel
        flag 2 (0x4L): null
    flag mapping end*/
}
