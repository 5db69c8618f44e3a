/*
 * Checks that TimerManager's auto-unlock query returns the lock numbers of rules that are switched
 * on, cover today and include the current time, together with one-time rules. It also checks that
 * a one-time rule no longer matches after the first query. The helper builds a type-1
 * TimerManageBean, and the test clears the store, inserts five rules and queries twice.
 */
package com.rensanex.kc1957.database.record;

import com.rensanex.kc1957.bean.TimerManageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** The auto-unlock rules (TimerManager, type 1) that CallOutActivity asks for the locks to open on a call. */
@RunWith(RobolectricTestRunner.class)
public class AutoUnlockRulesTest {

    static TimerManageBean rule(String name, String from, String to, List<Integer> days, boolean open, Integer... locks) {
        TimerManageBean r = new TimerManageBean();
        r.setTimerManagerName(name);
        r.setTimeType(1);
        r.setTime(from);
        r.setTimeEnd(to);
        r.setFrequency(days);
        r.setIsOpen(open);
        r.setLockNO(new ArrayList<>(Arrays.asList(locks)));
        return r;
    }

    @Test
    public void locksOpenOnlyOnRulesThatHoldNow() {
        TimerManager m = TimerManager.getInstance();
        m.deleteAll();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0–6. Adding 1 modulo 7
        // picks a different day, for example 6 → 0.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        int other = (today + 1) % 7;
        // Two hours ahead, wrapped by % 24 (23h → "01:00"), with start equal to end, so the window
        // is expected not to hold the current time.
        String later = String.format("%02d:00", (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24);
        m.insert(rule("today", "00:00", "23:59", Collections.singletonList(today), true, 1, 2));
        m.insert(rule("otherDay", "00:00", "23:59", Collections.singletonList(other), true, 3));
        m.insert(rule("notNow", later, later, Collections.singletonList(today), true, 4));
        m.insert(rule("off", "00:00", "23:59", Collections.singletonList(today), false, 5));
        // A frequency of -1 marks the one-time rule in this test.
        m.insert(rule("once", "00:00", "23:59", Collections.singletonList(-1), true, 6));
        List<Integer> locks = m.getAutoUnlockList();
        Collections.sort(locks);
        // Locks 1 and 2 come from "today" and 6 from "once". Lock 3 is excluded by day, 4 by time
        // and 5 because its rule is switched off.
        assertEquals(Arrays.asList(1, 2, 6), locks);
        // a one-time rule is spent once used
        locks = m.getAutoUnlockList();
        Collections.sort(locks);
        assertEquals(Arrays.asList(1, 2), locks);
        // The size call is expected to report 5 even after the one-time rule has stopped matching.
        assertEquals(5, m.getAutoUnlockListSize());
    }
}
