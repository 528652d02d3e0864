/*
 * Drives the help centre screen against the server held by the StandinServerRule. One test waits
 * for the server's entries to appear. One sends a real touch down/up pair to the complaint button
 * and checks which activity was started. One fires the clickable span in the customer-service text
 * and checks the mail intent. Each test builds its own HelpNewActivity, so no screen state passes
 * between tests.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelraren.playmemorise.activity.ComplaintActivity;
import com.pelraren.playmemorise.activity.HelpNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandinServerRule;

/** The help centre shows the server's entries and hands customer service to the mail app. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    /**
     * JUnit creates this rule anew for each test, so every test starts with its own server for the
     * screen to load entries from.
     */
    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void theModelTabListsTheServersEntries() {
        HelpNewActivity activity = Robolectric.buildActivity(HelpNewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first check goes through Ui.waitFor because the entries come from the server after
        // setup; once the heading shows, the description is checked directly.
        assertTrue(Ui.waitFor(() -> Ui.shows(root, "Supported models")));
        assertTrue(Ui.shows(root, "Cameras with Wi-Fi."));
    }

    @Test
    public void aTapOnTheComplaintButtonOpensTheComplaintForm() {
        HelpNewActivity activity = Robolectric.buildActivity(HelpNewActivity.class).setup().get();
        View button = activity.findViewById(R.id.btComplaint);
        long down = SystemClock.uptimeMillis();
        // A down/up pair at (5, 5), 50 ms apart, is used instead of performClick so that the
        // button's own touch handling decides whether a click happened.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs work posted to the main looper, such as the click a view posts on ACTION_UP, before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ComplaintActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactCustomerServiceHandsOffToMail() {
        HelpNewActivity activity = Robolectric.buildActivity(HelpNewActivity.class).setup().get();
        TextView link = Ui.find(activity.getWindow().getDecorView(), "Contact customer service");
        Spanned text = (Spanned) link.getText();
        // Calls onClick on the first ClickableSpan directly. The cast fails if the text isn't
        // Spanned, and the index fails if it holds no span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Intent handed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, handed.getAction());
        // Only the SENDTO action and the mailto scheme are checked, not the address itself.
        assertEquals("mailto", handed.getData().getScheme());
    }
}
