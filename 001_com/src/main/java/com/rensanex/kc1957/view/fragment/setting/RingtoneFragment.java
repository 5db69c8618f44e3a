/*
 * A ringtone settings screen: it reads stored setting items, shows each ringtone category's
 * current name, and lets the user step through ringtones with previous/next buttons that save the
 * new index and play a test ring. The touch, fault-tone and resample switches save "1"/"0" through
 * onCheckedChanged. The resample switch saves only after a confirmation dialog, then reboots. Each
 * volume SeekBar gets a VolumeSeekBarTask keyed by its tag, and all of them share one scheduled
 * executor that onDestroyView shuts down and initData recreates. Static ring and curTag carry the
 * last tested ringtone between clicks so it can be stopped.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.rensanex.general.network.NetworkManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.FragmentRingtoneBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.viewutils.VolumeSeekBarTask;
import com.rensanex.vdp.mcu.reboot.RebootControl;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RingtoneFragment extends BaseNoModelFragment<FragmentRingtoneBinding> implements CompoundButton.OnCheckedChangeListener {
    private final static String TAG = "RingtoneFragment";
    private CountDownTimer mDownTimer;
    /**
     * Static, so it is shared by every instance. It holds the index string of the ringtone last
     * passed through btnLast or btnNext, and that method or onStop uses it to stop that test ring.
     */
    public static String ring = "0";
    /**
     * Index strings into ringtoneNames for each category. They are loaded in initData and replaced
     * with the return value of btnLast/btnNext.
     */
    private String outdoor = "0", doorbell, other, aveAlarm;
    private Switch touchSound, faultSound, resampleSwitch;
    private TextView tvOutdoor, tvDoorbell, tvOther, tvAve;
    /**
     * Volume tag of the category being stepped. onViewClick sets it before btnLast/btnNext, so
     * setPlayTesting passes the right tag.
     */
    private String curTag;
    private String[] ringtoneNames;
    /**
     * Stored resample state at load time. The dialog's dismiss handler restores the switch to this
     * value when the change is not confirmed.
     */
    private boolean oldResampleSet;

    /**
     * Pool shared by every VolumeSeekBarTask. It is recreated in initData after onDestroyView
     * shuts it down.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(5);
    private Map<String, VolumeSeekBarTask> mTasks = new HashMap<>();
    private SeekBar volumeSeekBar;
    private int soundOldProgress = 0;

    @Override
    protected void initView() {
        touchSound = dataBinding.swTouchscreenSound;
        faultSound = dataBinding.swFaultTipSound;
        resampleSwitch = dataBinding.swResampleSwitch;
        tvOutdoor = dataBinding.tvOutdoor;
        tvDoorbell = dataBinding.tvDoorbell;
        tvOther = dataBinding.tvOther;
        tvAve = dataBinding.tvAveAlarm;
        volumeSeekBar = dataBinding.seekBar;

        touchSound.setOnCheckedChangeListener(this);
        faultSound.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Only the exact value "1" counts as on here, whereas the switch below treats any value
        // other than "0" as on.
        oldResampleSet = "1".equals(SettingBusiness.getInstance().readSettingItem(Constants.RESAMPLE_SWITCH));
        dataBinding.setModel(this);
        ringtoneNames = getResources().getStringArray(R.array.rings);
        if (SettingBusiness.getInstance().readSettingItem("RINGTONE_TOUCH").equals("0")) {
            touchSound.setChecked(false);
        } else {
            touchSound.setChecked(true);
        }

        if (SettingBusiness.getInstance().readSettingItem(Constants.RINGTONE_FAULT).equals("0")) {
            faultSound.setChecked(false);
        } else {
            faultSound.setChecked(true);
        }

        if (SettingBusiness.getInstance().readSettingItem(Constants.RESAMPLE_SWITCH).equals("0")) {
            resampleSwitch.setChecked(false);
        } else {
            resampleSwitch.setChecked(true);
        }
        // The listener is attached only after the stored state is applied, so loading the value
        // cannot reach onCheckedChanged and open the reboot dialog.
        resampleSwitch.setOnCheckedChangeListener(this);

        outdoor = initSpecificData(tvOutdoor, "RINGTONE_OUTDOOR");

        doorbell = initSpecificData(tvDoorbell, "RINGTONE_DOORBELL");

        other = initSpecificData(tvOther, "RINGTONE_OTHER");

        aveAlarm = initSpecificData(tvAve, "RINGTONE_AVE_ALARM");

        // The field initializer runs once per instance, but onDestroyView shuts the pool down. A
        // recreated view on the same instance therefore needs a fresh pool here.
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService = Executors.newScheduledThreadPool(5);
        }
        initVolumeSeekBar("RING_OUTDOOR_PRO", dataBinding.sbOutdoor);
        initVolumeSeekBar("RING_DOORBELL_PRO", dataBinding.sbDoorbell);
        initVolumeSeekBar("RING_OTHER_PRO", dataBinding.sbOther);
        initVolumeSeekBar("RING_AVE_PRO", dataBinding.sbAve);
        initVolumeSeekBar("RING_TALKING_PRO", dataBinding.sbTalk);
    }

    /**
     * Creates at most one task per tag. Because onDestroyView clears mTasks, a recreated view gets
     * new tasks bound to its new SeekBars and the new pool instead of reusing old ones.
     */
    private void initVolumeSeekBar(String tag, SeekBar seekBar) {
        VolumeSeekBarTask task = mTasks.get(tag);
        if (task == null) {
            task = new VolumeSeekBarTask(mScheduledExecutorService, tag, seekBar);
            mTasks.put(tag, task);
        }
    }

    /**
     * The stored value is an index into the rings array; for example, "3" shows ringtoneNames[3].
     * A non-numeric value throws NumberFormatException and an index past the array throws
     * ArrayIndexOutOfBoundsException. The raw string is returned as the category's current index.
     */
    private String initSpecificData(TextView tv, String tag) {
        String item = SettingBusiness.getInstance().readSettingItem(tag);

        tv.setText(ringtoneNames[Integer.parseInt(item)]);

        return item;
    }

    /**
     * Always stops the previous test ring first. It steps down only above 0; for example, "4"
     * saves and displays "3" and plays its test ring. At "0" nothing is saved or played, but ring
     * still becomes "0".
     */
    private String btnLast(String temp, TextView tv, String tag) {
        MediaBusiness.stopPlayTestRing(MediaBusiness.getRingId(ring));
        if (Integer.parseInt(temp) > 0) {
            temp = "" + (Integer.parseInt(temp) - 1);
            SettingBusiness.getInstance().setSettingItem(tag, temp);
            tv.setText(ringtoneNames[Integer.parseInt(temp)]);
            MediaBusiness.playTestRing(tag, MediaBusiness.getRingId(temp));
            setPlayTesting();
        }
        ring = temp;
        return temp;
    }

    private String btnNext(String temp, TextView tv, String tag) {
        MediaBusiness.stopPlayTestRing(MediaBusiness.getRingId(ring));
        int index;
        // The AVE alarm list allows index 10 while the other categories stop at 9, so rings needs
        // at least 11 entries.
        if (tag.equals("RINGTONE_AVE_ALARM")) {
            index = 10;
        } else {
            index = 9;
        }
        LogUtil.v(TAG, "========" + tag);
        // For example, "9" becomes "10" only for RINGTONE_AVE_ALARM. For the other tags it stays
        // "9" and no ring plays, but ring is still set to "9".
        if (Integer.parseInt(temp) < index) {
            temp = "" + (Integer.parseInt(temp) + 1);
            SettingBusiness.getInstance().setSettingItem(tag, temp);
            tv.setText(ringtoneNames[Integer.parseInt(temp)]);
            MediaBusiness.playTestRing(tag, MediaBusiness.getRingId(temp));
            setPlayTesting();
        }
        ring = temp;
        return temp;
    }

    /**
     * Passes false with curTag while a test ring plays. clearPlayingInfo later reverses this with
     * true and null.
     */
    private void setPlayTesting(){
        MediaBusiness.setIsUpdateNow(false, curTag);
    }

    private void clearPlayingInfo() {
        curTag = null;
        MediaBusiness.setIsUpdateNow(true, null);
    }

    @Override
    public void onStop() {
        // Resets the playing state and stops the last test ring, the one held in ring, when the
        // fragment stops.
        super.onStop();
        clearPlayingInfo();
        MediaBusiness.stopPlayTestRing(MediaBusiness.getRingId(ring));
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_ringtone;
    }

    /**
     * Starts true and is cleared only when the resample dialog is confirmed, so any other
     * dismissal reverts the switch.
     */
    private boolean needReset = true;

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Row clicks only flip the switch. The setting is then saved through onCheckedChanged,
            // as it is for a direct toggle.
            case R.id.ll_touch_sound:
                boolean tempRes = touchSound.isChecked();
                touchSound.setChecked(!tempRes);
                break;
            case R.id.ll_fault_sound:
                boolean sound = faultSound.isChecked();
                faultSound.setChecked(!sound);
                break;
            case R.id.ll_resample:
                boolean sound2 = resampleSwitch.isChecked();
                resampleSwitch.setChecked(!sound2);
                break;
            case R.id.iv_btn_outdoor_last:
                // curTag pairs each ringtone item with its volume tag and must be set before
                // btnLast/btnNext, which read it through setPlayTesting.
                curTag = "RING_OUTDOOR_PRO";
                outdoor = btnLast(outdoor, tvOutdoor, "RINGTONE_OUTDOOR");
                break;
            case R.id.iv_btn_outdoor_add:
                curTag = "RING_OUTDOOR_PRO";
                outdoor = btnNext(outdoor, tvOutdoor, "RINGTONE_OUTDOOR");
                break;
            case R.id.iv_btn_doorbell_last:
                curTag = "RING_DOORBELL_PRO";
                doorbell = btnLast(doorbell, tvDoorbell, "RINGTONE_DOORBELL");
                break;
            case R.id.iv_btn_doorbell_add:
                curTag = "RING_DOORBELL_PRO";
                doorbell = btnNext(doorbell, tvDoorbell, "RINGTONE_DOORBELL");
                break;
            case R.id.iv_btn_other_last:
                curTag = "RING_OTHER_PRO";
                other = btnLast(other, tvOther, "RINGTONE_OTHER");
                break;
            case R.id.iv_btn_other_add:
                curTag = "RING_OTHER_PRO";
                other = btnNext(other, tvOther, "RINGTONE_OTHER");
                break;
            case R.id.iv_btn_ave_last:
                curTag = "RING_AVE_PRO";
                aveAlarm = btnLast(aveAlarm, tvAve, "RINGTONE_AVE_ALARM");
                break;
            case R.id.iv_btn_ave_next:
                curTag = "RING_AVE_PRO";
                aveAlarm = btnNext(aveAlarm, tvAve, "RINGTONE_AVE_ALARM");
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_touchscreen_sound:
                SettingBusiness.getInstance().setSettingItem("RINGTONE_TOUCH", isChecked ? "1" : "0");
                break;

            case R.id.sw_fault_tip_sound:
                SettingBusiness.getInstance().setSettingItem(Constants.RINGTONE_FAULT, isChecked ? "1" : "0");
                if (isChecked) {
                    // 播断网提示音
                    if(NetworkManage.getInstance().getNetworkStat() == 0){
                        NetworkManage.getInstance().postNetworkManageEvent(0);
                    }
                } else {
                    // The detach alarm is stopped only when MainActivity's flag says it is
                    // playing, and the flag is then cleared so it is not stopped twice.
                    if(MainActivity.isPlayDisconnectAlarm){
                        // 停止音频播放
                        MediaBusiness.stopDetachAlarm();
                        MainActivity.isPlayDisconnectAlarm = false;
                    }
                }
                break;
            case R.id.sw_resample_switch:
                // The resample switch does not save on toggle; the value is written only inside
                // clickOk.
                NormalDialogFragment.newInstance(false, true, true, "", getString(R.string.cancel), getString(R.string.confirm2),
                                getString(R.string.reboot_after_save))
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickOk() {
                                needReset = false;
                                SettingBusiness.getInstance().setSettingItem(Constants.RESAMPLE_SWITCH, isChecked ? "1" : "0");
                                // The shell sync flushes file system buffers so the new value
                                // reaches storage before the reboot.
                                SuperServer.getInstance().shell("sync");

                                Timer timer = new Timer();
                                // The reboot runs 1500 ms after confirming on a Timer thread.
                                // SIZE_17 devices reboot through the shell; all others go through
                                // RebootControl.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (MyApp.getSize() == MyApp.SIZE_17) {
                                            SuperServer.getInstance().shell("reboot");
                                        } else {
                                            RebootControl.getInstance().reboot();
                                        }
                                    }
                                }, 1500);
                            }

                            @Override
                            public void clickCancel() {

                            }
                        }).setOnMyDismissListener(new NormalDialogFragment.OnMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (needReset) {
                            // The listener is detached while reverting so that setChecked does not
                            // call onCheckedChanged and open the dialog again.
                            dataBinding.swResampleSwitch.setOnCheckedChangeListener(null);
                            dataBinding.swResampleSwitch.setChecked(oldResampleSet);
                            dataBinding.swResampleSwitch.setOnCheckedChangeListener(RingtoneFragment.this);
                        }
                    }
                })
                        .showDialog(getChildFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The tasks and the pool are tied to this view's SeekBars; initData rebuilds both when the
        // view is recreated.
        mTasks.clear();
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
        }
    }
}
