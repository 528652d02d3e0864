package com.pelraren.playmemorise;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric as a user would. The manifest creates
 * the Application, the launcher (or -Dstart.activity) starts, the main looper runs until the app
 * settles, then -Dstart.click (a view id name or a visible text, several separated by ',') is
 * pressed in turn; an entry id=text types the text into that field instead. After each step a PNG
 * of the screen goes to target/screens/ and the visible texts are printed. Stand-ins from stubs/ are
 * started first when they are in the build. The permissions the app asks are granted, as a user
 * would, and Google's sign-in screen answers with an account. With -Dstart.camera=HTTP|SOCKET the
 * stand-in camera runs and the run plays the phone's part: Wi-Fi is on with the camera as its
 * gateway, the network the app requests comes up, and the entry camera-gone takes the camera away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {

    private final File screens = new File("target/screens");
    private int shot;
    private boolean camera;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        StandIns.startAll();
        camera = System.getProperty("start.camera") != null;
        if (camera) {
            CameraHost.wifiOn();
        }
        String name = System.getProperty("start.activity", "com.pelraren.playmemorise.activity.SplashActivity");
        started.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup());
        Activity activity = started.get(0).get();
        activity = settle(activity);
        String clicks = System.getProperty("start.click", "");
        for (String click : clicks.split(",")) {
            String entry = click.trim();
            if (entry.isEmpty()) {
                continue;
            }
            if (camera && entry.equals("camera-gone")) {
                System.out.println("== the camera goes away");
                CameraHost.cameraGone();
                activity = settle(activity);
                continue;
            }
            String[] typed = entry.split("=", 2);
            View view = find(activity, typed[0]);
            System.out.println((typed.length > 1 ? "== type into " : "== press ") + entry + (view == null ? ": not on screen" : ""));
            if (view instanceof TextView && typed.length > 1) {
                ((TextView) view).setText(typed[1]);
                activity = settle(activity);
            } else if (view != null) {
                // A touch on a view that takes no clicks reaches the nearest parent that does (a tab's title, a list row).
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                activity = settle(activity);
            }
        }
    }

    /** Runs the looper until nothing is left to do, follows started activities, and shows the screen. */
    private Activity settle(Activity activity) throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(100);
            if (camera) {
                CameraHost.answerNetworkRequest(true);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && answered(activity, next)) {
                continue;
            }
            if (next != null && next.getComponent() != null) {
                activity = open(next);
            } else if (activity.isFinishing() && started.size() > 1) {
                activity = back();
            }
        }
        show(activity);
        return activity;
    }

    /**
     * Starts the intent's activity as the system would: the one it covers pauses and stops (and
     * closes if it is finishing); a singleTask activity that runs already comes back to the front
     * with the intent, and the activities over it close.
     */
    private Activity open(Intent next) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
        ActivityController<? extends Activity> top = started.get(started.size() - 1);
        for (int i = started.size() - 1; i >= 0 && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
            if (started.get(i).get().getClass().getName().equals(info.name) && !started.get(i).get().isFinishing()) {
                if (started.get(i) == top) {
                    return top.pause().newIntent(next).resume().get();
                }
                while (started.size() > i + 1) {
                    started.remove(started.size() - 1).pause().stop().destroy();
                }
                return started.get(i).newIntent(next).restart().resume().get();
            }
        }
        top.pause().stop();
        if (top.get().isFinishing()) {
            started.remove(started.size() - 1).destroy();
        }
        started.add(Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), next).setup());
        return started.get(started.size() - 1).get();
    }

    /** The top activity finished and started nothing: it closes and the one below comes back. */
    private Activity back() {
        started.remove(started.size() - 1).pause().stop().destroy();
        return started.get(started.size() - 1).restart().resume().get();
    }

    /** Answers what the system or Google shows over the app: a permission request (granted), the sign-in screen. */
    private boolean answered(Activity activity, Intent next) throws Exception {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println("== permissions granted: " + String.join(", ", names));
            shadowOf(activity.getApplication()).grantPermissions(names);
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return true;
        }
        if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.google.android.gms.auth")) {
            System.out.println("== Google's sign-in screen answers with the account start-run");
            long expires = System.currentTimeMillis() / 1000 + 3600;
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
                    "{\"id\":\"start-run\",\"displayName\":\"Start Run\",\"expirationTime\":\"" + expires + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\"]}")));
            return true;
        }
        return false;
    }

    private void show(Activity activity) throws Exception {
        List<View> roots = windows(activity);
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        System.out.println("== screen " + (++shot) + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE || root.getWidth() == 0) {
                continue;
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
            texts(root);
        }
        File file = new File(screens, String.format("%02d-%s.png", shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    private void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private View find(Activity activity, String what) throws Exception {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
            View v = shown(root, view -> id != 0 && view.getId() == id);
            if (v == null) {
                v = shown(root, view -> view instanceof TextView && what.contentEquals(((TextView) view).getText()));
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first shown view that matches, looking into every root namespace (a popup's own decor). */
    private View shown(View view, java.util.function.Predicate<View> match) {
        if (match.test(view) && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = shown(((ViewGroup) view).getChildAt(i), match);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The root views of the activity's window and the windows over it (dialogs, popups), bottom first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows(Activity activity) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(instance));
        return roots.subList(Math.max(0, roots.indexOf(activity.getWindow().getDecorView())), roots.size());
    }
}
