/*
 * Base for MCU modules, where subclasses decode incoming frames in analyzeData and build outgoing
 * frames with the two pack helpers. Both helpers share one header: the two sync bytes, a
 * total-length byte, the opcode and the sub-opcode.
 */
package com.rensanex.vdp.mcu;

import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;

public abstract class BaseMCUModule<T> {

    protected static byte[] synCode = new byte[]{(byte) 0xFF,(byte) 0x55};

    public abstract void analyzeData(McuFrameDataBean data);

    /**
     * Builds [sync][sync][length][opCode][subOpCode][data...][packageIndex], and the length byte
     * counts the whole frame. For example, 3 data bytes give a 9-byte frame with byte 2 = 9, data
     * at 5..7 and packageIndex at 8. Returns null when data exceeds 249 bytes, because the length
     * must fit in 255.
     */
    protected byte[] packMcuData(byte opCode, byte subOpCode, byte packageIndex, byte[] data){
        if(data==null || data.length+6<=255){
            int length;
            if(data==null){
                length = 0;
            }else {
                length = data.length;
            }
            int calLength = length + 6;
            byte[] dataBuffer = new byte[calLength];
            System.arraycopy(synCode,0,dataBuffer,0,2);
            dataBuffer[2] = (byte) calLength;
            dataBuffer[3] = opCode;
            dataBuffer[4] = subOpCode;
            if(data!=null){
                System.arraycopy(data,0,dataBuffer,5,data.length);
            }
            dataBuffer[dataBuffer.length-1] = packageIndex;
            return dataBuffer;
        }
        return null;
    }

    /**
     * Builds the same header without the trailing byte, but byte 2 still states one more than the
     * buffer size. For example, 3 data bytes give an 8-byte buffer with length 9, leaving the
     * caller to append the final byte.
     */
    protected byte[] packCalCRCbuffer(byte opCode, byte subOpCode,byte[] data){
        if(data==null || data.length+6<=255){
            int length;
            if(data==null){
                length = 0;
            }else {
                length = data.length;
            }
            int calLength = length + 5;
            byte[] dataBuffer = new byte[calLength];
            System.arraycopy(synCode,0,dataBuffer,0,2);
            dataBuffer[2] = (byte) (calLength+1);
            dataBuffer[3] = opCode;
            dataBuffer[4] = subOpCode;
            if(data!=null){
                System.arraycopy(data,0,dataBuffer,5,data.length);
            }
            return dataBuffer;
        }
        return null;
    }

}
