/*
 * Error packet: opcode at 0, error number at 2, then the message from offset 4 ending in a zero
 * byte. The length counts that terminator.
 */
package com.rensanex.kc1957.business.receivefile;

/*
 * 错误消息
 */
class TFTPerror extends TFTPpacket {

   protected TFTPerror() {}

   /**
    * 创建一个错误的数据包
    */
   public TFTPerror(int errorNumber, String errorMessage) {
      length = 4 + errorMessage.length() + 1;
      message = new byte[length];
      put(0, ERROR);
      put(2, (short)errorNumber);
      put(4, errorMessage, (byte)0);
   }

   /**
    * 错误号
    */
   public int number() {
      return get(2);
   }

   /**
    * 获取错误消息
    */
   public String message() {
      return get(4, (byte)0);
   }
}
