package com.draratro.mexi.orb.client.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratro.mexi.orb.client.ConnectionHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The camera client against a local HTTP server that answers each JSON-RPC request with a given body. */
public class CameraClientTest {
    private HttpServer mServer;
    private CameraClient mClient;
    private volatile String mAnswer;
    private final BlockingQueue<JSONObject> mRequests = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<Object[]> mResults = new ArrayBlockingQueue<>(4);

    private final GetAvailableFNumberCallback mCallback = new GetAvailableFNumberCallback() {
        @Override
        public void returnCb(String current, String[] available) {
            mResults.add(new Object[] {current, available});
        }

        @Override
        public void handleStatus(int status, String message) {
            mResults.add(new Object[] {status, message});
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/camera", exchange -> {
            JSONObject request;
            try {
                request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            mRequests.add(request);
            byte[] body = mAnswer.replace("ID", request.optString("id")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        mClient = new CameraClient(new URI("http://127.0.0.1:" + mServer.getAddress().getPort() + "/camera"));
        CountDownLatch opened = new CountDownLatch(1);
        mClient.open(new ConnectionHandler() {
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

    @After
    public void tearDown() {
        mClient.close();
        mServer.stop(0);
    }

    private Object[] call() throws Exception {
        assertEquals(Status.OK, mClient.getAvailableFNumber(mCallback));
        Object[] result = mResults.poll(10, TimeUnit.SECONDS);
        assertTrue(result != null);
        return result;
    }

    @Test
    public void callPostsTheRequestAndHandsTheDecodedResultToTheCallback() throws Exception {
        mAnswer = "{\"result\":[\"4.0\",[\"2.8\",\"4.0\",\"5.6\"]],\"id\":ID}";
        Object[] result = call();
        JSONObject request = mRequests.poll();
        assertEquals("getAvailableFNumber", request.getString("method"));
        assertEquals(0, request.getJSONArray("params").length());
        assertEquals("1.0", request.getString("version"));
        assertTrue(request.getInt("id") > 0);
        assertEquals("4.0", result[0]);
        assertArrayEquals(new String[] {"2.8", "4.0", "5.6"}, (String[]) result[1]);
    }

    @Test
    public void errorAnswerReachesHandleStatus() throws Exception {
        mAnswer = "{\"error\":[40401,\"Camera is not ready.\"],\"id\":ID}";
        Object[] result = call();
        assertEquals(40401, result[0]);
        assertEquals("Camera is not ready.", result[1]);
    }

    @Test
    public void resultOfTheWrongLengthIsRefused() throws Exception {
        mAnswer = "{\"result\":[\"4.0\"],\"id\":ID}";
        Object[] result = call();
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), result[0]);
    }
}
