/*
 * Runs the whole login and logout path. A login-gated jump from SetUpActivity opens LoginActivity,
 * where the agreement checkbox must be ticked first. The sign-in result is then fed back by hand,
 * after which the app stores the user from the server and runs the gated action. Logging out from
 * a fresh SetUpActivity, after its confirmation dialog, clears the stored login and hides the
 * login section.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.pelraren.playmemorise.activity.LoginActivity;
import com.pelraren.playmemorise.activity.SetUpActivity;
import com.pelraren.playmemorise.util.JumpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.server.StandinServerRule;

/** Login through Google's sign-in answer, stored from users/googleUserLogin; logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    /** What Google's sign-in screen hands back: an account (as play-services-auth parses it). */
    private static Intent signInAnswer(String id, String name) throws Exception {
        // The expiry is one hour ahead in Unix seconds, so the parsed account does not count as
        // expired.
        long expires = System.currentTimeMillis() / 1000 + 3600;
        // The id and name are pasted into the JSON unescaped, so callers must pass values without
        // quotes or backslashes.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"" + id + "\",\"displayName\":\"" + name
                + "\",\"expirationTime\":\"" + expires + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\"]}");
        // The login screen reads the account from this extra key.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    @Test
    public void loginStoresTheUserAndLogoutClearsIt() throws Exception {
        // Starts logged out so that the jump below has to go through the login screen.
        SharedPrefUtil.outLogin();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AtomicBoolean passed = new AtomicBoolean();
        // The callback records whether the gated action runs once login succeeds.
        JumpUtil.jumpActivityNeedLogin(setUp, () -> passed.set(true));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(setUp).getNextStartedActivity()).setup().get();

        login.findViewById(R.id.btn_login).performClick();
        // With the agreement unticked, the first click only shows the agreement prompt.
        assertEquals(login.getString(R.string.prompt_agree_service_and_privacy), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Intent[] signIn = new Intent[1];
        // The started sign-in intent is captured in a one-element array because a lambda cannot
        // assign a local variable.
        Ui.waitFor(() -> (signIn[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Delivers the answer as if the sign-in screen had finished with RESULT_OK.
        shadowOf(login).receiveResult(signIn[0], Activity.RESULT_OK, signInAnswer("g-42", "Ada"));

        assertTrue(Ui.waitFor(login::isFinishing));
        assertTrue(passed.get());
        assertTrue(SharedPrefUtil.getLoginInfo().isLogin());
        // The display name Ada must have reached the server's record for the stored user id.
        assertEquals("Ada", server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId()).userName);

        setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.bt_tc_login).performClick();
        Ui.waitFor(() -> Ui.inWindows(R.id.bt_submit) != null);
        Ui.inWindows(R.id.bt_submit).performClick();
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
        // After logout, the settings screen hides its login section.
        assertEquals(android.view.View.GONE, setUp.findViewById(R.id.ll_login).getVisibility());
    }
}
