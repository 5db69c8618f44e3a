// A plain stand-in: the native WebRTC Ns processing can't be had, so this interface only carries what the app's audio path uses.
package vip.inode.demo.webrtc.api;

/** Ns processing of audio frames, as made by AudioHandleFactory. */
public interface NsApi extends BaseApi {
}
