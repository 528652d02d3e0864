package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelraren.playmemorise.activity.HelpNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.StandinServerRule;

/** The help centre shows the server's entries. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theModelTabListsTheServersEntries() throws Exception {
        HelpNewActivity activity = Robolectric.buildActivity(HelpNewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !shows(root, "Supported models"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(shows(root, "Supported models"));
        assertTrue(shows(root, "Cameras with Wi-Fi."));
    }
}
