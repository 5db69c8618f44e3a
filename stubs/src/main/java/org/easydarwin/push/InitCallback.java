// A plain stand-in for EasyPusher's InitCallback (the native stream pusher can't be had), written from the app's calls.
package org.easydarwin.push;

public interface InitCallback {
    void onCallback(int code);
}
