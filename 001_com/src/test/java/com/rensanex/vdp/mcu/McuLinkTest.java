/*
 * Plays the MCU against the app's own MCU stack. Frames built by frame are fed to MCULib.readData,
 * and every frame the app writes is caught by the writer given to MCULib.init and queued in
 * written with its message type. EventBus events the stack posts are collected by an Events
 * subscriber into the events queue. nextWritten and nextEvent poll these queues until a deadline
 * and drop entries that do not match. Where a report updates stored state, doorState and zoneState
 * poll DoorControl and GVSDefence until the value settles; tests that change shared timings or
 * register observers put them back in finally.
 */
package com.rensanex.vdp.mcu;

import com.rensanex.general.toolsutils.CRC8;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.vdp.mcu.colorlight.RGBControl;
import com.rensanex.vdp.mcu.data_transmission.TransparentTransmission;
import com.rensanex.vdp.mcu.data_transmission.TransparentTransmissonObser;
import com.rensanex.vdp.mcu.door.DoorControl;
import com.rensanex.vdp.mcu.encrypt.DevEncrypt;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;
import com.rensanex.vdp.mcu.enum_constant.RgbModeEnum;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.rensanex.vdp.mcu.event_buss_event.IndoorUnlockBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUDoorBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUKeyBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTRHBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.rensanex.vdp.mcu.event_buss_event.TransparentTransmissionBean;
import com.rensanex.vdp.mcu.key.KeyboardControll;
import com.rensanex.vdp.mcu.temperature_sensor.MCUTemperatureSensor;
import com.rensanex.vdp.mcu.watchdog.WatchdogSwitch;
import com.rensanex.vdp.mcu.watchdog.WatdogControll;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The MCU link below the I2C layer, joined as MCUBusiniess joins it: the test plays the MCU, hands
 * MCULib the frames a real MCU sends (FF 55, length, function, op, data, CRC8) and reads what the
 * app writes back through its IWriteMcuInterface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class McuLinkTest {

    /** A frame the app wrote, with the message type it chose. */
    static class Written {
        /**
         * The McuMessageEnum the app passed to the writer along with this frame.
         */
        final McuMessageEnum type;
        /**
         * The bytes from off to off + count, copied so that later reuse of the app's buffer cannot
         * change them.
         */
        final byte[] bytes;

        Written(McuMessageEnum type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * A blocking queue, so the test thread can wait for the frames the writer adds.
     */
    private final BlockingQueue<Written> written = new LinkedBlockingQueue<>();
    /**
     * Every event the subscriber receives, in the order it arrives, whatever its type.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    public class Events {
        @Subscribe
        public void on(MCUDoorBean e) { events.add(e); }

        @Subscribe
        public void on(IndoorUnlockBean e) { events.add(e); }

        @Subscribe
        public void on(MCUKeyBean e) { events.add(e); }

        @Subscribe
        public void on(AlarmBean e) { events.add(e); }

        @Subscribe
        public void on(MCUTemperatureBean e) { events.add(e); }

        @Subscribe
        public void on(MCUTRHBean e) { events.add(e); }
    }

    /**
     * Registered in setUp and unregistered in tearDown, so subscribers do not pile up from one
     * test to the next.
     */
    private final Events subscriber = new Events();

    @Before
    public void setUp() {
        MCULib.getInstance().init(RuntimeEnvironment.getApplication(),
                (type, data, off, count) -> written.add(new Written(type, Arrays.copyOfRange(data, off, off + count))));
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
    }

    /** A frame as the MCU sends it: sync head, total length, function code, op code, data, CRC8 of the rest. */
    static byte[] frame(int function, int op, int... data) {
        // Six bytes of framing surround the data: two sync bytes, the length, the function, the op
        // and a trailing CRC. For example, frame(4, 3, 1, 1) is 8 bytes long and its length byte
        // is 8.
        byte[] f = new byte[6 + data.length];
        f[0] = (byte) 0xFF;
        f[1] = 0x55;
        // The length counts the whole frame, CRC included; the cast keeps the low 8 bits, so 130
        // is stored as 0x82.
        f[2] = (byte) f.length;
        f[3] = (byte) function;
        f[4] = (byte) op;
        for (int i = 0; i < data.length; i++) {
            f[5 + i] = (byte) data[i];
        }
        // The CRC covers every byte before it, the sync head included.
        f[f.length - 1] = CRC8.calcCrc8(Arrays.copyOf(f, f.length - 1));
        return f;
    }

    static byte[] hex(String s) {
        // Parses space-separated hex, so "FF 55 08" becomes the bytes 0xFF, 0x55 and 0x08.
        String[] parts = s.split(" ");
        byte[] b = new byte[parts.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return b;
    }

    /** The next written frame that starts like prefix (others, e.g. watchdog feeds, are skipped). */
    private Written nextWritten(String prefix, long ms) throws InterruptedException {
        byte[] p = hex(prefix);
        long end = System.currentTimeMillis() + ms;
        // Each poll waits for the time left. Once the deadline has passed the timeout is zero or
        // negative, so poll returns null at once on an empty queue and the loop ends; frames that
        // do not match are taken off the queue and dropped.
        for (Written w; (w = written.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (w.bytes.length >= p.length && Arrays.equals(Arrays.copyOf(w.bytes, p.length), p)) {
                return w;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> T nextEvent(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        // Events of other types are taken off the queue and dropped, so a test waiting for two
        // types must ask for them in the order they arrive.
        for (Object e; (e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (type.isInstance(e)) {
                return (T) e;
            }
        }
        return null;
    }

    /** The state DoorControl keeps for a lock (it stores a report just after posting its event). */
    private static int doorState(int lock) throws InterruptedException {
        // Polls up to 50 times at 20 ms intervals, about 1 s, while the state is still 0, then
        // returns whatever is stored.
        for (int i = 0; i < 50 && DoorControl.getInstance().getDoorState(lock) == 0; i++) {
            Thread.sleep(20);
        }
        return DoorControl.getInstance().getDoorState(lock);
    }

    private static int zoneState(int type, int expected) throws InterruptedException {
        // Waits up to 150 × 20 ms, about 3 s, for the zone type to reach expected; if it never
        // does, the caller's assertion reports the last value.
        for (int i = 0; i < 150 && GVSDefence.alarmBeans.get(type).getState() != expected; i++) {
            Thread.sleep(20);
        }
        return GVSDefence.alarmBeans.get(type).getState();
    }

    @Test
    public void mcuReportsReachTheAppAndItsRequestsGoOutAsFrames() throws Exception {
        // Function 4, op 3 carries lock 1 and state 1.
        MCULib.getInstance().readData(frame(4, 3, 1, 1)); // lock 1 is open
        MCUDoorBean door = nextEvent(MCUDoorBean.class);
        assertNotNull("door state event", door);
        assertEquals(1, door.getLockNumber());
        assertEquals(1, doorState(1));
        // The app answers with function 4, op 2 and the same two data bytes.
        assertArrayEquals(hex("FF 55 08 04 02 01 01 A4"), nextWritten("FF 55 08 04 02", 2000).bytes);

        // alarm input: zone type 3 goes quiet, then triggers; the defence business mirrors it
        GVSDefence.getInstance();
        // The GVSDefence.getInstance() call above creates the defence business before the reports
        // arrive. Function 7, op 2 carries zone type 3 with state 0, then with state 1.
        MCULib.getInstance().readData(frame(7, 2, 3, 0));
        assertEquals(0, zoneState(3, 0));
        MCULib.getInstance().readData(frame(7, 2, 3, 1));
        assertEquals(1, zoneState(3, 1));
    }

    @Test
    public void parserDropsBadChecksumsAndTruncatedFramesAndSkipsNoiseBeforeTheSyncHead() throws Exception {
        byte[] bad = frame(4, 3, 5, 0);
        // Flipping bits in the CRC byte makes this frame fail its check, so its state 0 must not
        // reach the app.
        bad[bad.length - 1] ^= 0x5A;
        MCULib.getInstance().readData(bad);
        // Keeps only the first six bytes of an eight-byte frame.
        MCULib.getInstance().readData(Arrays.copyOf(frame(4, 3, 5, 0), 6)); // cut short
        byte[] good = frame(4, 3, 5, 1);
        byte[] noisy = new byte[good.length + 3];
        // Noise: a stray byte, then 0xFF followed by 0x00 instead of 0x55, so the parser must not
        // take that 0xFF as the start of a frame.
        noisy[0] = 0x12;
        noisy[1] = (byte) 0xFF;
        noisy[2] = 0x00;
        System.arraycopy(good, 0, noisy, 3, good.length);
        MCULib.getInstance().readData(noisy);
        MCUDoorBean door = nextEvent(MCUDoorBean.class);
        assertNotNull("the valid frame behind the noise is read", door);
        assertEquals(5, door.getLockNumber());
        assertEquals("only the frame with the right CRC counts", 1, door.getState());
        assertEquals(1, doorState(5));
    }

    @Test
    public void indoorUnlockOpensLockZeroAndRelocksItWhenTheUnlockTimeRunsOut() throws Exception {
        // Lock 0 gets an unlock time of 1 so the relock comes within the 4 s wait; the check below
        // expects at least 800 ms.
        DoorControl.getInstance().setUnlockTime(0, 1);
        try {
            // Function 4, op 4 with no data is a 6-byte frame reporting an unlock from the indoor
            // unit.
            MCULib.getInstance().readData(frame(4, 4));
            assertNotNull(nextEvent(IndoorUnlockBean.class));
            // Op 1 with data 00 01 opens lock 0; the same op with 00 00 closes it.
            assertArrayEquals(hex("FF 55 08 04 01 00 01 0C"), nextWritten("FF 55 08 04 01 00 01", 2000).bytes);
            long opened = System.currentTimeMillis();
            Written close = nextWritten("FF 55 08 04 01 00 00", 4000);
            assertNotNull("relocked", close);
            assertArrayEquals(hex("FF 55 08 04 01 00 00 0B"), close.bytes);
            assertTrue("not before the unlock time", System.currentTimeMillis() - opened >= 800);
        } finally {
            DoorControl.getInstance().setUnlockTime(0, 30);
        }
    }

    @Test
    public void aSecondLockOpenedWhileTheFirstCountsDownIsRelockedToo() throws Exception {
        DoorControl.getInstance().setUnlockTime(0, 1);
        try {
            MCULib.getInstance().readData(frame(4, 4)); // the indoor unit opens lock 0
            assertNotNull(nextEvent(IndoorUnlockBean.class)); // posted once lock 0 counts down
            // Lock 1 opens while lock 0 is still counting down.
            DoorControl.getInstance().openDoor(1);
            Set<Integer> relocked = new HashSet<>();
            for (Written w; relocked.size() < 2 && (w = nextWritten("FF 55 08 04 01", 4000)) != null; ) {
                // Byte 5 is the lock number and byte 6 the state; only close commands (state 0)
                // are collected, until locks 0 and 1 have both appeared.
                if (w.bytes[6] == 0) {
                    relocked.add((int) w.bytes[5]);
                }
            }
            assertEquals(new HashSet<>(Arrays.asList(0, 1)), relocked);
        } finally {
            DoorControl.getInstance().setUnlockTime(0, 30);
        }
    }

    @Test
    public void keysAreReportedOnPressOnly() throws Exception {
        // The data bytes are the key code, the state and one more byte; only the press below may
        // produce an event.
        MCULib.getInstance().readData(frame(3, 1, 11, 1, 0)); // key 11 released
        MCULib.getInstance().readData(frame(3, 1, 11, 0, 2)); // key 11 pressed
        MCUKeyBean key = nextEvent(MCUKeyBean.class);
        assertNotNull(key);
        assertEquals(0, key.getKeyState());
        // KEY_CALL equals 500 plus the code the MCU sent, 11.
        assertEquals(KeyboardControll.KEY_CALL, 500 + key.getKeyCode());
    }

    @Test
    public void alarmReportsCarryZoneStateAndDefenceTypeAsSent() throws Exception {
        MCULib.getInstance().readData(frame(7, 4, 0, 1)); // tamper
        MCULib.getInstance().readData(frame(7, 2, 9, 1, 2)); // zone report with defence type
        AlarmBean tamper = nextEvent(AlarmBean.class);
        assertEquals(4, tamper.getOpCode());
        assertEquals(1, tamper.getState());
        // Without a third data byte the defence type is -1; with one, as in the zone report, it is
        // passed through.
        assertEquals("no defence type sent", -1, tamper.getDefenceType());
        // Events arrive in the order their frames were read, so the tamper event comes first.
        AlarmBean zone = nextEvent(AlarmBean.class);
        assertEquals(2, zone.getOpCode());
        assertEquals(9, zone.getAlarmType());
        assertEquals(1, zone.getState());
        assertEquals(2, zone.getDefenceType());
    }

    @Test
    public void temperatureReadingsAreConvertedAndStored() throws Exception {
        MCULib.getInstance().readData(frame(0x11, 1, 0xFA, 0x00)); // 250 tenths, low byte first
        assertNotNull(nextEvent(MCUTemperatureBean.class));
        // 0xFA then 0x00, low byte first, is 250 tenths, stored as the string 25.0.
        assertEquals("25.0", SharedPreferencesTool.getString("MCU_TEMPERATURE_SENSOR", ""));

        MCULib.getInstance().readData(frame(0x11, 0x81, 0x80, 0x00, 0x80, 0x00)); // CKS32 raw halves
        assertNotNull(nextEvent(MCUTRHBean.class));
        // The two raw readings come out as whole-number strings for temperature and humidity.
        assertEquals("42", MCUTemperatureSensor.getInstance().readTemperature());
        assertEquals("56", MCUTemperatureSensor.getInstance().readHumidity());
    }

    @Test
    public void watchdogIsSetOpenedAndFedAtTheFeedInterval() throws Exception {
        WatdogControll dog = WatdogControll.getInstance();
        // 30 goes out as 1E in a 7-byte frame with function 2, op 2.
        dog.setWatchdogTime((byte) 30);
        assertArrayEquals(hex("FF 55 07 02 02 1E 7C"), nextWritten("FF 55 07 02 02", 2000).bytes);
        // Feeding every 100 ms instead of every 3000 ms lets several feeds fit into one second.
        dog.setFeedDogDelayTime(100);
        try {
            dog.swichtWatchdog(WatchdogSwitch.OPEN);
            // Op 1 with data 01 opens the watchdog.
            assertArrayEquals(hex("FF 55 07 02 01 01 1E"), nextWritten("FF 55 07 02 01", 2000).bytes);
            int feeds = 0;
            long end = System.currentTimeMillis() + 1000;
            // Feed frames are 6 bytes long, with function 2, op 3 and no data; they are counted
            // for one second.
            while (nextWritten("FF 55 06 02 03 D5", end - System.currentTimeMillis()) != null) {
                feeds++;
            }
            // At 100 ms intervals one second holds about ten feeds; requiring six leaves room for
            // timer delays.
            assertTrue("fed every 100 ms: " + feeds, feeds >= 6);
        } finally {
            dog.setFeedDogDelayTime(3000);
        }
    }

    @Test
    public void colourLightCommandsGoOutAsFramesAndOutOfRangeRgbIsNotSent() throws Exception {
        // the ambient-lighting screen's colour: r, g, b, mode, frequency (not a 1920-wide panel)
        AmbientLightingBusiness.getInstance().setColor(new byte[]{10, 20, 30, 1, 5});
        // Function 0x0F, op 1 with the five bytes gives 11 bytes in all, so the length byte is 0B.
        Written colour = nextWritten("FF 55 0B 0F 01", 2000);
        assertArrayEquals(hex("FF 55 0B 0F 01 0A 14 1E 01 05 37"), colour.bytes);
        assertEquals(McuMessageEnum.MCU_MESSAGE_NORMAL, colour.type);

        // 256 does not fit in a byte, so this call must send nothing; only the 10, 20, 30 call
        // below may produce an RGB frame.
        RGBControl.getInstance().setColor(RgbModeEnum.RGB_BREATH, 256, 20, 30);
        RGBControl.getInstance().setColor(RgbModeEnum.RGB_BREATH, 10, 20, 30);
        Written rgb = nextWritten("FF 55", 2000);
        // Other frames, such as watchdog feeds, may come first, so frames are read until one has
        // type MCU_MESSAGE_RGB.
        while (rgb != null && rgb.type != McuMessageEnum.MCU_MESSAGE_RGB) {
            rgb = nextWritten("FF 55", 2000);
        }
        assertNotNull(rgb);
        // Function 0x10, op 8 with r, g and b gives a 9-byte frame.
        assertArrayEquals(hex("FF 55 09 10 08 0A 14 1E DD"), rgb.bytes);
    }

    @Test
    public void encryptionCheckFailsWhenNoChipAnswers() throws Exception {
        BlockingQueue<Boolean> result = new LinkedBlockingQueue<>();
        DevEncrypt.setDevEncryptCallBack(result::add); // as InitService does
        DevEncrypt.getInstance().startEncrypt();
        // Function 1, op 1 with no data asks the chip for a random code; nothing answers, so the
        // callback must report false within 4 s.
        assertNotNull("random code asked for", nextWritten("FF 55 06 01 01", 2000));
        assertEquals(Boolean.FALSE, result.poll(4, TimeUnit.SECONDS));
    }

    @Test
    public void transparentDataInAFrameOf128BytesOrMoreIsDelivered() throws Exception {
        BlockingQueue<TransparentTransmissionBean> received = new LinkedBlockingQueue<>();
        TransparentTransmissonObser observer = received::add; // as MCUBusiniess observes the serial channel
        TransparentTransmission.getmInstace().addTransparentTransmissionObserver(observer);
        try {
            int[] data = new int[2 + 122]; // channel 1, 122 bytes: a 130-byte frame, length byte 0x82
            data[0] = 1;
            data[1] = 122;
            for (int i = 2; i < data.length; i++) {
                data[i] = i;
            }
            // frame adds six bytes, making 130. The length byte 0x82 is negative as a signed Java
            // byte, so the frame is read only if the parser treats the length as unsigned.
            MCULib.getInstance().readData(frame(8, 1, data));
            TransparentTransmissionBean bean = received.poll(3, TimeUnit.SECONDS);
            assertNotNull("the 130-byte frame reaches the observer", bean);
            assertEquals(122, bean.getDataLen());
            // The payload after the channel and length bytes starts at data[2], whose value is 2;
            // the last of the 122 bytes is 123.
            assertEquals(2, bean.getData()[0]);
            assertEquals(123, bean.getData()[121]);
        } finally {
            // Removing the observer in finally stops it from receiving frames in later tests.
            TransparentTransmission.getmInstace().removeTransparentTransmissionObserver(observer);
        }
    }
}
