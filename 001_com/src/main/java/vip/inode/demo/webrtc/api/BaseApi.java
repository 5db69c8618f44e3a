/*
 * Package-private interface that declares a single method, which accepts a LogImp instance.
 */
package vip.inode.demo.webrtc.api;

interface BaseApi {

    void  setLog(LogImp log);


}
