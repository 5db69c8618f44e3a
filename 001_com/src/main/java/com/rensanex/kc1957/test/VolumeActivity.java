/*
 * Toggles a stored resample setting, confirming every change with a dialog that saves the value
 * and then reboots the device. The stored value is read once at creation into oldResampleSet and
 * shown on the switch. Tapping the row flips the switch, which goes through the same
 * onCheckedChanged path as touching the switch itself. If the dialog closes without OK, the switch
 * is set back to the stored value. OK writes "1" or "0", runs sync, and schedules a reboot 1.5
 * seconds later.
 */
package com.rensanex.kc1957.test;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.vdp.mcu.reboot.RebootControl;

import java.util.Timer;
import java.util.TimerTask;

public class VolumeActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Switch resampleSwitch;
    /**
     * Switch state read just before a row click flips it.
     */
    private boolean isVolChecked;
    /**
     * Starts true and is cleared only by OK; the dismiss listener uses it to decide whether to
     * undo the change on the switch.
     */
    private boolean needReset = true;
    private boolean oldResampleSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_resample).setOnClickListener(this);
        resampleSwitch = findViewById(R.id.sw_resample_switch);
        // Any stored value other than "0" counts as on; "0".equals(null) is false, so a missing
        // value also shows as on.
        oldResampleSet = !"0".equals(SettingBusiness.getInstance().readSettingItem(Constants.RESAMPLE_SWITCH));
        resampleSwitch.setChecked(oldResampleSet);
        resampleSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_resample:
                isVolChecked = resampleSwitch.isChecked();
                // Setting the switch in code fires onCheckedChanged, so a row click opens the same
                // confirmation dialog.
                resampleSwitch.setChecked(!isVolChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_resample_switch:
                // Opened on each change of the switch; the listeners capture isChecked, the new
                // state to save.
                NormalDialogFragment.newInstance(false, true, true, "", getString(R.string.cancel), getString(R.string.confirm2), getString(R.string.reboot_after_save)).
                        setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickCancel() {
                            }

                            @Override
                            public void clickOk() {
                                needReset = false;
                                SettingBusiness.getInstance().setSettingItem(Constants.RESAMPLE_SWITCH, isChecked ? "1" : "0");
                                // Flushes file system buffers so the new setting reaches storage
                                // before the reboot.
                                SuperServer.getInstance().shell("sync");
                                TimerTask task = new TimerTask() {
                                    public void run() {
                                        // SIZE_17 devices reboot through a shell command, and all
                                        // others through RebootControl.
                                        if (MyApp.getSize() == MyApp.SIZE_17)
                                            SuperServer.getInstance().shell("reboot");
                                        else
                                            RebootControl.getInstance().reboot();
                                    }
                                };
                                Timer timer = new Timer();
                                // The reboot runs on the Timer's own thread 1500 ms after the
                                // setting write and sync have been issued.
                                timer.schedule(task, 1500);
                            }
                        }).setOnMyDismissListener(new NormalDialogFragment.OnMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (needReset) {
                            // The listener is detached while restoring, so resetting the switch
                            // does not fire onCheckedChanged and open another dialog.
                            resampleSwitch.setOnCheckedChangeListener(null);
                            resampleSwitch.setChecked(oldResampleSet);
                            resampleSwitch.setOnCheckedChangeListener(VolumeActivity.this);
                        }
                    }
                }).showDialog(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

}
