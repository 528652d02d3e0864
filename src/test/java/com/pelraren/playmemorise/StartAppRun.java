package com.pelraren.playmemorise;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric as a user would. The manifest creates
 * the Application, the launcher (or -Dstart.activity) starts, the main looper runs until the app
 * settles, then -Dstart.click (a view id name, a visible text or a link's text, several separated
 * by ',') is pressed in turn, scrolled into view first when it is off screen (a list, down or
 * across, is scrolled on to rows it has not made yet); name#n takes the n-th view of that name, as a
 * person reads the screen (top window first, then layout order, a list's rows in order); an entry
 * id=text types the text into that field instead (id=text! then sends the keyboard's Done), and back
 * presses the system back. Activities open, cover and close as the system has them; one that
 * finishes in onCreate is destroyed without being started. After each step a PNG of the screen
 * goes to target/screens/, the visible texts are printed, and so are the toasts and the intents
 * that go to other apps. Stand-ins from stubs/ are started first. The
 * permissions the app asks are granted, as a user would, and Google's sign-in screen answers with
 * an account. With -Dstart.camera=HTTP|SOCKET the stand-in camera runs and the run plays the
 * phone's part: Wi-Fi is on with the camera as its gateway and in its scans, the camera's network
 * comes up when the app asks for it with the camera's SSID and password, and the entry camera-gone
 * takes the camera away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {

    private final File screens = new File("target/screens");
    private int shot;
    private boolean camera;
    private int toasts;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** How each activity was started: its intent and request code, for the result it hands back. */
    private final Map<Activity, ShadowActivity.IntentForResult> asked = new HashMap<>();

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
            if (entry.equals("back")) {
                System.out.println("== back");
                List<View> roots = windows(activity);
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    roots.get(roots.size() - 1).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
                activity = settle(activity);
                continue;
            }
            String[] typed = entry.split("=", 2);
            String[] named = typed[0].split("#(?=[1-9][0-9]*$)");
            View view = named.length > 1 ? nth(activity, named[0], Integer.parseInt(named[1])) : find(activity, named[0]);
            System.out.println((typed.length > 1 ? "== type into " : "== press ") + entry + (view == null ? ": not on screen" : ""));
            if (view instanceof TextView && typed.length > 1) {
                boolean done = typed[1].endsWith("!");
                ((TextView) view).setText(done ? typed[1].substring(0, typed[1].length() - 1) : typed[1]);
                if (done) {
                    ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
                }
                activity = settle(activity);
            } else if (view != null) {
                press(view, named[0]);
                activity = settle(activity);
            }
        }
    }

    /**
     * A tap: on a link in a text, else on the nearest view that takes it (a click listener, its
     * own performClick as a tab has, or a touch listener, which gets a touch down and up); a
     * disabled view takes no tap.
     */
    private static void press(View view, String what) throws Exception {
        ClickableSpan link = link(view, what);
        if (link != null) {
            link.onClick(view);
            return;
        }
        while (!view.hasOnClickListeners() && !hasTouchListener(view) && view.getClass().getMethod("performClick").getDeclaringClass() == View.class
                && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            System.out.println("   disabled: not pressed");
        } else if (view.hasOnClickListeners() || !hasTouchListener(view)) {
            view.performClick();
        } else {
            long at = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                view.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
    }

    private static boolean hasTouchListener(View view) {
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        return listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
    }

    /** The link (ClickableSpan) in the view's text that covers exactly the given text, or null. */
    private static ClickableSpan link(View view, String what) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (what.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        return null;
    }

    /**
     * Runs the looper until nothing is left to do, with the screen's frames drawn as the phone
     * draws them (animations run), follows started activities, and shows the screen.
     */
    private Activity settle(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(100);
            for (View root : windows(activity)) {
                frame(root, frame);
            }
            if (camera) {
                CameraHost.answerNetworkRequest(true);
            }
            for (List<Toast> shown = shadowOf(activity.getApplication()).getShownToasts(); toasts < shown.size(); ) {
                System.out.println("== toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts++)), "text"));
            }
            ShadowActivity.IntentForResult start = shadowOf(activity).getNextStartedActivityForResult();
            Intent next = start == null ? null : start.intent;
            if (next != null && answered(activity, next)) {
                continue;
            }
            if (next != null && next.getComponent() == null) {
                System.out.println("== handed to another app: " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
            } else if (next != null) {
                activity = open(next);
                asked.put(activity, start);
            } else if (activity.isFinishing() && started.size() > 1) {
                activity = back();
            }
        }
        show(activity);
        return activity;
    }

    /**
     * Starts the intent's activity as the system would: the one it covers pauses and stops (and
     * closes if it is finishing); one that finishes in onCreate is destroyed right there, never
     * started, and the one it would cover stays paused until back() resumes it; a singleTask
     * activity that runs already comes back to the front with the intent, and the activities over
     * it close; NEW_TASK with CLEAR_TASK closes them all.
     */
    private Activity open(Intent next) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
        ActivityController<? extends Activity> top = started.get(started.size() - 1);
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((next.getFlags() & clearTask) == clearTask) {
            top.pause().stop();
            while (!started.isEmpty()) {
                started.remove(started.size() - 1).destroy();
            }
            started.add(Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), next).setup());
            return started.get(0).get();
        }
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
        top.pause();
        ActivityController<? extends Activity> created = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), next).create();
        if (created.get().isFinishing()) {
            started.add(created);
            return created.destroy().get();
        }
        top.stop();
        if (top.get().isFinishing()) {
            started.remove(started.size() - 1).destroy();
        }
        started.add(created);
        return created.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    /**
     * The top activity finished and started nothing: it closes and the one below comes back, with
     * the result when it started the top one for a result. One that finished in onCreate was
     * destroyed there, never shown, and the one below it only paused.
     */
    private Activity back() {
        ActivityController<? extends Activity> done = started.remove(started.size() - 1);
        ActivityController<? extends Activity> below = started.get(started.size() - 1);
        boolean shown = !done.get().isDestroyed();
        if (shown) {
            done.pause();
            below.restart();
        }
        ShadowActivity.IntentForResult by = asked.remove(done.get());
        if (by != null && by.requestCode >= 0) {
            shadowOf(below.get()).receiveResult(by.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        }
        below.resume();
        if (shown) {
            done.stop().destroy();
        }
        return below.get();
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
            frame(root, canvas);
            canvas.restore();
            texts(root);
        }
        File file = new File(screens, String.format("%02d-%s.png", shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    /** Draws a window as the phone draws a frame: at the frame's time, so that animations move on. */
    private static void frame(View root, Canvas canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(canvas);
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

    /** The entry's view, top window first: one on screen, else one that its scrolling parent scrolls into view. */
    private View find(Activity activity, String what) throws Exception {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
            for (boolean onScreen : new boolean[]{true, false}) {
                View v = shown(root, onScreen, view -> id != 0 && view.getId() == id);
                if (v == null) {
                    v = shown(root, onScreen, view -> view instanceof TextView && (what.contentEquals(((TextView) view).getText()) || link(view, what) != null));
                }
                if (v != null && (onScreen || inView(v, what))) {
                    return v;
                }
            }
        }
        // Rows that a list has not made yet: the user scrolls the list on a page and looks again.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View list = shown(roots.get(i), true, view -> more(view, 1));
            if (list != null) {
                scrollOn(list);
                return find(activity, what);
            }
        }
        return null;
    }

    /** Scrolls an off-screen view into view by its scrolling parents; whether it is on screen then. */
    private static boolean inView(View v, String what) {
        System.out.println("== scroll to " + what);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return v.getGlobalVisibleRect(new Rect());
    }

    /**
     * The entry name#n: the n-th (1-based) shown view with that id name or text, counted as a person
     * reads the screen: the top window first, then layout order, a list's rows in the list's order
     * (the list scrolled on to rows it has not made yet); a view that no scrolling parent can bring
     * on screen (a pager's other page) does not count. Scrolled into view when it is off screen.
     */
    private View nth(Activity activity, String what, int n) throws Exception {
        List<View> roots = windows(activity);
        Set<Object> seen = new HashSet<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
            View v = nth(root, view -> id != 0 && view.getId() == id
                    || view instanceof TextView && (what.contentEquals(((TextView) view).getText()) || link(view, what) != null), n, seen, null);
            if (v != null) {
                return v.getGlobalVisibleRect(new Rect()) || inView(v, what) ? v : null;
            }
        }
        return null;
    }

    /** Counts the matches from this view on into seen (one in a list's row by the row's position) and returns the n-th. */
    private View nth(View view, java.util.function.Predicate<View> match, int n, Set<Object> seen, String row) {
        if (match.test(view) && view.isShown() && reachable(view) && seen.add(row == null ? view : row) && seen.size() == n) {
            return view;
        }
        boolean list = view instanceof RecyclerView;
        if (list && more(view, -1)) {
            System.out.println("== scroll a list back to its start");
            while (more(view, -1)) {
                view.scrollBy(-view.getWidth(), -view.getHeight());
            }
            ShadowLooper.idleMainLooper();
        }
        for (boolean more = view instanceof ViewGroup; more; more = more(view, 1) && scrollOn(view)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View v = nth(child, match, n, seen, list ? System.identityHashCode(view) + "@" + ((RecyclerView) view).getChildAdapterPosition(child)
                        : row == null ? null : row + "/" + i);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Whether the view is on screen, or a scrolling parent on screen can bring it there (a pager's other page cannot). */
    private static boolean reachable(View view) {
        for (View v = view; v.getParent() instanceof View && !(v.getParent() instanceof ViewPager2); v = (View) v.getParent()) {
            boolean scrolls = v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
            if ((v == view || scrolls) && v.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }

    /** A list on screen (not a pager) that has rows on (direction 1: below or, lying across, to the right) or back (-1). */
    private static boolean more(View view, int direction) {
        return view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2) && view.getGlobalVisibleRect(new Rect())
                && (view.canScrollVertically(direction) || view.canScrollHorizontally(direction));
    }

    /** The user scrolls the list on a page: down, or right when it lies across. */
    private static boolean scrollOn(View list) {
        boolean down = list.canScrollVertically(1);
        System.out.println("== scroll " + (down ? "down" : "right") + " a list");
        list.scrollBy(down ? 0 : list.getWidth(), down ? list.getHeight() : 0);
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** The first shown view that matches (on screen, or anywhere), looking into every root namespace (a popup's own decor). */
    private View shown(View view, boolean onScreen, java.util.function.Predicate<View> match) {
        if (match.test(view) && view.isShown() && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = shown(((ViewGroup) view).getChildAt(i), onScreen, match);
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
