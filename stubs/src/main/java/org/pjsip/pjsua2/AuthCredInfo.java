// A plain stand-in for the native pjsua2 SIP stack's AuthCredInfo (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A credential for digest authentication: scheme, realm, user name, data type (0 plain text) and password. */
public class AuthCredInfo {
    final String scheme;
    final String realm;
    final String username;
    final int dataType;
    final String data;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme;
        this.realm = realm;
        this.username = username;
        this.dataType = dataType;
        this.data = data;
    }
}
