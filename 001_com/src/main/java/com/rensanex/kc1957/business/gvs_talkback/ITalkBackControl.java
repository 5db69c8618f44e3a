/*
 * Declares the talkback actions: unlocking, starting and stopping talk, snapshot handling and
 * ringing.
 */
package com.rensanex.kc1957.business.gvs_talkback;

public interface ITalkBackControl {
    void unlock(String eventKey, String unlockPart,int relayInfo);

    void startTalking();

    void stopTalking();

    String snapCallBack(final SnapPictureBean snapPictureBean);

    void startRing(int ringID,int ringType);

    void stopRing(int ringID,int ringTyep);
}
