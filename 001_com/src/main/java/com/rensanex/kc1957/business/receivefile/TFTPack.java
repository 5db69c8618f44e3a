/*
 * Builds a 4-byte acknowledgement: ACK opcode at offset 0 and the block number as a short at
 * offset 2.
 */
package com.rensanex.kc1957.business.receivefile;

/*
 * TFTP确认
 */
final class TFTPack extends TFTPpacket {
   
   protected TFTPack() {}

   /**
    * 确定指定的块号
    */
   public TFTPack(int blockNumber) {
      length = 4;
      message = new byte[length];
      put(0, ACK);
      put(2, (short)blockNumber);
   }

   /**
    * 获取数据块
    */
   public int blockNumber() {
      return get(2);
   }
}
