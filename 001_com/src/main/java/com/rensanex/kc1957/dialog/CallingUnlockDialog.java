/*
 * Shows an unlock panel for one intercom device, identified by a 6-byte address passed in the
 * fragment arguments, and sends an unlock command for the relay the user taps. On every resume it
 * looks the address up in DevicePollList's door-station and perimeter-gate lists and reads the
 * device's two relay flags. Those flags pick one of three layouts (two, four or six lock buttons),
 * decide which name fields and icons are filled, and decide how a tap maps to relay numbers 1–6.
 * Names and icon indexes come from JSON strings on the DeviceInfo, parsed with Gson, with the
 * relay number as fallback text and a plain lock drawable as fallback icon.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.DeviceIconListBean;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.bean.DeviceNameListBean;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.databinding.DialogCallingUnlockBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.ChangNumUtils;
import com.rensanex.kc1957.utils.OutUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CallingUnlockDialog extends BaseDialogFragment implements View.OnClickListener {

    public static String DIALOG_TAG = "CallingUnlockDialog";
    private DeviceInfo deviceInfo;
    private DialogCallingUnlockBinding mBinding;
    /**
     * Six-byte address of the device being unlocked; replaced by the "addr" argument in
     * onCreateView and compared with device addresses over its first six bytes in refreshView.
     */
    private byte[] currentTalkAddr = new byte[6];

    /**
     * Maps relay position 1–6 to the icon index parsed from the device's icon JSON, or -1 for the
     * default lock drawable; entries are overwritten on each refreshView, not cleared.
     */
    private HashMap<Integer, Integer> iconMap = new HashMap<>();

    /**
     * Stores addr under the "addr" key that onCreateView reads back; creating the fragment without
     * this factory leaves no arguments, and requireNonNull in onCreateView then throws.
     */
    public static CallingUnlockDialog newInstance(byte[] addr) {

        CallingUnlockDialog fragment = new CallingUnlockDialog();
        Bundle bundle = new Bundle();
        bundle.putByteArray("addr", addr);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base class's layout field; the view itself comes from the data binding in
        // onCreateView.
        layout = R.layout.dialog_calling_unlock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DialogCallingUnlockBinding.inflate(inflater);
        currentTalkAddr = Objects.requireNonNull(getArguments()).getByteArray("addr");
        // Listeners go on all twelve buttons of the three layouts at once; only the group made
        // visible by setLockVisible can be tapped, since GONE views receive no touches.
        initListener();
        return mBinding.getRoot();
    }

    private void initListener() {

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
    }

    @Override
    public void onClick(View view) {

        // onViewClicked runs before dispatch on every tap, including ids that fall through to the
        // default branch.
        onViewClicked();

        // Buttons from different layouts that stand in the same slot share a case, so ivLock1,
        // ivLock21 and ivLock41 all unlock relay 1.
        switch (view.getId()) {
            case R.id.iv_lock1:
            case R.id.iv_lock2_1:
            case R.id.iv_lock4_1:
                unlock(1);
                break;
            case R.id.iv_lock2:
            case R.id.iv_lock2_2:
            case R.id.iv_lock4_2:
                unlock(2);
                break;
            case R.id.iv_lock3:
                unlock(3);
                break;
            case R.id.iv_lock4:
                unlock(4);
                break;
            case R.id.iv_lock5:
                unlock(5);
                break;
            case R.id.iv_lock6:
                unlock(6);
                break;
            // In the four-lock layout exactly one relay flag is true; the third and fourth buttons
            // stand for relays 3 and 4 when relay 1 exists, otherwise 5 and 6. Example: with only
            // relay 2 present, tapping ivLock43 calls unlock(5), which sends index 4.
            case R.id.iv_lock4_3:
                unlock(isRelay1Exist ? 3 : 5);
                break;
            case R.id.iv_lock4_4:
                unlock(isRelay1Exist ? 4 : 6);
                break;
            default:
                break;
        }
    }

    /**
     * The index is 1-based here and sent 0-based, so lock 1 goes out as 0. The command is sent
     * only when OutUtils.isNotFastClick() returns true.
     */
    private void unlock(int index) {

        if (OutUtils.isNotFastClick()) {

            TalkBackPresenter.getInstance().nonCallUnlock(
                    index - 1, currentTalkAddr);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getDialog() is null when the fragment is not shown as a dialog, and sizing is skipped
        // then.
        if (getDialog() != null) {
            // Window size comes from the x860 and y480 dimension resources, truncated to whole
            // pixels.
            int width = (int) (getResources().getDimension(R.dimen.x860));
            int height = (int) (getResources().getDimension(R.dimen.y480));
            Objects.requireNonNull(getDialog().getWindow()).setLayout(width, height);
        }

        // Runs on every resume, so a device that appears in, leaves or changes in the poll list is
        // reflected each time the dialog comes back.
        refreshView();
    }

    /**
     * 更新界面
     */
    private void refreshView() {

        // Door stations are added before perimeter gates, so if both lists hold the same address
        // the door-station entry wins, because the loop stops at the first match.
        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.addAll(DevicePollList.getInstance().getDoorstationList());
        deviceInfoList.addAll(DevicePollList.getInstance().getPerimetergate());
        // Cleared first so a lookup that fails on this pass shows the no-data tip instead of
        // reusing the last match.
        deviceInfo = null;

        for (DeviceInfo item : deviceInfoList) {
            if (ChangNumUtils.bytesCompare(item.getAddr(), 0, currentTalkAddr, 0, 6)) {
                deviceInfo = item;
                break;
            }
        }

        // When no device matches, the relay flags, group visibility, names and icons keep whatever
        // an earlier pass set; only the tip changes.
        if (deviceInfo != null) {

            isRelay1Exist = deviceInfo.getIsExistRelay1();
            isRelay2Exist = deviceInfo.getIsExistRelay2();

            setLockVisible();
            initIconMap(deviceInfo);
            setDeviceName(deviceInfo);
            setDeviceIcon();
        }

        // Hidden and then shown again on no match, so the tip's state depends on this pass alone.
        mBinding.tvNoDataTips.setVisibility(View.GONE);
        if (deviceInfo == null) {
            mBinding.tvNoDataTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化设备图标列表
     */
    private void initIconMap(DeviceInfo deviceInfo) {

        // An empty or null string, or JSON that parses to null, sets every position to -1 so each
        // button gets the default lock drawable.
        String deviceIconList = deviceInfo.getIconList();
        if (!TextUtils.isEmpty(deviceIconList)) {
            DeviceIconListBean deviceIconListBean = new Gson()
                    .fromJson(deviceIconList, DeviceIconListBean.class);
            if (deviceIconListBean != null) {

                // Position n takes the value of getDeviceIconIndexN, matching the relay numbering
                // used by onClick and setDeviceIcon.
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

    private void setDefaultIcon() {

        iconMap.put(1, -1);
        iconMap.put(2, -1);
        iconMap.put(3, -1);
        iconMap.put(4, -1);
        iconMap.put(5, -1);
        iconMap.put(6, -1);
    }

    /**
     * 设置设备图标
     */
    private void setDeviceIcon() {

        // A missing entry, or a null value stored from the icon bean, reads as -1; unboxing the
        // map value directly would throw on null.
        int index1 = iconMap.get(1) == null ? -1 : iconMap.get(1);
        int index2 = iconMap.get(2) == null ? -1 : iconMap.get(2);
        int index3 = iconMap.get(3) == null ? -1 : iconMap.get(3);
        int index4 = iconMap.get(4) == null ? -1 : iconMap.get(4);
        int index5 = iconMap.get(5) == null ? -1 : iconMap.get(5);
        int index6 = iconMap.get(6) == null ? -1 : iconMap.get(6);

        // Uses the same three-way split on the relay flags as setLockVisible, so icons land only
        // on the buttons of the visible group.
        if (isRelay1Exist && isRelay2Exist) {

            mBinding.ivLock1.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index1), true));

            mBinding.ivLock2.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index2), true));

            mBinding.ivLock3.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index3), true));

            mBinding.ivLock4.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index4), true));

            mBinding.ivLock5.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index5), true));

            mBinding.ivLock6.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index6), true));

        } else if (!isRelay1Exist && !isRelay2Exist) {

            mBinding.ivLock21.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index1), true));

            mBinding.ivLock22.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index2), true));

        } else {

            // Four-lock layout: the first two buttons always take icons 1 and 2, and the last two
            // take 3 and 4 or 5 and 6 depending on which relay exists, matching onClick.
            mBinding.ivLock41.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index1), true));

            mBinding.ivLock42.setBackground(SkinManager.get()
                    .getDrawable(getContext(), getBackgroundResource(index2), true));
            if (isRelay1Exist) {

                mBinding.ivLock43.setBackground(SkinManager.get()
                        .getDrawable(getContext(), getBackgroundResource(index3), true));

                mBinding.ivLock44.setBackground(SkinManager.get()
                        .getDrawable(getContext(), getBackgroundResource(index4), true));
            } else {

                mBinding.ivLock43.setBackground(SkinManager.get()
                        .getDrawable(getContext(), getBackgroundResource(index5), true));

                mBinding.ivLock44.setBackground(SkinManager.get()
                        .getDrawable(getContext(), getBackgroundResource(index6), true));
            }
        }
    }

    /**
     * Holds the last name list parsed in setDeviceName.
     */
    private DeviceNameListBean deviceNameListBean;
    /**
     * Both are false until refreshView finds the device; they select the layout, the labels, the
     * icons and the four-lock button mapping.
     */
    private boolean isRelay1Exist = false, isRelay2Exist = false;

    /**
     * 设置设备名称
     */
    private void setDeviceName(DeviceInfo deviceInfo) {

        // An empty name string falls back to the numeric labels, but JSON that parses to null
        // leaves the name fields as they were.
        String deviceNameList = deviceInfo.getUnlockNameList();
        if (!TextUtils.isEmpty(deviceNameList)) {

            deviceNameListBean = new Gson()
                    .fromJson(deviceNameList, DeviceNameListBean.class);
            if (deviceNameListBean != null) {
                // The branch order differs from setDeviceIcon but the mapping is the same: both
                // flags give six names, neither gives two, one gives four.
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
     * Labels are the relay numbers onClick sends for each button; for example, with only relay 2
     * the third and fourth fields read "5" and "6".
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
     * Six-lock layout: each name field shows its parsed name, or its position number when the name
     * is empty or null.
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
     * Two-lock layout: names 1 and 2 go to the fields beside ivLock21 and ivLock22, with "1" and
     * "2" as fallbacks.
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
     * Four-lock layout: fields 41 and 42 always show names 1 and 2; fields 43 and 44 show names 3
     * and 4 when relay 1 exists, else names 5 and 6, so the labels match the relays onClick
     * unlocks.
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

    /**
     * 继电器自动显隐
     */
    private void setLockVisible() {
        // All three groups are hidden first, so a change of relay flags between resumes never
        // leaves two layouts visible.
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

    /**
     * Builds the dialog that hosts the inflated view, using the DialogStyle theme.
     */
    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        window.setAttributes(attr);
        return dialog;
    }

    /**
     * Index n from 0 to 15 selects ic_gate_icon(n+1), so 3 gives ic_gate_icon4; -1 and every value
     * outside 0–15 give gate_lock.
     */
    private int getBackgroundResource(int deviceIconIndex) {

        int icon;

        switch (deviceIconIndex) {

            case 0:
                icon = R.drawable.ic_gate_icon1;
                break;
            case 1:
                icon = R.drawable.ic_gate_icon2;
                break;
            case 2:
                icon = R.drawable.ic_gate_icon3;
                break;
            case 3:
                icon = R.drawable.ic_gate_icon4;
                break;
            case 4:
                icon = R.drawable.ic_gate_icon5;
                break;
            case 5:
                icon = R.drawable.ic_gate_icon6;
                break;
            case 6:
                icon = R.drawable.ic_gate_icon7;
                break;
            case 7:
                icon = R.drawable.ic_gate_icon8;
                break;
            case 8:
                icon = R.drawable.ic_gate_icon9;
                break;
            case 9:
                icon = R.drawable.ic_gate_icon10;
                break;
            case 10:
                icon = R.drawable.ic_gate_icon11;
                break;
            case 11:
                icon = R.drawable.ic_gate_icon12;
                break;
            case 12:
                icon = R.drawable.ic_gate_icon13;
                break;
            case 13:
                icon = R.drawable.ic_gate_icon14;
                break;
            case 14:
                icon = R.drawable.ic_gate_icon15;
                break;
            case 15:
                icon = R.drawable.ic_gate_icon16;
                break;
            default:
                icon = R.drawable.gate_lock;
                break;
        }

        return icon;
    }
}
