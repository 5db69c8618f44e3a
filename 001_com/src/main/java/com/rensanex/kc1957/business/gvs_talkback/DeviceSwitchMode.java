/*
 * Enumerates six device switching modes, including polling, stepping and poll control.
 */
package com.rensanex.kc1957.business.gvs_talkback;

public enum DeviceSwitchMode {
	DEFAULT,
	POLL,
	LAST,
	NEXT,
	POLL_REFRESH,
	POLL_STOP
}
