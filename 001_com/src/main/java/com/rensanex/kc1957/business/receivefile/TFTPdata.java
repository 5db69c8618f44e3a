package com.rensanex.kc1957.business.receivefile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * 数据传输
 */
final class TFTPdata extends TFTPpacket {
   
   protected TFTPdata() {}

   /**
    * 构造一个数据包的给定的阻止从指定的输入流
    */
   public TFTPdata(int blockNumber, FileInputStream inFile)
         throws IOException {

      // A 4-byte header, then up to maxTftpData payload bytes.
      message = new byte[maxTftpPakLen];
      put(0, DATA);
      put(2, (short)blockNumber);
      // At end of file read returns -1, so length becomes 4 (an empty data packet). A read shorter
      // than maxTftpData gives a shorter length.
      length = Math.max(inFile.read(message, 4, maxTftpData), 0) + 4;
   }

   /**
    * 获取数据包数据块
    */
   public int blockNumber() {
      return get(2);
   }

   /**
    * 写数据包到指定的输出流中
    */
   public int write(FileOutputStream outFile) throws IOException {
      // Skips the 4-byte header and returns the payload byte count.
      outFile.write(message, 4, length-4);
      return length-4;
   }
}
