// A plain stand-in for GSYVideoPlayer's GSYVideoShotSaveListener (the native ijk player can't be had), written from the app's calls, as the library isn't served.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
