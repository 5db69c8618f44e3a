/*
 * Plays a network camera's RTSP stream full-screen through the shared RTSPVideoBusiness and lets
 * the user step through the stored camera list with a next button. A 121-step countdown, shown on
 * screen, finishes the activity and opens MainActivity when it runs out, and it is restarted each
 * time the camera changes. A second timer acts as a connection watchdog: it starts when playback
 * begins preparing, is cancelled on success, and shows a no-signal dialog if it reaches its limit
 * or playback fails. The screen-saver flag is turned off while this screen is in front and
 * restored on pause; both timers and the player are released in onDestroy.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.databinding.ActivityCameraShowBinding;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络摄像头画面显示
 *
 */
public class CameraShowActivity extends BaseNoModelActivity<ActivityCameraShowBinding> {


    /**
     * Shared singleton player helper; every camera switch calls init on it with the same video
     * view.
     */
    private RTSPVideoBusiness rtspVideoBusiness;
    /**
     * Cameras the next button cycles through, with null entries stripped in initView.
     */
    private List<CameraBean> mCameraBeanList = new ArrayList<>();
    /**
     * Index of the current camera in mCameraBeanList, first taken from the launching intent
     * (default 0).
     */
    private int position;
    private int callVolume;

    private Handler handler;
    /**
     * Watchdog limit; the dialog is shown when the watchdog callback's count equals this value.
     */
    private int overtime = 5;

    @Override
    protected int onCreate() {
        return R.layout.activity_camera_show;
    }

    @Override
    protected void initView() {
        MyActivityManager.setScreenSaverFlag(false);
        // The handler must be created before startCountdown, whose callback posts label updates
        // through it.
        handler = new Handler(Looper.getMainLooper());
        startCountdown();

        Intent intent = getIntent();
        String rstpUrl = intent.getStringExtra("rtspUrl");
        String name = intent.getStringExtra("name");
        position = intent.getIntExtra("position", 0);
        rtspVideoBusiness = RTSPVideoBusiness.getInstance();

        dataBinding.tvDeviceType.setText(name);

        mCameraBeanList = RTSPVideoBusiness.getInstance().getCameraBeanList();
        // Stepping i back after a removal rechecks the same index, so runs of nulls are all
        // removed; for [a, null, null, b] both nulls go and [a, b] remains.
        for (int i = 0; i < mCameraBeanList.size(); i++) {
            if (mCameraBeanList.get(i) == null) {
                mCameraBeanList.remove(i);
                i--;
            }
        }
        // The filtered list is saved with Hawk under this key.
        Hawk.put("RTSP_MONITOR_LIST", mCameraBeanList);
        // With one camera or none there is nothing to switch to, so the next button is hidden.
        if (mCameraBeanList.size() <= 1) {
            dataBinding.ivNext.setVisibility(View.GONE);
        } else {
            dataBinding.ivNext.setVisibility(View.VISIBLE);
        }

        dataBinding.videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                // Any earlier watchdog is destroyed first, so re-preparing never leaves two timers
                // under the same tag.
                ExTimerManage.destoryExTimer("IpCameraTimer");
                ExTimerManage.registerExTimer("IpCameraTimer", overtime, 0, 1000, new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String tag, int nCount) {
                        // Reaching the limit without onPrepared having cancelled the timer means
                        // the stream did not start.
                        if (nCount == overtime) {
                            showDialogAutoDismiss(R.string.no_repet);
                        }
                    }
                });
                System.out.println("--------onStartPrepared--------");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Successful preparation cancels the watchdog, so no dialog appears.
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
                // The watchdog is cancelled before showing the dialog, so the error does not
                // produce a second dialog later.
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
        // Starts playback of the URL passed in the intent; the listener above is set first so the
        // preparing callbacks are not missed.
        rtspVideoBusiness.init(dataBinding.videoPlayer, rstpUrl);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    private void startCountdown() {
        ExTimerManage.registerExTimer("TIMER_CCTV_COUNTDOWN", 121, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String tag, int nCount) {
                // Posted to the main-looper handler so the label is changed on the UI thread; at
                // count 1 it shows 120 and at 121 it shows 0.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dataBinding.tvCountDown.setText("" + (121 - nCount));
                    }
                });

                // On the last step the screen closes and MainActivity is opened explicitly.
                if (nCount == 121) {
                    finish();
                    Intent intent = new Intent(CameraShowActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player and turns the screen-saver flag back on while this screen is
        // hidden.
        rtspVideoBusiness.onPause();

        MyActivityManager.setScreenSaverFlag(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player and disables the screen saver again.
        rtspVideoBusiness.onResume();

        MyActivityManager.setScreenSaverFlag(false);

        GlobalWebUtils.getInstance().addWebView(dataBinding.rlBottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are destroyed by tag; otherwise their callbacks could keep running after the
        // activity is gone.
        ExTimerManage.destoryExTimer("IpCameraTimer");
        ExTimerManage.destoryExTimer("TIMER_CCTV_COUNTDOWN");
        rtspVideoBusiness.onDestroy();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_hang_up:
                finish();
                break;
            case R.id.iv_next:
                // Re-fetches the singleton and restarts the countdown, so each camera gets a full
                // countdown.
                rtspVideoBusiness = RTSPVideoBusiness.getInstance();
                ExTimerManage.destoryExTimer("TIMER_CCTV_COUNTDOWN");
                startCountdown();
                // Advances by one and wraps to the first camera after the last; with three
                // cameras, position 2 goes back to 0.
                if (position < mCameraBeanList.size() - 1) {
                    position++;
                    dataBinding.tvDeviceType.setText(mCameraBeanList.get(position).getName());
                    rtspVideoBusiness.init(dataBinding.videoPlayer, mCameraBeanList.get(position).getRtspUrl());
                } else {
                    position = 0;
                    dataBinding.tvDeviceType.setText(mCameraBeanList.get(position).getName());
                    rtspVideoBusiness.init(dataBinding.videoPlayer, mCameraBeanList.get(position).getRtspUrl());
                }
                break;
        }
    }

}
