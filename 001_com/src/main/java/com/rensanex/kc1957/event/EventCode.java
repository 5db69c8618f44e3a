/*
 * Integer constants naming event kinds; interface fields are implicitly public static final.
 */
package com.rensanex.kc1957.event;

public interface EventCode {

    int SDCARD_EVENT_UPDATE = 501;
}
