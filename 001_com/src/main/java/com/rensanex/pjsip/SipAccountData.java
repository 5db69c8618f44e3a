/*
 * Holds a SIP account's settings and turns them into pjsua2 AccountConfig objects.
 * getGuestAccountConfig fills in only the id URI and the contact URI parameters. getAccountConfig
 * builds on that with the registrar URI, a registration timeout when one above 0 is set, and a
 * digest credential. Both return a new config on each call, built from the fields as they are at
 * that moment.
 */
package com.rensanex.pjsip;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;

import java.util.Objects;

/**
 * One SIP account: user, password, the realm it belongs to and the registrar's host and port.
 * The id URI is "sip:username@realm"; with a realm of "*" it is "sip:username@host". Equal data
 * means the same account.
 */
public class SipAccountData {
    private String username;
    private String password;
    private String realm;
    private String host;
    /**
     * Used only in getRegistrarUri; the id URI carries no port.
     */
    private long port = 5060;
    private boolean tlsTransport = false;
    private String contactUriParams = "";
    /** Registration expiry in seconds; 0 or less leaves the stack's default. */
    private int regExpirationTimeout = 300;

    public String getIdUri() {
        // Examples: username "101" with realm "home" gives "sip:101@home"; realm "*" with host
        // "pbx" gives "sip:101@pbx".
        return "sip:" + username + "@" + ("*".equals(realm) ? host : realm);
    }

    public String getRegistrarUri() {
        // Example: host "pbx", port 5060 and TLS on give "sip:pbx:5060;transport=tls"; with TLS
        // off the transport parameter is left out.
        return "sip:" + host + ":" + port + (tlsTransport ? ";transport=tls" : "");
    }

    public AccountConfig getAccountConfig() {
        // Starting from the guest config sets the id URI and contact parameters the same way for
        // both kinds of account.
        AccountConfig accountConfig = getGuestAccountConfig();
        accountConfig.getRegConfig().setRegistrarUri(getRegistrarUri());
        if (regExpirationTimeout > 0) {
            accountConfig.getRegConfig().setTimeoutSec(regExpirationTimeout);
        }
        // Digest credential with data type 0, so the data is the password in plain form; the realm
        // goes in as stored, so a realm of "*" is passed as "*".
        accountConfig.getSipConfig().getAuthCreds().add(new AuthCredInfo("digest", realm, username, 0, password));
        return accountConfig;
    }

    /** An account that doesn't register: it only makes and takes calls. */
    public AccountConfig getGuestAccountConfig() {
        AccountConfig accountConfig = new AccountConfig();
        accountConfig.setIdUri(getIdUri());
        accountConfig.getSipConfig().setContactUriParams(contactUriParams);
        return accountConfig;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(long port) {
        this.port = port;
    }

    public void setTlsTransport(boolean tlsTransport) {
        this.tlsTransport = tlsTransport;
    }

    public void setContactUriParams(String contactUriParams) {
        this.contactUriParams = contactUriParams;
    }

    public int getRegExpirationTimeout() {
        return regExpirationTimeout;
    }

    public void setRegExpirationTimeout(int regExpirationTimeout) {
        this.regExpirationTimeout = regExpirationTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SipAccountData that = (SipAccountData) o;
        // Compares all eight fields, including password and expiry.
        return port == that.port && tlsTransport == that.tlsTransport
                && regExpirationTimeout == that.regExpirationTimeout
                && Objects.equals(username, that.username) && Objects.equals(password, that.password)
                && Objects.equals(realm, that.realm) && Objects.equals(host, that.host)
                && Objects.equals(contactUriParams, that.contactUriParams);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal accounts hash alike in maps
        // and sets.
        return Objects.hash(username, password, realm, host, port, tlsTransport, contactUriParams, regExpirationTimeout);
    }
}
