package com.draratro.scalar.webapi.lib.devicefinder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Internal IO class for SSDP communication. <BR>
 * This class also processes incoming messages basically. If it get valid full DeviceInfo, it tells to Proxy
 * corresponding status.
 */
class SsdpIO {
    private static final String TAG = "SsdpIO";

    /**
     * Longer datagrams are cut to this size by DatagramSocket.receive, so headers past 1024 bytes
     * are lost and the message may then fail the checks in analyze().
     */
    private static final int RECEIVE_BUFFER = 1024;

    private final InetAddress mMcInetAddress;

    private final InetSocketAddress mMcSocketAddress;

    private final StatusProxy mProxy;

    private final EventEmitter mEmitter;

    /**
     * while this flag is true, received message will be processed.
     */
    private volatile boolean mIsSearchRequested = false;

    // set by property
    public boolean mIsLoopbackEnabled = false;

    public int mMX = UpnpDeviceFinder.DEFAULT_MX;

    public Map<String, Boolean> mStSet = new ConcurrentHashMap<String, Boolean>();

    /**
     * Keys: NIC names Values: MulticastSocket
     */
    public final Map<String, MulticastSocket> mSearchSockets = new ConcurrentHashMap<String, MulticastSocket>();

    //Keys: NIC names Values: MulticastSocket
    private final Map<String, MulticastSocket> mAdvSockets = new ConcurrentHashMap<String, MulticastSocket>();

    private final Object mExecutorLock = new Object();

    private ScheduledExecutorService mScheduledExecutor;

    /**
     * When true, NOTIFY messages pass analyze() whatever their NT value; setProperties() always
     * sets it to true.
     */
    private boolean mIsStAll;

    /**
     * Constructor.
     * 
     * @param proxy callback for received message.
     * @param emitter callback for IO status.
     */
    public SsdpIO(final StatusProxy proxy, final EventEmitter emitter) {
        try {
            // SSDP_MC_ADDRESS is an IP literal, so getByName only checks its format and does no
            // name lookup.
            mMcInetAddress = InetAddress.getByName(UpnpDeviceFinder.SSDP_MC_ADDRESS);
            mMcSocketAddress =
                    new InetSocketAddress(UpnpDeviceFinder.SSDP_MC_ADDRESS, UpnpDeviceFinder.SSDP_PORT);

            mProxy = proxy;
            mEmitter = emitter;
        } catch (final UnknownHostException e) {
            // No need to throw I/O error because there is no case to fail address reversion.
            throw new RuntimeException(e);
        }
    }

    /**
     * Analyze SSDP message and process it.
     * 
     * @param packet packet corresponding to SSDP message.
     * @param nif NetworkInterface which is used to receive the packet. If set null, UpnpDeviceFinder.
     * SYSTEM_DEFAULT_NIF is set to DeviceInfo.
     */
    public void analyze(final DatagramPacket packet, final NetworkInterface nif) {
        final String message;
        try {
            // SSDP protocol is always used UTF-8 for encoding (except header names).
            message = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is supported as a standard charset in Java SE
            DFLogger.v(TAG, "Failed to decode message: Unsupported encoding.");
            return;
        }

        // Searches from other control points on the group are dropped, as are our own when
        // loopback is enabled.
        if (message.startsWith("M-SEARCH")) {
            // ignore SSDP m-search
            return;
        }

        // Judge the packet type (Notify or Response to m-search)
        final boolean isNotifyByHeader = message.startsWith("NOTIFY");
        // A search response has no NTS, so nts stays null and the message counts as alive.
        final String nts = isNotifyByHeader ? MessageProcessor.findValue(message, "NTS") : null;

        // Judge ssdp:alive or ssdp:byebye
        final boolean isAlive = nts == null || !nts.equals("ssdp:byebye");

        // Fetch field
        final String location = isAlive ? MessageProcessor.findValue(message, "LOCATION") : null;

        final String usn = MessageProcessor.findValue(message, "USN");
        final String uuid = MessageProcessor.findUuidFromUSN(usn);

        // NOTIFY carries the device type in NT, while a search response carries it in ST.
        final String st = isAlive ? MessageProcessor.findValue(message, isNotifyByHeader ? "NT" : "ST") : null;
        final String server = MessageProcessor.findValue(message, "SERVER");
        // Check validity
        final int maxAge;
        if (isAlive) {
            maxAge =
                    MessageProcessor.findMaxAgeFromCacheControl(MessageProcessor.findValue(message,
                            "CACHE-CONTROL"));
            // An alive message must carry every field; a max-age of -1 from
            // findMaxAgeFromCacheControl is treated as invalid.
            if (location == null || usn == null || st == null || server == null || uuid == null
                    || maxAge == -1) {
                // invalid response
                return;
            }
            // Only NOTIFY is filtered by ST. Search responses answer our own M-SEARCH and are
            // always accepted.
            if (isNotifyByHeader && !mIsStAll) {
                if (!mStSet.containsKey(st)) {
                    return;
                }
            }
        } else {
            // Only the uuid is needed for byebye; location and st stay null in the DeviceInfo.
            if (uuid == null) {
                // invalid response
                return;
            }
            maxAge = -1;
        }

        // A socket with no interface reports under UpnpDeviceFinder.SYSTEM_DEFAULT_NIF.
        final String nifName = (nif != null) ? nif.getName() : null;
        final DeviceInfo info = new DeviceInfo(nifName != null ? nifName : UpnpDeviceFinder.SYSTEM_DEFAULT_NIF, usn,
                uuid, location, server, st);

        if (isAlive) {
            DFLogger.v(TAG, "Received alive packet from " + uuid);
            DFLogger.v(TAG, "MaxAge: " + maxAge);
            mProxy.onDiscovered(info, maxAge, message);
        } else {
            DFLogger.v(TAG, "Received byebye packet from " + uuid);
            mProxy.onLost(uuid, message);
        }
    }

    /**
     * Create, start receiving and register a socket.
     * 
     * @param networkInterfaceName interface name which the socket is bind to. if empty string is given, system default
     * interface is used.
     * @param forAdvertisement true if the new socket is used to receive SSDP NOTIFY message. otherwise, that is used
     * only for search.
     * @return created socket instance.
     */
    private MulticastSocket createSocket(final String networkInterfaceName, boolean forAdvertisement)
            throws IOException {
        // create new multicast socket
        final MulticastSocket mcSocket;

        // The advertisement socket binds port 1900 and joins the group to hear NOTIFY. The search
        // socket takes an ephemeral port, which receives the unicast responses.
        if (forAdvertisement) {
            // Multicast socket must bind to port 1900, because it is needed to receive multicast from
            // SSDP server
            mcSocket = new MulticastSocket(UpnpDeviceFinder.SSDP_PORT);
        } else {
            mcSocket = new MulticastSocket();
        }

        try {
            // In Java, setLoopbackMode(true) disables loopback, hence the negation.
            mcSocket.setLoopbackMode(!mIsLoopbackEnabled);
            // A null or empty name leaves the socket on the system default interface.
            if (networkInterfaceName != null && networkInterfaceName.length() != 0) {
                NetworkInterface targetNetworkInterface = NetworkInterface.getByName(networkInterfaceName);
                if (targetNetworkInterface == null) {
                    throw new IOException("Interface not found: " + networkInterfaceName);
                }
                mcSocket.setNetworkInterface(targetNetworkInterface);
            }
        } catch (final IOException e) {
            mcSocket.close();
            throw e;
        }

        if (forAdvertisement) {
            // A failed join is not fatal; the socket is still returned and receiving still starts.
            try {
                mcSocket.joinGroup(mMcInetAddress);
            } catch (final IOException e) {
                DFLogger.w(TAG, "Failed to join Multicast group. Advertisement will not be received.");
            }
        }

        // Receiving starts before the caller stores the socket in its map.
        receive(mcSocket);

        return mcSocket;
    }

    /**
     * The lock is reentrant, so setNwInterfaces() can call this while already holding it.
     */
    private void disposeExecutor() {
        synchronized (mExecutorLock) {
            if (mScheduledExecutor != null) {
                mScheduledExecutor.shutdown();
                mScheduledExecutor.shutdownNow();
                mScheduledExecutor = null;
            }
        }
    }

    /**
     * Start receiving packet from the socket specified.
     * 
     * @param mcSocket socket to receive packet.
     */
    private void receive(final MulticastSocket mcSocket) {
        // start background receiving thread
        final Thread receivingThread = new Thread() {
            @Override
            public void run() {
                byte[] buf = new byte[RECEIVE_BUFFER];
                NetworkInterface nif;
                try {
                    // A timeout of 0 blocks forever. The thread ends only when receive throws,
                    // typically because the socket was closed.
                    mcSocket.setSoTimeout(0);
                    while (true) {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        mcSocket.receive(packet);

                        // Packets arriving while no search is requested are read and discarded.
                        if (mIsSearchRequested) {
                            nif = mcSocket.getNetworkInterface();
                            analyze(packet, nif);
                        }
                    }
                } catch (final InterruptedIOException e) {
                    // socket closed
                    DFLogger.v(TAG, "Socket closed.");
                } catch (final IOException e) {
                    // socket closed
                    DFLogger.v(TAG, "IO Exception, maybe Socket closed.");
                }
            }
        };
        receivingThread.start();
    }

    /**
     * Send M-SEARCH using specified multicast socket.
     * 
     * @param socketEntry socket to send M-SEARCH message.
     * @param message M-SEARCH message to send.
     */
    private void send(Map.Entry<String, MulticastSocket> socketEntry, String st, byte[] message) {
        // Holding the lock keeps the executor from being disposed between the null check and
        // scheduling.
        synchronized (mExecutorLock) {
            if (mScheduledExecutor != null) {
                try {
                    DatagramPacket packet = new DatagramPacket(message, message.length, mMcSocketAddress);
                    // Each M-SEARCH goes out three times, at 0, 100 and 300 ms, so one lost
                    // datagram does not hide devices. All three sends share this packet.
                    Runnable runnable = () -> sendPacket(socketEntry, packet);

                    // * now
                    mScheduledExecutor.execute(runnable);
                    // * after 100 ms
                    mScheduledExecutor.schedule(runnable, 100, TimeUnit.MILLISECONDS);
                    // * after 300 ms
                    mScheduledExecutor.schedule(runnable, 300, TimeUnit.MILLISECONDS);
                } catch (RejectedExecutionException e) {
                    DFLogger.d(TAG, "M-Search executor is already shutdown.");
                }
            } else {
                DFLogger.d(TAG, "M-Search executor is already disposed.");
            }
        }
    }

    /**
     * Runs on an executor thread. Only a SocketException is reported to the emitter; other IO
     * errors are only logged.
     */
    public void sendPacket(Map.Entry<String, MulticastSocket> socketEntry, DatagramPacket packet) {
        try {
            MulticastSocket socket = socketEntry.getValue();
            socket.send(packet);

            DFLogger.v(TAG, "Sent M-Search: " + socketEntry.getKey());
        } catch (final SocketException e) {
            DFLogger.w(TAG, "Failed to send DatagramPacket: " + socketEntry.getKey());
            mEmitter.onFailedToSend(socketEntry.getKey());
        } catch (IOException e) {
            DFLogger.w(TAG, "IO Exception: " + socketEntry.getKey());
        }
    }

    /**
     * Stop receiving and then release all sockets.
     */
    public void dispose() {
        // Cleared first so packets that arrive while sockets are closing are not analyzed.
        mIsSearchRequested = false;

        for (MulticastSocket socket : mSearchSockets.values()) {
            socket.close();
        }
        mSearchSockets.clear();
        disposeExecutor();

        for (MulticastSocket socket : mAdvSockets.values()) {
            socket.close();
        }
        mAdvSockets.clear();
    }

    /**
     * Rebuild Search and Advertisement sockets on the currently registered network interfaces.
     * 
     * @return true if rebuild all sockets successfully.
     */
    public boolean resetNwInterfaces() {
        // A copy is needed because setNwInterfaces() calls dispose(), which clears mSearchSockets.
        // Interfaces whose search socket failed earlier are dropped here.
        return setNwInterfaces(new HashSet<String>(mSearchSockets.keySet()));
    }

    /**
     * Sending M-SEARCH message which contains specified ST with all network interface. This method is called for
     * monitoring started and reconfiguration of network interfaces.
     */
    public void sendForAll() {
        // Set before sending so that responses are analyzed as soon as they arrive.
        mIsSearchRequested = true;

        byte[] message;
        try {
            // One message per ST goes out on every search socket. After setProperties() the only
            // ST is ssdp:all.
            for (String st : mStSet.keySet()) {
                message = MessageProcessor.createMessage(mMX, st);

                for (Map.Entry<String, MulticastSocket> entry : mSearchSockets.entrySet()) {
                    send(entry, st, message);
                }
            }
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is supported as a standard charset in Java SE
            throw new UnsupportedOperationException("UTF-8 encoding must be supported");
        }
    }

    /**
     * Re-configure network interface.
     * 
     * @param networkInterfaces network interface name set
     * @return true if rebuild sockets successfully. otherwise false.
     */
    public boolean setNwInterfaces(final Set<String> networkInterfaces) {
        boolean result = true;

        // close existing sockets
        dispose();

        final HashSet<String> newNetworkInterfaceSet = new HashSet<String>(networkInterfaces);

        // An empty set falls back to the system default interface.
        if (networkInterfaces == null || networkInterfaces.size() == 0) {
            newNetworkInterfaceSet.add(UpnpDeviceFinder.SYSTEM_DEFAULT_NIF);
        }

        // Create and save MulticastSockets
        for (final String networkInterface : newNetworkInterfaceSet) {
            // Each socket may fail on its own. A failed one is left out of its map and makes the
            // result false.
            try {
                // create and register socket for search
                mSearchSockets.put(networkInterface, createSocket(networkInterface, false));
                DFLogger.d(TAG, "Created MCSocket for M-Search on " + networkInterface);
            } catch (final IOException e) {
                DFLogger.w(TAG, "Failed to create MCSocket for M-Search on " + networkInterface);
                result = false;
            }
            try {
                // create and register socket for SSDP Notify
                mAdvSockets.put(networkInterface, createSocket(networkInterface, true));
                DFLogger.d(TAG, "Created MCSocket for Advertisement on " + networkInterface);
            } catch (final IOException e) {
                DFLogger.w(TAG, "Failed to create MCSocket for Advertisement on " + networkInterface);
                result = false;
            }
        }

        synchronized (mExecutorLock) {
            disposeExecutor();
            // One thread per search socket that was created.
            mScheduledExecutor = Executors.newScheduledThreadPool(mSearchSockets.size());
        }

        return result;
    }

    /**
     * Set SsdpIO properties. This also update sockets based on networkInerfaces property.
     * 
     * @param properties target properties. properties should be valid.
     */
    public void setProperties(final Properties properties) {
        mIsSearchRequested = false; // reset until sendForAll() is called.

        mIsLoopbackEnabled = properties.mIsLoopbackEnabled;
        mMX = properties.mMX;

        // The requested ST set is replaced by ssdp:all, and mIsStAll lets every NOTIFY through.
        mStSet.clear();
        if (properties.mStSet.size() != 0) {
            properties.mStSet.containsKey("ssdp:all");
        }
        // Always search all devices
        mIsStAll = true;
        mStSet.put("ssdp:all", true);

        // Create and save MulticastSockets
        setNwInterfaces(properties.mNifSet);
    }
}
