/*
 * Starts MainActivity as at app launch and checks the shell around it. The four bottom tabs move
 * the ViewPager2, and leave-and-return cycles don't add pulse animators. An SSID found after the
 * activity is destroyed still reaches Contents.mSsid. The start also refreshes the stored login
 * and marks unfinished imports as failed. Room queries go through offMain, LoginEvent is caught by
 * a registered LoginEvents subscriber, and runningAnimators reads the framework's animation
 * callbacks by reflection.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyHttpApi;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.db.AppRoomDataBase;
import com.pelraren.playmemorise.db.entry.CdsItemEntry;
import com.pelraren.playmemorise.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import standin.camera.StandinCamera;
import standin.server.Backend;
import standin.server.StandinServerRule;

/** The main screen from the app's start: its four tabs, the login refresh and the import table on start. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    public static class LoginEvents {
        /**
         * Events are kept in arrival order; the test only checks that the list is no longer empty.
         */
        final List<LoginEvent> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(LoginEvent event) {
            seen.add(event);
        }
    }

    /** Room refuses the main thread: runs a query on its own thread. */
    private static <T> T offMain(Callable<T> query) throws Exception {
        // One-element arrays carry the result and the exception out of the thread's lambda.
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                out[0] = query.call();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        t.start();
        // join keeps the call synchronous, and it makes the thread's writes to out and err visible
        // on the calling thread.
        t.join();
        if (err[0] != null) {
            // Rethrows the query's own exception here, so a failing query fails the test with its
            // real cause.
            throw err[0];
        }
        // An unchecked cast; T is whatever the callable returned.
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    @Test
    public void theFourTabsSwitchThePages() {
        MainActivity main = Ui.startMain();
        ViewGroup tabs = main.findViewById(R.id.pnv);
        ViewPager2 pages = main.findViewById(R.id.main_vp);
        assertEquals(4, tabs.getChildCount());
        // The order 3, 1, 2, 0 makes each switch start from a page other than its target.
        for (int index : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(index).performClick();
            assertEquals(index, pages.getCurrentItem());
            assertTrue(tabs.getChildAt(index).isSelected());
        }
        // Tab 3, clicked first, must no longer be selected once tab 0 is.
        assertFalse(tabs.getChildAt(3).isSelected());
    }

    /** The animators now running on the main thread (the framework's AnimationHandler callbacks). */
    private static long runningAnimators() {
        // AnimationHandler is loaded by name, since it is hidden from the SDK, and its static
        // getInstance gives the main thread's handler.
        Object handler = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(MainShellTest.class.getClassLoader(), "android.animation.AnimationHandler"), "getInstance");
        List<?> callbacks = ReflectionHelpers.getField(handler, "mAnimationCallbacks");
        // Removed callbacks can leave null slots in the list, so only non-null entries are
        // counted.
        return callbacks.stream().filter(Objects::nonNull).count();
    }

    @Test
    public void comingBackToTheHomePageKeepsOnePulseOnTheComplaintButton() {
        // Frames only as the clock moves, less than a pulse lasts (Robolectric ends endless ones).
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Four cycles, so the second and fourth counts can be compared once the pulses have
        // started.
        long[] running = new long[4];
        for (int i = 0; i < running.length; i++) {
            // A full leave-and-return cycle, as when the user comes back to the home page.
            main.pause().stop().restart().start().resume();
            // Advances the clock by 100 ms, less than a pulse lasts, so the frames move on without
            // the pulse ending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            running[i] = runningAnimators();
        }
        assertEquals(running[1], running[3]); // the home page's pulses run from the second frame on
        main.pause().stop().destroy();
        // Destroying the activity must bring the count below the fourth cycle's, so the pulses
        // stop along with the activity.
        assertTrue(runningAnimators() < running[3]);
    }

    @Test
    public void anSsidFoundAfterTheHomePageHasGoneIsStillKept() throws Exception {
        CameraHost.wifiOn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Puts the camera into HTTP mode and marks it connected so that joining the network
        // matters; both settings live in shared singletons and are reset in finally.
        DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_HTTP);
        SonyHttpApi.getInstance().setCameraConnected(true);
        // Cleared before and after the test, so a value left by another test can't make the
        // assertion pass.
        Contents.mSsid = "";
        try {
            // The activity runs its whole life and is destroyed before the system joins the
            // camera's network.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            CameraHost.systemJoins(StandinCamera.SSID);
            assertEquals(StandinCamera.SSID, Contents.mSsid);
        } finally {
            Contents.mSsid = "";
            SonyHttpApi.getInstance().setCameraConnected(false);
            DDXmlUtils.getInstance().setCameraMode(DDXmlUtils.CAMERA_MODEL_ENUM_NO);
        }
    }

    @Test
    public void theStartRefreshesTheStoredLoginAndMarksUnfinishedImportsFailed() throws Exception {
        // The VIP state and end time are changed only on the server, after sign-in, so the local
        // login still reads as not VIP until the start refreshes it.
        Ui.signIn("shell-test");
        Backend.User user = server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId());
        user.vipState = 1;
        user.vipEndTime = "2099-01-01 00:00:00";
        // A row with only a title is expected to count as an unfinished transfer at start.
        CdsItemEntry unfinished = new CdsItemEntry();
        unfinished.mTitle = "DSC0001.JPG";
        offMain(() -> {
            AppRoomDataBase.getDataBase().getCdsItemDao().replace(unfinished);
            return null;
        });
        // Confirms that the local copy is stale before the start.
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());
        LoginEvents events = new LoginEvents();
        // Registered before the start so the LoginEvent from the refresh can't be missed; it is
        // unregistered in finally even if the wait fails.
        EventBus.getDefault().register(events);
        try {
            Ui.startMain();
            assertTrue(Ui.waitFor(() -> !events.seen.isEmpty()));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(SharedPrefUtil.getLoginInfo().isVip());
        // The server's end time 2099-01-01 00:00:00 is stored as its date part only, 2099-01-01.
        assertEquals("2099-01-01", SharedPrefUtil.getLoginInfo().getVipTime());
        // Waits until no row is left in the transferring state; a query failure becomes an
        // AssertionError, because this lambda can't throw checked exceptions.
        assertTrue(Ui.waitFor(() -> {
            try {
                return offMain(() -> AppRoomDataBase.getDataBase().getCdsItemDao().getTransIngData()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        List<CdsItemEntry> failed = offMain(() -> AppRoomDataBase.getDataBase().getCdsItemDao().getTransFailData());
        // The row added before the start is now among the failed transfers.
        assertTrue(failed.stream().anyMatch(e -> e.mTitle.equals("DSC0001.JPG")));
    }
}
