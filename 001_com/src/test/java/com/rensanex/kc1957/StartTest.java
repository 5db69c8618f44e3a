package com.rensanex.kc1957;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.business.gvs_talkback.IntercomJobsTest;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.dialog.CallingUnlockDialog;
import com.rensanex.kc1957.dialog.GateDialogFragment;
import com.rensanex.kc1957.dialog.SettingDialogFragment;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher leads through SplashActivity and InitService to the home screen, whose gate tile,
 * settings panel and (in a door station's call) unlock panel each answer one tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = RealSleepClock.class)
public class StartTest {

    @Test
    public void launcherLeadsToTheHomeScreenWhereOneTapOpensGateSettingsAndUnlock() throws Exception {
        Activity shown = StartApp.launch();

        assertEquals(MainActivity.class, shown.getClass());
        assertTrue(shown.getWindow().getDecorView().getWidth() > 0);
        TextView date = shown.findViewById(R.id.tv_date);
        TextView hour = shown.findViewById(R.id.tv_hour);
        assertTrue(date.getText().length() > 0);
        assertTrue(hour.getText().length() > 0);

        // one tap on the pull indicator opens the settings panel, and one on the gate tile the gate dialog
        FragmentManager fragments = ((MainActivity) shown).getSupportFragmentManager();
        shown.findViewById(R.id.iv_pop_indicator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragments.findFragmentByTag(SettingDialogFragment.SETTING_DIALOG_TAG));
        Thread.sleep(600); // each tap comes more than half a second after the last
        RecyclerView tiles = shown.findViewById(R.id.rv_command_scene);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick(); // the gate tile comes first
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragments.findFragmentByTag(GateDialogFragment.DIALOG_TAG));

        // a door station at its own address answers the panel's check and calls; in the call screen's
        // unlock panel one tap on lock 1 sends it the unlock ask (lock 1 goes out as 0)
        byte[] local = GVS_Protocol.localAddr.clone();
        byte[] doorAddr = GVS_Protocol.strToAddr(GVS_Protocol.DEV_DOORSTATION, "01-02-03");
        try (DatagramSocket door = new DatagramSocket(null)) {
            door.setReuseAddress(true);
            door.bind(new InetSocketAddress(ConvertIP.change_IDToIP(doorAddr), GVS_Protocol.COMMON_PORT));
            door.setSoTimeout(300);
            byte[] check = IntercomJobsTest.frame(doorAddr, () -> GVS_Protocol.sendCheckDefaultReply(local, "x", 0, new byte[2]));
            door.send(new DatagramPacket(check, check.length, InetAddress.getByName("127.0.0.2"), GVS_Protocol.COMMON_PORT));
            assertNotNull("no call reply", IntercomJobsTest.exchange(door,
                    IntercomJobsTest.frame(doorAddr, () -> GVS_Protocol.sendCallAsk(local, "x", 0, 1, 0, false, null)), 0x81, 10));
            Intent callScreen = null;
            for (long end = System.currentTimeMillis() + 5000; callScreen == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                callScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            CallOutActivity call = Robolectric.buildActivity(CallOutActivity.class, callScreen).setup().get();
            call.findViewById(R.id.iv_unlock3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment unlock = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag(CallingUnlockDialog.DIALOG_TAG);
            Thread.sleep(600);
            unlock.getDialog().findViewById(R.id.iv_lock2_1).performClick();
            byte[] ask = IntercomJobsTest.receive(door, GVS_Protocol.COM_UNLOCK_ASK, 5000);
            assertNotNull("no unlock ask", ask);
            assertEquals(0, ask[ask.length - 1]);
        }
    }
}
