/*
 * Exercises CallRecordManager.saveOne's filter and its 200-entry cap, and the list CallLogActivity
 * builds from the stored rows. call() builds an incoming door-station record with a fixed time and
 * an empty snapshot list, varying only type, ring time, picked and unlocked. Each test calls
 * deleteAll on the singleton manager first, so its counts start from zero.
 */
package com.rensanex.kc1957.database.record;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.view.activity.visualintercom.CallLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The call log keeps what a finished call stores (CallRecordManager.saveOne, as TalkBackPresenter calls it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class CallLogJobTest {

    static CallRecordBean call(String room, int type, int ring, boolean picked, boolean unlocked) {
        CallRecordBean r = new CallRecordBean();
        r.setCall_addr(GVS_Protocol.strToAddr(GVS_Protocol.DEV_DOORSTATION, room));
        r.setCall_action_type(GVS_Protocol.CALL_IN);
        r.setCall_type(type);
        r.setRing_time(ring);
        r.setPicked(picked);
        r.setUnlocked(unlocked);
        // Every record has the same timestamp, and the test still expects the later insert to be
        // listed first.
        r.setTime("2026-12-16 06:00:00");
        r.setSnappicture_dirs("[]");
        return r;
    }

    @Test
    public void storedCallsAreListedNewestFirst() {
        CallRecordManager m = CallRecordManager.getInstance();
        m.deleteAll();
        assertTrue(m.saveOne(call("01-02-03", 0, 10, false, false)));
        assertTrue(m.saveOne(call("01-02-04", 0, 2, true, false)));
        CallLogActivity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        // Runs the work the activity posted to the main looper, so the adapter is filled before it
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        List<CallRecordBean> all = m.getAllList();
        // Index 0 of getAllList is the record saved last, room 01-02-04.
        assertArrayEquals(GVS_Protocol.strToAddr(GVS_Protocol.DEV_DOORSTATION, "01-02-04"), all.get(0).getCall_addr());
    }

    @Test
    public void onlyCallsWorthLoggingAreStored() {
        CallRecordManager m = CallRecordManager.getInstance();
        m.deleteAll();
        // a ring under 3 s with nothing done is dropped, but kept once answered or unlocked
        assertFalse(m.saveOne(call("01-02-03", 0, 2, false, false)));
        assertTrue(m.saveOne(call("01-02-03", 0, 0, false, true)));
        // in-house calls (4) and radio (5) are never stored, however long they rang
        assertFalse(m.saveOne(call("01-02-03", 4, 20, true, false)));
        assertFalse(m.saveOne(call("01-02-03", 5, 20, true, false)));
        // a monitor session (6) is stored only when picked, unlocked or snapshotted
        assertFalse(m.saveOne(call("01-02-03", 6, 20, false, false)));
        assertTrue(m.saveOne(call("01-02-03", 6, 0, true, false)));
        // Of the six saves only two are kept: the unlocked call with zero ring time and the picked
        // monitor session.
        assertEquals(2, m.getCount());
        // the log holds 200 calls: the oldest goes first
        for (int i = 0; i < 199; i++) {
            m.saveOne(call("01-02-05", 0, 5, false, false));
        }
        assertEquals(200, m.getCount());
        List<CallRecordBean> all = m.getAllList();
        // The tail is the oldest entry. Finding the picked type-6 session there means the unlocked
        // type-0 call, saved first, was the one dropped.
        assertTrue(all.get(all.size() - 1).getPicked());
        assertEquals(6, all.get(all.size() - 1).getCall_type());
        // The newest entry is a 01-02-05 call, so its address differs from that of the oldest one.
        assertFalse(Arrays.equals(all.get(0).getCall_addr(), all.get(all.size() - 1).getCall_addr()));
    }
}
