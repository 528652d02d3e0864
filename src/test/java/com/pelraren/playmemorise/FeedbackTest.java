/*
 * Fills FeedbackActivity and ComplaintActivity, presses submit and reads the JSON that
 * StandinServerRule's backend recorded in submissions: its kind, its content and, for a complaint,
 * its packageName. Feedback is also tried with an empty content field, which must be refused with
 * a toast and must send nothing; each success is checked through the dialog, toast or finish the
 * screen shows.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelraren.playmemorise.activity.ComplaintActivity;
import com.pelraren.playmemorise.activity.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServerRule;

/** Feedback and complaint reach the server; an empty text is refused before sending. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void feedbackWithTextIsStoredAndAnEmptyOneRefused() {
        Ui.signIn("feedback-test");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_contacts)).setText("me@mail.example");
        // Pressed with content still empty; the refusal toast is read without waiting, so it must
        // be shown within the click.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals(feedback.getString(R.string.prompt_input_your_text), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("The import stops at 50%");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Exactly one submission after two presses shows that the empty attempt sent nothing.
        assertTrue(Ui.waitFor(() -> server.server.backend.submissions.size() == 1));
        JsonObject stored = server.server.backend.submissions.get(0);
        // kind tells feedback and complaint apart in what the backend recorded.
        assertEquals("feedback/feedback", stored.get("kind").getAsString());
        assertEquals("The import stops at 50%", stored.get("content").getAsString());
        // The thank-you text is looked for in the latest dialog's window once the server answers.
        assertTrue(Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                feedback.getString(R.string.text_thank_support))));
    }

    @Test
    public void aComplaintIsStoredWithTheAppsPackage() {
        Ui.signIn("complaint-test");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        ((EditText) complaint.findViewById(R.id.et_content)).setText("Charged twice");
        ((EditText) complaint.findViewById(R.id.et_phone)).setText("123456");
        ((EditText) complaint.findViewById(R.id.et_camera_model)).setText("A7");
        complaint.findViewById(R.id.tv_submit).performClick();

        // The screen finishes after a successful submit, so finishing is the signal to read the
        // backend.
        assertTrue(Ui.waitFor(complaint::isFinishing));
        // Read without a further wait, relying on the finish coming only after the backend stored
        // the submission.
        JsonObject stored = server.server.backend.submissions.get(0);
        assertEquals("feedback/complaint", stored.get("kind").getAsString());
        assertEquals("Charged twice", stored.get("content").getAsString());
        // The app sends its own package name with a complaint.
        assertEquals(complaint.getPackageName(), stored.get("packageName").getAsString());
        // By then the success text is the latest toast.
        assertEquals(complaint.getString(R.string.complaint_prompt_submit_info_success), ShadowToast.getTextOfLatestToast());
    }
}
