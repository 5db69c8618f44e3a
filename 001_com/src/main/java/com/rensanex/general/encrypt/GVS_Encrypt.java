/*
 * Java front end to native routines in the encrypt library: TEA encrypt and decrypt, plus a
 * separate UDP encrypt. Each routine reads data and writes its result into an out array supplied
 * by the caller. A helper encrypts one 8-byte block located inside larger buffers.
 */
package com.rensanex.general.encrypt;

public class GVS_Encrypt
{
    static
    {
        // Runs on first use of the class, and the native methods cannot be called until this load
        // succeeds.
        System.loadLibrary("encrypt");
    }

    public static byte[] TEA_key = {
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
    };


    public static native void teaEncrypt (byte[] data, byte[] out);

    public static native void teaDecrypt (byte[] data, byte[] out);

    public static native void udpEecrypt (byte[] data, byte[] out);


    public static void UDP_Encrypt (byte[] data, byte[] out)
    {
        udpEecrypt(data, out);
    }


    public static void tea_Encrypt (byte[] data, byte[] out)
    {
        teaEncrypt(data, out);
    }


    public static void tea_Decrypt (byte[] data, byte[] out)
    {
        teaDecrypt(data, out);
    }


    /**
     * Works on exactly 8 bytes. For example, dataPos 16 and outPos 0 copy data[16..23], encrypt
     * them and write out[0..7]. If either array has fewer than 8 bytes past its offset,
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static void UDP_Encrypt (byte[] data, int dataPos, byte[] out, int outPos)
    {
        byte[] temp = new byte[8];
        byte[] utemp = new byte[8];
        System.arraycopy(data, dataPos, temp, 0, 8);
        UDP_Encrypt(temp, utemp);
        System.arraycopy(utemp, 0, out, outPos, 8);
    }

}
