package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bralevio.sonyinput.demo_socket.SonyCameraMainActivity;
import com.bralevio.sonyinput.demo_socket.SonyDirActivity;
import com.bralevio.sonyinput.demo_socket.SonyPhotoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.camera.StandinCamera;

/** The socket demo: transfer mode lists the camera's folders, and a folder lists its photos. */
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
        Ui.click(Ui.find(main.getWindow().getDecorView(), "相机 进入传输模式"));

        SonyDirActivity dir = CameraHost.next(main, SonyDirActivity.class);
        View dirRoot = dir.getWindow().getDecorView();
        assertTrue(Ui.waitFor(() -> Ui.shows(dirRoot, "2024-05-01")));
        Ui.click(Ui.find(dirRoot, "2024-05-01"));

        SonyPhotoListActivity photos = CameraHost.next(dir, SonyPhotoListActivity.class);
        assertTrue(Ui.waitFor(() -> Ui.shows(photos.getWindow().getDecorView(), "DSC00001.JPG")));
    }
}
