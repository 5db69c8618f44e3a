package com.rensanex.kc1957.utils;

/**
 * The byte and number conversions of the GVS protocol stand in general.toolsutils; this name
 * reaches the same static methods.
 */
public class ChangNumUtils extends com.rensanex.general.toolsutils.ChangNumUtils {
}
