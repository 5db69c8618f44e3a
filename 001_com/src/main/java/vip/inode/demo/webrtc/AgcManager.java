/*
 * Declares an empty package-private class that has no fields or methods.
 */
package vip.inode.demo.webrtc;

class AgcManager {

}
