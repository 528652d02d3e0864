package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.pelraren.playmemorise.activity.SetUpActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.util.JumpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandinServerRule;

/** The VIP gates: one free use per feature while firstFreeSwitch is on, then VipActivity. */
@RunWith(RobolectricTestRunner.class)
public class VipGateTest {

    /**
     * Each test gets its own server and URL property, so users and orders from one test don't
     * reach the next.
     */
    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void oneFreeUsePerFeatureThenVipActivity() {
        Ui.signIn("gate-test");
        SharedPrefUtil.saveBoolean("firstFreeSwitch", true);
        SetUpActivity from = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AtomicInteger ran = new AtomicInteger();

        JumpUtil.jumpRemoteNeedVip(from, ran::incrementAndGet);
        JumpUtil.jumpCameraDirNeedVip(from, ran::incrementAndGet);
        // Both actions ran on their first call, so the free use is counted per feature rather than
        // once overall.
        assertEquals(2, ran.get());
        assertNull(shadowOf(from).getNextStartedActivity());

        JumpUtil.jumpRemoteNeedVip(from, ran::incrementAndGet);
        JumpUtil.jumpCameraDirNeedVip(from, ran::incrementAndGet);
        // The counter is still 2, so neither action ran the second time.
        assertEquals(2, ran.get());
        // getNextStartedActivity takes each started intent off the queue, so these two asserts
        // check the two gated calls one after the other.
        assertEquals(VipActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VipActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheFreeSwitchTheFirstUseGoesToVipActivity() {
        Ui.signIn("gate-test-2");
        SharedPrefUtil.saveBoolean("firstFreeSwitch", false);
        SetUpActivity from = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AtomicInteger ran = new AtomicInteger();

        JumpUtil.jumpRemoteNeedVip(from, ran::incrementAndGet);
        assertEquals(0, ran.get());
        assertEquals(VipActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
