/*
 * Declares an empty class whose only member is a public no-argument constructor.
 */
package com.rensanex.kc1957;

/**
 * DataBinding info
 *
 */
public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
