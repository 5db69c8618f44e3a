/*
 * Drives the panel app end to end over real loopback UDP. Each test joins the intercom through
 * IntercomJobsTest.join and opens sockets at the addresses the panel sends to. It then works the
 * app's screens, or plays the other device by answering the panel's frames. Frames are matched on
 * the module byte at offset 38 and the command byte at 39. Replies are addressed back to the
 * 6-byte sender address found at offset 16, and await and waitFor run the main looper while
 * waiting, so work the app posts there moves on between packets. Every socket opened is collected
 * in one list and closed after each test, freeing the addresses for the next.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.indoor.IndoorManage;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.business.sync.SyncBusiness;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.view.activity.visualintercom.CallOutMsgActivity;
import com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity;
import com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Call out over UDP, monitoring a door station and LAN sync. The panel is
 * 61-00-01-00-01-01 (indoorNumber 0-1-1-1); the other ends hold the addresses the app computes
 * from room numbers, which build/test.sh puts on loopback: unit 1 room 5 at 10.0.65.5 and its
 * group 238.0.4.6, the unit's door station at 10.0.64.0, the home's second panel at 10.0.65.33.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class LanJobsTest {
    /**
     * Module bytes written at offset 38 of a frame and checked by await.
     */
    private static final int TALKBACK = GVS_Protocol.TALKBACK_FUNCTION, SYNC = GVS_Protocol.DEVICESYNC_FUNCTION;
    /**
     * Filled only through open, so that close, which JUnit runs after each test even when it
     * fails, releases every socket the test bound.
     */
    private final List<DatagramSocket> sockets = new ArrayList<>();

    @After
    public void close() {
        for (DatagramSocket s : sockets) s.close();
    }

    /**
     * Registers the socket for closing first. It then sets a 200 ms receive timeout, so await
     * wakes up five times a second to idle the main looper instead of blocking in receive.
     */
    private <S extends DatagramSocket> S open(S s) throws Exception {
        sockets.add(s);
        s.setSoTimeout(200);
        return s;
    }

    /**
     * Created unbound with new DatagramSocket(null) because reuse must be switched on before bind;
     * a socket created already bound would ignore the setting.
     */
    private DatagramSocket at(String ip) throws Exception {
        DatagramSocket s = open(new DatagramSocket(null));
        s.setReuseAddress(true); // the panel holds *:8300
        s.bind(new InetSocketAddress(ip, GVS_Protocol.COMMON_PORT));
        return s;
    }

    /** A frame laid out as GVS_Protocol's senders lay it: head, to, from, 16 bytes left 0, module, command, payload length, payload. */
    private static byte[] frame(byte[] to, byte[] from, int module, int command, byte[] payload) {
        // 42 header bytes plus the payload, so a 7-byte payload makes a 49-byte frame, and bytes
        // 22 to 37 stay zero.
        byte[] f = new byte[42 + payload.length];
        System.arraycopy(GVS_Protocol.publicHead, 0, f, 0, 10);
        System.arraycopy(to, 0, f, 10, 6);
        System.arraycopy(from, 0, f, 16, 6);
        f[38] = (byte) module;
        f[39] = (byte) command;
        // Payload length is written low byte first: a 300-byte payload (0x12C) gives f[40] = 0x2C
        // and f[41] = 0x01.
        f[40] = (byte) payload.length;
        f[41] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, f, 42, payload.length);
        return f;
    }

    /**
     * Each int is narrowed with a cast, so values such as 0x81 can be written although Java bytes
     * are signed; 0x81 is stored as -127.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /** Sends, from s, a frame from 'from' back to the sender of p. */
    private static void answer(DatagramSocket s, DatagramPacket p, byte[] from, int module, int command, byte[] payload) throws Exception {
        // The panel's own address, taken from the 'from' field (bytes 16 to 21) of the frame it
        // sent, becomes the 'to' field of the answer. The datagram goes to the IP and port that
        // packet came from.
        byte[] f = frame(Arrays.copyOfRange(p.getData(), 16, 22), from, module, command, payload);
        s.send(new DatagramPacket(f, f.length, p.getSocketAddress()));
    }

    /** The next frame of this module and command that reaches s (bounded); the app's main thread runs meanwhile. */
    private static DatagramPacket await(DatagramSocket s, int module, int command) throws Exception {
        // Frames that are too short, or that have another module or command, are read and dropped.
        // A frame is therefore lost to any later await on the same socket, so the steps must await
        // frames in the order the panel sends them.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            DatagramPacket p = new DatagramPacket(new byte[1500], 1500);
            try {
                s.receive(p);
            } catch (SocketTimeoutException e) {
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            if (p.getLength() >= 42 && (p.getData()[38] & 0xff) == module && (p.getData()[39] & 0xff) == command) return p;
        }
        // Reached only after 8000 ms with no matching frame; the message names the module, the
        // command and the listening address.
        throw new AssertionError("no frame " + module + "/" + command + " at " + s.getLocalSocketAddress());
    }

    /**
     * The condition is tested before the deadline, so a condition that already holds returns at
     * once. Otherwise the main looper is idled and the loop sleeps 20 ms between checks, failing
     * after 8000 ms.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The state of the local (UDP) talk-back module as the presenter reports it; the tests compare
     * it with the TALKBACK_STA_ constants.
     */
    private static int state() {
        return TalkBackPresenter.getInstance().getTalkBackModuleStat(TalkBackPresenter.LOCAL_TALKBACK_TAG);
    }

    private static void join() {
        IntercomJobsTest.join();
        SettingBusiness.getInstance().setSettingItem("RINGTONE_TOUCH", "0"); // key tones off: no audio device here
    }

    @Test
    public void callOutToUnit1Room5RingsTalksHangsUpAndIsLogged() throws Exception {
        join();
        // The address the panel must put in the call ask's 'to' field; the room's answers carry it
        // as their 'from'.
        byte[] callee = bytes(0x61, 0, 1, 0, 5, 1);
        // The call ask is multicast to the room's group, so this socket binds the group address
        // and joins it on the loopback interface "lo". The room's answers go out from the unicast
        // socket at 10.0.65.5.
        MulticastSocket group = open(new MulticastSocket(new InetSocketAddress("238.0.4.6", GVS_Protocol.COMMON_PORT)));
        group.joinGroup(new InetSocketAddress("238.0.4.6", 0), NetworkInterface.getByName("lo"));
        DatagramSocket unit = at("10.0.65.5");
        // Counted first, so the log check asks for exactly one new row whatever earlier tests left
        // in the store.
        int before = CallRecordManager.getInstance().getAllList().size();

        // the keypad: unit 1, room 5, OK
        CallOutMsgActivity screen = Robolectric.buildActivity(CallOutMsgActivity.class).setup().get();
        // Runs the work that setup posted to the main thread before any view is touched.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP at 0,0 selects the field; the digit clicked after it is meant for that
        // field.
        screen.findViewById(R.id.call_is_unit).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        screen.findViewById(R.id.btn_1).performClick();
        screen.findViewById(R.id.call_is_num).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        screen.findViewById(R.id.btn_5).performClick();
        screen.findViewById(R.id.btn_ok).performClick();

        // the call ask reaches the room's group; the room answers from its own address
        DatagramPacket ask = await(group, TALKBACK, 0x01);
        assertArrayEquals(callee, Arrays.copyOfRange(ask.getData(), 10, 16));
        // Answers the call ask with command 0x81; the panel is expected to go to ringing.
        answer(unit, ask, callee, TALKBACK, 0x81, bytes(1, 0, 2, 0x20, 0x6F, 0x1E, 1));
        waitFor("ringing", () -> state() == TalkBackPresenter.TALKBACK_STA_RINGING);
        // The room's 0x03 frame must be answered by the panel with 0x83 addressed to the callee,
        // and only then is the state expected to be talking.
        answer(unit, ask, callee, TALKBACK, 0x03, bytes(2, 0x20, 0x6F, 0, 0x20, 0x6E, 0x78));
        assertArrayEquals(callee, Arrays.copyOfRange(await(unit, TALKBACK, 0x83).getData(), 10, 16));
        waitFor("talking", () -> state() == TalkBackPresenter.TALKBACK_STA_TALKING);
        // The room's hang-up ask must get a 0x82 reply, after which the panel returns to idle.
        answer(unit, ask, callee, TALKBACK, 0x02, bytes(0));
        await(unit, TALKBACK, 0x82);
        waitFor("idle", () -> state() == TalkBackPresenter.TALKBACK_STA_IDEL);

        waitFor("call log row", () -> CallRecordManager.getInstance().getAllList().size() == before + 1);
        // Row 0 is taken as the new call, so the test relies on getAllList listing the newest row
        // first.
        CallRecordBean row = CallRecordManager.getInstance().getAllList().get(0);
        assertArrayEquals(callee, row.getCall_addr());
        assertEquals(GVS_Protocol.CALL_OUT, row.getCall_action_type());
        // Marked picked because the call reached talking.
        assertTrue(row.getPicked());
    }

    /** Opens the call-out keypad, types unit and room, presses OK; returns the call ask reaching the room's group once the unanswered call has ended. */
    private DatagramPacket dial(String unit, String room, String group) throws Exception {
        // The group is joined before OK is pressed, so the multicast call ask cannot arrive before
        // anyone listens.
        MulticastSocket g = open(new MulticastSocket(new InetSocketAddress(group, GVS_Protocol.COMMON_PORT)));
        g.joinGroup(new InetSocketAddress(group, 0), NetworkInterface.getByName("lo"));
        // Indexed by digit value: keys[c - '0'] turns '7' into btn_7; any character that is not a
        // digit would fall outside the array.
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        CallOutMsgActivity screen = Robolectric.buildActivity(CallOutMsgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        screen.findViewById(R.id.call_is_unit).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        for (char c : unit.toCharArray()) screen.findViewById(keys[c - '0']).performClick();
        screen.findViewById(R.id.call_is_num).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        for (char c : room.toCharArray()) screen.findViewById(keys[c - '0']).performClick();
        screen.findViewById(R.id.btn_ok).performClick();
        // Nothing answers, so the call is seen first in the call-out state and then back at idle.
        // If the panel were already idle by the first check, that wait would time out, so the
        // order of the two waits matters.
        DatagramPacket ask = await(g, TALKBACK, 0x01);
        waitFor("calling", () -> state() == TalkBackPresenter.TALKBACK_STA_CALLOUT);
        waitFor("no answer", () -> state() == TalkBackPresenter.TALKBACK_STA_IDEL);
        return ask;
    }

    @Test
    public void callOutToUnitField10Room5CallsBuilding1Unit0() throws Exception {
        join();
        // building 1 unit 0 room 5: layer 10, group 238.0.92.230
        DatagramPacket ask = dial("10", "5", "238.0.92.230");
        assertArrayEquals(bytes(0x61, 1, 0, 0, 5, 1), Arrays.copyOfRange(ask.getData(), 10, 16));
    }

    @Test
    public void callOutToBuilding11Unit1Room101IsNotTakenForThePanelAt1_1_101() throws Exception {
        join();
        // Restored in finally, so a failed assertion cannot leave the panel numbered 1-1-101-1 for
        // the tests that assume 0-1-1-1.
        SettingBusiness.getInstance().setSettingItem("indoorNumber", "1-1-101-1");
        try {
            // unit field 111 is building 11 unit 1; room 101: layer 111, group 238.4.66.169
            DatagramPacket ask = dial("111", "101", "238.4.66.169");
            assertArrayEquals(bytes(0x61, 0x11, 1, 1, 1, 1), Arrays.copyOfRange(ask.getData(), 10, 16));
        } finally {
            SettingBusiness.getInstance().setSettingItem("indoorNumber", "0-1-1-1");
        }
    }

    @Test
    public void monitorSelectWatchesTheDoorStationUntilHangUp() throws Exception {
        join();
        byte[] door = bytes(0x32, 0, 1, 0, 1, 0);
        DatagramSocket station = at("10.0.64.0");

        MonitorSelectActivity screen = Robolectric.buildActivity(MonitorSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This click must send monitor ask 0x04 to the door station, and the station's 0x84 answer
        // must set the monitoring flag.
        screen.findViewById(R.id.ll_indoor).performClick();

        DatagramPacket ask = await(station, TALKBACK, 0x04);
        assertArrayEquals(door, Arrays.copyOfRange(ask.getData(), 10, 16));
        answer(station, ask, door, TALKBACK, 0x84, bytes(0x1E, 0, 1));
        waitFor("monitoring", () -> TalkBackBusiness.getInstance().isMonitor());

        // the call screen's hang-up
        TalkBackPresenter.getInstance().handUp(false, "HandUp Normal");
        DatagramPacket handUp = await(station, TALKBACK, 0x02);
        assertArrayEquals(door, Arrays.copyOfRange(handUp.getData(), 10, 16));
        answer(station, handUp, door, TALKBACK, 0x82, bytes());
        // Both are checked because the monitoring flag and the presenter's state are kept apart;
        // either one alone could be left behind.
        waitFor("monitoring ended", () -> !TalkBackBusiness.getInstance().isMonitor() && state() == TalkBackPresenter.TALKBACK_STA_IDEL);
    }

    @Test
    public void syncFromAnotherPanelIsAppliedAndALocalChangeGoesOut() throws Exception {
        join();
        SettingBusiness settings = SettingBusiness.getInstance();
        // Starting values that differ from each value the other panel sends below, so the wait for
        // "sync applied" can only pass once the sync has been applied.
        settings.setSettingItem("psw_user", "666666");
        settings.setSettingItem("MUTESWICH", "0");
        GVSDefence.getInstance().setDefence_state("0");
        // as InitService joins it
        IndoorManage.getInstance();
        DefenceBusiness.getInstance();
        SyncBusiness.getInstance();
        byte[] second = bytes(0x61, 0, 1, 0, 1, 2);
        DatagramSocket panel2 = at("10.0.65.33");

        // the panel asks the home's first other panel; it answers, and sends what was set on it
        DatagramPacket ask = await(panel2, SYNC, 0x01);
        // Answers the sync ask with 0x81. The 0x03 frame then carries the other panel's settings.
        answer(panel2, ask, second, SYNC, 0x81, bytes(1, 0));
        String info = "{\"TYPE\":\"Normal\",\"COUNT\":3,\"INFO\":[{\"KEY\":\"sync_user_password\",\"VALUE\":\"135790\"},"
                + "{\"KEY\":\"sync_mute\",\"VALUE\":\"1\"},{\"KEY\":\"sync_defence_state\",\"VALUE\":\"2\"}]}";
        byte[] json = info.getBytes(StandardCharsets.US_ASCII);
        // Two bytes, a version and a zero, come before the ASCII JSON. The JSON therefore starts
        // at 42 + 2 = 44, which is also where the outgoing frame is read below.
        byte[] payload = new byte[2 + json.length];
        payload[0] = 2; // its sync version
        System.arraycopy(json, 0, payload, 2, json.length);
        answer(panel2, ask, second, SYNC, 0x03, payload);
        waitFor("sync applied", () -> "135790".equals(settings.readSettingItem("psw_user"))
                && "1".equals(settings.readSettingItem("MUTESWICH")) && "2".equals(GVSDefence.getInstance().getDefence_state()));

        // do-not-disturb switched off here goes out to the other panel
        NoDisturbingActivity screen = Robolectric.buildActivity(NoDisturbingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Mute was just synced to "1", so the click turns it off to "0".
        screen.findViewById(R.id.iv_switch).performClick();
        assertEquals("0", settings.readSettingItem("MUTESWICH"));
        DatagramPacket out = await(panel2, SYNC, 0x03);
        assertArrayEquals(second, Arrays.copyOfRange(out.getData(), 10, 16));
        // Read from offset 44, the same layout as the payload built above.
        JSONObject sent = new JSONObject(new String(out.getData(), 44, out.getLength() - 44, StandardCharsets.US_ASCII));
        assertEquals("Normal", sent.getString("TYPE"));
        JSONArray items = sent.getJSONArray("INFO");
        // Only the changed key goes out, not the whole set of synced settings.
        assertEquals(1, items.length());
        assertEquals("sync_mute", items.getJSONObject(0).getString("KEY"));
        assertEquals("0", items.getJSONObject(0).getString("VALUE"));
    }
}
