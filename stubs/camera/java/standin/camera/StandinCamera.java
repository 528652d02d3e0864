package standin.camera;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in camera: a plain stand-in for the camera device the app talks to over Wi-Fi. It is not a
 * rebuilt camera; it answers only what the app's code asks, on 127.0.0.1.
 * <ul>
 * <li>HTTP mode: /dd.xml says MediaServer, and the UPnP ContentDirectory browse and plain GETs
 * of the media serve the card.</li>
 * <li>SOCKET mode: /dd.xml says Basic, and a PTP-IP responder on the PTP-IP port serves the
 * session, the properties, the card and the remote control.</li>
 * <li>Both: /DigitalImagingDesc.xml and the live-view stream.</li>
 * </ul>
 * Started in-process by tests ({@link #start(Mode)} / {@link #stop()}) and by the README's start
 * command ({@link #main}). Ports are settings: the system properties standin.camera.httpPort
 * (default 64321, the port of the app's dd.xml URL) and standin.camera.ptpPort (default 15740, the
 * PTP-IP port), or the arguments of {@link #start(Mode, int, int)}. Its Wi-Fi's SSID and password,
 * which the host's part of a run lists in scans and lets connect, are the settings
 * standin.camera.ssid and standin.camera.password. The media folder is made at start under the
 * temp directory and deleted at stop.
 */
public final class StandinCamera {

    public enum Mode { HTTP, SOCKET }

    public static final int DEFAULT_HTTP_PORT = 64321;
    public static final int DEFAULT_PTP_PORT = 15740;
    /** The loopback address it answers on (setting standin.camera.address), so runs side by side keep apart. */
    static final String ADDRESS = System.getProperty("standin.camera.address", "127.0.0.1");
    /** Its Wi-Fi: the SSID (DIRECT-info:model, as the app reads a camera's) and the WPA2 passphrase. */
    public static final String SSID = System.getProperty("standin.camera.ssid", "DIRECT-ab12:STANDIN-1");
    public static final String PASSWORD = System.getProperty("standin.camera.password", "12345678");

    private static StandinCamera running;

    public final Mode mode;
    public final CameraMedia media;
    public final String friendlyName = "Stand-in Camera";
    public final String modelName = "STANDIN-1";
    public final String udn = "uuid:00000000-0000-1010-8000-02000000c0de";
    /** What X_PTP_MediaServerSupport says: "Enable" when true. */
    public volatile boolean mediaServerSupport = true;
    /** When 0 or more, a file's download (HTTP face) breaks off after that many bytes, as when the camera goes away mid-transfer. */
    public volatile int breakOffAt = -1;

    private final AtomicInteger updateId = new AtomicInteger(1);
    private final byte[][] liveViewFrames = new byte[10][];
    private HttpFace http;
    private PtpIpResponder ptp;

    private StandinCamera(Mode mode) throws IOException {
        this.mode = mode;
        this.media = CameraMedia.create();
    }

    /** Starts the stand-in on the ports of the settings; stops a running one first. */
    public static StandinCamera start(Mode mode) throws IOException {
        return start(mode, Integer.getInteger("standin.camera.httpPort", DEFAULT_HTTP_PORT),
                Integer.getInteger("standin.camera.ptpPort", DEFAULT_PTP_PORT));
    }

    public static synchronized StandinCamera start(Mode mode, int httpPort, int ptpPort) throws IOException {
        stop();
        StandinCamera camera = new StandinCamera(mode);
        try {
            camera.http = new HttpFace(camera, httpPort);
            if (mode == Mode.SOCKET) {
                camera.ptp = new PtpIpResponder(camera, ptpPort);
            }
        } catch (IOException e) {
            camera.close();
            throw e;
        }
        running = camera;
        return camera;
    }

    /** The running stand-in, or null. */
    public static synchronized StandinCamera current() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    private void close() {
        if (ptp != null) {
            ptp.stop();
        }
        if (http != null) {
            http.stop();
        }
        media.delete();
    }

    /** Base URL of the HTTP face, e.g. http://127.0.0.1:64321 */
    public String baseUrl() {
        return http.base();
    }

    int updateId() {
        return updateId.get();
    }

    /** Called when the card changes (a shot): the CDS UpdateID moves on. */
    void mediaChanged() {
        updateId.incrementAndGet();
    }

    synchronized byte[] liveViewFrame(int n) {
        int i = n % liveViewFrames.length;
        if (liveViewFrames[i] == null) {
            liveViewFrames[i] = CameraMedia.jpeg(320, 240, "LIVE" + "..........".substring(i), 100 + i);
        }
        return liveViewFrames[i];
    }

    /**
     * The start command: java standin.camera.StandinCamera [HTTP|SOCKET] (default: the system
     * property standin.camera.mode, else SOCKET). Runs until the process ends.
     */
    public static void main(String[] args) throws Exception {
        String name = args.length > 0 ? args[0] : System.getProperty("standin.camera.mode", "SOCKET");
        StandinCamera camera = start(Mode.valueOf(name.toUpperCase(java.util.Locale.US)));
        Runtime.getRuntime().addShutdownHook(new Thread(StandinCamera::stop));
        System.out.println("Stand-in camera (" + camera.mode + ") at " + camera.baseUrl() + "/dd.xml, media in " + camera.media.root);
        Thread.currentThread().join();
    }
}
