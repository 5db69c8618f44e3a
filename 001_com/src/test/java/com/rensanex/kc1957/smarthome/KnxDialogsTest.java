/*
 * Drives KnxDialogUtil's device dialogs and KNXDataAnalyzer through the simulated bus. Each test
 * configures objects with frames and opens a dialog by uid and ofun. It drains the outgoing queue
 * with written() so only the frames from the next tap remain, then taps a control and matches the
 * queued frames. Status frames fed afterwards are checked against the dialog's views or
 * KnxManager's beans. setUp readies the panel and link and gives each test a fresh host activity,
 * and filter narrows frames to those containing a given text.
 */
package com.rensanex.kc1957.smarthome;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.utils.knx.KnxDialogUtil;
import com.rensanex.knxdatasdk.KnxManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** KNX device control dialogs over the bus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class KnxDialogsTest {
    FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Panel.ready();
        KnxBus.open();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void dimmerDialogSendsCommandAndFollowsTheBus() throws Exception {
        KnxBus.configure("uid=1.1,ofun=2,oicon=1,otitle=" + KnxBus.b64("Lamp"));
        // Discards the frames queued during configuration, so the later check sees only the
        // click's frames.
        KnxBus.written();
        KnxDialogUtil.show("1.1", "2", activity.getSupportFragmentManager());
        // Lets the dialog's work on the KNX thread and on the main looper finish before the dialog
        // is looked up.
        KnxBus.settle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(KnxBaseDialogFragment.KNX_BASE_DIALOG_TAG)).getDialog();
        assertEquals("Lamp", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        dialog.findViewById(R.id.iv_open_light).performClick();
        List<String> out = KnxBus.written();
        // The regex allows any numeric frame id and checksum around the expected content.
        assertTrue(out.toString(), out.stream().anyMatch(f -> f.matches("#\\d+;octrl;uid=1\\.1,ofun=2,c03=2;\\d+\\*")));
        // the bus answers with the new state: on at 65 %
        KnxBus.octrl("uid=1.1,ofun=2,a01=1,a02=65");
        // a02=65 is shown as "65%".
        assertEquals("65%", ((TextView) dialog.findViewById(R.id.tv_percent)).getText().toString());
    }

    /** An object configured twice is kept once; the curtain dialog's buttons send open/stop/close as c01 1/2/3. */
    @Test
    public void repeatedObjectKeptOnceAndCurtainCloses() throws Exception {
        String curtain = "uid=6.1,ofun=4,oicon=1,otitle=" + KnxBus.b64("Blind");
        // The same oset appears twice within one configuration run.
        KnxBus.configure(curtain, curtain);
        assertEquals(1, KnxManager.getCurtainsBeans().stream().filter(b -> "6.1".equals(b.getUid())).count());
        KnxDialogUtil.show("6.1", "4", activity.getSupportFragmentManager());
        KnxBus.settle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(KnxBaseDialogFragment.KNX_BASE_DIALOG_TAG)).getDialog();
        KnxBus.written();
        dialog.findViewById(R.id.iv_close_curtain).performClick();
        // Keeps only the curtain's frames and drops anything else the click queued.
        List<String> out = filter(KnxBus.written(), "uid=6.1");
        assertEquals(1, out.size());
        assertTrue(out.get(0), out.get(0).contains(";octrl;uid=6.1,ofun=4,c01=3;"));
    }

    /** A refresh after a configuration without the dialog's curtain keeps its device: a tap on close still sends c01=3. */
    @Test
    public void curtainDialogsKeepTheirDeviceWhenARefreshNoLongerFindsIt() throws Exception {
        // The five ofun values this test treats as curtains, each at uid "7." + ofun, for example
        // 7.18.
        for (String ofun : List.of("4", "18", "5", "19", "6")) {
            String uid = "7." + ofun;
            KnxBus.configure("uid=" + uid + ",ofun=" + ofun + ",oicon=1,otitle=" + KnxBus.b64("Blind"));
            KnxDialogUtil.show(uid, ofun, activity.getSupportFragmentManager());
            KnxBus.settle();
            Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(KnxBaseDialogFragment.KNX_BASE_DIALOG_TAG)).getDialog();
            // the next configuration has only a light; its state frame refreshes the open dialog
            KnxBus.configure("uid=2.2,ofun=1,oicon=1,otitle=" + KnxBus.b64("Hall"));
            // A state frame for 2.2 refreshes the open dialog, whose curtain is no longer in the
            // configuration.
            KnxBus.octrl("uid=2.2,ofun=1,a01=1");
            KnxBus.written();
            dialog.findViewById(R.id.iv_close_curtain).performClick();
            // The trailing comma makes the match end at the uid itself.
            List<String> out = filter(KnxBus.written(), "uid=" + uid + ",");
            // ofun is the assertion message, so a failure shows which pass of the loop broke.
            assertEquals(ofun, 1, out.size());
            assertTrue(out.get(0), out.get(0).contains(";octrl;uid=" + uid + ",ofun=" + ofun + ",c01=3;"));
        }
    }

    /** Frames from the bus: a good one is acked with its id; a bad CRC or a fifth field is dropped unacked; dbckc is refused. */
    @Test
    public void analyzerAcksChecksCrcAndRefusesDbckc() throws Exception {
        KnxBus.written();
        KnxBus.feed("77;gset;tempunit=1;");
        // The ack carries the incoming id 77 with result=0. frame() adds the checksum, so the
        // comparison covers it too.
        assertEquals(List.of(KnxBus.frame("77;ack;result=0;")), KnxBus.written());
        // Written by hand instead of through frame(), so its trailing checksum is not computed by
        // CRC8. No ack is expected, and tempunit stays at 1.
        com.rensanex.knxdatasdk.KNXDataAnalyzer.getInstance().handleMessage("#78;gset;tempunit=0;1*");
        KnxBus.settle();
        assertTrue(KnxBus.written().isEmpty());
        // Still 1 from frame 77, meaning the dropped frame's tempunit=0 was not applied.
        assertEquals(1, KnxManager.getTempunit());
        KnxBus.feed("80;gset;tempunit=1;x;");
        assertTrue(KnxBus.written().isEmpty());
        KnxBus.feed("79;init;dbckc=1;");
        // dbckc is answered with result=1 instead of 0.
        assertEquals(List.of(KnxBus.frame("79;ack;result=1;")), KnxBus.written());
    }

    /** A switch on the house image toggles at once (no dialog); state frames for unknown uids change nothing. */
    @Test
    public void switchTogglesAndUnknownUidIsIgnored() throws Exception {
        KnxBus.configure("uid=2.1,ofun=1,oicon=1,otitle=" + KnxBus.b64("Hall"));
        KnxBus.written();
        // No dialog is looked up here: for ofun 1, show queues c01=1 directly.
        KnxDialogUtil.show("2.1", "1", activity.getSupportFragmentManager());
        List<String> sent = filter(KnxBus.written(), "uid=2.1");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains(";octrl;uid=2.1,ofun=1,c01=1;"));
        // The switch state stays false after sending, because it follows only the a01 reported by
        // the bus.
        assertFalse(KnxDialogUtil.getOsetSwitch("1", "2.1"));
        KnxBus.octrl("uid=2.9,ofun=1,a01=1");
        assertFalse(KnxDialogUtil.getOsetSwitch("1", "2.1"));
        KnxBus.octrl("uid=2.1,ofun=1,a01=1");
        assertTrue(KnxDialogUtil.getOsetSwitch("1", "2.1"));
    }

    /** A value object takes the value its status frame reports. */
    @Test
    public void valueObjectFollowsTheValueFromTheBus() throws Exception {
        KnxBus.configure("uid=3.1,ofun=3,oicon=1,otitle=" + KnxBus.b64("Level"));
        KnxBus.octrl("uid=3.1,ofun=3,a01=42");
        // a01 is kept as the string "42".
        assertEquals("42", KnxManager.getValueBeans().stream()
                .filter(b -> "3.1".equals(b.getUid())).findFirst().get().getA01());
    }

    static List<String> filter(List<String> frames, String part) {
        // removeIf changes the list passed in and returns that same list. written() builds a new
        // list on each call.
        frames.removeIf(f -> !f.contains(part));
        return frames;
    }
}
