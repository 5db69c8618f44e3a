/*
 * Binds the camera-add layout to a CameraAddFragment model and sends seven click sources to that
 * model. The constructor maps the inflated view tree into a 21-slot array, passes the views to the
 * superclass, creates one click listener per source id and calls invalidateAll. executeBindings
 * then attaches those listeners. Each click lands in _internalCallbackOnClick, which reads the
 * current model and calls its onViewClick with the clicked view. mDirtyFlags is guarded by
 * synchronized(this) and records whether the listeners still need attaching (0x2) or the model has
 * changed (0x1).
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class FragmentCameraAddBindingImpl extends FragmentCameraAddBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 20 of the bindings array. Slots 0 to 7 have no entry here; they
     * are the root and the seven clickable views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_camera_name, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.et_camera_address, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.ll_associate, 12);
        sViewsWithIds.put(R.id.iv_outdoor, 13);
        sViewsWithIds.put(R.id.tv_outdoor, 14);
        sViewsWithIds.put(R.id.iv_perimeter, 15);
        sViewsWithIds.put(R.id.tv_perimeter, 16);
        sViewsWithIds.put(R.id.ll_unit, 17);
        sViewsWithIds.put(R.id.tv_build, 18);
        sViewsWithIds.put(R.id.tv_no, 19);
        sViewsWithIds.put(R.id.rl_sd, 20);
    }
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind is due. Starting at -1 sets
     * every bit, and the constructor's invalidateAll then narrows the value to exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback304;
    @Nullable
    private final android.view.View.OnClickListener mCallback302;
    @Nullable
    private final android.view.View.OnClickListener mCallback300;
    @Nullable
    private final android.view.View.OnClickListener mCallback306;
    @Nullable
    private final android.view.View.OnClickListener mCallback305;
    @Nullable
    private final android.view.View.OnClickListener mCallback303;
    @Nullable
    private final android.view.View.OnClickListener mCallback301;
    /**
     * Root view held in slot 0 of the bindings array; it is kept only to clear its tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCameraAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one more than the highest slot (20, rl_sd) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCameraAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, which fits onFieldChange having no cases. Each
        // slot is cast to the type written here, so a slot holding any other type fails
        // construction with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[5]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[4]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[10]
            , (com.rensanex.kc1957.viewutils.AutoRightEditText) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared on the root and on the seven clickable views in slots 1 to 7, which are
        // the views with no entry in sViewsWithIds.
        this.callIsNo.setTag(null);
        this.callIsUnit.setTag(null);
        this.llOutdoor.setTag(null);
        this.llPerimeter.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.swRtsp.setTag(null);
        this.tvOk.setTag(null);
        this.tvSd.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding on that root can
        // return this object.
        setRootTag(root);
        // listeners
        mCallback304 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback302 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback300 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback306 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback305 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback303 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback301 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        // Runs after every final listener field is assigned, so the pass it schedules finds them
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops any pending 0x1. The full pass covers that case
        // because the listeners read the model at click time.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, after setModel alone (0x1) this returns true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same property id that setModel reports. Any other id is ignored and returns
        // false. A value of the wrong type fails the cast, while null clears the model.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment Model) {
        // Only the reference is stored and no view reads it during binding. Click handlers read
        // mModel when a click happens.
        this.mModel = Model;
        synchronized(this) {
            // Sets 0x1, which executeBindings reads but has no branch for; listeners are attached
            // only under 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are notified before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change report
        // returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setModel or invalidateAll
            // that arrives during the pass then re-marks the flags for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;

        // Example: right after construction the flags are 0x2 (0x3 if setModel follows), so all
        // seven listeners are attached. A later setModel leaves only 0x1 and this block is
        // skipped, because the listeners already in place will read the new model.
        if ((dirtyFlags & 0x2L) != 0) {


            this.callIsNo.setOnClickListener(mCallback304);
            this.callIsUnit.setOnClickListener(mCallback303);
            this.llOutdoor.setOnClickListener(mCallback301);
            this.llPerimeter.setOnClickListener(mCallback302);
            this.swRtsp.setOnClickListener(mCallback300);
            this.tvOk.setOnClickListener(mCallback305);
            this.tvSd.setOnClickListener(mCallback306);
        }
    }
    /**
     * Entry point for all seven click listeners, with sourceId choosing the case. Every case does
     * the same thing: it reads mModel once into a local and, if that is not null, calls its
     * onViewClick with the clicked view; with no model the click is dropped. The fragment receives
     * only the view, so telling the sources apart is left to onViewClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 5 is callIsNo (mCallback304).
            case 5: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



                // Checking and calling through the same local means a setModel(null) on another
                // thread between the check and the call cannot cause a NullPointerException.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is llPerimeter (mCallback302).
            case 3: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is swRtsp (mCallback300), and the view passed on is the Switch.
            case 1: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 7 is tvSd (mCallback306), the only source this layout has that the edit
            // layout lacks.
            case 7: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is tvOk (mCallback305).
            case 6: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is callIsUnit (mCallback303).
            case 4: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    modelOnViewClickAndroidViewView = model;
                }
                if (modelJavaLangObjectNull) {
                    modelOnViewClickAndroidViewView.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is llOutdoor (mCallback301).
            case 2: {
                // localize variables for thread safety
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment modelOnViewClickAndroidViewView = null;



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
