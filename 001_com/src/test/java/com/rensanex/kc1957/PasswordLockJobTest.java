/*
 * Drives the panel's password screens under Robolectric in a landscape 1024x600 configuration.
 * Each test opens an activity, presses keypad buttons by resource-id name, drains the main looper,
 * and then checks which activity was started, whether the screen is finishing, or what the
 * SettingBusiness and PwdBusiness singletons now hold. setUp first joins the MCU library, then
 * writes known user and project passwords, turns the error lock switch on and clears the error
 * count and lock flag. Tests that change other settings put them back in finally blocks, so a
 * failing assertion still leaves them reset.
 */
package com.rensanex.kc1957;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.security.PasswordSettingChecker;
import com.rensanex.kc1957.security.activity.FirstSetPasswordActivity;
import com.rensanex.kc1957.security.bean.PasswordParams;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.activity.ScreenSaverActivity;
import com.rensanex.kc1957.view.activity.visualintercom.LockScreenPasswordActivity;
import com.rensanex.kc1957.view.activity.visualintercom.TransferActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;
import com.rensanex.vdp.mcu.MCULib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen saver and lock screen, and the user, coercion, project and first-set passwords. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class PasswordLockJobTest {

    /**
     * The SettingBusiness singleton, fetched in setUp; every test reads and writes panel settings
     * through it by string key.
     */
    private SettingBusiness settings;

    /** Joins the MCU library to the app as InitService does (no MCU answers here: writes go nowhere). */
    static void joinMcu() {
        // init runs only while mContext is still null, so once it has been set, the later calls
        // from every setUp here and in SettingsScreensJobTest do nothing.
        if (MCULib.mContext == null) {
            // The callback given to init is an empty lambda: its type, data, offset and count
            // arguments are discarded.
            MCULib.getInstance().init(RuntimeEnvironment.getApplication(), (type, data, offset, count) -> { });
        }
    }

    @Before
    public void setUp() {
        joinMcu();
        settings = SettingBusiness.getInstance();
        settings.setSettingItem("RINGTONE_TOUCH", "0"); // key tones off: no audio device here
        // Tests type 666666 where the user password must unlock and 222222 where the project
        // password is expected, so these stored values must match the digits typed below.
        settings.setSettingItem("psw_user", "666666");
        settings.setSettingItem("psw_engineering", "222222");
        // Switch on, so the third wrong entry locks the keypad;
        // lockSwitchOffKeepsTheKeypadOpenAfterThreeErrors overrides it to 0.
        settings.setSettingItem("psw_error_error_lock_switch", "1");
        // Both the count and the lock flag are cleared, because a lock left over from an earlier
        // test would make even the correct password be ignored.
        PwdBusiness.getInstance().resetErrorCount();
        PwdBusiness.getInstance().isPwdErrorLocked = false;
    }

    @After
    public void tearDown() {
        // Reapplying setUp restores what a test may have changed, such as the switch set to 0 or
        // the lock raised after three errors.
        setUp();
    }

    /** Presses the on-screen keypad of a password screen: the digits, then OK. */
    static void type(Activity activity, String digits) {
        // Each character becomes a button id name, e.g. "666666" presses btn_6 six times; only
        // digits have matching buttons.
        for (char c : digits.toCharArray()) {
            press(activity, "btn_" + c);
        }
        press(activity, "btn_ok");
    }

    static void press(Activity activity, String idName) {
        // The id is looked up by name at run time, so one helper serves every layout naming its
        // keys btn_0 to btn_9, btn_ok and btn_del; getIdentifier returns 0 for an unknown name,
        // which leads to a NullPointerException at performClick.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        activity.findViewById(id).performClick();
        // Draining the looper after each click runs any posted work, so the next press and the
        // assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume; the looper is
        // then drained so work posted during startup has run before the test touches the screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void screenSaverTouchOpensLockScreenAndUserPasswordUnlocks() {
        // With the lock screen on, a touch on the saver is expected to lead to the password screen
        // instead of home.
        settings.setSettingItem("FUNCTION_LOCK_SCREEN_STATE", "1");
        try {
            ScreenSaverActivity saver = open(ScreenSaverActivity.class, null);
            saver.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            Intent next = shadowOf(saver).getNextStartedActivity();
            assertEquals(LockScreenPasswordActivity.class.getName(), next.getComponent().getClassName());

            // The lock screen is built from the very intent the saver started, so any extras it
            // carries are kept.
            LockScreenPasswordActivity lock = open(LockScreenPasswordActivity.class, next);
            type(lock, "666666");
            assertTrue(lock.isFinishing());
        } finally {
            // Turned off even when an assertion fails, keeping later tests on the no-lock path.
            settings.setSettingItem("FUNCTION_LOCK_SCREEN_STATE", "0");
        }
    }

    @Test
    public void oneTapOnTheLockedScreenSaverOpensOnePasswordScreen() {
        settings.setSettingItem("FUNCTION_LOCK_SCREEN_STATE", "1");
        try {
            ScreenSaverActivity saver = open(ScreenSaverActivity.class, null);
            // A whole down, move, up gesture: later events of the same tap must not start a second
            // password screen.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                saver.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
            }
            ShadowActivity shadow = shadowOf(saver);
            assertEquals(LockScreenPasswordActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            // getNextStartedActivity consumes each recorded intent, so null here means exactly one
            // start happened.
            assertNull(shadow.getNextStartedActivity());
        } finally {
            settings.setSettingItem("FUNCTION_LOCK_SCREEN_STATE", "0");
        }
    }

    @Test
    public void screenSaverWithoutLockGoesHome() {
        // Lock off: the same single touch must start MainActivity and finish the saver.
        settings.setSettingItem("FUNCTION_LOCK_SCREEN_STATE", "0");
        ScreenSaverActivity saver = open(ScreenSaverActivity.class, null);
        saver.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(saver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(saver.isFinishing());
    }

    @Test
    public void lockScreenRefusesOtherPasswordsAndCapsInputAtSixDigits() {
        settings.setSettingItem("psw_intimidation", "123456");
        try {
            LockScreenPasswordActivity lock = open(LockScreenPasswordActivity.class, null);
            type(lock, "123456"); // coercion password does not unlock the screen
            assertFalse(lock.isFinishing());
            // The six refused digits stay in the field, which is why a seventh press can test the
            // cap.
            EditText field = lock.findViewById(R.id.et_user_psw);
            press(lock, "btn_7"); // a seventh digit is dropped
            assertEquals("123456", field.getText().toString());
            // Six deletes clear the six kept digits, so the next typing starts from an empty
            // field.
            for (int i = 0; i < 6; i++) press(lock, "btn_del");
            press(lock, "btn_del"); // delete on empty does nothing
            type(lock, "666666");
            assertTrue(lock.isFinishing());
        } finally {
            settings.setSettingItem("psw_intimidation", "");
        }
    }

    @Test
    public void threeWrongPasswordsWithinAMinuteLockTheKeypad() {
        LockScreenPasswordActivity lock = open(LockScreenPasswordActivity.class, null);
        // Each wrong attempt is followed by six deletes because the digits stay in the field;
        // without them the next digits would be dropped by the six-digit cap.
        type(lock, "111111");
        for (int i = 0; i < 6; i++) press(lock, "btn_del");
        type(lock, "111111");
        for (int i = 0; i < 6; i++) press(lock, "btn_del");
        // Two errors leave the keypad open; the third must raise isPwdErrorLocked.
        assertFalse(PwdBusiness.getInstance().isPwdErrorLocked);
        type(lock, "111111");
        for (int i = 0; i < 6; i++) press(lock, "btn_del");
        assertTrue(PwdBusiness.getInstance().isPwdErrorLocked);
        type(lock, "666666"); // while locked even the right password is not checked
        assertFalse(lock.isFinishing());
    }

    @Test
    public void lockSwitchOffKeepsTheKeypadOpenAfterThreeErrors() {
        // Switch off: three wrong entries leave isPwdErrorLocked false, and the right password
        // still finishes the screen.
        settings.setSettingItem("psw_error_error_lock_switch", "0");
        LockScreenPasswordActivity lock = open(LockScreenPasswordActivity.class, null);
        for (int n = 0; n < 3; n++) {
            type(lock, "111111");
            for (int i = 0; i < 6; i++) press(lock, "btn_del");
        }
        assertFalse(PwdBusiness.getInstance().isPwdErrorLocked);
        type(lock, "666666");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void userPasswordOpensTransferAndProjectPasswordConfirmsAveSetup() {
        // With SOURCE "transfer", the user password opens TransferActivity, and 222222 starts
        // nothing.
        Intent transfer = new Intent().putExtra(UserPasswordActivity.SOURCE, "transfer");
        UserPasswordActivity user = open(UserPasswordActivity.class, transfer);
        type(user, "222222"); // the project password is not the user password
        assertNull(shadowOf(user).getNextStartedActivity());
        for (int i = 0; i < 6; i++) press(user, "btn_del");
        type(user, "666666");
        assertEquals(TransferActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        assertTrue(user.isFinishing());

        // With SOURCE "ConfigAveAddressFragment", the project password is expected instead: the
        // user password leaves the screen open, and 222222 finishes it.
        Intent ave = new Intent().putExtra(UserPasswordActivity.SOURCE, "ConfigAveAddressFragment");
        UserPasswordActivity project = open(UserPasswordActivity.class, ave);
        type(project, "666666");
        assertFalse(project.isFinishing());
        for (int i = 0; i < 6; i++) press(project, "btn_del");
        type(project, "222222");
        ShadowActivity shadow = shadowOf(project);
        assertTrue(project.isFinishing());
        // 0 is the value of Activity.RESULT_CANCELED; the confirmation is carried by the "result"
        // extra of "1".
        assertEquals(0, shadow.getResultCode());
        assertEquals("1", shadow.getResultIntent().getStringExtra("result"));
    }

    @Test
    public void firstSetPasswordStoresOnlyAMatchingFourToSixDigitPassword() {
        // An empty stored value makes checkPwdHasSet start false, so only a successful save can
        // turn it true.
        settings.setSettingItem("psw_user_security", "");
        Intent intent = new Intent().putExtra("SOURCE", "psw_user_security");
        FirstSetPasswordActivity first = open(FirstSetPasswordActivity.class, intent);
        LinearLayout content = first.findViewById(R.id.ll_content);
        // The two fields and the OK view are found by position as the last three children of
        // ll_content, so a child added after them would shift these lookups.
        EditText pwd = (EditText) content.getChildAt(content.getChildCount() - 3);
        EditText again = (EditText) content.getChildAt(content.getChildCount() - 2);
        View ok = content.getChildAt(content.getChildCount() - 1);

        // Three digits is below the four-digit minimum, so nothing is stored.
        pwd.setText("123");
        again.setText("123");
        ok.performClick();
        assertFalse(PasswordSettingChecker.checkPwdHasSet("psw_user_security"));
        // Four digits that differ between the two fields are refused as well, and the screen stays
        // open.
        pwd.setText("1234");
        again.setText("1235");
        ok.performClick();
        assertFalse(PasswordSettingChecker.checkPwdHasSet("psw_user_security"));
        assertFalse(first.isFinishing());

        again.setText("1234");
        ok.performClick();
        assertTrue(first.isFinishing());
        // The stored value is compared without logging: 1234 matches, 1235 does not.
        assertTrue(PasswordSettingChecker.checkPwdORightNoLog(new PasswordParams("psw_user_security", "1234", getClass())));
        assertFalse(PasswordSettingChecker.checkPwdORightNoLog(new PasswordParams("psw_user_security", "1235", getClass())));
        // Cleared again so later tests see no user security password.
        settings.setSettingItem("psw_user_security", "");
    }
}
