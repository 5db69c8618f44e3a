/*
 * Shows a dialog listing the lock relays of door stations and perimeter gates found by
 * DevicePollList. The user can page through the devices, open a relay, or rename a relay and
 * change its icon. onResume registers a scan-finished callback, starts both scans and shows a
 * loading dialog; when the scan finishes, refreshView merges the two lists, takes the device at
 * listIndex, and uses its two relay flags to pick one of three layouts with 2, 4 or 6 lock
 * buttons, filled from JSON stored on the DeviceInfo. Outside edit mode a lock button sends an
 * unlock for the current address; in edit mode it opens an icon chooser. Leaving edit mode writes
 * the names and iconMap back to the DeviceInfo and the database, so the relay flags and iconMap
 * are state shared by every layout-specific method.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.DeviceIconListBean;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.bean.DeviceNameListBean;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.DialogGateLockBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.GateChooseIconDialogFragment;
import com.rensanex.kc1957.utils.KeyboardUtils;
import com.rensanex.kc1957.utils.OutUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class GateDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = GateDialogFragment.class.getSimpleName();
    /**
     * Public and non-final, so other classes can read it as a fragment tag; nothing in this class
     * reads it.
     */
    public static String DIALOG_TAG = "GateDialogFragment";
    private DialogGateLockBinding mBinding;
    /**
     * Holds the listener most recently passed to the icon chooser; showSelectIconView replaces it
     * each time the chooser opens.
     */
    private GateChooseIconDialogFragment.OnIconClick onIconClick;
    /**
     * One-based relay slot (1 to 6) that the open icon chooser will update. It is set in
     * unlockOrChangeIcon before the chooser is shown, and the chooser callback reads it to pick
     * the key in iconMap and the ImageView to redraw.
     */
    private int choosingIconIndex;//记录当前选择的图片
    /**
     * Builds the fragment with an empty argument Bundle; everything it shows comes from
     * DevicePollList once onResume runs.
     */
    public static GateDialogFragment newInstance() {
        GateDialogFragment fragment = new GateDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initListener and setEditTextEnter, because both reach
        // views through mBinding.
        mBinding = DialogGateLockBinding.inflate(inflater);
        initListener();
        setEditTextEnter();
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the layout resource in the inherited layout field. Clearing
        // TalkBackBusiness.isTalking marks that no talk session is active while the dialog is
        // open.
        layout = R.layout.dialog_gate_lock;
        TalkBackBusiness.getInstance().isTalking = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initListener() {
        // The paging arrows stay hidden until refreshView knows how many devices there are. All
        // twelve lock buttons share this class as listener and are told apart by view id in
        // onClick.
        mBinding.ivGatePre.setVisibility(View.INVISIBLE);
        mBinding.ivGateNext.setVisibility(View.INVISIBLE);
        mBinding.ivLock1.setOnClickListener(this);
        mBinding.ivLock2.setOnClickListener(this);
        mBinding.ivLock3.setOnClickListener(this);
        mBinding.ivLock4.setOnClickListener(this);
        mBinding.ivLock5.setOnClickListener(this);
        mBinding.ivLock6.setOnClickListener(this);
        mBinding.ivLock21.setOnClickListener(this);
        mBinding.ivLock22.setOnClickListener(this);
        mBinding.ivLock41.setOnClickListener(this);
        mBinding.ivLock42.setOnClickListener(this);
        mBinding.ivLock43.setOnClickListener(this);
        mBinding.ivLock44.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.vEdit.setOnClickListener(this);
        mBinding.ivGatePre.setOnClickListener(this);
        mBinding.ivGateNext.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.vBack.setOnClickListener(this);
        // Name fields start read-only; they become editable only after the edit toggle in onClick.
        deviceEnable(false);
    }

    /**
     * 使软键盘的回车键与完成键一致
     * 发起回调
     */
    private void setEditTextEnter() {
        // For the Done action the listener hides the soft keyboard and returns true, so the event
        // is consumed. Any other action returns false, which leaves the default handling in place.
        // One listener instance serves all twelve name fields.
        TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {//点击了"确定"按钮
                KeyboardUtils.hideSoftKeyboard(v);
                return true;
            } else {
                return false;
            }
        };
        mBinding.etDeviceName1.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName2.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName3.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName4.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName5.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName6.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName21.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName22.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName41.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName42.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName43.setOnEditorActionListener(onEditorActionListener);
        mBinding.etDeviceName44.setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public void onClick(View v) {
        // Runs the inherited click hook first, for every click, including clicks that the
        // fast-click check later drops.
        onViewClicked();
        int mId = v.getId();
        // Button ids map to one-based relay slots. The six-button layout uses slots 1 to 6 and the
        // two-button layout uses 1 and 2. The four-button layout uses 1, 2 and then 3, 4 when
        // relay 1 exists, or 5, 6 otherwise.
        if (mId == R.id.iv_lock1) {
            //开门
            unlockOrChangeIcon(1);
        } else if (mId == R.id.iv_lock2) {
            unlockOrChangeIcon(2);
        } else if (mId == R.id.iv_lock3) {
            unlockOrChangeIcon(3);
        } else if (mId == R.id.iv_lock4) {
            unlockOrChangeIcon(4);
        } else if (mId == R.id.iv_lock5) {
            unlockOrChangeIcon(5);
        } else if (mId == R.id.iv_lock6) {
            unlockOrChangeIcon(6);
        } else if (mId == R.id.iv_lock2_1) {
            unlockOrChangeIcon(1);
        } else if (mId == R.id.iv_lock2_2) {
            unlockOrChangeIcon(2);
        } else if (mId == R.id.iv_lock4_1) {
            unlockOrChangeIcon(1);
        } else if (mId == R.id.iv_lock4_2) {
            unlockOrChangeIcon(2);
        } else if (mId == R.id.iv_lock4_3) {
            // In the four-button layout the third button is slot 3 when only relay 1 exists and
            // slot 5 when only relay 2 exists. The fourth button follows the same rule with 4 and
            // 6.
            unlockOrChangeIcon(isRelay1Exist ? 3 : 5);
        } else if (mId == R.id.iv_lock4_4) {
            unlockOrChangeIcon(isRelay1Exist ? 4 : 6);
        } else if (mId == R.id.tv_edit || mId == R.id.v_edit) {
            //编辑
            if (!OutUtils.isNotFastClick()) return;
            // Switches between edit and view mode. Entering edit mode relabels the button as
            // completed and enables the name fields. Leaving it disables the fields and persists
            // names and icons through saveDeviceInfo.
            if (!isEdit) {
                isEdit = true;
                mBinding.tvEdit.setText(getString(R.string.completed));
                deviceEnable(true);
            } else {
                isEdit = false;
                mBinding.tvEdit.setText(getString(R.string.edit));
                deviceEnable(false);
                //保存修改
                saveDeviceInfo();
            }
        } else if (mId == R.id.iv_gate_pre) {
            // Steps back one device and redraws; at index 0 nothing happens.
            if (listIndex > 0) {
                listIndex--;
                refreshView();
            }
        } else if (mId == R.id.iv_gate_next) {
            // Steps forward while listIndex is below listMax. refreshView only loads a device when
            // listMax is greater than listIndex, and it hides this arrow on the last device.
            if (listIndex < listMax) {
                listIndex++;
                refreshView();
            }
        } else if (mId == R.id.tv_back || mId == R.id.iv_back || mId == R.id.v_back) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved, where dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    /**
     * 点击单元开门按钮/修改图标后发送的请求
     *
     * @param clickIndex
     */
    private void unlockOrChangeIcon(int clickIndex) {
        // Button handling continues only when OutUtils.isNotFastClick() returns true. The same check
        // guards the edit toggle.
        if (!OutUtils.isNotFastClick()) return;
        // In edit mode the click only records the slot and opens the icon chooser, and nothing is
        // sent. Otherwise the one-based slot becomes a zero-based relay index for nonCallUnlock.
        // For example, the fourth button of the four-button layout with only relay 2 gives slot 6,
        // so index 5 is sent to currentTalkAddr.
        if (isEdit) {
            choosingIconIndex = clickIndex;
            showSelectIconView();
        } else {
            TalkBackPresenter.getInstance().nonCallUnlock(clickIndex - 1, currentTalkAddr);
        }
    }

    private void showSelectIconView() {
        // A new chooser is created on each call. Its callback closes over this instance so it can
        // dismiss the chooser after a pick.
        GateChooseIconDialogFragment dialogFragment = new GateChooseIconDialogFragment();
        onIconClick = (position, index) -> {
            //无操作计时归零
            MyActivityManager.restoreNoTounchTime();
            MediaBusiness.playTouchSound();
            // The chosen icon index is stored only in iconMap and the visible image. Nothing
            // reaches DeviceInfo or the database until edit mode is left and saveDeviceInfo runs.
            iconMap.put(choosingIconIndex, index);
            // The relay flags select the layout whose ImageView gets redrawn, with the same
            // three-way split used by setLockVisible, setDeviceIcon and setDeviceName.
            if (isRelay1Exist && isRelay2Exist) {
                selectIcon2_3(index);
            } else if (!isRelay1Exist && !isRelay2Exist) {
                selectIcon1_2(index);
            } else {
                selectIcon2_2(index);
            }
            dialogFragment.dismiss();
        };
        dialogFragment.setOnIconClick(onIconClick);
        dialogFragment.show(getChildFragmentManager(), TAG);
    }

    /**
     * 选中的图标为2_3排布对应的图标
     *
     * @param index
     */
    private void selectIcon2_3(int index) {
        // Redraws only the button for choosingIconIndex in the six-button layout. Slots outside 1
        // to 6 fall to default and change nothing on screen.
        switch (choosingIconIndex) {
            case 1:
                //选中了第一个图标
                mBinding.ivLock1.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 2:
                //选中了第二个图标
                mBinding.ivLock2.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 3:
                //选中了第三个图标
                mBinding.ivLock3.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 4:
                //选中了第四个图标
                mBinding.ivLock4.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 5:
                //选中了第五个图标
                mBinding.ivLock5.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 6:
                //选中了第六个图标
                mBinding.ivLock6.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            default:
                break;
        }
    }

    /**
     * 选中的图标为1_2排布对应的图标
     */
    private void selectIcon1_2(int index) {
        // The two-button layout has only slots 1 and 2. Any other slot is ignored here, though its
        // value was already written to iconMap.
        switch (choosingIconIndex) {
            case 1:
                //选中了第一个图标
                mBinding.ivLock21.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 2:
                //选中了第二个图标
                mBinding.ivLock22.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            default:
                break;
        }
    }

    /**
     * 选中的图标为2_2排布对应的图标
     */
    private void selectIcon2_2(int index) {
        // The four-button layout shares its last two buttons between relays. Slot 3 or 5 both land
        // on the third button and slot 4 or 6 on the fourth, matching the mapping in onClick.
        switch (choosingIconIndex) {
            case 1:
                //选中了第一个图标
                mBinding.ivLock41.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 2:
                //选中了第二个图标
                mBinding.ivLock42.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 3:
            case 5:
                //选中了第三个图标
                mBinding.ivLock43.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            case 4:
            case 6:
                //选中了第四个图标
                mBinding.ivLock44.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(index), true));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the dialog window from two dimension resources every time the fragment resumes.
        if (getDialog() != null) {
            Objects.requireNonNull(getDialog().getWindow()).setLayout((int) getResources().getDimension(R.dimen.x860), (int) getResources().getDimension(R.dimen.y480));
        }
        // The callback replaces any earlier one on the shared DevicePollList singleton. It is
        // registered before the scans start, so a scan that finishes quickly still reaches it.
        DevicePollList.getInstance().setOutdoorScanCallBack(new DevicePollList.ScanfCallBack() {
            @Override
            public void finish() {
                if (getActivity() != null) {
                    // finish may run off the main thread. Posting to the UI thread keeps the
                    // dialog dismissal and view updates there, and the getActivity null check
                    // skips the update if the fragment is detached.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading dialog is closed and the field cleared before
                            // refreshView, so the next onResume creates a fresh one.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            refreshView();
                        }
                    });
                }
            }
        });
        //调用刷新门口机/围墙机列表
        DevicePollList.getInstance().scanfDoorstation();
        DevicePollList.getInstance().scanfPerimetergate();
        // If a loading dialog from an earlier resume is still showing, only its text is reset. A
        // second dialog is not stacked on top.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setLoadingMsg(getString(R.string.loading_process_tip));
        } else {
            loadingDialog = new LoadingDialog(Objects.requireNonNull(getContext()), true);
            loadingDialog.setLoadingMsg(getString(R.string.loading_process_tip));
            loadingDialog.show();
        }
    }

    /**
     * Rebuilds the screen from the current poll lists: door stations first, then perimeter gates,
     * so listIndex counts through both in that order. With 2 door stations and 1 gate, listMax is
     * 3 and index 2 is the gate.
     */
    private void refreshView() {
        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.addAll(DevicePollList.getInstance().getDoorstationList());
        deviceInfoList.addAll(DevicePollList.getInstance().getPerimetergate());
        listMax = deviceInfoList.size();
        // The current device is loaded only when listIndex is in range. With an empty list the
        // earlier device fields and views stay as they were, and only the arrows and the no-data
        // tip change.
        if (listMax > 0 && listMax > listIndex) {
            deviceInfo = deviceInfoList.get(listIndex);
            // currentTalkAddr is the address later passed to nonCallUnlock, so it must track the
            // device on screen.
            currentTalkAddr = deviceInfoList.get(listIndex).addr;
            dest_addr = GVS_Protocol.addrToStrWithType(currentTalkAddr);
            deviceType = GVS_Protocol.strToStrWithType(getActivity(), dest_addr);
            // The type text is shown only when non-empty. replaceAll with the regex "\\n" strips
            // line breaks so the title fits on one line.
            if (!TextUtils.isEmpty(deviceType)) {
                deviceType = deviceType.replaceAll("\\n", "");
                mBinding.tvDoor.setText(deviceType);
            }
            // The relay flags must be set before the calls below, because setLockVisible,
            // initIconMap's consumers, setDeviceName and setDeviceIcon all branch on them.
            isRelay1Exist = deviceInfo.getIsExistRelay1();
            isRelay2Exist = deviceInfo.getIsExistRelay2();
            setLockVisible();
            // initIconMap must run before setDeviceIcon, which draws from iconMap.
            initIconMap(deviceInfo);
            //显示设备名称/图标
            setDeviceName(deviceInfo);
            setDeviceIcon();
            mBinding.tvNoDataTips.setVisibility(View.GONE);
        }

        // Arrow visibility follows position. With 3 devices, index 0 shows only next, index 2
        // shows only previous, and index 1 shows both. With 0 or 1 device both arrows are hidden.
        if (listMax != 0 && listMax != 1) {
            if (listIndex == 0) {
                mBinding.ivGatePre.setVisibility(View.INVISIBLE);
                mBinding.ivGateNext.setVisibility(View.VISIBLE);
            } else if (listIndex == listMax - 1) {
                mBinding.ivGatePre.setVisibility(View.VISIBLE);
                mBinding.ivGateNext.setVisibility(View.INVISIBLE);
            } else {
                mBinding.ivGatePre.setVisibility(View.VISIBLE);
                mBinding.ivGateNext.setVisibility(View.VISIBLE);
            }
        } else {
            //设备为0个或者只有1个时，隐藏上下切换按钮
            mBinding.ivGatePre.setVisibility(View.INVISIBLE);
            mBinding.ivGateNext.setVisibility(View.INVISIBLE);
        }
        if (deviceInfoList.size() == 0) {
            mBinding.tvNoDataTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zero-based position in the merged door station and perimeter gate list.
     */
    private int listIndex = 0;
    /**
     * Size of the merged list at the last refreshView, used as the upper bound for paging.
     */
    private int listMax = 0;
    /**
     * Six-byte address of the device on screen, replaced in refreshView and used as the unlock
     * target.
     */
    private byte[] currentTalkAddr = new byte[6];
    private String dest_addr;
    private String deviceType;
    /**
     * True while the name fields are editable and lock buttons open the icon chooser instead of
     * unlocking.
     */
    private boolean isEdit = false;
    /**
     * Maps one-based relay slots 1 to 6 to chosen icon indexes, with -1 meaning the default lock
     * icon. All six keys are kept whatever the layout, so icons for slots not shown survive a
     * save.
     */
    private HashMap<Integer, Integer> iconMap = new HashMap<>();


    private ShowDialogFragment showDialogFragment;
    private LoadingDialog loadingDialog;
    private DeviceInfo deviceInfo;
    /**
     * Last names bean parsed from the device JSON. The saveBean methods copy from it the names of
     * slots that the current layout does not show.
     */
    private DeviceNameListBean deviceNameListBean;

    /**
     * Relay flags of the current device. Both true selects six buttons, both false selects two,
     * and exactly one true selects four.
     */
    private boolean isRelay1Exist = false;
    private boolean isRelay2Exist = false;

    /**
     * 设置icon默认索引
     *
     * @param deviceInfo
     */
    private void initIconMap(DeviceInfo deviceInfo) {
        // Reads the icon JSON stored on the device into iconMap keys 1 to 6. An empty string or a
        // null parse result resets all six slots to -1 instead.
        String iconList = deviceInfo.getIconList();
        if (!TextUtils.isEmpty(iconList)) {
            DeviceIconListBean deviceIconListBean = new Gson().fromJson(iconList, DeviceIconListBean.class);
            if (deviceIconListBean != null) {
                iconMap.put(1, deviceIconListBean.getDeviceIconIndex1());
                iconMap.put(2, deviceIconListBean.getDeviceIconIndex2());
                iconMap.put(3, deviceIconListBean.getDeviceIconIndex3());
                iconMap.put(4, deviceIconListBean.getDeviceIconIndex4());
                iconMap.put(5, deviceIconListBean.getDeviceIconIndex5());
                iconMap.put(6, deviceIconListBean.getDeviceIconIndex6());
            } else {
                setDefaultIcon();
            }
        } else {
            setDefaultIcon();
        }
    }

    /**
     * 设置默认的锁图标
     */
    private void setDefaultIcon() {
        // -1 matches no case in getBackgroundResource, so each slot draws the default lock icon.
        iconMap.put(1, -1);
        iconMap.put(2, -1);
        iconMap.put(3, -1);
        iconMap.put(4, -1);
        iconMap.put(5, -1);
        iconMap.put(6, -1);
    }

    /**
     * 设置图标
     */
    private void setDeviceIcon() {
        // Missing keys fall back to -1, the same default setDefaultIcon writes.
        int icon1 = iconMap.get(1) == null ? -1 : iconMap.get(1);
        int icon2 = iconMap.get(2) == null ? -1 : iconMap.get(2);
        int icon3 = iconMap.get(3) == null ? -1 : iconMap.get(3);
        int icon4 = iconMap.get(4) == null ? -1 : iconMap.get(4);
        int icon5 = iconMap.get(5) == null ? -1 : iconMap.get(5);
        int icon6 = iconMap.get(6) == null ? -1 : iconMap.get(6);
        if (isRelay1Exist && isRelay2Exist) {
            mBinding.ivLock1.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon1), true));
            mBinding.ivLock2.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon2), true));
            mBinding.ivLock3.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon3), true));
            mBinding.ivLock4.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon4), true));
            mBinding.ivLock5.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon5), true));
            mBinding.ivLock6.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon6), true));
        } else if (!isRelay1Exist && !isRelay2Exist) {
            mBinding.ivLock21.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon1), true));
            mBinding.ivLock22.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon2), true));
        } else {
            mBinding.ivLock41.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon1), true));
            mBinding.ivLock42.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon2), true));
            // With one relay, the third and fourth buttons show slots 3 and 4 for relay 1, or
            // slots 5 and 6 for relay 2.
            if (isRelay1Exist) {
                mBinding.ivLock43.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon3), true));
                mBinding.ivLock44.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon4), true));
            } else {
                mBinding.ivLock43.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon5), true));
                mBinding.ivLock44.setImageDrawable(SkinManager.get().getDrawable(getContext(), getBackgroundResource(icon6), true));
            }
        }
    }


    /**
     * Maps a chooser index to a drawable: 0 to 15 give ic_gate_icon1 to ic_gate_icon16 (for
     * example 3 gives ic_gate_icon4), and any other value, including -1, gives gate_lock.
     */
    private int getBackgroundResource(int index) {
        int resId;
        switch (index) {
            case 0:
                resId = R.drawable.ic_gate_icon1;
                break;
            case 1:
                resId = R.drawable.ic_gate_icon2;
                break;
            case 2:
                resId = R.drawable.ic_gate_icon3;
                break;
            case 3:
                resId = R.drawable.ic_gate_icon4;
                break;
            case 4:
                resId = R.drawable.ic_gate_icon5;
                break;
            case 5:
                resId = R.drawable.ic_gate_icon6;
                break;
            case 6:
                resId = R.drawable.ic_gate_icon7;
                break;
            case 7:
                resId = R.drawable.ic_gate_icon8;
                break;
            case 8:
                resId = R.drawable.ic_gate_icon9;
                break;
            case 9:
                resId = R.drawable.ic_gate_icon10;
                break;
            case 10:
                resId = R.drawable.ic_gate_icon11;
                break;
            case 11:
                resId = R.drawable.ic_gate_icon12;
                break;
            case 12:
                resId = R.drawable.ic_gate_icon13;
                break;
            case 13:
                resId = R.drawable.ic_gate_icon14;
                break;
            case 14:
                resId = R.drawable.ic_gate_icon15;
                break;
            case 15:
                resId = R.drawable.ic_gate_icon16;
                break;
            default:
                resId = R.drawable.gate_lock;
                break;
        }
        return resId;
    }

    private void setDeviceName(DeviceInfo deviceInfo) {
        // Fills the name fields of the active layout from the device's name JSON and keeps the
        // parsed bean in the field for later saves. An empty string sets the numeric defaults
        // instead. A null parse result leaves the fields as they were.
        String unlockNameList = deviceInfo.getUnlockNameList();
        if (!TextUtils.isEmpty(unlockNameList)) {
            deviceNameListBean = new Gson().fromJson(unlockNameList, DeviceNameListBean.class);
            if (deviceNameListBean != null) {
                if (isRelay1Exist && isRelay2Exist) {
                    setDeviceName2_3(deviceNameListBean);
                } else if (!isRelay1Exist && !isRelay2Exist) {
                    setDeviceName1_2(deviceNameListBean);
                } else {
                    setDeviceName2_2(deviceNameListBean);
                }
            }
        } else {
            setDefaultDeviceName();
        }
    }

    /**
     * Default names are the slot numbers themselves. In the four-button layout the last two fields
     * show 3 and 4, or 5 and 6, depending on which relay exists.
     */
    private void setDefaultDeviceName() {
        if (isRelay1Exist && isRelay2Exist) {
            mBinding.etDeviceName1.setText("1");
            mBinding.etDeviceName2.setText("2");
            mBinding.etDeviceName3.setText("3");
            mBinding.etDeviceName4.setText("4");
            mBinding.etDeviceName5.setText("5");
            mBinding.etDeviceName6.setText("6");
        } else if (!isRelay1Exist && !isRelay2Exist) {
            mBinding.etDeviceName21.setText("1");
            mBinding.etDeviceName22.setText("2");
        } else {
            mBinding.etDeviceName41.setText("1");
            mBinding.etDeviceName42.setText("2");
            if (isRelay1Exist) {
                mBinding.etDeviceName43.setText("3");
                mBinding.etDeviceName44.setText("4");
            } else {
                mBinding.etDeviceName43.setText("5");
                mBinding.etDeviceName44.setText("6");
            }
        }
    }

    /**
     * Each of the six fields takes its stored name, or its slot number when the stored name is
     * null or empty.
     */
    private void setDeviceName2_3(DeviceNameListBean deviceNameListBean) {
        String deviceName1 = deviceNameListBean.getDeviceName1();
        if (!TextUtils.isEmpty(deviceName1)) {
            mBinding.etDeviceName1.setText(deviceName1);
        } else {
            mBinding.etDeviceName1.setText("1");
        }
        String deviceName2 = deviceNameListBean.getDeviceName2();
        if (!TextUtils.isEmpty(deviceName2)) {
            mBinding.etDeviceName2.setText(deviceName2);
        } else {
            mBinding.etDeviceName2.setText("2");
        }
        String deviceName3 = deviceNameListBean.getDeviceName3();
        if (!TextUtils.isEmpty(deviceName3)) {
            mBinding.etDeviceName3.setText(deviceName3);
        } else {
            mBinding.etDeviceName3.setText("3");
        }
        String deviceName4 = deviceNameListBean.getDeviceName4();
        if (!TextUtils.isEmpty(deviceName4)) {
            mBinding.etDeviceName4.setText(deviceName4);
        } else {
            mBinding.etDeviceName4.setText("4");
        }
        String deviceName5 = deviceNameListBean.getDeviceName5();
        if (!TextUtils.isEmpty(deviceName5)) {
            mBinding.etDeviceName5.setText(deviceName5);
        } else {
            mBinding.etDeviceName5.setText("5");
        }
        String deviceName6 = deviceNameListBean.getDeviceName6();
        if (!TextUtils.isEmpty(deviceName6)) {
            mBinding.etDeviceName6.setText(deviceName6);
        } else {
            mBinding.etDeviceName6.setText("6");
        }
    }

    /**
     * Only names 1 and 2 are shown here. Names 3 to 6 stay in the bean field and are copied back
     * on save.
     */
    private void setDeviceName1_2(DeviceNameListBean deviceNameListBean) {
        String deviceName1 = deviceNameListBean.getDeviceName1();
        if (!TextUtils.isEmpty(deviceName1)) {
            mBinding.etDeviceName21.setText(deviceName1);
        } else {
            mBinding.etDeviceName21.setText("1");
        }
        String deviceName2 = deviceNameListBean.getDeviceName2();
        if (!TextUtils.isEmpty(deviceName2)) {
            mBinding.etDeviceName22.setText(deviceName2);
        } else {
            mBinding.etDeviceName22.setText("2");
        }
    }

    /**
     * The last two fields show names 3 and 4 when relay 1 exists and names 5 and 6 otherwise,
     * keeping them on the same slots as unlocking and icon selection.
     */
    private void setDeviceName2_2(DeviceNameListBean deviceNameListBean) {
        String deviceName1 = deviceNameListBean.getDeviceName1();
        if (!TextUtils.isEmpty(deviceName1)) {
            mBinding.etDeviceName41.setText(deviceName1);
        } else {
            mBinding.etDeviceName41.setText("1");
        }
        String deviceName2 = deviceNameListBean.getDeviceName2();
        if (!TextUtils.isEmpty(deviceName2)) {
            mBinding.etDeviceName42.setText(deviceName2);
        } else {
            mBinding.etDeviceName42.setText("2");
        }
        if (isRelay1Exist) {
            String deviceName3 = deviceNameListBean.getDeviceName3();
            if (!TextUtils.isEmpty(deviceName3)) {
                mBinding.etDeviceName43.setText(deviceName3);
            } else {
                mBinding.etDeviceName43.setText("3");
            }
            String deviceName4 = deviceNameListBean.getDeviceName4();
            if (!TextUtils.isEmpty(deviceName4)) {
                mBinding.etDeviceName44.setText(deviceName4);
            } else {
                mBinding.etDeviceName44.setText("4");
            }
        } else {
            String deviceName5 = deviceNameListBean.getDeviceName5();
            if (!TextUtils.isEmpty(deviceName5)) {
                mBinding.etDeviceName43.setText(deviceName5);
            } else {
                mBinding.etDeviceName43.setText("5");
            }
            String deviceName6 = deviceNameListBean.getDeviceName6();
            if (!TextUtils.isEmpty(deviceName6)) {
                mBinding.etDeviceName44.setText(deviceName6);
            } else {
                mBinding.etDeviceName44.setText("6");
            }
        }
    }

    private void setLockVisible() {
        // All three groups are hidden first, so exactly one group is visible after each call, even
        // when the next device needs a different layout.
        mBinding.group2.setVisibility(View.GONE);
        mBinding.group4.setVisibility(View.GONE);
        mBinding.group6.setVisibility(View.GONE);
        if (!isRelay1Exist && !isRelay2Exist) {
            mBinding.group2.setVisibility(View.VISIBLE);
        } else if (isRelay1Exist && isRelay2Exist) {
            mBinding.group6.setVisibility(View.VISIBLE);

        } else {
            mBinding.group4.setVisibility(View.VISIBLE);
        }
    }

    private void saveDeviceInfo() {
        // Builds new name and icon beans from the visible fields and iconMap, stores them as JSON
        // strings on the current DeviceInfo, and passes it to the poll list for the database
        // update. Nothing is saved when no device has been loaded.
        if (deviceInfo != null) {
            DeviceNameListBean deviceNameListBean = new DeviceNameListBean();
            DeviceIconListBean deviceIconListBean = new DeviceIconListBean();
            if (isRelay1Exist && isRelay2Exist) {
                saveBean2_3(deviceNameListBean, deviceIconListBean);
            } else if (!isRelay1Exist && !isRelay2Exist) {
                saveBean1_2(deviceNameListBean, deviceIconListBean);
            } else {
                saveBean2_2(deviceNameListBean, deviceIconListBean);
            }
            deviceInfo.setUnlockNameList(new Gson().toJson(deviceNameListBean));
            deviceInfo.setIconList(new Gson().toJson(deviceIconListBean));
            Log.d(TAG, "saveDeviceInfo: " + deviceInfo);
            DevicePollList.getInstance().updateDeviceInfoDataBase(deviceInfo);
        }
    }

    private void saveBean1_2(DeviceNameListBean deviceNameListBean, DeviceIconListBean deviceIconListBean) {
        // Reads the two visible fields. Names 3 to 6 are copied from the last parsed bean, so
        // slots hidden in this layout keep their names.
        Editable editable2_1 = mBinding.etDeviceName21.getText();
        if (editable2_1 != null) {
            deviceNameListBean.setDeviceName1(editable2_1.toString());
        } else {
            deviceNameListBean.setDeviceName1("1");
        }

        Editable editable2_2 = mBinding.etDeviceName22.getText();
        if (editable2_2 != null) {
            deviceNameListBean.setDeviceName2(editable2_2.toString());
        } else {
            deviceNameListBean.setDeviceName1("2");
        }
        if (this.deviceNameListBean != null) {
            deviceNameListBean.setDeviceName3(this.deviceNameListBean.getDeviceName3());
            deviceNameListBean.setDeviceName4(this.deviceNameListBean.getDeviceName4());
            deviceNameListBean.setDeviceName5(this.deviceNameListBean.getDeviceName5());
            deviceNameListBean.setDeviceName6(this.deviceNameListBean.getDeviceName6());
        }

        // All six icon slots are saved from iconMap, not just the two shown, with missing keys
        // saved as -1.
        int icon1 = iconMap.get(1) == null ? -1 : iconMap.get(1);
        int icon2 = iconMap.get(2) == null ? -1 : iconMap.get(2);
        int icon3 = iconMap.get(3) == null ? -1 : iconMap.get(3);
        int icon4 = iconMap.get(4) == null ? -1 : iconMap.get(4);
        int icon5 = iconMap.get(5) == null ? -1 : iconMap.get(5);
        int icon6 = iconMap.get(6) == null ? -1 : iconMap.get(6);

        deviceIconListBean.setDeviceIconIndex1(icon1);
        deviceIconListBean.setDeviceIconIndex2(icon2);
        deviceIconListBean.setDeviceIconIndex3(icon3);
        deviceIconListBean.setDeviceIconIndex4(icon4);
        deviceIconListBean.setDeviceIconIndex5(icon5);
        deviceIconListBean.setDeviceIconIndex6(icon6);

    }

    private void saveBean2_2(DeviceNameListBean deviceNameListBean, DeviceIconListBean deviceIconListBean) {
        // The first two fields always save as names 1 and 2.
        Editable editable2_1 = mBinding.etDeviceName41.getText();
        if (editable2_1 != null) {
            deviceNameListBean.setDeviceName1(editable2_1.toString());
        } else {
            deviceNameListBean.setDeviceName1("1");
        }

        Editable editable2_2 = mBinding.etDeviceName42.getText();
        if (editable2_2 != null) {
            deviceNameListBean.setDeviceName2(editable2_2.toString());
        } else {
            deviceNameListBean.setDeviceName2("2");
        }
        // The last two fields save as names 3 and 4 when relay 1 exists, or as 5 and 6 otherwise.
        // The other pair is copied from the last parsed bean so it is kept.
        if (isRelay1Exist) {
            Editable editable2_3 = mBinding.etDeviceName43.getText();
            if (editable2_3 != null) {
                deviceNameListBean.setDeviceName3(editable2_3.toString());
            } else {
                deviceNameListBean.setDeviceName3("3");
            }

            Editable editable2_4 = mBinding.etDeviceName44.getText();
            if (editable2_4 != null) {
                deviceNameListBean.setDeviceName4(editable2_4.toString());
            } else {
                deviceNameListBean.setDeviceName4("4");
            }
            if (this.deviceNameListBean != null) {
                deviceNameListBean.setDeviceName5(this.deviceNameListBean.getDeviceName5());
                deviceNameListBean.setDeviceName6(this.deviceNameListBean.getDeviceName6());
            }
        } else {
            Editable editable2_3 = mBinding.etDeviceName43.getText();
            if (editable2_3 != null) {
                deviceNameListBean.setDeviceName5(editable2_3.toString());
            } else {
                deviceNameListBean.setDeviceName5("5");
            }

            Editable editable2_4 = mBinding.etDeviceName44.getText();
            if (editable2_4 != null) {
                deviceNameListBean.setDeviceName6(editable2_4.toString());
            } else {
                deviceNameListBean.setDeviceName6("6");
            }
            if (this.deviceNameListBean != null) {
                deviceNameListBean.setDeviceName3(this.deviceNameListBean.getDeviceName3());
                deviceNameListBean.setDeviceName4(this.deviceNameListBean.getDeviceName4());
            }
        }
        int icon1 = iconMap.get(1) == null ? -1 : iconMap.get(1);
        int icon2 = iconMap.get(2) == null ? -1 : iconMap.get(2);
        int icon3 = iconMap.get(3) == null ? -1 : iconMap.get(3);
        int icon4 = iconMap.get(4) == null ? -1 : iconMap.get(4);
        int icon5 = iconMap.get(5) == null ? -1 : iconMap.get(5);
        int icon6 = iconMap.get(6) == null ? -1 : iconMap.get(6);

        deviceIconListBean.setDeviceIconIndex1(icon1);
        deviceIconListBean.setDeviceIconIndex2(icon2);
        deviceIconListBean.setDeviceIconIndex3(icon3);
        deviceIconListBean.setDeviceIconIndex4(icon4);
        deviceIconListBean.setDeviceIconIndex5(icon5);
        deviceIconListBean.setDeviceIconIndex6(icon6);
    }

    private void saveBean2_3(DeviceNameListBean deviceNameListBean, DeviceIconListBean deviceIconListBean) {
        // The six-button layout shows every slot, so all six names come straight from the fields
        // and nothing is copied from the parsed bean.
        Editable editable1 = mBinding.etDeviceName1.getText();
        if (editable1 != null) {
            deviceNameListBean.setDeviceName1(editable1.toString());
        } else {
            deviceNameListBean.setDeviceName1("1");
        }

        Editable editable2 = mBinding.etDeviceName2.getText();
        if (editable2 != null) {
            deviceNameListBean.setDeviceName2(editable2.toString());
        } else {
            deviceNameListBean.setDeviceName1("2");
        }

        Editable editable3 = mBinding.etDeviceName3.getText();
        if (editable3 != null) {
            deviceNameListBean.setDeviceName3(editable3.toString());
        } else {
            deviceNameListBean.setDeviceName1("3");
        }

        Editable editable4 = mBinding.etDeviceName4.getText();
        if (editable4 != null) {
            deviceNameListBean.setDeviceName4(editable4.toString());
        } else {
            deviceNameListBean.setDeviceName1("4");
        }

        Editable editable5 = mBinding.etDeviceName5.getText();
        if (editable5 != null) {
            deviceNameListBean.setDeviceName5(editable5.toString());
        } else {
            deviceNameListBean.setDeviceName1("5");
        }

        Editable editable6 = mBinding.etDeviceName6.getText();
        if (editable6 != null) {
            deviceNameListBean.setDeviceName6(editable6.toString());
        } else {
            deviceNameListBean.setDeviceName1("6");
        }

        // Icons are saved for all six slots, with the same -1 fallback used when drawing.
        int icon1 = iconMap.get(1) == null ? -1 : iconMap.get(1);
        int icon2 = iconMap.get(2) == null ? -1 : iconMap.get(2);
        int icon3 = iconMap.get(3) == null ? -1 : iconMap.get(3);
        int icon4 = iconMap.get(4) == null ? -1 : iconMap.get(4);
        int icon5 = iconMap.get(5) == null ? -1 : iconMap.get(5);
        int icon6 = iconMap.get(6) == null ? -1 : iconMap.get(6);

        deviceIconListBean.setDeviceIconIndex1(icon1);
        deviceIconListBean.setDeviceIconIndex2(icon2);
        deviceIconListBean.setDeviceIconIndex3(icon3);
        deviceIconListBean.setDeviceIconIndex4(icon4);
        deviceIconListBean.setDeviceIconIndex5(icon5);
        deviceIconListBean.setDeviceIconIndex6(icon6);
    }

    /**
     * Toggles all twelve name fields, including those in hidden groups, so any layout shown later
     * is in the same state.
     */
    private void deviceEnable(boolean enabled) {
        mBinding.etDeviceName1.setEnabled(enabled);
        mBinding.etDeviceName2.setEnabled(enabled);
        mBinding.etDeviceName3.setEnabled(enabled);
        mBinding.etDeviceName4.setEnabled(enabled);
        mBinding.etDeviceName5.setEnabled(enabled);
        mBinding.etDeviceName6.setEnabled(enabled);
        mBinding.etDeviceName21.setEnabled(enabled);
        mBinding.etDeviceName22.setEnabled(enabled);
        mBinding.etDeviceName41.setEnabled(enabled);
        mBinding.etDeviceName42.setEnabled(enabled);
        mBinding.etDeviceName43.setEnabled(enabled);
        mBinding.etDeviceName44.setEnabled(enabled);
    }


    @Override
    protected BaseDialog setDialog(View mView) {
        // Builds the dialog with DialogStyle and the inflated view as content. The window receives
        // its own current attributes again.
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(mView);
        Window window = dialog.getWindow();
        window.setAttributes(window.getAttributes());
        return dialog;
    }

    public void showDialogAutoDismiss(@StringRes int resId) {
        // Any earlier message dialog is dismissed first, so only one is shown at a time. The new
        // one goes on the parent fragment manager, not this dialog's child manager.
        if (showDialogFragment != null) {
            showDialogFragment.dismiss();
        }
        showDialogFragment = ShowDialogFragment.newInstance(getString(resId), 2);
        showDialogFragment.showDialog(getParentFragmentManager());
    }

    /**
     * Same as the resource overload, but takes the message text directly.
     */
    public void showDialogAutoDismiss(String msg) {
        if (showDialogFragment != null) {
            showDialogFragment.dismiss();
        }
        showDialogFragment = ShowDialogFragment.newInstance(msg, 2);
        showDialogFragment.showDialog(getParentFragmentManager());
    }

    @Override
    public void onViewClicked() {
        super.onViewClicked();
    }


    /**
     * Parses a JSON array into a List of strings. The TypeToken subclass carries the generic type
     * that Gson needs at runtime.
     */
    public List<String> getUnlockNameList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still open. Clearing the callback on the singleton stops
        // a scan that finishes later from calling refreshView on this destroyed fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        DevicePollList.getInstance().setOutdoorScanCallBack(null);
    }
}
