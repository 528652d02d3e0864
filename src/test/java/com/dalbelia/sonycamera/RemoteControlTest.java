package com.dalbelia.sonycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlChildSettingActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlPreviewActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlSettingActivity;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.activity.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.camera.StandinCamera;

/**
 * Remote control against the stand-in camera in socket mode, from the home screen's remote button
 * through CameraControlActivity itself: its tiles and popups, shutter, movie, AEL, aspect ratio,
 * rotation, settings, exit and the switch to transfer; then the VIP gate and a dropped connection.
 * The host's Wi-Fi has its DHCP gateway at 127.0.0.1, where the stand-in listens.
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
        // a logged-in user without VIP, with the one free use the server's config allows
        SharedPrefUtil.saveLoginToken(GsonUtils.fromJson("{\"userId\":7,\"vipState\":0}", LoginBean.class));
        SharedPrefUtil.saveBoolean("firstFreeSwitch", true);
    }

    @After
    public void tearDown() {
        SonySocketApi.getInstance().closeCamera();
        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_NO);
        StandinCamera.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 400 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** The activity of this type that the given one starts next, built as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The home screen's remote button, as a user presses it: the control screen it opens. */
    private static CameraControlActivity openControl() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btRemote).performClick();
        CameraControlActivity control = next(main, CameraControlActivity.class);
        RecyclerView tiles = control.findViewById(R.id.rv);
        waitFor(() -> tiles.getAdapter().getItemCount() == 10);
        return control;
    }

    /** A view of the window shown last that has one (a popup or dialog over the activity), by id. */
    @SuppressWarnings("unchecked")
    private static View top(int id) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byId(roots.get(i), id);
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

    /** The list's row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a tile shows: its value's text or icon. */
    private static String shows(View tile) {
        ImageView icon = tile.findViewById(R.id.imv);
        return ((TextView) tile.findViewById(R.id.tv)).getText() + "|" + ((TextView) tile.findViewById(R.id.iso_ev_tv)).getText()
                + "|" + (icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** The pictures and movies on the camera's card. */
    private long files() {
        return camera.media.all().stream().filter(e -> !e.isFolder()).count();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void theControlScreenDrivesTheCamera() throws Exception {
        CameraControlActivity control = openControl();
        RecyclerView tiles = control.findViewById(R.id.rv);
        TextView aspect = control.findViewById(R.id.w_h_scale_tv);
        assertEquals("3:2", aspect.getText().toString());
        assertTrue(shows(row(tiles, 3)).startsWith("1/125|"));
        ImageView live = control.findViewById(R.id.live_view_imv);
        waitFor(() -> live.getDrawable() != null);

        // each tile opens its popup; another choice sets the camera's value, which the tile shows
        for (int i = 0; i < 10; i++) {
            int tile = i;
            String before = shows(row(tiles, tile));
            row(tiles, tile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (top(R.id.add_imv) != null) { // the slider popups: one step up, then close
                top(R.id.add_imv).performClick();
                top(R.id.close_imv).performClick();
            } else if (top(R.id.parent_rv) != null) { // drive mode: another category, its first mode
                row((RecyclerView) top(R.id.parent_rv), 1).performClick();
                row((RecyclerView) top(R.id.child_rv), 0).performClick();
            } else { // an icon grid: the first choice, or the second when the first is current
                RecyclerView grid = (RecyclerView) top(R.id.rv);
                row(grid, ((ColorDrawable) row(grid, 0).getBackground()).getColor() == Color.TRANSPARENT ? 0 : 1).performClick();
            }
            waitFor(() -> !shows(row(tiles, tile)).equals(before));
        }

        // the shutter's press and release take a picture, whose preview opens
        View shutter = control.findViewById(R.id.take_pic_imv);
        long files = files();
        touch(shutter, MotionEvent.ACTION_DOWN);
        touch(shutter, MotionEvent.ACTION_UP);
        next(control, CameraControlPreviewActivity.class);
        assertEquals(files + 1, files());

        // a movie mode (the grid's last) shows the movie button, which records and stops
        row(tiles, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = (RecyclerView) top(R.id.rv);
        row(modes, modes.getAdapter().getItemCount() - 1).performClick();
        View movie = control.findViewById(R.id.take_movie_imv);
        waitFor(() -> movie.getVisibility() == View.VISIBLE && shutter.getVisibility() == View.GONE);
        movie.performClick();
        assertEquals(View.VISIBLE, control.findViewById(R.id.movie_time_tv).getVisibility());
        Thread.sleep(1100); // the button takes one press a second
        movie.performClick();
        waitFor(() -> files() == files + 2 && camera.media.all().get(camera.media.all().size() - 1).video);

        // AEL locks: its icon changes
        TextView ael = control.findViewById(R.id.ael_imv);
        int unlocked = shadowOf(ael.getCompoundDrawables()[1]).getCreatedFromResId();
        ael.performClick();
        waitFor(() -> shadowOf(ael.getCompoundDrawables()[1]).getCreatedFromResId() != unlocked);

        // the aspect ratio's popup offers the camera's values
        aspect.performClick();
        row((RecyclerView) top(R.id.rv), 1).performClick();
        top(R.id.submit_tv).performClick();
        waitFor(() -> aspect.getText().toString().equals("16:9"));

        control.findViewById(R.id.rotation_imv).performClick();
        assertEquals(90f, live.getRotation(), 0f);

        // settings: a child setting (flash mode) changes the camera's value
        control.findViewById(R.id.setting_imv).performClick();
        CameraControlSettingActivity settings = next(control, CameraControlSettingActivity.class);
        RecyclerView menu = settings.findViewById(R.id.camera_rv);
        row(menu, 2).performClick();
        CameraControlChildSettingActivity flash = next(settings, CameraControlChildSettingActivity.class);
        row(flash.findViewById(R.id.camera_rv), 2).performClick();
        flash.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> ((TextView) row(menu, 2).findViewById(R.id.value_tv)).getText().toString().equals("Fill-flash"));

        // the exit dialog: Cancel stays, Exit leaves
        control.onBackPressed();
        top(R.id.cancel_tv).performClick();
        assertFalse(control.isFinishing());
        control.onBackPressed();
        top(R.id.sure_tv).performClick();
        assertTrue(control.isFinishing());
    }

    @Test
    public void theDriveModePickerOffersOnlyTheModesSettableNow() {
        // the camera lists Single and Continuous Shot hi, but only Single can be set now
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> props = new LinkedHashMap<>();
        props.put(EnumDevicePropCode.StillCaptureMode, new DevicePropInfoDataset(EnumDevicePropCode.StillCaptureMode, EnumDataType.UINT32,
                EnumGetSet.GetSet, EnumIsEnable.True, 1, 1, null, null, EnumFormFlag.Enumeration, -1, -1, -1,
                new HashSet<>(Collections.singleton(1L)), new LinkedList<>(Arrays.asList(1L, 65538L))));
        assertEquals(Collections.singleton(EnumStillCaptureModeCategory.Single), DriveModeSettingDataset.Companion.createDataset(props).valueList.keySet());
    }

    @Test
    public void albumSwitchesToTransferAndListsTheCamerasFolders() throws Exception {
        CameraControlActivity control = openControl();
        View album = control.findViewById(R.id.album_imv);
        waitFor(album::isShown);
        album.performClick();
        top(R.id.sure_tv).performClick();
        CameraDirActivity dir = next(control, CameraDirActivity.class);
        RecyclerView folders = dir.findViewById(R.id.rv_dir);
        waitFor(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() == camera.media.folders().size());
        assertTrue(control.isFinishing());
    }

    @Test
    public void theRemoteButtonMeetsTheVipGateOnceTheFreeUseIsSpent() throws Exception {
        SharedPrefUtil.saveInt("free_use_remote_count", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btRemote).performClick();
        next(main, VipActivity.class);
    }

    @Test
    public void droppedConnectionClosesTheControlScreens() throws Exception {
        CameraControlActivity control = openControl();
        control.findViewById(R.id.setting_imv).performClick();
        Activity setting = next(control, CameraControlSettingActivity.class);
        StandinCamera.stop();
        waitFor(() -> {
            try {
                return top(R.id.tv_zxx) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        top(R.id.tv_zxx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertTrue(control.isFinishing());
    }
}
