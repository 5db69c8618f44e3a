/*
 * Static helpers for SIP messages exchanged through pjsua2. addHeader attaches a fixed set of
 * custom INVITE headers to a call operation's transmit option and returns the generated call
 * identifier it sent. The remaining methods pull single values out of raw SIP message text, either
 * by scanning lines or by regular expressions. getCustomHeader returns an empty string when
 * nothing matches, while the regex-based getters return null.
 */
package com.rensanex.pjsip.utils;

import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.business.Iot.IotBusiness;

import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;
import org.pjsip.pjsua2.SipTxOption;

public class SipHeaderUtils {
    private static final String TAG = "SipHeaderUtils";

    /**
     * Header names for the custom INVITE headers; "deviceId", "display" and "outDoorNum" are
     * written in addHeader as literals, and the literal "type" there equals INVITE_HEAD_KEY_TYPE.
     */
    public static final String INVITE_HEAD_KEY_IOT_CALL_VERSION = "iotCallVersion";
    public static final String INVITE_HEAD_KEY_SEND_ID = "senderId";
    public static final String INVITE_HEAD_KEY_SEND_TYPE = "senderType";
    public static final String INVITE_HEAD_KEY_SEND_NAME = "senderName";
    public static final String INVITE_HEAD_KEY_DISPLAY_NAME = "displayName";
    public static final String INVITE_HEAD_KEY_CALL_ID = "callId";
    public static final String INVITE_HEAD_KEY_CALL_TYPE = "callType";
    public static final String INVITE_HEAD_KEY_ENABLE_VIDEO = "enableVideo";
    public static final String INVITE_HEAD_KEY_ENABLE_AUDIO = "enableAudio";
    public static final String INVITE_HEAD_KEY_EARLY_MEDIA_PROTOCOL = "earlyMediaProtocol";
    public static final String INVITE_HEAD_KEY_PROXY_FLAG = "proxyFlag";
    public static final String INVITE_HEAD_KEY_PROXY_DEVICE_ID = "proxyDeviceId";
    public static final String INVITE_HEAD_KEY_TARGET_ID = "targetId";
    public static final String INVITE_HEAD_KEY_TYPE = "type";

    private SipHeaderUtils() {

    }

    /**
     * senderId must be non-null, since it is trimmed before use; it is sent as senderId,
     * proxyDeviceId and deviceId, and prefixes the generated callId.
     */
    public static String addHeader(CallOpParam prm, String senderId, String displayNumber, int deviceType, String outDoorModelName) {

        //拼callUid 往callId
        String callUid = senderId.trim() + UUID.randomUUID();
        // Example: senderId " d01 " trims to "d01", and with UUID
        // 1b4e28ba-2fa1-11d2-883f-0016d3cca427 the hyphens are removed and the result uppercased,
        // giving "D011B4E28BA2FA111D2883F0016D3CCA427"; any hyphens in senderId are removed as
        // well.
        callUid = callUid.trim().replace("-", "").toUpperCase(Locale.US);

        SipTxOption option = prm.getTxOption();

        SipHeaderVector header_list = new SipHeaderVector();
        // A fresh SipHeader is created before each entry so that every element added to the vector
        // is a separate object.
        SipHeader header = new SipHeader();
        //版本号
        header.setHName(INVITE_HEAD_KEY_IOT_CALL_VERSION);
        String VER_NO = "1.0.1";
        header.setHValue(VER_NO);
        header_list.add(header);
        //发送方设备id
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_SEND_ID);
        header.setHValue(senderId);
        header_list.add(header);
        //发送方设备类型
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_SEND_TYPE);
        // Sender type, call type, video, audio, early-media and proxy flags are fixed values that
        // do not depend on the arguments.
        header.setHValue("1");
        header_list.add(header);
        //发送设备名字
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_SEND_NAME);
        header.setHValue(outDoorModelName);
        header_list.add(header);
        //呼叫唯一标识
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_CALL_ID);
        header.setHValue(callUid);
        header_list.add(header);
        //对讲类型
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_CALL_TYPE);
        header.setHValue("1");
        header_list.add(header);
        //是否带视频
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_ENABLE_VIDEO);
        header.setHValue("1");
        header_list.add(header);
        //是否带音频
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_ENABLE_AUDIO);
        header.setHValue("1");
        header_list.add(header);
        //是否二次协商
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_EARLY_MEDIA_PROTOCOL);
        header.setHValue("0");
        header_list.add(header);
        //是否以代理身份呼出
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_PROXY_FLAG);
        header.setHValue("1");
        header_list.add(header);
        //被代理的设备id
        header = new SipHeader();
        header.setHName(INVITE_HEAD_KEY_PROXY_DEVICE_ID);
        header.setHValue(senderId);
        header_list.add(header);
        //设备id
        header = new SipHeader();
        header.setHName("deviceId");
        header.setHValue(senderId);
        header_list.add(header);
        //设备类型
        header = new SipHeader();
        header.setHName("type");
        // deviceType is sent as its decimal string, e.g. 3 becomes "3".
        header.setHValue(deviceType + "");
        header_list.add(header);
        header = new SipHeader();
        header.setHName("display");
        // The display value is resolved from the outdoor number and device type by IotBusiness.
        header.setHValue(IotBusiness.getInstance().getOutDoorName(displayNumber, deviceType));
        header_list.add(header);
        header = new SipHeader();
        header.setHName("outDoorNum");
        header.setHValue(displayNumber);
        header_list.add(header);

        // The header vector set here replaces the option's headers, and the option is then stored
        // back into prm.
        option.setHeaders(header_list);
        prm.setTxOption(option);
        // Each header is logged as name and value for debugging.
        for (Iterator<SipHeader> iterator = header_list.iterator();
             iterator.hasNext(); ) {
            SipHeader sipHeader = iterator.next();
            Log.d(TAG, "addHeader: name " + sipHeader.getHName() + " value " + sipHeader.getHValue());
        }
        // The returned value is the same string sent in the callId header.
        return callUid;
    }

    /**
     * Matches the key case-insensitively at the start of a line, ignoring leading whitespace, and
     * returns the trimmed value of the first such line, or "" if none matches; for example, with
     * key "callInType" the line " CALLINTYPE: 2" gives "2".
     */
    public static String getCustomHeader(String getWholeMsg, String key) {
        String prefix = key + ":";
        String result = "";
        Log.d(TAG, "getCustomHeader: getWholeMsg " + getWholeMsg);
        // Splitting on an optional carriage return accepts both LF and CRLF line endings.
        for (String line : getWholeMsg.split("\\r?\\n")) {
            if (line.trim().toLowerCase().startsWith(prefix.toLowerCase())) {
                String[] parts = line.split(":", 2);
                if (parts.length == 2) {
                    result = parts[1].trim();
                    Log.d(TAG, "getCustomHeader: getCustomHeader key " + key + " result " + result);
                    break;
                }
            }
        }
        return result;
    }

    public static String getRtspUrlByExEarlyMedia(String message) {
        String regex = "Ex-Early-Media: <(.*?)>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(message);
        String result;
        if (matcher.find()) {
            result = matcher.group(1);  // 获取匹配的第一个分组
            LogUtil.d(TAG, "getRtspUrlByExEarlyMedia:" + result);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The custom callId header is tried before the standard Call-ID; both matches are
     * case-sensitive with one space after the colon, and the value must be followed by a line
     * break, so a value on the final unterminated line is not found. The lazy group stops before
     * "\r\n", so no carriage return is kept.
     */
    public static String getCallID(String sipMessage) {
        String regex = "callId: (.*?)\\r?\\n";
        String regex2 = "Call-ID: (.*?)\\r?\\n";
        Pattern pattern = Pattern.compile(regex);
        Pattern pattern2 = Pattern.compile(regex2);
        Matcher matcher = pattern.matcher(sipMessage);
        Matcher matcher2 = pattern2.matcher(sipMessage);
        String result;
        if (matcher.find()) {
            result = matcher.group(1);
            LogUtil.d(TAG, "matcher callId:" + result);
            return result;
        } else if (matcher2.find()) {
            result = matcher2.group(1);
            LogUtil.d(TAG, "matcher Call-ID" + result);
            return result;
        } else {
            LogUtil.d(TAG, "no matcher callId or Call-ID");
            return null;
        }
    }

    public static String getSipAccountByFrom(String sipMessage) {
        // 正则表达式用于匹配"From: "行中的sip地址（可带显示名和尖括号），直到遇到分号或'>'
        String regex = "From: [^\\r\\n]*?(sip:[^@]+@[^;>]+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(sipMessage);

        if (matcher.find()) {
            String result = matcher.group(1); // 获取匹配的第一个分组
            LogUtil.d(TAG, "getSipAccountByFrom:" + result);
            return result; // 返回提取的sip地址
        }
        // 如果没有找到匹配，则返回 null
        return null;
    }

    /**
     * No space is required after the colon and the value is not trimmed, so "callInType: 2"
     * followed by CRLF yields " 2" with a leading space, unlike getCustomHeader.
     */
    public static String getCallInType(String sipMessage) {
        String regex = "callInType:(.*?)\\r?\\n";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(sipMessage);
        String result;
        if (matcher.find()) {
            result = matcher.group(1);  // 获取匹配的第一个分组
            LogUtil.d(TAG, "getCallInType:" + result);
            return result;
        } else {
            return null;
        }
    }

}
