/*
 * Drives AqiFragment from simulated KNX frames. The test sets the panel to Celsius, configures one
 * AQI object (ofun 12, uid 8.1) and passes the configured beans to the fragment as arguments. It
 * then reads tv_aqi_1 after each status frame.
 */
package com.rensanex.kc1957.smarthome;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.knx.AqiFragment;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.AQIBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The AQI card follows the sensor's readings on the bus, in the panel's temperature unit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class AqiTest {

    @Test
    public void aqiCardFollowsTheSensorAndTheUnit() throws Exception {
        Panel.ready();
        KnxBus.open();
        // Celsius is set first so the first reading is shown unconverted. These frames carry
        // explicit ids 95–97 instead of KnxBus's counter.
        KnxBus.feed("95;gset;tempunit=0;");
        KnxBus.configure("uid=8.1,ofun=12,oicon=1,otitle=" + KnxBus.b64("Living"));
        // Copied into an ArrayList because putParcelableArrayList takes that type.
        ArrayList<AQIBean> beans = new ArrayList<>(KnxManager.getAqiBeans());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AqiFragment card = new AqiFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("aqiBeanList", beans);
        card.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        TextView value = card.getView().findViewById(R.id.tv_aqi_1);
        // "- -" is what the card shows before any status frame arrives.
        assertEquals("- -", value.getText().toString());
        KnxBus.octrl("uid=8.1,ofun=12,a01=25");
        assertEquals("25", value.getText().toString());
        // Fahrenheit panel: the same reading is shown converted
        KnxBus.feed("96;gset;tempunit=1;");
        KnxBus.octrl("uid=8.1,ofun=12,a01=25");
        // 25 °C × 9/5 + 32 = 77, shown with one decimal, whereas the Celsius value was shown as
        // "25".
        assertEquals("77.0", value.getText().toString());
        // Puts the unit back to Celsius in KnxManager's state for later tests.
        KnxBus.feed("97;gset;tempunit=0;");
    }
}
