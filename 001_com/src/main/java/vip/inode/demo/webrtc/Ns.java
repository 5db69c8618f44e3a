// A plain stand-in: the native WebRTC Ns processing can't be had; this lets the audio path run and leaves the audio as it is.
package vip.inode.demo.webrtc;

import vip.inode.demo.webrtc.api.NsApi;
import vip.inode.demo.webrtc.api.LogImp;

class Ns implements NsApi {
    private LogImp log;

    @Override
    public void setLog(LogImp log) {
        this.log = log;
    }
}
