package com.rensanex.kc1957.business.receivefile;

//  Write request packet
final class TFTPwrite extends TFTPpacket
{
    protected TFTPwrite() { }
    public TFTPwrite(String filename, String type)
    {
        //  Setup variables
        length = 2 + filename.length() + 1 + type.length() + 1;
        message = new byte[length];

        //  Fill in opcode, filename and type
        put(0, WRQ);
        put(2, filename, (byte)0);
        put(2 + filename.length() + 1, type, (byte)0);
    }

    //  Return filename
    public String fileName() {
        return get(2, (byte)0);
    }

    //  Return type
    public String requestType() {
        // The type starts right after the filename and its zero terminator.
        return get(2 + fileName().length() + 1, (byte)0);
    }
}
