/*
 * Builds text frames for the KNX link and passes each one to KNXDriver.sendCmd. Every frame has
 * the form "#", then fields that each end with ";", then the CRC8 of those fields as a decimal
 * number, then "*". The checksum is computed before the "#" is inserted, so it covers only the
 * text between the marker and the checksum. Two static counters number the frames: cmdframeNO for
 * general commands, and syncframeNO for the time-sync and reconfigure commands. Each counter wraps
 * within 1 to 100. Acknowledgements carry no counter; they put the caller's uid in the first field
 * instead.
 */
package com.rensanex.knxdatasdk;

import com.rensanex.knxdatasdk.utils.LogUtil;

import java.sql.Date;
import java.util.Calendar;

public class KNXProtocal {

    /**
     * Title of the acknowledgement frames built by ackOK and ackFail.
     */
    public static final String ACK = "ack";

    /**
     * Frame titles, each followed by the keys used inside that frame's fields; OCTRL_UID, OSET_UID
     * and PSET_UID all have the same value, "uid".
     */
    public static final String INIT = "init";
    public static final String INIT_REST = "rest";
    public static final String INIT_CONFIG = "config";
    public static final String INIT_DBCKC = "dbckc";

    public static final String GSET = "gset";
    public static final String GSET_VERSION = "version";
    public static final String GSET_SPWD = "spwd";
    public static final String GSET_SAVERMODE = "savermode";
    public static final String GSET_BACKLIGHT = "backlight";
    public static final String GSET_CLOSETIME = "closetime";
    public static final String GSET_SAVERTIME = "savertime";
    public static final String GSET_TOUCHTONE = "touchtone";
    public static final String GSET_TEMPUNIT = "tempunit";
    public static final String GSET_LANGUAGE = "language";
    public static final String GSET_BACKGROUDSET = "backgroudset";
    public static final String GSET_UISTYLE = "uistyle";
    public static final String GSET_TIMESET = "timeset";
    public static final String GSET_BACKHOME = "backhome";
    public static final String GSET_PHYSICALADDR = "physicaladdr";

    public static final String OCTRL = "octrl";
    public static final String OCTRL_UID = "uid";

    public static final String OSET = "oset";
    public static final String OSET_UID = "uid";
    public static final String OSET_TITLE = "otitle";
    public static final String OSET_FUN = "ofun";
    public static final String OSET_ICON = "oicon";
    public static final String OSET_LINK = "link";

    public static final String PSET = "pset";
    public static final String PSET_UID = "uid";
    public static final String PSET_TITLE = "ptitle";
    public static final String PSET_TYPE = "ptype";
    public static final String PSET_LAYOUT = "playout";
    public static final String PSET_ENABLE = "penable";

    /**
     * Function codes sent as the ofun value; FUN_SYS's "0" matches the literal ofun=0 that
     * syncTime and reConfig write. Curtain opening and leaf shade each have a second code, 18 and
     * 19.
     */
    public static final String FUN_SYS = "0";// 系统类型
    public static final String FUN_SWITCH = "1";// 开关
    public static final String FUN_DIMMING = "2";// 调光
    public static final String FUN_SEND_VALUE = "3";// 传值

    public static final String FUN_CURTAIN_OPEN = "4";// 开合帘
    public static final String FUN_CURTAIN_OPEN_2 = "18";
    public static final String FUN_CURTAIN_LEAF_SHADE = "5";
    public static final String FUN_CURTAIN_LEAF_SHADE_2 = "19";
    public static final String FUN_CURTAIN_SHUTTER = "6";// 百叶帘
    public static final String FUN_SCENE = "7";// 场景
    public static final String FUN_HVAC = "8";// HVAC
    public static final String FUN_AC = "9";// 空调
    public static final String FUN_MUSIC = "10";// 音乐
    public static final String FUN_RGB = "11";// RGB
    public static final String FUN_AQI = "12";// AQI
    public static final String FUN_HEATING = "13";// 地暖
    public static final String FUN_VENTILATION = "14";// 新风
    public static final String FUN_LINK = "15";// LINK
    public static final String FUN_ENERGY = "16";// 能耗
    public static final String FUN_TIMER = "17";// 定时

    private static final String TAG = KNXProtocal.class.getSimpleName();

    /**
     * Next frame number for sendCmd, kept apart from syncframeNO; both start at 0, so the first
     * frame each one numbers is 1.
     */
    public static int cmdframeNO = 0;
    public static int syncframeNO = 0;

    /**
     * Sends a positive acknowledgement: for uid "5" the text before the checksum is
     * "5;ack;result=0;", and the sent frame is "#5;ack;result=0;" followed by its CRC8 and "*".
     */
    public static void ackOK(String uid) {
        StringBuilder ackBuilder = new StringBuilder();

        ackBuilder.append(uid);
        ackBuilder.append(";");
        ackBuilder.append(KNXProtocal.ACK);
        ackBuilder.append(";");
        ackBuilder.append("result=0;");

        // The CRC must be taken before "#" is inserted, because the checksum covers only the body.
        int checkcode = CRC8.calcCrc8(ackBuilder.toString());
        ackBuilder.append(checkcode + "*");

        ackBuilder.insert(0, "#");

        KNXDriver.getInstance().sendCmd(ackBuilder.toString());
        LogUtil.d(TAG, "ackOK: " + ackBuilder.toString());
    }

    /**
     * Same frame as ackOK, except that result=1 marks failure.
     */
    public static void ackFail(String uid) {
        StringBuilder ackBuilder = new StringBuilder();

        ackBuilder.append(uid);
        ackBuilder.append(";");
        ackBuilder.append(KNXProtocal.ACK);
        ackBuilder.append(";");
        ackBuilder.append("result=1;");

        int checkcode = CRC8.calcCrc8(ackBuilder.toString());
        ackBuilder.append(checkcode + "*");

        ackBuilder.insert(0, "#");

        KNXDriver.getInstance().sendCmd(ackBuilder.toString());
        LogUtil.d(TAG, "ackFail: " + ackBuilder.toString());
    }

    public static void syncTime() {
        StringBuilder setTimeBuilder = new StringBuilder();
        // Reset happens only when the counter is exactly 100, so with the pre-increment the
        // numbers run 1 to 100 and then restart at 1; reConfig draws from the same counter.
        if (syncframeNO == 100)
            syncframeNO = 0;
        setTimeBuilder.append(++syncframeNO);
        setTimeBuilder.append(";");
        setTimeBuilder.append(KNXProtocal.OCTRL);
        setTimeBuilder.append(";");
        // Fixed target uid 0.1 with function 0; c01 carries the local clock as one 16-digit
        // string.
        setTimeBuilder.append("uid=0.1,ofun=0,c01=");

        Date date = new Date(System.currentTimeMillis());
        // Every time field below is read from this Calendar, which uses the device's default time
        // zone and locale.
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January (0) is sent as "01".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1)
            month = "0" + month;
        String day = String.valueOf(calendar.get(Calendar.DATE));
        if (day.length() == 1)
            day = "0" + day;

        //1~Monday
        //2~Tuesday
        //3~Wednesday
        //4~Thursday
        //5~Friday
        //6~Saturday
        //7~Sunday
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Calendar counts Sunday as 1 and Saturday as 7; subtracting 1 gives Monday 1 through
        // Saturday 6 and Sunday 0, which is moved to 7 as the comment above lists, so Sunday is
        // sent as "07".
        if (weekday == 0)
            weekday = 7;
        String week = String.valueOf(weekday);
        if (week.length() == 1)
            week = "0" + week;

        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        if (hour.length() == 1)
            hour = "0" + hour;
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        if (minute.length() == 1)
            minute = "0" + minute;
        String second = String.valueOf(calendar.get(Calendar.SECOND));
        if (second.length() == 1)
            second = "0" + second;
        // Order is year, month, day, weekday, hour, minute, second; the year is not padded, and
        // every other part is two digits.
        setTimeBuilder.append(year + month + day + week + hour + minute + second + ";");
        int checkcode = CRC8.calcCrc8(setTimeBuilder.toString());
        setTimeBuilder.append(checkcode + "*");

        setTimeBuilder.insert(0, "#");

        KNXDriver.getInstance().sendCmd(setTimeBuilder.toString());
    }

    /**
     * Sends c02=0 to uid 0.1, the configuration refresh request listed in KnxManager; it numbers
     * frames with syncframeNO, so it and syncTime interleave on one counter.
     */
    public static void reConfig() {
        LogUtil.d(TAG, "knx reConfig...");
        StringBuilder configBuilder = new StringBuilder();
        if (syncframeNO == 100)
            syncframeNO = 0;
        configBuilder.append(++syncframeNO);
        configBuilder.append(";");
        configBuilder.append(KNXProtocal.OCTRL);
        configBuilder.append(";");
        configBuilder.append("uid=0.1,ofun=0,c02=0;");

        int checkcode = CRC8.calcCrc8(configBuilder.toString());
        configBuilder.append(checkcode + "*");

        configBuilder.insert(0, "#");

        KNXDriver.getInstance().sendCmd(configBuilder.toString());
    }

    /**
     * General frame: "#", then the number, cmdTitle and cmdValue each followed by ";", then the
     * CRC8 and "*". For example, with cmdframeNO at 100, sendCmd("octrl", "uid=1.2,ofun=1,c01=1")
     * resets the counter and sends "#1;octrl;uid=1.2,ofun=1,c01=1;" followed by the checksum and
     * "*". cmdValue goes in as given, so a ";" inside it would split it into extra fields.
     */
    public static void sendCmd(String cmdTitle, String cmdValue) {
        StringBuilder cmdBuilder = new StringBuilder();
        if (cmdframeNO == 100)
            cmdframeNO = 0;
        cmdBuilder.append(++cmdframeNO + ";");
        cmdBuilder.append(cmdTitle + ";");
        cmdBuilder.append(cmdValue + ";");

        int checkcode = CRC8.calcCrc8(cmdBuilder.toString());
        cmdBuilder.append(checkcode + "*");

        cmdBuilder.insert(0, "#");

        KNXDriver.getInstance().sendCmd(cmdBuilder.toString());
    }
}
