/*
 * Lets the user step through the camera list from RTSPVideoBusiness, edit the selected camera's
 * name, RTSP address and optional call link to a door station or perimeter gate, and save the list
 * with Hawk. initView wires the text fields and the step buttons. initData loads the list and
 * shows the first camera, or shows a dialog and switches the activity back to fragment 0 when
 * there are none. Stepping moves currentIndex, and searchCamera clamps it before freshInfo copies
 * the chosen bean into the views. saveNewCameraInfo validates the fields, writes them into
 * curEditCamera, which is the element held in monitorList, and stores the whole list.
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
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.databinding.FragmentCameraEditBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.view.activity.visualintercom.CameraActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Objects;

/**
 * As TextWatcher, it calls MyActivityManager.restoreNoTounchTime on every text change in the name
 * or address field; the other two callbacks do nothing.
 */
public class CameraEditFragment extends BaseNoModelFragment<FragmentCameraEditBinding> implements TextWatcher {

    private static final String TAG = "CameraAddFragment";
    /**
     * Position in monitorList of the camera on screen; searchCamera keeps it within 0..size-1.
     */
    private int currentIndex = 0;
    private List<CameraBean> monitorList;
    /**
     * The list element that edits are written into; it stays null when initData finds no cameras.
     */
    private CameraBean curEditCamera;
    /**
     * How many cameras may share one dest_addr before checkMonitorLinkMax reports the target as
     * full.
     */
    private final int LINK_MAX = 4;

    public CameraEditFragment() {

    }

    @Override
    protected void initView() {
        dataBinding.etCameraName.addTextChangedListener(this);
        dataBinding.etCameraAddress.addTextChangedListener(this);
        // The Next key moves focus to the address field; returning true consumes every editor
        // action, not only Next.
        dataBinding.etCameraName.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                dataBinding.etCameraAddress.setFocusable(true);
                dataBinding.etCameraAddress.setFocusableInTouchMode(true);
                dataBinding.etCameraAddress.requestFocus();
            }
            return true;
        }));
        dataBinding.etCameraAddress.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveNewCameraInfo();
            }
            return true;
        }));
        dataBinding.increase.setOnClickListener(this::onViewClick);
        dataBinding.decrease.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        // With no cameras, return early so curEditCamera is never read; dismissing the dialog
        // sends the activity to fragment 0.
        monitorList = RTSPVideoBusiness.getInstance().getCameraBeanList();
        if (monitorList == null || monitorList.isEmpty()) {
            showDialogAutoDismiss(R.string.no_camera, (ShowDialogFragment.OnMyDismissListener) () -> {
                ((CameraActivity) Objects.requireNonNull(getActivity())).changeFragment(0);
            });
            return;
        }
        curEditCamera = monitorList.get(currentIndex);
        freshInfo();
        // freshInfo sets the switch before the listener below is attached, so the associate row's
        // visibility must be set once here; later freshInfo calls fire the listener.
        if (dataBinding.swRtsp.isChecked()) {
            dataBinding.llAssociate.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llAssociate.setVisibility(View.GONE);
        }
        dataBinding.swRtsp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dataBinding.llAssociate.setVisibility(View.VISIBLE);
            } else {
                dataBinding.llAssociate.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_camera_edit;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.decrease:
                // The index moves first and searchCamera then undoes any step past either end.
                --currentIndex;
                searchCamera();
                break;
            case R.id.increase:
                ++currentIndex;
                searchCamera();
                break;
            case R.id.ll_outdoor:
                isOutdoor(true);
                break;
            case R.id.ll_perimeter:
                isOutdoor(false);
                break;
            case R.id.tv_ok:
                saveNewCameraInfo();
                break;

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

    /**
     * Clamps without refreshing, e.g. with 3 cameras, increase at index 2 gives 3, which is reset
     * to 2 and returns, leaving the screen unchanged.
     */
    private void searchCamera() {
        if (currentIndex < 0) {
            currentIndex = 0;
            return;
        }
        if (currentIndex > (monitorList.size() - 1)) {
            currentIndex = monitorList.size() - 1;
            return;
        }
        curEditCamera = monitorList.get(currentIndex);
        freshInfo();
    }

    /**
     * Overwrites every editable view from curEditCamera, so unsaved typing is lost when stepping;
     * concatenating with "" passes build and number as text.
     */
    private void freshInfo() {
        dataBinding.current.setText(curEditCamera.getName());
        dataBinding.etCameraName.setText(curEditCamera.getName());
        dataBinding.etCameraAddress.setText(curEditCamera.getRtspUrl());
        dataBinding.swRtsp.setChecked(curEditCamera.isLink());
        isOutdoor(curEditCamera.isOutdoor());
        dataBinding.callIsUnit.setText(""+curEditCamera.getBuild());
        dataBinding.callIsNo.setText(""+curEditCamera.getNo());
    }

    /**
     * The selected state of ivOutdoor is what saveNewCameraInfo later reads as the outdoor choice;
     * the unit row only applies to outdoor links.
     */
    private void isOutdoor(boolean outdoor) {
        if (outdoor) {
            dataBinding.ivOutdoor.setSelected(true);
            dataBinding.ivPerimeter.setSelected(false);
            dataBinding.llUnit.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivOutdoor.setSelected(false);
            dataBinding.ivPerimeter.setSelected(true);
            dataBinding.llUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and the first failure shows its dialog and returns before curEditCamera
     * is changed; the old dest_addr is read first so the link limit can ignore this camera's own
     * link.
     */
    private void saveNewCameraInfo() {
        String etCameraAddress = dataBinding.etCameraAddress.getText().toString();
        String etCameraName = dataBinding.etCameraName.getText().toString();
        String old_dest_addr = curEditCamera.getDest_addr();
        if (TextUtils.isEmpty(etCameraName)) {
            showDialogAutoDismiss(R.string.input_camera_name);
            return;
        }
        if (TextUtils.isEmpty(etCameraAddress)) {
            showDialogAutoDismiss(R.string.input_camera_no);
            return;
        }
        // A name used elsewhere is refused unless it is this camera's current name, since
        // checkMonitorExist also matches the camera being edited.
        if(checkMonitorExist(etCameraName)&&!etCameraName.equals(curEditCamera.getName())){
            showDialogAutoDismiss(R.string.input_camera_exist);
            return;
        }
        boolean isLink = dataBinding.swRtsp.isChecked();
        boolean isOutdoor = dataBinding.ivOutdoor.isSelected();
        if (isLink) {
            String callIsNo = dataBinding.callIsNo.getText().toString();
            if (isOutdoor) {
                String callIsUnit = dataBinding.callIsUnit.getText().toString();
                if (TextUtils.isEmpty(callIsUnit)) {
                    showDialogAutoDismiss(R.string.call_build_empty);
                    return;
                }
                if (TextUtils.isEmpty(callIsNo)) {
                    showDialogAutoDismiss(R.string.call_num_empty);
                    return;
                }
                // Building 1..999 and door 1..16; e.g. unit 12, number 3 gives "DOORSTATION:12-3".
                int callUnit = Integer.parseInt(callIsUnit);
                if (callUnit > 999 || callUnit < 1) {
                    showDialogAutoDismiss(R.string.call_build_error);
                    return;
                }
                int callNo = Integer.parseInt(callIsNo);
                if (callNo > 16 || callNo < 1) {
                    showDialogAutoDismiss(R.string.call_num_error);
                    return;
                }
                String dest_addr = "DOORSTATION:"+callUnit+"-"+callNo;
                // If the address is unchanged, this camera already counts toward the limit, so a
                // full target is allowed; e.g. four cameras linked to DOORSTATION:12-3 including
                // this one may still save, while a fifth switching to it is refused.
                if(!TextUtils.isEmpty(old_dest_addr)){
                    if(checkMonitorLinkMax(dest_addr)&&!old_dest_addr.equals(dest_addr)){
                        showDialogAutoDismiss(getString(R.string.link_count_over));
                        return;
                    }
                }else{
                    if(checkMonitorLinkMax(dest_addr)){
                        showDialogAutoDismiss(getString(R.string.link_count_over));
                        return;
                    }
                }
                curEditCamera.setLink(true);
                curEditCamera.setOutdoor(true);
                curEditCamera.setBuild(callUnit);
                curEditCamera.setNo(callNo);
                curEditCamera.setDest_addr(dest_addr);
            } else {
                if (TextUtils.isEmpty(callIsNo)) {
                    showDialogAutoDismiss(R.string.call_num_empty);
                    return;
                }
                int callNo = Integer.parseInt(callIsNo);
                // Perimeter gates accept 1..32, e.g. 5 gives "PERIMETERGATE:5"; the stored
                // building is left as it was.
                if (callNo > 32 || callNo < 1) {
                    showDialogAutoDismiss(R.string.call_num_error);
                    return;
                }
                String dest_addr = "PERIMETERGATE:"+callNo;
                if(!TextUtils.isEmpty(old_dest_addr)){
                    if(checkMonitorLinkMax(dest_addr)&&!old_dest_addr.equals(dest_addr)){
                        showDialogAutoDismiss(getString(R.string.link_count_over));
                        return;
                    }
                }else{
                    if(checkMonitorLinkMax(dest_addr)){
                        showDialogAutoDismiss(getString(R.string.link_count_over));
                        return;
                    }
                }
                curEditCamera.setLink(true);
                curEditCamera.setOutdoor(false);
                curEditCamera.setNo(callNo);
                curEditCamera.setDest_addr(dest_addr);
            }
        } else {
            // Clearing dest_addr stops this camera counting toward any link limit; build and
            // number keep their old values.
            curEditCamera.setLink(false);
            curEditCamera.setDest_addr(null);
        }
        curEditCamera.setName(etCameraName);
        curEditCamera.setRtspUrl(etCameraAddress);
        // Refreshing after the setters updates the header label to the new name.
        freshInfo();
        // The whole list is written under one key, so edits to other cameras already held in it
        // are saved too.
        Hawk.put("RTSP_MONITOR_LIST", monitorList);
        showDialogAutoDismiss(R.string.wifi_saved);
    }

    /**
     * Counts cameras whose dest_addr equals the target, skipping null entries and null addresses,
     * and reports full at LINK_MAX or more.
     */
    private boolean checkMonitorLinkMax(String dest_addr){
        int link = 0;
        if(monitorList!=null&&monitorList.size()>0){
            for (CameraBean cameraBean : monitorList){
                if(cameraBean!=null&&cameraBean.getDest_addr()!=null&&cameraBean.getDest_addr().equals(dest_addr)){
                    link++;
                }
            }
        }
        return link>=LINK_MAX;
    }

    /**
     * Exact, case-sensitive match against every camera, including the one being edited.
     */
    private boolean checkMonitorExist(String name){
        if(monitorList!=null&&monitorList.size()>0){
            for (CameraBean cameraBean : monitorList){
                if(cameraBean!=null&&cameraBean.getName().equals(name)){
                    return true;
                }
            }
        }
        return false;
    }
}
