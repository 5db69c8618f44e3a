// A plain stand-in for the native pjsua2 SIP stack's LogConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Logging settings. */
public class LogConfig {
    int level = 5;
    int consoleLevel = 4;
    long decor = pj_log_decoration.PJ_LOG_HAS_NEWLINE | pj_log_decoration.PJ_LOG_HAS_CR | pj_log_decoration.PJ_LOG_HAS_TIME;
    LogWriter writer;

    public LogConfig() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getConsoleLevel() {
        return consoleLevel;
    }

    public void setConsoleLevel(int consoleLevel) {
        this.consoleLevel = consoleLevel;
    }

    public long getDecor() {
        return decor;
    }

    public void setDecor(long decor) {
        this.decor = decor;
    }

    public LogWriter getWriter() {
        return writer;
    }

    public void setWriter(LogWriter writer) {
        this.writer = writer;
    }
}
