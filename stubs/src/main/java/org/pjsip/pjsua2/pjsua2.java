// A plain stand-in for the native pjsua2 SIP stack's pjsua2 class (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The library's module class, which the app's helper extends. */
public class pjsua2 {
}
