package com.rensanex.kc1957;

import android.app.Activity;
import android.widget.TextView;

import com.rensanex.kc1957.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher leads through SplashActivity and InitService to the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = RealSleepClock.class)
public class StartTest {

    @Test
    public void launcherLeadsToTheHomeScreenWithItsClock() throws Exception {
        Activity shown = StartApp.launch();

        assertEquals(MainActivity.class, shown.getClass());
        assertTrue(shown.getWindow().getDecorView().getWidth() > 0);
        TextView date = shown.findViewById(R.id.tv_date);
        TextView hour = shown.findViewById(R.id.tv_hour);
        assertTrue(date.getText().length() > 0);
        assertTrue(hour.getText().length() > 0);
    }
}
