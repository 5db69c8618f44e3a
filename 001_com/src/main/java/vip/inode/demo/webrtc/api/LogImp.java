// A plain stand-in: the log sink that the native WebRTC processing would write to (that processing can't be had).
package vip.inode.demo.webrtc.api;

/** Where the audio processing writes its log. */
public interface LogImp {
}
