/*
 * Holds one alarm event as three bytes (alarm type, state and defence type), plus the operation
 * code it inherits from the base MCU bean.
 */
package com.rensanex.vdp.mcu.event_buss_event;

public class AlarmBean extends BaseMcuModuleBean{

    /**
     * Starts at -1, and neither constructor sets it, so it stays -1 until setDefenceType is
     * called.
     */
    private byte defenceType=-1;
    private byte alarmType;//1紧急报警 2火灾报警 3防劫持报警
    private byte state;//1开启或则复位 2关闭 3触发

    public AlarmBean(){

    }

    public AlarmBean(byte alarmType,byte state){

        this.alarmType=alarmType;
        this.state=state;
    }

    public byte getAlarmType() {

        return alarmType;
    }

    public void setAlarmType(byte alarmType) {

        this.alarmType = alarmType;
    }

    public byte getState() {

        return state;
    }

    public void setState(byte state) {

        this.state = state;
    }

    public byte getDefenceType() {

        return defenceType;
    }

    public void setDefenceType(byte defenceType) {

        this.defenceType = defenceType;
    }

    @Override
    public String toString() {

        // Prints alarmType, then state, then defenceType, so an unset defence type shows as -1.
        return "AlarmBean{" +
                "alarmType=" + alarmType +
                ", state=" + state +
                ", defenceType=" + defenceType +
                '}';
    }
}
