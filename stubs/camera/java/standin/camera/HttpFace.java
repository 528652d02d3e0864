package standin.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in camera, not a camera: its HTTP face on 127.0.0.1. It serves the device description
 * (/dd.xml) and the digital imaging description (/DigitalImagingDesc.xml) with the elements the
 * app reads, the UPnP ContentDirectory SOAP actions the app sends (GetSortCapabilities, Browse of
 * direct children with paging, the PushRoot browse), plain GETs of each res URL, and the live-view
 * stream (16-byte little-endian header, then a JPEG, about every 100 ms).
 */
final class HttpFace {
    static final String CONTROL_PATH = "/upnp/control/ContentDirectory";
    static final String LIVEVIEW_PATH = "/liveview/liveviewstream";
    private static final String CDS = "urn:schemas-upnp-org:service:ContentDirectory:1";

    private final StandinCamera camera;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-camera-http");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean stopped;

    HttpFace(StandinCamera camera, int port) throws IOException {
        this.camera = camera;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(StandinCamera.ADDRESS), port), 16);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    String base() {
        return "http://" + StandinCamera.ADDRESS + ":" + server.getAddress().getPort();
    }

    void stop() {
        stopped = true;
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                soap(exchange);
            } else if (path.equals("/dd.xml")) {
                send(exchange, 200, "text/xml; charset=\"utf-8\"", deviceDescription().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/DigitalImagingDesc.xml")) {
                send(exchange, 200, "text/xml; charset=\"utf-8\"", digitalImagingDescription().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(LIVEVIEW_PATH)) {
                liveView(exchange);
            } else if (path.startsWith("/content/")) {
                content(exchange, path);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // The client went away; nothing to answer.
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- descriptions ----------------------------------------------------------------------

    private String deviceDescription() {
        boolean http = camera.mode == StandinCamera.Mode.HTTP;
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\"?>")
                .append("<root xmlns=\"urn:schemas-upnp-org:device-1-0\" xmlns:av=\"urn:schemas-standin-camera:av\">")
                .append("<specVersion><major>1</major><minor>0</minor></specVersion><device>")
                .append("<deviceType>urn:schemas-upnp-org:device:").append(http ? "MediaServer" : "Basic").append(":1</deviceType>")
                .append("<friendlyName>").append(camera.friendlyName).append("</friendlyName>")
                .append("<manufacturer>Stand-in</manufacturer>")
                .append("<modelName>").append(camera.modelName).append("</modelName>")
                .append("<UDN>").append(camera.udn).append("</UDN>")
                // The live-view URL element the app's DeviceDescription reads.
                .append("<av:X_ScalarWebAPI_DeviceInfo>")
                .append("<av:X_ScalarWebAPI_LiveView_URL>").append(base()).append(LIVEVIEW_PATH).append("</av:X_ScalarWebAPI_LiveView_URL>")
                .append("</av:X_ScalarWebAPI_DeviceInfo>")
                .append("<serviceList>");
        if (http) {
            sb.append("<service><serviceType>").append(CDS).append("</serviceType>")
                    .append("<serviceId>urn:upnp-org:serviceId:ContentDirectory</serviceId>")
                    .append("<SCPDURL>/upnp/dscp/ContentDirectory.xml</SCPDURL>")
                    .append("<controlURL>").append(CONTROL_PATH).append("</controlURL>")
                    .append("<eventSubURL></eventSubURL></service>");
        }
        sb.append("</serviceList></device></root>");
        return sb.toString();
    }

    private String digitalImagingDescription() {
        return "<?xml version=\"1.0\"?><root><X_DigitalImagingDeviceInfo>"
                + "<X_DeviceInfo><X_ModelName>" + camera.modelName + "</X_ModelName>"
                + "<X_FirmwareVersion>1.00</X_FirmwareVersion><X_ServerVersion>3.0</X_ServerVersion></X_DeviceInfo>"
                + "<X_PTP_Information><X_PTP_Versions>1.0</X_PTP_Versions>"
                + "<X_PTP_PairingNecessity>Unnecessary</X_PTP_PairingNecessity>"
                + "<X_PTP_MediaServerSupport>" + (camera.mediaServerSupport ? "Enable" : "Disable") + "</X_PTP_MediaServerSupport>"
                + "<X_PTP_RemoteControlSupport>Enable</X_PTP_RemoteControlSupport>"
                + "</X_PTP_Information></X_DigitalImagingDeviceInfo></root>";
    }

    // ---- ContentDirectory ------------------------------------------------------------------

    private void soap(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String action = exchange.getRequestHeaders().getFirst("SOAPACTION");
        if (action == null) {
            action = body;
        }
        String answer;
        // Only GetSortCapabilities and Browse are recognised, so any other action, such as Search,
        // gets the 701 No such object fault below, whereas UPnP answers an unknown action with
        // error 401 Invalid Action.
        if (action.contains("GetSortCapabilities")) {
            answer = envelope("GetSortCapabilitiesResponse", "<SortCaps>dc:date,dc:title</SortCaps>");
        } else if (action.contains("#Browse") || body.contains(":Browse ") || body.contains("<u:Browse")) {
            // BrowseFlag and Filter are never read. A BrowseMetadata request therefore gets the
            // object's children instead of the object itself, as ContentDirectory specifies, and
            // every entry is sent in full whatever the Filter asks for.
            answer = browse(tag(body, "ObjectID"), intTag(body, "StartingIndex"), intTag(body, "RequestedCount"), tag(body, "SortCriteria"));
        } else {
            answer = null;
        }
        if (answer == null) {
            String fault = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                    + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                    + "<errorCode>701</errorCode><errorDescription>No such object</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
            send(exchange, 500, "text/xml; charset=\"utf-8\"", fault.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/xml; charset=\"utf-8\"", answer.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String envelope(String response, String inner) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + response + " xmlns:u=\"" + CDS + "\">"
                + inner + "</u:" + response + "></s:Body></s:Envelope>";
    }

    /**
     * The tree: "0" holds PhotoRoot, PhotoRoot holds the "Date" container, that holds one
     * container per dated folder, and each of those holds its files. "PushRoot" is empty.
     */
    private String browse(String objectId, int start, int count, String sort) {
        List<String> didl = new ArrayList<>();
        List<CameraMedia.Entry> folders = camera.media.folders();
        if ("0".equals(objectId)) {
            didl.add(container("PhotoRoot", "0", "PhotoRoot", 1));
        } else if ("PhotoRoot".equals(objectId)) {
            didl.add(container("Date", "PhotoRoot", "Date", folders.size()));
        } else if ("Date".equals(objectId)) {
            sort(folders, sort);
            for (CameraMedia.Entry f : folders) {
                didl.add(container(id(f), "Date", f.name, f.children.size()));
            }
        } else if ("PushRoot".equals(objectId)) {
            // Nothing pushed.
        } else {
            CameraMedia.Entry folder = byId(objectId);
            if (folder == null || !folder.isFolder()) {
                return null;
            }
            List<CameraMedia.Entry> items;
            synchronized (camera.media) {
                items = new ArrayList<>(folder.children);
            }
            sort(items, sort);
            for (CameraMedia.Entry e : items) {
                didl.add(item(e));
            }
        }
        int total = didl.size();
        int from = Math.min(Math.max(start, 0), total);
        int to = count <= 0 ? total : Math.min(total, from + count);
        StringBuilder result = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (String s : didl.subList(from, to)) {
            result.append(s);
        }
        result.append("</DIDL-Lite>");
        return envelope("BrowseResponse", "<Result>" + escape(result.toString()) + "</Result><NumberReturned>" + (to - from)
                + "</NumberReturned><TotalMatches>" + total + "</TotalMatches><UpdateID>" + camera.updateId() + "</UpdateID>");
    }

    private static void sort(List<CameraMedia.Entry> list, String criteria) {
        if (criteria == null || criteria.isEmpty()) {
            return;
        }
        // UPnP SortCriteria is a comma-separated list in which each key carries its own + or -
        // sign. This stub uses one key: dc:title if it appears anywhere, otherwise dc:date,
        // including for unknown keys. It reverses the order only when the whole string starts with
        // '-'. For example, "+dc:date,-dc:title" sorts by title ascending here, where a
        // ContentDirectory would sort by date and then by title descending.
        Comparator<CameraMedia.Entry> c = criteria.contains("dc:title")
                ? Comparator.comparing((CameraMedia.Entry e) -> e.name) : Comparator.comparing((CameraMedia.Entry e) -> e.date);
        list.sort(criteria.startsWith("-") ? c.reversed() : c);
    }

    private static String id(CameraMedia.Entry e) {
        return (e.isFolder() ? "F" : "I") + e.handle;
    }

    private CameraMedia.Entry byId(String id) {
        try {
            return camera.media.byHandle(Integer.parseInt(id.substring(1)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String container(String id, String parent, String title, int childCount) {
        return "<container id=\"" + id + "\" parentID=\"" + parent + "\" restricted=\"1\" childCount=\"" + childCount + "\">"
                + "<dc:title>" + title + "</dc:title><upnp:class>object.container</upnp:class></container>";
    }

    /**
     * Each res carries its DLNA profile as the fourth ';' field of protocolInfo, where the app's
     * ResTag reads it: PN_ORIGINAL for the file itself, JPEG_LRG / JPEG_TN for the views.
     */
    private String item(CameraMedia.Entry e) {
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(e.date);
        String mime = e.video ? "video/mp4" : "image/jpeg";
        String url = base() + "/content/" + e.handle + "/";
        StringBuilder sb = new StringBuilder();
        sb.append("<item id=\"").append(id(e)).append("\" parentID=\"").append(id(e.parent)).append("\" restricted=\"1\">")
                .append("<dc:title>").append(e.name).append("</dc:title>")
                .append("<dc:date>").append(date).append("</dc:date>")
                .append("<upnp:class>").append(e.video ? "object.item.videoItem.movie" : "object.item.imageItem.photo").append("</upnp:class>");
        sb.append(res(mime, "PN_ORIGINAL", e.size(), e.width + "x" + e.height, e.video ? " duration=\"0:00:02.000\"" : "", url + "original/" + e.name));
        if (!e.video) {
            sb.append(res("image/jpeg", "JPEG_LRG", e.size(), e.width + "x" + e.height, "", url + "large/" + e.name));
        }
        sb.append(res("image/jpeg", "JPEG_TN", e.thumbnail().length, "160x120", "", url + "thumbnail/" + baseName(e.name) + ".JPG"));
        return sb.append("</item>").toString();
    }

    private static String res(String mime, String pn, long size, String resolution, String extra, String url) {
        return "<res protocolInfo=\"http-get:*:" + mime + ":DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=00D00000000000000000000000000000;DLNA.ORG_PN=" + pn
                + "\" size=\"" + size + "\" resolution=\"" + resolution + "\"" + extra + ">" + url + "</res>";
    }

    private static String baseName(String name) {
        return name.substring(0, name.lastIndexOf('.'));
    }

    private static String escape(String xml) {
        return xml.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    private static int intTag(String xml, String name) {
        try {
            return Integer.parseInt(tag(xml, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- content ---------------------------------------------------------------------------

    /** /content/{handle}/{original|large|thumbnail}/{name}: the bytes, with Content-Length. */
    private void content(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        CameraMedia.Entry e = null;
        try {
            e = camera.media.byHandle(Integer.parseInt(parts[2]));
        } catch (RuntimeException ignored) {
        }
        if (e == null || e.isFolder() || parts.length < 4) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean thumb = parts[3].equals("thumbnail");
        byte[] body = thumb ? e.thumbnail() : e.bytes();
        if (!thumb && camera.breakOffAt >= 0) {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body, 0, Math.min(camera.breakOffAt, body.length));
            exchange.getResponseBody().flush();
            exchange.close();
            return;
        }
        send(exchange, 200, thumb || !e.video ? "image/jpeg" : "video/mp4", body);
    }

    // ---- live view -------------------------------------------------------------------------

    /**
     * Frames while the client reads: u32 offset to image, u32 image size, u32 offset to focal
     * frame info, u32 its size (little-endian), then the JPEG. No focal frame info is sent.
     */
    private void liveView(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            int n = 0;
            while (!stopped) {
                byte[] jpeg = camera.liveViewFrame(n++);
                ByteBuffer header = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
                header.putInt(16).putInt(jpeg.length).putInt(16 + jpeg.length).putInt(0);
                out.write(header.array());
                out.write(jpeg);
                out.flush();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
