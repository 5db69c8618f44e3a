// A plain stand-in for the native pjsua2 SIP stack's CallSetting (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Call flags (pjsua_call_flag). */
public class CallSetting {
    long flag;

    public CallSetting() {
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }
}
