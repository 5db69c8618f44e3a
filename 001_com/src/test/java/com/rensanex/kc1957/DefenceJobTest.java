/*
 * Runs the defence features end to end under Robolectric: arming and disarming through the
 * LeaveHomeActivity and DefenseFragment keypads, zone triggers fed through AlarmControl, and alarm
 * records read back through AlarmRecordManager and AlarmLogActivity. GVSDefence and
 * DefenceBusiness are singletons shared by all tests. For that reason, setUp and tearDown reset
 * the passwords, error lock, zone alarms and defence state, and clear the alarm records. Defence
 * states are compared as strings: "0" for disarmed, "1" for at home and "2" for leaving, as the
 * assertions use them. Helpers drain the main looper and the zone handler's looper, so state can
 * be asserted right after an input.
 */
package com.rensanex.kc1957;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.business.defence.AlarmControl;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.database.record.AlarmRecordManager;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.activity.visualintercom.AlarmLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.LeaveHomeActivity;
import com.rensanex.kc1957.view.fragment.visualintercom.DefenseFragment;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.rensanex.kc1957.PasswordLockJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Defence: arm/disarm, zones, leave home, the alarm pop-up and the alarm log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class DefenceJobTest {

    private SettingBusiness settings;
    private GVSDefence defence;

    @Before
    public void setUp() {
        PasswordLockJobTest.joinMcu();
        settings = SettingBusiness.getInstance();
        settings.setSettingItem("RINGTONE_TOUCH", "0"); // key tones off: no audio device here
        // The user password typed throughout is 666666. Tests that need a coercion password set
        // one themselves.
        settings.setSettingItem("psw_user", "666666");
        settings.setSettingItem("psw_intimidation", "");
        // Clears wrong-password counting so entries such as 654321 from an earlier test cannot
        // leave the keypad locked.
        PwdBusiness.getInstance().resetErrorCount();
        PwdBusiness.getInstance().isPwdErrorLocked = false;
        // The zones as InitService sets them up: the default 24 zones of one panel
        settings.setSettingItem("arm_for_leaving_list", "");
        settings.setSettingItem("arm_for_presence_list", "");
        defence = GVSDefence.getInstance();
        DefenceBusiness.getInstance();
        defence.initArm(8);
        // The singletons keep state between tests, so each test starts disarmed with no zone
        // alarming.
        disarmed();
        // Starts with an empty alarm log, so the counts asserted later, such as 1 or 200, come
        // only from the current test.
        AlarmRecordManager.getInstance().deleteAll();
    }

    @After
    public void tearDown() {
        disarmed();
    }

    private void disarmed() {
        // Resets the state, delay, SOS and check flags before clearing each zone's alarm flag in
        // both lists.
        GVSDefence.getInstance().setDefence_state("0");
        GVSDefence.getInstance().setIsArmDelayed(false);
        GVSDefence.getInstance().setIsSOSAlarm(false);
        GVSDefence.getInstance().setCheckAlarm(true);
        DefenceBusiness.getInstance().setIsAlarming(false);
        for (ArmBean zone : GVSDefence.getInstance().getArmForLeavingBeans()) zone.setAlarm(false);
        for (ArmBean zone : GVSDefence.getInstance().getArmForPresenceBeans()) zone.setAlarm(false);
    }

    private static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // Each round drains the main looper, sleeps 50 ms and checks again. For example, 8000 ms
        // allows about 160 rounds before the final check decides the result.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** A zone input as the MCU reports it (op code 2: zone state). */
    private static void trigger(int zoneId, int state) {
        // Zone ids are 1-based but the alarm type is 0-based, so zone 3 is sent as 2.
        AlarmBean bean = new AlarmBean();
        bean.setOpCode((byte) 2);
        bean.setAlarmType((byte) (zoneId - 1));
        bean.setState((byte) state);
        AlarmControl.getInstance().callbackMcuData(bean);
        // Drains the zone handler's looper before the main looper, so work that the zone logic
        // posts to the main thread also runs before the caller asserts.
        shadowOf(GVSDefence.getInstance().getHandler().getLooper()).idle(); // the zone logic's own thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LeaveHomeActivity leaveHome() {
        // setup() runs the activity through its lifecycle, and the main looper is then drained so
        // the keypad is ready to type into.
        LeaveHomeActivity activity = Robolectric.buildActivity(LeaveHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void leaveHomeArmsWithUserPasswordAndCoercionPasswordDisarmsWithAReport() throws Exception {
        LeaveHomeActivity arm = leaveHome();
        type(arm, "666666");
        // Arming may be delayed, so the test waits up to 8 s for the state to reach "2".
        assertTrue("armed for leaving", waitFor(() -> "2".equals(defence.getDefence_state()), 8000));
        assertEquals("2", settings.readSettingItem("alarm_state"));

        settings.setSettingItem("psw_intimidation", "123456");
        // Reads the report counter, which defaults to 1, so a coercion report can be detected as a
        // changed value.
        int reports = SharedPreferencesTool.getInt(Constants.ALARM_SECURITY_ORDER, 1);
        LeaveHomeActivity disarm = leaveHome();
        type(disarm, "654321");
        // A wrong password leaves the system armed.
        assertEquals("2", settings.readSettingItem("alarm_state"));
        type(disarm, "123456");
        assertEquals("0", settings.readSettingItem("alarm_state"));
        assertNotEquals("coercion alarm report numbered", reports, SharedPreferencesTool.getInt(Constants.ALARM_SECURITY_ORDER, 1));
    }

    @Test
    public void coercionPasswordDoesNotArmAndUserPasswordDisarmsWithoutReport() throws Exception {
        settings.setSettingItem("psw_intimidation", "123456");
        LeaveHomeActivity arm = leaveHome();
        type(arm, "123456");
        // The test waits past any arming delay in real time and in looper time, so a late arm
        // would show up as a state other than "0".
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", defence.getDefence_state());

        // Sets the at-home state directly, so disarming can be tested without the arming path.
        defence.setDefence_state("1");
        int reports = SharedPreferencesTool.getInt(Constants.ALARM_SECURITY_ORDER, 1);
        type(leaveHome(), "666666");
        assertEquals("0", settings.readSettingItem("alarm_state"));
        assertEquals(reports, SharedPreferencesTool.getInt(Constants.ALARM_SECURITY_ORDER, 1));
    }

    @Test
    public void defenseKeypadArmsAtHomeAndAnEmptyCoercionSettingNeverDisarms() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DefenseFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle(); // the binding joins the buttons
        // Picks at-home arming before the password is typed.
        host.findViewById(R.id.ll_in_home).performClick();
        type(host, "666666");
        assertTrue("armed at home", waitFor(() -> "1".equals(defence.getDefence_state()), 8000));

        // A fresh DefenseFragment gives a clean keypad for the disarm attempts.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DefenseFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        type(host, ""); // an empty entry matches the unset coercion password
        // The empty entry leaves the at-home state unchanged, and only the user password then
        // disarms.
        assertEquals("1", settings.readSettingItem("alarm_state"));
        type(host, "666666");
        assertEquals("0", settings.readSettingItem("alarm_state"));
    }

    @Test
    public void leaveHomeDuringAnSosAlarmDisarmsInsteadOfArming() throws Exception {
        defence.setIsSOSAlarm(true); // as the SOS key does
        settings.setSettingItem("alarm_sos_state", "1");
        type(leaveHome(), "666666");
        // Typing the password during an SOS alarm clears the SOS flag and setting, and it does not
        // start arming.
        assertFalse(defence.getIsSOSAlarm());
        assertEquals("0", settings.readSettingItem("alarm_sos_state"));
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", defence.getDefence_state());
    }

    @Test
    public void armingIsRefusedWhileAZoneIsAlarming() throws Exception {
        // Zone 3 in the leaving list is switched on and already alarming, which should block
        // arming.
        ArmBean zone = defence.getArmForLeavingBeanById((byte) 3);
        zone.setFuncSwitch(true);
        zone.setAlarm(true);
        type(leaveHome(), "666666");
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", defence.getDefence_state());
        // The alarming zone's id is reported as "3".
        assertEquals("3", defence.checkAllAlarmState());
    }

    @Test
    public void armedInstantZoneAlarmsAndIsRecordedInTheAlarmLog() {
        // The log screen is opened before the alarm and opened again below, which shows that the
        // new record reaches a fresh screen.
        AlarmLogActivity log = Robolectric.buildActivity(AlarmLogActivity.class).setup().get();
        defence.setDefence_state("2");
        // True here, where zoneRulesBypassDisarmedAndExitDelay uses false for the exit delay still
        // running.
        defence.setIsArmDelayed(true);
        defence.getArmForLeavingBeanById((byte) 3).setFuncSwitch(true);
        trigger(3, 1);
        assertTrue(DefenceBusiness.getInstance().isAlarming());
        assertTrue(defence.getArmForLeavingBeanById((byte) 3).isAlarm());
        assertEquals(1, AlarmRecordManager.getInstance().getCount());
        // The newest record holds the zone number 3.
        assertEquals(3, AlarmRecordManager.getInstance().getLatestMsg().get(0).getNumber());

        AlarmLogActivity again = Robolectric.buildActivity(AlarmLogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The record is read from the RecyclerView of the log screen's first fragment.
        RecyclerView list = again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void zoneRulesBypassDisarmedAndExitDelay() {
        // a zone switched off (bypassed) does not alarm when armed
        defence.setDefence_state("2");
        // Zone 4's function switch was never turned on, so it acts as bypassed.
        defence.setIsArmDelayed(true);
        trigger(4, 1);
        assertFalse(defence.getArmForLeavingBeanById((byte) 4).isAlarm());
        // disarmed: an instant zone stays quiet, a 24-hour zone (9: gas) alarms
        defence.setDefence_state("0");
        // Zone 5 is switched on but stays quiet while disarmed.
        defence.getArmForLeavingBeanById((byte) 5).setFuncSwitch(true);
        trigger(5, 1);
        assertFalse(defence.getArmForLeavingBeanById((byte) 5).isAlarm());
        defence.getArmForLeavingBeanById((byte) 9).setFuncSwitch(true);
        trigger(9, 1);
        assertTrue(defence.getArmForLeavingBeanById((byte) 9).isAlarm());
        // Only the gas zone produced a record.
        assertEquals(1, AlarmRecordManager.getInstance().getCount());
        // at home, during the exit delay a delay zone does not alarm
        defence.setDefence_state("1");
        defence.setIsArmDelayed(false);
        ArmBean delayed = defence.getArmForPresenceBeanById((byte) 6);
        delayed.setFuncSwitch(true);
        // Setting dArea to 1 makes zone 6 a delay zone, which stays quiet while the exit delay
        // runs.
        delayed.setdArea((byte) 1);
        trigger(6, 1);
        assertFalse(delayed.isAlarm());
        assertEquals(1, AlarmRecordManager.getInstance().getCount());
        // an alarmed zone released again leaves the zone list used to refuse arming
        assertEquals("5,9", defence.getAlarmedDAreaIds(2));
        // Each zone is released with state 0, which empties the list.
        trigger(5, 0);
        trigger(6, 0);
        trigger(9, 0);
        assertEquals("", defence.getAlarmedDAreaIds(2));
    }

    @Test
    public void armedDelayZoneWithTriggerDelayOneReachesTheAlarm() throws Exception {
        // a delay zone tripped with the shortest trigger delay (1 s) ends its pre-alarm in an alarm and a record
        String delay = settings.readSettingItem("defense_trigger_delay");
        settings.setSettingItem("defense_trigger_delay", "1");
        try {
            Robolectric.buildActivity(AlarmLogActivity.class).setup();
            defence.setDefence_state("2");
            defence.setIsArmDelayed(true);
            ArmBean zone = defence.getArmForLeavingBeanById((byte) 6);
            zone.setFuncSwitch(true);
            zone.setdArea((byte) 1);
            trigger(6, 1);
            // With a 1 s trigger delay, 4 s leaves room for the pre-alarm to end in an alarm.
            assertTrue("zone 6 alarms after the delay", waitFor(zone::isAlarm, 4000));
            assertTrue(waitFor(() -> AlarmRecordManager.getInstance().getCount() == 1, 2000));
            assertEquals(6, AlarmRecordManager.getInstance().getLatestMsg().get(0).getNumber());
        } finally {
            settings.setSettingItem("defense_trigger_delay", delay);
        }
    }

    @Test
    public void alarmLogKeepsTheLatest200Records() {
        defence.setDefence_state("2");
        ArmBean zone = defence.getArmForLeavingBeanById((byte) 2);
        // 200 records from zone 2 fill the log, and one more from zone 7 follows.
        for (int i = 0; i < 200; i++) DefenceBusiness.getInstance().saveAlarmRecord(zone);
        DefenceBusiness.getInstance().saveAlarmRecord(defence.getArmForLeavingBeanById((byte) 7));
        // The count stays at 200 and the newest record is zone 7, so the oldest record was
        // dropped.
        assertEquals(200, AlarmRecordManager.getInstance().getCount());
        assertEquals(7, AlarmRecordManager.getInstance().getLatestMsg().get(0).getNumber());
    }
}
