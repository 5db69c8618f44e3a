/*
 * Records a fixed-length audio/video clip on request. snapVideo stores a request holding a
 * reference time and a callback. start then hooks the YUV and PCM frame listeners, creates a
 * MediaRecordHelper and, if a request is stored, begins recording to filePath/<reference
 * time>.mp4. Frames reach the helper only while startFlag and recordFlag are both set, checked
 * under one lock. Once a video frame arrives videoDuration ms after the start time, stop is
 * scheduled; it finishes the file and reports its name through the request's callback.
 */
package com.rensanex.kc1957.business.smart_video;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.general.video.media.MediaRecordHelper;
import com.rensanex.kc1957.business.gvs_talkback.AudioBusiness;
import com.rensanex.kc1957.business.gvs_talkback.VideoBusiness;
import com.rensanex.kc1957.business.gvs_talkback.YuvBusiness;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmartVideoBusiness {
    private final String TAG = SmartVideoBusiness.class.getSimpleName();
    private static volatile SmartVideoBusiness smartVideoBusiness;
    private String filePath = "/mnt/sdcard/snap/video";
    /**
     * Clip length in milliseconds, checked on each video frame.
     */
    private long videoDuration = 5000;
    private int mWidth = 640;
    private int mHeight = 480;
    private int mSampleInHZ = 44100;
    private int bitRate = 8500000;

    private MediaRecordHelper mediaRecordHelper;
    private SmartVideoClipBean currentBean;
    private SmartVideoRequestBean requestBean;
    /**
     * Guards the flags, the timer and the helper, including inside both frame listeners, so
     * filling never overlaps stopRecord.
     */
    private Object lock = new Object();
    private boolean startFlag = false;
    private Timer mTimer;
    /**
     * Start time of the current clip in ms; reset in start and again by getNewFileNameBy.
     */
    private long videoStartTimeMap = 0;
    private boolean recordFlag = false;

    public static SmartVideoBusiness getInstance() {
        synchronized (SmartVideoBusiness.class) {
            if (smartVideoBusiness == null) {
                smartVideoBusiness = new SmartVideoBusiness();
            }
            return smartVideoBusiness;
        }
    }

    /**
     * Takes the text between the last '/' and the last '.': "/a/12345.mp4" gives "12345", and the
     * result is null if either character is missing.
     */
    private String getFileName(String str) {
        int start, end;
        String stArr = null;
        start = str.lastIndexOf("/");
        end = str.lastIndexOf(".");
        if (start != -1 && end != -1) {
            stArr = str.substring(start + 1, end);
        }
        return stArr;
    }

    private static List<String> getFileList(String path) {
        List<String> files = new ArrayList<String>();
        File file = new File(path);

        File[] tempList = file.listFiles();

        // listFiles returns null for a missing or unreadable directory; an empty list is returned
        // in that case.
        if (tempList == null) return files;

        for (int i = 0; i < tempList.length; i++) {
            if (tempList[i].isDirectory()) {
            } else {
                // Path and name are joined without a separator, so path must end with '/';
                // subdirectories are skipped.
                files.add(path + tempList[i].getName());
            }
        }

        return files;
    }

    public boolean isStart() {
        synchronized (lock) {
            return startFlag;
        }
    }

    public void start(boolean videoRecordEnable, int width, int height, int sampleRateScale) {
        // A second start while running is ignored, keeping the first size and sample rate.
        synchronized (lock) {
            if (!startFlag) {
                startFlag = true;
                mWidth = width;
                mHeight = height;
                mSampleInHZ = sampleRateScale;
                YuvBusiness.getInstance().setVideoYuv420spFrameListener(new VideoBusiness.OnVideoYuv420spFrameListener() {
                    @Override
                    public void onVideoFrame(byte[] data) {
                        synchronized (lock) {
                            if (startFlag && recordFlag) {
                                // recordFlag is set only by startRecord, which needs the
                                // mediaRecordHelper created below, so frames arriving earlier are
                                // dropped.
                                mediaRecordHelper.videoFillData(data, data.length);
                                if (System.currentTimeMillis() - videoStartTimeMap >= videoDuration) {
                                    // Reset before scheduling so frames that arrive before stop
                                    // runs do not schedule more timers.
                                    videoStartTimeMap = System.currentTimeMillis();
                                    mTimer = new Timer();
                                    mTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            // Runs on the Timer thread 10 ms later, outside this
                                            // frame callback.
                                            stop();
                                        }
                                    }, 10);
                                }
                            }
                        }
                    }
                });

                AudioBusiness.getInstance().setAudioPCMFrameListener(new AudioBusiness.OnAudioPCMFrameListener() {
                    @Override
                    public void onAudioFrame(byte[] data) {
                        synchronized (lock) {
                            if (startFlag && recordFlag) {
                                mediaRecordHelper.audioFillData(data, data.length);
                            }
                        }
                    }
                });

                mediaRecordHelper = new MediaRecordHelper();
                videoStartTimeMap = System.currentTimeMillis();
                // Without a stored request the listeners stay registered but nothing is recorded.
                if (requestBean != null) {
                    // For example, reference time 12345 records to
                    // /mnt/sdcard/snap/video/12345.mp4.
                    startRecord(videoRecordEnable, getNewFileNameBy(requestBean.getTimeMapRef()), videoStartTimeMap);
                }
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (startFlag) {
                startFlag = false;
                if (mTimer != null) {
                    // Cancels a pending stop timer; when stop is itself run by that timer, the
                    // current task still finishes.
                    mTimer.cancel();
                    mTimer = null;
                }
                stopRecord();
            }
        }
    }

    private void startRecord(boolean videoRecordEnable, String filename, long timeMap) {
        synchronized (lock) {
            if (!recordFlag) {
                LogUtil.d(TAG, "startRecord:" + filename);
                try {
                    // Creates the parent folders and an empty file; a failure is only logged and
                    // recording still starts.
                    File file = new File(filename);
                    if (!file.exists()) {
                        LogUtil.d(TAG, "Create the file:" + filename);
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Error on creat File:" + e);
                }
                // Duration starts as videoDuration and is replaced by the measured length in
                // stopRecord.
                currentBean = new SmartVideoClipBean(filename, timeMap, videoDuration);
                mediaRecordHelper.startRecord(videoRecordEnable, mSampleInHZ, mWidth, mHeight, bitRate, filename);
                recordFlag = true;
            }
        }
    }

    public int snapVideo(SmartVideoRequestBean requestBean) {
        synchronized (lock) {
            // A null request returns -1 and keeps any previous one; the stored request is not
            // cleared after a clip, so later starts reuse it.
            if (requestBean != null) {
                this.requestBean = requestBean;
                return 0;
            }
            return -1;
        }
    }

    private void stopRecord() {
        synchronized (lock) {
            if (recordFlag) {
                LogUtil.d(TAG, "stopRecord...");
                recordFlag = false;
                if (currentBean != null && mediaRecordHelper != null && requestBean != null) {
                    //计算视频时长
                    long duration = System.currentTimeMillis() - currentBean.getTimeMap();
                    currentBean.setDuration(duration);
                    mediaRecordHelper.stopRecord();
                    if (requestBean != null && requestBean.iSmartSnapCallBack != null) {
                        // Reports success with the clip path after the helper's stopRecord has
                        // returned.
                        requestBean.iSmartSnapCallBack.onSnapPicResult(true, currentBean.fileName, requestBean.customParameter);
                    }
                }
            }
        }
    }

    public String getNewFileNameBy(long timeMap) {
        synchronized (lock) {
            // Also restarts the duration window, so the clip length is counted from when its name
            // is built.
            videoStartTimeMap = System.currentTimeMillis();
            return filePath + "/" + timeMap + ".mp4";
        }
    }
}
