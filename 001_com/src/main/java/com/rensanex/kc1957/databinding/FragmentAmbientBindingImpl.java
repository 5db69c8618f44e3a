/*
 * Concrete binding for the ambient settings screen. mapBindings fills a twelve-slot array: the
 * root scroll view at slot 0, three clickable layouts at slots 1 to 3, and eight views found by id
 * at slots 4 to 11. The constructor hands these to the superclass in field order. Three click
 * listeners, each created with its own source id from 1 to 3, route back into
 * _internalCallbackOnClick, which forwards to the current model's onViewClick. executeBindings
 * attaches those listeners only on a full rebind, while setModel only marks the model bit and
 * schedules a rebind.
 */
package com.rensanex.kc1957.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

public class FragmentAmbientBindingImpl extends FragmentAmbientBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are not listed here; mapBindings fills them from the binding tags on the
        // layouts that receive click listeners.
        sViewsWithIds.put(R.id.sw_ambient, 4);
        sViewsWithIds.put(R.id.ll_ambient, 5);
        sViewsWithIds.put(R.id.tv_normally, 6);
        sViewsWithIds.put(R.id.iv_normally, 7);
        sViewsWithIds.put(R.id.tv_breathe, 8);
        sViewsWithIds.put(R.id.iv_breathe, 9);
        sViewsWithIds.put(R.id.iv_rgb, 10);
        sViewsWithIds.put(R.id.rgb_click, 11);
    }
    /**
     * Each listener is created once in the constructor and kept for the binding's lifetime; the id
     * given at creation tells the shared callback which view fired.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAmbientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAmbientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.rensanex.kc1957.viewutils.LockableNestedScrollView) bindings[0]
            , (com.rensanex.kc1957.viewutils.RGBClickView2) bindings[11]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that were used to locate these views during mapping.
        this.llAmbientOff.setTag(null);
        this.llPictureSelect1.setTag(null);
        this.llPictureSelect2.setTag(null);
        this.lockScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // This call must come after the listeners exist, because the rebind it schedules is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and executeBindings attaches listeners only when it
                // is set.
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
        // Only id 3 reaches setModel; any other id returns false.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.setting.AmbientFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.AmbientFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only the model bit. notifyPropertyChanged then tells registered callbacks that
            // property 3 changed, and requestRebind schedules executeBindings.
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
            // Copying and clearing under the lock means a setModel that races with this pass
            // re-marks the flags and gets a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.setting.AmbientFragment modelClick = mModel;
        // Example: right after construction the flags are 0x2, so the three listeners are
        // attached. After a later setModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing
        // is rewired; the listeners already read mModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llAmbientOff.setOnClickListener(mCallback1);
            this.llPictureSelect1.setOnClickListener(mCallback2);
            this.llPictureSelect2.setOnClickListener(mCallback3);
        }
    }

    /**
     * Shared target for the three listeners: sourceId 1 is the llAmbientOff click, and 2 and 3 are
     * the two picture-select layouts. All three forward the clicked view to the same onViewClick,
     * so the model tells them apart by the view. A click that arrives while the model is null is
     * dropped, and an unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean modelClickJavaLangObjectNull = false;
        com.rensanex.kc1957.view.fragment.setting.AmbientFragment modelClick = mModel;



        switch(sourceId) {
            case 1: {
                // null checks
                modelClickJavaLangObjectNull = (modelClick) != (null);
                if (modelClickJavaLangObjectNull) {


                    modelClick.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // null checks
                modelClickJavaLangObjectNull = (modelClick) != (null);
                if (modelClickJavaLangObjectNull) {


                    modelClick.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // null checks
                modelClickJavaLangObjectNull = (modelClick) != (null);
                if (modelClickJavaLangObjectNull) {


                    modelClick.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag mapping end*/
}
