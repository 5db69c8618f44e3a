package com.rensanex.general.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays raw sound resources with MediaPlayer, one player per resource, so each can be stopped by
 * its id.
 */
public class MediaPlay {
    private static MediaPlay instance;
    private final Map<Integer, MediaPlayer> players = new HashMap<>();

    public static synchronized MediaPlay getInstance() {
        if (instance == null) {
            instance = new MediaPlay();
        }
        return instance;
    }

    /**
     * Starts resId, looping when loop is set, on the given stream type (AudioManager.STREAM_*) at
     * volume (0 to 1). A resource that is already playing is started over.
     */
    public synchronized void play(Context context, int resId, boolean loop, int streamType, float volume) {
        stop(resId);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
            try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId)) {
                player.setDataSource(afd);
            }
            player.setLooping(loop);
            player.setVolume(volume, volume);
            player.prepare();
            player.start();
            players.put(resId, player);
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    public synchronized void stop(int resId) {
        MediaPlayer player = players.remove(resId);
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }
}
