// A plain stand-in for the native pjsua2 SIP stack's AudioMedia (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** An audio port: its levels, and the ports it sends its sound to. No sound flows in this stand-in. */
public class AudioMedia extends Media {
    private float rxLevel = 1f;
    private float txLevel = 1f;
    private final Set<AudioMedia> sinks = Collections.synchronizedSet(new HashSet<AudioMedia>());

    AudioMedia() {
        super(pjmedia_type.PJMEDIA_TYPE_AUDIO);
    }

    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    public void adjustRxLevel(float level) throws Exception {
        rxLevel = level;
    }

    public void adjustTxLevel(float level) throws Exception {
        txLevel = level;
    }

    public void startTransmit(AudioMedia sink) throws Exception {
        sinks.add(sink);
    }

    public void stopTransmit(AudioMedia sink) throws Exception {
        sinks.remove(sink);
    }
}
