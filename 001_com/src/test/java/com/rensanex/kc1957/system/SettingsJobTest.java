/*
 * Drives SettingActivity under Robolectric to check theme switching, the engineering password
 * gate, network adb and leaving the time screen. Each test first calls Panel.up so
 * SystemServerStandIn is bound. It then opens the activity with a "position" extra that picks the
 * first screen, clicks views, and idles the main looper before looking up fragments, mostly
 * through shown(). engineeringPassword types a code on the keypad, and read() lets polls look at
 * the file the su stub writes.
 */
package com.rensanex.kc1957.system;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.manager.ManagerBusiness;
import com.rensanex.kc1957.test.TestMainActivity;
import com.rensanex.kc1957.dialog.ChooseThemeDialogFragment;
import com.rensanex.kc1957.theme.ThemeManager;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.fragment.setting.DisplayFragment;
import com.rensanex.kc1957.view.fragment.setting.EngineeringPswFragment;
import com.rensanex.kc1957.view.fragment.setting.EngineeringSettingFragment;
import com.rensanex.kc1957.view.fragment.setting.MiniOsFragment;
import com.rensanex.kc1957.view.fragment.setting.TimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Theme and engineering: Settings → display → theme loads the chosen skin; the default skin restores the app's colours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SettingsJobTest {

    @Test
    public void choosingDarkThemeLoadsItsSkinAndDefaultRestoresAppColours() throws Exception {
        Application app = Panel.up();
        // the skin factory goes on this test's application once, as on the panel's one start
        java.lang.reflect.Field once = ThemeManager.class.getDeclaredField("isInitTheme");
        once.setAccessible(true);
        // isInitTheme is static, so it is reset by reflection to let initFactory run again on this
        // test's application instead of being skipped.
        once.set(null, false);
        ThemeManager.initFactory(app);

        // the activity gets its own context and inflater, as on the panel (by default the host hands it the application's)
        System.setProperty("robolectric.createActivityContexts", "true");
        // The property is set only around building the activity and cleared straight after, so
        // other activities in the run keep the default contexts.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("position", 2)).setup().get();
        System.clearProperty("robolectric.createActivityContexts");
        // Lets the fragments committed during setup attach before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DisplayFragment display = (DisplayFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DisplayFragment).findFirst().get();
        TextView back = activity.findViewById(R.id.tv_back); // the settings screen's text, in ave_setting_text_color
        assertTrue(back instanceof AppCompatTextView); // AppCompat still makes the screen's views
        assertEquals(0xFF202020, back.getCurrentTextColor());
        // "Dark" (lib_b_theme), then "Light" (lib_a_theme), the default skin, in the app's colours
        for (int[] pick : new int[][]{{2, 0xFFEEEEEE}, {0, 0xFF202020}}) {
            // Each pair is a list position and the tv_back colour expected after it: position 2
            // gives 0xFFEEEEEE, and position 0 gives back the starting 0xFF202020.
            display.getView().findViewById(R.id.tv_theme).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ChooseThemeDialogFragment dialog = (ChooseThemeDialogFragment) display.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ChooseThemeDialogFragment).findFirst().get();
            RecyclerView list = dialog.getDialog().findViewById(R.id.rv_themes);
            // The list gets a 1000 by 1000 layout by hand; without a layout,
            // findViewHolderForAdapterPosition finds no holder to click.
            list.measure(1000, 1000);
            list.layout(0, 0, 1000, 1000);
            assertEquals(4, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(pick[0]).itemView.performClick();
            dialog.getDialog().findViewById(R.id.btn_ok).performClick();
            // Polls for both the colour and the saved position, so the check passes whether the
            // skin applies at once or later.
            Panel.waitFor(() -> back.getCurrentTextColor() == pick[1] && ThemeManager.getCurThemePosition() == pick[0]);

            assertEquals(pick[0], ThemeManager.getCurThemePosition());
            // The theme label must read the title ThemeManager gives for that position.
            assertEquals(ThemeManager.getPositionThemeTitle(app, pick[0]), ((TextView) display.getView().findViewById(R.id.tv_theme)).getText().toString());
            assertEquals(pick[1], back.getCurrentTextColor());
        }
    }

    /**
     * Idles first so pending fragment transactions finish, then returns the first visible
     * fragment; get() throws if none is visible.
     */
    private static Fragment shown(SettingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get();
    }

    @Test
    public void engineeringSettingsOpenOnlyWithTheEngineeringPassword() throws Exception {
        Panel.up();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("position", 7)).setup().get();
        // The keypad view is fetched once and reused for both attempts, so both go to the same
        // password screen.
        View keys = shown(activity).getView();
        assertTrue(shown(activity) instanceof EngineeringPswFragment);
        for (int id : new int[]{R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_3, R.id.btn_ok}) {
            keys.findViewById(id).performClick();
        }
        assertTrue(shown(activity) instanceof EngineeringPswFragment); // 222223: wrong
        // six digits at most: the seventh is dropped
        for (int id : new int[]{R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_2, R.id.btn_9, R.id.btn_ok}) {
            // This passes only if the wrong attempt emptied the entry; otherwise the six-digit cap
            // would still hold 222223 and OK would fail again.
            keys.findViewById(id).performClick();
        }
        assertTrue(shown(activity) instanceof EngineeringSettingFragment);
    }

    @Test
    public void testPasswordOnTheEngineeringPasswordScreenOpensTheFactoryTest() throws Exception {
        Application app = Panel.up();
        SettingActivity activity = engineeringPassword("888888");
        // This code starts another activity instead of showing a screen, and the next started
        // intent must name TestMainActivity.
        assertEquals(TestMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void engineeringMiniOsShowsTheMiniOsScreen() throws Exception {
        Panel.up();
        // 222222 is the code the earlier test shows opening EngineeringSettingFragment.
        SettingActivity activity = engineeringPassword("222222");
        shown(activity).getView().findViewById(R.id.tv_mini_os).performClick();
        assertTrue(shown(activity) instanceof MiniOsFragment);
    }

    @Test
    public void networkAdbReachesTheBoardShellStandInNotThisMachine() throws Exception {
        Panel.up();
        SettingActivity activity = engineeringPassword("222222");
        // Flipping the switch must lead to the setprop command being recorded by the su stub.
        shown(activity).getView().findViewById(R.id.sw_internet_adb).performClick();
        // build/test.sh puts stubs/bin first on PATH: its su records each command in this file
        Path record = Paths.get("target/board-shell.txt");
        // List.contains needs a whole line equal to the command, not a substring; read() gives an
        // empty list until the stub has created the file.
        Panel.waitFor(() -> read(record).contains("setprop service.adb.tcp.port 5555"));
        assertTrue(read(record).contains("setprop service.adb.tcp.port 5555"));
    }

    @Test
    public void leavingTheTimeScreenWithSyncOffLeavesAutoSyncOff() throws Exception {
        Panel.up();
        // Both the stored setting and the manager state start off, so the test can tell whether
        // pausing turned sync on.
        SettingBusiness.getInstance().setSettingItem(Constants.TIME_AUTO, "0");
        ManagerBusiness.getInstance().setAutoSync(false); // as the panel starts with sync off
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("position", 0)).setup();
        assertTrue(shown(screen.get()) instanceof TimeFragment);
        try {
            // Pausing stands for leaving the screen; afterwards both the manager and the stored
            // TIME_AUTO must still read off.
            screen.pause();
            assertFalse(ManagerBusiness.getInstance().isAutoSync());
            assertEquals("0", SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO));
        } finally {
            ManagerBusiness.getInstance().setAutoSync(false); // ends a sync loop a wrong pause would start
        }
    }

    /** Opens Settings → engineering and types the password on its keypad, then OK. */
    private static SettingActivity engineeringPassword(String digits) {
        // Position 7 opens the engineering password screen, as the test above asserts.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("position", 7)).setup().get();
        // Indexed by digit value, so '8' maps to btn_8; a non-digit char would fall outside the
        // array and throw.
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char digit : digits.toCharArray()) {
            // shown() is called for each key, which also idles the looper between presses.
            shown(activity).getView().findViewById(keys[digit - '0']).performClick();
        }
        shown(activity).getView().findViewById(R.id.btn_ok).performClick();
        return activity;
    }

    /**
     * Returns an empty list while the file does not exist; IOException is rethrown unchecked so
     * the BooleanSupplier lambdas can call it.
     */
    private static List<String> read(Path file) {
        try {
            return Files.exists(file) ? Files.readAllLines(file) : List.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
