// A plain stand-in for the native pjsua2 SIP stack's LogEntry (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** One log line of the stack. */
public class LogEntry {
    int level;
    String msg;
    String threadName;

    LogEntry(int level, String msg, String threadName) {
        this.level = level;
        this.msg = msg;
        this.threadName = threadName;
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }

    public String getThreadName() {
        return threadName;
    }
}
