/*
 * Builds outgoing events for the IoT hub. Each static method packs its arguments in a fixed order
 * into a fastjson JSONArray, logs it, and hands the array's JSON text to IotHelper.postEvent under
 * the id of one EventFunction.Function constant. The class keeps no state. The receiver reads
 * values by position, so the order of elements in each array is part of the message format. The
 * methods that take an IotRequestCallback use the postEvent overload that passes it on.
 */
package com.rensanex.h.bc_iothub.event;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.event.bean.TalkRecordParam;
import com.rensanex.h.bc_iothub.event.bean.UnlockRecordParam;

import java.util.List;

public class EventManage {
    private static final String TAG = EventManage.class.getSimpleName();

    public static void getOutDoorNames() {
        // An empty fastjson array serializes as [], so this event carries no arguments.
        JSONArray array = new JSONArray();
        Log.d(TAG, "getOutDoorNames...");
        // Concatenating with "" calls JSONArray.toString, which yields the JSON text, the same
        // result as the toJSONString call in getRestore.
        IotHelper.getInstance().postEvent(EventFunction.Function.GET_OUT_DOOR_NAMES.getId(), array + "");
    }

    /*网关将绑定信息上报给中心*/
    public static void requestSyncBindInfo(String bindInfo) {
        JSONArray array = new JSONArray();
        // bindInfo goes in as a single string element, so if it holds JSON it is sent escaped as a
        // string rather than as a nested object.
        array.add(bindInfo);
        Log.d(TAG, "syncBindInfo：" + array);
        IotHelper.getInstance().postEvent(EventFunction.Function.SYNC_BIND_INFO.getId(), array + "");
    }

    public static void requestCallNoticeEvent(long[] noticeUserIdArray, String from,
                                              IotRequestCallback callback) {
        JSONArray array = new JSONArray();
        // The pattern \\n is a regex for a line feed, so every line feed in from is dropped:
        // "Gate\n1" becomes "Gate1". A null from throws NullPointerException before anything is
        // posted.
        array.add(from.replaceAll("\\n", ""));
        // The whole long[] is one element and serializes as a nested array, so ids {5, 6} give
        // ["Gate1",[5,6]].
        array.add(noticeUserIdArray);
        Log.d(TAG, "callNoticeEvent：" + array);

        IotHelper.getInstance().postEvent(EventFunction.Function.CALL_NOTICE_EVENT.getId(), array + "",
                callback);
    }

    public static void getSipAccount(String bindKey,String opencode,String state) {
        JSONArray array = new JSONArray();
        // The position order bindKey, opencode, state is what the receiver relies on.
        array.add(bindKey);
        array.add(opencode);
        array.add(state);
        Log.d(TAG, "getSipAccount：" + array);
        IotHelper.getInstance().postEvent(EventFunction.Function.GET_SIP_ACCOUNT.getId(), array + "");
    }

    public static void getRestore() {
        JSONArray array = new JSONArray();
        IotHelper.getInstance().postEvent(EventFunction.Function.RESTORE.getId(), array.toJSONString());
    }

    public static void reportUnlockRecord(List<UnlockRecordParam> syncUnlockRecordParams,
                                          String userToken) {
        JSONArray array = new JSONArray();
        // The list is one element, and fastjson turns each UnlockRecordParam into an object
        // through its getters, giving [[{...},...],userToken].
        array.add(syncUnlockRecordParams);
        array.add(userToken);
        Log.d(TAG, "reportUnlockRecord：" + array);
        IotHelper.getInstance().postEvent(EventFunction.Function.SYNC_UNLOCK_RECORD.getId(), array + "");
    }

    /**
     * Sends the same payload as the three-argument overload, [userToken, records, msgMax], and
     * differs only by passing callback to postEvent. Note that here the token comes first, while
     * reportUnlockRecord puts it last.
     */
    public static void reportTalkRecord(String userToken,
                                        List<TalkRecordParam> syncTalkRecordParams, int msgMax,
                                        IotRequestCallback callback) {
        JSONArray array = new JSONArray();
        array.add(userToken);
        array.add(syncTalkRecordParams);
        array.add(msgMax);
        Log.d(TAG, "reportTalkRecord：" + array);
        IotHelper.getInstance()
                .postEvent(EventFunction.Function.SYNC_TALK_RECORD.getId(), array + "", callback);
    }

    public static void reportTalkRecord(String userToken,
                                        List<TalkRecordParam> syncTalkRecordParams, int msgMax) {
        JSONArray array = new JSONArray();
        array.add(userToken);
        array.add(syncTalkRecordParams);
        array.add(msgMax);
        Log.d(TAG, "reportTalkRecord：" + array);
        IotHelper.getInstance().postEvent(EventFunction.Function.SYNC_TALK_RECORD.getId(), array + "");
    }

    /*解绑*/
    public static void unbind(String bindKey) {
        JSONArray array = new JSONArray();
        array.add(bindKey);
        Log.d(TAG, "unbind：" + array);
        IotHelper.getInstance().postEvent(EventFunction.Function.UNBIND.getId(), array + "");
    }

    /*监视推流停止*/
    public static void reportMonitoringStopEvent(String deviceNumber, String reason, long userId, long uuid) {
        JSONArray array = new JSONArray();
        array.add(deviceNumber);
        array.add(reason);
        // userId and uuid are added as longs and serialize as JSON numbers, not strings.
        array.add(userId);
        array.add(uuid);
        Log.d(TAG, "reportMonitoringStopEvent：" + array);
        IotHelper.getInstance().postEvent(EventFunction.Function.MONITORING_STOP.getId(), array + "");
    }
}
