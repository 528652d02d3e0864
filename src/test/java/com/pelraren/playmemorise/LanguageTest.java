/*
 * Checks two language behaviours. First, choosing an entry on the language screen restarts
 * MainActivity in a new, cleared task, whose texts follow the choice. Second, a folder count built
 * in code keeps the spaces around its number. The second test runs StandinCamera in socket mode
 * and stops it in finally, so a failed assertion doesn't leave it running for later tests.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.LanguageChoiceActivity;
import com.pelraren.playmemorise.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.camera.StandinCamera;
import standin.server.StandinServerRule;

/** The language screen's choice: the restarted main screen shows its texts in that language; texts joined in code keep their spaces. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void simplifiedChineseShowsTheHomeTabInChinese() {
        LanguageChoiceActivity choice = Robolectric.buildActivity(LanguageChoiceActivity.class).setup().get();
        // The result of this wait is not asserted; the next line relies on the entry being shown
        // by then.
        Ui.waitFor(() -> Ui.shows(choice.getWindow().getDecorView(), "简体中文"));
        Ui.click(Ui.find(choice.getWindow().getDecorView(), "简体中文"));
        choice.findViewById(R.id.btSave).performClick();

        Intent restart = shadowOf(choice).getNextStartedActivity();
        // a fresh task: a MainActivity already running (singleTask) would otherwise keep its English views
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertTrue((restart.getFlags() & clearTask) == clearTask);
        // MainActivity is built from the restart intent itself, so the stored choice applies to
        // this new activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Passes only once the home tab shows its text in the chosen language.
        assertTrue(Ui.waitFor(() -> Ui.shows(main.getWindow().getDecorView(), "从相机导入")));
    }

    @Test
    public void aFoldersCountKeepsTheSpacesAroundItsNumber() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraHost.wifiOn();
        CameraHost.loadConfig();
        Ui.signIn("language-test");
        StandinCamera camera = StandinCamera.start(StandinCamera.Mode.SOCKET);
        try {
            CameraDirActivity dir = CameraHost.connect();
            // The expected text is built from the camera's first folder; for example, five
            // children give "Total 5 items", whereas lost spaces would give "Total5items".
            String count = "Total " + camera.media.folders().get(0).children.size() + " items";
            assertTrue(Ui.waitFor(() -> Ui.shows(dir.getWindow().getDecorView(), count)));
        } finally {
            StandinCamera.stop();
        }
    }
}
