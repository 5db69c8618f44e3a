/*
 * Feeds energy frames (ofun 16) through KnxBus and checks the hourly rows EnergyRecordManager
 * stores and the title EnergyDisplayFragment shows. setUp readies the panel, opens the simulated
 * link and creates the EnergyDisplayBusiness singleton before any frame is fed. Each test
 * configures its own objects and then sends status frames with a01 readings.
 */
package com.rensanex.kc1957.smarthome;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EnergyRecordBean;
import com.rensanex.kc1957.business.energy.EnergyDisplayBusiness;
import com.rensanex.kc1957.database.record.EnergyRecordManager;
import com.rensanex.kc1957.view.fragment.knx.EnergyDisplayFragment;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.EnergyBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Energy readings from the bus are kept per hour and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class EnergyTest {

    @Before
    public void setUp() throws Exception {
        Panel.ready();
        KnxBus.open();
        EnergyDisplayBusiness.getInstance();
    }

    /**
     * Linear search of KnxManager's current energy beans by uid. It returns null when no bean
     * matches, which would put a null parcelable into the fragment arguments.
     */
    static EnergyBean energy(String uid) {
        for (EnergyBean b : KnxManager.getEnergyBeans()) {
            if (uid.equals(b.getUid())) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void readingsAreStoredAndTheCardShowsTheMeter() throws Exception {
        KnxBus.configure("uid=41.1,ofun=16,oicon=4,otitle=" + KnxBus.b64("Oven"));
        KnxBus.octrl("uid=41.1,ofun=16,a01=120");
        // A single reading of 120 is expected to give one row holding that value.
        List<EnergyRecordBean> rows = EnergyRecordManager.getInstance().searchEnergyFirst("41", 0, 0);
        assertEquals(1, rows.size());
        assertEquals(120, rows.get(0).getValue());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EnergyDisplayFragment card = new EnergyDisplayFragment();
        Bundle args = new Bundle();
        args.putParcelable("energyBean", energy("41.1"));
        card.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // The expected title is the decoded otitle "Oven" followed by "(W)".
        assertEquals("Oven(W)", ((TextView) card.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Instant values in one hour are averaged into one row (peak kept); meter values (icon 6/7) keep the hour's highest. */
    @Test
    public void hourRowAveragesInstantValuesAndKeepsMeterMaximum() throws Exception {
        KnxBus.configure("uid=42.1,ofun=16,oicon=4,otitle=" + KnxBus.b64("Fan"),
                "uid=43.1,ofun=16,oicon=7,otitle=" + KnxBus.b64("Meter"));
        KnxBus.octrl("uid=42.1,ofun=16,a01=10");
        KnxBus.octrl("uid=42.1,ofun=16,a01=30");
        KnxBus.octrl("uid=42.1,ofun=16,a01=50");
        List<EnergyRecordBean> rows = EnergyRecordManager.getInstance().searchEnergyFirst("42", 0, 0);
        assertEquals(1, rows.size());
        // (10 + 30 + 50) / 3 = 30 is stored as the value, and the highest reading, 50, as
        // valueMax.
        assertEquals(30, rows.get(0).getValue());
        assertEquals(50, rows.get(0).getValueMax());

        KnxBus.octrl("uid=43.1,ofun=16,a01=500");
        KnxBus.octrl("uid=43.1,ofun=16,a01=520");
        KnxBus.octrl("uid=43.1,ofun=16,a01=510");
        // Two rows are expected, 500 then 520. The later 510, being lower than 520, leaves them
        // unchanged.
        rows = EnergyRecordManager.getInstance().searchEnergyFirst("43", 1, 0);
        assertEquals(2, rows.size());
        assertEquals(500, rows.get(0).getValue());
        assertEquals(520, rows.get(1).getValue());
    }
}
