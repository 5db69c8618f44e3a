/*
 * Carries two integer states, arming state and an extra alarm state, each 0 until set. The fields
 * are package-private, so classes in this package can also read or write them directly without the
 * accessors.
 */
package com.rensanex.kc1957.bean;

public class AveStateBean {

    int systemAlarmState;             //布防状态

    int additionalAlarmState;         //额外报警

    public int getSystemAlarmState() {
        return systemAlarmState;
    }

    public void setSystemAlarmState(int systemAlarmState) {
        this.systemAlarmState = systemAlarmState;
    }

    public int getAdditionalAlarmState() {
        return additionalAlarmState;
    }

    public void setAdditionalAlarmState(int additionalAlarmState) {
        this.additionalAlarmState = additionalAlarmState;
    }
}
