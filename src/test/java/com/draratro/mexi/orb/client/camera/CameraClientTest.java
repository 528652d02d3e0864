/*
 * Drives CameraClient.getAvailableFNumber against LocalCameraServer, which answers each request
 * with whatever mAnswer holds when the request arrives. Each test sets mAnswer and then calls
 * call(). That helper checks the synchronous Status.OK, waits for the callback to drop an array
 * into mResults and returns it. returnCb yields {current, available} and handleStatus yields
 * {status, message}. The first test also reads back the JSON-RPC request the server kept.
 */
package com.draratro.mexi.orb.client.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The camera client against a local HTTP server that answers each JSON-RPC request with a given body. */
public class CameraClientTest {
    private LocalCameraServer mServer;
    private CameraClient mClient;
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it before
     * each call.
     */
    private volatile String mAnswer;
    /**
     * Holds at most four reports; add throws once it is full, which one call per test never
     * reaches.
     */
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
        // The lambda ignores the request number n and reads mAnswer at answer time, so each test
        // may set mAnswer after setUp.
        mServer = new LocalCameraServer(n -> mAnswer);
        mClient = mServer.client;
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private Object[] call() throws Exception {
        assertEquals(Status.OK, mClient.getAvailableFNumber(mCallback));
        // poll returns null after ten seconds without a callback, and the next assert turns that
        // into a failure instead of a hang.
        Object[] result = mResults.poll(10, TimeUnit.SECONDS);
        assertTrue(result != null);
        return result;
    }

    @Test
    public void callPostsTheRequestAndHandsTheDecodedResultToTheCallback() throws Exception {
        // The server replaces ID with the request's own id, so the answer carries the id of the
        // request it answers.
        mAnswer = "{\"result\":[\"4.0\",[\"2.8\",\"4.0\",\"5.6\"]],\"id\":ID}";
        Object[] result = call();
        JSONObject request = mServer.requests.poll();
        assertEquals("getAvailableFNumber", request.getString("method"));
        assertEquals(0, request.getJSONArray("params").length());
        assertEquals("1.0", request.getString("version"));
        assertTrue(request.getInt("id") > 0);
        assertEquals("4.0", result[0]);
        assertArrayEquals(new String[] {"2.8", "4.0", "5.6"}, (String[]) result[1]);
    }

    @Test
    public void errorAnswerReachesHandleStatus() throws Exception {
        // An error array of code and message must reach handleStatus with the code as the int
        // 40401 and the message unchanged.
        mAnswer = "{\"error\":[40401,\"Camera is not ready.\"],\"id\":ID}";
        Object[] result = call();
        assertEquals(40401, result[0]);
        assertEquals("Camera is not ready.", result[1]);
    }

    @Test
    public void resultOfTheWrongLengthIsRefused() throws Exception {
        // The result holds one element where two are expected, so the client must report
        // ILLEGAL_RESPONSE through handleStatus instead of calling returnCb.
        mAnswer = "{\"result\":[\"4.0\"],\"id\":ID}";
        Object[] result = call();
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), result[0]);
    }
}
