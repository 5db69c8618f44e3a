package com.rensanex.kc1957.business.gvs_talkback;

import android.app.Application;
import android.os.Looper;

import com.rensanex.general.udp.UDPService;
import com.rensanex.general.udp.bean.UDPDataBean;
import com.rensanex.kc1957.SystemServerStandIn;
import com.rensanex.kc1957.MyApp;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.vdp.mcu.MCULib;
import com.rensanex.kc1957.business.UDPDataAnalyzer;
import com.rensanex.kc1957.business.pjsip.PjsipTalkBack;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.presenter.TalkBackPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A door station (a UDP socket on 127.0.0.1:8300, where door stations listen) calls
 * the panel joined as InitService joins it; frames are built by the app's own GVS_Protocol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class IntercomJobsTest {
    /** The panel binds all interfaces; the door station holds 127.0.0.1:8300, so it reaches the panel on 127.0.0.2. */
    private static final String PANEL = "127.0.0.2";
    private DatagramSocket door;

    @After
    public void close() {
        if (door != null) door.close();
    }

    private DatagramSocket doorSocket() throws Exception {
        DatagramSocket s = new DatagramSocket(null);
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress("127.0.0.1", GVS_Protocol.COMMON_PORT));
        s.setSoTimeout(300);
        return s;
    }

    /** What the app's GVS_Protocol builds for send, as sent by the device at address src. */
    public static byte[] frame(byte[] src, Runnable send) {
        final byte[][] out = new byte[1][];
        UDPService real = GVS_Protocol.udpService;
        GVS_Protocol.udpService = new UDPService() {
            @Override
            public void sendData(UDPDataBean bean) {
                out[0] = Arrays.copyOf(bean.getBuff(), bean.getLen());
            }
        };
        try {
            send.run();
        } finally {
            GVS_Protocol.udpService = real;
        }
        System.arraycopy(src, 0, out[0], 16, 6);
        return out[0];
    }

    /** Sends f to the panel until a frame with module 3/4 and command op comes back to from's socket (bounded). */
    public static byte[] exchange(DatagramSocket from, byte[] f, int op, int tries) throws Exception {
        for (int i = 0; i < tries; i++) {
            if (f != null) from.send(new DatagramPacket(f, f.length, InetAddress.getByName(PANEL), GVS_Protocol.COMMON_PORT));
            byte[] r = receive(from, op, 1000);
            if (r != null) return r;
        }
        return null;
    }

    public static byte[] receive(DatagramSocket from, int op, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            DatagramPacket p = new DatagramPacket(new byte[1500], 1500);
            try {
                from.receive(p);
            } catch (SocketTimeoutException e) {
                continue;
            }
            byte[] r = Arrays.copyOf(p.getData(), p.getLength());
            if (r.length >= 42 && (r[39] & 0xff) == op) return r;
        }
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Joins the intercom as InitService and the home screen do (InitService's own start needs the i2c chip). */
    static Application join() {
        Application app = RuntimeEnvironment.getApplication();
        SystemServerStandIn.register(app);
        MCULib.getInstance().init(app, (type, data, off, len) -> { }); // no MCU on the i2c bus here
        MyApp.settingBusiness = SettingBusiness.getInstance();
        TalkBackBusiness.getInstance().setiTalkBackControl(new TalkBackControlBusiness());
        TalkBackPresenter.getInstance().registerLocalTalkBackModule(TalkBackBusiness.class.getSimpleName());
        TalkBackPresenter.getInstance().registerCloudTalkBackModule(PjsipTalkBack.class.getSimpleName());
        UDPDataAnalyzer.getInstance().start();
        for (long end = System.currentTimeMillis() + 5000; GVS_Protocol.udpService == null && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        return app;
    }

    @Test
    public void doorStationCallRingsIsUnlockedAndHangUpIsLogged() throws Exception {
        Application app = join();
        door = doorSocket();
        final byte[] local = GVS_Protocol.localAddr.clone();
        final byte[] doorAddr = GVS_Protocol.strToAddr(GVS_Protocol.DEV_DOORSTATION, "01-02-03");
        int before = CallRecordManager.getInstance().getAllList().size();

        // the call ask is taken for local ringing (reply 1)
        byte[] reply = exchange(door, frame(doorAddr, () -> GVS_Protocol.sendCallAsk(local, "x", 0, 1, 0, false, null)), 0x81, 10);
        assertNotNull("no call reply", reply);
        assertEquals(1, reply[42]);
        assertArrayEquals(doorAddr, Arrays.copyOfRange(reply, 10, 16));
        idle();

        // a second door station calling while this one rings is told busy
        try (DatagramSocket other = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            other.setSoTimeout(300);
            byte[] otherAddr = GVS_Protocol.strToAddr(GVS_Protocol.DEV_DOORSTATION, "01-02-04");
            byte[] busy = exchange(other, frame(otherAddr, () -> GVS_Protocol.sendCallAsk(local, "x", 0, 1, 0, false, null)), 0x50, 3);
            assertNotNull("second caller not refused", busy);
        }

        // unlocking from the call screen sends the unlock ask for lock 1 to the calling station
        TalkBackPresenter.getInstance().unlock(1, "DS");
        byte[] unlock = receive(door, GVS_Protocol.COM_UNLOCK_ASK, 5000);
        assertNotNull("no unlock ask", unlock);
        assertEquals(GVS_Protocol.ENTRANCEGUARD_FUNCTION, unlock[38]);
        assertArrayEquals(doorAddr, Arrays.copyOfRange(unlock, 10, 16));
        assertEquals(1, unlock[unlock.length - 1]);

        // the station hangs up: answered with a hang-up reply, and the call is logged as unlocked, not picked
        byte[] handUp = exchange(door, frame(doorAddr, () -> GVS_Protocol.sendHandUpAsk(local, "x", 0, 1)), 0x82, 3);
        assertNotNull("no hang-up reply", handUp);
        List<CallRecordBean> records = null;
        for (int i = 0; i < 40 && (records == null || records.size() == before); i++) {
            idle();
            records = CallRecordManager.getInstance().getAllList();
        }
        assertEquals(before + 1, records.size());
        CallRecordBean record = null;
        for (CallRecordBean r : records) {
            if (Arrays.equals(doorAddr, r.getCall_addr())) record = r;
        }
        assertNotNull(record);
        assertTrue(record.isUnlocked());
        assertFalse(record.isPicked());
        assertEquals(GVS_Protocol.CALL_IN, record.getCall_action_type());
    }

    @Test
    public void shortPacketWithTheHeadDoesNotStopLaterMessagesBeingAnswered() throws Exception {
        // a 12-byte datagram that starts with the protocol head must not stop the panel answering what comes next
        join();
        door = doorSocket();
        final byte[] local = GVS_Protocol.localAddr.clone();
        final byte[] doorAddr = GVS_Protocol.strToAddr(GVS_Protocol.DEV_DOORSTATION, "01-02-05");
        byte[] handUpAsk = frame(doorAddr, () -> GVS_Protocol.sendHandUpAsk(local, "x", 0, 1));
        // the panel is listening: a hang-up ask while idle is answered
        assertNotNull("panel not answering", exchange(door, handUpAsk, 0x82, 10));

        byte[] shortPacket = Arrays.copyOf(GVS_Protocol.publicHead, 12);
        door.send(new DatagramPacket(shortPacket, shortPacket.length, InetAddress.getByName(PANEL), GVS_Protocol.COMMON_PORT));
        assertNotNull("no hang-up reply after a short packet", exchange(door, handUpAsk, 0x82, 3));
    }
}
