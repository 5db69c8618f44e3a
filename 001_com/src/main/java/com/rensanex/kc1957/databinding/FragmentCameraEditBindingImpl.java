/*
 * Binds the camera-edit layout to a CameraEditFragment model and forwards six click sources to it.
 * The constructor maps the view tree into 23 slots, passes the views to the superclass, builds one
 * listener per source id from 1 to 6 and calls invalidateAll. executeBindings attaches the
 * listeners when bit 0x2 is set. A click enters _internalCallbackOnClick, which takes the current
 * model and calls its onViewClick with the clicked view. mDirtyFlags is locked on this object and
 * holds 0x1 for a model change and 0x2 for a full rebind.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentCameraEditBindingImpl extends FragmentCameraEditBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 22. decrease, current and increase sit in slots 8 to 10 and get
     * no listener here; slots 1 to 6 hold the views that do.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv0, 7);
        sViewsWithIds.put(R.id.decrease, 8);
        sViewsWithIds.put(R.id.current, 9);
        sViewsWithIds.put(R.id.increase, 10);
        sViewsWithIds.put(R.id.et_camera_name, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.et_camera_address, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.ll_associate, 15);
        sViewsWithIds.put(R.id.iv_outdoor, 16);
        sViewsWithIds.put(R.id.tv_outdoor, 17);
        sViewsWithIds.put(R.id.iv_perimeter, 18);
        sViewsWithIds.put(R.id.tv_perimeter, 19);
        sViewsWithIds.put(R.id.ll_unit, 20);
        sViewsWithIds.put(R.id.tv_build, 21);
        sViewsWithIds.put(R.id.tv_no, 22);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback314;
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    @Nullable
    private final android.view.View.OnClickListener mCallback312;
    @Nullable
    private final android.view.View.OnClickListener mCallback313;
    @Nullable
    private final android.view.View.OnClickListener mCallback311;
    @Nullable
    private final android.view.View.OnClickListener mCallback309;
    /**
     * Root view held in slot 0, kept only to clear its tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCameraEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22, the highest being tv_no at 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCameraEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Each slot is cast to the type of the matching superclass
        // parameter; for example, slot 9 becomes the TextView current and slot 8 the ImageView
        // decrease.
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[5]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[13]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Tags are cleared on the root and on the six clickable views in slots 1 to 6, none of
        // which has an entry in sViewsWithIds.
        this.callIsNo.setTag(null);
        this.callIsUnit.setTag(null);
        this.llOutdoor.setTag(null);
        this.llPerimeter.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swRtsp.setTag(null);
        this.tvOk.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding on it can find this
        // object.
        setRootTag(root);
        // listeners
        mCallback314 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback310 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback312 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback313 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback311 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback309 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        // The listener fields are assigned first, so the pass this schedules finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1. The full pass covers it because the listeners read the
                // model when clicked.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains set, for example 0x1 after setModel until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, the id that setModel passes to notifyPropertyChanged. A value of
        // another type fails the cast, and null clears the model.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment Model) {
        // Stored by reference only; no view reads it during binding.
        this.mModel = Model;
        synchronized(this) {
            // executeBindings has no branch for bit 0x1, so a model change alone triggers a pass
            // that attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so no change report leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setModel's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;

        // Trace: construction leaves 0x2, so the first pass attaches all six listeners. A later
        // setModel leaves only 0x1 and this block is skipped, which is enough because each
        // listener reads mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {


            this.callIsNo.setOnClickListener(mCallback313);
            this.callIsUnit.setOnClickListener(mCallback312);
            this.llOutdoor.setOnClickListener(mCallback310);
            this.llPerimeter.setOnClickListener(mCallback311);
            this.swRtsp.setOnClickListener(mCallback309);
            this.tvOk.setOnClickListener(mCallback314);
        }
    }
    /**
     * Shared target of the six listeners. Each case reads mModel once, calls onViewClick with the
     * clicked view when the model is not null, and otherwise drops the click. An id with no case
     * is ignored. onViewClick receives only the view, so it is what tells the six sources apart.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 6 is tvOk (mCallback314).
            case 6: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment modelOnViewClickAndroidViewView = null;



                // Checking and calling through the same local means a setModel(null) from another
                // thread during this click cannot cause a NullPointerException.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is llOutdoor (mCallback310).
            case 2: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is callIsUnit (mCallback312).
            case 4: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is callIsNo (mCallback313).
            case 5: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is llPerimeter (mCallback311).
            case 3: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is swRtsp (mCallback309), and the view passed on is the Switch.
            case 1: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
