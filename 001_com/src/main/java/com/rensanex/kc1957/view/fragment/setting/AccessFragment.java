/*
 * Shows and edits five access settings: door-to-door calling, automatic capture, automatic
 * recording, automatic unlock and SOS. initView binds the switches and registers this fragment as
 * their listener, and initData then loads the stored "0"/"1" strings from SettingBusiness into
 * them. onCheckedChanged writes each toggle back as "1" or "0", and for door-to-door and auto
 * unlock it also pushes the value through IndoorSyncBusiness. onViewClick moves to other setting
 * pages or opens UserPasswordActivity.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.databinding.FragmentAccessBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;

import java.util.Objects;

public class AccessFragment extends BaseNoModelFragment<FragmentAccessBinding> implements CompoundButton.OnCheckedChangeListener {

    private Switch doorToDoor;
    private Switch capture;
    private Switch record;
    private Switch autoUnlock;

    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(false,1);
        doorToDoor = dataBinding.switchDoorToDoor;
        capture = dataBinding.swCapture;
        record = dataBinding.swRecord;
        autoUnlock = dataBinding.swUnlock;
        // The listeners are registered before initData runs setChecked, so any load that changes a
        // switch's state also runs onCheckedChanged, which writes the same value back and syncs it
        // where that case syncs.
        doorToDoor.setOnCheckedChangeListener(this);
        capture.setOnCheckedChangeListener(this);
        record.setOnCheckedChangeListener(this);
        autoUnlock.setOnCheckedChangeListener(this);
        dataBinding.sosSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        String doorToDoorSw = SettingBusiness.getInstance().readSettingItem("DOOR_TO_DOOR_SW");
        // Any stored value other than "0" turns the switch on, so "2" would show as checked.
        doorToDoor.setChecked(!doorToDoorSw.equals("0"));

        String autoSnapVedioSw = SettingBusiness.getInstance().readSettingItem("auto_snap_vedio");
        capture.setChecked(!autoSnapVedioSw.equals("0"));

        String autoVedioRecordSw = SettingBusiness.getInstance().readSettingItem("auto_snap_vedio_record");
        record.setChecked(!autoVedioRecordSw.equals("0"));

        String autoUnlockSw = SettingBusiness.getInstance().readSettingItem("auto_unlock");
        autoUnlock.setChecked(!autoUnlockSw.equals("0"));

        String sosState= SettingBusiness.getInstance().readSettingItem("FUNCTION_SOS_STATE");
        // Unlike the switches above, SOS is on only for exactly "1", so a stored "2" shows as off.
        dataBinding.sosSwitch.setChecked(sosState.equals("1")? true : false);

        // Called here as well as on toggle so the unlock-settings entry matches the loaded state.
        refreshUnlockSet();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.switch_door_to_door:
                SettingBusiness.getInstance().setSettingItem("DOOR_TO_DOOR_SW", isChecked ? "1" : "0");
                // The value is read back from storage rather than taken from isChecked, so the
                // sync sends whatever SettingBusiness now holds.
                IndoorSyncBusiness.getInstance().updateSyncInfo("DOOR_TO_DOOR_SW", SettingBusiness.getInstance().readSettingItem("DOOR_TO_DOOR_SW"));
                break;
            case R.id.sw_capture:
                SettingBusiness.getInstance().setSettingItem("auto_snap_vedio", isChecked ? "1" : "0");
                // The record switch is shown only while capture is on; its stored value is left
                // unchanged when it is hidden.
                record.setVisibility(isChecked?View.VISIBLE:View.GONE);
                break;
            case R.id.sw_record:
                SettingBusiness.getInstance().setSettingItem("auto_snap_vedio_record", isChecked ? "1" : "0");
                break;
            case R.id.sw_unlock:
                SettingBusiness.getInstance().setSettingItem("auto_unlock", isChecked ? "1" : "0");
                // The synced key differs from the stored key, so both names must be kept when
                // either is renamed.
                IndoorSyncBusiness.getInstance().updateSyncInfo("sync_autounlock", isChecked ? "1" : "0");
                refreshUnlockSet();
                break;
            case R.id.sos_switch:
                SettingBusiness.getInstance().setSettingItem("FUNCTION_SOS_STATE", isChecked ? "1" : "0");
                break;
        }
    }

    /**
     * Reads the switch itself rather than the stored setting, so the entry follows what the user
     * sees.
     */
    private void refreshUnlockSet() {
        if (dataBinding.swUnlock.isChecked()) {
            dataBinding.tvUnlockSet.setVisibility(View.VISIBLE);
            dataBinding.viewUnlockSet.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvUnlockSet.setVisibility(View.GONE);
            dataBinding.viewUnlockSet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.minios_setting:
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(24);
                break;
            case R.id.community_qr_code:
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(26);
                break;
            case R.id.transfer_setting:
                Intent intent = new Intent(getActivity(), UserPasswordActivity.class);
                // Tells UserPasswordActivity which flow it was opened for.
                intent.putExtra("SOURCE", "transfer");
                startActivity(intent);
                break;
            case R.id.tv_unlock_set:
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(36);
                break;
        }
    }

    @Override
    protected int onCreate() {
        // The base class inflates this layout id.
        return R.layout.fragment_access;
    }
}
