package com.rensanex.h.bc_iothub;

/**
 * Binding variable ids of this module. They keep the values of the app's BR, so an id from either
 * class names the same variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int messageData = 2;
}
