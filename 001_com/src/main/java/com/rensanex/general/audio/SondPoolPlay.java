/*
 * Plays short sounds through one shared SoundPool and keeps a record of each loaded sound. Each
 * load overload asks the pool for a sound ID and stores the source, priority and ID in a
 * SondPoolBean tagged with a source type. Sounds loaded from resources can then be played or
 * stopped by resource ID through getSoundId, setStreamId and getStreamId. Each play also holds the
 * PAControl amplifier lock under this class's tag. A one-second ticker releases that lock about
 * four seconds after the last play. All methods lock on the SondPoolPlay class, which the
 * singleton and the ticker share.
 */
package com.rensanex.general.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.rensanex.kc1957.MyApp;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SondPoolPlay {
    private final String TAG = SondPoolPlay.class.getSimpleName();

    private            SoundPool              soundPool  = null;
    private            Context                mContext   = null;
    /**
     * One record per load call. The type is 0 for a resource ID, 1 for a path, 2 for an
     * AssetFileDescriptor and 3 for a raw file descriptor.
     */
    private            List<SondPoolBean>     sondList   = null;
    private            Timer                  timer      = null;
    /**
     * Counts ticks of the release timer since the last play; play resets it to 0.
     */
    private            int                    count      = 0;
    private final      int                    DELAY_COUNT_MAX = 5;

    private            static SondPoolPlay    sondPoolPlay = null;

    /**
     * 构造函数
     */
    public SondPoolPlay() {
        mContext = MyApp.getAppContext();
        sondList = new ArrayList<SondPoolBean>();
        // A pool with one stream and STREAM_MUSIC, so at most one sound from this pool plays at a
        // time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }


    public static SondPoolPlay getInstance() {
        synchronized (SondPoolPlay.class) {
            // Creation happens under the class lock, so concurrent first calls still create only
            // one instance.
            if (sondPoolPlay == null) {
                sondPoolPlay = new SondPoolPlay();
            }
        }
        return sondPoolPlay;
    }

    /**
     * 加载资源
     *
     * @param resId 资源ID
     * @return 声音ID
     */
    public int load(int resId, int priority) {
        synchronized (SondPoolPlay.class) {
            // The returned sound ID is stored without checking; the record is added even if
            // loading later fails.
            int soundId = soundPool.load(mContext, resId, priority);

            SondPoolBean sondPoolBean = new SondPoolBean();
            sondPoolBean.setType(0);
            sondPoolBean.setResId(resId);
            sondPoolBean.setPority(priority);
            sondPoolBean.setSondId(soundId);
            sondList.add(sondPoolBean);
            return soundId;
        }
    }

    /**
     * 加载资源
     *
     * @param path 路径
     * @return 声音ID
     */
    public int load(String path, int priority) {
        synchronized (SondPoolPlay.class) {
            int soundId = soundPool.load(path, priority);

            SondPoolBean sondPoolBean = new SondPoolBean();
            sondPoolBean.setType(1);
            sondPoolBean.setPath(path);
            sondPoolBean.setPority(priority);
            sondPoolBean.setSondId(soundId);
            sondList.add(sondPoolBean);
            return soundId;
        }
    }

    /**
     * 加载资源
     *
     * @param afd 资源文件描述符
     * @return 声音ID
     */
    public int load(AssetFileDescriptor afd, int priority) {
        synchronized (SondPoolPlay.class) {
            int soundId = soundPool.load(afd, priority);

            SondPoolBean sondPoolBean = new SondPoolBean();
            sondPoolBean.setType(2);
            sondPoolBean.setAfd(afd);
            sondPoolBean.setPority(priority);
            sondPoolBean.setSondId(soundId);
            sondList.add(sondPoolBean);
            return soundId;
        }
    }

    /**
     * 加载资源
     *
     * @param fd     文件描述符
     * @param offset 偏移量
     * @param length 长度
     * @return 声音ID
     */
    public int load(FileDescriptor fd, long offset, long length, int priority) {
        synchronized (SondPoolPlay.class) {
            int soundId = soundPool.load(fd, offset, length, priority);

            SondPoolBean sondPoolBean = new SondPoolBean();
            sondPoolBean.setType(3);
            sondPoolBean.setFd(fd);
            sondPoolBean.setFdOffet(offset);
            sondPoolBean.setFdLength(length);
            sondPoolBean.setPority(priority);
            sondPoolBean.setSondId(soundId);
            sondList.add(sondPoolBean);
            return soundId;
        }
    }


    /**
     * 删除声音
     *
     * @param soundID 声音ID
     */
    public int unload(int soundID) {
        synchronized (SondPoolPlay.class) {
            soundPool.unload(soundID);
            // Walks backwards so that removing index i does not shift the entries still to be
            // checked; every record with that sound ID is dropped.
            for (int i = sondList.size() - 1; i >= 0; i--) {
                if (sondList.get(i).getSondId() == soundID) {
                    sondList.remove(i);
                }
            }
        }
        // Always returns 0, whatever unload did. Its records are removed from sondList.
        return 0;
    }


    /**
     * 获取 SondId
     */
    public int getSoundId(int resId) {

        synchronized (SondPoolPlay.class) {
            int ret = -1;
            for (SondPoolBean sondPoolBean : sondList) {
                // Only resource-loaded records (type 0) match, and the first match wins, so if a
                // resource was loaded twice the earlier record is used. Returns -1 when none
                // matches.
                if ((sondPoolBean.getType() == 0) && (sondPoolBean.getResId() == resId)) {
                    ret = sondPoolBean.getSondId();
                    break;
                }
            }
            return ret;

        }
    }


    /**
     * 获取 StreamId
     */
    public int getStreamId(int resId) {
        synchronized (SondPoolPlay.class) {
            int ret = -1;
            // Returns -1 when no type 0 record matches; a matched record that was never played
            // returns the bean's default stream ID.
            for (SondPoolBean sondPoolBean : sondList) {
                if ((sondPoolBean.getType() == 0) && (sondPoolBean.getResId() == resId)) {
                    ret = sondPoolBean.getStreamId();
                    break;
                }
            }
            return ret;
        }
    }

    /**
     * 设置 streamId
     *
     * @param resId
     * @param streamId
     * @return true success
     */
    public boolean setStreamId(int resId, int streamId) {
        synchronized (SondPoolPlay.class) {
            boolean ret = false;
            for (SondPoolBean sondPoolBean : sondList) {
                if ((sondPoolBean.getType() == 0) && (sondPoolBean.getResId() == resId)) {
                    sondPoolBean.setStreamId(streamId);
                    ret = true;
                    break;
                }
            }
            return ret;

        }
    }


    /**
     * 播放
     *
     * @param resId 以前加载的资源ID
     */
    public void playResId(int resId) {
        synchronized (SondPoolPlay.class) {
            // Nested calls take the same class monitor again, which Java allows, so the lookup,
            // play and stream store happen as one step.
            int soundId = getSoundId(resId);
            if (soundId != -1) {
                int streamId = play(soundId);
                // Stores the new stream ID on the first matching record, which stopPlayResId later
                // reads.
                setStreamId(resId, streamId);
            }
        }
    }


    /**
     * 停止播放
     *
     * @param resId
     */
    public void stopPlayResId(int resId) {
        synchronized (SondPoolPlay.class) {
            int streamId = getStreamId(resId);
            if (streamId != -1) {
                soundPool.stop(streamId);
            }
        }
    }

    public int play(int sondId) {
        synchronized (SondPoolPlay.class) {
            //锁操作
            PAControl.requestLock(TAG);
            int streamId = soundPool.play(sondId, 1, 1, 0, 0, 1);
            //启动定时器，解锁操作
            if (timer == null) {
                count = 0;
                timer = new Timer();
                // First tick runs at once (count 1), then every 1000 ms, so count reaches
                // DELAY_COUNT_MAX = 5 at about 4000 ms and the lock is released. PAControl then
                // waits 5000 ms more before closing the amplifier if no other lock holds it.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (SondPoolPlay.class) {
                            count++;
                            if (count >= DELAY_COUNT_MAX) {
                                PAControl.releaseLock(TAG);
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                }, 0, 1000);
            } else {
                // A play while the timer runs restarts the count, so the release happens about 4 s
                // after the most recent play.
                count = 0;
            }

            return streamId;
        }
    }
}
