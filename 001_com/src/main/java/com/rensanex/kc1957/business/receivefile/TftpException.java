package com.rensanex.kc1957.business.receivefile;

/**
 * Checked exception for TFTP failures; the reason becomes the message.
 */
class TftpException extends Exception
{
  /** Creates a new instance of TftpException */
  public TftpException() { super(); }
  public TftpException(String reason) { super(reason); }
}
