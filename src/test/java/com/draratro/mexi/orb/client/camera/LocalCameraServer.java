/*
 * Runs a JDK HttpServer on a free loopback port with a single /camera context. The constructor
 * opens a CameraClient on it and blocks until the client reports open. Each request body is parsed
 * as JSON, appended to requests, and answered with the caller's string for that request's number
 * after the id is substituted. close() closes the client first and then stops the server.
 */
package com.draratro.mexi.orb.client.camera;

import static org.junit.Assert.assertTrue;

import com.draratro.mexi.orb.client.ConnectionHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A local HTTP server standing for the camera's web API, with a CameraClient opened on it. It keeps
 * each JSON-RPC request and answers the n-th (from 1) with answer(n), where "id":ID stands for the
 * request's id.
 */
public final class LocalCameraServer {
    /**
     * Unbounded and thread-safe: the handler thread adds requests while the test thread polls
     * them.
     */
    public final BlockingQueue<JSONObject> requests = new LinkedBlockingQueue<>();
    public final CameraClient client;
    private final HttpServer mServer;

    public LocalCameraServer(IntFunction<String> answer) throws Exception {
        // Counts requests over the server's whole life; incrementAndGet runs before apply, so the
        // first request is number 1.
        AtomicInteger count = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the client URI is
        // built; a backlog of 0 asks for the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/camera", exchange -> {
            JSONObject request;
            try {
                request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (JSONException e) {
                // Wrapping the parse error in an IOException lets it leave the handler, whose
                // handle method may only throw IOException.
                throw new IOException(e);
            }
            requests.add(request);
            // optString gives the id as text, so an id of 7 builds the fragment "id":7.
            String id = "\"id\":" + request.optString("id");
            // Only the exact text "id":ID, with no spaces, is replaced; for request id 7,
            // {"result":[],"id":ID} becomes {"result":[],"id":7}.
            byte[] body = answer.apply(count.incrementAndGet()).replace("\"id\":ID", id).getBytes(StandardCharsets.UTF_8);
            // The response length is fixed to body.length before the body is written, and this
            // must come before getResponseBody is used.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        client = new CameraClient(new URI("http://127.0.0.1:" + mServer.getAddress().getPort() + "/camera"));
        // onOpen may arrive on another thread; the latch lets the constructor return only after
        // it, and the assert fails if five seconds pass first.
        CountDownLatch opened = new CountDownLatch(1);
        client.open(new ConnectionHandler() {
            @Override
            public void onOpen(OrbClient client) {
                opened.countDown();
            }

            @Override
            public void onClose(OrbClient client) {
            }
        });
        assertTrue(opened.await(5, TimeUnit.SECONDS));
    }

    public void close() {
        client.close();
        // stop(0) returns without waiting for exchanges still in progress.
        mServer.stop(0);
    }
}
