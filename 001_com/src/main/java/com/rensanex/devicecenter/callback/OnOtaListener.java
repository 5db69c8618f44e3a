/*
 * Update stage callbacks: receive, download progress and finish, verify, install, reboot, plus
 * three failure stages.
 */
package com.rensanex.devicecenter.callback;

public interface OnOtaListener {
    void onReceive();

    void onDownload(int progress, String path);

    void onDownloadFinish(String path);

    void onVerify();

    void onInstall();

    void onReboot();

    void onDownloadFail();

    void onVerifyFail();

    void onInstallFail();
}
