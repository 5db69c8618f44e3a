/*
 * Declares no methods; implementing it adds no behaviour on its own.
 */
package com.rensanex.devicecenter.callback;

public interface OnDistributeFilesListener {
}
