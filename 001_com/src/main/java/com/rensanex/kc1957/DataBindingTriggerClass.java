/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.rensanex.kc1957;

public class DataBindingTriggerClass {
}
