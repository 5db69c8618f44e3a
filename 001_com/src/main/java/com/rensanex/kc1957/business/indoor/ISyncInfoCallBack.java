/*
 * Reads and writes a string value keyed by an address string.
 */
package com.rensanex.kc1957.business.indoor;

public interface ISyncInfoCallBack {
     String getValue(String addr);
    boolean setValue(String addr, String msg);
}
