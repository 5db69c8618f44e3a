// A plain stand-in for the native pjsua2 SIP stack's Endpoint (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The library instance: start-up, transports, codec order, threads and the sound device. */
public class Endpoint {
    private final Set<Thread> registeredThreads = ConcurrentHashMap.newKeySet();
    private final Map<String, Short> codecPriorities = new HashMap<>();
    private final AudDevManager audDevManager = new AudDevManager();
    private boolean created;
    private boolean started;
    private int nextTransportId;

    public Version libVersion() {
        // Fixed string; the real library reports its build's version.
        return new Version("2.0-standin");
    }

    public void libCreate() throws Exception {
        if (created) {
            throw new Exception("libCreate: already created");
        }
        created = true;
        registeredThreads.add(Thread.currentThread());
    }

    public void libInit(EpConfig config) throws Exception {
        if (!created) {
            throw new Exception("libInit: libCreate first");
        }
        Stack.logWriter = config.getLogConfig().getWriter();
        Stack.logLevel = config.getLogConfig().getLevel();
        Stack.log(4, "library initialized, user agent " + config.getUaConfig().getUserAgent());
    }

    public int transportCreate(int type, TransportConfig config) throws Exception {
        if (!created) {
            throw new Exception("transportCreate: libCreate first");
        }
        // Opens no socket and ignores config, unlike the real call, which binds a transport.
        Stack.log(4, "transport " + nextTransportId + " of type " + type + " created");
        return nextTransportId++;
    }

    public void codecSetPriority(String codecId, short priority) throws Exception {
        // Only stored; the real priorities order the codecs a call offers.
        codecPriorities.put(codecId, priority);
    }

    public void libStart() throws Exception {
        if (!created) {
            throw new Exception("libStart: libCreate first");
        }
        started = true;
        Stack.log(4, "library started");
    }

    public boolean libIsThreadRegistered() {
        return registeredThreads.contains(Thread.currentThread());
    }

    public void libRegisterThread(String name) throws Exception {
        registeredThreads.add(Thread.currentThread());
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }
}
