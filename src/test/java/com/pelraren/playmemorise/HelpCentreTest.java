package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelraren.playmemorise.activity.HelpNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandinServerRule;

/** The help centre shows the server's entries. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void theModelTabListsTheServersEntries() {
        HelpNewActivity activity = Robolectric.buildActivity(HelpNewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Ui.waitFor(() -> Ui.shows(root, "Supported models")));
        assertTrue(Ui.shows(root, "Cameras with Wi-Fi."));
    }
}
