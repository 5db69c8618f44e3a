/*
 * Binds the activity_mall layout to a MallActivity model. The constructor maps four view slots,
 * passes rlWeb, btnBack, btnRefresh and webView to the superclass, creates two click listeners and
 * calls invalidateAll, so the first executeBindings attaches them to the two buttons. A click on
 * either button goes through _internalCallbackOnClick to the model's onViewClick; setModel only
 * flags a rebind, since the model is read at click time.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityMallBindingImpl extends ActivityMallBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only webView, slot 3, is found by id; slots 0 to 2 hold rlWeb, btnBack and btnRefresh.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 3);
    }
    // listeners
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;

    public ActivityMallBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and becomes rlWeb, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            );
        this.btnBack.setTag(null);
        this.btnRefresh.setTag(null);
        this.rlWeb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // With mCallback72 above, source id 1 goes to btnBack and 2 to btnRefresh in
        // executeBindings.
        mCallback73 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // Runs after the mDirtyFlags initializer, replacing all-ones with 0x2 so the first pass
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, so any pending model bit is dropped.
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
        // Id 3 is the model; any other id returns false without changing state.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.intelligentcommunity.MallActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.intelligentcommunity.MallActivity Model) {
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

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock. A model change alone (0x1) clears them and
        // leaves both buttons as they are.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.intelligentcommunity.MallActivity Model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback72);
            this.btnRefresh.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rensanex.kc1957.view.activity.intelligentcommunity.MallActivity Model = mModel;
        // Both cases pass the clicked button to onViewClick; with no model set the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // Model != null
                boolean ModelJavaLangObjectNull = false;
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Model != null
                boolean ModelJavaLangObjectNull = false;
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    Model.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
