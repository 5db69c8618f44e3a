/*
 * Binds the scene-message fragment layout. The constructor resolves nine views into a bindings
 * array, wires two click callbacks, then calls invalidateAll to schedule a first bind pass.
 * executeBindings attaches those callbacks to the icon-chooser and add-devices containers, and
 * each click is routed through _internalCallbackOnClick to the AddSceneFragment held in mModel.
 * mDirtyFlags is the shared state, read and written while synchronized on this: bit 0x2 marks a
 * full rebind and bit 0x1 a new model. Clicks read mModel when they happen, so setModel works
 * whether it is called before or after the first bind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentSceneMessageBindingImpl extends FragmentSceneMessageBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root, the icon
        // chooser and the add-devices frame) are not listed here; they are the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_scene_name, 3);
        sViewsWithIds.put(R.id.cur_icon, 4);
        sViewsWithIds.put(R.id.is_show_switch, 5);
        sViewsWithIds.put(R.id.iv_add_devices, 6);
        sViewsWithIds.put(R.id.ll_add_devices, 7);
        sViewsWithIds.put(R.id.rv_already_add_devices, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback151;
    @NonNull
    private final android.view.View.OnClickListener mCallback150;

    public FragmentSceneMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus indices up to 8, the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSceneMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the icon
        // view is slot 4 but is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Switch) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the tags on the three views that have no id entry, and setRootTag then records
        // this binding on the root view.
        this.flAddDevices.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlChooseIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback150 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // Must run after both callbacks exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 model bit is dropped; 0x2 alone
                // still triggers the full listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setModel
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the model variable; an object of another type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.AddSceneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.AddSceneFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records the model change, but executeBindings acts only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so bits set during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.AddSceneFragment model = mModel;
        // Only the full-rebind bit attaches the listeners; a model change alone leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.flAddDevices.setOnClickListener(mCallback151);
            this.rlChooseIcon.setOnClickListener(mCallback150);
        }
    }
    /**
     * Both sources forward the clicked view to the same onViewClick. A null model or an unknown
     * sourceId makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View callbackArg_03 = callbackArg_0;
        // Reads the model once, so a concurrent setModel cannot swap it between the null check and
        // the call.
        com.rensanex.kc1957.view.fragment.setting.AddSceneFragment model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_03);
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {




                    model.onViewClick(callbackArg_03);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
