package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.android.gms.samples.pay.listener.GoogleOrderPurchasesListener;
import com.google.android.gms.samples.pay.util.PayNewHelper;
import com.google.gson.JsonObject;
import com.pelraren.playmemorise.activity.SetUpActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.popup.HomeVipPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.server.StandinServer;
import standin.server.StandinServerRule;

/** VIP: the server's prices; a purchase ends unpaid with no store here; only a test can see it paid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void pricesComeFromTheServerAndAPurchaseEndsUnpaid() throws Exception {
        Ui.signIn("vip-test");
        SetUpActivity from = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AtomicBoolean result = new AtomicBoolean();
        VipActivity.start(from, result::set);
        // VipActivity is built from the intent that start left on SetUpActivity, so it reports to
        // the callback given to start. The test then waits for the server's price text to show.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(Ui.waitFor(() -> Ui.shows(vip.getWindow().getDecorView(), "98")));

        vip.findViewById(R.id.tv_pay).performClick();
        assertTrue(Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(vip.getString(com.google.android.gms.samples.pay.R.string.pay_query_fail)));
        // The pay tap made exactly one server order, and it is still unpaid. The user is not VIP
        // and the screen stays open.
        assertEquals(1, server.server.backend.orders.size());
        JsonObject order = server.server.backend.orders.values().iterator().next();
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());
        assertFalse(vip.isFinishing());

        // The paid path, seen by a test alone: the server is told the order is paid and the store's
        // answer is handed to the app's purchase listener.
        order.addProperty("paid", true);
        // Setting vipState on the server's user is what lets the login info read after the
        // purchase show VIP.
        server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId()).vipState = 1;
        // setAccessible lets the test read the field whatever its access, and get(null) works
        // because the field is static.
        Field listener = PayNewHelper.class.getDeclaredField("purchasesListener");
        listener.setAccessible(true);
        ((GoogleOrderPurchasesListener) listener.get(null)).purchases(order.get("orderId").getAsString(), "token");
        assertTrue(Ui.waitFor(vip::isFinishing));
        assertTrue(result.get());
        assertTrue(SharedPrefUtil.getLoginInfo().isVip());
    }

    @Test
    public void aPermanentVipTappingPayInTheHomePopupGetsTheWelcomeNotice() {
        Ui.signIn("vip-test-perpetual");
        // perpetualState is set only after the first sign-in has created the user on the server.
        // The second sign-in comes after this change, so the app's login info is taken from the
        // updated user.
        server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId()).perpetualState = 1;
        Ui.signIn("vip-test-perpetual");
        SetUpActivity from = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        HomeVipPopup popup = new HomeVipPopup(from);
        popup.showPopupWindow();
        assertTrue(Ui.waitFor(() -> Ui.inWindows(R.id.tvPay) != null));

        Ui.inWindows(R.id.tvPay).performClick();
        assertTrue(Ui.waitFor(() -> Ui.inWindows(R.id.bt_submit) != null));
        Ui.inWindows(R.id.bt_submit).performClick();
        assertTrue(Ui.waitFor(() -> !popup.isShowing()));
        assertEquals(from.getString(R.string.text_vip_welcome), ShadowToast.getTextOfLatestToast());
        // No order was made, because a permanent VIP never reaches the purchase.
        assertTrue(server.server.backend.orders.isEmpty());
    }

    @Test
    public void withoutANetworkTheNoNetPopupOffersWifiSettingsOrLeaves() {
        // A .invalid host never resolves, so every request fails. This overrides the rule's URL
        // for this test only, since the rule restores the property afterwards.
        System.setProperty(StandinServer.URL_PROPERTY, "http://no-such-host.invalid/");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> Ui.inWindows(R.id.tvDismiss) != null));

        Ui.inWindows(R.id.tvConfirm).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(vip).getNextStartedActivity().getAction());
        assertFalse(vip.isFinishing());
    }
}
