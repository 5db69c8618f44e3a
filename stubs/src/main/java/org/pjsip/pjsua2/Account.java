// A plain stand-in for the native pjsua2 SIP stack's Account (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/**
 * A SIP account. Registration with its registrar always succeeds here: the registrar is this
 * stand-in. Calls to the account's user from another account of this endpoint come in through
 * onIncomingCall.
 */
public class Account {
    private AccountConfig config;
    private volatile boolean valid;

    public Account() {
    }

    public void create(AccountConfig config) throws Exception {
        if (config == null || config.getIdUri() == null || config.getIdUri().isEmpty()) {
            throw new Exception("create: no id URI");
        }
        this.config = config;
        valid = true;
        Stack.ACCOUNTS.add(this);
        Stack.log(4, "account " + config.getIdUri() + " added");
        register(true);
    }

    String idUri() {
        return config == null ? "" : config.getIdUri();
    }

    public boolean isValid() {
        return valid;
    }

    /** Registers again (true) or unregisters (false); onRegState tells the outcome. */
    public void setRegistration(boolean renew) throws Exception {
        if (!valid) {
            throw new Exception("setRegistration: account deleted");
        }
        register(renew);
    }

    private void register(final boolean renew) {
        final String registrar = config.getRegConfig().getRegistrarUri();
        if (registrar == null || registrar.isEmpty()) {
            return;
        }
        final long expires = renew ? config.getRegConfig().getTimeoutSec() : 0;
        Stack.post(() -> {
            if (valid) {
                Stack.log(4, "registration of " + idUri() + " at " + registrar + ": 200 OK, expires " + expires);
                onRegState(new OnRegStateParam(200, "OK", expires));
            }
        });
    }

    /** Ends the account's calls and removes it. */
    public void delete() {
        if (!valid) {
            return;
        }
        valid = false;
        Stack.ACCOUNTS.remove(this);
        for (Call call : Stack.CALLS.values()) {
            if (call.account == this) {
                call.disconnect(503, true);
            }
        }
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    public void onInstantMessage(OnInstantMessageParam prm) {
    }
}
