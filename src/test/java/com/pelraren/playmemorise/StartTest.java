/*
 * Checks both ways out of the splash's consent dialog under Robolectric. Agreeing stores
 * is_agree_privacy_policy as true, queues MainActivity and finishes the splash; exiting leaves the
 * flag false, queues nothing and still finishes. Each test builds SplashActivity, waits for the
 * dialog, presses one button, then idles the main looper so the click's posted work has run before
 * the checks.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.activity.SplashActivity;
import com.pelraren.playmemorise.popup.YhxyUserAgreeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: the Application from the manifest, the splash's consent dialog, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the main looper until the splash has had the config answer (here: no server) and shows the dialog. */
    private static Dialog consentDialog() throws InterruptedException {
        // At most 100 rounds: about 10 s of looper time (100 × 100 ms) and 5 s of real sleep (100
        // × 50 ms), which gives background threads time to post their answer.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof YhxyUserAgreeDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that never appears fails here, not at the button lookup in the test.
        assertTrue(dialog instanceof YhxyUserAgreeDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingStoresTheFlagAndOpensMain() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        consentDialog().findViewById(R.id.tvBtnAgreed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SharedPrefUtil.getBoolean("is_agree_privacy_policy", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitingFinishesWithoutTheFlag() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        consentDialog().findViewById(R.id.tvBtnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SharedPrefUtil.getBoolean("is_agree_privacy_policy", false));
        // Exit starts no activity, so the shadow's queue of started intents stays empty.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
