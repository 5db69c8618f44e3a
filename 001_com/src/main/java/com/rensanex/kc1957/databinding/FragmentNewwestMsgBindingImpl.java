/*
 * Connects the newest-message layout to a NewestMsgFragment. Only ivRecall is wired, and its
 * single listener passes clicks to the model's onViewClick. Bit 0x1 of mDirtyFlags records a model
 * change and bit 0x2 a full rebind. executeBindings attaches the listener only for 0x2, because
 * the click handler reads mModel when the click happens.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.generated.callback.OnClickListener;

public class FragmentNewwestMsgBindingImpl extends FragmentNewwestMsgBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 2 to 6. Slot 1 is ivRecall, the one view with a binding, and
        // slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.iv_notice, 2);
        sViewsWithIds.put(R.id.tv_recent_call, 3);
        sViewsWithIds.put(R.id.tv_recent_call_time, 4);
        sViewsWithIds.put(R.id.tv_recent_call_content, 5);
        sViewsWithIds.put(R.id.ll_call_back, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback152;

    /**
     * Seven slots cover the root, ivRecall and the five id-only views.
     */
    public FragmentNewwestMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from the superclass parameter order. ivRecall comes from slot 1 even
     * though ivNotice, from slot 2, is passed first, and each cast must match the view actually in
     * that slot.
     */
    private FragmentNewwestMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Only ivRecall and the root have their tags cleared. The id-only views are left as they
        // are.
        this.ivRecall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new OnClickListener(this, 1);
        // Narrows the all-ones starting flags to 0x2 and schedules the first rebind, which
        // attaches the recall listener.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2 under the lock, so the next executeBindings reattaches the
     * listener.
     */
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
     * Only variable id 3 is recognised. A wrong type fails at the cast, and null clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.NewestMsgFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: when the flags are already 0 after a bind, this raises them to 0x1, notifies
     * property 3 and requests a rebind. That rebind then clears the flags without touching the
     * listener.
     */
    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.NewestMsgFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock. With 0x2 set, mCallback152 goes onto
     * ivRecall. With only 0x1, nothing changes, because the click path reads mModel directly.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.NewestMsgFragment Model = mModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.ivRecall.setOnClickListener(mCallback152);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.fragment.visualintercom.NewestMsgFragment Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // sourceId is never checked because only one listener, id 1, exists. If no model is set,
        // the click is dropped.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {


            Model.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
