/*
 * Shares UDP traffic among several modules. register opens or reuses one socket per local port and
 * adds the module's registration to it. unregister removes a registration and closes the socket
 * once none remain. sendData sends a buffer from the matching port's socket or from one shared
 * unbound socket. Each port's thread reads packets and posts each one once per distinct Handler,
 * as a Message whose what is the local port and whose obj is the packet. The port map is guarded
 * by the service's lock, and each port's registration list by that receiver's own lock.
 */
package com.rensanex.general.udp;

import android.os.Message;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.udp.bean.UDPDataBean;
import com.rensanex.general.udp.bean.UDPRegisterBean;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The UDP transport. Each registered port has one socket, bound on all interfaces, with a thread
 * that hands every packet to the handlers registered on that port; a registration whose ip is a
 * multicast group also joins that group. Packets are sent from the socket of their source port
 * when it is registered, so replies come back to it.
 */
public class UDPService {
    private static final String TAG = UDPService.class.getSimpleName();
    /**
     * receive cuts longer datagrams down to this size.
     */
    private static final int MAX_PACKET = 4096;
    private static UDPService instance;

    /**
     * Keyed by local port. unregister drops an entry when removing its last registration closes
     * the socket.
     */
    private final Map<Integer, PortReceiver> receivers = new HashMap<>();
    /**
     * Created on first need and used only for sends whose source port has no receiver. The system
     * picks its local port, and broadcast is enabled on it.
     */
    private DatagramSocket sendSocket;

    public static synchronized UDPService getInstance() {
        if (instance == null) {
            instance = new UDPService();
        }
        return instance;
    }

    /**
     * The priority counts only when a port's socket is first created; later registrations on the
     * same port share the existing socket and thread. An IOException from binding or joining a
     * group is logged, and false is returned.
     */
    public synchronized boolean register(UDPRegisterBean bean) {
        PortReceiver receiver = receivers.get(bean.getPort());
        try {
            if (receiver == null) {
                receiver = new PortReceiver(bean.getPort(), bean.getPriority());
                receivers.put(bean.getPort(), receiver);
            }
            receiver.add(bean);
            LogUtil.d(TAG, bean.getModuleName() + " registered " + bean.getIp() + ":" + bean.getPort());
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, bean.getModuleName() + " register " + bean.getIp() + ":" + bean.getPort() + " failed: " + e);
            return false;
        }
    }

    /**
     * The registration is found through List.remove, so it must equal the bean that was
     * registered.
     */
    public synchronized void unregister(UDPRegisterBean bean) {
        if (bean == null) {
            return;
        }
        PortReceiver receiver = receivers.get(bean.getPort());
        if (receiver != null && receiver.remove(bean)) {
            receivers.remove(bean.getPort());
        }
    }

    /**
     * The map is read under the lock, but the send happens outside it, so a slow send does not
     * hold up registrations. Any error is logged and the packet is dropped.
     */
    public void sendData(UDPDataBean bean) {
        try {
            DatagramSocket socket;
            synchronized (this) {
                PortReceiver receiver = receivers.get(bean.getSrcPort());
                if (receiver != null) {
                    socket = receiver.socket;
                } else {
                    if (sendSocket == null || sendSocket.isClosed()) {
                        sendSocket = new DatagramSocket();
                        sendSocket.setBroadcast(true);
                    }
                    socket = sendSocket;
                }
            }
            // Sends getLen bytes from the start of getBuff. A destination name that cannot be
            // resolved throws an IOException here, which is logged.
            socket.send(new DatagramPacket(bean.getBuff(), bean.getLen(),
                    InetAddress.getByName(bean.getDestIp()), bean.getDestPort()));
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, bean.getModuleName() + " send to " + bean.getDestIp() + ":" + bean.getDestPort() + " failed: " + e);
        }
    }

    /**
     * Null, blank or unresolvable text counts as not multicast, so such a registration joins no
     * group.
     */
    private static boolean isMulticast(String ip) {
        try {
            return ip != null && !ip.trim().isEmpty() && InetAddress.getByName(ip.trim()).isMulticastAddress();
        } catch (IOException e) {
            return false;
        }
    }

    private static class PortReceiver implements Runnable {
        private final MulticastSocket socket;
        private final List<UDPRegisterBean> beans = new ArrayList<>();

        PortReceiver(int port, int priority) throws IOException {
            // The socket is created unbound so that address reuse and broadcast can be set before
            // the bind.
            socket = new MulticastSocket(null);
            try {
                socket.setReuseAddress(true);
                socket.setBroadcast(true);
                socket.bind(new InetSocketAddress(port));
            } catch (IOException e) {
                // Closes the half-built socket before rethrowing, so a failed bind leaves no
                // socket open.
                socket.close();
                throw e;
            }
            Thread thread = new Thread(this, "UDP-" + port);
            // Clamps the requested priority into Thread's range of 1 to 10. For example, 15
            // becomes 10 and 0 becomes 1.
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
            // As a daemon, the thread does not keep the process alive. It stops looping once the
            // socket is closed.
            thread.setDaemon(true);
            thread.start();
        }

        /**
         * Reports whether any current registration already names this group. add calls it before
         * adding the bean and remove after removing it, so a group is joined once and left only
         * with its last member.
         */
        private boolean joined(InetAddress group) {
            for (UDPRegisterBean b : beans) {
                try {
                    if (isMulticast(b.getIp()) && InetAddress.getByName(b.getIp().trim()).equals(group)) {
                        return true;
                    }
                } catch (IOException ignored) {
                }
            }
            return false;
        }

        synchronized void add(UDPRegisterBean bean) throws IOException {
            if (isMulticast(bean.getIp())) {
                InetAddress group = InetAddress.getByName(bean.getIp().trim());
                if (!joined(group)) {
                    socket.joinGroup(group);
                }
            }
            beans.add(bean);
        }

        /** Returns true when the last registration is gone and the socket is closed. */
        synchronized boolean remove(UDPRegisterBean bean) {
            beans.remove(bean);
            if (isMulticast(bean.getIp())) {
                try {
                    InetAddress group = InetAddress.getByName(bean.getIp().trim());
                    if (!joined(group)) {
                        socket.leaveGroup(group);
                    }
                } catch (IOException ignored) {
                }
            }
            if (beans.isEmpty()) {
                socket.close();
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            // remove closes the socket, the blocked receive then throws, and because isClosed is
            // now true no error is logged and the loop ends.
            while (!socket.isClosed()) {
                // A fresh buffer for each packet, because the packet object is posted to handlers
                // that may read it later on their own threads.
                DatagramPacket packet = new DatagramPacket(new byte[MAX_PACKET], MAX_PACKET);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    if (!socket.isClosed()) {
                        LogUtil.e(TAG, "receive on " + socket.getLocalPort() + " failed: " + e);
                    }
                    continue;
                }
                // Handlers are collected under the lock and messaged outside it, and a Handler
                // shared by several registrations gets each packet once. The registrations' ip
                // does not filter senders: every packet on the port goes to every handler.
                List<android.os.Handler> handlers = new ArrayList<>();
                synchronized (this) {
                    for (UDPRegisterBean bean : beans) {
                        if (bean.getHandler() != null && !handlers.contains(bean.getHandler())) {
                            handlers.add(bean.getHandler());
                        }
                    }
                }
                for (android.os.Handler handler : handlers) {
                    Message message = handler.obtainMessage(socket.getLocalPort(), packet);
                    handler.sendMessage(message);
                }
            }
        }
    }
}
