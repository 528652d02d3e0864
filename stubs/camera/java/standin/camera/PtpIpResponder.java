package standin.camera;

import static standin.camera.PtpCodes.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in camera, not a camera: its PTP-IP face (socket mode) on 127.0.0.1. It answers the
 * command and event connections of the app's PTP-IP client with the packet types, operation,
 * response, event, property and control codes of the app's own ptpip enums, and standard PTP/MTP
 * datasets where the standard fixes them. Every packet: u32 length (header included), u32 type,
 * body, little-endian.
 */
final class PtpIpResponder {
    /** The handle the app asks for the postview of the last shot. */
    static final int POSTVIEW_HANDLE = 0xFFFFC001;
    private static final int DATA_CHUNK = 64 * 1024;

    private final StandinCamera camera;
    private final ServerSocket server;
    private final DeviceProperties properties;
    private final AtomicInteger connectionNumbers = new AtomicInteger(1);
    private final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    private final List<Socket> sockets = new ArrayList<>();
    private volatile boolean stopped;

    PtpIpResponder(StandinCamera camera, int port) throws IOException {
        this.camera = camera;
        this.properties = new DeviceProperties(camera, this::propertiesChanged);
        server = new ServerSocket(port, 8, InetAddress.getByName(StandinCamera.ADDRESS));
        Thread accept = new Thread(this::acceptLoop, "standin-camera-ptpip");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (sockets) {
            for (Socket s : sockets) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = server.accept();
                socket.setTcpNoDelay(true);
                synchronized (sockets) {
                    sockets.add(socket);
                }
                Thread t = new Thread(() -> serve(socket), "standin-camera-ptpip-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- packets -------------------------------------------------------------------------

    static final class Packet {
        final int type;
        final ByteBuffer body;

        Packet(int type, byte[] body) {
            this.type = type;
            this.body = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    private static Packet read(DataInputStream in) throws IOException {
        byte[] header = new byte[8];
        in.readFully(header);
        ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int length = h.getInt();
        int type = h.getInt();
        byte[] body = new byte[Math.max(0, length - 8)];
        in.readFully(body);
        return new Packet(type, body);
    }

    private static void write(OutputStream out, int type, byte[] body) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(8 + body.length).putInt(type).put(body);
        synchronized (out) {
            out.write(b.array());
            out.flush();
        }
    }

    private static boolean is(Packet p, int type) {
        return p.type == type;
    }

    /** The first packet tells a command connection (Init Command Request) from an event one. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Packet first = read(in);
            if (is(first, INIT_COMMAND_REQUEST)) {
                Session session = new Session(connectionNumbers.getAndIncrement(), out);
                sessions.put(session.connectionNumber, session);
                try {
                    write(out, INIT_COMMAND_ACK, initCommandAck(session.connectionNumber));
                    session.commandLoop(in);
                } finally {
                    sessions.remove(session.connectionNumber);
                }
            } else if (is(first, INIT_EVENT_REQUEST)) {
                Session session = sessions.get(first.body.getInt());
                if (session == null) {
                    write(out, INIT_FAIL, le(4).putInt(FAIL_REJECTED_INITIATOR).array());
                    return;
                }
                session.events = out;
                write(out, INIT_EVENT_ACK, new byte[0]);
                eventLoop(in, out);
            }
        } catch (IOException e) {
            // Connection closed.
        }
    }

    /** The event connection only ever brings probes: each gets its probe response. */
    private static void eventLoop(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            Packet p = read(in);
            if (is(p, PROBE_REQUEST)) {
                write(out, PROBE_RESPONSE, new byte[0]);
            }
        }
    }

    private byte[] initCommandAck(int connectionNumber) {
        ByteBuffer b = le(4 + 16 + (camera.friendlyName.length() + 1) * 2 + 4);
        b.putInt(connectionNumber);
        b.putLong(0x0000000000001010L).putLong(0x800002000000C0DEL);
        for (char c : camera.friendlyName.toCharArray()) {
            b.putChar(c);
        }
        b.putChar('\0').putInt(0x00010000);
        return b.array();
    }

    static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Raises SDIE_ObjectPropChanged on every session, for a property the camera changed. */
    private void propertiesChanged() {
        for (Session s : sessions.values()) {
            s.event(SDIE_OBJECT_PROP_CHANGED);
        }
    }

    // ---- one session -----------------------------------------------------------------------

    /** What a finished operation sends back: an optional data-in phase, then the response. */
    static final class Answer {
        final int code;
        final byte[] data;

        Answer(int code, byte[] data) {
            this.code = code;
            this.data = data;
        }

        static Answer ok() {
            return new Answer(OK, null);
        }

        static Answer data(byte[] data) {
            return new Answer(OK, data);
        }

        static Answer fail(int code) {
            return new Answer(code, null);
        }
    }

    final class Session {
        final int connectionNumber;
        final OutputStream command;
        volatile OutputStream events;
        boolean open;

        Session(int connectionNumber, OutputStream command) {
            this.connectionNumber = connectionNumber;
            this.command = command;
        }

        void event(int code, int... params) {
            OutputStream out = events;
            if (out == null) {
                return;
            }
            ByteBuffer b = le(6 + 4 * params.length);
            b.putShort((short) code).putInt(0xFFFFFFFF);
            for (int p : params) {
                b.putInt(p);
            }
            try {
                write(out, EVENT, b.array());
            } catch (IOException ignored) {
            }
        }

        void commandLoop(DataInputStream in) throws IOException {
            while (!stopped) {
                Packet p = read(in);
                // Any packet other than an Operation Request, including a PTP-IP Cancel, is read
                // and dropped, so a transfer that is under way is never aborted.
                if (!is(p, OPERATION_REQUEST)) {
                    continue;
                }
                int phase = p.body.getInt();
                int code = p.body.getShort() & 0xFFFF;
                int tid = p.body.getInt();
                int[] params = new int[p.body.remaining() / 4];
                for (int i = 0; i < params.length; i++) {
                    params[i] = p.body.getInt();
                }
                byte[] dataOut = phase == DATA_OUT_PHASE ? readDataOut(in) : new byte[0];
                Answer answer;
                try {
                    answer = operate(code, params, dataOut);
                } catch (RuntimeException | IOException e) {
                    answer = Answer.fail(GENERAL_ERROR);
                }
                if (answer.data != null) {
                    sendData(tid, answer.data);
                }
                ByteBuffer r = le(6);
                r.putShort((short) answer.code).putInt(tid);
                write(command, OPERATION_RESPONSE, r.array());
            }
        }

        private byte[] readDataOut(DataInputStream in) throws IOException {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            while (true) {
                Packet p = read(in);
                if (is(p, DATA) || is(p, END_DATA)) {
                    p.body.getInt();
                    data.write(p.body.array(), 4, p.body.remaining());
                    if (is(p, END_DATA)) {
                        return data.toByteArray();
                    }
                }
            }
        }

        /** Start Data (tid, u64 total), Data packets of 64 KiB, End Data with the rest. */
        private void sendData(int tid, byte[] data) throws IOException {
            write(command, START_DATA, le(12).putInt(tid).putLong(data.length).array());
            int offset = 0;
            while (true) {
                int n = Math.min(DATA_CHUNK, data.length - offset);
                boolean last = offset + n >= data.length;
                ByteBuffer b = le(4 + n).putInt(tid).put(data, offset, n);
                write(command, last ? END_DATA : DATA, b.array());
                offset += n;
                if (last) {
                    return;
                }
            }
        }

        private Answer operate(int op, int[] p, byte[] dataOut) throws IOException {
            if (!open && op != OPEN_SESSION && op != SDIO_OPEN_SESSION && op != GET_DEVICE_INFO) {
                return Answer.fail(SESSION_NOT_OPEN);
            }
            switch (op) {
                case OPEN_SESSION:
                case SDIO_OPEN_SESSION:
                    // The SessionID parameter is never read. PTP rejects SessionID 0 with
                    // Invalid_Parameter and answers Session_Already_Open with the open SessionID
                    // as a response parameter. This stub accepts any ID, and its responses never
                    // carry parameters.
                    if (open) {
                        return Answer.fail(SESSION_ALREADY_OPEN);
                    }
                    open = true;
                    return Answer.ok();
                case CLOSE_SESSION:
                    open = false;
                    return Answer.ok();
                case SDIO_CONNECT:
                    return Answer.ok();
                case SDIO_GET_EXT_DEVICE_INFO:
                    return Answer.data(properties.extDeviceInfo());
                case SDIO_GET_ALL_EXT_DEVICE_PROP_INFO:
                    return Answer.data(properties.allPropInfo());
                case SDIO_SET_EXT_DEVICE_PROP_VALUE:
                    return properties.set(arg(p, 0), dataOut, this);
                case SDIO_CONTROL_DEVICE:
                    return properties.control(arg(p, 0), dataOut, this);
                case GET_DEVICE_INFO:
                    return Answer.data(deviceInfo());
                case GET_STORAGE_IDS:
                    return Answer.data(le(8).putInt(1).putInt(STORAGE_SLOT1).array());
                case SDIO_SET_CONTENTS_TRANSFER_MODE:
                    properties.setTransferEnabled(arg(p, 1) == TRANSFER_MODE_ON);
                    return Answer.ok();
                case GET_OBJECT_HANDLES:
                    // The StorageID in the first parameter is ignored. A request naming a storage
                    // other than STORAGE_SLOT1 still lists the objects instead of failing with
                    // Invalid_StorageID as PTP specifies.
                    return objectHandles(arg(p, 1), arg(p, 2));
                case GET_OBJECT_PROPS_SUPPORTED:
                    return propsSupported(arg(p, 0));
                case GET_OBJECT_PROP_DESC:
                    // The ObjectFormatCode in GetObjectPropDesc's second parameter is dropped.
                    // propDesc checks every code against the movie list, so DURATION is described
                    // even for EXIF_JPEG, although GetObjectPropsSupported does not list it for
                    // that format.
                    return propDesc(arg(p, 0));
                case GET_OBJECT_PROP_LIST:
                    // The group code, parameter 3, is ignored. MTP consults it when the property
                    // code is 0, but propList treats 0 like 0xFFFFFFFF and returns every property.
                    // Any depth above 0 yields direct children only, not the whole subtree that
                    // MTP's depth 0xFFFFFFFF asks for.
                    return propList(arg(p, 0), arg(p, 1), arg(p, 2), arg(p, 4));
                case GET_OBJECT_PROP_VALUE:
                    return propValue(arg(p, 0), arg(p, 1));
                case GET_OBJECT_INFO:
                    return objectInfo(arg(p, 0));
                case GET_THUMB: {
                    CameraMedia.Entry e = camera.media.byHandle(arg(p, 0));
                    return e == null || e.isFolder() ? Answer.fail(NO_THUMBNAIL_PRESENT) : Answer.data(e.thumbnail());
                }
                case GET_PARTIAL_OBJECT:
                    // [handle, offset, max] or, for the postview, [offset, max].
                    return p.length >= 3 ? partial(arg(p, 0), arg(p, 1) & 0xFFFFFFFFL, arg(p, 2))
                            : partial(POSTVIEW_HANDLE, arg(p, 0) & 0xFFFFFFFFL, arg(p, 1));
                case SDIO_GET_PARTIAL_LARGE_OBJECT:
                case SDIO_GET_PARTIAL_LARGE_OBJECT_FOR_SHORT_VIDEOS:
                    return partial(arg(p, 0), (arg(p, 1) & 0xFFFFFFFFL) | ((long) arg(p, 2) << 32), arg(p, 3));
                case SDIO_FREE_OBJECT_HANDLE:
                    if (arg(p, 0) == POSTVIEW_HANDLE) {
                        properties.postviewTaken();
                    }
                    return Answer.ok();
                default:
                    return Answer.fail(OPERATION_NOT_SUPPORTED);
            }
        }
    }

    private static int arg(int[] p, int i) {
        return i < p.length ? p[i] : 0;
    }

    // ---- datasets ------------------------------------------------------------------------

    /** Standard PTP DeviceInfo dataset. */
    private byte[] deviceInfo() {
        Dataset d = new Dataset();
        d.u16(100).u32(0x00000011).u16(100).str("").u16(0);
        d.array16(list(OPERATIONS));
        d.array16(list(EVENTS));
        d.array16(properties.codes());
        d.array16(Arrays.asList(EXIF_JPEG));
        d.array16(Arrays.asList(EXIF_JPEG, MP4_CONTAINER,
                ASSOCIATION));
        d.str("Stand-in").str(camera.modelName).str("1.00").str("00000000C0DE");
        return d.bytes();
    }

    private static List<Integer> list(int... values) {
        List<Integer> list = new ArrayList<>();
        for (int v : values) {
            list.add(v);
        }
        return list;
    }

    private static int format(CameraMedia.Entry e) {
        return e.isFolder() ? ASSOCIATION : e.video ? MP4_CONTAINER : EXIF_JPEG;
    }

    /** Parent 0xFFFFFFFF: the root (the dated folders); 0: every object; else a folder's files. */
    private Answer objectHandles(int format, int parent) {
        List<Integer> handles = new ArrayList<>();
        for (CameraMedia.Entry e : camera.media.all()) {
            boolean under = parent == 0 || (parent == -1 ? e.parent == null : e.parent != null && e.parent.handle == parent);
            if (under && (format == 0 || format == format(e))) {
                handles.add(e.handle);
            }
        }
        return Answer.data(new Dataset().array32(handles).bytes());
    }

    private static final int[] FILE_PROPS = {OBJECT_FORMAT, PROTECTION_STATUS,
            OBJECT_SIZE, OBJECT_FILE_NAME, DATE_CREATED,
            WIDTH, HEIGHT};
    private static final int[] FOLDER_PROPS = {OBJECT_FORMAT,
            OBJECT_FILE_NAME, DATE_CREATED};

    private static int[] props(int format) {
        if (format == ASSOCIATION) {
            return FOLDER_PROPS;
        }
        if (format == MP4_CONTAINER) {
            int[] movie = Arrays.copyOf(FILE_PROPS, FILE_PROPS.length + 1);
            movie[FILE_PROPS.length] = DURATION;
            return movie;
        }
        return format == EXIF_JPEG ? FILE_PROPS : null;
    }

    private Answer propsSupported(int format) {
        int[] props = props(format);
        if (props == null) {
            return Answer.fail(INVALID_OBJECT_FORMAT_CODE);
        }
        List<Integer> codes = new ArrayList<>();
        for (int c : props) {
            codes.add(c);
        }
        return Answer.data(new Dataset().array16(codes).bytes());
    }

    private static int type(int code) {
        switch (code) {
            case OBJECT_FORMAT:
            case PROTECTION_STATUS:
                return UINT16;
            case OBJECT_SIZE:
                return UINT64;
            case OBJECT_FILE_NAME:
            case DATE_CREATED:
                return STR;
            default:
                return UINT32;
        }
    }

    /** MTP ObjectPropDesc: code, type, get/set, default, group, form flag None. */
    private Answer propDesc(int propCode) {
        int code = propCode & 0xFFFF;
        if (!Arrays.stream(props(MP4_CONTAINER)).anyMatch(c -> c == code)) {
            return Answer.fail(INVALID_OBJECT_PROP_CODE);
        }
        Dataset d = new Dataset().u16(code).u16(type(code)).u8(GET);
        value(d, type(code), 0L, "");
        return Answer.data(d.u32(0).u8(FORM_NONE).bytes());
    }

    private static void value(Dataset d, int type, long number, String text) {
        switch (type) {
            case UINT16:
                d.u16((int) number);
                break;
            case UINT64:
                d.u64(number);
                break;
            case STR:
                d.str(text);
                break;
            default:
                d.u32((int) number);
        }
    }

    private void propertyOf(Dataset d, CameraMedia.Entry e, int code) {
        int type = type(code);
        d.u32(e.handle).u16(code).u16(type);
        switch (code) {
            case OBJECT_FORMAT:
                value(d, type, format(e), null);
                break;
            case OBJECT_SIZE:
                value(d, type, e.size(), null);
                break;
            case OBJECT_FILE_NAME:
                value(d, type, 0, e.name);
                break;
            case DATE_CREATED:
                value(d, type, 0, new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(e.date));
                break;
            case WIDTH:
                value(d, type, e.width, null);
                break;
            case HEIGHT:
                value(d, type, e.height, null);
                break;
            case DURATION:
                value(d, type, 2000, null);
                break;
            default:
                value(d, type, 0, null);
        }
    }

    /**
     * MTP GetObjectPropList. Handle 0xFFFFFFFF: every object; 0 with depth 1: the root objects;
     * a handle with depth 0: that object; with depth 1: its children. A property code of 0 or
     * 0xFFFFFFFF asks for every property of each object.
     */
    private Answer propList(int handle, int format, int propCode, int depth) {
        List<CameraMedia.Entry> objects = new ArrayList<>();
        for (CameraMedia.Entry e : camera.media.all()) {
            boolean match;
            if (handle == -1) {
                match = true;
            } else if (handle == 0) {
                match = depth > 0 && e.parent == null;
            } else {
                match = depth == 0 ? e.handle == handle : e.parent != null && e.parent.handle == handle;
            }
            if (match && (format == 0 || format == format(e))) {
                objects.add(e);
            }
        }
        if (handle != 0 && handle != -1 && camera.media.byHandle(handle) == null) {
            return Answer.fail(INVALID_OBJECT_HANDLE);
        }
        Dataset d = new Dataset();
        int count = 0;
        Dataset elements = new Dataset();
        for (CameraMedia.Entry e : objects) {
            for (int code : props(format(e))) {
                if (propCode == 0 || propCode == -1 || propCode == code) {
                    propertyOf(elements, e, code);
                    count++;
                }
            }
        }
        d.u32(count);
        d.raw(elements.bytes());
        return Answer.data(d.bytes());
    }

    private Answer propValue(int handle, int propCode) {
        CameraMedia.Entry e = camera.media.byHandle(handle);
        if (e == null) {
            return Answer.fail(INVALID_OBJECT_HANDLE);
        }
        if (propCode == ROTATED_THUMBNAIL && !e.isFolder()) {
            // The rotated thumbnail: an AUINT8 array.
            byte[] thumb = e.thumbnail();
            return Answer.data(new Dataset().u32(thumb.length).raw(thumb).bytes());
        }
        for (int c : props(format(e))) {
            if (c == (propCode & 0xFFFF)) {
                Dataset d = new Dataset();
                propertyOf(d, e, c);
                return Answer.data(Arrays.copyOfRange(d.bytes(), 8, d.bytes().length));
            }
        }
        return Answer.fail(INVALID_OBJECT_PROP_CODE);
    }

    /**
     * Standard PTP ObjectInfo. For the postview handle with no shot waiting it answers an empty
     * dataset, which the app's postview reader takes as "no postview".
     */
    private Answer objectInfo(int handle) {
        CameraMedia.Entry e = handle == POSTVIEW_HANDLE ? properties.postview() : camera.media.byHandle(handle);
        if (e == null) {
            return handle == POSTVIEW_HANDLE ? Answer.data(new byte[0]) : Answer.fail(INVALID_OBJECT_HANDLE);
        }
        Dataset d = new Dataset();
        d.u32(STORAGE_SLOT1).u16(format(e)).u16(0).u32((int) e.size());
        d.u16(EXIF_JPEG).u32(e.isFolder() ? 0 : e.thumbnail().length).u32(160).u32(120);
        d.u32(e.width).u32(e.height).u32(e.isFolder() ? 0 : 24).u32(e.parent == null ? 0 : e.parent.handle);
        d.u16(e.isFolder() ? 1 : 0).u32(0).u32(0);
        String date = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(e.date);
        d.str(e.name).str(date).str(date).str("");
        return Answer.data(d.bytes());
    }

    /** Up to max bytes of the object from offset; the postview handle reads the last shot. */
    private Answer partial(int handle, long offset, int max) throws IOException {
        CameraMedia.Entry e = handle == POSTVIEW_HANDLE ? properties.postview() : camera.media.byHandle(handle);
        if (e == null || e.isFolder()) {
            return Answer.fail(INVALID_OBJECT_HANDLE);
        }
        byte[] all = e.bytes();
        int from = (int) Math.min(offset, all.length);
        int to = (int) Math.min(from + (max & 0xFFFFFFFFL), all.length);
        if (handle == POSTVIEW_HANDLE && to >= all.length) {
            properties.postviewTaken();
        }
        return Answer.data(Arrays.copyOfRange(all, from, to));
    }

    /** Little-endian PTP dataset writer (strings: u8 count incl. NUL, UTF-16LE). */
    static final class Dataset {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Dataset u8(int v) {
            out.write(v);
            return this;
        }

        Dataset u16(int v) {
            return raw(le(2).putShort((short) v).array());
        }

        Dataset u32(int v) {
            return raw(le(4).putInt(v).array());
        }

        Dataset u64(long v) {
            return raw(le(8).putLong(v).array());
        }

        Dataset str(String s) {
            if (s.isEmpty()) {
                return u8(0);
            }
            u8(s.length() + 1);
            return raw((s + "\0").getBytes(StandardCharsets.UTF_16LE));
        }

        Dataset array16(List<Integer> values) {
            u32(values.size());
            for (int v : values) {
                u16(v);
            }
            return this;
        }

        Dataset array32(List<Integer> values) {
            u32(values.size());
            for (int v : values) {
                u32(v);
            }
            return this;
        }

        Dataset raw(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
