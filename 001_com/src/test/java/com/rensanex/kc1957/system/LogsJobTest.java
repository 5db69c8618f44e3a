/*
 * Checks the app's event and crash logging with the Panel setup in place. The first two tests init
 * LogTrackerManager, raise unlock events through Tracker and read the rows back from
 * IotManager.mCustomLogDatabase. They poll with Panel.waitFor because rows may arrive after the
 * call returns. The last test installs the crash handler and reads the file of the log4j appender
 * named "crash".
 */
package com.rensanex.kc1957.system;

import android.app.Application;

import com.rensanex.bs_log_tracker.Tracker;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.LogData;
import com.rensanex.general.toolutil.CrashLogUtil;
import com.rensanex.kc1957.security.LogTrackerManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tracked events go to the greenDAO table while the cloud is off; a crash goes to the crash log. */
@RunWith(RobolectricTestRunner.class)
public class LogsJobTest {

    @Test
    public void unlockEventIsStoredOfflineWithItsPageAndModule() throws Exception {
        Panel.up();
        LogTrackerManager manager = LogTrackerManager.getInstance();
        manager.init();
        Runnable page = new Runnable() { public void run() { } }; // an anonymous class: its page is the outer class
        Tracker.getInstance().unlockTrackEvent(page.getClass(), 2, "door");
        Tracker.getInstance().unlockTrack(page.getClass(), 7); // no such lock: nothing
        // Polls until the door event is stored. The sleep after it gives the code-7 call time to
        // add a row, which would then become last() and fail the checks.
        Panel.waitFor(() -> last().contains("door"));
        Thread.sleep(200);
        String event = last();
        assertTrue(event, event.contains("UNLOCK2"));
        assertTrue(event, event.contains("LogsJobTest") && event.contains("INTERCOM") && event.contains("door"));
    }

    /**
     * Returns the text of the first event in the newest row, or "" on an empty table, so polling
     * predicates never throw.
     */
    private static String last() {
        List<LogData> stored = IotManager.mCustomLogDatabase.selectAll();
        return stored.isEmpty() ? "" : stored.get(stored.size() - 1).getEvents().get(0).toString();
    }

    @Test
    public void tableKeepsTheNewestTwoHundred() throws Exception {
        Panel.up();
        LogTrackerManager manager = LogTrackerManager.getInstance();
        manager.init();
        // Tops the table up to 200 from whatever count it already holds; starting from 195, for
        // example, the loop runs five times.
        for (int i = manager.getCount(); i < 200; i++) {
            Tracker.getInstance().unlockTrack(LogsJobTest.class, 1);
            Panel.waitFor(() -> manager.getCount() > 0); // one at a time, as events come
            while (manager.getCount() <= i) Thread.sleep(2);
        }
        // Once the table is full, row 0 is the oldest.
        String oldest = IotManager.mCustomLogDatabase.selectAll().get(0).getEvents().get(0).toString();
        // This is the 201st event, so the table has to drop its oldest row to stay at 200.
        Tracker.getInstance().unlockTrack(LogsJobTest.class, 3);
        Panel.waitFor(() -> IotManager.mCustomLogDatabase.selectAll().stream().anyMatch(d -> d.getEvents().get(0).toString().contains("UNLOCK3")));
        Panel.waitFor(() -> manager.getCount() == 200);
        assertEquals(200, manager.getCount());
        assertTrue(IotManager.mCustomLogDatabase.selectAll().stream().noneMatch(d -> d.getEvents().get(0).toString().equals(oldest)));
    }

    @Test
    public void crashIsWrittenToTheCrashLog() throws Exception {
        Application app = Panel.up();
        // Getting CrashLogUtil installs the default uncaught exception handler; the assertion
        // below checks that it is the CrashLogCollecter instance.
        CrashLogUtil.getInstance(app);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler handler = com.base.logger.collecter.CrashLogCollecter.getInstance();
        assertEquals(handler, previous);
        // The thread is never started; the handler is called directly with it, so no thread really
        // dies.
        Thread crashed = new Thread("worker-7");
        try {
            handler.uncaughtException(crashed, new IllegalStateException("panel fault 42"));
        } catch (Throwable passedOn) {
            // the handler that was there before runs too
        }
        // getContext(false) returns the current context, whose "crash" appender names the file to
        // read.
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        File crashLog = new File(((RollingFileAppender) context.getConfiguration().getAppender("crash")).getFileName());
        String text = new String(Files.readAllBytes(crashLog.toPath()));
        assertTrue(text, text.contains("crash in worker-7") && text.contains("panel fault 42"));
    }
}
