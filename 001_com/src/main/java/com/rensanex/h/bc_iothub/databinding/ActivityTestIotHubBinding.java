/*
 * Binds the IoT hub test screen layout. This abstract holder keeps typed references to the
 * screen's buttons, check boxes, text fields and text views, plus one bindable MessageData
 * variable. The static inflate and bind methods create an instance for the activity_test_iot_hub
 * layout, or attach one to an existing view, through ViewDataBinding and DataBindingUtil. The
 * subclass supplies setMessageData and the actual view updates, so callers first inflate or bind
 * and then set MessageData to refresh the bound texts.
 */
package com.rensanex.h.bc_iothub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.h.bc_iothub.R;
import com.rensanex.h.bc_iothub.module_test.MessageData;

public abstract class ActivityTestIotHubBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once in the constructor from the views found in the
   * layout, so the references stay fixed for the life of the binding.
   */
  @NonNull
  public final Button btnAttriIndoorReport;

  @NonNull
  public final Button btnAttriUnlock;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnGetMqttServerUrl;

  @NonNull
  public final Button btnGetServerUrl;

  @NonNull
  public final Button btnGetSipAccount;

  @NonNull
  public final Button btnOutDoorList;

  @NonNull
  public final Button btnReportTalkRecord;

  @NonNull
  public final Button btnReportUnlockRecord;

  @NonNull
  public final Button btnRequestCallNoticeEvent;

  @NonNull
  public final Button btnRequestSyncBind;

  @NonNull
  public final Button btnSipAccountHaZone;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final CheckBox cbAttriDoorState;

  @NonNull
  public final CheckBox cbDoorState;

  @NonNull
  public final EditText etAttriDoorNum;

  @NonNull
  public final EditText etAttriHaZone;

  @NonNull
  public final EditText etAttriIndoornum;

  @NonNull
  public final EditText etAttriUnlockDoornum;

  @NonNull
  public final EditText etCallList;

  @NonNull
  public final EditText etDoorName;

  @NonNull
  public final EditText etHaZone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSipZone;

  @NonNull
  public final EditText etUnbindUserId;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvFunctionId;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMqttServerUrl;

  @NonNull
  public final TextView tvServerUrl;

  /**
   * Read by getMessageData and written through the subclass's setMessageData, which also schedules
   * the rebind; it stays null until set.
   */
  @Bindable
  protected MessageData mMessageData;

  /**
   * The view arguments arrive in the same order as the fields. _localFieldCount goes to the base
   * class as the number of observable fields it must track.
   */
  protected ActivityTestIotHubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAttriIndoorReport, Button btnAttriUnlock, Button btnClear, Button btnGetMqttServerUrl,
      Button btnGetServerUrl, Button btnGetSipAccount, Button btnOutDoorList, Button btnReportTalkRecord,
      Button btnReportUnlockRecord, Button btnRequestCallNoticeEvent, Button btnRequestSyncBind,
      Button btnSipAccountHaZone, Button btnUnbind, CheckBox cbAttriDoorState, CheckBox cbDoorState,
      EditText etAttriDoorNum, EditText etAttriHaZone, EditText etAttriIndoornum, EditText etAttriUnlockDoornum,
      EditText etCallList, EditText etDoorName, EditText etHaZone, EditText etPassword, EditText etSipZone,
      EditText etUnbindUserId, EditText etUserName, TextView tvFunctionId, TextView tvMessage,
      TextView tvMqttServerUrl, TextView tvServerUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttriIndoorReport = btnAttriIndoorReport;
    this.btnAttriUnlock = btnAttriUnlock;
    this.btnClear = btnClear;
    this.btnGetMqttServerUrl = btnGetMqttServerUrl;
    this.btnGetServerUrl = btnGetServerUrl;
    this.btnGetSipAccount = btnGetSipAccount;
    this.btnOutDoorList = btnOutDoorList;
    this.btnReportTalkRecord = btnReportTalkRecord;
    this.btnReportUnlockRecord = btnReportUnlockRecord;
    this.btnRequestCallNoticeEvent = btnRequestCallNoticeEvent;
    this.btnRequestSyncBind = btnRequestSyncBind;
    this.btnSipAccountHaZone = btnSipAccountHaZone;
    this.btnUnbind = btnUnbind;
    this.cbAttriDoorState = cbAttriDoorState;
    this.cbDoorState = cbDoorState;
    this.etAttriDoorNum = etAttriDoorNum;
    this.etAttriHaZone = etAttriHaZone;
    this.etAttriIndoornum = etAttriIndoornum;
    this.etAttriUnlockDoornum = etAttriUnlockDoornum;
    this.etCallList = etCallList;
    this.etDoorName = etDoorName;
    this.etHaZone = etHaZone;
    this.etPassword = etPassword;
    this.etSipZone = etSipZone;
    this.etUnbindUserId = etUnbindUserId;
    this.etUserName = etUserName;
    this.tvFunctionId = tvFunctionId;
    this.tvMessage = tvMessage;
    this.tvMqttServerUrl = tvMqttServerUrl;
    this.tvServerUrl = tvServerUrl;
  }

  /**
   * Implementations store the value and request a rebind, so the function id and message texts are
   * recomputed.
   */
  public abstract void setMessageData(@Nullable MessageData messageData);

  @Nullable
  public MessageData getMessageData() {
    return mMessageData;
  }

  @NonNull
  public static ActivityTestIotHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTestIotHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityTestIotHubBinding>inflateInternal(inflater, R.layout.activity_test_iot_hub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestIotHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTestIotHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until a caller adds it.
    return ViewDataBinding.<ActivityTestIotHubBinding>inflateInternal(inflater, R.layout.activity_test_iot_hub, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_test_iot_hub layout.
   */
  public static ActivityTestIotHubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTestIotHubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made for this layout id.
    return (ActivityTestIotHubBinding)bind(component, view, R.layout.activity_test_iot_hub);
  }
}
