package com.rensanex.kc1957.smarthome;

import android.os.Looper;
import android.util.Base64;

import com.rensanex.knxdatasdk.CRC8;
import com.rensanex.knxdatasdk.KNXDataAnalyzer;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KNXDriver;
import com.rensanex.knxdatasdk.bean.SendData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The KNX bus's side of the serial link: hands frames on as the serial reader does and reads the frames the driver would write. */
final class KnxBus {
    private static int no = 500;

    /** The link as after a successful open: sending on, nothing queued. */
    static void open() throws Exception {
        Field send = KNXDriver.class.getDeclaredField("serialSendFlag");
        send.setAccessible(true);
        send.setBoolean(KNXDriver.getInstance(), true);
        KNXDataBusiness.getInstance();
        settle();
        queue().clear();
    }

    @SuppressWarnings("unchecked")
    private static BlockingQueue<SendData> queue() throws Exception {
        Field q = KNXDriver.class.getDeclaredField("sendQue");
        q.setAccessible(true);
        return (BlockingQueue<SendData>) q.get(KNXDriver.getInstance());
    }

    /** Frames the app has handed to the serial link since the last call. */
    static List<String> written() throws Exception {
        List<String> out = new ArrayList<>();
        for (SendData d; (d = queue().poll()) != null; ) {
            out.add(d.getCmd());
        }
        return out;
    }

    static String frame(String body) {
        return "#" + body + CRC8.calcCrc8(body) + "*";
    }

    /** One frame from the bus: body is "id;type;content;". */
    static void feed(String body) throws Exception {
        KNXDataAnalyzer.getInstance().handleMessage(frame(body));
        settle();
    }

    static void octrl(String content) throws Exception {
        feed((no++) + ";octrl;" + content + ";");
    }

    /** A configuration run: init config=0, the objects (oset content), init config=1 (done) and 2 (home page done). */
    static void configure(String... osets) throws Exception {
        feed((no++) + ";init;config=0;");
        for (String o : osets) {
            feed((no++) + ";oset;" + o + ";");
        }
        feed((no++) + ";init;config=1;");
        feed((no++) + ";init;config=2;");
    }

    static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /** Waits until the KNX data thread has dealt with what was handed on, then runs the main thread. */
    static void settle() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        KNXDataBusiness.getInstance().getHandler().post(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
