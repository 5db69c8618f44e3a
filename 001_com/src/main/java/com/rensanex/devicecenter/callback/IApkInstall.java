/*
 * Install callback: takes a file path and returns a boolean result.
 */
package com.rensanex.devicecenter.callback;

public interface IApkInstall {
    boolean install(String filePath);
}
