/*
 * Lets the user add an intercom contact, or rename an existing one, by typing a building number, a
 * room number and a name. Input comes through an on-screen digit pad, and also through the system
 * keyboard for the name only. getInstance passes an optional AdressBookBean: with one, initData
 * fills and locks building and room so only the name changes; without one, the fields start empty.
 * Pad presses go to onClickNumber, onClickDel and onClickOk, which act on whichever field
 * inputBoxIndex selects, and touching or filling a field moves that index. onClickOk validates the
 * three StringBuffers, saves through ContactInfoManager and posts an update event on success.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AdressBookBean;
import com.rensanex.kc1957.bean.ContactInfoBean;
import com.rensanex.kc1957.database.ContactInfoManager;
import com.rensanex.kc1957.databinding.FragmentEditContactBinding;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.utils.NameListUtils;

import java.lang.reflect.Method;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EditContactFragment extends BaseNoModelFragment<FragmentEditContactBinding> implements View.OnTouchListener {
    private static final String TAG = "EditContactFragment";
    /**
     * Selects the field that pad input goes to: 1 is building, 2 is room and 3 is name;
     * onClickNumber and onClickDel do nothing for any other value.
     */
    private int inputBoxIndex = 1;//输入框的位置

    /**
     * Bundle key under which getInstance stores the contact and initData reads it back.
     */
    private static final String CONTACT_ENABLE_KEY = "CONTACT_ENABLE";

    private EditText etBuilding, etRoom, etName;

    /**
     * System input method service, used to hide the soft keyboard for building and room and to
     * show it for the name.
     */
    private InputMethodManager imm;

    /**
     * A null contact leaves the bundle empty, so initData finds no contact and the fragment opens
     * in add mode.
     */
    public static EditContactFragment getInstance(AdressBookBean enable) {
        EditContactFragment contactFragment = new EditContactFragment();
        Bundle bundle = new Bundle();
        if (enable != null) {
            bundle.putParcelable(CONTACT_ENABLE_KEY, enable);
        }
        contactFragment.setArguments(bundle);
        return contactFragment;
    }

    /**
     * Building and room are edited only through these buffers and copied into their fields.
     * nameStr is reloaded from etName before each use because the soft keyboard can change that
     * field directly.
     */
    private StringBuffer buildStr = new StringBuffer();
    private StringBuffer roomStr = new StringBuffer();
    private StringBuffer nameStr = new StringBuffer();

    /**
     * Wires the fields to the pad and to touch handling, keeps the soft keyboard away from
     * building and room, and disables long-press selection on all three fields. It starts with the
     * building field focused and inputBoxIndex at 1.
     */
    @Override
    protected void initView() {
        imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//系统键盘
        etBuilding = dataBinding.etBuilding;
        etRoom = dataBinding.etRoom;
        etName = dataBinding.etName;
        initKeyBoard();
        dataBinding.setLifecycleOwner(this);
        dataBinding.setModel(this);
        etBuilding.setOnTouchListener(this);
        etRoom.setOnTouchListener(this);
        etName.setOnTouchListener(this);
        // Keeps the soft keyboard hidden when the window takes focus, since digits come from the
        // on-screen pad.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // setShowSoftInputOnFocus is looked up by reflection and set to false on building and room
        // only, so focusing them opens no keyboard while the name field still can; any failure is
        // printed and the fields keep their default behaviour.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(etBuilding, false);
            method.invoke(etRoom, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        etBuilding.setSelected(true);
        etBuilding.requestFocus();

        EditTextLongPressUtil.setNoLongSelect(etBuilding);
        EditTextLongPressUtil.setNoLongSelect(etRoom);
        EditTextLongPressUtil.setNoLongSelect(etName);

        // Pressing the keyboard's Done action on the name field saves exactly as the pad's OK
        // button does.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickOk();

                    return true;
                }
                return false;
            }
        });
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy or paste menu appears on any of the three fields.
        ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        dataBinding.etName.setCustomSelectionActionModeCallback(mActionModeCallback);
        dataBinding.etRoom.setCustomSelectionActionModeCallback(mActionModeCallback);
        dataBinding.etBuilding.setCustomSelectionActionModeCallback(mActionModeCallback);

    }

    /**
     * Runs on every visibility change, so the two blocks below act independently of each other.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page stops being visible, all fields and buffers are cleared; the
        // etBuilding check skips calls that arrive before initView has set the fields.
        if (!isVisibleToUser) {
            if (etBuilding != null) {
                etBuilding.setText("");
                etRoom.setText("");
                etName.setText("");
                buildStr.setLength(0);
                roomStr.setLength(0);
                nameStr.setLength(0);
            }
        }
        // In add mode, once initData has run, every call, whether visible or not, hides the
        // keyboard and puts the focus back on the building field with inputBoxIndex 1.
        if (info == null && initData) {
            if (etBuilding != null) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etBuilding.getWindowToken(), 0);
                }
                if (buildStr != null && buildStr.length() > 0) {
                    LogUtil.i(TAG, "onTouch et_building buildStr: " + buildStr);
                    etBuilding.setSelection(buildStr.length());
                }
                etBuilding.setSelected(true);
                etBuilding.requestFocus();
                etRoom.setSelected(false);
                inputBoxIndex = 1;
            }
        }
    }

    /**
     * Makes the fragment the click listener for the ten digit keys, delete and OK; the click
     * handling itself comes from the base class.
     */
    @Override
    public void initKeyBoard() {
        view.findViewById(R.id.btn_1).setOnClickListener(this);
        view.findViewById(R.id.btn_2).setOnClickListener(this);
        view.findViewById(R.id.btn_3).setOnClickListener(this);
        view.findViewById(R.id.btn_4).setOnClickListener(this);
        view.findViewById(R.id.btn_5).setOnClickListener(this);
        view.findViewById(R.id.btn_6).setOnClickListener(this);
        view.findViewById(R.id.btn_7).setOnClickListener(this);
        view.findViewById(R.id.btn_8).setOnClickListener(this);
        view.findViewById(R.id.btn_9).setOnClickListener(this);
        view.findViewById(R.id.btn_0).setOnClickListener(this);
        view.findViewById(R.id.btn_del).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    private AdressBookBean info;

    /**
     * isEdit is true when a contact was passed in, making onClickOk update rather than insert;
     * initData is set at the end of initData and gates the focus reset in setUserVisibleHint.
     */
    private boolean isEdit = false;
    private boolean initData = false;

    /**
     * Id of the passed contact, used by onClickOk to look the stored record up again.
     */
    private long itemId;


    /**
     * In edit mode, splits the contact's room number on "-" to rebuild the building and room
     * texts. With three parts, the first two are joined and parsed, which drops leading zeros:
     * "01-2-0305" gives building 12. With two parts, they are used as they are. Any other shape,
     * or an empty room number, leaves both texts empty.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = bundle.getParcelable(CONTACT_ENABLE_KEY);
            if (info != null) {
                isEdit = true;
                itemId = info.getItemId();
                String building = "";
                String room = "";
                if (!TextUtils.isEmpty(info.getRoomNo())) {
                    if (info.getRoomNo().indexOf("-") != -1) {
                        String[] s = info.getRoomNo().split("-");
                        if (s != null && s.length == 3) {
                            building = s[0] + s[1];
                            try {
                                // Parsing fails only on non-digit text, in which case the joined
                                // string is kept.
                                building = String.valueOf(Integer.parseInt(building));
                            } catch (Exception e) {
                            }
                            room = s[2];
                        } else if (s != null && s.length == 2) {
                            building = s[0];
                            room = s[1];
                        }

                    }
                }
                buildStr.append(building);
                // A numeric room loses its leading zeros, so "0305" shows as 305; any other text
                // is kept as it is.
                try {
                    int r = Integer.parseInt(room);
                    roomStr.append(r + "");
                } catch (Exception e) {
                    roomStr.append(room);
                }
                etBuilding.setText(buildStr);
                if (buildStr != null) {
                    etBuilding.setSelection(buildStr.length());
                }
                etRoom.setText(roomStr);
                nameStr.append(info.getUserName());

                etName.setText(nameStr);

                LogUtil.i(TAG, "info:" + info + "::::::buildStr: " + buildStr + "==" + "etRoom:" + roomStr + "===nameStr:" + nameStr);
                // Building and room are locked and greyed in edit mode because onClickOk changes
                // only the name of an existing record.
                etBuilding.setEnabled(false);
                etRoom.setEnabled(false);

                etBuilding.setTextColor(getResources().getColor(R.color.ave_secondary));
                etRoom.setTextColor(getResources().getColor(R.color.ave_secondary));
                if (etName.getText().length() > 0 && etName.getText().length() > 0) {
                    etName.setSelection(etName.length());

                }

                etBuilding.setSelected(false);
                etRoom.setSelected(false);
                etName.setSelected(true);
                etName.requestFocus();
                // Focus starts on the name, the only editable field in edit mode.
                inputBoxIndex = 3;

            }
        }
        initData = true;
    }

    /**
     * Appends one digit to the field chosen by inputBoxIndex. Building takes at most 3 digits and
     * room at most 4. Filling either field moves focus and the index on, so typing 1,2,3 then
     * 4,5,6,7 ends on the name. The name accepts digits until it holds 21 characters.
     */
    @Override
    protected void onClickNumber(String strNum) {
        LogUtil.i(TAG, "onClickNumber: " + strNum);
        LogUtil.i(TAG, "inputBoxIndex: " + inputBoxIndex);
        if (inputBoxIndex == 1) {
            // Reached only when a full building field is selected again by touch; further digits
            // are ignored.
            if (buildStr.length() >= 3) {
                return;
            }
            buildStr.append(strNum);
            etBuilding.setText(buildStr);
            if (buildStr != null) {
                etBuilding.setSelection(buildStr.length());
            }

            if (buildStr.length() == 3) {
                etBuilding.setSelected(false);
                etName.setSelected(false);
                etRoom.setSelected(true);
                etRoom.requestFocus();
                inputBoxIndex = 2;
            }
        } else if (inputBoxIndex == 2) {
            if (roomStr.length() >= 4) {
                return;
            }
            roomStr.append(strNum);
            etRoom.setText(roomStr);
            if (roomStr != null) {
                etRoom.setSelection(roomStr.length());
            }
            if (roomStr.length() == 4) {
                etBuilding.setSelected(false);
                etRoom.setSelected(false);
                etName.setSelected(true);
                etName.requestFocus();
                inputBoxIndex = 3;
            }
        } else if (inputBoxIndex == 3) {
            if (etName.getText().length() >= 21) {
                return;
            }
            // the name field may also be edited by the soft keyboard, so resync from it first
            if (nameStr.length() > 0) {
                nameStr.delete(0, nameStr.length());
            }
            nameStr.append(etName.getText().toString());
            if (nameStr.length() >= 21) {
                return;
            }
            nameStr.append(strNum);

            etName.setText(nameStr);
            LogUtil.i(TAG, "nameStr: " + nameStr.length());
            if (nameStr != null) {
                etName.setSelection(nameStr.length());
            }
        }


    }

    /**
     * Removes the last character of the selected field and leaves an empty field alone; deleting
     * never moves focus back to the previous field.
     */
    @Override
    protected void onClickDel() {
        if (inputBoxIndex == 1) {
            if (buildStr.length() < 1) {
                return;
            }
            buildStr.deleteCharAt(buildStr.length() - 1);
            etBuilding.setText(buildStr);
            if (buildStr != null) {
                etBuilding.setSelection(buildStr.length());
            }
        } else if (inputBoxIndex == 2) {
            if (roomStr.length() < 1) {
                return;
            }
            roomStr.deleteCharAt(roomStr.length() - 1);
            etRoom.setText(roomStr);
            if (roomStr != null) {
                etRoom.setSelection(roomStr.length());
            }
        } else if (inputBoxIndex == 3) {
            // Resyncs from etName first, so the character removed is the last one shown, including
            // text typed on the keyboard.
            if (nameStr.length() > 0) {
                nameStr.delete(0, nameStr.length());
            }
            nameStr.append(etName.getText().toString());
            if (nameStr.length() < 1) {
                return;
            }
            nameStr.deleteCharAt(nameStr.length() - 1);

            etName.setText(nameStr);
            LogUtil.i(TAG, "nameStr: " + nameStr.length());
            if (nameStr != null) {
                etName.setSelection(nameStr.length());
            }
        }

    }

    /**
     * Checks building, then room, then name, shows the first error found and stops there;
     * otherwise it inserts or updates the record and reports the outcome in an auto-dismissing
     * dialog.
     */
    @Override
    protected void onClickOk() {
        LogUtil.i(TAG, "buildStr: " + buildStr + "====" + "roomStr:" + roomStr + "====" + "nameStr:" + nameStr);
        if (StringUtil.isEmpty(buildStr.toString())) {
            showDialogAutoDismiss(R.string.call_build_empty);
            return;
        }
        if (StringUtil.isEmpty(roomStr.toString())) {
            showDialogAutoDismiss(R.string.call_room_empty);
            return;
        }
        // Both buffers were checked non-empty above; a stored building that is not a number is
        // reported as a building error.
        int build;
        try {
            build = Integer.parseInt(buildStr.toString());
        } catch (NumberFormatException e) {
            showDialogAutoDismiss(R.string.call_build_error);
            return;
        }
        // Building must be 1 to 999, which matches the three digits the pad allows.
        if (build > 999 || build <= 0) {
            showDialogAutoDismiss(R.string.call_build_error);
            return;
        }
        int dong = 0;
        // Splits the building number into dong and unit. Over 100: 123 gives dong 12, unit 3. From
        // 10 to 100: 25 gives dong 2, unit 5, and 100 gives dong 10, unit 0. Below 10, dong is 0
        // and the number stays as the unit.
        if (build > 100) {
            dong = (build / 100 * 10) + (build / 10 % 10);
            build %= 10;
        } else if (build >= 10) {
            dong = build / 10;
            build %= 10;
        }
        {
            // The room range depends on the split: with a nonzero dong or unit the room must be 1
            // to 1900, otherwise 1 to 999.
            int roomNo = 0;
            if (build != 0 || dong != 0) {
                roomNo = Integer.parseInt(roomStr.toString());
                if (roomNo < 1 || roomNo > 1900) {
                    showDialogAutoDismiss(R.string.call_room_error);
                    return;
                }
            }
            if (build == 0 && dong == 0) {
                roomNo = Integer.parseInt(roomStr.toString());
                if (roomNo < 1 || roomNo > 999) {
                    showDialogAutoDismiss(R.string.call_room_error);
                    return;
                }
            }
            if (nameStr.length() > 0) {
                nameStr.delete(0, nameStr.length());
            }
            // The name is read from etName rather than the buffer, so text typed with the soft
            // keyboard is included.
            nameStr.append(etName.getText().toString());
            if (StringUtil.isEmpty(nameStr.toString())) {
                showDialogAutoDismiss(R.string.call_room_name_empty);
                return;
            }
            boolean sucess = false;
            int strID = R.string.addNameFail;
            try {
                // In edit mode, only the user name of the record found by itemId changes, and its
                // apartment number is kept.
                if (isEdit) {
                    ContactInfoBean contactInfoBean = ContactInfoManager.getInstance().findById(itemId);
                    if (contactInfoBean != null) {
                        contactInfoBean.setUserName(nameStr.toString());
                    }
                    sucess = ContactInfoManager.getInstance().update(contactInfoBean);
                } else {
                    // Builds "dong-unit-room" for NameListUtils.getApartmentNo. A room shorter
                    // than three digits is zero-padded to four, so 12 becomes "0012", while three
                    // or four digits stay as typed: building 123 with room 305 gives "12-3-305".
                    String buildStr = dong + "";
                    String dyStr = build + "";
                    String strNum = roomNo + "";
                    if (strNum.length() < 3) {
                        for (int i = strNum.length(); i < 4; i++) {
                            strNum = "0" + strNum;
                        }
                    }
                    String roomNo_room_floor = buildStr + "-" + dyStr + "-" + strNum;
                    ContactInfoBean contactInfoBean = new ContactInfoBean();
                    contactInfoBean.setApartMentNo(NameListUtils.getApartmentNo(roomNo_room_floor));
                    contactInfoBean.setUserName(nameStr.toString());
                    sucess = ContactInfoManager.getInstance().saveOneInfo(contactInfoBean);
                }
                strID = sucess ? R.string.addNameSuccess : R.string.addNameFail;
                showDialogAutoDismiss(strID);
                if (sucess) {
                    // Posted only after a successful save, telling EventBus subscribers that the
                    // name list changed.
                    EventBus.getDefault().post(Constants.NAME_LIST_UPDATE);
                }
            } catch (Exception e) {
                // Any exception from the database calls shows a failure message for edit or for
                // add, depending on the mode.
                strID = isEdit ? R.string.editNameFail : R.string.addNameFail;
                showDialogAutoDismiss(strID);
                return;
            }

        }
    }


    /**
     * When the finger lifts, moves selection, focus and inputBoxIndex to the touched field;
     * building and room hide the soft keyboard, while the name shows it. Returning false lets the
     * EditText still handle the touch as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onViewClick(v);
            try {
                switch (v.getId()) {
                    case R.id.et_building:
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(etBuilding.getWindowToken(), 0);
                        }
                        if (buildStr != null && buildStr.length() > 0) {
                            LogUtil.i(TAG, "onTouch et_building buildStr: " + buildStr);
                            etBuilding.setSelection(buildStr.length());
                        }
                        etBuilding.setSelected(true);
                        etBuilding.requestFocus();
                        etRoom.setSelected(false);
                        inputBoxIndex = 1;
                        break;
                    case R.id.et_room:
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(etRoom.getWindowToken(), 0);
                        }
                        if (roomStr != null && roomStr.length() > 0) {
                            etRoom.setSelection(roomStr.length());
                        }
                        etBuilding.setSelected(false);
                        etRoom.setSelected(true);
                        etRoom.requestFocus();
                        etName.setSelected(false);
                        inputBoxIndex = 2;
                        break;
                    case R.id.et_name:
                        if (imm != null) {
                            imm.showSoftInput(etName, InputMethodManager.SHOW_IMPLICIT);
                        }
                        if (etName.getText().length() > 0 && etName.getText().length() > 0) {
                            etName.setSelection(etName.length());
                        }
                        etBuilding.setSelected(false);
                        etRoom.setSelected(false);
                        etName.setSelected(true);
                        etName.requestFocus();
                        inputBoxIndex = 3;
                        break;
                }
                LogUtil.i(TAG, "onTouch inputBoxIndex: " + inputBoxIndex);
                LogUtil.i(TAG, "onTouch view.getId(): " + v.getId() + "====" + "et_building:" + R.id.et_building + "====" + "et_room:" + R.id.et_room + "====" + "et_name:" + R.id.et_name);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }


    /**
     * Supplies the layout resource id for this fragment's binding.
     */
    @Override
    protected int onCreate() {
        return R.layout.fragment_edit_contact;
    }
}
