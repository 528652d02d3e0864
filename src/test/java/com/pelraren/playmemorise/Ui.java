package com.pelraren.playmemorise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.android.gms.samples.pay.http.GoogleHttpRetrofit;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.activity.SplashActivity;
import com.pelraren.playmemorise.popup.YhxyUserAgreeDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper while the stand-in server answers, and finds shown texts. */
public final class Ui {

    private Ui() {
    }

    /**
     * Starts the app the way the launcher does: SplashActivity, its consent dialog agreed, then the
     * MainActivity that it opens.
     */
    public static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (!waitFor(() -> ShadowDialog.getLatestDialog() instanceof YhxyUserAgreeDialog)) {
            throw new AssertionError("no consent dialog");
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnAgreed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The shown TextView whose text contains the given text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the view, or the nearest parent that takes clicks (a list row). */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view with this id in the window shown last that has one (a dialog or popup over the activity). */
    static View inWindows(int id) {
        java.util.List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = byId(roots.get(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** findViewById across root namespaces (a popup's own decor inside BasePopup's proxy window). */
    private static View byId(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return (java.util.List<View>) views.get(global.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Signs a user of the stand-in server in the way GoogleLoginHelper stores it (without Google's screen). */
    static void signIn(String googleId) {
        SharedPrefUtil.outLogin();
        GoogleHttpRetrofit.googleUserLogin(googleId, "Tester", new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                SharedPrefUtil.saveLoginToken(loginBean);
            }

            @Override
            public void onFailure(int extraCode, Throwable t) {
            }
        });
        waitFor(() -> SharedPrefUtil.getLoginInfo().isLogin());
    }
}
