/*
 * Each test starts the StandinCamera in HTTP mode, fetches its dd.xml and requires
 * DeviceDescription.parse to accept it; tearDown stops the camera. The browse tests build an SDK
 * Camera and SoapAction on that description and run actions through browse(), which waits on a
 * one-slot queue that either callback fills. Other tests feed parsers and action callbacks
 * hand-written input, and check that a throwing task does not block the next task with the same
 * key. Each Camera a test creates is destroyed at its end.
 */
package com.draratro.playmemories.mobile.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.cds.action.BrowseDirectChildren;
import com.draratro.playmemories.mobile.cds.action.GetItems;
import com.draratro.playmemories.mobile.cds.action.GetLeafContainers;
import com.draratro.playmemories.mobile.cds.action.GetSortCapabilities;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.parser.CdsItemParser;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.nfc.NdefDescription;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Xml;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import standin.camera.CameraMedia;
import standin.camera.StandinCamera;

/**
 * The SDK's discovery and browse against the stand-in camera in HTTP mode: its device description
 * and DigitalImagingDesc parsed into a DeviceDescription, then a ContentDirectory Browse answer
 * (DIDL-Lite) parsed into CDS items. Also the transfer screens' progress dialog
 * and the NFC tag check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class ContentDirectoryTest {
    private StandinCamera camera;
    private DeviceDescription dd;

    @Before
    public void setUp() throws Exception {
        camera = StandinCamera.start(StandinCamera.Mode.HTTP);
        String url = camera.baseUrl() + "/dd.xml";
        dd = new DeviceDescription(url);
        try (InputStream in = new URL(url).openStream()) {
            // The document text fetched here is what parse reads; any result other than 0x01 fails
            // setUp and so every test.
            assertEquals(0x01, dd.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    @After
    public void tearDown() {
        StandinCamera.stop();
    }

    @Test
    public void deviceDescriptionAndDigitalImagingDesc() {
        assertEquals(camera.friendlyName, dd.mFriendlyName);
        // The MAC address must be the last twelve characters of the UDN; a UDN ending in
        // 0123456789ab gives 0123456789ab.
        assertEquals(camera.udn.substring(camera.udn.length() - 12), dd.getMacAddress());
        assertEquals(camera.baseUrl() + "/upnp/control/ContentDirectory", dd.mControlUrlForPull);

        // The DigitalImagingDesc is parsed into dd.mDidXml by URL, together with the MAC address
        // taken from the description parsed in setUp.
        dd.mDidXml.parse(camera.baseUrl() + "/DigitalImagingDesc.xml", dd.getMacAddress());
        assertTrue(dd.mDidXml.mIsAvailable);
        assertEquals(camera.modelName, dd.mDidXml.mDeviceInfo.mModelName);
        assertEquals("1.0", dd.mDidXml.mPtpVersions);
    }

    @Test
    public void browseAnswerBecomesCdsItems() throws Exception {
        Camera sdkCamera = new Camera(EnumControlModel.ContentsTransfer, dd);
        SoapAction action = new SoapAction(sdkCamera);
        // The first browse lists folders, and their count must equal the camera's folder count.
        List<BrowseResponseContainer> folders = browse(cb -> new GetLeafContainers(cb, action, "Date", 0, 20, ""));
        CameraMedia.Entry folder = camera.media.folders().get(0);
        assertEquals(camera.media.folders().size(), folders.size());

        // The second browse uses the id parsed for the first folder while its expected children
        // come from camera.media.folders().get(0), so both lists must put the same folder first.
        List<BrowseResponseItem> items = browse(cb -> new GetItems(cb, action, folders.get(0).mId, 0, 20, ""));
        assertEquals(folder.children.size(), items.size());
        for (BrowseResponseItem item : items) {
            // Items are matched to entries by title; get() throws if a title has no entry.
            CameraMedia.Entry entry = folder.children.stream().filter(e -> e.name.equals(item.mTitle)).findFirst().get();
            assertEquals(entry.video ? EnumCdsItemType.movie_mp4 : EnumCdsItemType.jpeg, item.mContentType);
            // The URL returned by getUrl(4) must end with /original/ followed by the file name.
            assertTrue(item.getUrl(4).endsWith("/original/" + entry.name));
        }
        sdkCamera.destroy(() -> { });
    }

    @Test
    public void resourcesAreKeyedByTheirDlnaProfile() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A single item whose only res carries DLNA.ORG_PN=JPEG_TN in its protocolInfo; getUrl(1)
        // must still return this res's URL.
        parser.setInput(new StringReader("<item xmlns:dc=\"http://purl.org/dc/elements/1.1/\" id=\"1\" parentID=\"0\">"
                + "<dc:title>DSC00001.JPG</dc:title>"
                + "<res protocolInfo=\"http-get:*:image/jpeg:DLNA.ORG_PN=JPEG_TN;DLNA.ORG_OP=01;DLNA.ORG_CI=1;DLNA.ORG_FLAGS=00D00000000000000000000000000000\">http://camera/tn/DSC00001.JPG</res>"
                + "</item>"));
        // nextTag moves the parser onto the item start tag, where CdsItemParser.parse is expected
        // to begin.
        parser.nextTag();
        assertEquals("http://camera/tn/DSC00001.JPG", new CdsItemParser().parse(parser).getUrl(1));
    }

    @Test
    public void unparsableSortCapabilitiesAnswerFailsTheAction() throws Exception {
        Camera sdkCamera = new Camera(EnumControlModel.ContentsTransfer, dd);
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        GetSortCapabilities action = new GetSortCapabilities(new ISoapActionCallback() {
            @Override
            public void actionExecuted(Object response) {
                answers.add(response);
            }

            @Override
            public void actionFailed(EnumErrorCode error) {
                answers.add(error);
            }
        }, new SoapAction(sdkCamera), new AtomicBoolean());
        // An answer cut off in the middle of its SortCaps element.
        action.mSoapUtilCallback.onExecuted("<s:Envelope><s:Body><u:GetSortCapabilitiesResponse><SortCaps>dc:date");
        assertEquals(EnumErrorCode.IllegalResponse, answers.poll(5, TimeUnit.SECONDS));
        sdkCamera.destroy(() -> { });
    }

    @Test
    public void aThrowingTaskFreesItsKeyInTheCameraScheduler() throws Exception {
        Camera sdkCamera = new Camera(EnumControlModel.ContentsTransfer, dd);
        CountDownLatch ran = new CountDownLatch(1);
        // Both tasks share the key "thumbnail" and the first one throws. The second runs only if
        // the scheduler frees the key despite the exception; otherwise the latch times out after
        // five seconds.
        sdkCamera.getTaskExecuter().post("thumbnail", () -> {
            throw new IllegalStateException("decoding failed");
        });
        sdkCamera.getTaskExecuter().post("thumbnail", ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        sdkCamera.destroy(() -> { });
    }

    @Test
    public void theProgressDialogTakesItsValues() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressDialog progress = new ProgressDialog(activity);
        // The maximum is set before the dialog is shown and the progress after it, and both values
        // must reach mProgressBar.
        progress.setMaxOfProgressBar(10);
        progress.showDialog(() -> { }, false);
        progress.setProgressOfProgressBar(3);
        assertEquals(10, progress.mDialog.mProgressBar.getMax());
        assertEquals(3, progress.mDialog.mProgressBar.getProgress());
    }

    @Test
    public void backOnTheProgressDialogTellsTheCallerAndClosesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressDialog progress = new ProgressDialog(activity);
        AtomicBoolean cancelled = new AtomicBoolean();
        progress.showDialog(() -> cancelled.set(true), false);
        progress.mDialog.onBackPressed();
        // Runs the work the back press posted to the main looper, so the cancel callback and the
        // dismissal have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.get());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aTagWithoutAVersionEntryIsRefusedWithAToast() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The message holds only one MIME record of three bytes and no version entry, so
        // setNfcIntent must return false and show a toast.
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[] {new NdefMessage(NdefRecord.createMime("application/x-sony-pmm", new byte[] {5, 5, 5}))});
        assertFalse(NdefDescription.getInstance().setNfcIntent(context, intent, false));
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** Runs one Browse as the SDK sends it and waits for its parsed answer. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> browse(Function<ISoapActionCallback, BrowseDirectChildren> action) throws Exception {
        // One slot, because exactly one answer is expected; a second add would throw.
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        action.apply(new ISoapActionCallback() {
            @Override
            public void actionExecuted(Object response) {
                answers.add(response);
            }

            @Override
            public void actionFailed(EnumErrorCode error) {
                answers.add(error);
            }
        }).run();
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        // The failure message is the answer's text, so a timeout shows null and a failed action
        // shows its EnumErrorCode.
        assertTrue(String.valueOf(answer), answer instanceof List);
        // Unchecked cast: the element type is whatever the caller's T says, and a wrong T fails
        // only when an element is used.
        return (List<T>) answer;
    }
}
