/*
 * Declares the binding type for the activity_camera_show layout. It exposes sixteen views as final
 * fields, among them the volume SeekBar and a StandardGSYVideoPlayer, and holds one bindable
 * CameraShowActivity variable. Concrete subclasses implement setModel. The static inflate and bind
 * methods all end in the library's inflateInternal or bind with R.layout.activity_camera_show,
 * cast to this type.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.activity.visualintercom.CameraShowActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityCameraShowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAnswer;

    @NonNull
    public final ImageView ivAnswerNew;

    @NonNull
    public final ImageView ivHangUp;

    @NonNull
    public final ImageView ivMonitor;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final ImageView ivUnlock;

    @NonNull
    public final ImageView ivVolumeDown;

    @NonNull
    public final ImageView ivVolumeUp;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Holds the activity passed to setModel; getModel returns it as is, and it stays null until a
     * subclass sets it.
     */
    @Bindable
    protected CameraShowActivity mModel;

    /**
     * The views are assigned to their fields purely by position. A subclass must pass them in
     * exactly this order, and two views of the same type given in swapped order would go unnoticed
     * at compile time.
     */
    protected ActivityCameraShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAnswer
        , ImageView ivAnswerNew
        , ImageView ivHangUp
        , ImageView ivMonitor
        , ImageView ivMsg
        , ImageView ivMute
        , ImageView ivNext
        , ImageView ivScreenshot
        , ImageView ivUnlock
        , ImageView ivVolumeDown
        , ImageView ivVolumeUp
        , RelativeLayout rlBottom
        , SeekBar seekBar
        , TextView tvCountDown
        , TextView tvDeviceType
        , StandardGSYVideoPlayer videoPlayer
    ) {
        // The super call has to come first; _localFieldCount tells ViewDataBinding how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnswer = ivAnswer;
        this.ivAnswerNew = ivAnswerNew;
        this.ivHangUp = ivHangUp;
        this.ivMonitor = ivMonitor;
        this.ivMsg = ivMsg;
        this.ivMute = ivMute;
        this.ivNext = ivNext;
        this.ivScreenshot = ivScreenshot;
        this.ivUnlock = ivUnlock;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.rlBottom = rlBottom;
        this.seekBar = seekBar;
        this.tvCountDown = tvCountDown;
        this.tvDeviceType = tvDeviceType;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Abstract so each concrete binding decides what setting the activity triggers, such as
     * raising a dirty bit or a rebind.
     */
    public abstract void setModel(@Nullable CameraShowActivity Model);

    @Nullable
    public CameraShowActivity getModel() {
        return mModel;
    }

    /**
     * Fills in DataBindingUtil.getDefaultComponent() for the component, so ordinary callers need
     * not pass one.
     */
    @NonNull
    public static ActivityCameraShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraShowBinding>inflateInternal(inflater, R.layout.activity_camera_show, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to add the root view
        // to a container.
        return ViewDataBinding.<ActivityCameraShowBinding>inflateInternal(inflater, R.layout.activity_camera_show, null, false, component);
    }
    /**
     * For a view already inflated from activity_camera_show, returns its binding instead of
     * inflating the layout again.
     */
    @NonNull
    public static ActivityCameraShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCameraShowBinding)bind(component, view, R.layout.activity_camera_show);
    }
}
