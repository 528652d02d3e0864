/*
 * Builds YhxyAboutActivity and checks that its about_us text is shown. It then signs in, points
 * StandinServer.URL_PROPERTY at an unresolvable host and presses VipActivity's pay button,
 * expecting the no-net prompt as a toast.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;

import com.dalbelia.yhxy.YhxyAboutActivity;
import com.pelraren.playmemorise.activity.VipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;
import standin.server.StandinServerRule;

/** Resources named through the ids of the committed R classes: the about screen, VIP's pay before prices load. */
@RunWith(RobolectricTestRunner.class)
public class CommittedIdsTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void aboutScreenOpensAndPayWithoutPricesShowsItsPrompt() {
        YhxyAboutActivity about = Robolectric.buildActivity(YhxyAboutActivity.class).setup().get();
        assertTrue(Ui.shows(about.getWindow().getDecorView(), about.getString(com.dalbelia.yhxy.R.string.about_us)));

        Ui.signIn("no-prices-test");
        // Set after sign-in, so only the VIP screen's requests meet the .invalid host, which never
        // resolves.
        System.setProperty(StandinServer.URL_PROPERTY, "http://no-such-host.invalid/");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Pay is pressed only once a window holding tvDismiss is open.
        assertTrue(Ui.waitFor(() -> Ui.inWindows(R.id.tvDismiss) != null));
        vip.findViewById(R.id.tv_pay).performClick();
        String prompt = vip.getString(com.dalbelia.yhxy.R.string.vip_no_net_prompt);
        // Polled, since the toast may follow the click asynchronously.
        assertTrue(Ui.waitFor(() -> prompt.equals(ShadowToast.getTextOfLatestToast())));
    }
}
