package com.dalbelia.sonycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.camera.playme.R;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlPreviewActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlSettingActivity;
import com.dalbelia.sonycamera.cameracontrol.utils.EnumPropPopUtils;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.liveview.http.ChunkedPermanentEeImageDownloader;
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.camera.StandinCamera;

/**
 * Remote control against the stand-in camera in socket mode, through the calls the control screens
 * make (CameraControlActivity itself stops in initTitle, see README): live view, shutter and the
 * preview list, a shutter-speed choice, the switch to transfer; then the VIP gate and a dropped
 * connection. The host's Wi-Fi has its DHCP gateway at 127.0.0.1, where the stand-in listens.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    private StandinCamera camera;

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        reset(WifiConnectUtil.class, "wifiConnectUtil");
        reset(SonyAggregatorApi.class, "aggregatorApi");
        reset(SonySocketApi.class, "sonySocketApi");
        reset(SonyHttpApi.class, "sonyHttpApi");
        BaseApplication.activityList.clear(); // the screens earlier tests left open
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // the network's own resolver is missing on the host JVM: the host resolves, as the system would
        libcore.net.http.Dns dns = host -> Arrays.asList(InetAddress.getAllByName(host));
        ReflectionHelpers.setField(cm.getActiveNetwork(), "mUrlConnectionFactory", ReflectionHelpers.callStaticMethod(Network.class,
                "createUrlConnectionFactory", ReflectionHelpers.ClassParameter.from(libcore.net.http.Dns.class, dns)));
        NetworkControl.cameraP2pNetwork = null;
        camera = StandinCamera.start(StandinCamera.Mode.SOCKET);
        // a logged-in user without VIP
        SharedPrefUtil.saveLoginToken(GsonUtils.fromJson("{\"userId\":7,\"vipState\":0}", LoginBean.class));
    }

    @After
    public void tearDown() {
        SonySocketApi.getInstance().closeCamera();
        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_NO);
        StandinCamera.stop();
    }

    private static <T> T await(Consumer<Consumer<T>> call) throws InterruptedException {
        BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(8);
        call.accept(value -> results.offer(new Object[]{value}));
        for (int i = 0; i < 400; i++) {
            Object[] result = results.poll(50, TimeUnit.MILLISECONDS);
            if (result != null) {
                @SuppressWarnings("unchecked") T value = (T) result[0];
                return value;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no result");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** As HomeFragment's button (startCameraControl) and then CameraControlActivity (remote mode). */
    private void enterRemoteMode() throws InterruptedException {
        assertTrue(await(done -> SonyAggregatorApi.getInstance().startCameraControl((ok, web, wifi, msg) -> done.accept(ok))));
        assertTrue(await(done -> SonySocketApi.getInstance().startRemoteControlMode(done::accept)));
        waitFor(() -> SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed).size() > 1);
    }

    /** A view of any window (activities, popups), by id. */
    @SuppressWarnings("unchecked")
    private static View inWindows(int id) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (View root : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
            View v = byId(root, id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** findViewById that also walks into BasePopup's proxy, whose content findViewById skips. */
    private static View byId(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void liveViewYieldsAFrame() throws Exception {
        enterRemoteMode();
        DeviceDescription dd = await(done -> DDXmlUtils.getInstance().initMDdXml((mode, d) -> done.accept(d)));
        LiveViewDownloader downloader = new LiveViewDownloader(dd.mLiveviewUrl);
        BlockingQueue<Bitmap> frames = new ArrayBlockingQueue<>(16);
        ChunkedPermanentEeImageDownloader live = new ChunkedPermanentEeImageDownloader(downloader.mPool, downloader.mLiveViewUrl, frames::offer);
        try {
            Bitmap frame = frames.poll(20, TimeUnit.SECONDS);
            assertNotNull(frame);
            assertEquals(320, frame.getWidth());
        } finally {
            live.mDestroyed = true;
        }
    }

    @Test
    public void shutterAddsTheShotToThePreviewList() throws Exception {
        enterRemoteMode();
        CameraControlPreviewActivity preview = Robolectric.buildActivity(CameraControlPreviewActivity.class).setup().get();
        ViewPager2 pager = preview.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        int before = pager.getAdapter().getItemCount();
        // the shutter button: half-press on down, release on up, then the postview
        SonyAggregatorApi.getInstance().takeRemotePic(true, null);
        SonyAggregatorApi.getInstance().takeRemotePic(false, ok -> SonyAggregatorApi.getInstance().startGetRemoteTakePicResult());
        waitFor(() -> pager.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void shutterSpeedChoiceChangesTheCamerasProperty() throws Exception {
        enterRemoteMode();
        Activity host = Robolectric.buildActivity(CameraControlSettingActivity.class).setup().get();
        int index = SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed);
        EnumPropPopUtils.showEvIsoEnumModePop(host, host.getString(R.string.remote_quick_door_speed), EnumDevicePropCode.ShutterSpeed, null);
        waitFor(() -> {
            try {
                return inWindows(R.id.add_imv) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        inWindows(R.id.add_imv).performClick();
        // the camera's property-changed event brings the new value back
        waitFor(() -> SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed) == index + 1);
    }

    @Test
    public void switchingToTransferListsTheCamerasFolders() throws Exception {
        enterRemoteMode();
        SharedPrefUtil.saveBoolean("firstFreeSwitch", true);
        Activity host = Robolectric.buildActivity(CameraControlSettingActivity.class).setup().get();
        // as CameraControlActivity.goCameraDirPage
        assertTrue(await(done -> SonyAggregatorApi.getInstance().startCameraTransformMode((ok, found, msg) -> done.accept(ok))));
        JumpUtil.jumpCameraDirNeedVip(host, () -> CameraDirActivity.start(host));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraDirActivity.class.getName(), next.getComponent().getClassName());
        CameraDirActivity dir = Robolectric.buildActivity(CameraDirActivity.class, next).setup().get();
        RecyclerView folders = dir.findViewById(R.id.rv_dir);
        waitFor(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() == camera.media.folders().size());
    }

    @Test
    public void remoteButtonOpensControlOnceFreeThenVip() throws Exception {
        SharedPrefUtil.saveBoolean("firstFreeSwitch", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View remote = main.findViewById(R.id.btRemote);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened before
        }
        remote.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CameraControlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the free use is spent: a user without VIP is sent to VipActivity
        remote.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void droppedConnectionClosesTheControlScreens() throws Exception {
        enterRemoteMode();
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity setting = Robolectric.buildActivity(CameraControlSettingActivity.class).setup().get();
        Activity preview = Robolectric.buildActivity(CameraControlPreviewActivity.class).setup().get();
        StandinCamera.stop();
        waitFor(() -> {
            try {
                return inWindows(R.id.tv_zxx) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        inWindows(R.id.tv_zxx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertTrue(preview.isFinishing());
    }
}
