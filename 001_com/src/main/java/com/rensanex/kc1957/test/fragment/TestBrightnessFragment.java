/*
 * Adjusts screen brightness with a seek bar, keeping the stored "screenBrightness" setting and the
 * system brightness in step, with a floor of 25. The bar starts at the stored value. While a drag
 * is in progress, a single-thread scheduler polls the bar every 500 ms and stores any changed
 * value. Releasing the bar stores the final value and applies it through SystemConfigHelper. The
 * scheduler is shut down in onDestroyView.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.www.systemservera.ScreenBrightnessBean;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TestBrightnessFragment extends Fragment {

    private SeekBar seekBar;
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Volatile because the UI thread writes it and the scheduler thread reads it.
     */
    private volatile boolean seekBarLightKey = false;
    /**
     * Last progress written; the poller compares against it to skip writes when nothing changed.
     */
    private int lightOldProgress = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_brightness, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        seekBar = view.findViewById(R.id.seek_bar);
        String screenBrightness = SettingBusiness.getInstance().readSettingItem("screenBrightness");
        // The stored value must be a decimal integer; a missing or non-numeric value makes
        // parseInt throw.
        seekBar.setProgress(Integer.parseInt(screenBrightness));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarLightKey = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarLightKey = false;
                int progress = seekBar.getProgress();
                // Clamps to at least 25: progress 10 stores "25", and progress 60 stores "60".
                SettingBusiness.getInstance().setSettingItem("screenBrightness", Math.max(progress, 25) + "");
                lightOldProgress = progress;
                // Progress of exactly 25 takes the else branch, which also applies 25.
                if (progress > 25) {
                    SystemConfigHelper.getInstance().setSystemBrightness(new ScreenBrightnessBean(0, seekBar.getProgress()));
                } else {
                    SystemConfigHelper.getInstance().setSystemBrightness(new ScreenBrightnessBean(0, 25));
                }
            }
        });
        // Shuts down any scheduler left from an earlier view before starting a new one.
        if (null != mScheduledExecutorService) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
        mScheduledExecutorService = Executors.newScheduledThreadPool(1);
        // Runs at once, then 500 ms after each run ends, but only writes while a drag is in
        // progress and the progress has moved.
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (seekBarLightKey) {
                    if (seekBar.getProgress() != lightOldProgress) {
                        // Applies the same floor of 25 as the release handler, but only to the
                        // stored setting and not to the system brightness.
                        if (seekBar.getProgress() > 25) {
                            SettingBusiness.getInstance().setSettingItem("screenBrightness", seekBar.getProgress() + "");
                        } else {
                            SettingBusiness.getInstance().setSettingItem("screenBrightness", 25 + "");
                        }

                        lightOldProgress = seekBar.getProgress();
                    }
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mScheduledExecutorService) {
            // Stops the polling task once the view is gone, so it no longer reads the released
            // seek bar.
            mScheduledExecutorService.shutdownNow();
            mScheduledExecutorService = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Writes the currently stored brightness value back unchanged.
        SettingBusiness.getInstance().setSettingItem("screenBrightness", SettingBusiness.getInstance().readSettingItem("screenBrightness"));
    }

}
