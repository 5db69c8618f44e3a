/*
 * Keeps a seek bar and the volume named by tag in step. The start progress is read from
 * MediaBusiness. While the user drags, a task on the supplied executor writes the progress every
 * 500 ms if it changed, and release writes the final value.
 */
package com.rensanex.kc1957.viewutils;

import android.widget.SeekBar;

import com.rensanex.kc1957.business.media.MediaBusiness;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 系统音量设置的定时任务
 */
public class VolumeSeekBarTask {

    private ScheduledExecutorService mScheduledExecutorService;
    private String tag;
    private SeekBar mSeek;
    /**
     * True only between the start and the stop of a user drag. It is volatile because the UI
     * thread writes it and the executor thread reads it.
     */
    private volatile boolean seekBarSoundKey = false;
    /**
     * The last value the periodic task wrote. Only the executor task reads and writes it.
     */
    private int soundOldProgress = 0;

    public VolumeSeekBarTask(ScheduledExecutorService scheduledExecutorService,String tag,SeekBar seekBar) {
        mScheduledExecutorService = scheduledExecutorService;
        this.tag = tag;
        mSeek = seekBar;
        initTask();
    }

    private void initTask() {

        mSeek.setProgress(MediaBusiness.getCurVolume(tag));
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarSoundKey = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarSoundKey = false;
                MediaBusiness.setCurVolume(tag,seekBar.getProgress());

            }
        });

        // The first run is immediate, and each later run starts 500 ms after the previous one
        // ends. The returned future is not kept, so the task stops only with the executor.
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {

                if (seekBarSoundKey) {
                    int progress = mSeek.getProgress();
                    if (progress != soundOldProgress) {
                        // Writing only on change avoids repeat calls while the finger is still. A
                        // progress that stays at 30 across runs causes one call.
                        MediaBusiness.setCurVolume(tag,progress);
                        soundOldProgress = progress;
                    }
                }
            }
        },0,500, TimeUnit.MILLISECONDS);

    }
}
