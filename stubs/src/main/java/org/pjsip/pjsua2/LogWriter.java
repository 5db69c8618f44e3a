// A plain stand-in for the native pjsua2 SIP stack's LogWriter (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Receives the stack's log lines. */
public abstract class LogWriter {
    public abstract void write(LogEntry entry);
}
