/*
 * Connects the password layout to a WifiPasswordFragment model so that clicks on the password
 * field reach the model's onViewClick. The constructor creates one click callback with id 1 and
 * marks the binding fully dirty. The first executeBindings then sees bit 0x2 and attaches that
 * callback to etPsw. setModel sets only bit 0x1 and requests a rebind, so the listener is attached
 * once, and each click uses whatever model is current at that moment.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.setting.WifiPasswordFragment;

public class FragmentWifiPasswordBindingImpl extends FragmentWifiPasswordBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, used for etPsw in the constructor, has no entry in this table. Only slots 2 and
        // 3 are mapped by id.
        sViewsWithIds.put(R.id.rl_psw, 2);
        sViewsWithIds.put(R.id.iv_pwd_state, 3);
    }

    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * The value -1 sets every bit, so the binding counts as pending until invalidateAll stores
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentWifiPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, etPsw, rlPsw and ivPwdState.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWifiPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
        );
        // Tags are cleared on etPsw and the root before setRootTag records this binding on the
        // root.
        this.etPsw.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Sets 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the model. Any other id returns false, and a non-WifiPasswordFragment value
        // under id 3 throws ClassCastException.
        if (3 == variableId) {
            setModel((WifiPasswordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable WifiPasswordFragment Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 records a model change. executeBindings acts only on 0x2, so a new model
            // does not reattach anything.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3, the model, has changed.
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
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the view updates sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiPasswordFragment model = mModel;
        // 0x2 comes only from invalidateAll. For example, setModel right after construction gives
        // flags 0x3, and the listener is still attached on that first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.etPsw.setOnClickListener(mCallback112);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        WifiPasswordFragment model = mModel;


        // mModel is read at click time, so a model set after binding is used, and a null model
        // drops the click. sourceId is not checked because there is only one callback.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // The clicked view, etPsw, is passed on to the model.
            model.onViewClick(callbackArg_0);
        }
    }
}
