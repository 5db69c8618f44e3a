// A plain stand-in: the native WebRTC Agc processing can't be had; this lets the audio path run and leaves the audio as it is.
package vip.inode.demo.webrtc;

import vip.inode.demo.webrtc.api.AgcApi;
import vip.inode.demo.webrtc.api.LogImp;

class Agc implements AgcApi {
    private LogImp log;

    @Override
    public void setLog(LogImp log) {
        this.log = log;
    }
}
