/*
 * Read request laid out as opcode, file name, zero byte, mode, zero byte.
 */
package com.rensanex.kc1957.business.receivefile;

/*
 * TFTP读取请求
 */
final class TFTPread extends TFTPpacket {
   
   protected TFTPread() {}

   /**
    * 以指定文件名创建读取请求数据包的模式
    */
   public TFTPread(String fileName, String mode) {
      length = 2 + fileName.length() + 1 + mode.length() + 1;
      message = new byte[length];
      put(0, RRQ);
      put(2, fileName, (byte)0);
      put(2 + fileName.length() + 1, mode, (byte)0);
   }

   /**
    * 获取文件名的请求
    */
   public String fileName() {
      return get(2, (byte)0);
   }

   public String requestType() {
      // Finds the mode by re-reading the file name to get its offset. For example, "a.bin" puts
      // the mode at 2+5+1 = 8.
      return get((2 + fileName().length() + 1), (byte)0);
   }
}
