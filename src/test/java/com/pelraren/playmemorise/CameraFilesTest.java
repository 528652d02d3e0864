package com.pelraren.playmemorise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.CameraFileTypeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import standin.camera.CameraMedia;
import standin.camera.StandinCamera;
import standin.server.StandinServerRule;

/** The camera's files: folders, a folder's files page by page, import, and what the app keeps of them. */
@RunWith(RobolectricTestRunner.class)
public class CameraFilesTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    private StandinCamera camera;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraHost.wifiOn();
        CameraHost.loadConfig();
        Ui.signIn("files-test");
        camera = StandinCamera.start(StandinCamera.Mode.HTTP);
    }

    @After
    public void tearDown() {
        StandinCamera.stop();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the folder of this name from the folder list. */
    private static CameraFileTypeActivity open(CameraDirActivity dir, String folder) {
        assertTrue(Ui.waitFor(() -> Ui.shows(dir.getWindow().getDecorView(), folder)));
        Ui.click(Ui.find(dir.getWindow().getDecorView(), folder));
        return CameraHost.next(dir, CameraFileTypeActivity.class);
    }

    @Test
    public void foldersAndAFolderPageByPageWithThumbnails() throws Exception {
        for (int i = 0; i < 20; i++) {
            camera.media.addPicture(new Date(camera.media.folders().get(0).date.getTime() + 60000L * (i + 1)));
        }
        CameraMedia.Entry folder = camera.media.folders().get(0);
        CameraDirActivity dir = CameraHost.connect();
        RecyclerView folders = dir.findViewById(R.id.rv_dir);
        assertTrue(Ui.waitFor(() -> count(folders) == camera.media.folders().size()));

        CameraFileTypeActivity files = open(dir, folder.name);
        RecyclerView grid = files.findViewById(R.id.rv_file);
        assertTrue(Ui.waitFor(() -> count(grid) == 20));
        ((SmartRefreshLayout) files.findViewById(R.id.srl)).autoLoadMore();
        assertTrue(Ui.waitFor(() -> count(grid) == folder.children.size()));
        assertTrue(Ui.waitFor(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.imgPhoto)).getDrawable() != null));
    }
}
