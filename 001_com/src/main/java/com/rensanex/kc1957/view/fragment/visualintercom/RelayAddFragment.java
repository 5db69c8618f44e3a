/*
 * Form for adding a relay to a list kept in Hawk storage under the key "RELAY_LIST". initView
 * wires the four text fields and loads the stored list, or starts an empty one. Pressing OK in
 * onViewClick checks the input, builds a RelayBean and writes the whole list back. Each field
 * hides its hint while focused and restores it when focus leaves, keeping the hint in the view's
 * tag in between. Typing in any field resets the inactivity timer through MyActivityManager.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.RelayBean;
import com.rensanex.kc1957.databinding.FragmentRelayAddBinding;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class RelayAddFragment extends BaseNoModelFragment<FragmentRelayAddBinding> implements TextWatcher {
    private static final String TAG = "RelayAddFragment";
    /**
     * In-memory copy of the stored relay list. Each successful add changes it and then saves the
     * entire list, and it is loaded in initView, which must run before OK is handled.
     */
    private List<RelayBean> relayBeanList;

    /**
     * Cap on stored relays; once the list holds 8 entries, OK only shows the limit tip.
     */
    private final int MAX_RELAY_SIZE = 8;

    @Override
    protected int onCreate() {
        return R.layout.fragment_relay_add;
    }

    @Override
    protected void initView() {
        dataBinding.etRelayAddress.addTextChangedListener(this);
        dataBinding.etRelayName.addTextChangedListener(this);
        dataBinding.etName1.addTextChangedListener(this);
        dataBinding.etName2.addTextChangedListener(this);

        // On focus the current hint is saved in the view's tag and cleared, so the field looks
        // empty while typing. On blur the tag is read back, which relies on an earlier focus
        // having set it.
        dataBinding.etRelayAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    String hint= dataBinding.etRelayAddress.getHint().toString();
                    dataBinding.etRelayAddress.setTag(hint);
                    dataBinding.etRelayAddress.setHint("");
                }else{
                    String hint= dataBinding.etRelayAddress.getTag().toString();
                    dataBinding.etRelayAddress.setHint(hint);
                }
            }
        });
        // Same hint save-and-restore as the address field, applied to the relay name field.
        dataBinding.etRelayName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    String hint= dataBinding.etRelayName.getHint().toString();
                    dataBinding.etRelayName.setTag(hint);
                    dataBinding.etRelayName.setHint("");
                }else{
                    String hint= dataBinding.etRelayName.getTag().toString();
                    dataBinding.etRelayName.setHint(hint);
                }
            }
        });
        // Same hint save-and-restore, applied to the first switch-label field.
        dataBinding.etName1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    String hint= dataBinding.etName1.getHint().toString();
                    dataBinding.etName1.setTag(hint);
                    dataBinding.etName1.setHint("");
                }else{
                    String hint= dataBinding.etName1.getTag().toString();
                    dataBinding.etName1.setHint(hint);
                }
            }
        });
        // Same hint save-and-restore, applied to the second switch-label field.
        dataBinding.etName2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    String hint= dataBinding.etName2.getHint().toString();
                    dataBinding.etName2.setTag(hint);
                    dataBinding.etName2.setHint("");
                }else{
                    String hint= dataBinding.etName2.getTag().toString();
                    dataBinding.etName2.setHint(hint);
                }
            }
        });

        // Hawk gives back the null default when nothing is stored under "RELAY_LIST", so a new
        // empty list is made; onViewClick writes to the same key.
        relayBeanList = Hawk.get("RELAY_LIST", null);
        if (relayBeanList == null) {
            relayBeanList = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    /**
     * Returns true when any stored relay has exactly this name, using case-sensitive
     * String.equals; null entries are skipped, and an empty list gives false.
     */
    private boolean checkMonitorExist(String name) {
        if (this.relayBeanList != null && relayBeanList.size() > 0) {
            for (RelayBean bean : relayBeanList) {
                if (bean != null && bean.getName().equals(name))
                    return true;
            }
        }
        return false;
    }

    /**
     * Same scan as the name check, but over getRtspUrl, which is where the address typed in the
     * form is stored.
     */
    private boolean checkIpExist(String ipAddress) {
        if (this.relayBeanList != null && relayBeanList.size() > 0) {
            for (RelayBean bean : relayBeanList) {
                if (bean != null && bean.getRtspUrl().equals(ipAddress))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tv_ok) {
            // The limit is checked before any field is read, so a full list rejects even blank
            // input with the limit tip.
            if (relayBeanList != null && relayBeanList.size() >= MAX_RELAY_SIZE) {
                showDialogAutoDismiss(getString(R.string.max_relay_tips));
                return;
            }
            String number = dataBinding.etRelayAddress.getText().toString();
            String name = dataBinding.etRelayName.getText().toString();
            // The order of checks sets which message appears: empty name, then empty address, then
            // duplicate name, then duplicate address. Each failure shows a dialog and returns
            // without saving.
            if (TextUtils.isEmpty(name)) {
                showDialogAutoDismiss(getString(R.string.input_relay_name));
                return;
            }
            if (TextUtils.isEmpty(number)) {
                showDialogAutoDismiss(getString(R.string.input_relay_address));
                return;
            }
            if (checkMonitorExist(name)) {
                showDialogAutoDismiss(getString(R.string.relay_name_exist));
                return;
            }
            if (checkIpExist(number)) {
                showDialogAutoDismiss(getString(R.string.relay_address_exist));
                return;
            }
            String name1 = dataBinding.etName1.getText().toString();
            String name2 = dataBinding.etName2.getText().toString();

            RelayBean relayBean = new RelayBean();
            // Blank switch labels default to "1" and "2"; for example, an empty first field and
            // "Gate" in the second give the labels "1" and "Gate".
            relayBean.setSwitchName1(TextUtils.isEmpty(name1) ? "1" : name1);
            relayBean.setSwitchName2(TextUtils.isEmpty(name2) ? "2" : name2);
            relayBean.setName(name);
            // The typed address is stored in the RTSP URL field, which is what checkIpExist
            // compares against.
            relayBean.setRtspUrl(number);

            if (relayBeanList == null)
                relayBeanList = new ArrayList<>();
            Log.d(TAG, "relay list add " + relayBean);
            relayBeanList.add(relayBean);
            // The whole list is written each time, replacing everything stored under the key.
            Hawk.put("RELAY_LIST", relayBeanList);

            // Only the name field is cleared, so the address and switch labels keep their text for
            // the next entry.
            dataBinding.etRelayName.setText("");
            showDialogAutoDismiss(getString(R.string.relay_added));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any keystroke in the four watched fields resets the inactivity timer.
        MyActivityManager.restoreNoTounchTime();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
