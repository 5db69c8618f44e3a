/*
 * Binds the community notice layout to a CommunityNoticeActivity and sends taps on the back and
 * refresh buttons to the activity's onViewClick. The constructor resolves five views, wraps this
 * binding in two OnClickListener objects with source ids 1 and 2, and calls invalidateAll so the
 * first executeBindings pass attaches them. Clicks return through _internalCallbackOnClick, which
 * looks up mModel at that moment, so setModel only sets flag 0x1 and listeners are never
 * reattached. All reads and writes of mDirtyFlags hold the instance lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityCommunityNoticeBindingImpl extends ActivityCommunityNoticeBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // progressBar and webView are found by id into slots 3 and 4. Slots 0 to 2 hold rlWeb,
        // btnBack and btnRefresh, which makes five slots in all.
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ActivityCommunityNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: btnBack, btnRefresh, progressBar, rlWeb and
        // webView. rlWeb is bindings[0], the layout root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        this.btnBack.setTag(null);
        this.btnRefresh.setTag(null);
        this.rlWeb.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback56 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to exactly 0x2, replacing both the all-ones starting value and any pending
                // model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first bind pass, and again after each
            // setModel until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the one setModel reports, is accepted. Other ids return false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings ignores this bit, so a new model shows its effect only when a button
            // is clicked.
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
            // Copying and clearing inside one lock keeps a concurrent setModel bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity model = mModel;
        // This runs only after invalidateAll: btnBack gets id 1 and btnRefresh gets id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback55);
            this.btnRefresh.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Both ids act the same way. A non-null model receives the clicked button, a null model
        // means the click is dropped, and other ids do nothing.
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
