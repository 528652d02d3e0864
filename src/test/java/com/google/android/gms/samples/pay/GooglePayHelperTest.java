package com.google.android.gms.samples.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.android.gms.samples.pay.http.GoogleHttpRetrofit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class GooglePayHelperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(StandinServer.URL_PROPERTY) == null) {
            System.setProperty(StandinServer.URL_PROPERTY, StandinServer.start(0).baseUrl());
        }
    }

    @Test
    public void orderIsCreatedButPlayBillingLeavesItUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean loggedIn = new AtomicBoolean();
        GoogleHttpRetrofit.googleUserLogin("google-pay-test", "Tester", new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                SharedPrefUtil.saveLoginToken(loginBean);
                loggedIn.set(true);
            }

            @Override
            public void onFailure(int extraCode, Throwable t) {
            }
        });
        waitFor(loggedIn::get);

        AtomicBoolean paid = new AtomicBoolean();
        GooglePayHelper.init(activity);
        // VIP price "2" on the stand-in server is the Play product vip_year.
        GooglePayHelper.createOrder(activity, "2", "", () -> paid.set(true));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The server made the order; Play Billing has no store here, so the product query fails.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.pay_query_fail),
                ShadowToast.getTextOfLatestToast().split(":")[0]);
        assertFalse(paid.get());
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
