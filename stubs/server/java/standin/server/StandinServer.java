package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend server (config, guide, login, VIP prices and orders, help
 * centre, feedback, usage records, the course library), which cannot be had. It listens on
 * 127.0.0.1 and speaks the wire format of com.dalbelia.basemodule.request.interceptor
 * RequestInterceptor3 / HeaderInterceptor(3): the "data" header and the "parameter" body or query
 * are decoded with StandinCrypto, the "sign" header is checked (code 9999 when wrong), and the
 * answer's "data" is encoded and signed the way the interceptor decodes and checks it. The state
 * and the endpoints live in Backend; the content comes from stubs/server/data.json.
 * The app is pointed here by the system property playme.server.url = baseUrl().
 */
public class StandinServer {

    public static final String URL_PROPERTY = "playme.server.url";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Backend backend;
    private final HttpServer http;

    private StandinServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the content of data.json. */
    public static StandinServer start(int port) throws IOException {
        File data = new File(System.getProperty("playme.server.data", "stubs/server/data.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandinServer server = new StandinServer(http, new Backend(
                JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        server.backend.baseUrl = server.baseUrl();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandinServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(URL_PROPERTY + "=" + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/media/")) {
                media(ex, path);
            } else if (path.equals("/AndroidInfo/kf_info.json")) {
                send(ex, 200, null, backend.kfInfo().toString());
            } else if (path.equals("/api/users/feedback")) {
                send(ex, 200, null, envelope(backend.formFeedback(form(body)), false).toString());
            } else {
                api(ex, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, null, "");
        }
    }

    /** The Retrofit calls: decode, check the sign, answer in the HttpResult shape. */
    private void api(HttpExchange ex, String path, String body) throws IOException {
        String dataHeader = ex.getRequestHeaders().getFirst("data");
        JsonObject head = new JsonObject();
        if (dataHeader != null) {
            // HeaderInterceptor URL-encodes its "data" header, HeaderInterceptor3's is sent as is.
            String decoded = StandinCrypto.deCode(dataHeader.contains("%") ? urlDecode(dataHeader) : dataHeader);
            if (decoded != null) head = JsonParser.parseString(decoded).getAsJsonObject();
        }
        boolean encrypted = false;
        JsonObject params = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (params.has("parameter") && params.size() == 1) {
            encrypted = true;
            params = JsonParser.parseString(StandinCrypto.deCode(urlDecode(params.get("parameter").getAsString()))).getAsJsonObject();
        }
        // RequestInterceptor3 signs a POST's body and a GET's query (its decoded "parameter");
        // the query fields of a POST (ServiceApi's @QueryMap) are read but not signed.
        JsonObject signed = params;
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            JsonObject query = new JsonObject();
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? urlDecode(kv[1]) : "";
                if (kv[0].equals("parameter")) {
                    encrypted = true;
                    query = JsonParser.parseString(StandinCrypto.deCode(value)).getAsJsonObject();
                    break;
                }
                query.addProperty(urlDecode(kv[0]), value);
            }
            if (!"POST".equals(ex.getRequestMethod())) signed = query;
            params = params.deepCopy();
            for (String key : query.keySet()) params.add(key, query.get(key));
        }
        Backend.Result result;
        if (!StandinCrypto.checkRequestSign(ex.getRequestHeaders().getFirst("sign"), signed)) {
            result = new Backend.Result(9999, "Sign错误", null);
        } else {
            result = backend.call(path, params, head);
        }
        JsonObject answer = envelope(result, encrypted);
        String sign = result.data != null && result.data.isJsonObject()
                ? StandinCrypto.md5(StandinCrypto.sortJson(result.data.getAsJsonObject())) : null;
        send(ex, 200, sign, answer.toString());
    }

    private static JsonObject envelope(Backend.Result r, boolean encrypted) throws UnsupportedEncodingException {
        JsonObject o = new JsonObject();
        o.addProperty("code", r.code);
        o.addProperty("message", r.msg);
        if (r.data != null && !r.data.isJsonNull()) {
            String json = GSON.toJson(r.data);
            if (encrypted) {
                o.addProperty("data", URLEncoder.encode(StandinCrypto.enCode(json), "utf-8"));
            } else {
                o.add("data", r.data);
            }
        }
        return o;
    }

    private static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].isEmpty()) continue;
            o.addProperty(urlDecode(kv[0]), kv.length > 1 ? urlDecode(kv[1]) : "");
        }
        return o;
    }

    /** Cover and help images: a plain solid placeholder, its colour taken from the name. */
    private static void media(HttpExchange ex, String path) throws IOException {
        if (!path.endsWith(".png")) {
            send(ex, 404, null, "");
            return;
        }
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }

    private static void send(HttpExchange ex, int status, String sign, String text) throws IOException {
        byte[] b = "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (sign != null) ex.getResponseHeaders().set("sign", sign);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
