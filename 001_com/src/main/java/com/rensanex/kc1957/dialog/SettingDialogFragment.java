/*
 * Shows a quick settings panel with mute, brightness and volume controls, screen cleaning, screen
 * lock, reboot and shortcuts into SettingActivity. Brightness and volume are applied live while a
 * seek bar is dragged. Touch start sets a volatile flag, a single-thread scheduled task checks the
 * flags every 500 ms and applies any changed progress, and touch end clears the flag and applies
 * the final value once more. Brightness below 25 is applied as 25, while the raw progress is kept
 * in Hawk for the next opening. Child dialogs are closed in onStop, and the polling task ends when
 * onDestroy shuts down the executor.
 */
package com.rensanex.kc1957.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogSettingBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.vdp.mcu.reboot.RebootControl;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SettingDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public static String SETTING_DIALOG_TAG = "SettingDialogFragment";

    private DialogSettingBinding       mBinding;
    /**
     * Kept so onStop can dismiss these child dialogs if they are still open.
     */
    private ShowDialogTimeFragment     cleanDialog;
    private NormalDialogFragment       rebootDialog;

    /**
     * Volatile because the touch listeners set these on the UI thread while the scheduled task
     * reads them on its own thread.
     */
    private volatile boolean seekBarLightKey = false;
    private volatile boolean seekBarSoundKey = false;
    /**
     * Last progress the polling task applied; both start at 0, so the first poll of a drag applies
     * any nonzero progress. Only the polling task changes them.
     */
    private int     lightOldProgress = 0;
    private int     soundOldProgress = 0;

    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);


    public static SettingDialogFragment newInstance() {
        SettingDialogFragment fragment = new SettingDialogFragment();
        Bundle                bundle   = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_setting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogSettingBinding.inflate(inflater);
        initData();
        initListener();
        return mBinding.getRoot();
    }

    private void initData() {
        // The mute icon is selected only when the stored MUTESWICH value is exactly "1".
        mBinding.ivMute.setSelected(SettingBusiness.getInstance().readSettingItem("MUTESWICH").equals("1"));
        mBinding.sbSound.setProgress(MediaBusiness.getCurVolume("RING_OTHER_PRO"));
        // The brightness bar shows the raw value saved by the last drag, or the maximum brightness
        // by default; this can be below the 25 actually applied, e.g. 10 is shown while the screen
        // uses 25.
        mBinding.sbBrightness.setProgress(Hawk.get("VIRTUAL_LIGHT", MyActivityManager.getBrightnessMaxInt()));
        mBinding.sbSound.setThumbOffset(0);
        mBinding.sbBrightness.setThumbOffset(0);
    }

    private void initListener() {
        mBinding.tvBack.setOnClickListener(this);
        mBinding.ivMute.setOnClickListener(this);
        mBinding.ivClean.setOnClickListener(this);
        mBinding.ivScreenLock.setOnClickListener(this);
        mBinding.ivReboot.setOnClickListener(this);
        mBinding.ivWifi.setOnClickListener(this);
        mBinding.ivDisplay.setOnClickListener(this);
        mBinding.ivSetting.setOnClickListener(this);

        // 拖动期间每 500ms 应用一次亮度和音量
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {

            @Override
            public void run() {
                if (seekBarLightKey) {
                    int progress = mBinding.sbBrightness.getProgress();
                    // A value is applied only when it differs from the last one applied, so
                    // holding the thumb still sends nothing more.
                    if (progress != lightOldProgress) {
                        // Brightness is clamped to at least 25: progress 80 sends "80", while
                        // progress 10 or 25 sends "25".
                        if (progress > 25) {
                            SettingBusiness.getInstance().setSettingItem("screenBrightness", "" + progress);
                        } else {
                            SettingBusiness.getInstance().setSettingItem("screenBrightness", "25");
                        }
                        lightOldProgress = progress;
                    }
                }
                if (seekBarSoundKey) {
                    int progress = mBinding.sbSound.getProgress();
                    if (progress != soundOldProgress) {
                        MediaBusiness.setCurVolume("RING_OTHER_PRO", progress);
                        soundOldProgress = progress;
                    }
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);

        // onProgressChanged is left empty; changes during a drag reach the device only through the
        // polling task.
        mBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarLightKey = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarLightKey = false;
                // Raw progress is stored before clamping, so initData restores the thumb exactly
                // where it was left.
                Hawk.put("VIRTUAL_LIGHT", seekBar.getProgress());
                // The final value is applied here as well, because the poller stops checking once
                // the flag is cleared and may have missed the last movement inside its 500 ms gap.
                if (seekBar.getProgress() > 25) {
                    SettingBusiness.getInstance().setSettingItem("screenBrightness", "" + seekBar.getProgress());
                } else {
                    SettingBusiness.getInstance().setSettingItem("screenBrightness", "25");
                }

            }
        });

        mBinding.sbSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarSoundKey = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarSoundKey = false;
                // Volume is set once more on release for the same reason; no clamping applies to
                // volume.
                MediaBusiness.setCurVolume("RING_OTHER_PRO", seekBar.getProgress());
            }
        });
    }


    @Override
    public void onClick(View view) {
        onViewClicked();
        switch (view.getId()) {
            case R.id.tv_back:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_clean:
                // Cleaning shows a timed dialog with a count of 30; the screensaver flag is off
                // while it is up and back on through its dismiss listener.
                cleanDialog = ShowDialogTimeFragment.newInstance(getResources().getString(R.string.cleaning), 30);
                cleanDialog.showDialog(getChildFragmentManager());
                cleanDialog.setOnMyDismissListener(() -> MyActivityManager.setScreenSaverFlag(true));
                MyActivityManager.setScreenSaverFlag(false);
                break;
            case R.id.iv_screen_lock:
                MyActivityManager.setIntoScreensaverTime(0);
                break;
            case R.id.iv_reboot:
                rebootDialog = NormalDialogFragment.newInstance(getString(R.string.reboot_tips));
                rebootDialog.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        try {
                            // Waits 400 ms on the calling thread before rebooting.
                            Thread.sleep(400);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // SIZE_17 devices reboot through a shell command; all other sizes go
                        // through RebootControl.
                        if (MyApp.getSize() == MyApp.SIZE_17) {
                            SuperServer.getInstance().shell("reboot");
                        } else {
                            RebootControl.getInstance().reboot();
                        }
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                rebootDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.iv_wifi:
                // Opens SettingActivity at position 4; display uses 2 and the general setting
                // button passes no position. Each shortcut closes this dialog after starting the
                // activity.
                Intent intent = new Intent(getContext(), SettingActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                dismissAllowingStateLoss();
                break;
            case R.id.iv_display:
                intent = new Intent(getContext(), SettingActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                dismissAllowingStateLoss();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                dismissAllowingStateLoss();
                break;
            case R.id.iv_mute:
                // Mute toggles on the icon's selection: it flips the icon, saves MUTESWICH as "1"
                // or "0", posts an event_mute event whose arg3 is the new state and whose source
                // is SETTING_DIALOG_TAG, and pushes the same value to sync_mute.
                if (!mBinding.ivMute.isSelected()) {
                    mBinding.ivMute.setSelected(true);
                    SettingBusiness.getInstance().setSettingItem("MUTESWICH", "1");
                    EventBusBean eventBusBean = new EventBusBean("event_mute");
                    eventBusBean.setSource(SETTING_DIALOG_TAG);
                    eventBusBean.setArg3(true);
                    EventBus.getDefault().post(eventBusBean);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mute", "1");
                } else {
                    mBinding.ivMute.setSelected(false);
                    SettingBusiness.getInstance().setSettingItem("MUTESWICH", "0");
                    EventBusBean eventBusBean = new EventBusBean("event_mute");
                    eventBusBean.setSource(SETTING_DIALOG_TAG);
                    eventBusBean.setArg3(false);
                    EventBus.getDefault().post(eventBusBean);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mute", "0");
                }
                break;
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp     = window.getAttributes();
        // The window is sized from the x1067 and y534_main dimension resources, truncated to whole
        // pixels.
        int                        width  = (int) getResources().getDimension(R.dimen.x1067);
        int                        height = (int) getResources().getDimension(R.dimen.y534_main);
        lp.width = width;
        lp.height = height;
        window.setLayout(lp.width, lp.height);
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Child dialogs are dismissed allowing state loss, since onStop can run after the state
        // has been saved.
        if (cleanDialog != null) {
            cleanDialog.dismissAllowingStateLoss();
        }
        if (rebootDialog != null) {
            rebootDialog.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown ends the polling task; under the executor's default policy, periodic tasks do
        // not run after shutdown.
        mScheduledExecutorService.shutdown();

    }
}
