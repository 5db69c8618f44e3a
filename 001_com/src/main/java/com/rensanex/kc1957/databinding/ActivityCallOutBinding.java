/*
 * Gives typed access to the 28 views of activity_call_out and a bindable model of type
 * CallOutActivity. The views are 17 ImageViews, three layout containers with the ll prefix, two
 * RelativeLayouts, a SeekBar, four TextViews and a StandardGSYVideoPlayer. A subclass hands every
 * view to the constructor in one call and must provide setModel. getModel returns the stored
 * reference. The static inflate and bind methods create or wrap the layout, and every path ends in
 * ViewDataBinding with R.layout.activity_call_out.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Base type for activity_call_out: the call screen, its video views, call keys and volume bar. CallOutActivityImpl binds the clicks to the model.
 */
public abstract class ActivityCallOutBinding extends ViewDataBinding {
    /**
     * All 17 ImageView fields share one type, so the compiler cannot catch a mix-up between them
     * in the constructor call.
     */
    @NonNull
    public final android.widget.ImageView ivAnswer;

    @NonNull
    public final android.widget.ImageView ivAnswerNew;

    @NonNull
    public final android.widget.ImageView ivHangUp;

    @NonNull
    public final android.widget.ImageView ivHangUpCloud;

    @NonNull
    public final android.widget.ImageView ivMonitor;

    /**
     * ivMonitor and ivMonitorRstp are separate views, so changing one leaves the other as it was.
     */
    @NonNull
    public final android.widget.ImageView ivMonitorRstp;

    @NonNull
    public final android.widget.ImageView ivMsg;

    @NonNull
    public final android.widget.ImageView ivMute;

    @NonNull
    public final android.widget.ImageView ivNext;

    @NonNull
    public final android.widget.ImageView ivPhoneIcon;

    @NonNull
    public final android.widget.ImageView ivScreenshot;

    /**
     * ivUnlock, ivUnlock2 and ivUnlock3 are three distinct views, each with its own slot.
     */
    @NonNull
    public final android.widget.ImageView ivUnlock;

    @NonNull
    public final android.widget.ImageView ivUnlock2;

    @NonNull
    public final android.widget.ImageView ivUnlock3;

    @NonNull
    public final android.widget.ImageView ivVideo;

    @NonNull
    public final android.widget.ImageView ivVolumeDown;

    @NonNull
    public final android.widget.ImageView ivVolumeUp;

    /**
     * llCloud is a ConstraintLayout, not a LinearLayout as the ll prefix of its siblings might
     * suggest, so the code must cast or call it as a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llCloud;

    @NonNull
    public final android.widget.LinearLayout llLocal;

    @NonNull
    public final android.widget.LinearLayout llVolume;

    @NonNull
    public final android.widget.RelativeLayout rlRtsp;

    /**
     * rlRtsp and rlVideo are the two RelativeLayout fields and follow the same plain and Rtsp
     * split as the TextViews below.
     */
    @NonNull
    public final android.widget.RelativeLayout rlVideo;

    /**
     * Nothing here sets the bar's range or listener; the code that uses the binding must do that.
     */
    @NonNull
    public final android.widget.SeekBar seekBar;

    @NonNull
    public final android.widget.TextView tvCountDown;

    /**
     * Each Rtsp TextView is separate from its plain twin, so a text update must target the one
     * currently shown.
     */
    @NonNull
    public final android.widget.TextView tvCountDownRtsp;

    @NonNull
    public final android.widget.TextView tvDeviceType;

    @NonNull
    public final android.widget.TextView tvDeviceTypeRtsp;

    /**
     * The player object from the GSYVideoPlayer library is exposed as-is, so callers configure and
     * drive it directly.
     */
    @NonNull
    public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer;

    /**
     * This holds a strong reference to the CallOutActivity for as long as the binding is
     * reachable.
     */
    @Bindable
    protected com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity mModel;

    /**
     * The 28 view parameters follow the alphabetical order of the field names; a subclass that
     * passes a wrong slot for one of the many same-type ImageViews still compiles but points the
     * field at the wrong view.
     */
    protected ActivityCallOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAnswer
        , android.widget.ImageView ivAnswerNew
        , android.widget.ImageView ivHangUp
        , android.widget.ImageView ivHangUpCloud
        , android.widget.ImageView ivMonitor
        , android.widget.ImageView ivMonitorRstp
        , android.widget.ImageView ivMsg
        , android.widget.ImageView ivMute
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivPhoneIcon
        , android.widget.ImageView ivScreenshot
        , android.widget.ImageView ivUnlock
        , android.widget.ImageView ivUnlock2
        , android.widget.ImageView ivUnlock3
        , android.widget.ImageView ivVideo
        , android.widget.ImageView ivVolumeDown
        , android.widget.ImageView ivVolumeUp
        , androidx.constraintlayout.widget.ConstraintLayout llCloud
        , android.widget.LinearLayout llLocal
        , android.widget.LinearLayout llVolume
        , android.widget.RelativeLayout rlRtsp
        , android.widget.RelativeLayout rlVideo
        , android.widget.SeekBar seekBar
        , android.widget.TextView tvCountDown
        , android.widget.TextView tvCountDownRtsp
        , android.widget.TextView tvDeviceType
        , android.widget.TextView tvDeviceTypeRtsp
        , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer
        ) {
        // The views are assigned only after super returns, so the base constructor runs with these
        // fields unset.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnswer = ivAnswer;
        this.ivAnswerNew = ivAnswerNew;
        this.ivHangUp = ivHangUp;
        this.ivHangUpCloud = ivHangUpCloud;
        this.ivMonitor = ivMonitor;
        this.ivMonitorRstp = ivMonitorRstp;
        this.ivMsg = ivMsg;
        this.ivMute = ivMute;
        this.ivNext = ivNext;
        this.ivPhoneIcon = ivPhoneIcon;
        this.ivScreenshot = ivScreenshot;
        this.ivUnlock = ivUnlock;
        this.ivUnlock2 = ivUnlock2;
        this.ivUnlock3 = ivUnlock3;
        this.ivVideo = ivVideo;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.llCloud = llCloud;
        this.llLocal = llLocal;
        this.llVolume = llVolume;
        this.rlRtsp = rlRtsp;
        this.rlVideo = rlVideo;
        this.seekBar = seekBar;
        this.tvCountDown = tvCountDown;
        this.tvCountDownRtsp = tvCountDownRtsp;
        this.tvDeviceType = tvDeviceType;
        this.tvDeviceTypeRtsp = tvDeviceTypeRtsp;
        this.videoPlayer = videoPlayer;
    }

    /**
     * A subclass decides whether storing the model also marks bindings dirty.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity model);

    @Nullable
    public com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still the method the three-argument overload above calls.
     */
    @NonNull
    @Deprecated
    public static ActivityCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallOutBinding>inflateInternal(inflater, R.layout.activity_call_out, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root gets no container layout params.
        return ViewDataBinding.<ActivityCallOutBinding>inflateInternal(inflater, R.layout.activity_call_out, null, false, component);
    }

    public static ActivityCallOutBinding bind(@NonNull View view) {
        // Wraps an existing view instead of creating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallOutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is activity_call_out.
        return (ActivityCallOutBinding)bind(component, view, R.layout.activity_call_out);
    }
}
