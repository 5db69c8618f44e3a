/*
 * Lets the user enter an indoor station's address on an on-screen keypad, and applies a changed
 * address only after checking that no other device answers a ping there. Five text fields
 * (building, combined building-and-unit, room, serial, floor) each mirror a StringBuffer.
 * inputBoxIndex picks which buffer keypad digits and deletes go to; touches, the villa switch and
 * the auto-advance on a full field change it. onClickOk validates the fields, builds numStrIndoor
 * as building-unit-room-serial and, when that differs from the stored number, shows a waiting
 * dialog and starts a ping timer. Ping replies reach pingReplay through EventBus, and the timer's
 * last run feeds it a no-reply marker; pingReplay then saves the number and clears related
 * settings, or reports a conflict or failure.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.network.NetworkManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentSetRoomBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.TaskingDialogFragment;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.viewutils.AutoRightEditText;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the touch listener of the five fields and the change listener of the villa switch;
 * digit, delete and OK presses arrive through the base fragment's keypad callbacks.
 */
public class SetRoomFragment extends BaseNoModelFragment<FragmentSetRoomBinding> implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "SetRoomFragment";

    /**
     * Active field: 1 building, 2 building-and-unit, 3 room, 4 serial, 5 floor. onClickNumber and
     * onClickDel act only on the buffer of this field, and do nothing for any other value.
     */
    private int inputBoxIndex = 1;
    private AutoRightEditText callIsBuild;
    private AutoRightEditText callIsUnit;
    private AutoRightEditText callIsNum;
    private AutoRightEditText callIsSerialNo;
    private AutoRightEditText callIsFloorNo;
    /**
     * Each buffer holds the text of the field with the matching name. Keypad input edits the
     * buffer and then copies it into the field, so the two must be kept in step whenever either
     * one is set directly.
     */
    private StringBuffer callIsBuildStr = new StringBuffer();
    private StringBuffer callIsUnitStr = new StringBuffer();
    private StringBuffer callIsNumStr = new StringBuffer();
    private StringBuffer callIsSerialNoStr = new StringBuffer();
    private StringBuffer callIsFloorNoStr = new StringBuffer();
    /**
     * Last saved building and unit, read in initData. They seed the building-and-unit buffer as
     * build * 10 + unit, and they refill the fields when villa mode is turned off.
     */
    private int build;
    private int unit;

    //读取配置
    private String[] hintNum = SettingBusiness.getInstance().readSettingItem("indoorNumber").split("-");

    /**
     * Waiting dialog shown while the ping check runs; each outcome in pingReplay dismisses it, but
     * only if its dialog is still showing.
     */
    private TaskingDialogFragment setNumDialog;

    /******开关按键******/
    private Switch villaSwitch;

    /**
     * When true, the building-and-unit row is hidden, building and unit are taken as 0, and the
     * room may be 1 to 999 instead of 1 to 1900.
     */
    private boolean villaMode = false;      //别墅模式

    //保存号码，用于验证IP是否冲突
    private String serialNO;
    /**
     * Filled by onClickOk from the validated input; after a successful non-villa set, dongNO and
     * unitNO are written back as the last building and unit.
     */
    private String dongNO;
    private String unitNO;
    private String roomNO;
    private String numStrIndoor;
    /**
     * Either VILLA or INDOORSTATION, chosen by onClickOk and passed along with the number to
     * setRoomNumber.
     */
    private String mType;

    /**
     * Binds the fields, makes this fragment the villa switch listener and sets up the keypad. A
     * long press on the 0 key while the floor field is active puts a minus sign in front of the
     * floor, so negative floors can be typed.
     */
    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 1);
        // EventBus rejects a second registration of the same object, hence the check. onStop
        // unregisters and onStart registers again; while stopped, ping replies are not delivered
        // here, while the timer can still call pingReplay.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        callIsBuild = dataBinding.callIsBuild;
        callIsUnit = dataBinding.callIsUnit;
        callIsNum = dataBinding.callIsNum;
        callIsSerialNo = dataBinding.callIsSerialNO;
        callIsFloorNo = dataBinding.callIsFloor;
        villaSwitch = dataBinding.villaSwitch;
        villaSwitch.setOnCheckedChangeListener(this);

        initKeyBoard();

        view.findViewById(R.id.btn_0).setOnLongClickListener(view -> {
            // The long press is refused if a minus is already there or the buffer already holds
            // three characters, which keeps the floor at three characters at most; for example 5
            // becomes -5, while 128 stays as it is.
            if (inputBoxIndex == 5) {
                if (callIsFloorNoStr.length() > 0 && '-' == callIsFloorNoStr.charAt(0)) {
                    return false;
                }
                if (callIsFloorNoStr.length() >= 3) {
                    return false;
                }
                callIsFloorNoStr.insert(0, '-');
                callIsFloorNo.setText(callIsFloorNoStr);
                callIsFloorNo.setSelection(callIsFloorNoStr.length());
            }
            // In any other field, the long press is consumed without changing anything.
            return true;
        });
    }

    /**
     * Loads the stored number into the fields and their buffers, keeps the soft keyboard from
     * appearing, and picks the starting field from the stored door type.
     */
    @Override
    protected void initData() {
        //设置数据
        dataBinding.setModel(this);

        //读取上次栋号和单元号
        build = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("last_build_numer"));
        // Both saved values must parse as integers, or parseInt throws; they are used only in the
        // building-and-unit arithmetic.
        unit = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("last_unit_numer"));

        String floorItem = SettingBusiness.getInstance().readSettingItem("FLOOR");

        //监听触摸
        callIsBuild.setOnTouchListener(this);
        callIsUnit.setOnTouchListener(this);
        callIsNum.setOnTouchListener(this);
        callIsSerialNo.setOnTouchListener(this);
        callIsFloorNo.setOnTouchListener(this);

        //显示配置
        callIsBuild.setText(hintNum[0]);     //栋号
        // The stored indoorNumber is split on '-' into building, unit, room and serial, the same
        // form onClickOk writes. The unit field shows building and unit joined: 12-3-101-1 gives
        // 12 and 3, so parseInt("123") shows 123. The room field drops leading zeros, so 0101
        // shows 101.
        callIsUnit.setText(String.valueOf(Integer.parseInt(hintNum[0] + hintNum[1])));     //单元号
        callIsNum.setText(String.valueOf(Integer.parseInt(hintNum[2])));     //房间号
        callIsSerialNo.setText(hintNum[3]);  //序列号
        callIsFloorNo.setText(floorItem);  //楼层

        callIsBuildStr.append(hintNum[0]);
        // This buffer starts from the saved last building and unit instead: build 12 and unit 3
        // give 12 * 10 + 3 = 123, and later keystrokes extend that text.
        callIsUnitStr.append(build * 10 + unit);
        callIsNumStr.append(Integer.parseInt(hintNum[2]));
        callIsSerialNoStr.append(hintNum[3]);
        callIsFloorNoStr.append(floorItem);

        //不弹出软键盘
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //使用反射禁止弹出软键盘
        try {
            // setShowSoftInputOnFocus(false) lets each field take focus for the on-screen keypad
            // without raising the system keyboard. If the call fails, the exception is only
            // printed and setup continues.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(callIsBuild, false);
            method.invoke(callIsUnit, false);
            method.invoke(callIsNum, false);
            method.invoke(callIsSerialNo, false);
            method.invoke(callIsFloorNo, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置控件选中以及获取焦点
        callIsBuild.setSelected(true);
        callIsBuild.requestFocus();

        //设置不能长按EditText，以及右键点击选择功能
        EditTextLongPressUtil.setNoLongSelect(callIsBuild);
        EditTextLongPressUtil.setNoLongSelect(callIsUnit);
        EditTextLongPressUtil.setNoLongSelect(callIsNum);
        EditTextLongPressUtil.setNoLongSelect(callIsSerialNo);
        EditTextLongPressUtil.setNoLongSelect(callIsFloorNo);

        // In villa mode input starts on the room field, because the building-and-unit row is
        // hidden; otherwise it starts at the building field.
        if (SettingBusiness.getInstance().readSettingItem("doortype").equals("VILLA")) {
            villaMode = true;
            villaSwitch.setChecked(true);
            dataBinding.rlUnit.setVisibility(View.GONE);
            dataBinding.divider.setVisibility(View.VISIBLE);

            callIsBuild.setSelected(false);
            callIsUnit.setSelected(false);
            callIsNum.setSelected(true);
            callIsNum.requestFocus();
            callIsSerialNo.setSelected(false);
            callIsFloorNo.setSelected(false);
            inputBoxIndex = 3;
        } else {
            villaMode = false;
            villaSwitch.setChecked(false);
            dataBinding.rlUnit.setVisibility(View.VISIBLE);
            dataBinding.divider.setVisibility(View.GONE);

            callIsBuild.setSelected(true);
            callIsBuild.requestFocus();
            callIsUnit.setSelected(false);
            callIsNum.setSelected(false);
            callIsSerialNo.setSelected(false);
            inputBoxIndex = 1;
        }

        //隐藏楼层
        dataBinding.rlFloor.setVisibility(View.GONE);
    }

    /**
     * Supplies the layout resource for this fragment.
     */
    @Override
    protected int onCreate() {
        return R.layout.fragment_set_room;
    }

    /**
     * Only defers to the base class; onTouch calls it before it changes the active field.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
    }

    /**
     * Appends a keypad digit to the active buffer and mirrors it into its field, with the cursor
     * at the end. The maximum lengths are 2, 3, 4, 1 and 3 characters for fields 1 to 5, and a
     * digit past the limit is dropped. Filling any of fields 1 to 4 moves selection and focus to
     * the next field, so typing 12, 123, 0101, 1 walks from building to floor. Because the buffers
     * start filled with the stored number, a full field must be cleared with delete before it
     * takes new digits.
     */
    @Override
    protected void onClickNumber(String number) {
        super.onClickNumber(number);
        if (inputBoxIndex == 1) {
            if (callIsBuildStr.length() >= 2) {
                return;
            }
            callIsBuildStr.append(number);
            callIsBuild.setText(callIsBuildStr);
            if (callIsBuildStr != null) {
                callIsBuild.setSelection(callIsBuildStr.length());
            }

            if (callIsBuildStr.length() == 2) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(true);
                callIsUnit.requestFocus();
                callIsNum.setSelected(false);
                callIsSerialNo.setSelected(false);
                inputBoxIndex = 2;
            }
        } else if (inputBoxIndex == 2) {
            if (callIsUnitStr.length() >= 3) {
                return;
            }
            callIsUnitStr.append(number);
            callIsUnit.setText(callIsUnitStr);
            if (callIsUnitStr != null) {
                callIsUnit.setSelection(callIsUnitStr.length());
            }

            if (callIsUnitStr.length() == 3) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(false);
                callIsNum.setSelected(true);
                callIsSerialNo.setSelected(false);
                callIsNum.requestFocus();
                inputBoxIndex = 3;
            }
        } else if (inputBoxIndex == 3) {
            if (callIsNumStr.length() >= 4) {
                return;
            }
            callIsNumStr.append(number);
            callIsNum.setText(callIsNumStr);
            if (callIsNumStr != null) {
                callIsNum.setSelection(callIsNumStr.length());
            }

            if (callIsNumStr.length() == 4) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(false);
                callIsNum.setSelected(false);
                callIsSerialNo.setSelected(true);
                callIsSerialNo.requestFocus();
                inputBoxIndex = 4;
            }
        } else if (inputBoxIndex == 4) {
            if (callIsSerialNoStr.length() >= 1) {
                return;
            }
            callIsSerialNoStr.append(number);
            callIsSerialNo.setText(callIsSerialNoStr);
            if (callIsSerialNoStr != null) {
                callIsSerialNo.setSelection(callIsSerialNoStr.length());
            }

            if (callIsSerialNoStr.length() == 1) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(false);
                callIsNum.setSelected(false);
                callIsSerialNo.setSelected(false);
                callIsFloorNo.setSelected(true);
                callIsFloorNo.requestFocus();
                inputBoxIndex = 5;
            }
        } else if (inputBoxIndex == 5) {
            // The floor is the last field, so it stays selected even when full.
            if (callIsFloorNoStr.length() >= 3) {
                return;
            }
            callIsFloorNoStr.append(number);
            callIsFloorNo.setText(callIsFloorNoStr);
            if (callIsFloorNoStr != null) {
                callIsFloorNo.setSelection(callIsFloorNoStr.length());
            }
        }
    }

    /**
     * Removes the last character of the active buffer and refreshes its field. An empty buffer is
     * left as it is, and deleting never moves focus back to the previous field.
     */
    @Override
    protected void onClickDel() {
        if (inputBoxIndex == 1) {
            if (callIsBuildStr.length() < 1) {
                return;
            }
            callIsBuildStr.deleteCharAt(callIsBuildStr.length() - 1);
            callIsBuild.setText(callIsBuildStr);
            if (callIsBuildStr != null) {
                callIsBuild.setSelection(callIsBuildStr.length());
            }
        } else if (inputBoxIndex == 2) {
            if (callIsUnitStr.length() < 1) {
                return;
            }
            callIsUnitStr.deleteCharAt(callIsUnitStr.length() - 1);
            callIsUnit.setText(callIsUnitStr);
            if (callIsUnitStr != null) {
                callIsUnit.setSelection(callIsUnitStr.length());
            }
        } else if (inputBoxIndex == 3) {
            if (callIsNumStr.length() < 1) {
                return;
            }
            callIsNumStr.deleteCharAt(callIsNumStr.length() - 1);
            callIsNum.setText(callIsNumStr);
            if (callIsNumStr != null) {
                callIsNum.setSelection(callIsNumStr.length());
            }
        } else if (inputBoxIndex == 4) {
            if (callIsSerialNoStr.length() < 1) {
                return;
            }
            callIsSerialNoStr.deleteCharAt(callIsSerialNoStr.length() - 1);
            callIsSerialNo.setText(callIsSerialNoStr);
            if (callIsSerialNoStr != null) {
                callIsSerialNo.setSelection(callIsSerialNoStr.length());
            }
        } else if (inputBoxIndex == 5) {
            if (callIsFloorNoStr.length() < 1) {
                return;
            }
            callIsFloorNoStr.deleteCharAt(callIsFloorNoStr.length() - 1);
            callIsFloorNo.setText(callIsFloorNoStr);
            if (callIsFloorNoStr != null) {
                callIsFloorNo.setSelection(callIsFloorNoStr.length());
            }
        }
    }

    /**
     * Validates the fields in order and stops at the first problem with an auto-dismissing
     * message; otherwise it builds the new number and starts the conflict check.
     */
    @Override
    protected void onClickOk() {
        super.onClickOk();

        int tmpbuild = 0;
        int tmpunit = 0;
        int tmproom = 0;
        int tmpFloor = 1;

        if (villaMode) {
            // In villa mode, building and unit stay 0 and only the room is read.
            if (callIsNum.length() == 0) {
                showDialogAutoDismiss(R.string.call_room_empty);
                return;
            }
            tmproom = Integer.parseInt(callIsNum.getText().toString());
            if (tmproom < 1 || tmproom > 999) {
                showDialogAutoDismiss(R.string.call_room_error);
                return;
            }
            mType = "VILLA";
        } else {
            //检查输入的栋号单元号
            if (callIsUnit.length() == 0) {
                showDialogAutoDismiss(R.string.call_build_empty);
                return;
            }
            // Building and unit both come from the building-and-unit field; this method does not
            // read the building field's own text.
            tmpbuild = Integer.parseInt(callIsUnit.getText().toString());
            if (tmpbuild > 999 || tmpbuild < 1) {
                showDialogAutoDismiss(R.string.call_build_error);
                return;
            }
            // The last digit is the unit and the rest is the building: 123 gives unit 3 and
            // building 12, and 7 gives unit 7 and building 0.
            tmpunit = tmpbuild % 10;        //获取单元号
            tmpbuild = tmpbuild / 10;       //获取栋号

            //检查房间号
            if (callIsNum.length() == 0) {
                showDialogAutoDismiss(R.string.call_room_empty);
                return;
            }
            tmproom = Integer.parseInt(callIsNum.getText().toString());
            if (tmproom < 1 || tmproom > 1900) {
                showDialogAutoDismiss(R.string.call_room_error);
                return;
            }
            mType = "INDOORSTATION";
        }

        //检查序列号
        if (callIsSerialNo.length() == 0) {
            showDialogAutoDismiss(R.string.call_num_empty);
            return;
        }
        int tmpserialNo = Integer.parseInt(callIsSerialNo.getText().toString());
        // The serial must be 1 to 4.
        if ((tmpserialNo < 1) || (tmpserialNo > 4)) {
            showDialogAutoDismiss(R.string.call_num_error);
            return;
        }

        //检查楼层号
        if (callIsFloorNo.getVisibility() == View.VISIBLE) {
            if (callIsFloorNo.length() == 0) {
                showDialogAutoDismiss(R.string.call_floor_empty);
                return;
            } else {
                tmpFloor = Integer.parseInt(callIsFloorNo.getText().toString());
                if (tmpFloor == 0 || tmpFloor < -8 || tmpFloor > 128) {
                    showDialogAutoDismiss(R.string.call_floor_error);
                    return;
                }
            }
        }

        dongNO = tmpbuild + "";
        unitNO = tmpunit + "";
        roomNO = tmproom + "";
        serialNO = tmpserialNo + "";

        // Rooms with fewer than three digits are padded with zeros to four: 5 becomes 0005 and 12
        // becomes 0012, while 101 stays three digits.
        if (roomNO.length() < 3) {
            for (int i = roomNO.length(); i < 4; i++) {
                roomNO = "0" + roomNO;
            }
        }

        // The number string uses the unpadded room: building 12, unit 3, room 101, serial 1 give
        // 12-3-101-1, the same form initData splits.
        numStrIndoor = tmpbuild + "-" + tmpunit + "-" + tmproom + "-" + tmpserialNo;

        // The floor is saved before the conflict check, so it is kept even when the number is
        // unchanged or setting it fails.
        SettingBusiness.getInstance().setSettingItem("FLOOR", String.valueOf(tmpFloor));

        // Only a changed number is checked on the network; an unchanged one goes straight to the
        // result below.
        if (!numStrIndoor.equals(SettingBusiness.getInstance().readSettingItem("indoorNumber"))) {
            //弹出等待框
            setNumDialog = TaskingDialogFragment.newInstance(getString(R.string.setting_room_number));
            setNumDialog.showDialog(getChildFragmentManager());
            //发送ping包
            ExTimerManage.registerExTimer("TIMER_PING_ASK", 4, 0, 500, new ExTimerManage.TimerRun() {
                @Override
                public void run(String param, int execTimes) {
                    switch (execTimes) {
                        case 1:
                        case 2:
                        case 3:
                            LogUtil.i(TAG, "PING messageDeal: " + "运行sendPingAsk");
                            if (numStrIndoor != null) {
                                LogUtil.d(TAG, numStrIndoor + "addr->" + Arrays.toString(GVS_Protocol.strToAddr(GVS_Protocol.DEV_INDOORPHONE, numStrIndoor)));
                                GVS_Protocol.sendPingAsk(GVS_Protocol.strToAddr(GVS_Protocol.DEV_INDOORPHONE, numStrIndoor));
                            }
                            break;
                        case 4:
                            pingReplay("noipreplay");
                            break;
                        default:
                            break;
                    }

                }
            });
        } else {
            //显示本机IP冲突
            if (NetworkManage.getInstance().getNetworkStat() == 2) {
                // With the number unchanged, no ping is sent. A network status of 2 shows the
                // conflict message; any other status shows success and calls
                // MyActivityManager.finishAll when the countdown ends.
                showDialogAutoDismiss(R.string.ip_conflict);
            } else {
                showDialogAutoDismiss(R.string.room_number_set_success, new ShowDialogFragment.OnCountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        MyActivityManager.finishAll();
                    }
                });
            }
        }
    }

    /***
     * PING接收
     */
    public void pingReplay(String str) {
        // Handles one ping outcome: either a reply text from onEventPingReplay, or "noipreplay"
        // from the timer's last run. Empty input, or no pending number, is ignored, so every reply
        // after the first handled one does nothing.
        LogUtil.d(TAG, "pingReplay: " + str);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (TextUtils.isEmpty(numStrIndoor)) {
            return;
        }
        // A reply equal to the IP derived from the new address means another device already
        // answers there, so the number is rejected.
        if (str.equals(ConvertIP.change_IDToIP(GVS_Protocol.strToAddr(GVS_Protocol.DEV_INDOORPHONE, numStrIndoor)))) {
            //说明有IP冲突，需要设置失败
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((setNumDialog != null) && (setNumDialog.getDialog() != null && setNumDialog.getDialog().isShowing())) {
                        setNumDialog.dismissAllowingStateLoss();
                    }
                    //弹出失败框
                    showDialogAutoDismiss(R.string.ip_conflict);
                }
            }, 10);

            // Cleared right away rather than in the posted task, so a second reply that arrives
            // during the delay is dropped.
            numStrIndoor = null;
        } else if (str.equals("noipreplay")) {
            //说明无IP冲突
            //弹出设置成功框，并清除前面的设置
            if (SettingBusiness.getInstance().setRoomNumber(true, mType, numStrIndoor)) {
                //先保存上次的栋号和单元号
                if (!villaMode) {
                    // Villa numbers carry building and unit 0, so the saved last building and unit
                    // are kept for the next non-villa entry.
                    SettingBusiness.getInstance().setSettingItem("last_build_numer", dongNO);
                    SettingBusiness.getInstance().setSettingItem("last_unit_numer", unitNO);
                }

                numStrIndoor = null;

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((setNumDialog != null) && (setNumDialog.getDialog() != null && setNumDialog.getDialog().isShowing())) {
                            setNumDialog.dismissAllowingStateLoss();
                        }
                        showDialogAutoDismiss(R.string.room_number_set_success, new ShowDialogFragment.OnCountDownEndListener() {
                            @Override
                            public void onCountDownEnd() {
                                MyActivityManager.finishAll();
                            }
                        });
                    }
                }, 10);

                //清除呼叫转移设置
                SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE", "0");
                // A new number turns call transfer off: it is disabled and its address cleared,
                // listeners get event_authorization with arg3 false, and TalkBackPresenter is told
                // transfer is off.
                SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR", "");
                EventBusBean eventBusBean = new EventBusBean("event_authorization");
                eventBusBean.setSource("SetRoomFragment");
                eventBusBean.setArg3(false);
                EventBus.getDefault().post(eventBusBean);
                TalkBackPresenter.getInstance().setTransferInfo(false, "");
                //清除mini密码
                SettingBusiness.getInstance().setSettingItem("mini1_secretkey", "");
                // Both mini secret keys are emptied too, and event_mini_clear is posted for
                // listeners.
                SettingBusiness.getInstance().setSettingItem("mini2_secretkey", "");
                EventBusBean eventBusBean1 = new EventBusBean("event_mini_clear");
                eventBusBean1.setSource("SetRoomFragment");
                EventBus.getDefault().post(eventBusBean1);
            } else {
                // setRoomNumber returned false; this shows the same failure message as an
                // unexpected reply.
                numStrIndoor = null;

                //弹出设置失败框
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((setNumDialog != null) && (setNumDialog.getDialog() != null && setNumDialog.getDialog().isShowing())) {
                            setNumDialog.dismissAllowingStateLoss();
                        }
                        showDialogAutoDismiss(R.string.set_room_number_fail);
                    }
                }, 10);
            }
        } else {
            // Any other reply text ends the check as a failure.
            numStrIndoor = null;

            //弹出设置失败框
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((setNumDialog != null) && (setNumDialog.getDialog() != null && setNumDialog.getDialog().isShowing())) {
                        setNumDialog.dismissAllowingStateLoss();
                    }
                    showDialogAutoDismiss(R.string.set_room_number_fail);
                }
            }, 10);
        }
    }

    /**
     * On finger lift, makes the touched field the active one by updating selection, focus and
     * inputBoxIndex. It returns false so the field still handles the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onViewClick(v);
            switch (v.getId()) {
                case R.id.call_is_build:
                    callIsBuild.setSelected(true);
                    callIsBuild.requestFocus();
                    callIsUnit.setSelected(false);
                    callIsNum.setSelected(false);
                    callIsSerialNo.setSelected(false);
                    callIsFloorNo.setSelected(false);
                    inputBoxIndex = 1;
                    break;
                case R.id.call_is_unit:
                    callIsBuild.setSelected(false);
                    callIsUnit.setSelected(true);
                    callIsUnit.requestFocus();
                    callIsNum.setSelected(false);
                    callIsSerialNo.setSelected(false);
                    callIsFloorNo.setSelected(false);
                    inputBoxIndex = 2;
                    break;
                case R.id.call_is_num:
                    callIsBuild.setSelected(false);
                    callIsUnit.setSelected(false);
                    callIsNum.setSelected(true);
                    callIsSerialNo.setSelected(false);
                    callIsFloorNo.setSelected(false);
                    callIsNum.requestFocus();
                    inputBoxIndex = 3;
                    break;
                case R.id.call_is_serialNO:
                    callIsBuild.setSelected(false);
                    callIsUnit.setSelected(false);
                    callIsNum.setSelected(false);
                    callIsSerialNo.setSelected(true);
                    callIsFloorNo.setSelected(false);
                    callIsSerialNo.requestFocus();
                    inputBoxIndex = 4;
                    break;
                case R.id.call_is_floor:
                    callIsBuild.setSelected(false);
                    callIsUnit.setSelected(false);
                    callIsNum.setSelected(false);
                    callIsSerialNo.setSelected(false);
                    callIsFloorNo.setSelected(true);
                    callIsFloorNo.requestFocus();
                    inputBoxIndex = 5;
                    break;
            }
        }
        return false;
    }

    /**
     * Unregisters so no ping events arrive while the fragment is stopped, and reverses the
     * setPreviousStep call made in initView.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(false, 1);
    }

    /**
     * Registers again after a stop; the check avoids a second registration when initView has
     * already registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * POSTING delivers the event on the thread that posted it, which is why pingReplay posts its
     * UI work to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPingReplay(EventBusBean eventBusBean) {
        // Only event_ping is handled; its arg2 holds the reply text that pingReplay compares.
        if (eventBusBean.event.equals("event_ping")) {
            LogUtil.i(TAG, "PING messageDeal: " + "接收消息");
            pingReplay(eventBusBean.arg2);
        }
    }

    /**
     * Switching villa mode off shows the building-and-unit row, selects the building field and
     * refills empty buffers from the saved last values. Switching it on hides that row and moves
     * input to the room field. Buffers are not cleared either way, so typed values survive
     * toggling.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            villaMode = false;
            dataBinding.rlUnit.setVisibility(View.VISIBLE);
            dataBinding.divider.setVisibility(View.GONE);
            callIsBuild.setSelected(true);
            callIsBuild.requestFocus();
            callIsUnit.setSelected(false);
            callIsNum.setSelected(false);
            callIsSerialNo.setSelected(false);
            inputBoxIndex = 1;
            if (callIsBuildStr.length() == 0) {
                // Only the field text is set here and the buffer stays empty, so the first digit
                // typed replaces the shown value.
                callIsBuild.setText(String.valueOf(build));
            } else {
                callIsBuild.setText(callIsBuildStr);
            }
            if (callIsUnitStr.length() == 0) {
                // Unlike the building field, both the field and the buffer get build * 10 + unit;
                // for example 12 and 3 give 123.
                callIsUnit.setText(String.valueOf(build * 10 + unit));
                callIsUnitStr.append(build * 10 + unit);
            } else {
                callIsUnit.setText(callIsUnitStr);
            }
        } else {
            villaMode = true;
            dataBinding.rlUnit.setVisibility(View.GONE);
            dataBinding.divider.setVisibility(View.VISIBLE);
            callIsBuild.setSelected(false);
            callIsUnit.setSelected(false);
            callIsNum.setSelected(true);
            callIsNum.requestFocus();
            callIsSerialNo.setSelected(false);
            inputBoxIndex = 3;
        }
    }
}
