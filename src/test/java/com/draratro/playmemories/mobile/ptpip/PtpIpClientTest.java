/*
 * connect() builds a PtpIpClient for each test, registers an Events listener whose callbacks all
 * post to one queue, and calls setUp and then connect in remote-control mode. Tests then read the
 * first report from that queue. The peers differ: the StandinCamera in socket mode, nothing
 * listening, a multicast address, and a server socket that answers the first packet with InitFail.
 * Other tests feed byte arrays straight into the two live-view downloaders and record which
 * listener methods a new Camera calls.
 */
package com.draratro.playmemories.mobile.ptpip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImage;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EnumPayloadType;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.liveview.http.AbstractEeImageDownloader;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.camera.StandinCamera;

/**
 * The PTP-IP session as PtpIpCamera and the facade open it: the command and event handshakes,
 * OpenSession and the device property datasets, against the stand-in camera on 127.0.0.1; then
 * the handshake's error path, a camera that rejects the initiator; the live-view streams' frame
 * readers; and a Web API camera built from a description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class PtpIpClientTest {

    private PtpIpClient client;
    private ServerSocket server;

    /** Puts what each callback reports into a queue. */
    private static final class Events implements PtpIpClient.IPtpIpClientListener {
        /**
         * Holds sixteen reports; every callback adds to it, and add throws once it is full.
         */
        final BlockingQueue<Object> reports = new ArrayBlockingQueue<>(16);

        @Override
        public void onPtpInitialized(PtpIpDeviceInfo info, SDIExtDeviceInfoDataset dataset,
                                     LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets) {
            // Only the property datasets are kept, which the handshake test casts back to a
            // LinkedHashMap.
            reports.add(datasets);
        }

        @Override
        public void onMtpInitialized(PtpIpDeviceInfo info, SDIExtDeviceInfoDataset dataset,
                                     EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> props,
                                     EnumMap<EnumObjectPropCode, ObjectPropDescDataset> descs) {
            reports.add("mtp");
        }

        @Override
        public void onInitializationFailed(EnumReason reason) {
            reports.add(reason);
        }

        @Override
        public void onTerminated() {
            reports.add("terminated");
        }

        @Override
        public void onTransportErrorOccurred() {
            reports.add("transport error");
        }

        @Override
        public void onConnectionFailed() {
            reports.add("connection failed");
        }
    }

    private Events connect() {
        return connect("127.0.0.1");
    }

    private Events connect(String host) {
        Events events = new Events();
        client = new PtpIpClient(RuntimeEnvironment.getApplication(), UUID.randomUUID(),
                "PtpIpClientTest", host, false);
        client.addListener(events);
        // setUp runs before connect, in the same order the client is always driven in this class.
        client.setUp();
        client.connect(EnumFunctionMode.REMOTE_CONTROL_MODE);
        return events;
    }

    @After
    public void tearDown() throws Exception {
        if (client != null) {
            // client stays null in tests that never connect, such as the live-view and description
            // tests.
            client.tearDown();
        }
        StandinCamera.stop();
        if (server != null) {
            server.close();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void handshakeOpensSessionAndReadsDeviceProperties() throws Exception {
        StandinCamera.start(StandinCamera.Mode.SOCKET);
        Object report = connect().reports.poll(40, TimeUnit.SECONDS);

        // The first report must be the dataset map; otherwise a failure reason or status string
        // appears in the message.
        assertTrue(String.valueOf(report), report instanceof LinkedHashMap);
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets =
                (LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) report;
        DevicePropInfoDataset liveView = datasets.get(EnumDevicePropCode.LiveViewStatus);
        assertNotNull(liveView);
        assertEquals(EnumLiveViewStatus.LiveViewSupportAndEnable, EnumLiveViewStatus.valueOf(liveView.mCurrentValue));
        DevicePropInfoDataset program = datasets.get(EnumDevicePropCode.ExposureProgramMode);
        assertEquals(EnumExposureProgramMode.Automatic, EnumExposureProgramMode.valueOf(program.mCurrentValue));
        // The values read for the exposure program mode must equal these eight, in this order.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 0x8000001FL, 0x80000020L, 0x80000021L, 0x80000022L), program.mGetSetValues);
        // After initialization the manager's connected flag must be set.
        assertTrue(client.mPtpIpManager.mIsConnected.get());
    }

    /** The first report, while each retry waits a second of the (Robolectric) clock. */
    private static Object reportAfterRetries(Events events) throws InterruptedException {
        Object report = null;
        // Up to 50 rounds, each waiting 200 ms of real time and then advancing the Robolectric
        // clock by a second. That is at most about ten seconds real and fifty simulated, so retry
        // delays timed on that clock can elapse.
        for (int i = 0; i < 50 && report == null; i++) {
            report = events.reports.poll(200, TimeUnit.MILLISECONDS);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        return report;
    }

    @Test
    public void unreachableCameraIsReportedAfterTheRetries() throws Exception {
        assertEquals("connection failed", reportAfterRetries(connect()));
    }

    /** No route leads to a multicast address, so the channel's connect fails at once. */
    @Test
    public void cameraWithNoRouteIsReportedAfterTheRetries() throws Exception {
        assertEquals("connection failed", reportAfterRetries(connect("224.0.0.1")));
    }

    @Test
    public void rejectedInitiatorIsReported() throws Exception {
        // Binds the port the client connects to on loopback with a backlog of 1, before connect()
        // runs.
        server = new ServerSocket(StandinCamera.DEFAULT_PTP_PORT, 1, InetAddress.getLoopbackAddress());
        Thread camera = new Thread(() -> {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] header = new byte[8];
                in.readFully(header);
                // The first four bytes, little-endian, give the whole packet length including the
                // 8-byte header, so length - 8 bytes remain; a length of 40 leaves 32.
                int length = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt();
                in.readFully(new byte[length - 8]);
                // InitFail (type 5) with the reason "rejected initiator" (1)
                ByteBuffer fail = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
                // Twelve bytes in all: the length 12, the type 5 and the reason 1, each a
                // little-endian int.
                fail.putInt(12).putInt(5).putInt(1);
                OutputStream out = socket.getOutputStream();
                out.write(fail.array());
                out.flush();
                // Keeps the connection open for two seconds, so the client reads the InitFail
                // before the socket closes.
                Thread.sleep(2000);
            } catch (Exception ignored) {
                // the client closed first
            }
        });
        camera.start();

        // The reason 1 sent above must come back as EnumReason.FailRejectedInitiator through
        // onInitializationFailed.
        assertEquals(EnumReason.FailRejectedInitiator, connect().reports.poll(40, TimeUnit.SECONDS));
    }

    /** A stream that ends inside a frame header is a failed read, so the live view reconnects. */
    @Test
    public void liveViewStreamEndingInsideAHeaderFailsTheRead() {
        AbstractEeImageDownloader downloader = new AbstractEeImageDownloader("http://127.0.0.1/liveview") {
        };
        // Eight zero bytes, fewer than a full header, so readImageData must return false.
        downloader.mHttpInputStream = new ByteArrayInputStream(new byte[8]);
        assertFalse(downloader.readImageData(new byte[512000]));
    }

    /** The Web API stream: a frame-information payload is read whole, so the image after it arrives. */
    @Test
    public void liveViewImageAfterFrameInformationArrives() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A frame-information header declaring 32 data bytes and 4 of padding, followed by 36 zero
        // bytes. If the downloader skipped only the 32, the next header would be read four bytes
        // early and the image read would fail.
        stream.write(payloadHeader(2, 32, 4, 16));
        stream.write(new byte[32 + 4]);
        // An image payload of type 1 carrying the seven JPEG bytes with no padding.
        stream.write(payloadHeader(1, jpeg.length, 0, 0));
        stream.write(jpeg);
        com.draratro.playmemories.mobile.camera.liveview.eeimage.AbstractEeImageDownloader downloader =
                new com.draratro.playmemories.mobile.camera.liveview.eeimage.AbstractEeImageDownloader("http://127.0.0.1/liveview") {
                };
        downloader.mHttpInputStream = new ByteArrayInputStream(stream.toByteArray());
        EeImage image = new EeImage();

        // Both reads fill the same EeImage: the first returns the frame-information payload and
        // the second the image.
        assertTrue(downloader.readImageData(image));
        assertEquals(EnumPayloadType.LiveviewFrameInformation, image.mPayloadType);
        assertTrue(downloader.readImageData(image));
        assertEquals(EnumPayloadType.LiveviewImage, image.mPayloadType);
        // Only the first jpeg.length bytes are compared, since the image buffer may be longer.
        assertArrayEquals(jpeg, Arrays.copyOf(image.mImageDataBuffer, jpeg.length));
    }

    /** A 136-byte payload header: start byte, type, start code, size, padding, entry size. */
    private static byte[] payloadHeader(int type, int size, int padding, int entrySize) {
        // A zero-filled buffer in ByteBuffer's default big-endian order. Byte 0 is 0xFF and byte 1
        // is the type; bytes 8-11 hold the start code. Bytes 12-15 hold the size in their upper 24
        // bits and the padding in the low byte, and bytes 20-21 hold the entry size. For size 32
        // and padding 4, the size word is 0x00002004.
        ByteBuffer header = ByteBuffer.allocate(136);
        header.put((byte) 0xFF).put((byte) type).position(8);
        // putShort(20, ...) writes at an absolute index and leaves the position where the relative
        // puts ended.
        header.putInt(0x24356879).putInt(size << 8 | padding).putShort(20, (short) entrySize);
        return header.array();
    }

    /** A camera whose description has no Bluetooth functions starts out connected, not failed. */
    @Test
    public void webApiCameraFromAPlainDescriptionIsNotFailed() {
        List<String> heard = new ArrayList<>();
        // A dynamic proxy implements every listener method by recording its name. Object's methods
        // are answered directly so that addListener and removeListener can compare and hash it.
        BaseCamera.ICameraListener listener = (BaseCamera.ICameraListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BaseCamera.ICameraListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "listener";
                    }
                    heard.add(method.getName());
                    return null;
                });
        // The description is created empty, with nothing parsed into it.
        Camera camera = new Camera(EnumControlModel.ContentsTransfer, new DeviceDescription());
        camera.addListener(listener);
        // Adding the listener must call exactly one listener method, connected, and nothing else.
        assertEquals(Arrays.asList("connected"), heard);
        camera.removeListener(listener);
    }
}
