/*
 * Assigns fixed integer ids to the property names bean, messageData, model, msgModel and
 * nameModel, with _all as 0.
 */
package com.rensanex.kc1957;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int messageData = 2;

  public static final int model = 3;

  public static final int msgModel = 4;

  public static final int nameModel = 5;
}
