/*
 * Lets the user dial an indoor station by typing building, unit and room digits on the fragment's
 * own keypad instead of the system keyboard. inputBoxIndex (1 building, 2 unit, 3 room) decides
 * which field gets keypad digits and deletes. It changes when a field is touched, when a field
 * fills up, through the villa setting and through the room-only switch. Digits are kept in one
 * StringBuffer per field and copied into the EditText after each change. On OK the fields are
 * checked, turned into an IS: address, compared with this station's own indoorNumber setting, and
 * called out through TalkBackPresenter unless they match.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentCallPromisesBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Calls an indoor station by building, unit and room number.
 */
public class CallPromisesFragment extends BaseNoModelFragment<FragmentCallPromisesBinding> implements View.OnTouchListener {

    private static final String TAG = "CallPromisesFragment";
    private EditText callIsBuild, callIsUnit, callIsNum;
    /**
     * Active field: 1 building, 2 unit, 3 room. It starts at 2, and initData may change it to 3.
     */
    private int inputBoxIndex = 2;
    /**
     * Per-field digit buffers written by onClickNumber and onClickDel; the EditTexts only display
     * them.
     */
    private StringBuffer callIsBuildStr = new StringBuffer();
    private StringBuffer callIsUnitStr = new StringBuffer();
    private StringBuffer callIsNumStr = new StringBuffer();

    @Override
    protected int onCreate() {
        return R.layout.fragment_call_promises;
    }

    @Override
    protected void initView() {
        callIsBuild = dataBinding.callIsBuild;
        callIsUnit = dataBinding.callIsUnit;
        callIsNum = dataBinding.callIsNum;
        initKeyBoard();
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        callIsBuild.setOnTouchListener(this);
        callIsUnit.setOnTouchListener(this);
        callIsNum.setOnTouchListener(this);
        // The system keyboard is kept hidden, and setShowSoftInputOnFocus(false) is called by
        // reflection on each field so that focusing a field does not open one. If the call fails,
        // the error is only printed and input still comes from the keypad.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Class<EditText> cls = EditText.class;
        Method setShowSoftInputOnFocus;
        try {
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(callIsBuild, false);
            setShowSoftInputOnFocus.invoke(callIsUnit, false);
            setShowSoftInputOnFocus.invoke(callIsNum, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The unit field starts selected to match the starting inputBoxIndex of 2.
        callIsUnit.setSelected(true);
        callIsUnit.requestFocus();

        // 双击，长按没有进入编辑了
        EditTextLongPressUtil.setNoLongSelect(callIsBuild);
        EditTextLongPressUtil.setNoLongSelect(callIsUnit);
        EditTextLongPressUtil.setNoLongSelect(callIsNum);

        // Villa door types have no unit row, so input starts at the room field.
        if (SettingBusiness.getInstance().readSettingItem("doortype").equals("VILLA")) {
            dataBinding.rlUnit.setVisibility(View.GONE);
            dataBinding.divider.setVisibility(View.GONE);
            inputBoxIndex = 3;
        } else {
            dataBinding.rlUnit.setVisibility(View.VISIBLE);
            dataBinding.divider.setVisibility(View.VISIBLE);
            inputBoxIndex = 2;
        }

    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        int id = view.getId();
        if (id == R.id.rl_switch) {
            ImageView ivSwitch = dataBinding.ivSwitch;
            // The switch toggles room-only mode. Turning it on hides building and unit and moves
            // input to the room field. Turning it off shows them again but leaves inputBoxIndex as
            // it was.
            if (ivSwitch.isSelected()) {
                ivSwitch.setSelected(false);
                dataBinding.rlBuild.setVisibility(View.VISIBLE);
                dataBinding.rlUnit.setVisibility(View.VISIBLE);
                dataBinding.rlRoom.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_14_3));
            } else {
                ivSwitch.setSelected(true);
                dataBinding.rlBuild.setVisibility(View.GONE);
                dataBinding.rlUnit.setVisibility(View.GONE);
                dataBinding.rlRoom.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_14));
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(false);
                callIsNum.setSelected(true);
                callIsNum.requestFocus();
                inputBoxIndex = 3;
            }
        }
    }

    @Override
    protected void onClickNumber(String number) {
        super.onClickNumber(number);
        LogUtil.i(TAG, "onClickNumber: " + number);
        LogUtil.i(TAG, "inputBoxIndex: " + inputBoxIndex);

        // Each field takes a fixed number of digits (building 2, unit 3, room 4), and further
        // digits are ignored. Filling building moves input to unit, and filling unit moves it to
        // room. With all fields empty, typing 1, 2, 3, 4, 5 from the building field gives building
        // 12 and unit 345.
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
                inputBoxIndex = 2;
            }
        } else if (inputBoxIndex == 2) {
            if (callIsUnitStr.length() >= 3) {
                return;
            }

            callIsUnitStr.append(number);
            callIsUnit.setText(callIsUnitStr);
            if (callIsUnitStr.length() == 3) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(false);
                callIsNum.setSelected(true);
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
        }
    }

    @Override
    protected void onClickDel() {
        // Removes the last digit of the active field; an empty field is left unchanged.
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
        }

    }

    @Override
    protected void onClickOk() {
        super.onClickOk();

        // Building comes from the building field, or is 0 when that field is empty.
        int build = 0;
        if (callIsBuild.length() != 0) {
            int buildNum = Integer.parseInt(callIsBuild.getText().toString());
            if (buildNum > 99 || buildNum < 0) {
                showDialogAutoDismiss(R.string.call_build_error);
                return;
            }
            build = buildNum;
        } else {
            build = 0;
        }

        int unit = 0;
        if (callIsUnit.length() != 0) {
            int unitNum = Integer.parseInt(callIsUnit.getText().toString());
            if (unitNum > 999 || unitNum < 0) {
                showDialogAutoDismiss(R.string.call_build_error);
                return;
            }

            // leading digits of the unit field carry the building number
            if (unitNum > 100) {
                build = unitNum / 100 * 10 + (unitNum / 10 % 10);
                unit = unitNum % 10;
            } else if (unitNum >= 10) {
                build = unitNum / 10;
                unit = unitNum % 10;
            } else {
                unit = unitNum;
            }
        } else {
            unit = 0;
        }

        // An empty room field is rejected before any room parsing.
        if (callIsNum.length() == 0) {
            showDialogAutoDismiss(R.string.call_room_empty);
            return;
        }

        int room = 0;
        // The allowed room range depends on whether a building or unit was given: 1 to 1900 with
        // one, 1 to 999 without.
        if (unit != 0 || build != 0) {
            int roomNum = Integer.parseInt(callIsNum.getText().toString());
            if (roomNum < 1 || roomNum > 1900) {
                showDialogAutoDismiss(R.string.call_room_error);
                return;
            }
            room = roomNum;
        }

        if (unit == 0 && build == 0) {
            int roomNum = Integer.parseInt(callIsNum.getText().toString());
            if (roomNum < 1 || roomNum > 999) {
                showDialogAutoDismiss(R.string.call_room_error);
                return;
            }
            room = roomNum;
        }

        String buildNum = build + "";
        String unitStrNum = unit + "";
        String roomNum = room + "";
        // Rooms shorter than 3 digits are padded to 4 with leading zeros, so 5 becomes 0005 and 12
        // becomes 0012. Rooms of 3 or 4 digits are kept as they are.
        if (roomNum.length() < 3) {
            int size = roomNum.length();
            for (int digit = size; digit < 4; digit++) {
                roomNum = "0" + roomNum;
            }
        }
        // Example: building 12, unit 3 and room 101 give IS:12-3-101-1.
        String numStrIndoor = "IS:" + buildNum + "-" + unitStrNum + "-" + roomNum + "-1";
        String roomInfo = SystemConfigHelper.getInstance().readSettingItem("indoorNumber");

        // Calling this station's own number is refused with a message instead of placing the call.
        boolean isSame = checkRoomNum(numStrIndoor, roomInfo);

        LogUtil.e("CallPromises", "numStrIndoor:" + numStrIndoor + "===roomInfo:" + roomInfo + "===isSame:" + isSame);
        if (isSame) {
            showDialogAutoDismiss(R.string.call_num_equal);
            return;
        }
        TalkBackPresenter.getInstance().callOut(numStrIndoor);
    }

    /**
     * True when the target is this station. That holds when the target equals roomInfo or ends
     * with ":" followed by roomInfo. It also
     * holds when, after the text up to ":" is dropped, it has the same number of "-" parts and all
     * but the last match as integers, so "0005" equals "5" and the trailing part is ignored.
     * Differing part counts or a non-numeric part count as different.
     */
    private boolean checkRoomNum(String numStrIndoor, String roomInfo) {
        if (numStrIndoor.equals(roomInfo) || numStrIndoor.endsWith(":" + roomInfo)) {
            return true;
        }
        LogUtil.e("CallPromises", "checkRoomNum numStrIndoor:" + numStrIndoor + "===roomInfo:" + roomInfo + "==num:" + numStrIndoor);
        String num = numStrIndoor;
        if (num.contains(":")) {
            num = num.substring(num.indexOf(":") + 1);
        }
        LogUtil.e("CallPromises", "checkRoomNum:==num:" + num);
        // Example: target IS:1-2-0005-1 and roomInfo 1-2-5-3 both split into 4 parts, and 1, 2 and
        // 5 match as integers, so the result is true even though the last parts differ.
        String[] numStrArr = num.split("-");
        String[] roomStrArr = roomInfo.split("-");
        if (numStrArr.length != roomStrArr.length) {
            return false;
        }
        try {
            // compare every part numerically except the trailing one
            for (int i = 0; i < numStrArr.length - 1; i++) {
                if (Integer.parseInt(numStrArr[i]) != Integer.parseInt(roomStrArr[i])) {
                    return false;
                }
            }
        } catch (Exception e) {
            LogUtil.e("CallPromises", "checkRoomNum error:" + e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger lifting acts: it selects the touched field, focuses it and sends keypad
        // input to it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onViewClick(v);
            int tempId = v.getId();
            if (tempId == R.id.call_is_build) {
                callIsBuild.setSelected(true);
                callIsBuild.requestFocus();
                callIsUnit.setSelected(false);
                callIsNum.setSelected(false);
                inputBoxIndex = 1;
            } else if (tempId == R.id.call_is_unit) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(true);
                callIsUnit.requestFocus();
                callIsNum.setSelected(false);
                inputBoxIndex = 2;
            } else if (tempId == R.id.call_is_num) {
                callIsBuild.setSelected(false);
                callIsUnit.setSelected(false);
                callIsNum.setSelected(true);
                callIsNum.requestFocus();
                inputBoxIndex = 3;
            }

        }

        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }
}
