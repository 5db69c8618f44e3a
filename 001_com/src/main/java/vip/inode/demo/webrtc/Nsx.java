// A plain stand-in: the native WebRTC Nsx processing can't be had; this lets the audio path run and leaves the audio as it is.
package vip.inode.demo.webrtc;

import vip.inode.demo.webrtc.api.NsxApi;
import vip.inode.demo.webrtc.api.LogImp;

class Nsx implements NsxApi {
    private LogImp log;

    @Override
    public void setLog(LogImp log) {
        this.log = log;
    }
}
