package com.rensanex.general.update;

/** Receives the progress of an update download; each method returns 0, or -1 to refuse. */
public interface IUpdateCallback {
    int updateStart(String fileName, String version);

    int updateProcess(String fileName, int progress);

    int updateFinish(String fileName, boolean result);
}
