/*
 * Drives TransferActivity's indoor-unit page the way a user would. The page is opened from the
 * menu RecyclerView, digits go into a unit field and a room field through the on-screen keypad,
 * and OK is pressed. Results are read back from the CALL_TRANSFER_ENABLE and CALL_TRANSFER_ADDR
 * settings through SettingBusiness; the second test also seeds these settings and restores them.
 * Before each test, MCULib is initialised with a writer that drops every frame.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import com.rensanex.kc1957.SystemServerStandIn;
import com.rensanex.vdp.mcu.MCULib;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Call transfer to another indoor unit, set on TransferActivity's IS page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class TransferJobTest {
    private TransferActivity activity;

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String unit, String room) {
        View unitField = activity.findViewById(R.id.call_is_unit);
        View roomField = activity.findViewById(R.id.call_is_num);
        for (View field : new View[]{unitField, roomField}) {
            // clear the field: touch it and delete
            long t = SystemClock.uptimeMillis();
            field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
            for (int i = 0; i < 4; i++) activity.findViewById(R.id.btn_del).performClick();
        }
        // After clearing, the unit field is touched and gets the unit digits, then the room field
        // is touched and gets the room digits.
        long t = SystemClock.uptimeMillis();
        unitField.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        press(unit);
        roomField.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        press(room);
        activity.findViewById(R.id.btn_ok).performClick();
        // Saving may post work to the main thread, so the looper is idled before the settings are
        // read.
        idle();
    }

    private void press(String digits) {
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // Each character is mapped to its key by c - '0', so only the digits 0 to 9 are valid
        // input.
        for (char c : digits.toCharArray()) activity.findViewById(keys[c - '0']).performClick();
    }

    private static String setting(String name) {
        return SettingBusiness.getInstance().readSettingItem(name);
    }

    /** Opens the transfer screen and its indoor-unit (IS) page from the menu. */
    private void openIndoorUnitPage() {
        activity = Robolectric.buildActivity(TransferActivity.class).setup().get();
        idle();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list by hand creates its view holders; without them
        // findViewHolderForAdapterPosition(1) has nothing to return.
        menu.measure(0, 0);
        menu.layout(0, 0, 300, 600);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
    }

    @Before
    public void panel() {
        SystemServerStandIn.register(RuntimeEnvironment.getApplication());
        MCULib.getInstance().init(RuntimeEnvironment.getApplication(), (type, data, off, len) -> { }); // no MCU on the i2c bus here
    }

    @Test
    public void transferToAnIndoorUnitIsSavedAndCanBeSwitchedOff() {
        openIndoorUnitPage();
        ((CompoundButton) activity.findViewById(R.id.sw_transfer)).setChecked(true);

        // a room outside 1..1900, or this unit itself, is refused and nothing is saved
        type("123", "0");
        // The check is only that the value is not "1", so an absent value also passes.
        assertNotEquals("1", setting("CALL_TRANSFER_ENABLE"));
        byte[] own = GVS_Protocol.localAddr;
        // Enters this unit's own address: bytes 1 and 2 of localAddr as hex digits for the unit
        // field, and bytes 3 and 4 for the room field, with byte 4 padded to two digits.
        type(String.format("%x%x", own[1], own[2]), String.format("%x%02x", own[3], own[4]));
        assertNotEquals("1", setting("CALL_TRANSFER_ENABLE"));

        // building 12, unit 3, room 5
        type("123", "5");
        assertEquals("1", setting("CALL_TRANSFER_ENABLE"));
        // Unit "123" is split into building 12 and unit 3, and room 5 is padded to four digits.
        assertEquals("IS:12-3-0005-1", setting("CALL_TRANSFER_ADDR"));

        ((CompoundButton) activity.findViewById(R.id.sw_transfer)).setChecked(false);
        idle();
        // Turning the switch off clears both the flag and the address.
        assertEquals("0", setting("CALL_TRANSFER_ENABLE"));
        assertEquals("", setting("CALL_TRANSFER_ADDR"));
    }

    @Test
    public void indoorUnitSwitchOnAndOffKeepsAStoredGuardUnitTransfer() {
        // Seeds a guard-unit transfer before the screen opens, so the page starts with it.
        SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE", "1");
        SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR", "GUARDUINT:0");
        try {
            openIndoorUnitPage();
            CompoundButton sw = activity.findViewById(R.id.sw_transfer);
            sw.setChecked(true);
            idle();
            sw.setChecked(false);
            idle();
            // The IS switch changes only an indoor-unit transfer, so the guard-unit transfer
            // survives.
            assertEquals("1", setting("CALL_TRANSFER_ENABLE"));
            assertEquals("GUARDUINT:0", setting("CALL_TRANSFER_ADDR"));
        } finally {
            // Settings outlive the test, so they are reset even when an assertion fails.
            SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE", "0");
            SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR", "");
        }
    }
}
