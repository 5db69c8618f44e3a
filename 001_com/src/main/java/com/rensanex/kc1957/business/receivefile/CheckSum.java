/*
 * Computes a file's SHA-1 digest as a lowercase hex string of 40 characters.
 */
package com.rensanex.kc1957.business.receivefile;

import java.io.FileInputStream;
import java.security.MessageDigest;

/*
 * 校验工具类
 */
public class CheckSum {
	/**
	 * Returns "" on any exception, because digits are appended only after the whole file has been
	 * digested.
	 */
	static String getChecksum(String filename) {
		StringBuffer sb = new StringBuffer("");
		try {
			MessageDigest md;
			md = MessageDigest.getInstance("SHA1");
			FileInputStream fis = new FileInputStream(filename);
			byte[] dataBytes = new byte[1024];
			int nread = 0;

			while ((nread = fis.read(dataBytes)) != -1) {
				md.update(dataBytes, 0, nread);
			}

			fis.close();

			byte[] mdbytes = md.digest();

			for (int i = 0; i < mdbytes.length; i++) {
				// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. For
				// example, 0x0a gives "10a", which becomes "0a".
				sb.append(Integer.toString((mdbytes[i] & 0xff) + 0x100, 16)
						.substring(1));
			}
		} catch (Exception e) {
			System.out.println("Generate Checksum Failed: " + e.getMessage());
		}
		return sb.toString();
	}
}
