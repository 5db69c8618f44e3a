/*
 * A lazily created singleton that chooses the audio server from the display width of the
 * application context and logs the width it reads. The 1280, 1920 and fallback branches all return
 * AudioServer.getInstance().
 */
package com.rensanex.general.audio;

import android.util.DisplayMetrics;
import android.util.Log;

import com.rensanex.kc1957.MyApp;

public class AudioFactory {
    private static final String TAG = "AudioFactory";

    private static AudioFactory instance;

    /**
     * The lock is taken on every call, so concurrent first calls still create only one factory.
     */
    public static AudioFactory getInstance() {
        synchronized (AudioFactory.class) {
            if (instance == null) {
                instance = new AudioFactory();
            }
        }
        return instance;
    }

    public IAudioServer create() {
        // Requires MyApp's application context to exist when create is called.
        DisplayMetrics metrics = MyApp.getAppContext().getResources().getDisplayMetrics();
        Log.d(TAG, "create: " + metrics.widthPixels);
        if (metrics.widthPixels == 1280) {
            return AudioServer.getInstance();
        } else if (metrics.widthPixels == 1920) {
            return AudioServer.getInstance();
        }
        return AudioServer.getInstance();
    }
}
