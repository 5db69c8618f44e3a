/*
 * Static methods that build a new instance on every call and return it only through an interface
 * from the api package.
 */
package vip.inode.demo.webrtc;

import vip.inode.demo.webrtc.api.AgcApi;
import vip.inode.demo.webrtc.api.NsApi;
import vip.inode.demo.webrtc.api.NsxApi;

public class AudioHandleFactory {

    public static AgcApi createAgc() {
        return new Agc();
    }

    public static NsxApi createNsx() {
        return new Nsx();
    }

    public static NsApi createNs() {
        return new Ns();
    }

}
