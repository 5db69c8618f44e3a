/*
 * Editor that steps through the relays stored in Hawk under "RELAY_LIST" and saves changes to the
 * selected one. initData loads the list. If the list is missing or empty, a dialog is shown, and
 * when it is dismissed the host RelayActivity is told to switch to fragment 0. Otherwise
 * currentIndex picks an entry, the increase and decrease buttons move it within the list's bounds,
 * and freshInfo copies the chosen RelayBean into the fields. Saving checks the fields, changes
 * that bean in place and writes the whole list back.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.RelayBean;
import com.rensanex.kc1957.databinding.FragmentRelayEditBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.view.activity.visualintercom.RelayActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Objects;

public class RelayEditFragment extends BaseNoModelFragment<FragmentRelayEditBinding> implements TextWatcher {
    private static final String TAG = "RelayEditFragment";
    private List<RelayBean> relayBeanList;

    /**
     * Entry being edited. It is the same object held in relayBeanList, so the setters in
     * saveNewCameraInfo change the list that is then saved.
     */
    private RelayBean relayBean;
    /**
     * Position in relayBeanList; searchCamera keeps it within 0 to size minus 1.
     */
    private int currentIndex = 0;

    @Override
    protected int onCreate() {
        return R.layout.fragment_relay_edit;
    }

    @Override
    protected void initView() {
        dataBinding.etCameraName.addTextChangedListener(this);
        dataBinding.etCameraAddress.addTextChangedListener(this);
        // The IME "next" action on the name field moves focus to the address field. The listener
        // returns true for every action, so the keyboard's default handling never runs.
        dataBinding.etCameraName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                dataBinding.etCameraAddress.setFocusable(true);
                dataBinding.etCameraAddress.setFocusableInTouchMode(true);
                dataBinding.etCameraAddress.requestFocus();
            }
            return true;
        });
        // Routes the stepper buttons into onViewClick, the same path that handles OK.
        dataBinding.increase.setOnClickListener(this::onViewClick);
        dataBinding.decrease.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        relayBeanList = Hawk.get("RELAY_LIST", null);
        // On a missing or empty list, relayBean stays null and the method returns before
        // freshInfo.
        if (relayBeanList == null || relayBeanList.isEmpty()) {
            showDialogAutoDismiss(R.string.no_relay, (ShowDialogFragment.OnMyDismissListener) () -> {
                ((RelayActivity) Objects.requireNonNull(getActivity())).changeFragment(0);
            });
            return;
        }
        relayBean = relayBeanList.get(currentIndex);
        freshInfo();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_ok) {
            saveNewCameraInfo();
        } else if (id == R.id.increase) {
            // The index is changed first, and searchCamera then clamps it and loads the entry.
            currentIndex++;
            searchCamera();
        } else if (id == R.id.decrease) {
            currentIndex--;
            searchCamera();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MyActivityManager.restoreNoTounchTime();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void searchCamera() {
        // An out-of-range index is clamped and the method returns without refreshing. For example,
        // with 3 relays at index 2, increase makes it 3, it is clamped back to 2, and the shown
        // entry stays the same.
        if (currentIndex < 0) {
            currentIndex = 0;
            return;
        } else if (currentIndex > relayBeanList.size() - 1) {
            currentIndex = relayBeanList.size() - 1;
            return;
        }
        relayBean = relayBeanList.get(currentIndex);
        freshInfo();
    }

    private void freshInfo() {
        // The name fills both the "current" label and the editable name field.
        dataBinding.current.setText(relayBean.getName());
        dataBinding.etCameraName.setText(relayBean.getName());
        dataBinding.etCameraAddress.setText(relayBean.getRtspUrl());
        dataBinding.etName1.setText(relayBean.getSwitchName1());
        dataBinding.etName2.setText(relayBean.getSwitchName2());
    }

    private void saveNewCameraInfo() {
        String number = dataBinding.etCameraAddress.getText().toString();
        String name = dataBinding.etCameraName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showDialogAutoDismiss(R.string.input_camera_name);
            return;
        }
        if (TextUtils.isEmpty(number)) {
            showDialogAutoDismiss(R.string.input_camera_no);
            return;
        }

        // A duplicate name is rejected only when it belongs to another entry. The scan also
        // matches the bean being edited, so keeping its own unchanged name passes because it
        // equals relayBean.getName().
        if (checkMonitorExist(name) && !name.equals(relayBean.getName())) {
            showDialogAutoDismiss(R.string.input_camera_exist);
            return;
        }

        // Same rule for the address: matching only this bean's own stored URL is allowed.
        if (checkIpExist(number) && !number.equals(relayBean.getRtspUrl())) {
            showDialogAutoDismiss(getString(R.string.relay_address_exist));
            return;
        }

        String name1 = dataBinding.etName1.getText().toString();
        String name2 = dataBinding.etName2.getText().toString();
        relayBean.setName(name);
        // Blank switch labels default to "1" and "2", as in the add form.
        relayBean.setSwitchName1(TextUtils.isEmpty(name1) ? "1" : name1);
        relayBean.setSwitchName2(TextUtils.isEmpty(name2) ? "2" : name2);
        relayBean.setRtspUrl(number);

        // Refreshes the fields so the "current" label shows the saved name.
        freshInfo();
        // Writes the whole list, including the changed bean, back under the same key.
        Hawk.put("RELAY_LIST", relayBeanList);
        showDialogAutoDismiss(R.string.wifi_saved);
    }

    private boolean checkMonitorExist(String name) {
        if (this.relayBeanList != null && relayBeanList.size() > 0) {
            for (RelayBean bean : relayBeanList) {
                if (bean != null && bean.getName().equals(name))
                    return true;
            }
        }
        return false;
    }

    private boolean checkIpExist(String ipAddress) {
        if (this.relayBeanList != null && relayBeanList.size() > 0) {
            for (RelayBean bean : relayBeanList) {
                if (bean != null && bean.getRtspUrl().equals(ipAddress))
                    return true;
            }
        }
        return false;
    }

}
