/*
 * Drives one camera client path per test and checks what reaches the camera or the listeners. The
 * first two tests start the getEvent loop on a WebApiEvent, through its WebApiExecuter and the
 * camera facade, against a LocalCameraServer that answers by request number; they then read the
 * recorded requests and the event's parsed fields. The other tests call single steps directly
 * instead of waiting on threads: a source-list callback, downloads queued on a held scheduler, and
 * two property sets with a shifted send time. Each test builds its own objects, and only mServer
 * is kept on the instance so that tearDown can close it.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draratro.mexi.orb.client.camera.LocalCameraServer;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.FlipSettingProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.playmemories.mobile.webapi.content.browse.GetSourceUri;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.object.EnumPreviewImage;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentInfo;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The getEvent long poll as Camera starts it (GetEvent on a WebApiEvent, through WebApiExecuter,
 * the facade and the camera client), against a local HTTP server standing for the camera; and the
 * content browser that listens to the camera's status on a WebApiEvent, a content's preview
 * download from the camera, and a camera property's set request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class GetEventLongPollTest {
    private LocalCameraServer mServer;

    /**
     * Tests that build no LocalCameraServer leave mServer null, hence the check.
     */
    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.close();
        }
    }

    @Test
    public void firstPollDoesNotWaitAndTheNextOnesDo() throws Exception {
        // The result array is built to 35 entries: "null" plus the status object make 2, and i =
        // 2..34 appends 33 more nulls, so the cameraStatus sits at index 1.
        StringBuilder firstAnswer = new StringBuilder("{\"result\":[null,{\"type\":\"cameraStatus\",\"cameraStatus\":\"IDLE\"}");
        for (int i = 2; i < 35; i++) {
            firstAnswer.append(",null");
        }
        firstAnswer.append("],\"id\":ID}");
        // The first poll gets the camera's state; the second an error, which ends the loop.
        mServer = new LocalCameraServer(n -> n == 1 ? firstAnswer.toString() : "{\"error\":[40401,\"Camera is not ready.\"],\"id\":ID}");

        // The executer finds the camera client through this map keyed by service, so only CAMERA
        // is filled.
        ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> clients = new ConcurrentHashMap<>();
        clients.put(EnumWebApiService.CAMERA, new PMMInterfacesClientFacade(mServer.client));
        DeviceDescription description = new DeviceDescription();
        WebApiEvent event = new WebApiEvent();
        event.mDdXml = description;
        event.mExecuter = new WebApiExecuter(null, null, clients, description);
        event.mEventMethod = new GetEvent(null);
        // start is called after mDdXml and mExecuter are set, since the loop sends its first
        // request through them.
        event.mEventMethod.start(event, description);

        // poll blocks up to 10 s for each request, so the two reads also wait for the loop's
        // second round trip.
        JSONObject first = mServer.requests.poll(10, TimeUnit.SECONDS);
        JSONObject second = mServer.requests.poll(10, TimeUnit.SECONDS);
        assertEquals("getEvent", first.getString("method"));
        assertEquals("1.0", first.getString("version"));
        // params[0] is false on the first poll and true on the next, the flag the test name calls
        // waiting.
        assertEquals(false, first.getJSONArray("params").getBoolean(0));
        assertEquals("getEvent", second.getString("method"));
        assertEquals(true, second.getJSONArray("params").getBoolean(0));
        assertEquals(EnumCameraStatus.IDLE, event.mCameraStatus);
        assertTrue(event.mStarted);
    }

    @Test
    public void aSceneRecognitionWithAnEmptySteadyValueIsNotStored() throws Exception {
        // Here 8 nulls precede the sceneRecognition object, putting it at index 8; i = 9..34 then
        // adds 26 nulls, again 35 entries.
        StringBuilder answer = new StringBuilder("{\"result\":[null,null,null,null,null,null,null,null,"
                + "{\"type\":\"sceneRecognition\",\"motionRecognition\":\"None\",\"sceneRecognition\":\"Macro\",\"steadyRecognition\":\"\"}");
        for (int i = 9; i < 35; i++) {
            answer.append(",null");
        }
        answer.append("],\"id\":ID}");
        mServer = new LocalCameraServer(n -> n == 1 ? answer.toString() : "{\"error\":[40401,\"Camera is not ready.\"],\"id\":ID}");

        ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> clients = new ConcurrentHashMap<>();
        clients.put(EnumWebApiService.CAMERA, new PMMInterfacesClientFacade(mServer.client));
        DeviceDescription description = new DeviceDescription();
        WebApiEvent event = new WebApiEvent();
        event.mDdXml = description;
        event.mExecuter = new WebApiExecuter(null, null, clients, description);
        event.mEventMethod = new GetEvent(null);
        event.mEventMethod.start(event, description);

        // The second poll goes out only after the first answer is parsed.
        mServer.requests.poll(10, TimeUnit.SECONDS);
        assertEquals(true, mServer.requests.poll(10, TimeUnit.SECONDS).getJSONArray("params").getBoolean(0));
        // The answer carries motionRecognition and sceneRecognition, yet steadyRecognition is the
        // empty string, and the parsed scene value is expected to stay null.
        assertNull(event.mSceneRecognition.mSceneRecognition);
    }

    @Test
    public void anEmptySourceListTellsTheBrowserListenersThatBrowsingFailed() {
        // The browser listens to the camera's status on this WebApiEvent, as Camera builds it.
        WebApiEvent event = new WebApiEvent();
        // Only three BaseCamera methods are overridden; the event is the same one the test keeps,
        // and the root and scheduler are null.
        ObjectBrowser browser = new ObjectBrowser(new BaseCamera() {
            @Override
            public WebApiEvent getWebApiEvent() {
                return event;
            }

            @Override
            public RemoteRoot getRemoteRoot() {
                return null;
            }

            @Override
            public MultiThreadedTaskScheduler getTaskExecuter() {
                return null;
            }
        }, null, null, null);
        List<EnumErrorCode> heard = new ArrayList<>();
        // Both listener methods append to one list, so its contents show how many times the
        // browser reported, and which outcome each report gave.
        browser.mListeners.add(new ObjectBrowser.IObjectBrowserListener() {
            @Override
            public void browserAvailable() {
                heard.add(EnumErrorCode.OK);
            }

            @Override
            public void browserNotAvailable(EnumErrorCode errorCode) {
                heard.add(errorCode);
            }
        });
        // The step shares the browser's mParam, and its cookie is created from that param's cookie
        // set.
        GetSourceUri step = new GetSourceUri("storage", browser.mParam);
        step.mCookie = browser.mParam.mCookies.create();

        // The camera answers getSourceList with an empty list.
        step.mGetSourceListCallback.operationExecuted(new Object[0]);

        // Exactly one failure, IllegalState, and no browserAvailable call for an empty source
        // list.
        assertEquals(List.of(EnumErrorCode.IllegalState), heard);
        // The content-count flag is still set after the failure.
        assertTrue(browser.mIsGetContentCountAvailable.get());
    }

    @Test
    public void aBusyCameraGetsThePreviewAskedAgainAndTheCallerHearsOnce() throws Exception {
        // The camera is busy (503) at the first request and has no preview (404) at the second.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back below when the preview URL is built.
        HttpServer camera = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        camera.createContext("/small.jpg", exchange -> {
            // A length of -1 sends the status with no body; the counter makes only the first call
            // 503.
            exchange.sendResponseHeaders(requests.incrementAndGet() == 1 ? 503 : 404, -1);
            exchange.close();
        });
        camera.start();
        try {
            Content content = new Content();
            content.content = new ContentInfo();
            content.content.smallUrl = "http://127.0.0.1:" + camera.getAddress().getPort() + "/small.jpg";
            // One worker thread; with mStarting false the queued work stays in mRequests, so the
            // test can take each entry and run it on the test thread.
            MultiThreadedTaskScheduler scheduler = new MultiThreadedTaskScheduler(1);
            // Held, so that each queued download is run here in turn.
            scheduler.mStarting = false;
            List<EnumErrorCode> heard = new ArrayList<>();
            new RemoteContent(null, new ContentInformation(content), null, scheduler)
                    .getPreviewImage(EnumPreviewImage.Vga, (bitmap, error) -> heard.add(error));

            // The first run gets the 503 and leaves a second download in the queue; the second run
            // gets the 404.
            scheduler.mRequests.pollFirst().second.run();
            scheduler.mRequests.pollFirst().second.run();
            // The caller's callback is delivered through the main looper, so it is idled before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();

            // Two HTTP hits, nothing left queued, and a single Any: the retry after 503 is not
            // heard by the caller, only the final failure.
            assertEquals(2, requests.get());
            assertTrue(scheduler.mRequests.isEmpty());
            assertEquals(List.of(EnumErrorCode.Any), heard);
        } finally {
            // The HTTP server is stopped in finally with no delay, so its port is released even
            // when an assertion fails.
            camera.stop(0);
        }
    }

    @Test
    public void aSetUnansweredFor30SecondsFailsWithTimeoutAndTheNextSetIsNotRefused() throws Exception {
        // Every request would get an empty result, but the closed client below keeps the first one
        // from being answered.
        mServer = new LocalCameraServer(n -> "{\"result\":[],\"id\":ID}");
        ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> clients = new ConcurrentHashMap<>();
        clients.put(EnumWebApiService.CAMERA, new PMMInterfacesClientFacade(mServer.client));
        WebApiEvent event = new WebApiEvent();
        // The event given to the property lists setFlipSetting among its available APIs.
        event.mAvailableApiList.add(EnumWebApi.setFlipSetting);
        FlipSettingProperty property = new FlipSettingProperty(null, event, new WebApiExecuter(null, null, clients, new DeviceDescription()));
        // The camera's connection has closed, so the first request is dropped and never answered.
        mServer.client.close();
        List<String> heard = new ArrayList<>();
        property.setValue(heardAs("first", heard), ArbitraryString.create("On"));
        // It was sent 30 s ago.
        property.mWaitForCallTime -= 30000;

        // The second set is made while the first is still pending, so the first gets its Timeout,
        // and the second must not add a refusal.
        property.setValue(heardAs("second", heard), ArbitraryString.create("Off"));
        // One second of main-looper time lets posted callbacks run; the list then holds only the
        // first set's Timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of("first " + EnumErrorCode.Timeout), heard);
    }

    /**
     * Labels each outcome with its name, so one list records which set finished and how, as "name
     * value" or "name error"; get results are ignored.
     */
    private static IPropertyKeyCallback heardAs(String name, List<String> heard) {
        return new IPropertyKeyCallback() {
            public void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidates) {
            }

            public void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode error) {
            }

            public void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
                heard.add(name + " " + value);
            }

            public void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode error) {
                heard.add(name + " " + error);
            }
        };
    }
}
