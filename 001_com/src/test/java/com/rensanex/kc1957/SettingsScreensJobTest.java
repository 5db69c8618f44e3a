/*
 * Exercises settings and factory screens with Robolectric: do-not-disturb, the password menu and
 * its coercion password rules, the about page's tap route to activation, activation against a
 * local HTTP server, the factory test pager, the resample confirmation and the KNX area count.
 * Keypad screens are driven through PasswordLockJobTest's joinMcu and press helpers, using the
 * same btn_ naming. While a test is registered, EventBus delivers EventBusBean posts into the
 * events list. The activation test points the ACTIVE_SERVER_URL preference at a socket served by a
 * background thread. Settings a test changes are put back at its end or in finally blocks.
 */
package com.rensanex.kc1957;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.rensanex.general.active.ActiveBusiness;
import com.rensanex.general.active.http.DeviceConfigBean;
import com.rensanex.general.active.http.HttpHelper;
import com.rensanex.general.active.http.IActiveRequestCallBack;
import com.rensanex.general.active.http.Response;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.HouseRangeBean;
import com.rensanex.kc1957.test.TestMainActivity;
import com.rensanex.kc1957.test.VolumeActivity;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.GetJsonDataUtil;
import com.rensanex.kc1957.view.activity.ActiveCodeActivity;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.activity.visualintercom.NoDisturbingActivity;
import com.rensanex.kc1957.view.fragment.setting.AboutFragment;
import com.rensanex.kc1957.view.fragment.setting.CoercionPasswordFragment;
import com.rensanex.kc1957.view.fragment.setting.PasswordFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Do not disturb, the password menu, about and activation, and the factory test screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SettingsScreensJobTest {

    private SettingBusiness settings;
    /**
     * Filled by onEvent only between register and unregister in the do-not-disturb test, and
     * cleared there between the two toggles.
     */
    private final List<EventBusBean> events = new ArrayList<>();

    @Before
    public void setUp() {
        PasswordLockJobTest.joinMcu();
        settings = SettingBusiness.getInstance();
        settings.setSettingItem("RINGTONE_TOUCH", "0"); // key tones off: no audio device here
    }

    @Subscribe
    public void onEvent(EventBusBean event) {
        events.add(event);
    }

    /**
     * Runs everything queued on the main looper, so fragment transactions and posted UI updates
     * are applied before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doNotDisturbSwitchStoresSyncsAndAnnouncesMute() {
        // Starts from sound on, so the switch begins unchecked and the first click moves to mute.
        settings.setSettingItem("MUTESWICH", "0");
        NoDisturbingActivity activity = Robolectric.buildActivity(NoDisturbingActivity.class).setup().get();
        CompoundButton toggle = activity.findViewById(R.id.iv_switch);
        TextView state = activity.findViewById(R.id.tv_state);
        assertFalse(toggle.isChecked());
        // Registered after the screen is built, so only events caused by the clicks are collected.
        EventBus.getDefault().register(this);
        try {
            toggle.performClick();
            idle();
            assertEquals("1", settings.readSettingItem("MUTESWICH"));
            assertEquals(activity.getString(R.string.mute_state), state.getText().toString());
            // findFirst().get() throws if no event_mute was posted; arg3 is true when muting and
            // false when sound returns, as the second toggle checks.
            EventBusBean mute = events.stream().filter(e -> "event_mute".equals(e.event)).findFirst().get();
            assertTrue(mute.arg3);

            // Cleared so the next search cannot find the first toggle's event.
            events.clear();
            toggle.performClick();
            idle();
            assertEquals("0", settings.readSettingItem("MUTESWICH"));
            assertEquals(activity.getString(R.string.in_the_ringtone_mode), state.getText().toString());
            assertFalse(events.stream().filter(e -> "event_mute".equals(e.event)).findFirst().get().arg3);
        } finally {
            // Unregistered even on failure, so later posts do not reach this instance.
            EventBus.getDefault().unregister(this);
        }
        // a screen opened while muted shows the stored state
        settings.setSettingItem("MUTESWICH", "1");
        // The stored value alone must show the switch checked on creation, without any click.
        NoDisturbingActivity reopened = Robolectric.buildActivity(NoDisturbingActivity.class).setup().get();
        assertTrue(((CompoundButton) reopened.findViewById(R.id.iv_switch)).isChecked());
        settings.setSettingItem("MUTESWICH", "0");
    }

    @Test
    public void passwordMenuOpensCoercionSettingWhichKeepsItsRules() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The test expects changeFragment(25) to place a PasswordFragment in fl_setting.
        activity.changeFragment(25);
        idle();
        PasswordFragment menu = (PasswordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting);
        menu.getView().findViewById(R.id.ll_coercion_password).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting) instanceof CoercionPasswordFragment);

        // the first coercion password is set after the user password, must differ from it and be typed twice
        settings.setSettingItem("psw_user", "666666");
        settings.setSettingItem("psw_intimidation", "");
        try {
            // The user password as the new coercion password, typed twice, is refused: nothing is
            // stored and a tip dialog appears.
            enter(activity, R.id.et_original_coercion, "666666");
            enter(activity, R.id.et_new_coercion, "666666");
            enter(activity, R.id.et_new_password, "666666");
            PasswordLockJobTest.press(activity, "btn_ok");
            assertEquals("", settings.readSettingItem("psw_intimidation"));
            // The tip is the first child fragment of the coercion fragment, and its message is
            // read from dialog_show_content.
            androidx.fragment.app.DialogFragment tip = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_setting).getChildFragmentManager().getFragments().get(0);
            assertEquals("The coercion password must differ from the user password",
                    ((TextView) tip.getDialog().findViewById(R.id.dialog_show_content)).getText().toString());
            // A confirmation that differs from the new password also stores nothing.
            enter(activity, R.id.et_new_coercion, "123456");
            enter(activity, R.id.et_new_password, "123457");
            PasswordLockJobTest.press(activity, "btn_ok");
            assertEquals("", settings.readSettingItem("psw_intimidation"));
            // Matching entries that differ from the user password are stored.
            enter(activity, R.id.et_new_coercion, "123456");
            enter(activity, R.id.et_new_password, "123456");
            PasswordLockJobTest.press(activity, "btn_ok");
            assertEquals("123456", settings.readSettingItem("psw_intimidation"));
        } finally {
            settings.setSettingItem("psw_intimidation", "");
        }
    }

    /** Touches a password field of the keypad screen and types the digits into it. */
    private static void enter(android.app.Activity activity, int field, String digits) {
        // Each field gets a single ACTION_UP at (1,1) before typing, and the test relies on that
        // touch to choose which field the keypad fills.
        activity.findViewById(field).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        for (char c : digits.toCharArray()) PasswordLockJobTest.press(activity, "btn_" + c);
    }

    @Test
    public void aboutSystemTappedQuicklyOpensActivation() {
        SettingActivity settingScreen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The test expects changeFragment(9) to show AboutFragment.
        settingScreen.changeFragment(9);
        idle();
        AboutFragment about = (AboutFragment) settingScreen.getSupportFragmentManager().findFragmentById(R.id.fl_setting);
        View system = about.getView().findViewById(R.id.tv_system);
        // The taps run back to back, so they fall in any time window the fragment counts; four
        // start nothing and the fifth must start ActiveCodeActivity.
        for (int i = 0; i < 4; i++) system.performClick();
        assertNull("four quick taps are not enough", shadowOf(settingScreen).getNextStartedActivity());
        system.performClick();
        Intent next = shadowOf(settingScreen).getNextStartedActivity();
        assertEquals(ActiveCodeActivity.class.getName(), next.getComponent().getClassName());

        ActiveCodeActivity active = Robolectric.buildActivity(ActiveCodeActivity.class, next).setup().get();
        ((EditText) active.findViewById(R.id.et_activation_code)).setText("1234567");
        active.findViewById(R.id.confirm).performClick(); // not 8 characters: nothing is sent
        active.findViewById(R.id.back).performClick(); // so back is not held by a pending activation
        assertTrue(active.isFinishing());
    }

    @Test
    public void activationIsRefusedByTheLicenceServer() throws Exception {
        // The licence server's stand-in on this machine: it refuses every code
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept() gives up after 10 s, so the refuser thread ends even if no request arrives.
            server.setSoTimeout(10000);
            // The reply comes from its own thread because the test thread waits on the answers
            // queue for HttpHelper's callback.
            Thread refuser = new Thread(() -> refuse(server));
            refuser.start();
            // Port 0 gave a free port, and the URL is built from it on the loopback address; it is
            // set back to null in finally.
            SharedPreferencesTool.putString("ACTIVE_SERVER_URL", "http://127.0.0.1:" + server.getLocalPort() + "/");
            // Every callback drops a marker into one queue, so the test can tell which one fired
            // and whether another followed.
            BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            HttpHelper.active("12345678", "indoor", "02:42:AC:11:00:02", false, "YOUR_DEVICE_TYPE_ID", new IActiveRequestCallBack() {
                public void onResponse(Response response) { answers.add(response); }
                public void onActiveResponse(Response response) { answers.add("licence"); }
                public void onCloudResponse(Response response) { answers.add("cloud"); }
                public void onIotResponse(Response response) { answers.add("iot"); }
                public void onDeviceConfigResponse(Response response, List<DeviceConfigBean.ResultBean> result) { answers.add("config"); }
                public void onProfileResponse(Response response, ActiveBusiness.FaceRecognitionType type) { answers.add("profile"); }
            });
            // Waits up to 10 s; on timeout answer is null and fails the instanceof check.
            Object answer = answers.poll(10, TimeUnit.SECONDS);
            refuser.join(10000);
            // String.valueOf(answer) as the message names the marker when some other callback
            // fired first.
            assertTrue(String.valueOf(answer), answer instanceof Response);
            assertEquals(403, ((Response) answer).getStatusCode());
            assertFalse(((Response) answer).isSuccess());
            // Another half second with nothing shows that no licence, cloud, IoT, config or
            // profile callback followed the refusal.
            assertNull("no licence section follows a refusal", answers.poll(500, TimeUnit.MILLISECONDS));
        } finally {
            SharedPreferencesTool.putString("ACTIVE_SERVER_URL", null);
        }
    }

    /** Answers one request (the first well-formed code) with a refusal. */
    private static void refuse(ServerSocket server) {
        // Only one connection is accepted; try-with-resources closes it after the reply.
        try (Socket socket = server.accept()) {
            // A read waits at most 5 s, so a client that stops sending cannot hang the thread.
            socket.setSoTimeout(5000);
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[4096];
            StringBuilder request = new StringBuilder();
            // Reading stops once "code=" has arrived, or at end of stream; the rest of the request
            // is not needed to answer.
            while (!request.toString().contains("code=")) {
                int n = in.read(buffer);
                if (n < 0) break;
                request.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
            // The test expects getStatusCode on the parsed response to report this 403.
            byte[] body = "{\"statusCode\":403}".getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            // Content-Length and Connection: close tell the client where the reply ends.
            out.write(("HTTP/1.1 403 Forbidden\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (Exception ignored) {
            // the test sees no answer and fails
        }
    }

    @Test
    public void factoryTestPagesStepUpAndDownWithinTheirRange() {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        View up = activity.findViewById(R.id.btn_up);
        View down = activity.findViewById(R.id.btn_down);
        TextView title = activity.findViewById(R.id.tv_title);
        // The first page is audio gain with up hidden; one down must reach the touch page and show
        // up.
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(activity.getString(R.string.test_audio_gain), title.getText().toString());
        down.performClick();
        idle();
        assertEquals(activity.getString(R.string.test_touch), title.getText().toString());
        assertEquals(View.VISIBLE, up.getVisibility());
        // Thirteen steps from the first page reach the rate page, where down is hidden as the last
        // step; up from there gives the 485 page.
        for (int i = 0; i < 12; i++) {
            down.performClick();
            idle();
        }
        assertEquals(activity.getString(R.string.set_rate), title.getText().toString());
        assertEquals(View.INVISIBLE, down.getVisibility());
        // A fragment is still attached in fl_test on the last page.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_test));
        up.performClick();
        idle();
        assertEquals(activity.getString(R.string.test_485), title.getText().toString());
    }

    @Test
    public void volumeResampleChangeIsDroppedUnlessConfirmed() {
        // Starts with resample off, so the switch begins unchecked.
        settings.setSettingItem(Constants.RESAMPLE_SWITCH, "0");
        VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        CompoundButton resample = activity.findViewById(R.id.sw_resample_switch);
        assertFalse(resample.isChecked());
        activity.findViewById(R.id.ll_resample).performClick();
        idle();
        // the confirmation (saving reboots the panel) is cancelled
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        // Cancel must leave both the switch and the stored value at 0.
        assertFalse(resample.isChecked());
        assertEquals("0", settings.readSettingItem(Constants.RESAMPLE_SWITCH));
    }

    @Test
    public void knxAreasShrunkThenGrownAcrossScreenStopsStoreOneEntryPerArea() {
        // Five areas to begin with, which the first stop stores.
        settings.setSettingItem("RANGE_NUM", "5");
        // the house layout that the KNX home caches from the bundled asset
        Hawk.put("KNX_DATA", new Gson().fromJson(new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "knx_data.json"), DeviceBean.class));
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        // The test expects changeFragment(11) to show the KNX house screen holding tv_range_num.
        screen.get().changeFragment(11);
        idle();
        screen.pause().stop().restart().resume(); // first stop stores the five areas' entries
        for (int areas : new int[]{3, 4}) { // shrink, leave the screen, grow, leave it again
            pickAreaCount(screen.get(), areas);
            // RANGE_NUM and RANGE_BEAN_LIST are checked only after leaving and returning, and the
            // list must hold exactly one HouseRangeBean per area: 3 after shrinking from 5, then 4
            // after growing from 3.
            screen.pause().stop().restart().resume();
            assertEquals(String.valueOf(areas), settings.readSettingItem("RANGE_NUM"));
            assertEquals(areas, new Gson().fromJson(settings.readSettingItem("RANGE_BEAN_LIST"), HouseRangeBean[].class).length);
        }
    }

    /** Opens the area-count list of the KNX house setup screen and taps the given count. */
    private static void pickAreaCount(SettingActivity activity, int count) {
        activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting).getView().findViewById(R.id.tv_range_num).performClick();
        idle();
        // The count list lives in the latest popup window, not in the fragment's views, so it is
        // reached through the application shadow.
        RecyclerView counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.range_num_rv);
        // The popup is never drawn here, so the RecyclerView is measured and laid out by hand;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        counts.measure(1000, 1000);
        counts.layout(0, 0, 1000, 1000);
        // Adapter positions start at 0, so count 3 is tapped at position 2; this presumes the list
        // begins at one area.
        counts.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.tv_range_num).performClick();
        idle();
    }
}
