// A plain stand-in for the native pjsua2 SIP stack's AuthCredInfoVector (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

import java.util.ArrayList;

public class AuthCredInfoVector extends ArrayList<AuthCredInfo> {
}
