/*
 * Covers the screens reached from SetUpActivity. The tests store and apply a language choice and
 * check the permission states on the privacy screen. They check that about us shows the version
 * and that the legal page opens in a browser. They also cancel the account after its countdown.
 * open builds whatever activity the previous screen started, from that same intent, so each screen
 * gets the extras it was given.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.pelraren.playmemorise.activity.AboutUsActivity;
import com.pelraren.playmemorise.activity.AccountCancelActivity;
import com.pelraren.playmemorise.activity.LanguageChoiceActivity;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.activity.PrivacySetupActivity;
import com.pelraren.playmemorise.activity.SetUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandinServerRule;

/** Me and settings: language, privacy switches, about us, account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    /**
     * Builds the class named in the intent's component; if nothing was started, the intent is null
     * and this line throws.
     */
    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that can't be loaded becomes a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aLanguageChoiceIsStoredAndAppliedOnTheNextScreen() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.bt_language).performClick();
        LanguageChoiceActivity choice = (LanguageChoiceActivity) open(setUp);
        Ui.waitFor(() -> Ui.shows(choice.getWindow().getDecorView(), "Deutsch"));

        Ui.click(Ui.find(choice.getWindow().getDecorView(), "Deutsch"));
        choice.findViewById(R.id.btSave).performClick();

        // Choosing Deutsch stores 4 under key_language_user_choice; 0 is the default returned when
        // nothing is stored.
        assertEquals(4, SharedPrefUtil.getInt("key_language_user_choice", 0));
        Intent restart = shadowOf(choice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // An unrelated activity is built to show that the stored choice applies to later screens,
        // not only to the restarted one.
        Activity next = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void privacySwitchesShowThePermissionsAndOpenTheAppSettings() {
        // Only the camera permission is granted, so the camera row reads as open and the location
        // row offers to go to the settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrivacySetupActivity privacy = Robolectric.buildActivity(PrivacySetupActivity.class).setup().get();

        assertEquals(privacy.getString(R.string.text_yet_open), ((android.widget.TextView) privacy.findViewById(R.id.tv_camera_state)).getText().toString());
        assertEquals(privacy.getString(R.string.text_goto_setup), ((android.widget.TextView) privacy.findViewById(R.id.tv_location_state)).getText().toString());
        privacy.findViewById(R.id.ll_location).performClick();
        // Tapping the row of the missing permission opens the app's details page in the system
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(privacy).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheLegalPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(Ui.shows(about.getWindow().getDecorView(), "V2.6"));
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.bt_third_sdk).performClick();
        Intent page = shadowOf(setUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the http prefix is checked, so the test doesn't depend on the page's address.
        assertTrue(page.getDataString().startsWith("http"));
    }

    @Test
    public void accountCancellationLogsOutOnTheServerAfterTheCountdown() {
        Ui.signIn("cancel-test");
        int userId = SharedPrefUtil.getLoginInfo().getUserId();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.bt_cancel_account).performClick();
        Intent request = shadowOf(setUp).getNextStartedActivity();
        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class, request).setup().get();
        // The confirm button starts disabled while the countdown runs.
        assertFalse(cancel.findViewById(R.id.tv_confirm).isEnabled());

        // Moves the main looper's clock 11 s forward, past the countdown, so that confirm can be
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        cancel.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Ui.waitFor(cancel::isFinishing));

        // The server's record shows the user as logged out before any result reaches the settings
        // screen.
        assertFalse(server.server.backend.users.get(userId).loggedIn);
        // The cancel screen's result is delivered by hand, and only after that is the local login
        // expected to be cleared.
        shadowOf(setUp).receiveResult(request, Activity.RESULT_OK, null);
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
    }
}
