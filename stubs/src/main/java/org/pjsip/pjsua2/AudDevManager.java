// A plain stand-in for the native pjsua2 SIP stack's AudDevManager (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The sound device: a playback port and a capture port. */
public class AudDevManager {
    private final AudioMedia playback = new AudioMedia();
    private final AudioMedia capture = new AudioMedia();

    AudDevManager() {
    }

    public AudioMedia getPlaybackDevMedia() throws Exception {
        return playback;
    }

    public AudioMedia getCaptureDevMedia() throws Exception {
        return capture;
    }
}
