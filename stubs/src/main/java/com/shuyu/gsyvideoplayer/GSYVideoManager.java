// A plain stand-in for GSYVideoPlayer's GSYVideoManager (the native ijk player can't be had), written from the app's calls, as the library isn't served.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the player options and the players that are playing. The options are kept only: the
 * platform player that plays here has no such settings.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final Set<GSYBaseVideoPlayer> mPlayers = Collections.newSetFromMap(new WeakHashMap<GSYBaseVideoPlayer, Boolean>());
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }

    public void addPlayer(GSYBaseVideoPlayer player) {
        mPlayers.add(player);
    }

    /** Stops and releases every player. */
    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(INSTANCE.mPlayers)) {
            player.release();
        }
        INSTANCE.mPlayers.clear();
    }
}
