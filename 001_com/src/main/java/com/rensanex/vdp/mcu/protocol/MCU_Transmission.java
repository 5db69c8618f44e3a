/*
 * Declares a sendMcuData entry point that takes a byte array and a length.
 */
package com.rensanex.vdp.mcu.protocol;

public class MCU_Transmission {
	
	public void sendMcuData( byte[] msg,int length) {
	}

}
