/*
 * Exercises several panel screens under Robolectric. Each test builds an activity, acts on its
 * views or feeds it data, and reads the result back from storage, timers, the captured MCU frames
 * or the view tree. Protocol input is a BaseCommonData built by udp() and handed to a business
 * handler, either directly or through deal(), which waits until that handler has processed it and
 * then drains the main looper. The view helpers texts() and webView() walk the hierarchy
 * depth-first, and texts() is also used by KnxSetupScenesTest. Where a test waits on background
 * work, it polls with a deadline instead of blocking.
 */
package com.rensanex.kc1957.smarthome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orhanobut.hawk.Hawk;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AmbientSceneBean;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.lift.LiftBusiness;
import com.rensanex.kc1957.business.notification.NotificationBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.MessageRecordManager;
import com.rensanex.kc1957.view.activity.HealthControlActivity;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.activity.ave.AveWebViewActivity;
import com.rensanex.kc1957.view.activity.intelligentcommunity.CommunityNoticeActivity;
import com.rensanex.kc1957.view.activity.visualintercom.AlarmLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.LiftCallActivity;
import com.rensanex.kc1957.view.activity.visualintercom.MessageActivity;
import com.rensanex.kc1957.view.activity.visualintercom.RelayActivity;
import com.rensanex.kc1957.view.fragment.setting.AmbientFragment;
import com.rensanex.vdp.mcu.MCULib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Panel screens: messages from the centre, relays, lift call, timer rules, the AVE web view, ambient light, health, the community bar code and notices, and the alarm log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class PanelScreensTest {

    @Before
    public void setUp() {
        // Gives the MCU library the application context and turns the touch tone off; this is the
        // only shared setup here.
        Panel.ready();
    }

    /**
     * Runs the tasks queued on the main looper, so UI updates posted by the code under test are
     * applied before the assertions read views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends data as message what 0, then posts a latch countdown to the same handler. The handler
     * runs its queue in order, so the latch opens only after the data message was handled. The
     * wait is capped at five seconds and its result is ignored. The main looper is then idled for
     * any UI work the handler posted.
     */
    static void deal(android.os.Handler handler, BaseCommonData data) throws Exception {
        Message m = handler.obtainMessage();
        m.what = 0;
        m.obj = data;
        handler.sendMessage(m);
        CountDownLatch done = new CountDownLatch(1);
        handler.post(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        idle();
    }

    /**
     * A minimal packet with only the operation code and payload set; every other field keeps its
     * default.
     */
    static BaseCommonData udp(int op, byte[] data) {
        BaseCommonData d = new BaseCommonData();
        d.setOperationCode(op);
        d.setData(data);
        return d;
    }

    @Test
    public void messageFromCentreIsStoredAndShown() throws Exception {
        // The title and content are each preceded by their byte length: 5 for Water and 8 for Off
        // at 9 in UTF-8. The remaining header bytes are written as the test fixes them, and a
        // one-byte length limits each part to 255 bytes.
        byte[] title = "Water".getBytes(StandardCharsets.UTF_8);
        byte[] content = "Off at 9".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(new byte[]{0, 0, 0, 7, 1, (byte) title.length});
        b.write(title);
        b.write(new byte[]{(byte) content.length, 0});
        b.write(content);
        int before = MessageRecordManager.getInstance().getCount();
        // as UDPDataAnalyzer hands function 6 on (the reply after it needs the native UDP cipher)
        android.os.Handler handler = NotificationBusiness.getInstance().getHandler();
        // Unlike deal(), this does not wait on a latch. The loop below polls the stored message
        // count until it changes or five seconds pass.
        handler.sendMessage(handler.obtainMessage(0, udp(GVS_Protocol.COM_MESSAGE_SEND_ASK, b.toByteArray())));
        for (long end = System.currentTimeMillis() + 5000; MessageRecordManager.getInstance().getCount() == before && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The activity is built only after the record is stored, so its list shows the new
        // message.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Water"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Off at 9"));
    }

    /**
     * A stub request with a fixed URL, GET and no headers; only the main-frame flag varies. The
     * AVE test passes true and the notice test passes false.
     */
    static android.webkit.WebResourceRequest request(boolean mainFrame) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("http://127.0.0.1:8089/ave"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /**
     * Depth-first search that returns the first WebView found, or null if the tree holds none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Appends every TextView's text with a newline, depth-first, including EditText and Button,
     * since both are TextView subclasses. Callers check the result by substring.
     */
    static String texts(View v) {
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) {
            s.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /**
     * Fills the name and address fields and presses tv_ok. Both tests call it only after
     * changeFragment(1) has shown the page that holds these fields.
     */
    RelayActivity addRelay(RelayActivity activity, String name, String address) {
        ((EditText) activity.findViewById(R.id.et_relay_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_relay_address)).setText(address);
        activity.findViewById(R.id.tv_ok).performClick();
        idle();
        return activity;
    }

    @Test
    public void relayIsAddedAndListed() {
        // The stored list is cleared, so the expected count of one cannot include relays left by
        // earlier runs.
        Hawk.delete("RELAY_LIST");
        RelayActivity activity = Robolectric.buildActivity(RelayActivity.class).setup().get();
        activity.changeFragment(1);
        idle();
        addRelay(activity, "Garage", "127.0.0.1");
        List<?> relays = Hawk.get("RELAY_LIST");
        assertEquals(1, relays.size());
        // Page 0 is read back through the text under frameLayout.
        activity.changeFragment(0);
        idle();
        assertTrue(texts(activity.findViewById(R.id.frameLayout)).contains("Garage"));
    }

    /** Name and address are required and each may be used once. */
    @Test
    public void relayNeedsNameAndUniqueAddress() {
        Hawk.delete("RELAY_LIST");
        RelayActivity activity = Robolectric.buildActivity(RelayActivity.class).setup().get();
        activity.changeFragment(1);
        idle();
        addRelay(activity, "", "127.0.0.2");
        // With an empty name nothing is stored, not even an empty list, so the key stays absent
        // and Hawk.get returns null.
        assertNull(Hawk.get("RELAY_LIST"));
        addRelay(activity, "A", "127.0.0.2");
        // B reuses A's address and the next entry reuses A's name, so both are expected to be
        // rejected, which leaves one relay.
        addRelay(activity, "B", "127.0.0.2");
        addRelay(activity, "A", "127.0.0.3");
        assertEquals(1, ((List<?>) Hawk.get("RELAY_LIST")).size());
    }

    @Test
    public void liftCallRepeatsUntilTheLiftAnswers() throws Exception {
        // Destroyed first, so a timer left by another test cannot satisfy the not-null check.
        ExTimerManage.destoryExTimer("TIMER_CALL_LIFT");
        LiftCallActivity activity = Robolectric.buildActivity(LiftCallActivity.class).setup().get();
        activity.findViewById(R.id.iv_lift_up).performClick();
        assertNotNull(ExTimerManage.exTimers_find("TIMER_CALL_LIFT"));
        // Operation code 130 with an empty payload stands for the lift's answer. Once the handler
        // has processed it, the repeating call timer is expected to be gone.
        deal(LiftBusiness.getInstance().getHandler(), udp(130, new byte[0]));
        assertNull(ExTimerManage.exTimers_find("TIMER_CALL_LIFT"));
    }

    /** Timers: a counted timer fires its count and removes itself; a name is held once; refresh restarts the count. */
    @Test
    public void exTimerCountsNamesAndRefresh() throws Exception {
        List<Integer> ticks = new ArrayList<>();
        // registerExTimer returns 0 on success and -1 when the name is already taken. The rejected
        // callback never runs, so no 100 appears in ticks.
        assertEquals(0, ExTimerManage.registerExTimer("t3a", 3, 0, 30, (n, c) -> ticks.add(c)));
        assertEquals(-1, ExTimerManage.registerExTimer("t3a", 1, 0, 30, (n, c) -> ticks.add(100)));
        for (long end = System.currentTimeMillis() + 3000; ExTimerManage.exTimers_find("t3a") != null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The extra 100 ms after the timer has removed itself gives any late callback time to land
        // before the list is compared.
        Thread.sleep(100);
        assertEquals(Arrays.asList(1, 2, 3), ticks);
        ticks.clear();
        // Trace: with 150 ms given for both start and interval, tick 1 fires near 150 ms. The
        // refresh at 200 ms restarts the count, so ticks 1 and 2 follow, giving 1, 1, 2.
        ExTimerManage.registerExTimer("t3b", 2, 150, 150, (n, c) -> ticks.add(c));
        Thread.sleep(200);
        ExTimerManage.refreshExTimer("t3b");
        for (long end = System.currentTimeMillis() + 3000; ExTimerManage.exTimers_find("t3b") != null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList(1, 1, 2), ticks);
    }

    @Test
    public void aveWebViewOpensTheAddressAndShowsLoadErrors() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AveWebViewActivity.class)
                .putExtra("URL", "127.0.0.1:8089/ave").putExtra("TYPE", "AVE_SMART_HOME");
        AveWebViewActivity activity = Robolectric.buildActivity(AveWebViewActivity.class, intent).setup().get();
        idle();
        WebView web = webView(activity.getWindow().getDecorView());
        assertEquals("http://127.0.0.1:8089/ave", shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The client is called directly in start, error, finish order. A main-frame error is
        // expected to leave the not-available tip shown once the page finishes.
        client.onPageStarted(web, "http://127.0.0.1:8089/ave", null);
        client.onReceivedError(web, request(true), new android.webkit.WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "unreachable"; }
        });
        client.onPageFinished(web, "http://127.0.0.1:8089/ave");
        TextView tips = activity.findViewById(R.id.tv_err_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(activity.getString(R.string.web_page_not_available), tips.getText().toString());
        // ly_minisize is expected to finish the activity.
        activity.findViewById(R.id.ly_minisize).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ambientLightTurnsOnWithItsColourAndIsSaved() throws Exception {
        List<byte[]> mcu = new ArrayList<>();
        // the MCU's side of the link
        MCULib.getInstance().init(RuntimeEnvironment.getApplication(), (type, data, off, len) -> mcu.add(Arrays.copyOfRange(data, off, off + len)));
        // 0xFF336699 is an ARGB int with alpha FF, red 33, green 66 and blue 99. The frame is
        // expected to carry 33 66 99 followed by 0 and 30.
        int red = 0xFF336699;
        List<AmbientSceneBean> scenes = new ArrayList<>();
        scenes.add(new AmbientSceneBean("5", "Hall", false, 0, String.valueOf(red), 10, 10));
        Hawk.put("AMBIENT_SCENE_LIST", scenes);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AmbientFragment fragment = new AmbientFragment();
        Bundle args = new Bundle();
        args.putParcelable("AmbientSceneBean", scenes.get(0));
        fragment.setArguments(args);
        activity.changeFragment(fragment, R.string.standby);
        idle();
        // Cleared after the screen settles, so only frames caused by the switch are searched.
        mcu.clear();
        ((CompoundButton) activity.findViewById(R.id.sw_ambient)).setChecked(true);
        for (long end = System.currentTimeMillis() + 3000; mcu.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // contains() looks for the five bytes anywhere in any captured frame, so this test does
        // not fix their offset.
        assertTrue(mcu.stream().anyMatch(f -> contains(f, new byte[]{0x33, 0x66, (byte) 0x99, 0, 30})));
        List<AmbientSceneBean> saved = Hawk.get("AMBIENT_SCENE_LIST");
        assertTrue(saved.get(0).isAmbientSwitch());
        // a tap on the colour strip's blue band (x 400-499 of 600) sends blue and keeps the point
        View strip = activity.findViewById(R.id.iv_rgb);
        // The scroll brings the strip on screen. The touch is then placed at the strip's window
        // position plus 450 across and 30 down.
        activity.findViewById(R.id.lock_scroll_view).scrollTo(0, strip.getTop());
        idle();
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        mcu.clear();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and then up are sent at the same point, both with time 0, and dispatched
            // through the activity as real touches would be.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 450, at[1] + 30, 0));
        }
        for (long end = System.currentTimeMillis() + 3000; mcu.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(mcu.stream().anyMatch(f -> contains(f, new byte[]{0, 0, (byte) 0xFF, 0, 30})));
        // The saved rgbX is the offset inside the strip, 450, not the window coordinate.
        assertEquals(450, Hawk.<List<AmbientSceneBean>>get("AMBIENT_SCENE_LIST").get(0).getRgbX());
    }

    /**
     * Slides a window of part.length over frame and stops once fewer bytes than that remain. An
     * empty part therefore matches at index 0 of any frame, and a part longer than the frame never
     * matches.
     */
    static boolean contains(byte[] frame, byte[] part) {
        for (int i = 0; i + part.length <= frame.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(frame, i, i + part.length), part)) {
                return true;
            }
        }
        return false;
    }

    /** The health pages, also when the system re-creates the screen: each page keeps its own background. */
    @Test
    public void healthShowsItsFourPages() {
        ActivityController<HealthControlActivity> controller = Robolectric.buildActivity(HealthControlActivity.class).setup();
        // recreate() destroys and rebuilds the activity, and controller.get() then returns the new
        // instance, so the checks run on the re-created screen.
        controller.recreate();
        HealthControlActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; position
        // 1 is expected to be the blood page.
        ImageView blood = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1")
                .getView().findViewById(R.id.iv_bg);
        // getCreatedFromResId reports which drawable resource the image was loaded from.
        assertEquals(R.drawable.bg_health_blood, shadowOf(blood.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void communityBarCodeEncodesTheCellCode() throws Exception {
        // The cell code is stored as a setting; fragment position 26 is expected to render it as a
        // QR code in iv_code.
        SettingBusiness.getInstance().setSettingItem("CELL_CODE", "CELL-0042");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.changeFragment(26);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_community).getVisibility());
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // The bitmap's pixels are decoded with ZXing's QR reader, so the test checks the encoded
        // content rather than the image.
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        assertEquals("CELL-0042", read);
        // without a code the tip shows instead
        SettingBusiness.getInstance().setSettingItem("CELL_CODE", "");
        // The page is reopened so it reads the cleared setting again.
        activity.changeFragment(26);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tip).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_tip)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.btn_refresh)).getText().length() > 0);
    }

    @Test
    public void alarmLogOffersNoDeleteAll() {
        AlarmLogActivity activity = Robolectric.buildActivity(AlarmLogActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_del_all).getVisibility());
    }

    @Test
    public void communityNoticeOffersRetryOnlyAfterAnError() {
        // The notice URL is set before the activity is built. The test then drives the web client
        // callbacks by hand instead of waiting for a real load.
        com.rensanex.general.toolutil.SharedPreferencesTool.putString("COMMUNITY_NOTICE_URL", "http://127.0.0.1:9/");
        CommunityNoticeActivity activity = Robolectric.buildActivity(CommunityNoticeActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // A finished load with no error keeps the retry button hidden.
        client.onPageFinished(web, "x");
        assertEquals(View.GONE, activity.findViewById(R.id.btn_refresh).getVisibility());
        // An error on a request that is not for the main frame, with a null error object, is still
        // expected to show both retry and back.
        client.onReceivedError(web, request(false), null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_back).getVisibility());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
