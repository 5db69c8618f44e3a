/*
 * Lets the user register RTSP cameras, either one at a time from form fields or in bulk by
 * importing a JSON camera list from the SD card, and stores the result with Hawk under
 * "RTSP_MONITOR_LIST". initView wires the input listeners and loads the current list from
 * RTSPVideoBusiness into monitorList. onViewClick then dispatches on the clicked view:
 * outdoor/perimeter selection, confirming one camera, or importing. Both adding paths cap the
 * total at MAX_CAMERA_SIZE and reject camera names already in use. An optional link ties a camera
 * to a door station or perimeter gate through a destination address string.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.CameraBean;
import com.rensanex.kc1957.business.monitor.RTSPVideoBusiness;
import com.rensanex.kc1957.databinding.FragmentCameraAddBinding;
import com.rensanex.kc1957.utils.JsonUtil;
import com.rensanex.kc1957.utils.SDCardUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CameraAddFragment extends BaseNoModelFragment<FragmentCameraAddBinding> implements TextWatcher {
    private static final String TAG = "CameraAddFragment";
    /**
     * In-memory copy of the saved cameras; the confirm path checks names and link counts against
     * it and appends new entries to it before saving.
     */
    private List<CameraBean> monitorList;
    private final int MAX_CAMERA_SIZE = 64;
    private boolean isOutdoor = true;
    /**
     * Largest number of cameras that may share one destination address; for example, with four
     * cameras already linked to "PERIMETERGATE:5", a fifth is refused.
     */
    private final int LINK_MAX = 4;

    @Override
    protected void initView() {
        dataBinding.etCameraAddress.addTextChangedListener(this);
        dataBinding.etCameraName.addTextChangedListener(this);
        // Each focus listener hides the hint while the field is focused and puts it back on blur,
        // using the view's tag to carry the hint across the two events.
        dataBinding.etCameraAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String hint;
                if (hasFocus) {
                    hint = dataBinding.etCameraAddress.getHint().toString();
                    dataBinding.etCameraAddress.setTag(hint);
                    dataBinding.etCameraAddress.setHint("");
                } else {
                    // On blur the tag holds the hint saved when this field last gained focus.
                    hint = dataBinding.etCameraAddress.getTag().toString();
                    dataBinding.etCameraAddress.setHint(hint);
                }
            }
        });
        dataBinding.etCameraName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String hint;
                if (hasFocus) {
                    hint = dataBinding.etCameraName.getHint().toString();
                    dataBinding.etCameraName.setTag(hint);
                    dataBinding.etCameraName.setHint("");
                } else {
                    hint = dataBinding.etCameraName.getTag().toString();
                    dataBinding.etCameraName.setHint(hint);
                }
            }
        });
        // A null result is replaced by an empty list so later size checks and adds have a list to
        // work on.
        monitorList = RTSPVideoBusiness.getInstance().getCameraBeanList();
        if (monitorList == null) {
            monitorList = new ArrayList<CameraBean>();
        }
        // The link section starts shown or hidden to match the switch's initial state, then
        // follows it through the listener below.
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

        // The field is never reassigned, so the form always opens with the outdoor (door station)
        // option selected and the unit field shown.
        isOutdoor(isOutdoor);
        // On this screen size the SD card import row is hidden.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            dataBinding.rlSd.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one of two mutually exclusive choices: outdoor selects the outdoor icon and shows
     * the unit row, otherwise perimeter is selected and the unit row is hidden.
     */
    private void isOutdoor(boolean isOutdoor) {
        if (isOutdoor) {
            dataBinding.ivOutdoor.setSelected(true);
            dataBinding.ivPerimeter.setSelected(false);
            dataBinding.llUnit.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivOutdoor.setSelected(false);
            dataBinding.ivPerimeter.setSelected(true);
            dataBinding.llUnit.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_camera_add;

    }

    /**
     * Exact, case-sensitive name match against monitorList, skipping null entries; an empty or
     * null list yields false.
     */
    private boolean checkMonitorExist(String name) {
        if (monitorList != null && monitorList.size() > 0) {
            for (CameraBean cameraBean : monitorList) {
                if (cameraBean != null) {
                    if (name.equals(cameraBean.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counts saved cameras whose destination address equals addr.
     */
    private boolean checkMonitorLinkMax(String addr) {
        int size = 0;
        if (monitorList != null && monitorList.size() > 0) {
            for (CameraBean cameraBean : monitorList) {
                if (cameraBean != null) {
                    if (cameraBean.getDest_addr() != null && cameraBean.getDest_addr().equals(addr)) {
                        size++;
                    }
                }
            }
        }
        // True once the count has reached LINK_MAX, so this returns true when the new camera would
        // be the fifth with that address.
        return size >= LINK_MAX;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Because the isOutdoor field stays true, this branch selects outdoor and the
            // perimeter branch selects perimeter.
            case R.id.ll_outdoor:
                isOutdoor(isOutdoor);
                break;
            case R.id.ll_perimeter:
                isOutdoor(!isOutdoor);
                break;
            case R.id.tv_ok: {
                //monitor max count : 64
                if (monitorList != null && monitorList.size() >= MAX_CAMERA_SIZE) {
                    showDialogAutoDismiss(R.string.add_webcams);
                    return;
                }
                // Checks run in order (list full, empty name, empty address, duplicate name) and
                // the first failure shows its message and stops without saving.
                String address = dataBinding.etCameraAddress.getText().toString();
                String name = dataBinding.etCameraName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showDialogAutoDismiss(R.string.input_camera_name);
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showDialogAutoDismiss(R.string.input_camera_no);
                    return;
                }
                //Repeat camera name
                if (checkMonitorExist(name)) {
                    showDialogAutoDismiss(R.string.input_camera_exist);
                    return;
                }
                CameraBean cameraBean = new CameraBean();
                boolean bl = dataBinding.swRtsp.isChecked();
                // The chosen link type is read from the icon selection state set by
                // isOutdoor(boolean), not from the field of the same name.
                boolean isOutdoor = dataBinding.ivOutdoor.isSelected();
                if (bl) {
                    final int BUILD_MAX = 999;
                    final int OUTDOOR_NO_MAX = 16;
                    final int PERIMETER_NO_MAX = 32;
                    String num = dataBinding.callIsNo.getText().toString();
                    if (isOutdoor) {
                        String build = dataBinding.callIsUnit.getText().toString();
                        if (TextUtils.isEmpty(build)) {
                            showDialogAutoDismiss(R.string.call_build_empty);
                            return;
                        }
                        if (TextUtils.isEmpty(num)) {
                            showDialogAutoDismiss(R.string.call_num_empty);
                            return;
                        }
                        // Building must be 1 to 999 and outdoor station number 1 to 16; both
                        // fields were checked as non-empty first.
                        int buildInt = Integer.parseInt(build);
                        if (buildInt > BUILD_MAX || buildInt < 1) {

                            showDialogAutoDismiss(R.string.call_build_error);
                            return;
                        }
                        int noInt = Integer.parseInt(num);
                        if (noInt > OUTDOOR_NO_MAX || noInt < 1) {
                            showDialogAutoDismiss(R.string.call_num_error);
                            return;
                        }
                        cameraBean.setLink(true);
                        cameraBean.setOutdoor(true);
                        cameraBean.setBuild(buildInt);
                        cameraBean.setNo(noInt);
                        // For example, building 12 and station 3 give the address
                        // "DOORSTATION:12-3".
                        String addr = "DOORSTATION:" + buildInt + "-" + noInt;
                        cameraBean.setDest_addr(addr);
                    } else {
                        if (TextUtils.isEmpty(num)) {
                            showDialogAutoDismiss(R.string.call_num_empty);
                            return;
                        }
                        // Perimeter gates take only a number, 1 to 32, giving an address such as
                        // "PERIMETERGATE:7".
                        int noInt = Integer.parseInt(num);
                        if (noInt > PERIMETER_NO_MAX || noInt < 1) {
                            showDialogAutoDismiss(R.string.call_num_error);
                            return;
                        }
                        cameraBean.setLink(true);
                        cameraBean.setOutdoor(false);
                        cameraBean.setNo(noInt);
                        String addr = "PERIMETERGATE:" + noInt;
                        cameraBean.setDest_addr(addr);
                    }
                    //check link count max
                    if (checkMonitorLinkMax(cameraBean.getDest_addr())) {
                        showDialogAutoDismiss(getString(R.string.link_count_over));
                        return;
                    }
                }
                cameraBean.setName(name);
                cameraBean.setRtspUrl(address);
                // Without the link switch on, the camera is saved with only name and RTSP URL, and
                // the link checks are skipped.
                if (monitorList == null) {
                    monitorList = new ArrayList<>();
                }
                Log.d(TAG, "monitorList add " + cameraBean);
                monitorList.add(cameraBean);
                // The whole list is written back under the same key it is loaded from elsewhere,
                // so the new camera is persisted at once.
                Hawk.put("RTSP_MONITOR_LIST", monitorList);
                // Only the name is cleared, so the same RTSP address can be reused for another
                // camera straight away.
                dataBinding.etCameraName.setText("");
                showDialogAutoDismiss(R.string.add_success);

                break;
            }
            // Imports the SD card camera list and merges it with the saved one, keeping names
            // unique and the total capped.
            case R.id.tv_sd:
                try {
                    if (SDCardUtil.checkSdState(getActivity())) {
                        String json = JsonUtil.getMonitorList("", getActivity());
                        LogUtil.i(TAG, "BaseQuickAdapter: " + json);
                        List<CameraBean> temp = null;
                        try {
                            // A JSON syntax error reports the content as invalid and stops before
                            // anything is saved.
                            temp = new Gson().fromJson(json, new TypeToken<List<CameraBean>>() {
                            }.getType());
                        } catch (JsonSyntaxException e) {
                            showDialogAutoDismiss(R.string.content_error);
                            e.printStackTrace();
                            return;
                        }
                        if (temp != null) {
                            //filter null
                            for (int i = 0; i < temp.size(); i++) {
                                if (temp.get(i) == null) {
                                    // Stepping i back rechecks the slot that the removal shifted
                                    // down, so consecutive nulls such as [a, null, null, b] are
                                    // all dropped.
                                    temp.remove(i);
                                    i--;
                                }
                            }
                            // With no saved list, the imported list is checked on its own for
                            // duplicate names and then becomes the saved list.
                            List<CameraBean> usedCamera = RTSPVideoBusiness.getInstance().getCameraBeanList();
                            if (usedCamera == null) {
                                List<String> tempName = new ArrayList<>();
                                for (CameraBean cameraBean : temp) {
                                    tempName.add(cameraBean.getName());
                                }
                                if (isRepeatList(tempName)) {
                                    showDialogAutoDismiss(R.string.camera_import_failed);
                                    return;
                                }

                                // Only the first 64 imported cameras are kept when the file holds
                                // more, and a "more than allowed" message is shown instead of
                                // success.
                                if (temp.size() > MAX_CAMERA_SIZE) {
                                    List<CameraBean> mon = new ArrayList<>();
                                    for (int i = 0; i < MAX_CAMERA_SIZE; i++) {
                                        mon.add(temp.get(i));
                                    }
                                    Hawk.put("RTSP_MONITOR_LIST", mon);
                                    showDialogAutoDismiss(R.string.add_webcams_more);
                                    return;
                                } else {
                                    Hawk.put("RTSP_MONITOR_LIST", temp);
                                }
                            } else {
                                // A list that is already full refuses the import outright.
                                if (usedCamera.size() >= MAX_CAMERA_SIZE) {
                                    showDialogAutoDismiss(R.string.add_webcams_failed);
                                    return;
                                }
                                // Imported and saved names are pooled, so any name repeated within
                                // the file or clashing with a saved camera rejects the whole
                                // import.
                                List<String> tempName = new ArrayList<>();
                                for (CameraBean cameraBean : temp) {
                                    tempName.add(cameraBean.getName());
                                }
                                for (CameraBean cameraBean : usedCamera) {
                                    tempName.add(cameraBean.getName());
                                }
                                if (isRepeatList(tempName)) {
                                    showDialogAutoDismiss(R.string.camera_import_failed);
                                    return;
                                }

                                monitorList = usedCamera;
                                // If the sum exceeds the cap, only enough imported cameras to fill
                                // it are appended; for example, 60 saved plus 10 imported keeps
                                // the first 4 imported.
                                if (temp.size() + usedCamera.size() > MAX_CAMERA_SIZE) {
                                    List<CameraBean> mon = new ArrayList<>();
                                    for (int i = 0; i < MAX_CAMERA_SIZE - usedCamera.size(); i++) {
                                        mon.add(temp.get(i));
                                    }
                                    usedCamera.addAll(mon);
                                    Hawk.put("RTSP_MONITOR_LIST", usedCamera);
                                    showDialogAutoDismiss(R.string.add_webcams_more);
                                    return;
                                } else {
                                    usedCamera.addAll(temp);
                                    Hawk.put("RTSP_MONITOR_LIST", usedCamera);
                                }
                            }
                            showDialogAutoDismiss(R.string.come_success);
                        } else {
                            showDialogAutoDismiss(R.string.sd_nohave);
                        }
                    } else {
                        showDialogAutoDismiss(R.string.sdcard_state);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reports whether any value appears more than once, comparing list size with the size of a
     * HashSet built from it.
     */
    public boolean isRepeatList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        // For example, ["a", "b", "a"] gives a set of size 2 against a list of 3, so the result is
        // true.
        Set<String> set = new HashSet<>(list);
        return set.size() != list.size();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke in either field resets the activity manager's no-touch timer, so typing
        // counts as user activity.
        MyActivityManager.restoreNoTounchTime();

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
