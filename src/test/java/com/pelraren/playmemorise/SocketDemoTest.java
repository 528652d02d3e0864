/*
 * Walks the socket demo from its main screen into transfer mode, then into a dated folder, a
 * photo, and the photo viewer, with StandinCamera running in socket mode. Each step builds the
 * next activity from the previous one through CameraHost.next and waits for the expected text. The
 * camera is stopped after every test, whether it passed or not.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.camera.playme.R;

import com.bralevio.sonyinput.demo_socket.SonyCameraMainActivity;
import com.bralevio.sonyinput.demo_socket.SonyDirActivity;
import com.bralevio.sonyinput.demo_socket.SonyMediaShowActivity;
import com.bralevio.sonyinput.demo_socket.SonyPhotoListActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.camera.StandinCamera;

/** The socket demo: transfer mode lists the camera's folders, a folder lists its photos, and a photo opens. */
@RunWith(RobolectricTestRunner.class)
public class SocketDemoTest {

    @After
    public void tearDown() {
        StandinCamera.stop();
    }

    @Test
    public void transferModeListsFoldersAndAFolderListsItsPhotos() throws Exception {
        CameraHost.wifiOn();
        StandinCamera.start(StandinCamera.Mode.SOCKET);
        SonyCameraMainActivity main = Robolectric.buildActivity(SonyCameraMainActivity.class).setup().get();
        // The transfer-mode button is found by its label text.
        Ui.click(Ui.find(main.getWindow().getDecorView(), "相机 进入传输模式"));

        SonyDirActivity dir = CameraHost.next(main, SonyDirActivity.class);
        View dirRoot = dir.getWindow().getDecorView();
        // The folder 2024-05-01 and the file DSC00001.JPG are what the camera serves here; both
        // are found by their shown text.
        assertTrue(Ui.waitFor(() -> Ui.shows(dirRoot, "2024-05-01")));
        Ui.click(Ui.find(dirRoot, "2024-05-01"));

        SonyPhotoListActivity photos = CameraHost.next(dir, SonyPhotoListActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.shows(photos.getWindow().getDecorView(), "DSC00001.JPG")));
        Ui.click(Ui.find(photos.getWindow().getDecorView(), "DSC00001.JPG"));

        // The photo opens on the preview it downloaded.
        SonyMediaShowActivity show = CameraHost.next(photos, SonyMediaShowActivity.class);
        TextView url = show.findViewById(R.id.etUrl);
        // etUrl holds a local file path; a missing file has length 0, so the wait passes only once
        // the preview has really been downloaded.
        assertTrue(Ui.waitFor(() -> new File(url.getText().toString()).length() > 0));
    }
}
