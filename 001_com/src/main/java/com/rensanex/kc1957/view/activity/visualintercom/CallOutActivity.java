/*
 * Runs the intercom call screen for incoming calls, outgoing calls, monitoring and talking, with
 * controls for unlock, screenshot, mute, hang-up and volume. It starts from a TalkBackEvent in the
 * intent extras, which refreshView parses into the destination, call type and direction that
 * choose which buttons show. It then registers itself as the TalkBackPresenter view, and the
 * presenter drives it through the ITalkbackView callbacks. Intercom video frames from
 * VideoBusiness are posted to the main thread into iv_video, and the next button can swap in a
 * linked RTSP camera stream. currentStat is shared by the hang-up button, showHandUpPage and
 * onStop so that each hang-up is handled once.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.general.event.GlobalStateManage;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.bean.DeviceIconListBean;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.business.gvs_talkback.DeviceSwitchMode;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;
import com.rensanex.kc1957.business.gvs_talkback.VideoBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.media.VolumeControl;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.ActivityCallOutBinding;
import com.rensanex.kc1957.dialog.CallingUnlockDialog;
import com.rensanex.kc1957.presenter.ITalkbackView;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.ChangNumUtils;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.rensanex.kc1957.view.MainActivity;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The activity is both the presenter's talkback view and an EventBus subscriber. initView
 * registers it with EventBus and onStop unregisters it.
 */
public class CallOutActivity extends BaseNoModelActivity<ActivityCallOutBinding> implements ITalkbackView {

    private static final String TAG = "CallOutActivity";
    private ImageView iv_video,iv_newcall,iv_btn_unlock,iv_btn_unlock2,iv_btn_unlock3,iv_btn_screenshot,iv_btn_answer,
            iv_btn_handup,iv_btn_mute,iv_msg,iv_btn_next;
    private ConstraintLayout cl_cloud;
    private LinearLayout ll_local;
    private TextView tvDeviceType;
    /**
     * Bound to the thread that builds the activity. Video frames are posted through it so the
     * bitmap is set on that thread, and onDestroy drops any posts still waiting.
     */
    private Handler handler = new Handler();
    /**
     * Set true by showTalkPage and showPassCallPage, and false by each page that starts a new
     * call, monitor or broadcast. It gates the video-area tap and the monitor poll when the RTSP
     * view is hidden.
     */
    private boolean isTalking = false;
    /**
     * Set true for call type 6 and by showMonitorPage. Together with isTalking it lets a tap on
     * the video area show the volume panel.
     */
    private boolean isMonitor = false;
    //0:INIT , 1:HANDUP REQUESTED , 2:HANDUP NOTIFIED , 3:STOPPED , 4:RETURNING TO MAIN
    private int currentStat = 0;
    /**
     * Created in initData and installed again on VideoBusiness by every page callback that starts
     * a call, monitor or broadcast.
     */
    private VideoBusiness.OnVideoFrameListener onVideoFrameListener = null;
    /**
     * A single background thread that runs the volume poll scheduled in initView. onStop shuts it
     * down.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * True only while the user drags the volume slider. The poll thread applies the slider value
     * only during that time.
     */
    private boolean seekBarSoundKey = false;
    /**
     * The last progress value the poll pushed, so an unchanged slider does not write the same
     * volume every 500 ms.
     */
    private int soundOldProgress = 0;
    //呼叫方向
    private int callDiretion;
    /**
     * Read from CALLTYPE. It selects the button layout in refreshView. Type 0 with direction 0
     * triggers auto-unlock, type 6 needs a video frame before unlocking, and non-zero types may
     * request a monitor poll.
     */
    private int callType;
    private int callVolumn;
    //静音
    private boolean micMuteEnable;
    /**
     * The latest decoded frame, or null until the first one arrives. For call type 6 it acts as
     * the "video is live" condition for unlocking.
     */
    private Bitmap mVideoFrame;
    /**
     * The DEST string from the event. talk_addr and deviceType are derived from it.
     */
    private String dest_addr;
    /**
     * Address bytes derived from dest_addr. setUnlockIcon matches its first 6 bytes against each
     * DeviceInfo address.
     */
    private byte[] talk_addr;
    /**
     * The display name of the remote device. It is tested with contains() for the OS,
     * perimeter-gate and MiniOS labels, so it must be set by refreshView before those checks run.
     */
    private String deviceType;

    /**
     * The number of IpCameraTimer ticks allowed between onStartPrepared and onPrepared before the
     * no_repet dialog appears.
     */
    private int overtime = 5;
    /**
     * True while the RTSP player is on screen. The next button then steps through monitorExistList
     * instead of rebuilding it.
     */
    private boolean isRtspShow = false;
    private RTSPVideoBusiness rtspVideoBusiness;
    private Handler rtspHandler;
    /**
     * Linked cameras whose address matches the current device. It is rebuilt by isExistRtspLink
     * and the next button, and monitorExistPosition indexes the one being shown.
     */
    private List<CameraBean> monitorExistList = new ArrayList<>();
    private int monitorExistPosition = 0;

    /**
     * Supplies the layout resource for the base activity's data binding.
     */
    @Override
    protected int onCreate() {
        return R.layout.activity_call_out;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the stored brightness and writing it back reapplies it when the screen returns
        // to the front.
        SettingBusiness.getInstance().setSettingItem("screenBrightness",
                SettingBusiness.getInstance().readSettingItem("screenBrightness"));
        // Restarts the no-touch timeout with 180 each time the screen resumes. dispatchTouchEvent
        // uses the same value, and onStop sets 60.
        MyActivityManager.restoreNoTounchAsTime(180);
    }

    @Override
    protected void initView() {
        rtspVideoBusiness = RTSPVideoBusiness.getInstance();
        // Global state bit 0 marks an active call screen. onStop clears it.
        GlobalStateManage.getInstance().setGlobalStateBit(0);
        EventBus.getDefault().register(this);
        dataBinding.setModel(this);
        iv_video = findViewById(R.id.iv_video);
        iv_newcall = findViewById(R.id.iv_answer_new);
        iv_btn_unlock = findViewById(R.id.iv_unlock);
        iv_btn_unlock2 = findViewById(R.id.iv_unlock2);
        iv_btn_unlock3 = findViewById(R.id.iv_unlock3);
        iv_btn_screenshot = findViewById(R.id.iv_screenshot);
        iv_btn_answer = findViewById(R.id.iv_answer);
        iv_btn_mute = findViewById(R.id.iv_mute);
        iv_btn_handup = findViewById(R.id.iv_hang_up);
        iv_btn_next = findViewById(R.id.iv_next);
        cl_cloud = findViewById(R.id.ll_cloud);
        ll_local = findViewById(R.id.ll_local);
        tvDeviceType = dataBinding.tvDeviceType;
        iv_msg = findViewById(R.id.iv_msg);
        iv_msg.setVisibility(View.GONE);
        iv_btn_mute.setVisibility(View.GONE);
        iv_newcall.setVisibility(View.GONE);
        // The slider opens at the stored intercom volume.
        dataBinding.seekBar.setProgress(MediaBusiness.getIntercomVolume());
        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarSoundKey = true;
                // Cancelling the auto-hide timer while dragging keeps the volume panel from
                // vanishing under the user's finger.
                ExTimerManage.destoryExTimer("TIMER_VOLUME_DISMISS");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarSoundKey = false;
                int volume = seekBar.getProgress();
                // Applies a floor of 10 to the saved volume. A release at 4 saves 10 and a release
                // at 35 saves 35, but the slider itself still shows 4.
                if (volume > 10) {
                    MediaBusiness.setIntercomVolume(volume);
                } else {
                    MediaBusiness.setIntercomVolume(10);
                }
                // After a release the panel stays visible and the hide countdown starts again.
                volumeAutoDismiss();
            }
        });
        // Every 500 ms, with no initial delay, this pushes the slider's live value during a drag
        // so the volume changes before release. It reads the SeekBar from the executor thread.
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (seekBarSoundKey) {
                    int progress = dataBinding.seekBar.getProgress();
                    if (progress != soundOldProgress) {
                        MediaBusiness.setIntercomVolume(progress);
                        soundOldProgress = progress;
                    }
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
        // The volume panel stays hidden until volumeAutoDismiss or call type 5 shows it.
        dataBinding.llVolume.setVisibility(View.GONE);
        showLocalView(true);
    }

    /**
     * Loads custom unlock-button icons for door stations and perimeter gates. Any other device
     * type returns early with the layout's default icons. It finds the device by address, parses
     * its IconList JSON, and maps the two indexes through getBackgroundResource.
     */
    private void setUnlockIcon() {
        List<DeviceInfo> listDeviceInfo = new ArrayList<>();
        if (deviceType.contains(getString(R.string.OSStr))) {
            listDeviceInfo.addAll(DevicePollList.getInstance().getDoorstationList());
        } else if (deviceType.contains(getString(R.string.PerimeterGateStr))) {
            listDeviceInfo.addAll(DevicePollList.getInstance().getPerimetergate());
        } else {
            return;
        }
        DeviceInfo deviceInfo = null;
        for (DeviceInfo info : listDeviceInfo) {
            // Compares 6 bytes from offset 0 of both addresses. The first match wins and the loop
            // stops.
            if (ChangNumUtils.bytesCompare(info.getAddr(),0,talk_addr,0,6)) {
                deviceInfo = info;
                break;
            }
        }
        if (deviceInfo != null) {
            String iconList = deviceInfo.getIconList();
            if (!TextUtils.isEmpty(iconList)) {
                // Only the first two icon indexes are used: one for iv_unlock and one for
                // iv_unlock2. iv_unlock3 keeps its layout icon.
                DeviceIconListBean iconListBean = new Gson().fromJson(iconList, DeviceIconListBean.class);
                if (iconListBean != null) {
                    Log.d("MyLog", "iconListBean" + iconListBean.toString());
                    Drawable buttonDrawable = SkinManager.get().getDrawable(context, getBackgroundResource(iconListBean.getDeviceIconIndex1()),true);
                    dataBinding.ivUnlock.setImageDrawable(buttonDrawable);
                    Drawable buttonDrawable2 = SkinManager.get().getDrawable(context, getBackgroundResource(iconListBean.getDeviceIconIndex2()),true);
                    dataBinding.ivUnlock2.setImageDrawable(buttonDrawable2);
                }
            }
        }
    }

    /**
     * Exactly one of the cloud panel and the local panel is visible after this call.
     */
    private void showLocalView(boolean local) {
        cl_cloud.setVisibility(local ? View.GONE : View.VISIBLE);
        ll_local.setVisibility(local ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the volume panel and hides it when the timer reaches 5 ticks. Any tap or call state
     * that calls this keeps the panel open.
     */
    private void volumeAutoDismiss() {
        dataBinding.llVolume.setVisibility(View.VISIBLE);
        LogUtil.d("talkback", "show llvolume");
        int ret = ExTimerManage.registerExTimer("TIMER_VOLUME_DISMISS", 5, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String key, int ticks) {
                // The timer callback may run off the UI thread, so the hide is done through
                // runOnUiThread.
                if (ticks == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("talkback", "hide llvolume");
                            dataBinding.llVolume.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        // If registration returns -1, refreshExTimer is called on the existing
        // "TIMER_VOLUME_DISMISS" timer instead of adding a second one.
        if(ret == -1) {
            ExTimerManage.refreshExTimer("TIMER_VOLUME_DISMISS");
        }
    }

    @Override
    protected void initData() {
        iv_video.setImageBitmap(null);
        // Frames can arrive on a decoder thread. Posting to handler keeps both the mVideoFrame
        // write and setImageBitmap on the handler's thread.
        onVideoFrameListener = new VideoBusiness.OnVideoFrameListener() {
            @Override
            public void onVideoFrame(final Bitmap videoFrame) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mVideoFrame = videoFrame;
                        iv_video.setImageBitmap(videoFrame);
                    }
                });
            }
        };
        VideoBusiness.getInstance().setVideoFrameListener(onVideoFrameListener);
        Bundle bundle = getIntent().getExtras();
        // The activity must be started with extras that hold a TalkBackEvent under
        // "talkBackEvent". A missing bundle makes getParcelable fail here.
        TalkBackEvent talkBackEvent = bundle.getParcelable("talkBackEvent");
        // Registering as the presenter view before refreshView means later presenter callbacks
        // reach this screen.
        TalkBackPresenter.getInstance().setTalkbackView(this);
        refreshView(talkBackEvent);
        // Only an intercom call of type 0 in direction 0 runs the stored auto-unlock list, and
        // only once per launch.
        if (callType == 0 && callDiretion == 0) {
            autoUnlock();
        }
        GlobalWebUtils.getInstance().addWebView(dataBinding.llLocal);
    }

    /**
     * Parses the call event and rebuilds the button layout from it. If parsing throws, the fields
     * keep their earlier values: 0 and null on the first call. Each page callback that changes the
     * call calls this again.
     */
    private void refreshView(TalkBackEvent talkBackEvent) {
        boolean isSelf = false;
        try {
            dest_addr = talkBackEvent.getMessage().getString("DEST");
            callType = talkBackEvent.getMessage().getInt("CALLTYPE");
            callDiretion = talkBackEvent.getMessage().getInt("CALLDIRECTION");
            // SELF_IP is optional. isSelf is true only when the value is exactly "1", and
            // otherwise false.
            isSelf = talkBackEvent.getMessage().has("SELF_IP") ? "1".equals(talkBackEvent.getMessage().getString("SELF_IP")) : false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceType = GVS_Protocol.strToStrWithType(this, dest_addr);
        talk_addr = GVS_Protocol.strToIdAddrWithType(dest_addr);
        setUnlockIcon();
        TalkBackPresenter.getInstance().setOutDoorNumber(deviceType);
        dataBinding.tvDeviceType.setText(deviceType);
        dataBinding.tvCountDown.setText("");
        iv_newcall.setVisibility(View.GONE);
        LogUtil.d("TalkBack", "isSelf:" + isSelf + "===callType:" + callType);
        // Button layouts by call type. Types 0 and 7 show all controls, with next only for type 0
        // and only when an RTSP link exists. Type 1 shows video without unlocks, types 3 and 4
        // have no video, type 5 is audio with the volume panel, and type 6 is a monitor with all
        // controls. Unknown types leave the previous visibility.
        switch (callType) {
            case 0:
                iv_btn_answer.setVisibility(View.VISIBLE);
                iv_btn_screenshot.setVisibility(View.VISIBLE);
                iv_btn_unlock.setVisibility(View.VISIBLE);
                iv_btn_unlock2.setVisibility(View.VISIBLE);
                iv_btn_unlock3.setVisibility(View.VISIBLE);
                // isExistRtspLink also fills monitorExistList as a side effect.
                if(isExistRtspLink()) {
                    iv_btn_next.setVisibility(View.VISIBLE);
                } else {
                    iv_btn_next.setVisibility(View.GONE);
                }
                iv_btn_handup.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (callDiretion == 1) {
                    iv_btn_answer.setVisibility(View.GONE);
                } else {
                    iv_btn_answer.setVisibility(View.VISIBLE);
                }
                iv_btn_screenshot.setVisibility(View.GONE);
                iv_btn_unlock.setVisibility(View.GONE);
                iv_btn_unlock2.setVisibility(View.GONE);
                iv_btn_unlock3.setVisibility(View.GONE);
                iv_btn_next.setVisibility(View.GONE);
                iv_btn_handup.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.GONE);
                break;
            case 4:
                if (callDiretion == 1) {
                    iv_btn_answer.setVisibility(View.GONE);
                } else {
                    iv_btn_answer.setVisibility(View.VISIBLE);
                }
                iv_btn_screenshot.setVisibility(View.GONE);
                iv_btn_unlock.setVisibility(View.GONE);
                iv_btn_unlock2.setVisibility(View.GONE);
                iv_btn_unlock3.setVisibility(View.GONE);
                iv_btn_next.setVisibility(View.GONE);
                iv_btn_handup.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.GONE);
                break;
            case 1:
                if (callDiretion == 1) {
                    iv_btn_answer.setVisibility(View.GONE);
                } else {
                    iv_btn_answer.setVisibility(View.VISIBLE);
                }
                iv_btn_screenshot.setVisibility(View.VISIBLE);
                iv_btn_unlock.setVisibility(View.GONE);
                iv_btn_unlock2.setVisibility(View.GONE);
                iv_btn_unlock3.setVisibility(View.GONE);
                iv_btn_next.setVisibility(View.GONE);
                iv_btn_handup.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                break;
            case 5:
                iv_btn_answer.setVisibility(View.GONE);
                iv_btn_screenshot.setVisibility(View.GONE);
                iv_btn_unlock.setVisibility(View.GONE);
                iv_btn_unlock2.setVisibility(View.GONE);
                iv_btn_unlock3.setVisibility(View.GONE);
                iv_btn_next.setVisibility(View.GONE);
                // Example: an incoming type 5 call with isSelf false and direction 0 hides every
                // button, including hang-up.
                if (isSelf || callDiretion == 1) {
                    iv_btn_handup.setVisibility(View.VISIBLE);
                } else {
                    iv_btn_handup.setVisibility(View.GONE);
                }
                iv_video.setVisibility(View.GONE);
                dataBinding.llVolume.setVisibility(View.VISIBLE);
                break;
            case 6:
                iv_btn_answer.setVisibility(View.VISIBLE);
                iv_btn_screenshot.setVisibility(View.VISIBLE);
                iv_btn_unlock.setVisibility(View.VISIBLE);
                iv_btn_unlock2.setVisibility(View.VISIBLE);
                iv_btn_unlock3.setVisibility(View.VISIBLE);
                iv_btn_next.setVisibility(View.VISIBLE);
                iv_btn_handup.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                isMonitor = true;
                volumeAutoDismiss();
                break;
            case 7:
                iv_btn_answer.setVisibility(View.VISIBLE);
                iv_btn_screenshot.setVisibility(View.VISIBLE);
                iv_btn_unlock.setVisibility(View.VISIBLE);
                iv_btn_unlock2.setVisibility(View.VISIBLE);
                iv_btn_unlock3.setVisibility(View.VISIBLE);
                iv_btn_next.setVisibility(View.GONE);
                iv_btn_handup.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on a pool thread. When the "auto_unlock" setting is "1", it sends one unlock per entry
     * in the auto-unlock list, one after another.
     */
    public void autoUnlock() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(SettingBusiness.getInstance().readSettingItem("auto_unlock"))) {
                    List<Integer> unlockTimeList = TimerManager.getInstance().getAutoUnlockList();
                    for (int i : unlockTimeList) {
                        // List entries are one-based. An entry of 2 sends unlock(1, "1"), the same
                        // lock that the second unlock button opens.
                        TalkBackPresenter.getInstance().unlock(i - 1, "1");
                    }
                }
            }
        });
    }

    /**
     * Returns media state to a neutral call: clears the frame, switches the mic back on and hides
     * the mute button. It is used when a hang-up keeps the screen open and before a monitor page.
     */
    private void reset() {
        iv_video.setImageBitmap(null);
        micMuteEnable = false;
        iv_btn_mute.setSelected(false);
        TalkBackPresenter.getInstance().micMuteSwitch(micMuteEnable);
        iv_btn_mute.setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rl_video:
                LogUtil.d("talkback", "isTalking-->" + isTalking + "====isMonitor-->" + isMonitor);
                // Taps on the video area only bring up the volume panel during a talk or a monitor
                // session.
                if (!isTalking && !isMonitor) {
                    return;
                }
                volumeAutoDismiss();
                break;
            case R.id.iv_answer:
                TalkBackPresenter.getInstance().answer();
                break;
            case R.id.iv_hang_up:
            case R.id.iv_hang_up_cloud:
                LogUtil.d("talkback", "currentStat-->" + currentStat);
                // The first tap in state 0 asks the presenter to hang up and waits in state 1 for
                // showHandUpPage. A tap in state 1, 2 or 3 leaves for MainActivity. State 4
                // ignores taps so a double tap cannot start MainActivity twice.
                if (currentStat == 0) {
                    currentStat = 1;
                    TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
                } else if (currentStat != 4) {
                    Intent i = new Intent(this, MainActivity.class);
                    startActivity(i);
                    finish();
                    currentStat = 4;
                }
                break;
            case R.id.iv_unlock:
                // A MiniOS device whose secret key is not configured gets a failure dialog, and no
                // unlock is sent.
                if (!checkMiniOsUnlock()) {
                    break;
                }
                // For monitor type 6, unlock is sent only after at least one video frame has
                // arrived.
                if (callType == 6) {
                    if (mVideoFrame != null) {
                        TalkBackPresenter.getInstance().unlock("1");
                    }
                } else {
                    TalkBackPresenter.getInstance().unlock("1");
                }
                break;
            case R.id.iv_unlock2:
                if (!checkMiniOsUnlock()) {
                    break;
                }
                if (callType == 6) {
                    if (mVideoFrame != null) {
                        // The two-argument form selects lock index 1. iv_unlock uses the
                        // presenter's single-argument form.
                        TalkBackPresenter.getInstance().unlock(1, "1");
                    }
                } else {
                    TalkBackPresenter.getInstance().unlock(1, "1");
                }
                break;
            case R.id.iv_unlock3:
                if (!TextUtils.isEmpty(dest_addr)) {
                    // The third unlock button opens a dialog for the current device's address
                    // instead of unlocking directly. disGateDialog closes it in onStop.
                    CallingUnlockDialog unlockDialog = CallingUnlockDialog.newInstance(talk_addr);
                    unlockDialog.showDialog(getSupportFragmentManager(), CallingUnlockDialog.DIALOG_TAG);
                }
                break;
            case R.id.iv_screenshot:
                TalkBackPresenter.getInstance().screenshot();
                // The success dialog is shown right after the request, without waiting for a
                // result.
                showDialogAutoDismiss(R.string.snap_success);
                break;
            case R.id.iv_mute:
                micMuteEnable = !micMuteEnable;
                TalkBackPresenter.getInstance().micMuteSwitch(micMuteEnable);
                if (micMuteEnable) {
                    iv_btn_mute.setSelected(true);
                } else {
                    iv_btn_mute.setSelected(false);
                }
                break;
            case R.id.iv_answer_new:
                TalkBackPresenter.getInstance().changeToNewCall();
                break;
            case R.id.iv_next:
                // While RTSP is showing, each tap moves to the next camera, and moving past the
                // end returns to the intercom video. Example with 2 cameras: taps show index 1,
                // then index 2 is at least the size 2, so showRtspVideo(false) runs.
                if(isRtspShow) {
                    monitorExistPosition ++;
                    if(monitorExistPosition >= monitorExistList.size()) {
                        showRtspVideo(false,"","");
                    } else {
                        showRtspVideo(true,monitorExistList.get(monitorExistPosition).getRtspUrl(),monitorExistList.get(monitorExistPosition).getName());
                    }
                    break;
                }
                // A camera qualifies only if the door list is non-empty, the camera is linked, its
                // dest address equals the short form of dest_addr, dest_addr is in the door list
                // and its URL is non-empty.
                boolean isExist = false;
                boolean isExistBoolean = DevicePollList.getInstance().doorAndMiniosListExist(dest_addr);
                String trueAddr = GVS_Protocol.strToStrWithTypeShort(dest_addr);
                Log.d(TAG, "onViewClick: dest_addr "+dest_addr);
                Log.d(TAG, "onViewClick: strToStrWithTypeShort "+trueAddr);
                if(DevicePollList.getInstance().getDoorAndMiniosList().size() > 0) {
                    if(monitorExistList.size() > 0) {
                        monitorExistList.clear();
                    }
                    List<CameraBean> cameraBeanList = RTSPVideoBusiness.getInstance().getCameraBeanList();
                    if(cameraBeanList == null) {
                        cameraBeanList = new ArrayList<>();
                    }
                    for(CameraBean cameraBean:cameraBeanList) {
                        if(cameraBean.isLink()) {
                            Log.d(TAG, "onViewClick: cameraBean "+cameraBean);
                            if(trueAddr!=null && trueAddr.equals(cameraBean.getDest_addr()) && isExistBoolean) {
                                String rtspUrl = cameraBean.getRtspUrl();
                                if(!TextUtils.isEmpty(rtspUrl)) {
                                    Log.d(TAG, "onViewClick: rtspUrl "+rtspUrl);
                                    isExist = true;
                                    monitorExistList.add(cameraBean);
                                }
                            }
                        }
                    }
                    if(monitorExistList.size() > 0) {
                        // Playback starts at the first matching camera, and the position is reset
                        // so later taps step from there.
                        monitorExistPosition = 0;
                        showRtspVideo(true,monitorExistList.get(0).getRtspUrl(),monitorExistList.get(monitorExistPosition).getName());
                    }
                }
                // With no matching camera, every call type except 0 asks the presenter to poll the
                // next device.
                if(!isExist) {
                    if(callType != 0) {
                        TalkBackPresenter.getInstance().monitorPoll(DeviceSwitchMode.POLL);
                    }
                }
                break;
        }
    }

    /**
     * Runs the same camera filter as the next button and returns whether at least one camera
     * matched. It clears and refills monitorExistList but leaves monitorExistPosition unchanged.
     */
    private boolean isExistRtspLink() {
        boolean isExist = false;
        boolean isExistBoolean = DevicePollList.getInstance().doorAndMiniosListExist(dest_addr);
        String trueAddr = GVS_Protocol.strToStrWithTypeShort(dest_addr);
        Log.d(TAG, "onViewClick: dest_addr "+dest_addr);
        Log.d(TAG, "onViewClick: strToStrWithTypeShort "+trueAddr);
        if(DevicePollList.getInstance().getDoorAndMiniosList().size() > 0) {
            if(monitorExistList.size() > 0) {
                monitorExistList.clear();
            }
            List<CameraBean> cameraBeanList = RTSPVideoBusiness.getInstance().getCameraBeanList();
            if(cameraBeanList == null) {
                cameraBeanList = new ArrayList<>();
            }
            for(CameraBean cameraBean:cameraBeanList) {
                if(cameraBean.isLink()) {
                    Log.d(TAG, "onViewClick: cameraBean "+cameraBean);
                    if(trueAddr!=null && trueAddr.equals(cameraBean.getDest_addr()) && isExistBoolean) {
                        String rtspUrl = cameraBean.getRtspUrl();
                        if(!TextUtils.isEmpty(rtspUrl)) {
                            Log.d(TAG, "onViewClick: rtspUrl "+rtspUrl);
                            isExist = true;
                            monitorExistList.add(cameraBean);
                        }
                    }
                }
            }
        }
        return isExist;
    }

    /**
     * Switches between the RTSP player and the intercom video. Showing starts the player on url
     * with a prepare timeout. Hiding pauses the player, stops both RTSP timers and, if the call
     * type is non-zero and no talk is running, asks for a monitor poll.
     */
    private void showRtspVideo(boolean isShow, String url, String name) {
        isRtspShow = isShow;
        if(isShow) {
            dataBinding.rlRtsp.setVisibility(View.VISIBLE);
            dataBinding.rlVideo.setVisibility(View.GONE);
            dataBinding.tvDeviceType.setVisibility(View.GONE);
            dataBinding.tvCountDownRtsp.setVisibility(View.VISIBLE);
            dataBinding.tvDeviceTypeRtsp.setVisibility(View.VISIBLE);
            rtspVideoBusiness.onResume();
            // rtspHandler is created only here, so startCountdown can post to it only after an
            // RTSP stream has been shown.
            rtspHandler = new Handler(Looper.getMainLooper());
            dataBinding.tvDeviceTypeRtsp.setText(name);
            dataBinding.videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
                @Override
                public void onStartPrepared(String url, Object... objects) {
                    // Destroying any existing timer first makes each prepare start a fresh
                    // countdown under the same key.
                    ExTimerManage.destoryExTimer("IpCameraTimer");
                    ExTimerManage.registerExTimer("IpCameraTimer", overtime, 0, 1000, new ExTimerManage.TimerRun() {

                        @Override
                        public void run(String key, int ticks) {
                            // The no_repet dialog appears only when onPrepared has not cancelled
                            // the timer within overtime ticks, 5 by default.
                            if(ticks == overtime) {
                                showDialogAutoDismiss(R.string.no_repet);
                            }
                        }
                    });
                    System.out.println("--------onStartPrepared--------");
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    ExTimerManage.destoryExTimer("IpCameraTimer");
                    System.out.println("--------onPrepared--------");
                }

                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    System.out.println("--------onClickStartIcon--------");
                }

                @Override
                public void onClickStartError(String url, Object... objects) {
                    System.out.println("--------onClickStartError--------");
                }

                @Override
                public void onClickStop(String url, Object... objects) {
                    System.out.println("--------onClickStop--------");
                }

                @Override
                public void onClickStopFullscreen(String url, Object... objects) {
                    System.out.println("--------onClickStopFullscreen--------");
                }

                @Override
                public void onClickResume(String url, Object... objects) {
                    System.out.println("--------onClickResume--------");
                }

                @Override
                public void onClickResumeFullscreen(String url, Object... objects) {
                    System.out.println("--------onClickResumeFullscreen--------");
                }

                @Override
                public void onClickSeekbar(String url, Object... objects) {
                    System.out.println("--------onClickSeekbar--------");
                }

                @Override
                public void onClickSeekbarFullscreen(String url, Object... objects) {
                    System.out.println("--------onClickSeekbarFullscreen--------");
                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    System.out.println("--------onAutoComplete--------");
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    System.out.println("--------onEnterFullscreen--------");
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    System.out.println("--------onQuitFullscreen--------");
                }

                @Override
                public void onQuitSmallWidget(String url, Object... objects) {
                    System.out.println("--------onQuitSmallWidget--------");
                }

                @Override
                public void onEnterSmallWidget(String url, Object... objects) {
                    System.out.println("--------onEnterSmallWidget--------");
                }

                @Override
                public void onTouchScreenSeekVolume(String url, Object... objects) {
                    System.out.println("--------onTouchScreenSeekVolume--------");
                }

                @Override
                public void onTouchScreenSeekPosition(String url, Object... objects) {
                    System.out.println("--------onTouchScreenSeekPosition--------");
                }

                @Override
                public void onTouchScreenSeekLight(String url, Object... objects) {
                    System.out.println("--------onTouchScreenSeekLight--------");
                }

                @Override
                public void onPlayError(String url, Object... objects) {
                    System.out.println("--------onPlayError--------");
                    // A play error cancels the prepare timeout so the dialog below is not shown a
                    // second time by the timer.
                    ExTimerManage.destoryExTimer("IpCameraTimer");
                    showDialogAutoDismiss(R.string.no_repet);
                }

                @Override
                public void onClickStartThumb(String url, Object... objects) {
                    System.out.println("--------onClickStartThumb--------");
                }

                @Override
                public void onClickBlank(String url, Object... objects) {
                    System.out.println("--------onClickBlank--------");
                }

                @Override
                public void onClickBlankFullscreen(String url, Object... objects) {
                    System.out.println("--------onClickBlankFullscreen--------");
                }
            });
            // Touch gestures are turned off in both normal and full-screen modes, so the player
            // cannot be seeked or dimmed by swipes.
            dataBinding.videoPlayer.setIsTouchWiget(false);
            dataBinding.videoPlayer.setIsTouchWigetFull(false);
            rtspVideoBusiness.init(dataBinding.videoPlayer, url);
            // Returning here skips the hide branch below.
            return;
        }
        dataBinding.tvCountDownRtsp.setText("");
        dataBinding.rlRtsp.setVisibility(View.GONE);
        dataBinding.rlVideo.setVisibility(View.VISIBLE);
        dataBinding.tvCountDown.setVisibility(View.VISIBLE);
        dataBinding.tvDeviceType.setVisibility(View.VISIBLE);
        rtspVideoBusiness.onPause();
        ExTimerManage.destoryExTimer("IpCameraTimer");
        ExTimerManage.destoryExTimer("TIMER_CCTV_COUNTDOWN");
        // Leaving RTSP resumes the intercom device poll, except on type 0 calls or while talking.
        if(callType != 0 && !isTalking) {
            TalkBackPresenter.getInstance().monitorPoll(DeviceSwitchMode.POLL);
        }
    }

    /**
     * Counts 121 ticks on the RTSP countdown label and leaves for MainActivity at the last tick.
     * Tick 1 shows "120" and tick 121 shows "0" and finishes. The hide branch and onDestroy cancel
     * it.
     */
    private void startCountdown() {
        ExTimerManage.registerExTimer("TIMER_CCTV_COUNTDOWN", 121, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String key, int ticks) {
                rtspHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dataBinding.tvCountDownRtsp.setText("" + (121 - ticks));
                    }
                });
                if (ticks == 121) {
                    finish();
                    Intent i = new Intent(CallOutActivity.this, MainActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Blocks unlocking a MiniOS device whose secret key is not set. It applies only when
     * deviceType splits on "-" into exactly 4 parts. A last part of "1" or "2" selects the
     * "mini1_secretkey" or "mini2_secretkey" setting, and any other case returns true.
     */
    private boolean checkMiniOsUnlock() {
        if (deviceType.contains(getString(R.string.MiniOSStr))) {
            String[] deviceTypeArr = deviceType.split("-");
            if (deviceTypeArr.length == 4) {
                if ("1".equals(deviceTypeArr[3])) {
                    if (TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini1_secretkey"))) {
                        showDialogAutoDismiss(R.string.mini_os_unlock_failed);
                        return false;
                    }
                } else if ("2".equals(deviceTypeArr[3])) {
                    if (TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini2_secretkey"))) {
                        showDialogAutoDismiss(R.string.mini_os_unlock_failed);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A new incoming call reuses this screen. currentStat returns to 0 so the next hang-up tap
     * sends a fresh hang-up request.
     */
    @Override
    public void showCallInPage(TalkBackEvent event) {
        refreshView(event);
        isTalking = false;
        currentStat = 0;
        DefenceBusiness.getInstance().setCallingLevel(1);
        VideoBusiness.getInstance().setVideoFrameListener(onVideoFrameListener);
    }

    @Override
    public void showCallOutPage(TalkBackEvent event) {
        // The calling level is set before the isDestroyed check, so it changes even when the
        // screen is already gone.
        DefenceBusiness.getInstance().setCallingLevel(1);
        if (isDestroyed()) return;
        refreshView(event);
        isTalking = false;
        currentStat = 0;
        VideoBusiness.getInstance().setVideoFrameListener(onVideoFrameListener);
    }

    /**
     * Ringing only reinstalls the frame listener and calling level. The layout from the last
     * refreshView stays.
     */
    @Override
    public void showRingPage(TalkBackEvent event) {
        VideoBusiness.getInstance().setVideoFrameListener(onVideoFrameListener);
        DefenceBusiness.getInstance().setCallingLevel(1);
    }

    /**
     * Handles the end of a call based on currentStat and the TYPE string. In state 0 the remote
     * side ended it: some types show a dialog and reset in place, and unknown types leave. In
     * state 1 only a new call or interrupt keeps the screen. In state 2 only busy does. State 3
     * does nothing.
     */
    @Override
    public void showHandUpPage(TalkBackEvent event) {
        // The calling level and the business talking flag are cleared before any branch, including
        // the ones that leave the screen.
        DefenceBusiness.getInstance().setCallingLevel(0);
        TalkBackBusiness.getInstance().isTalking = false;
        String type = null;
        try {
            // If TYPE is missing, type stays null. In state 0 that only moves the state to 2, and
            // in other states nothing happens.
            type = (String) event.getMessage().get("TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("talkback", "showHandupPage-->" + type + ", state:" + currentStat);
        switch (currentStat) {
            case 0:
                if (type != null) {
                    if (type.equals("HandUp Busy")) {//呼叫繁忙
                        if (callType == 6) {
                            showDialogAutoDismiss(R.string.monitor_in_use);
                        } else {
                            showDialogAutoDismiss(R.string.handup_busy);
                        }
                        reset();
                        // A monitor (type 6) that gets a busy reply stays on this screen. Other
                        // calls open MainActivity after 1000 ms so the dialog can be seen first.
                        if (callType != 6) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent i = new Intent(MyApp.getAppContext(), MainActivity.class);
                                    startActivity(i);
                                }
                            }, 1000);
                        }
                    } else if (type.equals("HandUp No Answer")) {//无人接听
                        showDialogAutoDismiss(R.string.no_repet);
                        reset();
                        if (callType != 6) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Intent i = new Intent(MyApp.getAppContext(), MainActivity.class);
                                    startActivity(i);
                                }
                            }, 1000);
                        }
                    } else if (type.equals("HandUp Transfer")) {//呼叫转移
                        showDialogAutoDismiss(R.string.call_forwarding);
                        reset();
                    } else if (type.equals("HandUp Change To New Call")) {//切换到新呼叫
                        reset();
                    } else if (type.equals("HandUp Monitor Poll")) {//轮询切换
                        reset();
                    } else if (type.equals("HandUp Interrupt")) {//对讲被打断
                        reset();
                    } else {
                        // An unrecognised hang-up type leaves at once. The return skips the move
                        // to state 2, since state 4 already applies.
                        Intent i = new Intent(this, MainActivity.class);
                        startActivity(i);
                        finish();
                        currentStat = 4;
                        return;
                    }
                }
                // State 2 means the remote hang-up has been handled, so onStop will not send
                // another hang-up.
                currentStat = 2;
                break;
            case 1:
                if (type != null) {
                    if (type.equals("HandUp Change To New Call") || type.equals("HandUp Interrupt")) {//切换到新呼叫或被打断
                        reset();
                    } else {
                        Intent i = new Intent(this, MainActivity.class);
                        startActivity(i);
                        finish();
                        currentStat = 4;
                    }
                }
                break;
            case 2:
                if (type != null) {
                    if (type.equals("HandUp Busy")) {//呼叫繁忙
                        showDialogAutoDismiss(R.string.handup_busy);
                        reset();
                    } else {
                        Intent i = new Intent(this, MainActivity.class);
                        startActivity(i);
                        finish();
                        currentStat = 4;
                    }
                }
                break;
            // State 4 means MainActivity was already started, so a late hang-up only finishes this
            // activity.
            case 4:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMonitorPage(TalkBackEvent event) {
        // reset runs before refreshView so the mute state and old frame from the previous session
        // are cleared before the monitor layout is applied.
        reset();
        refreshView(event);
        isTalking = false;
        isMonitor = true;
        currentStat = 0;
        VideoBusiness.getInstance().setVideoFrameListener(onVideoFrameListener);
        DefenceBusiness.getInstance().setCallingLevel(2);
        volumeAutoDismiss();
        LogUtil.d("CallOutActivity", "showMonitorPage ...");
        // After the monitor page is set up, the presenter is asked to run pickCloud.
        TalkBackPresenter.getInstance().pickCloud();
    }

    /**
     * No-op on this screen.
     */
    @Override
    public void showCallTransferPage(String type, TalkBackEvent event) {

    }

    @Override
    public void showHandupPage(String type, TalkBackEvent event) {

    }

    /**
     * Copies the COUNT text to the main countdown, and to the RTSP countdown while the camera view
     * is showing. A missing COUNT leaves both labels unchanged.
     */
    @Override
    public void showCountDown(TalkBackEvent event) {
        try {
            String count = event.getMessage().getString("COUNT");
            dataBinding.tvCountDown.setText(count);
            if(isRtspShow) {
                dataBinding.tvCountDownRtsp.setText(count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTalkPage(TalkBackEvent event, boolean muteFlag) {
        // A talk event with muteFlag set is ignored entirely: no state, layout or speaker change.
        if (muteFlag) return;
        LogUtil.d("CallOutActivity", "showTalkPage ...");
        isTalking = true;
        DefenceBusiness.getInstance().setCallingLevel(2);
        if (DefenceBusiness.getInstance().isAlarming()) {
            DefenceBusiness.getInstance().stopAlarmVoice();
        }
        // Talking always uses the local panel. The mute button appears and answer is hidden
        // because the call is already connected.
        showLocalView(true);
        iv_btn_mute.setVisibility(View.VISIBLE);
        iv_btn_answer.setVisibility(View.GONE);
        volumeAutoDismiss();
        // The speaker switch is turned on as the last step of entering a talk.
        TalkBackPresenter.getInstance().setSpeakSwitch(true);
    }

    @Override
    public void showUnlockPage(TalkBackEvent event) {
        try {
            Log.v("CallOutActivity", event.toString());
            // A missing "Result" key throws, and then no dialog is shown.
            boolean result = event.getMessage().getBoolean("Result");
            Log.v("CallOutActivity", result + "");
            if (result) {
                showDialogAutoDismiss(R.string.unlock_success);
            } else {
                showDialogAutoDismiss(R.string.unlock_failure);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNewCallPage(TalkBackEvent event) {
        // Shows the button for switching to a waiting call. Tapping it calls changeToNewCall.
        iv_newcall.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewCallHandUpPage(TalkBackEvent event) {
        iv_newcall.setVisibility(View.GONE);
    }

    /**
     * A broadcast page reuses the call layout from refreshView, raises the calling level to 2 and
     * silences any alarm voice.
     */
    @Override
    public void showRadioPage(TalkBackEvent event) {
        refreshView(event);
        isTalking = false;
        currentStat = 0;
        VideoBusiness.getInstance().setVideoFrameListener(onVideoFrameListener);
        DefenceBusiness.getInstance().setCallingLevel(2);
        if (DefenceBusiness.getInstance().isAlarming()) {
            DefenceBusiness.getInstance().stopAlarmVoice();
        }
    }

    /**
     * A passed-on call counts as talking but uses the cloud panel instead of the local one.
     */
    @Override
    public void showPassCallPage(TalkBackEvent event) {
        Log.d(TAG, "showPassCallPage: ");
        isTalking = true;
        DefenceBusiness.getInstance().setCallingLevel(2);
        if (DefenceBusiness.getInstance().isAlarming()) {
            DefenceBusiness.getInstance().stopAlarmVoice();
        }
        showLocalView(false);
    }

    /**
     * No-op on this screen.
     */
    @Override
    public void handMonitor(TalkBackEvent event) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Tears the call down when the screen leaves the front. Everything runs inside one try, so a
     * failing step skips the steps after it instead of crashing the activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            ExTimerManage.destoryExTimer("TIMER_VOLUME_DISMISS");
            // Stops the volume poll thread. It stays shut down afterwards.
            mScheduledExecutorService.shutdown();
            // In state 0 nothing has ended the call yet, so a full hang-up is sent here. Marking
            // the state 3 first keeps a later hang-up callback from acting again.
            if (currentStat == 0) {
                currentStat = 3;
                TalkBackPresenter.getInstance().handUp(false, "HandUp All");
                TalkBackPresenter.getInstance().setTalkbackView(this);
            }
            TalkBackPresenter.getInstance().micMuteSwitch(false);
            MyActivityManager.restoreNoTounchAsTime(60);
            // If an alarm is still active, its sound comes back after the call. For a zone whose
            // detector type is 6, it plays only when "ringtone_alarm" is "1". Every other zone, or
            // no matching arm entry, always plays it.
            if (DefenceBusiness.getInstance().isAlarming()) {
                byte alarmZone = GVSDefence.getInstance().checkAlarmState();
                ArmBean armBean = GVSDefence.getInstance().getArmForLeavingBeanById(alarmZone);
                String alarmVoice = SettingBusiness.getInstance().readSettingItem("ringtone_alarm");
                if (armBean != null && armBean.getDetector() == 6) {
                    if (alarmVoice.equals("1")) {
                        DefenceBusiness.getInstance().playAlarmVoice(false);
                    }
                } else {
                    DefenceBusiness.getInstance().playAlarmVoice(false);
                }
                DefenceBusiness.getInstance().checkAlarm();
            }
            // Clears the bit set in initView and drops the EventBus registration, so no call-lift
            // events arrive after the screen stops.
            GlobalStateManage.getInstance().clearGlobalStateBit(0);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            TalkBackPresenter.getInstance().setSpeakSwitch(true);
            TalkBackPresenter.getInstance().stopSendAudio();
            // Closes the unlock dialog opened by iv_unlock3 so it does not outlive the call.
            disGateDialog();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the intercom volume hold, drops pending frame posts, and stops both RTSP timers and
     * the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VolumeControl.getInstance().releaseVolume("Intercom");
        handler.removeCallbacksAndMessages(null);
        if(rtspVideoBusiness != null) {
            ExTimerManage.destoryExTimer("IpCameraTimer");
            ExTimerManage.destoryExTimer("TIMER_CCTV_COUNTDOWN");
            rtspVideoBusiness.onDestroy();
        }
    }

    /**
     * Runs on the main thread. Only "event_hht_calllift" shows a dialog, and any other event name
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHHTCallLift(EventBusBean event){
        switch (event.getEvent()){
            case "event_hht_calllift":
                showDialogAutoDismiss(R.string.calllift_success);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down restarts the no-touch timeout before normal dispatch, so the screen
        // stays open while in use.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityManager.restoreNoTounchAsTime(180);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Looks up the unlock dialog by its tag and dismisses it when it is a DialogFragment. If no
     * fragment has that tag, nothing happens.
     */
    private void disGateDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragmentDialog = fragmentManager.findFragmentByTag(CallingUnlockDialog.DIALOG_TAG);
        if (fragmentDialog != null) {
            if (fragmentDialog instanceof DialogFragment) {
                ((DialogFragment) fragmentDialog).dismiss();
                fragmentTransaction.remove(fragmentDialog);
            }
        }
    }

    /**
     * Maps icon indexes 0 to 15 to ic_gate_icon1 to ic_gate_icon16, so index 3 gives
     * ic_gate_icon4. Any other value, such as -1 or 16, keeps the gate_lock default.
     */
    private int getBackgroundResource(int index) {
        int res = R.drawable.gate_lock;
        switch (index) {
            case 0:
                res = R.drawable.ic_gate_icon1;
                break;
            case 1:
                res = R.drawable.ic_gate_icon2;
                break;
            case 2:
                res = R.drawable.ic_gate_icon3;
                break;
            case 3:
                res = R.drawable.ic_gate_icon4;
                break;
            case 4:
                res = R.drawable.ic_gate_icon5;
                break;
            case 5:
                res = R.drawable.ic_gate_icon6;
                break;
            case 6:
                res = R.drawable.ic_gate_icon7;
                break;
            case 7:
                res = R.drawable.ic_gate_icon8;
                break;
            case 8:
                res = R.drawable.ic_gate_icon9;
                break;
            case 9:
                res = R.drawable.ic_gate_icon10;
                break;
            case 10:
                res = R.drawable.ic_gate_icon11;
                break;
            case 11:
                res = R.drawable.ic_gate_icon12;
                break;
            case 12:
                res = R.drawable.ic_gate_icon13;
                break;
            case 13:
                res = R.drawable.ic_gate_icon14;
                break;
            case 14:
                res = R.drawable.ic_gate_icon15;
                break;
            case 15:
                res = R.drawable.ic_gate_icon16;
                break;
        }
        return res;
    }
}
