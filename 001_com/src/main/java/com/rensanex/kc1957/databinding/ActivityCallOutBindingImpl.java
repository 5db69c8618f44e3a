/*
 * Connects the call-out screen's layout to a CallOutActivity. It gathers the layout's views into
 * one array and hands them to the ActivityCallOutBinding base. It also wires sixteen tappable
 * views to click listeners, and every one of them forwards to the activity's onViewClick. State
 * lives in mDirtyFlags, guarded by synchronizing on this binding: invalidateAll and setModel set
 * bits and request a rebind, and executeBindings later reads and clears them. Only bit 0x2 does
 * visible work, attaching the listeners; the model is read afresh at every click, so swapping it
 * needs no new listeners.
 */
package com.rensanex.kc1957.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

/**
 * Implements the callback Listener so each of the sixteen OnClickListener objects built in the
 * constructor can call back into this binding with its own source id.
 */
public class ActivityCallOutBindingImpl extends ActivityCallOutBinding implements com.rensanex.kc1957.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Views found by their id go into fixed slots 17 to 28 of the bindings array; slots 1 to
        // 16 are filled by the views located through their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_local, 17);
        sViewsWithIds.put(R.id.iv_monitor, 18);
        sViewsWithIds.put(R.id.iv_video, 19);
        sViewsWithIds.put(R.id.ll_volume, 20);
        sViewsWithIds.put(R.id.iv_volume_down, 21);
        sViewsWithIds.put(R.id.seek_bar, 22);
        sViewsWithIds.put(R.id.iv_volume_up, 23);
        sViewsWithIds.put(R.id.rl_rtsp, 24);
        sViewsWithIds.put(R.id.iv_monitor_rstp, 25);
        sViewsWithIds.put(R.id.videoPlayer, 26);
        sViewsWithIds.put(R.id.ll_cloud, 27);
        sViewsWithIds.put(R.id.iv_phone_icon, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    /**
     * Each mCallbackN field holds the listener whose source id is N minus 185; for example,
     * mCallback188 is built with id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    /**
     * Sizes the bindings array at 29: one slot for the root plus the 28 views the base class
     * takes.
     */
    public ActivityCallOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because no observable objects are watched. Each slot is cast to the
     * type the base class expects, so a view of another type at that slot fails here with
     * ClassCastException.
     */
    private ActivityCallOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[26]
            );
        // Clears the tags that mapBindings used to locate the tagged views in slots 0 to 16, so no
        // binding marker stays on them.
        this.ivAnswer.setTag(null);
        this.ivAnswerNew.setTag(null);
        this.ivHangUp.setTag(null);
        this.ivHangUpCloud.setTag(null);
        this.ivMsg.setTag(null);
        this.ivMute.setTag(null);
        this.ivNext.setTag(null);
        this.ivScreenshot.setTag(null);
        this.ivUnlock.setTag(null);
        this.ivUnlock2.setTag(null);
        this.ivUnlock3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlVideo.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvCountDownRtsp.setTag(null);
        this.tvDeviceType.setTag(null);
        this.tvDeviceTypeRtsp.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback201 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 16);
        // The ids 1 to 16 given here are the values _internalCallbackOnClick switches on;
        // executeBindings pairs each listener with one view.
        mCallback188 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 3);
        mCallback186 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 1);
        mCallback198 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 13);
        mCallback196 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 11);
        mCallback194 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 9);
        mCallback192 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 7);
        mCallback199 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 14);
        mCallback189 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 4);
        mCallback200 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 15);
        mCallback197 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 12);
        mCallback187 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 2);
        mCallback195 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 10);
        mCallback193 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 8);
        mCallback191 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 6);
        mCallback190 = new com.rensanex.kc1957.generated.callback.OnClickListener(this, 5);
        // Must come after the listener fields are assigned, since the rebind it requests attaches
        // these listeners to their views.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2 alone and schedules a rebind. A model bit set before
     * this call is dropped, which loses nothing because executeBindings never acts on that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from an invalidateAll or setModel until the next executeBindings clears the bits; the
     * read is taken under the same lock the writers use.
     */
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
     * Accepts only variable id 3, the same id setModel announces through notifyPropertyChanged;
     * any other id returns false and changes nothing. A non-null value that is not a
     * CallOutActivity throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The rebind this requests changes no views: executeBindings acts only on bit 0x2, and clicks
     * read mModel when they happen. Passing null leaves the listeners attached but makes them do
     * nothing.
     */
    @Override
    public void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always reports no change, since the base was given a local field count of 0 and nothing
     * observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so a bit set while the work below runs
        // schedules another pass instead of being lost. For example, after construction the bits
        // are 0x2 and all listeners are attached; a later setModel leaves only 0x1, and 0x1 & 0x2
        // is 0, so nothing is redone.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
        // Pairs each view with one listener; for example, ivAnswer gets mCallback194, whose id is
        // 9, so a tap on it reaches _internalCallbackOnClick with sourceId 9.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAnswer.setOnClickListener(mCallback194);
            this.ivAnswerNew.setOnClickListener(mCallback190);
            this.ivHangUp.setOnClickListener(mCallback195);
            this.ivHangUpCloud.setOnClickListener(mCallback199);
            this.ivMsg.setOnClickListener(mCallback197);
            this.ivMute.setOnClickListener(mCallback189);
            this.ivNext.setOnClickListener(mCallback198);
            this.ivScreenshot.setOnClickListener(mCallback196);
            this.ivUnlock.setOnClickListener(mCallback191);
            this.ivUnlock2.setOnClickListener(mCallback192);
            this.ivUnlock3.setOnClickListener(mCallback193);
            this.rlVideo.setOnClickListener(mCallback186);
            this.tvCountDown.setOnClickListener(mCallback201);
            this.tvCountDownRtsp.setOnClickListener(mCallback188);
            this.tvDeviceType.setOnClickListener(mCallback200);
            this.tvDeviceTypeRtsp.setOnClickListener(mCallback187);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All sixteen branches do the same thing and differ only in which listener fired. The
        // tapped view is passed on, and that view is how the activity can tell the buttons apart.
        // An id outside 1 to 16 matches no branch and is ignored.
        if (sourceId == 1) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            // Read at click time, so a click before setModel, or after a null was set, is silently
            // dropped.
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 3) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 4) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 5) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 6) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 7) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 8) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 9) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 10) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 11) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 12) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 13) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 14) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            // sourceId 14 comes from mCallback199, the listener on ivHangUpCloud.
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 15) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
        else if (sourceId == 16) {
            // model.onViewClick(v)
            com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model = mModel;
            // sourceId 16 comes from mCallback201, the listener on tvCountDown.
            if (model != null) {
                model.onViewClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
