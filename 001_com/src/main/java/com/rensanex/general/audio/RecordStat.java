/*
 * Callback that receives an integer recording state, registered through
 * IAudioServer.setRecordStat.
 */
package com.rensanex.general.audio;

public interface RecordStat {
    void stat(int state);
}
