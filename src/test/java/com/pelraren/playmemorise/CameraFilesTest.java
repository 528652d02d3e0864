/*
 * Drives the camera-file screens under Robolectric against a StandinCamera in HTTP mode. Each test
 * reaches CameraDirActivity through CameraHost.connect and clicks a folder's name to open
 * CameraFileTypeActivity. It then checks the grid's paging and thumbnails, or imports the first
 * file into ImportFileActivity. setUp's order matters: wifiOn resets the SonyAggregatorApi and
 * Wi-Fi singletons before the config load, sign-in and camera start that follow. Import results
 * are read from SonyAggregatorApi's complete and fail lists, the saved file on disk and Room.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.util.PathLib;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.CameraFileTypeActivity;
import com.pelraren.playmemorise.activity.ImportFileActivity;
import com.pelraren.playmemorise.db.AppRoomDataBase;
import com.pelraren.playmemorise.db.entry.CdsItemEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import standin.camera.CameraMedia;
import standin.camera.StandinCamera;
import standin.server.StandinServerRule;

/** The camera's files: folders, a folder's files page by page, import, and what the app keeps of them. */
@RunWith(RobolectricTestRunner.class)
public class CameraFilesTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    /**
     * Replaced in each setUp; tests add pictures to its media before connecting, so the folder
     * list the app loads already holds them.
     */
    private StandinCamera camera;

    @Before
    public void setUp() throws Exception {
        // Granted first, so the connection flow that CameraHost.connect drives later finds
        // location permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Must run before anything that touches the Sony facade or Wi-Fi singletons, since it
        // nulls them and clears the activity list.
        CameraHost.wifiOn();
        // Waits through Ui.waitFor for the config to be saved, before any screen is built.
        CameraHost.loadConfig();
        Ui.signIn("files-test");
        camera = StandinCamera.start(StandinCamera.Mode.HTTP);
    }

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed, so a failing test still stops its
        // camera.
        StandinCamera.stop();
    }

    /**
     * Returns 0 while no adapter is set yet, so waitFor lambdas can poll a list before its screen
     * has bound any data.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Takes one pixel as the bitmap's fingerprint: a 100×80 bitmap is read at (50, 40), and two
     * bitmaps with the same center color count as alike.
     */
    private static int center(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Opens the folder of this name from the folder list. */
    private static CameraFileTypeActivity open(CameraDirActivity dir, String folder) {
        // The folder list loads after the screen opens, so the name must appear before it can be
        // found and clicked.
        assertTrue(Ui.waitFor(() -> Ui.shows(dir.getWindow().getDecorView(), folder)));
        Ui.click(Ui.find(dir.getWindow().getDecorView(), folder));
        return CameraHost.next(dir, CameraFileTypeActivity.class);
    }

    @Test
    public void foldersAndAFolderPageByPageWithThumbnails() throws Exception {
        // Each picture is dated one more minute after the first folder's date, from +60000 ms for
        // i = 0 to +1200000 ms for i = 19; the test then expects a first page of 20 and the rest
        // after load-more.
        for (int i = 0; i < 20; i++) {
            camera.media.addPicture(new Date(camera.media.folders().get(0).date.getTime() + 60000L * (i + 1)));
        }
        // Taken after the additions, so children.size() is the full count the grid must reach once
        // every page is in.
        CameraMedia.Entry folder = camera.media.folders().get(0);
        CameraDirActivity dir = CameraHost.connect();
        RecyclerView folders = dir.findViewById(R.id.rv_dir);
        assertTrue(Ui.waitFor(() -> count(folders) == camera.media.folders().size()));

        CameraFileTypeActivity files = open(dir, folder.name);
        RecyclerView grid = files.findViewById(R.id.rv_file);
        // A page holds 20 files, so the first load stops at 20 although the folder has more.
        assertTrue(Ui.waitFor(() -> count(grid) == 20));
        ((SmartRefreshLayout) files.findViewById(R.id.srl)).autoLoadMore();
        // The load-more brings the rest; a folder of 23, for example, ends at 20 plus 3.
        assertTrue(Ui.waitFor(() -> count(grid) == folder.children.size()));
        // Each shown thumbnail is the camera's picture, not the placeholder shown without one.
        int placeholder = center(BitmapFactory.decodeResource(files.getResources(), R.mipmap.tp_mr));
        // Polled until every laid-out cell holds a bitmap whose center differs from the
        // placeholder's; thumbnails arrive after the files, so an early pass may still see
        // placeholders.
        assertTrue(Ui.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Drawable d = ((ImageView) grid.getChildAt(i).findViewById(R.id.imgPhoto)).getDrawable();
                // A non-bitmap drawable or a placeholder match fails this pass, and waitFor tries
                // again.
                if (!(d instanceof BitmapDrawable) || center(((BitmapDrawable) d).getBitmap()) == placeholder) {
                    return false;
                }
            }
            // Requires at least one cell, so an empty grid cannot pass with nothing checked.
            return grid.getChildCount() > 0;
        }));
    }

    @Test
    public void aFolderOfWholePagesEndsPagingAtTheNextLoadMore() throws Exception {
        // 17 pictures bring the folder to exactly 20 files, one whole page, which the first load
        // fills.
        for (int i = 0; i < 17; i++) {
            camera.media.addPicture(new Date(camera.media.folders().get(0).date.getTime() + 60000L * (i + 1)));
        }
        CameraMedia.Entry folder = camera.media.folders().get(0);
        CameraFileTypeActivity files = open(CameraHost.connect(), folder.name);
        RecyclerView grid = files.findViewById(R.id.rv_file);
        assertTrue(Ui.waitFor(() -> count(grid) == 20));
        // The first page held the whole folder: the next load-more finds nothing and says so.
        ((SmartRefreshLayout) files.findViewById(R.id.srl)).autoLoadMore();
        // Waits for the footer text rather than a count, because the count stays at 20 either way.
        assertTrue(Ui.waitFor(() -> Ui.shows(files.getWindow().getDecorView(), "No More Data")));
    }

    /** Selects the first file of the folder and presses Import: the import screen it opens. */
    private ImportFileActivity importFirst(CameraMedia.Entry folder) {
        CameraFileTypeActivity files = open(CameraHost.connect(), folder.name);
        RecyclerView grid = files.findViewById(R.id.rv_file);
        // Waits on laid-out child views, not the adapter's count, so the cell clicked next exists.
        assertTrue(Ui.waitFor(() -> grid.getChildCount() == folder.children.size()));
        grid.getChildAt(0).performClick();
        files.findViewById(R.id.bt_import).performClick();
        return CameraHost.next(files, ImportFileActivity.class);
    }

    private static CameraMedia.Entry entry(CameraMedia.Entry folder, String name) {
        for (CameraMedia.Entry e : folder.children) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        // Throws with the missing name as its message, so a saved file whose name the camera lacks
        // fails the test by that name.
        throw new AssertionError(name);
    }

    /** The titles of the Room rows in state 0, read off the main thread as Room requires. */
    private static List<String> importingRows() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                List<String> titles = new ArrayList<>();
                for (CdsItemEntry row : AppRoomDataBase.getDataBase().getCdsItemDao().getTransIngData()) {
                    titles.add(row.mTitle);
                }
                return titles;
            }).get();
        } catch (Exception e) {
            // Any failure, in the query or in waiting, becomes an AssertionError that fails the
            // calling test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void anImportLandsInTheAppsFolderWithTheCamerasBytes() throws Exception {
        CameraMedia.Entry folder = camera.media.folders().get(0);
        ImportFileActivity imports = importFirst(folder);
        // The download runs in the background; the complete list reaching one entry marks it done.
        assertTrue(Ui.waitFor(() -> SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList.size() == 1));
        imports.findViewById(R.id.bt_complete).performClick();
        RecyclerView done = imports.findViewById(R.id.rv_complete);
        // isShown keeps rows of a hidden tab from being counted.
        assertTrue(Ui.waitFor(() -> done.isShown() && done.getChildCount() == 1));
        // The completed tab's header counts the completed files.
        assertTrue(Ui.waitFor(() -> Ui.shows(imports.getWindow().getDecorView(), "Done(1)")));

        AggregatorFileObjectInfo file = SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList.get(0);
        // The file is saved directly in PathLib.getInputDir(), not in a subfolder.
        assertEquals(new File(PathLib.getInputDir()), new File(file.getSavePath()).getParentFile());
        // The saved file must match, byte for byte, the camera's entry of the same name, looked up
        // with entry.
        assertArrayEquals(entry(folder, file.fileName).bytes(), Files.readAllBytes(new File(file.getSavePath()).toPath()));
        assertTrue(Ui.shows(imports.getWindow().getDecorView(), file.fileName));
        // MainActivity records each imported file in Room, in the state it writes (0).
        assertTrue(Ui.waitFor(() -> importingRows().contains(file.fileName)));
        // Exactly one row, so the import is not recorded twice.
        assertEquals(Collections.singletonList(file.fileName), importingRows());
    }

    @Test
    public void anImportThatBreaksOffHalfWayLandsInTheFailedList() throws Exception {
        // Set before importFirst, so it applies to the download that import starts.
        camera.breakOffAt = 1000;
        ImportFileActivity imports = importFirst(camera.media.folders().get(0));
        assertTrue(Ui.waitFor(() -> SonyAggregatorApi.getInstance().failAggregatorFileObjectInfoList.size() == 1));
        imports.findViewById(R.id.bt_failure).performClick();
        RecyclerView failed = imports.findViewById(R.id.rv_failure);
        assertTrue(Ui.waitFor(() -> failed.isShown() && failed.getChildCount() == 1));

        AggregatorFileObjectInfo file = SonyAggregatorApi.getInstance().failAggregatorFileObjectInfoList.get(0);
        assertTrue(Ui.shows(imports.getWindow().getDecorView(), file.fileName));
        // No partial file is left at the save path.
        assertFalse(new File(file.getSavePath()).exists());
        assertTrue(SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList.isEmpty());
    }
}
