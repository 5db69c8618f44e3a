/*
 * A lazily created singleton handler that acts only on message-send requests. It parses the title
 * and content out of the packet data, saves them as a message record, posts an
 * "event_notification" EventBus event, and then always replies with the message number and a
 * result code.
 */
package com.rensanex.kc1957.business.notification;

import android.os.Message;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.MessageRecordManager;
import com.rensanex.kc1957.utils.ChangNumUtils;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Messages from the management PC (function 6). A message's data is: message number (4 bytes,
 * little-endian), type (1), title length (1) and title, content length (2, little-endian) and
 * content, both UTF-8. It is stored, answered with its number, and shown as unread.
 */
public class NotificationBusiness extends GVSBaseBusiness {

    private static final String TAG = "NotificationBusiness";
    private static volatile NotificationBusiness instance;

    public static NotificationBusiness getInstance() {
        if (instance == null) {
            synchronized (NotificationBusiness.class) {
                if (instance == null) {
                    instance = new NotificationBusiness();
                }
            }
        }
        return instance;
    }

    @Override
    protected void messageDeal(Message msg) {
        // Only messages with what equal to 0 carry a received packet here; every other message is
        // ignored.
        if (msg.what != 0) {
            return;
        }
        BaseCommonData commonData = (BaseCommonData) msg.obj;
        if (commonData.getOperationCode() != GVS_Protocol.COM_MESSAGE_SEND_ASK) {
            return;
        }
        byte[] data = commonData.getData();
        // The number is copied before the try block so that a reply can still be sent when parsing
        // fails; copyOfRange pads the copy with zeros if fewer than 4 bytes arrived.
        byte[] messageNo = Arrays.copyOfRange(data, 0, 4);
        // The result code stays 0 on success and is set to 1 when any step in the try block
        // throws.
        byte rsid = 0;
        try {
            int type = data[4] & 0xFF;
            int titleLen = data[5] & 0xFF;
            String title = new String(data, 6, titleLen, StandardCharsets.UTF_8);
            // Offsets follow from the title length. With titleLen 5, the title is bytes 6 to 10,
            // the content length is bytes 11 and 12, and the content starts at byte 13.
            int contentLen = ChangNumUtils.changeBytesToInt(Arrays.copyOfRange(data, 6 + titleLen, 8 + titleLen));
            String content = new String(data, 8 + titleLen, contentLen, StandardCharsets.UTF_8);
            // The record is stamped with the panel's own receive time; no time is taken from the
            // packet.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            MessageRecordBean bean = new MessageRecordBean(title, content, time);
            bean.setType(type);
            bean.setMsg_serial_num(ChangNumUtils.changeBytesToInt(messageNo));
            MessageRecordManager.getInstance().saveOne(bean);

            EventBusBean eventBusBean = new EventBusBean("event_notification");
            eventBusBean.setSource(TAG);
            // arg3 true marks the record as unread for whatever subscribers handle
            // "event_notification".
            eventBusBean.setArg3(true);
            EventBus.getDefault().post(eventBusBean);
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "invalid message: " + e);
            rsid = 1;
        }
        GVS_Protocol.sendMessageReplay(messageNo, rsid);
    }
}
