/*
 * Runs the cloud IoT path end to end against loopback servers: an HttpServer answers bucket login
 * and getConnectBucket, and the inner Broker speaks enough MQTT 3.1.1 to accept the device, pass
 * each of its publishes to fromDevice and push cloud messages built by toDevice. fromDevice logs
 * every device message and answers device login (type 8) and token refresh (type 9), replacing the
 * token pair on refresh. TalkBackEvents arrive in onTalkBack through EventBus and are counted by
 * unlocks. The login handler fills tenantId and deviceId, which toDevice and sign need, so every
 * command waits until the device has logged in. Between steps the main test polls with waitFor,
 * which also idles the main looper.
 */
package com.rensanex.kc1957.business.Iot;

import com.rensanex.kc1957.RealSleepClock;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.business.TokenUpdateBusiness;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.devicecenter.util.AESUtil;
import com.rensanex.devicecenter.util.EncryptUtil;
import com.rensanex.devicecenter.util.ProtocolParseUtil;
import com.rensanex.devicecenter.util.StringUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.vdp.mcu.MCULib;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud IoT: the panel logs in to the bucket server over HTTP, connects to the MQTT broker
 * with the credentials it decrypts, logs the device in, reports its attributes and carries out a
 * cloud unlock and a cloud restart. The cloud is a stand-in on loopback (HTTP server and a small
 * MQTT broker below) that answers with the protocol's own rules: MD5 signatures, AES-encrypted
 * credentials, tokens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = RealSleepClock.class)
public class IotCloudJobTest {
    /**
     * The MQTT account that getConnectBucket seals and the Broker's CONNECT handler checks; the
     * device reaches the broker only if it decrypts both exactly.
     */
    static final String MQTT_USER = "dev-user", MQTT_PASSWORD = "dev-pass-42";
    /**
     * Handed out by the login endpoint; getConnectBucket requires it in the token header, and both
     * sides derive the AES key from it.
     */
    static final String BUCKET_TOKEN = "BUCKETTOKEN1234";
    /** persist.secretKey: this host has no getprop, so the device reads no activation values (0 / ""). */
    static final String SECRET = "";

    /**
     * Every JSON message the device publishes, appended by broker reader threads while the test
     * thread scans it, hence a copy-on-write list.
     */
    final List<JSONObject> fromDevice = new CopyOnWriteArrayList<>();
    /**
     * Messages of TalkBackEvents received through EventBus.
     */
    final List<JSONObject> talkback = new CopyOnWriteArrayList<>();
    Broker broker;
    /**
     * -1 until the bucket login request sets them; toDevice writes them into each cloud message
     * and into the topic.
     */
    int tenantId = -1;
    /**
     * toDevice pre-increments dataId, so the first cloud message carries 1001.
     */
    long deviceId = -1, dataId = 1000;
    /**
     * The pair the cloud gives at device login; fromDevice replaces both when a refresh request
     * ends with the current refresh value.
     */
    String token = "AABBCCDD00112233", refresh = "99887766554433FF";

    /**
     * Called only while this instance is registered, from the register call in the test up to the
     * unregister in finally.
     */
    @Subscribe
    public void onTalkBack(TalkBackEvent event) {
        talkback.add(event.getMessage());
    }

    @Test
    public void registersReportsAndUnlocksOnCloudCommand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, MqttService.class);
        // Binding to MqttService hands back the binder of an MqttService built here, which the
        // MQTT client then talks to.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class, bind).create().get().onBind(bind));
        System.setProperty("iot.ping.targets", "127.0.0.1");
        // Must exist before bucketServer runs, since getConnectBucket reports broker.server's
        // port.
        broker = new Broker();
        HttpServer http = bucketServer();
        // The server was created on port 0, so the URL takes the port actually bound.
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        IotManager.setMainBucketHost(url);
        IotManager.setSecondaryBucketHost(url);
        IotManager.setMainDataCenterHost(url);
        // Initialised only while mContext is unset, with a callback that ignores every frame.
        if (MCULib.mContext == null) {
            MCULib.getInstance().init(app, (type, data, offset, count) -> { });
        }
        SettingBusiness.getInstance().setSettingItem("clouds_ave_cloud_enable", "1");
        SettingBusiness.getInstance().setSettingItem("SERVER_SELECTION", "0");
        SettingBusiness.getInstance().setSettingItem("mac", "AA:BB:CC:00:11:22"); // a 1920-wide panel reads its MAC here
        // Registered before init so unlock events raised later reach onTalkBack.
        EventBus.getDefault().register(this);
        TalkBackPresenter.getInstance();
        try {
            IotBusiness.getInstance().init();

            // registered: MQTT device login answered, then HA zone and indoor number reported
            waitFor(() -> ConfigCache.INIT_FLAG && reported(1) && reported(4));
            // The device keeps the token from the type 8 reply, which fromDevice builds as token
            // followed by refresh.
            assertEquals(token, ConfigCache.TOKEN);
            assertEquals("AABBCC001122", ConfigCache.MAC);
            // Every device message must carry the signature sign rebuilds from its own fields and
            // its own token.
            for (JSONObject m : fromDevice) {
                assertEquals(m.toString(), sign(m, m.optString("token")), m.getString("signature"));
            }

            // OTA: an apk that the package manager doesn't install (this host has none) is not reported as installed
            assertFalse(IotManager.mApkInstallImpl.install(Files.createTempFile("update", ".apk").toString()));

            // remote command: the cloud sets the unlock attribute (3), the intercom is told to open lock 0 for the cloud (device type 3)
            String unlock = ProtocolParseUtil.parseToData(new ReqReportBean.Builder().setFunctionId(3).setValue("1").build());
            // an attribute message cut short fails in handling; the commands after it are still handled
            toDevice(2, 554L, unlock.substring(0, unlock.length() - 2), false);
            // Session 555 carries the full payload; the wait below needs exactly one unlock, so
            // the truncated 554 must have produced none.
            toDevice(2, 555L, unlock, false);
            waitFor(() -> unlocks() == 1);
            // Takes the newest talkback message as the unlock event.
            JSONObject open = talkback.get(talkback.size() - 1);
            assertEquals("USER_UNLOCK", open.getString("EVENT_TYPE"));
            assertEquals(0, open.getInt("LOCK_NUM"));
            assertEquals("3", open.getString("UNLOCK_DEVICE_TYPE"));

            // a reply with a forged signature is refused with 403 and does nothing
            toDevice(2, 556L, unlock, true);
            // answer finds the device's reply to session 556 as a message with a code field.
            waitFor(() -> answer(556L) != null);
            assertEquals(403, answer(556L).getInt("code"));
            // Still one: the forged message raised no unlock.
            assertEquals(1, unlocks());

            // token refresh: the device sends its refresh token, stores the new pair it gets back
            String[] result = new String[1];
            // The callback writes result[0]; the one-slot array lets the anonymous class set a
            // value the test thread reads.
            IotManager.refreshToken(new IotRequestCallback() {
                public void onSuccess(String r) { result[0] = r; }
                public void onFail(int code) { }
            });
            // Needs the whole round trip: the device sends type 9 with a payload ending in
            // refresh, fromDevice swaps the pair and replies; the result is new token plus new
            // refresh, 16 + 16 hex characters.
            waitFor(() -> result[0] != null && "FEDCBA9876543210".equals(ConfigCache.REFRESH_TOKEN));
            assertEquals("0123456789ABCDEF", ConfigCache.TOKEN);
            assertEquals("0123456789ABCDEFFEDCBA9876543210", result[0]);

            // remote service: the cloud asks for a restart (basic service 15) with no delay; a 1920 panel reboots through the board shell
            long recorded = Files.exists(RECORD) ? Files.size(RECORD) : 0;
            toDevice(4, 557L, ProtocolParseUtil.parseToData(new ReqReportBean.Builder().setFunctionId(15).setType(1).setValue("[\"0\"]").build()), false);
            // Only the part of the record written after recorded is searched, so a reboot line
            // left earlier does not count.
            waitFor(() -> rebootedSince(recorded));
            assertTrue(rebootedSince(recorded));
        } finally {
            EventBus.getDefault().unregister(this);
            // Disconnects the device side before the servers go down.
            IotManager.disConnect();
            // the token timer idles on with SystemClock.sleep, which spins once this test's clock is gone: end it
            Field running = TokenUpdateBusiness.class.getDeclaredField("isRunning");
            running.setAccessible(true);
            running.set(TokenUpdateBusiness.getInstance(), false);
            // stop(0) closes the HTTP server without waiting for open exchanges.
            http.stop(0);
            // Closing the listening socket makes accept throw, which ends the broker's accept
            // thread.
            broker.server.close();
        }
    }

    /** The connect credentials: encrypted with the key made of bucket token, tenant and device, only that key opens them. */
    @Test
    public void connectCredentialsOpenOnlyWithTheirKey() throws Exception {
        // Same derivation as getConnectBucket, here with tenant 7 and device 42.
        String key = ProtocolParseUtil.getPrivateKey(BUCKET_TOKEN, 7, 42L);
        // encrypt returns hex text, which is turned back into bytes for decrypt.
        byte[] sealed = StringUtil.hexStr2byte(AESUtil.encrypt(MQTT_PASSWORD, key));
        assertArrayEquals(MQTT_PASSWORD.getBytes(), AESUtil.decrypt(key, sealed));
        // A key from another token is expected to give an empty array rather than an exception.
        assertEquals(0, AESUtil.decrypt(ProtocolParseUtil.getPrivateKey("OTHER", 7, 42L), sealed).length);
    }

    /**
     * Looks only at device reports: type 2 messages without a code field, since the device's
     * answers to cloud commands carry code. Each payload is parsed into ReqReportBeans and the
     * first match returns true; e.g. reported(4) holds once any report lists function 4.
     */
    boolean reported(int functionId) {
        for (JSONObject m : fromDevice) {
            if (m.optInt("type") == 2 && !m.has("code")) {
                for (ReqReportBean b : ProtocolParseUtil.parseFromData(m.optString("payload"), true)) {
                    if (b.getFunctionId() == functionId) return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts USER_UNLOCK events among talkback messages; all other event types are skipped.
     */
    int unlocks() {
        int n = 0;
        for (JSONObject m : talkback) if ("USER_UNLOCK".equals(m.optString("EVENT_TYPE"))) n++;
        return n;
    }

    /** build/test.sh puts the board's su stand-in first on PATH: it records each command in this file. */
    static final Path RECORD = Paths.get("target/board-shell.txt");

    /** Whether the record holds a reboot after its first offset bytes (other test classes append to it too). */
    static boolean rebootedSince(long offset) {
        try {
            // Decoding starts at the offset, so only bytes appended after the caller's snapshot
            // are searched, and a line must equal reboot exactly; a missing file makes
            // readAllBytes throw and the answer false.
            byte[] all = Files.readAllBytes(RECORD);
            return new String(all, (int) offset, all.length - (int) offset, StandardCharsets.UTF_8).lines().anyMatch("reboot"::equals);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A device message with a code field and this session id is its answer to that cloud message;
     * null until one arrives.
     */
    JSONObject answer(long sessionId) {
        for (JSONObject m : fromDevice) if (m.has("code") && m.optLong("sessionId") == sessionId) return m;
        return null;
    }

    /**
     * Polls every 20 ms for up to 60 s, idling the main looper each round so posted work runs, and
     * fails with timed out once the deadline passes.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The protocol's signature: upper-case MD5 of the upper-cased fields, secret last. */
    String sign(JSONObject m, String token) {
        // Fields are joined in this fixed order, numbers as decimal text, then upper-cased as a
        // whole and hashed; a missing field adds an empty string or 0.
        return EncryptUtil.getMD5Encrypt32((m.optInt("tenantId") + m.optString("version") + m.optString("signMethod") + token
                + m.optString("timestamp") + m.optLong("dataId") + m.optLong("deviceId") + m.optInt("type")
                + m.optInt("length") + m.optString("payload") + SECRET).toUpperCase());
    }

    void toDevice(int type, long sessionId, String payload, boolean forged) throws Exception {
        // Length is the payload's byte count, half its hex length, e.g. a 20-character payload
        // gives 10; dataId advances on each call.
        JSONObject m = new JSONObject().put("tenantId", tenantId).put("code", 0).put("dataFlow", 1)
                .put("dataId", ++dataId).put("deviceId", deviceId).put("length", payload.length() / 2)
                .put("payload", payload).put("sessionId", sessionId).put("signMethod", "md5").put("message", "ok")
                .put("timestamp", String.valueOf(System.currentTimeMillis())).put("type", type).put("version", "1.0.1");
        // A genuine signature is made with an empty token; a forged one is the hash of a fixed
        // word, which the device is expected to refuse with 403.
        m.put("signature", forged ? EncryptUtil.getMD5Encrypt32("forged") : sign(m, ""));
        // The topic ends with deviceId, so the login request must have set it first.
        broker.publish("device/iothub/0/" + deviceId, m.toString());
    }

    /** The cloud's side of the MQTT link: answers device login (8) and token refresh (9). */
    void fromDevice(String message) throws Exception {
        JSONObject m = new JSONObject(message);
        fromDevice.add(m);
        // Messages with code are the device's answers and get no reply.
        if (m.has("code")) return;
        if (m.getInt("type") == 8) {
            // The login reply payload is the token followed by the refresh token, 32 hex
            // characters.
            toDevice(8, m.getLong("sessionId"), token + refresh, false);
        } else if (m.getInt("type") == 9 && m.getString("payload").endsWith(refresh)) {
            token = "0123456789ABCDEF";
            refresh = "FEDCBA9876543210";
            toDevice(9, m.getLong("sessionId"), token + refresh, false);
        }
    }

    /** Bucket server: login checks the device's password and hands out a token; getConnectBucket seals the MQTT account with it. */
    HttpServer bucketServer() throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 asks for the default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/bucket/login", ex -> {
            try {
                JSONObject req = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // Sets tenantId and deviceId, which getConnectBucket, toDevice and sign use
                // afterwards.
                tenantId = req.getInt("tenantId");
                deviceId = req.getLong("deviceId");
                // The password must equal getMD5Encrypt16 of the tenant id followed by the device
                // id as decimal text; e.g. tenant 7 and device 42 hash the text 742.
                boolean ok = EncryptUtil.getMD5Encrypt16("" + tenantId + deviceId).equals(req.getString("password"));
                // The outcome shows only in statusCode; the HTTP status is 200 either way.
                reply(ex, ok ? 200 : 2002000002, new JSONObject().put("token", BUCKET_TOKEN));
            } catch (Exception e) {
                // An HttpHandler may only throw IOException, so JSON errors are wrapped.
                throw new IOException(e);
            }
        });
        http.createContext("/api/bucket/getConnectBucket", ex -> {
            try {
                // A request without the bucket token header still gets the service list, but with
                // an error statusCode.
                boolean ok = BUCKET_TOKEN.equals(ex.getRequestHeaders().getFirst("token"));
                // The same key the device derives from bucket token, tenant and device, so it can
                // decrypt username and password.
                String key = ProtocolParseUtil.getPrivateKey(BUCKET_TOKEN, tenantId, deviceId);
                // Hands out the broker's actual port, with ssl false.
                JSONObject service = new JSONObject().put("hostName", "127.0.0.1").put("port", broker.server.getLocalPort())
                        .put("ssl", false).put("serviceForm", 1)
                        .put("username", AESUtil.encrypt(MQTT_USER, key)).put("password", AESUtil.encrypt(MQTT_PASSWORD, key));
                reply(ex, ok ? 200 : 2002000004, new JSONObject().put("serviceMessages", new org.json.JSONArray().put(service)));
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        http.start();
        return http;
    }

    /**
     * Wraps data in an envelope with statusCode, message and timestamp; the HTTP status is always
     * 200.
     */
    static void reply(HttpExchange ex, int status, JSONObject data) throws Exception {
        byte[] body = new JSONObject().put("statusCode", status).put("message", "").put("timestamp", System.currentTimeMillis())
                .put("data", data).toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A minimal MQTT 3.1.1 broker for one device: CONNECT (checks the account), SUBSCRIBE, PUBLISH QoS 0/1, PINGREQ, DISCONNECT. */
    class Broker {
        /**
         * Any free port, backlog 5, bound to loopback only.
         */
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        /**
         * Output of the last connection whose CONNECT passed; publish writes there. Volatile
         * because reader threads set it and the test thread reads it.
         */
        volatile OutputStream device;

        Broker() throws IOException {
            // accept gives up after 90 s without a new connection, which ends the accept thread.
            server.setSoTimeout(90000);
            // Each accepted socket gets its own reader thread, so the device can reconnect.
            Thread t = new Thread(() -> {
                try {
                    while (true) serve(server.accept());
                } catch (IOException ignored) {
                }
            });
            t.setDaemon(true);
            t.start();
        }

        void serve(Socket socket) {
            Thread t = new Thread(() -> {
                // try-with-resources closes the socket when the loop ends, on DISCONNECT, on a
                // refused CONNECT or on any error.
                try (Socket s = socket) {
                    s.setSoTimeout(90000);
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    OutputStream out = s.getOutputStream();
                    // Each packet is a header byte, a remaining length and a body; reading goes on
                    // until the stream ends.
                    for (int header; (header = in.read()) >= 0; ) {
                        int len = 0;
                        // Remaining length is 7 bits per byte, low group first, continued while
                        // the top bit is set; e.g. bytes 0xC1 0x02 give 65 + 2*128 = 321.
                        for (int b, mul = 1; ; mul *= 128) {
                            b = in.read();
                            len += (b & 127) * mul;
                            if ((b & 128) == 0) break;
                        }
                        byte[] body = new byte[len];
                        in.readFully(body);
                        DataInputStream p = new DataInputStream(new java.io.ByteArrayInputStream(body));
                        // The packet type is the header's high nibble.
                        switch (header >> 4) {
                            case 1: // CONNECT
                                // CONNECT body: protocol name, level, flags, keep-alive, client
                                // id, then will topic and message if flag 4, user name if 0x80,
                                // password if 0x40.
                                p.readUTF();
                                p.readByte();
                                int flags = p.readUnsignedByte();
                                p.readShort();
                                p.readUTF();
                                if ((flags & 4) != 0) {
                                    p.readUTF();
                                    p.readFully(new byte[p.readUnsignedShort()]);
                                }
                                String user = (flags & 0x80) != 0 ? p.readUTF() : null;
                                String password = (flags & 0x40) != 0 ? p.readUTF() : null;
                                boolean ok = MQTT_USER.equals(user) && MQTT_PASSWORD.equals(password);
                                // CONNACK with return code 0 on success, else 4 for a bad user
                                // name or password, after which the socket closes.
                                write(out, new byte[]{0x20, 2, 0, (byte) (ok ? 0 : 4)});
                                if (!ok) return;
                                // Only an accepted connection becomes the target of publish.
                                device = out;
                                break;
                            case 3: // PUBLISH
                                // QoS sits in header bits 1 and 2; only QoS 1 carries a packet id
                                // and gets a PUBACK echoing it.
                                int qos = (header >> 1) & 3;
                                p.readUTF();
                                int id = qos > 0 ? p.readUnsignedShort() : 0;
                                // The topic is dropped; the rest of the body is the JSON message.
                                String message = new String(p.readAllBytes(), StandardCharsets.UTF_8);
                                if (qos == 1) write(out, new byte[]{0x40, 2, (byte) (id >> 8), (byte) id});
                                // Runs on this reader thread, so replies to the device are written
                                // from here too.
                                fromDevice(message);
                                break;
                            case 8: // SUBSCRIBE
                                // SUBACK echoes the two-byte packet id, then one granted QoS per
                                // filter, capped at 1; e.g. one filter at QoS 2 gives 90 03 id id
                                // 01.
                                ByteArrayOutputStream ack = new ByteArrayOutputStream();
                                ack.write(body, 0, 2);
                                // Skips the packet id already copied into the ack.
                                p.readShort();
                                while (p.available() > 0) {
                                    p.readUTF();
                                    ack.write(Math.min(p.readUnsignedByte(), 1));
                                }
                                byte[] a = ack.toByteArray();
                                ByteArrayOutputStream suback = new ByteArrayOutputStream();
                                suback.write(0x90);
                                // A single length byte is enough while the ack stays under 128
                                // bytes.
                                suback.write(a.length);
                                suback.write(a);
                                write(out, suback.toByteArray());
                                break;
                            case 12: // PINGREQ
                                // PINGRESP.
                                write(out, new byte[]{(byte) 0xD0, 0});
                                break;
                            case 14: // DISCONNECT
                                return;
                            default: // PUBACK and the rest need no answer
                                break;
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            t.setDaemon(true);
            t.start();
        }

        /**
         * Builds a QoS 0 PUBLISH (0x30) with no packet id: remaining length is 2 + topic + message
         * bytes, 7 bits at a time; e.g. 300 becomes 0xAC 0x02.
         */
        void publish(String topic, String message) throws IOException {
            byte[] t = topic.getBytes(StandardCharsets.UTF_8), m = message.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(0x30);
            int len = 2 + t.length + m.length;
            do {
                packet.write((len % 128) | (len >= 128 ? 128 : 0));
                len /= 128;
            } while (len > 0);
            // Topic length as a big-endian 16-bit value; each write keeps only the low 8 bits of
            // its int.
            packet.write(t.length >> 8);
            packet.write(t.length);
            packet.write(t);
            packet.write(m);
            // Goes to the last accepted connection, so a device must have connected first.
            write(device, packet.toByteArray());
        }

        /**
         * Locked on the broker, so a PUBLISH from the test thread and an ack from a reader thread
         * never interleave on one stream.
         */
        void write(OutputStream out, byte[] bytes) throws IOException {
            synchronized (this) {
                out.write(bytes);
                out.flush();
            }
        }
    }
}
