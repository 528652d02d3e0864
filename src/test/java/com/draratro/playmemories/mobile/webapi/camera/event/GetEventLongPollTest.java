package com.draratro.playmemories.mobile.webapi.camera.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratro.mexi.orb.client.ConnectionHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.camera.CameraClient;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The getEvent long poll as Camera starts it (GetEvent on a WebApiEvent, through WebApiExecuter,
 * the facade and the camera client), against a local HTTP server standing for the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class GetEventLongPollTest {
    private HttpServer mServer;
    private CameraClient mClient;

    @After
    public void tearDown() {
        if (mClient != null) {
            mClient.close();
        }
        mServer.stop(0);
    }

    @Test
    public void firstPollDoesNotWaitAndTheNextOnesDo() throws Exception {
        BlockingQueue<JSONObject> requests = new ArrayBlockingQueue<>(8);
        StringBuilder firstAnswer = new StringBuilder("{\"result\":[null,{\"type\":\"cameraStatus\",\"cameraStatus\":\"IDLE\"}");
        for (int i = 2; i < 35; i++) {
            firstAnswer.append(",null");
        }
        firstAnswer.append("],\"id\":ID}");
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/camera", exchange -> {
            JSONObject request;
            try {
                request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            requests.add(request);
            // The first poll gets the camera's state; the second an error, which ends the loop.
            String answer = requests.size() == 1 ? firstAnswer.toString() : "{\"error\":[40401,\"Camera is not ready.\"],\"id\":ID}";
            byte[] body = answer.replace("ID", request.optString("id")).getBytes(StandardCharsets.UTF_8);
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

        ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> clients = new ConcurrentHashMap<>();
        clients.put(EnumWebApiService.CAMERA, new PMMInterfacesClientFacade(mClient));
        DeviceDescription description = new DeviceDescription();
        WebApiEvent event = new WebApiEvent();
        event.mDdXml = description;
        event.mExecuter = new WebApiExecuter(null, null, clients, description);
        event.mEventMethod = new GetEvent(null);
        event.mEventMethod.start(event, description);

        JSONObject first = requests.poll(10, TimeUnit.SECONDS);
        JSONObject second = requests.poll(10, TimeUnit.SECONDS);
        assertEquals("getEvent", first.getString("method"));
        assertEquals("1.0", first.getString("version"));
        assertEquals(false, first.getJSONArray("params").getBoolean(0));
        assertEquals("getEvent", second.getString("method"));
        assertEquals(true, second.getJSONArray("params").getBoolean(0));
        assertEquals(EnumCameraStatus.IDLE, event.mCameraStatus);
        assertTrue(event.mStarted);
    }
}
