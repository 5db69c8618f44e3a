/*
 * Connects the camera-show layout's views to a CameraShowActivity model and sends taps on ten of
 * those views to the model's onViewClick. The constructor gathers 17 views from the inflated root.
 * It wraps this binding in ten OnClickListener objects, each with its own source id from 1 to 10,
 * and then calls invalidateAll so the first executeBindings pass attaches them. Clicks come back
 * through _internalCallbackOnClick, which reads mModel at click time, so setModel only raises a
 * flag and never reattaches listeners. mDirtyFlags is the state shared between the setters and the
 * bind pass, and every access to it holds the instance lock.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class ActivityCameraShowBindingImpl extends ActivityCameraShowBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id, and their values 11 to 16 are slots in the bindings array.
        // Slots 0 to 10 hold the eleven views whose tags the constructor clears, which is why
        // mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.iv_monitor, 11);
        sViewsWithIds.put(R.id.videoPlayer, 12);
        sViewsWithIds.put(R.id.iv_volume_down, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
        sViewsWithIds.put(R.id.iv_volume_up, 15);
        sViewsWithIds.put(R.id.rl_bottom, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnClickListener mCallback245;
    @Nullable
    private final android.view.View.OnClickListener mCallback253;
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    @Nullable
    private final android.view.View.OnClickListener mCallback246;
    @Nullable
    private final android.view.View.OnClickListener mCallback244;
    @Nullable
    private final android.view.View.OnClickListener mCallback252;
    @Nullable
    private final android.view.View.OnClickListener mCallback250;

    public ActivityCameraShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover every index cast below (0 to 16). Adding a view to the layout
        // changes both this number and the positional casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCameraShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the base constructor's parameter order. Local
        // field count 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[12]
            );
        // The tags on these eleven views only served to find them in the inflated tree. They are
        // reset to null once the views are held in fields.
        this.ivAnswer.setTag(null);
        this.ivAnswerNew.setTag(null);
        this.ivHangUp.setTag(null);
        this.ivMsg.setTag(null);
        this.ivMute.setTag(null);
        this.ivNext.setTag(null);
        this.ivScreenshot.setTag(null);
        this.ivUnlock.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvDeviceType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        // The field suffixes 244 to 253 line up with ids 1 to 10 in the same order. For example,
        // mCallback249 carries id 6.
        mCallback247 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback245 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback253 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
        mCallback251 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback248 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        mCallback246 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback244 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback252 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback250 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones starting flags with 0x2 and schedules the first executeBindings,
        // which is the only place listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending model bit 0x1 is dropped. That
                // has no effect, because executeBindings ignores 0x1 on its own.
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
        // Only variable id 3 is accepted, the same id setModel reports through
        // notifyPropertyChanged. Any other id returns false, and a value for id 3 that is not a
        // CameraShowActivity throws ClassCastException.
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.visualintercom.CameraShowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.CameraShowActivity Model) {
        // Null is allowed and turns every later click into a no-op.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock, so a setModel that runs during
            // this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.visualintercom.CameraShowActivity model = mModel;
        // Only the invalidateAll bit attaches listeners, so a pass caused by setModel alone (flags
        // 0x1) changes nothing. The pairing is tvDeviceType 1, tvCountDown 2, ivMute 3,
        // ivAnswerNew 4, ivAnswer 5, ivUnlock 6, ivHangUp 7, ivScreenshot 8, ivMsg 9 and ivNext
        // 10.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAnswer.setOnClickListener(mCallback248);
            this.ivAnswerNew.setOnClickListener(mCallback247);
            this.ivHangUp.setOnClickListener(mCallback250);
            this.ivMsg.setOnClickListener(mCallback252);
            this.ivMute.setOnClickListener(mCallback246);
            this.ivNext.setOnClickListener(mCallback253);
            this.ivScreenshot.setOnClickListener(mCallback251);
            this.ivUnlock.setOnClickListener(mCallback249);
            this.tvCountDown.setOnClickListener(mCallback245);
            this.tvDeviceType.setOnClickListener(mCallback244);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mModel is read once per click, so the click reaches whichever model was set last, even
        // if no rebind has run since.
        com.rensanex.kc1957.view.activity.visualintercom.CameraShowActivity model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // All ten cases behave the same way: a non-null model receives the clicked view, and a
        // null model means the click is dropped. Any id outside 1 to 10 does nothing. onViewClick
        // gets only the view, not this id, so it must tell the sources apart by the view.
        switch(sourceId) {
            case 6: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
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
            case 9: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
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
