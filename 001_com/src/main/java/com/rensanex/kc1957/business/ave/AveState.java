/*
 * Lists the AVE alarm states, each with the numeric code the bridge reports and the string, color
 * and icon resources used to show it. The parser and the polling and ring logic compare bridge
 * values against getState().
 */
package com.rensanex.kc1957.business.ave;

import com.rensanex.kc1957.R;

public enum AveState {

    /**
     * ave的状态(静音铃声类型和系统、附加报警) 0.offline
     */
    NOTECH(0, R.string.ave_state_offline, R.color.ave_state_offline, R.drawable.ave_system_state_offline),
    /**
     * ave的状态(静音铃声类型和系统、附加报警) 1.on alarm
     */
    PRESENT(1, R.string.ave_state_alarm, R.color.ave_state_alarm, R.drawable.ave_system_state_alarm),
    /**
     * ave的状态(静音铃声类型和系统、附加报警) 2.on
     */
    INSERTED(2, R.string.ave_state_on, R.color.ave_state_on, R.drawable.ave_system_state_on),
    /**
     * ave的状态(静音铃声类型和系统、附加报警) 3. off
     */
    NOTINSERTED(3, R.string.ave_state_off, R.color.ave_state_off, R.drawable.ave_system_state_off),
    /**
     * ave的状态(静音铃声类型和系统、附加报警) 4.技术维护
     */
    MAINTEINANCE(4, R.string.ave_state_off, R.color.ave_state_offline, R.drawable.ave_system_state_offline),
    /**
     * ave的状态(静音铃声类型和系统、附加报警) 5.exception
     */
    OFFLINE(5, R.string.ave_state_offline, R.color.ave_state_offline, R.drawable.ave_system_state_offline);

    /**
     * Codes run 0 to 5 in declaration order; code elsewhere compares through getState(), not
     * ordinal().
     */
    private final int state;
    private final int stringRes;
    private final int colorRes;
    private final int iconRes;

    /**
     * NOTECH and OFFLINE share all three resources and differ only in code; MAINTEINANCE shows the
     * off text with the offline color and icon.
     */
    AveState(int state, int stateName, int stateColor, int stateIcon) {
        this.state = state;
        this.stringRes = stateName;
        this.colorRes = stateColor;
        this.iconRes = stateIcon;
    }

    public int getState() {
        return state;
    }

    public int getStringRes() {
        return stringRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }


}
