/*
 * Plays an RTSP stream in a GSY video player, configured for low-latency playback over TCP. A
 * singleton is used through getInstance. The constructor installs the IJK options on the global
 * GSYVideoManager. init binds a player view and starts playback, and onPause, onResume and
 * onDestroy forward lifecycle calls to that player. savePicture writes the current frame to a
 * file. getCameraBeanList merges the camera lists stored in Hawk.
 */
package com.rensanex.kc1957.business.monitor;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.rensanex.kc1957.bean.CameraBean;
import com.orhanobut.hawk.Hawk;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RTSPVideoBusiness {
    private static final String TAG = "RTSPVideoBusiness";
    /**
     * The single shared instance. Only its creation is synchronized, and the read at the return
     * happens outside the lock.
     */
    private static RTSPVideoBusiness audioBusiness;

    public StandardGSYVideoPlayer videoPlayer;

    public static RTSPVideoBusiness getInstance(){
        synchronized (RTSPVideoBusiness.class){
            if (audioBusiness == null) {
                audioBusiness = new RTSPVideoBusiness();
            }
        }
        return audioBusiness;
    }

    /**
     * The constructor is public, so every new instance reinstalls the global option list on
     * GSYVideoManager.
     */
    public RTSPVideoBusiness(){
        // Forces RTSP over TCP and accepts only video. The small probesize and analyzemaxduration
        // shorten stream probing at start-up, and flush_packets, infbuf and the player's
        // packet-buffering set to 0 keep buffering low.
        VideoOptionModel rtspModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
        VideoOptionModel rtspModel2=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp");
        VideoOptionModel rtspModel3=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "allowed_media_types", "video");
        VideoOptionModel rtspModel4=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 20000);
        VideoOptionModel rtspModel6=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 1316);
        VideoOptionModel rtspModel7=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1);
        VideoOptionModel rtspModel8=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100);
        VideoOptionModel rtspModel9=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
        VideoOptionModel rtspModel10=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        VideoOptionModel rtspModel11=
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);

        List<VideoOptionModel> list = new ArrayList<>();
        list.add(rtspModel);
        list.add(rtspModel2);
        list.add(rtspModel3);
        list.add(rtspModel4);
        list.add(rtspModel6);
        list.add(rtspModel7);
        list.add(rtspModel8);
        list.add(rtspModel9);
        list.add(rtspModel10);
        list.add(rtspModel11);


        // Applies to GSYVideoManager as a whole, not only to one player view, so these options
        // affect every player that uses the manager after this call.
        GSYVideoManager.instance().setOptionModelList(list);
    }

    /**
     * Hides the progress bars, the Wi-Fi tip, the title and the back button, then sets the URL
     * with an empty title and starts playback. The view is kept in videoPlayer for the lifecycle
     * methods.
     */
    public void init(StandardGSYVideoPlayer videoPlayer, String url){
        this.videoPlayer = videoPlayer;
        videoPlayer.setDialogProgressBar(null);
        videoPlayer.setBottomProgressBarDrawable(null);
        videoPlayer.setDialogVolumeProgressBar(null);
        videoPlayer.setNeedShowWifiTip(false);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setUp(url, true, "");
        videoPlayer.startPlayLogic();
    }

    public void onPause(){
        if (videoPlayer != null)
            videoPlayer.onVideoPause();
    }

    public void onResume(){
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    /**
     * Releases every video held by the manager. Clearing videoPlayer turns the later pause, resume
     * and screenshot calls into no-ops, and makes isPlaying return false until init is called
     * again.
     */
    public void onDestroy(){
        GSYVideoManager.releaseAllVideos();
        videoPlayer = null;
    }

    public boolean isPlaying(){
        if (videoPlayer != null) {
            return videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
        }
        return false;
    }

    /**
     * Creates the parent directories and an empty file if the file is missing. saveFrame then
     * reports its result asynchronously, and the result is only logged. An IOException is printed
     * and the frame is not saved. Nothing happens if no player is bound.
     */
    public void savePicture(String path){
        if (videoPlayer != null) {
            try {
                File file = new File(path);
                if (!file.exists()){
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                videoPlayer.saveFrame(file, new GSYVideoShotSaveListener() {
                    @Override
                    public void result(boolean success, File file) {
                        Log.d(TAG, "savePicture: result..." + success + " " + file.getPath());
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取RTSP列表
     */
    public List<CameraBean> getCameraBeanList(){
        // Starts from the RTSP_MONITOR_LIST entries and appends each MonitorList entry unless an
        // entry with the same non-empty name and the same non-empty URL is already present. For
        // example, RTSP [A/url1] plus Monitor [A/url1, B/url2] gives [A/url1, B/url2]. A Monitor
        // entry with an empty name or URL is always appended.
        List<CameraBean> cameraBeanList = Hawk.get("MonitorList", null);
        List<CameraBean> rtspBeanList = Hawk.get("RTSP_MONITOR_LIST", null);
        List<CameraBean> retCameraList = new ArrayList<>();
        if (rtspBeanList != null){
            retCameraList = new ArrayList<>(rtspBeanList);
        }
        if (cameraBeanList != null){
            for (CameraBean rtspBean1 : cameraBeanList) {
                boolean exist = false;
                for (CameraBean rtspBean2 : retCameraList){
                    if (!TextUtils.isEmpty(rtspBean1.getName())
                            && rtspBean1.getName().equals(rtspBean2.getName())
                            && !TextUtils.isEmpty(rtspBean1.getRtspUrl())
                            && rtspBean1.getRtspUrl().equals(rtspBean2.getRtspUrl())
                    ){
                        exist = true;
                        break;
                    }
                }
                if (!exist){
                    retCameraList.add(rtspBean1);
                }
            }
        }
        // MonitorList is deleted on every call. The merged list is only returned, not written back
        // to Hawk here, so a second call no longer sees the old entries.
        Hawk.delete("MonitorList");
        return retCameraList;
    }
}
