/*
 * Gets the time once per sync call. A pool task reads the server setting, sends one 48-byte client
 * request over UDP, turns the reply's transmit timestamp into epoch milliseconds, then formats it
 * with the configured zone and daylight-saving hour. Settings are read again on each call, so a
 * changed server, zone or DST flag applies to the next sync. Any failure is logged and reaches the
 * callback as false with a null time.
 */
package com.rensanex.kc1957.utils.time;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Network time: one SNTP request (RFC 4330) to the server in the TIME_NTP_SERVER setting, answered
 * in the timezone of TIME_TIMEZONE (whole hours from UTC, or a zone id such as "GMT+08:00"), one
 * hour later when TIME_DST is "1".
 */
public class TimeSync {

    private static final String TAG = "TimeSync";
    private static final int NTP_PORT = 123;
    /**
     * Receive timeout in ms: a silent server ends the request with a timeout exception after 5
     * seconds.
     */
    private static final int TIMEOUT = 5000;
    /**
     * Seconds from 1900-01-01 (NTP era 0) to 1970-01-01.
     */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private static volatile TimeSync instance;

    public static TimeSync getInstance() {
        if (instance == null) {
            synchronized (TimeSync.class) {
                if (instance == null) {
                    instance = new TimeSync();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the shared pool and answers there. ntp false has no other time source, so it fails.
     */
    public void sync(boolean ntp, ITimeSyncCallBack callBack) {
        ThreadPoolManager.getInstance().execute(() -> {
            String time = null;
            if (ntp) {
                String server = SettingBusiness.getInstance().readSettingItem(Constants.TIME_NTP_SERVER);
                try {
                    // Any exception here, such as an unknown host or the timeout, leaves time
                    // null, so the callback gets false.
                    time = format(requestTime(server));
                } catch (Exception e) {
                    LogUtil.e(TAG, "sync from " + server + " failed: " + e);
                }
            }
            LogUtil.i(TAG, "sync result: " + time);
            if (callBack != null) {
                callBack.onTimeSyncCallBack(time != null, time);
            }
        });
    }

    /**
     * Returns the server's transmit time in ms since 1970, corrected by half the round trip.
     */
    private long requestTime(String server) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT);
            // Only the first byte is set; the other 47 stay zero, as a client request needs.
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(server), NTP_PORT);
            long sent = System.currentTimeMillis();
            socket.send(request);
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long received = System.currentTimeMillis();
            byte[] data = response.getData();
            long seconds = readUnsigned32(data, 40);
            long fraction = readUnsigned32(data, 44);
            // A zero seconds field means the server gave no transmit time. Without this check the
            // result would come out 2208988800 seconds before 1970.
            if (seconds == 0) {
                throw new IllegalStateException("no transmit time in the answer");
            }
            // Seconds move from the 1900 base to 1970 and become ms, and the 32-bit fraction is
            // scaled to ms: a fraction of 0x80000000 adds 500.
            long serverTime = (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
            // A request sent at 1000 and answered at 1200 adds 100 ms.
            return serverTime + (received - sent) / 2;
        }
    }

    private static long readUnsigned32(byte[] data, int offset) {
        // The value is built in a long so that a top byte of 0x80 or more stays positive. The
        // three lower bytes fit in an int without sign trouble.
        return ((long) (data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    private String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(TimeSettingPresenter.TIME_FORMAT, Locale.US);
        format.setTimeZone(getTimeZone());
        // With DST set to "1", one hour is added to the instant before it is formatted, on top of
        // whatever the zone itself applies.
        if ("1".equals(SettingBusiness.getInstance().readSettingItem(Constants.TIME_DST))) {
            millis += 60 * 60 * 1000;
        }
        return format.format(new Date(millis));
    }

    private TimeZone getTimeZone() {
        String zone = SettingBusiness.getInstance().readSettingItem(Constants.TIME_TIMEZONE);
        try {
            // A whole number becomes a fixed offset id: 8 gives "GMT+08:00" and -5 gives
            // "GMT-05:00".
            int hours = Integer.parseInt(zone.trim());
            return TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", hours));
        } catch (Exception e) {
            // Anything that does not parse as a number is used as a zone id, and TimeZone returns
            // GMT for an id it does not know.
            return TimeZone.getTimeZone(zone);
        }
    }
}
