/*
 * Carries one talkback event as a JSONObject payload that can cross Android component boundaries
 * through a Parcel. Writing flattens the payload to a single JSON string, and CREATOR reads that
 * string back and reparses it through the protected String constructor. The string constants give
 * the event type names and hang-up reason texts that senders and receivers compare against.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *      desc   : 呼叫Event
 * </pre>
 */
public class TalkBackEvent implements Parcelable {
    /**
     * These values match their names exactly, but several constants below do not, so code should
     * use the constants rather than retyped strings.
     */
    public static final String EVENT_TYPE = "EVENT_TYPE";
    public static final String EVENT_MODULE_NAME = "EVENT_MODULE_NAME";

    public static final String UNLOCK_RECORD_EVENT = "UNLOCK_RECORD";
    public static final String USER_TALKBACK_ENABLE_EVENT = "USER_TALKBACK_ENABLE";
    public static final String USER_UNLOCK_EVENT = "USER_UNLOCK";

    /**
     * The values spell HAND_UP with an underscore, although the names say HANDUP.
     */
    public static final String HAND_UP_EVENT = "HAND_UP";
    public static final String USER_HANDUP_EVENT = "USER_HAND_UP";

    /**
     * This value keeps its _EVENT suffix, while TALK_COUNT_EVENT and TALKING_EVENT drop theirs.
     */
    public static final String USER_PICK_EVENT = "USER_PICK_EVENT";
    public static final String TALK_COUNT_EVENT = "TALK_COUNT";
    public static final String TALKING_EVENT = "TALKING";

    public static final String RECOVERY_CALL_EVENT = "RECOVERY_CALL";
    public static final String UNLOCK_EVENT = "UNLOCK";

    public static final String MONITOR_NO_ANSWER_EVENT = "MONITOR_NO_ANSWER";
    /**
     * This is the only event value in lowercase, so a comparison against an uppercase spelling
     * will not match.
     */
    public static final String MONITOR_TO_TALK_EVENT = "monitor_to_talk";
    public static final String SEND_MONITOR_TO_TALK_EVENT = "SEND_MONITOR_TO_TALK";
    public static final String SEND_TALKING_OUT_NO_EVENT = "SEND_TALKING_OUT_NO";
    public static final String MONITOR_EVENT = "MONITOR";
    public static final String USER_MONITOR_EVENT = "USER_MONITOR_EVENT";
    public static final String USER_MONITOR_POLL_EVENT="USER_MONITOR_POLL_EVENT";//用户手动轮询监视
    public static final String USER_MONITOR_POLL_REFRESH_EVENT="USER_MONITOR_POLL_REFRESH_EVENT";
    /**
     * The value adds CLOUD, which the constant name leaves out.
     */
    public static final String REPORT_CALL_INFO_EVENT = "REPORT_CLOUD_CALL_INFO"; //上报设备通话信息
    public static final String CALL_PUSH_APP = "CALL_PUSH_APP";
    public static final String USER_MONITOR_NO_CALL_EVENT = "USER_MONITOR_NO_CALL_EVENT";
    public static final String UNLOCK_NOTIFY = "UNLOCK_NOTIFY";
    public static final String STOP_SEND_STREAM_EVENT = "STOP_SEND_STREAM";
    public static final String USER_NON_CALL_UNLOCK_EVENT = "USER_NON_CALL_UNLOCK";

    public static final String USER_MONITOR_LAST_EVENT = "USER_MONITOR_LAST_EVENT";
    public static final String USER_MONITOR_NEXT_EVENT = "USER_MONITOR_NEXT_EVENT";
    public static final String USER_MONITOR_SWITCH_EVENT = "USER_MONITOR_SWITCH_EVENT";
    public static final String USER_MONITOR_POLL_STOP_EVENT = "USER_MONITOR_POLL_STOP_EVENT";
    public static final String MONITOR_COUNT_EVENT = "MONITOR_COUNT";
    public static final String RING_COUNT_EVENT = "RING_COUNT";
    /**
     * RING_EVENT carries RINGING, not RING.
     */
    public static final String RING_EVENT = "RINGING";
    public static final String USER_NEWCALL_EVENT = "USER_NEWCALL_EVENT";
    public static final String NEW_CALL_IN_EVENT = "NEW_CALL_IN";
    public static final String SUSPEND_EVENT = "SUSPEND";
    public static final String SUSPEND_COUNT_EVENT = "SUSPEND_COUNT";
    public static final String NEW_CALL_HANDUP_EVENT = "NEW_CALL_HANDUP";
    public static final String CALL_IN_EVENT = "CALL_IN";
    public static final String CALL_OUT_EVENT = "CALL_OUT";
    public static final String USER_SNAPPICTURE_EVENT = "USER_SNAPPICTURE_EVENT";
    public static final String USER_CALLOUT_EVENT = "USER_CALL_OUT";
    public static final String USER_SET_LOACL_TRANSFER_EVENT = "USER_SET_LOACL_TRANSFER_EVENT";
    /**
     * The value is CLOUD_MONITOR_STATE, so the name and the value differ.
     */
    public static final String CLOUD_MONITOR_EVENT = "CLOUD_MONITOR_STATE";
    public static final String CALL_TRANSFER_EVENT = "CALL_TRANSFER";
    public static final String CALL_TURN_EVENT = "CALL_TURN";
    public static final String CLOUD_UNLOCK_EVENT = "CLOUD_UNLOCK";
    public static final String USER_PASS_CALL_EVENT = "USER_PASS_CALL_EVENT";
    public static final String USER_HANG_UP_BY_BUSY_EVENT = "USER_HANG_UP_BY_BUSY";
    public static final String INDOOR_RADIO_EVENT = "INDOOR_RADIO_EVENT";
    public static final String USER_INDOOR_RADIO_EVENT = "USER_INDOOR_RADIO_EVENT";
    public static final String CLOUD_MONITOR_PICK_EVENT = "CLOUD_MONITOR_PICK_EVENT";
    public static final String RADIO_COUNT_EVENT = "RADIO_COUNT";

    //HandUp
    public static final String HANDUP_NORMAL = "HandUp Normal";
    /**
     * The hang-up reasons are space-separated phrases, a different style from the event type
     * values above. Each is a distinct string.
     */
    public static final String HANDUP_ALL = "HandUp All";
    public static final String HANDUP_ERRO = "HandUp Erro";
    public static final String HANDUP_TIMEOUT = "HandUp TimeOut";
    public static final String HANDUP_BUSY = "HandUp Busy";
    public static final String HANDUP_INTERRUPT = "HandUp Interrupt";
    public static final String HANDUP_DISCONNECTED = "HandUp Disconnected";
    public static final String HANDUP_CHANGE_TO_NEW_CALL = "HandUp Change To New Call";
    public static final String HANDUP_NO_ANSWER = "HandUp No Answer";
    public static final String HANDUP_MONITOR_POLL = "HandUp Monitor Poll";
    public static final String HANDUP_TURN = "HandUp Turn";
    public static final String HANDUP_TRANSFER = "HandUp Transfer";
    public static final String HANDUP_NO_USER = "HandUp No User";
    public static final String PASS_CALL = "Pass Cll";

    /**
     * The whole event lives in this one object, and it is the only field written to or read from a
     * Parcel.
     */
    private JSONObject message;

    /**
     * CREATOR uses this constructor. If the text is not valid JSON, the exception is printed and
     * message stays null.
     */
    protected TalkBackEvent(String in) {
        try {
            message = new JSONObject(in);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the held object itself, so edits made through it change this event's payload.
     */
    public JSONObject getMessage() {
        return message;
    }

    public void setMessage(JSONObject message) {
        this.message = message;
    }

    /**
     * Keeps the caller's object by reference, with no copy made.
     */
    public TalkBackEvent(JSONObject message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string, the JSON text from toString, and ignores flags. createFromParcel
     * must read back in the same single-string form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message.toString());
    }

    public static final Creator<TalkBackEvent> CREATOR = new Creator<TalkBackEvent>() {
        @Override
        public TalkBackEvent createFromParcel(Parcel in) {
            // Reads the single string written by writeToParcel and parses it again, so the result
            // holds a new JSONObject built from that text.
            String messageStr = in.readString();
            return new TalkBackEvent(messageStr);
        }

        @Override
        public TalkBackEvent[] newArray(int size) {
            return new TalkBackEvent[size];
        }
    };
}
