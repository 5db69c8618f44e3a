/*
 * Two Wegen output orders; WegenSettingControl sends ASC as 0x00 and DESC as 0x01.
 */
package com.rensanex.vdp.mcu.wegen;

public enum WegenOrder {
	ASC,DESC
}
