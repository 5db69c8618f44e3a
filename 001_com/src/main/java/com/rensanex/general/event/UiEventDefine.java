/*
 * Integer codes for UI events and the type values that go with them, such as the kind of door
 * opening or the outcome of face registration.
 */
package com.rensanex.general.event;

public class UiEventDefine
{
    /**
     * The startup codes sit in the 8000 range, apart from the 256 to 262 event codes below.
     */
    public static final int UIEVENT_INIT_NOT_FIRST = 8001;//非首次启动(已经激活)
    public static final int UIEVENT_INIT_UPDATE = 8002;//安装升级中
    public static final int UIEVENT_INIT_UPDATE_END = 8003;//安装升级完成




    // 开门
    public static final int UI_EVENT_DOOR_OPENED = 256;

    // 门已开类型：刷卡,对讲
    public static final int UI_TYPE_DOOR_OPENED_CARD = 0x00000000;

    /**
     * Type values restart at 0 for each event, so a type means something only alongside its event
     * code; 1 means talk here but success for face registration.
     */
    public static final int UI_TYPE_DOOR_OPENED_TALK = 0x00000001;

    public static final int UI_TYPE_DOOR_OPENED_BROCAST = 0x00000002;

    public static final int UI_TYPE_DOOR_OPENED_RANDOWM = 0x00000003;

    public static final int UI_TYPE_DOOR_OPENED_QRCODE = 0x00000004;

    // 开始录卡
    public static final int UI_EVENT_CARD_REGISTER_START = 257;

    // 结束录卡
    public static final int UI_EVENT_CARD_REGISTER_FINISH = 258;

    // 录入人脸
    public static final int UI_EVENT_REGISTER_FACE = 259;

    public static final int UI_EVENT_CARD = 260;

    /**
     * Shares the value 2 with UI_TYPE_DOOR_OPENED_BROCAST and UI_TYPE_REGISTER_FACE_OUT, so the
     * event code decides which one is meant.
     */
    public static final int UI_CARD_YES = 0x00000002;

    // 录入人脸类型：成功，失败，超时
    public static final int UI_TYPE_REGISTER_FACE_FAILD = 0x00000000;

    public static final int UI_TYPE_REGISTER_FACE_SUECCESS = 0x00000001;

    public static final int UI_TYPE_REGISTER_FACE_OUT = 0x00000002;

    // 重启动画
    public static final int UI_EVENT_REBOOT = 261;

    // 巡更卡动画
    public static final int UI_EVENT_CARD_RO = 262;

    public static final int UI_TYPE_CARD_PATROL = 0x00000000;

    public static final int UI_TYPE_CARD_NOREGISTER = 0x00000001;
}
