/*
 * Sets call transfer to a centre machine address typed on the app's own keypad. initTransfer fills
 * the unit and room fields from a stored "IS:" address. onClickNumber and onClickDel edit
 * whichever field inputBoxIndex selects, and onTouch switches between the fields. onClickOk checks
 * the input and builds the address. It then stores CALL_TRANSFER_ENABLE and CALL_TRANSFER_ADDR,
 * notifies TalkBackPresenter, EventBus and the indoor units, and opens MainActivity once the done
 * dialog ends. The switch shows or hides the input area, and turning it off clears a stored
 * centre-machine transfer.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentTransferIsBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.view.MainActivity;

import java.lang.reflect.Method;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 转呼 中心机
 */
public class TransferIsFragment extends BaseNoModelFragment<FragmentTransferIsBinding>
        implements View.OnTouchListener {
    private static final String TAG = "TransferIsFragment";
    private EditText callIsBuild;
    private EditText callIsUnit;
    private EditText callIsNum;

    /**
     * onClickNumber and onClickDel read this value; only onTouch and a full three-digit unit entry
     * change it.
     */
    private int inputBoxIndex = 0;//输入框选择指针 0：单元  1：户号

    /**
     * These buffers hold the typed digits, and the EditTexts only display them, so the length
     * limits are enforced on the buffers.
     */
    private StringBuffer callIsBuildStr = new StringBuffer();
    private StringBuffer callIsUnitStr = new StringBuffer();
    private StringBuffer callIsNumStr = new StringBuffer();

    @Override
    protected void initView() {
        callIsBuild = dataBinding.callIsBuild;
        callIsUnit = dataBinding.callIsUnit;
        callIsNum = dataBinding.callIsNum;

        initKeyBoard();//初始化键盘
        initTransfer();
    }

    /**
     * A stored address has the form "IS:build-unit-room-1". For "IS:12-3-0005-1" the unit field
     * shows 123 and the room field shows 0005.
     */
    private void initTransfer() {
        String enable = SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE");
        String value = SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR");
        // Any enable value other than "0" counts as on, and only an "IS" prefix opens the input
        // area with the switch checked.
        if (!"0".equals(enable)) {
            String address = value.split(":")[0];
            if (address.equals("IS")) {//转呼中心机号码
                setSwitchState(true);
                dataBinding.swTransfer.setChecked(true);
                // Without at least three '-' parts, the switch is on but the fields stay empty.
                String kkuu[] = (value.split(":")[1]).split("-");
                if (kkuu.length >= 3) {
                    // Build and unit are joined and parsed as a number, so "0"+"5" shows as 5
                    // while the buffer keeps "05".
                    callIsUnit.setText(String.valueOf(Integer.parseInt(kkuu[0] + kkuu[1])));
                    callIsNum.setText(kkuu[2]);

                    callIsUnitStr.append(kkuu[0]).append(kkuu[1]);
                    callIsNumStr.append(kkuu[2]);
                }
            } else {
                setSwitchState(false);
                dataBinding.swTransfer.setChecked(false);
            }
        } else {
            setSwitchState(false);
            dataBinding.swTransfer.setChecked(false);
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_transfer_is;
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        callIsUnit.setOnTouchListener(this);
        callIsNum.setOnTouchListener(this);

        // Hides the system keyboard, because digits come only through onClickNumber.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // setShowSoftInputOnFocus is called by reflection so that focusing the fields does not
        // bring up the soft keyboard; if the call fails, the stack trace is printed and setup
        // carries on.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(callIsUnit, false);
            setShowSoftInputOnFocus.invoke(callIsNum, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The unit field starts selected and focused, matching inputBoxIndex 0.
        callIsUnit.setSelected(true);
        callIsUnit.requestFocus();
        EditTextLongPressUtil.setNoLongSelect(callIsUnit);
        EditTextLongPressUtil.setNoLongSelect(callIsNum);

        dataBinding.swTransfer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setSwitchState(b);

                // Only switching off a stored centre-machine transfer is saved here. Switching on
                // merely shows the input fields,
                // and nothing is stored until OK is pressed.
                if (!b && String.valueOf(SettingBusiness.getInstance()
                        .readSettingItem("CALL_TRANSFER_ADDR")).startsWith("IS:")) {
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE", "0");
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR", "");
                    //通知后台停止转呼
                    TalkBackPresenter.getInstance().setTransferInfo(false, "");
                    EventBusBean eventBusBean = new EventBusBean("event_authorization");
                    eventBusBean.setSource(TAG);
                    eventBusBean.setArg3(false);
                    EventBus.getDefault().post(eventBusBean);

                    //同步转呼信息给所有室内机
                    IndoorSyncBusiness.getInstance().updateSyncInfo(
                            "sync_auth",
                            SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE") + ","
                                    + SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR"));

                }
            }
        });
    }

    //通过开关显示或隐藏输入框
    private void setSwitchState(boolean b) {
        // When the switch is off, both the input area and the keypad are hidden.
        if (b) {
            dataBinding.llIsAll.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llIsAll.setVisibility(View.GONE);
        }
        setKeyBoardHide(!b);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.call_is_build: {

                break;
            }
            case R.id.call_is_unit: {

                break;
            }
            case R.id.call_is_num: {

                break;
            }
        }
    }

    @Override
    protected void onClickNumber(String number) {
        // Digits past the field's limit are dropped: 3 for unit and 4 for room.
        super.onClickNumber(number);
        LogUtil.i(TAG, "onClickNumber: " + number);
        LogUtil.i(TAG, "inputBoxIndex: " + inputBoxIndex);
        if (inputBoxIndex == 0) {//编辑单元
            if (callIsUnitStr.length() >= 3) {
                return;
            }
            callIsUnitStr.append(number);
            callIsUnit.setText(callIsUnitStr);//显示数字
            if (callIsUnitStr != null) {
                callIsUnit.setSelection(callIsUnitStr.length());
            }
            // The third unit digit moves selection and focus to the room field and sets
            // inputBoxIndex to 1.
            if (callIsUnitStr.length() == 3) {
                callIsUnit.setSelected(false);
                callIsNum.setSelected(true);
                callIsNum.requestFocus();
                inputBoxIndex = 1;
            }
        } else if (inputBoxIndex == 1) {//编辑户号
            if (callIsNumStr.length() >= 4) {
                return;
            }
            callIsNumStr.append(number);
            callIsNum.setText(callIsNumStr);//显示数字
            if (callIsNumStr != null) {
                callIsNum.setSelection(callIsNumStr.length());
            }
        }

    }

    @Override
    protected void onClickDel() {
        //编辑框内删除
        if (inputBoxIndex == 0) {//单元
            // Deletes the last digit of the selected field; an empty field is left as it is.
            if (callIsUnitStr.length() < 1) {
                return;
            }
            callIsUnitStr.deleteCharAt(callIsUnitStr.length() - 1);
            callIsUnit.setText(callIsUnitStr);
            if (callIsUnitStr != null) {
                callIsUnit.setSelection(callIsUnitStr.length());
            }
        } else if (inputBoxIndex == 1) {//户号
            if (callIsNumStr.length() < 1) {
                return;
            }
            callIsNumStr.deleteCharAt(callIsNumStr.length() - 1);
            callIsNum.setText(callIsNumStr);
            if (callIsNumStr != null) {
                callIsNum.setSelection(callIsNumStr.length());
            }
        }
    }

    @Override
    protected void onClickOk() {
        // The unit field is read as a number from 0 to 999, and an empty field counts as 0.
        super.onClickOk();
        int build = 0;
        //0 - 999
        int unitLong = 0;
        if (!TextUtils.isEmpty(callIsUnit.getText().toString())) {
            unitLong = Integer.parseInt(callIsUnit.getText().toString());
        }
        if (unitLong > 999 || unitLong < 0) {
            showDialogAutoDismiss(R.string.call_build_error);
            return;
        }
        // The last digit is the unit and the rest is the build: 123 gives build 12 and unit 3, and
        // 5 gives build 0 and unit 5.
        build = unitLong / 10;
        int unit = unitLong % 10;
        // An empty room field stops here, before Integer.parseInt could be reached.
        if (callIsNum.length() == 0) {
            showDialogAutoDismiss(R.string.call_room_empty);
            return;
        }
        //1-1900
        int room = Integer.parseInt(callIsNum.getText().toString());
        // Only rooms 1 to 1900 are accepted.
        if (room < 1 || room > 1900) {
            showDialogAutoDismiss(R.string.call_room_error);
            return;
        }
        String addrBuild = build + "";
        String addrUnit = unit + "";
        String roomStr = room + "";
        // Rooms with one or two digits are zero-padded to four digits, e.g. 5 becomes "0005" and
        // 12 becomes "0012".
        if (roomStr.length() < 3) {
            for (int i = roomStr.length(); i < 4; i++) {
                roomStr = "0" + roomStr;
            }
        }

        // Rejects the address when the first five bytes of its encoding match
        // GVS_Protocol.localAddr.
        byte[] bytes = GVS_Protocol.strToAddr(97, addrBuild + "-" + addrUnit + "-" + roomStr + "-1");
        if (ChangNumUtils.bytesCompare(bytes, 0, GVS_Protocol.localAddr, 0, 5)) {
            showDialogAutoDismiss(R.string.roomNumber_error2);
            return;
        }

        // The "IS:" prefix written here is what initTransfer and the switch listener check for.
        SettingBusiness.getInstance().setSettingItem(
                "CALL_TRANSFER_ENABLE", "1");
        String address = "IS:" + addrBuild + "-" + addrUnit + "-" + roomStr + "-1";
        SettingBusiness.getInstance().setSettingItem(
                "CALL_TRANSFER_ADDR", address);

        //通知后台转呼地址生效
        TalkBackPresenter.getInstance().setTransferInfo(true,
                address);
        EventBusBean eventBusBean = new EventBusBean("event_authorization");
        eventBusBean.setSource(TAG);
        eventBusBean.setArg3(true);
        EventBus.getDefault().post(eventBusBean);

        // MainActivity opens after the countdown only if the fragment is still attached to an
        // activity.
        showDialogAutoDismiss(R.string.set_done, new ShowDialogFragment.OnCountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
            }
        });

        //同步转呼信息给所有室内机
        IndoorSyncBusiness.getInstance().updateSyncInfo(
                "sync_auth",
                SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE") + ","
                        + SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR"));

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP changes the selected field, so one tap causes one switch of
        // inputBoxIndex.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            onViewClick(view);
            switch (view.getId()) {
                case R.id.call_is_unit: {
                    callIsUnit.setSelected(true);
                    callIsUnit.requestFocus();
                    callIsNum.setSelected(false);
                    inputBoxIndex = 0;
                    break;
                }

                case R.id.call_is_num: {
                    callIsUnit.setSelected(false);
                    callIsNum.setSelected(true);
                    callIsNum.requestFocus();
                    inputBoxIndex = 1;
                    break;
                }
            }
        }
        // Returning false lets the EditText handle the touch as well, so it still takes focus and
        // places its cursor.
        return false;
    }
}
