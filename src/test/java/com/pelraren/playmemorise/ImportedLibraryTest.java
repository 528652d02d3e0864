/*
 * Exercises the library of imported media. Before each test, a JPEG is written into PathLib's
 * input folder and a user is signed in. The tests find the page fragments in the activity's
 * fragment manager and wait for their RecyclerView rows. They then drive four flows: deleting
 * through ImportedManagerActivity, the VIP gate on saving to MediaStore, a save queued behind a
 * blocked executor task, and the full-screen viewer for a picture and a video. Tests that need a
 * VIP change the server's user record and sign in again, so the app learns the new state from that
 * login.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralevio.sonyinput.demo_http.MediaShowActivity;
import com.bralevio.sonyinput.util.PathLib;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.pelraren.playmemorise.activity.ImportedManagerActivity;
import com.pelraren.playmemorise.activity.MainActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.fragment.ImportedChildFragment;
import com.pelraren.playmemorise.fragment.ImportedFragment;
import com.pelraren.playmemorise.fragment.ImportedManagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import standin.server.StandinServerRule;

/** The imported library: the pictures the app keeps, their deletion, and saving them to the album. */
@RunWith(RobolectricTestRunner.class)
public class ImportedLibraryTest {

    /**
     * A new rule per test instance, so user records and VIP flags changed here don't carry into
     * the next test.
     */
    @Rule
    public StandinServerRule server = new StandinServerRule();

    /**
     * The single picture every test starts with; the delete test checks that this file is gone
     * from disk.
     */
    private final File picture = new File(PathLib.getInputDir(), "DSC00001.JPG");

    @Before
    public void setUp() throws Exception {
        CameraHost.wifiOn();
        // Creates the input folder first, since it may not exist yet; the result is ignored when
        // the folder is already there.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 3x2 JPEG, so the viewer test can decode it and check a bitmap width of 3.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Ui.signIn("library-test");
    }

    /** The fragment of this type on the activity's pages whose "isImage" argument is true. */
    private static <T extends Fragment> T pictures(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A null argument bundle also counts as a match, so a fragment created without
            // arguments is accepted. Otherwise, the first fragment whose isImage is true is
            // returned.
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getBoolean("isImage"))) {
                return type.cast(f);
            }
        }
        // Fails with the type's simple name when no matching fragment is attached.
        throw new AssertionError(type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        // Needs the fragment's view to exist; getView is null before creation, and this line then
        // throws.
        return fragment.getView().findViewById(R.id.rv_file);
    }

    /** Waits for the list to show this many rows. */
    private static boolean rows(RecyclerView list, int count) {
        // Both counts must match. The adapter count alone can pass before layout, and the child
        // count ensures the rows are laid out and can be clicked through getChildAt.
        return Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    @Test
    public void theImportedListShowsAPictureAndTheManagerDeletesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(rows(list(pictures(main, ImportedChildFragment.class)), 1));

        // The library page's delete entry opens the manager screen rather than deleting anything
        // itself.
        pictures(main, ImportedFragment.class).getView().findViewById(R.id.tvDelete).performClick();
        ImportedManagerActivity manager = CameraHost.next(main, ImportedManagerActivity.class);
        RecyclerView managed = list(pictures(manager, ImportedManagerFragment.class));
        assertTrue(rows(managed, 1));
        // Clicking the only row selects it. The bottom delete button then opens a dialog, and its
        // bt_submit button confirms the deletion.
        managed.getChildAt(0).performClick();
        manager.findViewById(R.id.tvBottomDelete).performClick();
        Ui.inWindows(R.id.bt_submit).performClick();

        // The file on disk must be gone, not just the row; the list must then fall to zero rows.
        assertFalse(picture.exists());
        assertTrue(rows(managed, 0));
    }

    @Test
    public void savingToTheAlbumIsForVipsAndInsertsThePicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImportedChildFragment pictures = pictures(main, ImportedChildFragment.class);
        assertTrue(rows(list(pictures), 1));
        View save = pictures.getView().findViewById(R.id.tvBottomImport);
        save.performClick();
        // While the user is not a VIP, the save button only leads to VipActivity.
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The user is paid (by the test alone): the server says so at the next login.
        server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId()).vipState = 1;
        Ui.signIn("library-test");
        save.performClick(); // the import state, with every picture selected
        // This second click, made in the import state, saves the selected picture.
        save.performClick();

        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        // The save finishes off the main thread, so the test waits for exactly one insert,
        // matching the single picture.
        assertTrue(Ui.waitFor(() -> resolver.getInsertStatements().size() == 1));
        ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
        // The picture goes into the external images collection under its own file name.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals(picture.getName(), inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void leavingWhileSavesAreQueuedStillTellsWhenTheyFinish() throws Exception {
        // The VIP flag is set before the activity exists, so the sign-in that follows already
        // gives the app the VIP state.
        server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId()).vipState = 1;
        Ui.signIn("library-test");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ImportedChildFragment pictures = pictures(main.get(), ImportedChildFragment.class);
        assertTrue(rows(list(pictures), 1));
        // A save still running holds the queue until the user has left.
        CountDownLatch earlierSave = new CountDownLatch(1);
        // Reaches the fragment's private singleThreadExecutor by reflection, so renaming that
        // field breaks this test. The queued task blocks on the latch, and the saves clicked next
        // must wait behind it.
        ReflectionHelpers.<ExecutorService>getField(pictures, "singleThreadExecutor").submit(() -> {
            earlierSave.await();
            return null;
        });
        View save = pictures.getView().findViewById(R.id.tvBottomImport);
        save.performClick();
        // The first click enters the import state and the second queues the save.
        save.performClick();

        // The activity is fully destroyed before the latch opens, so the queued save can only
        // finish after the user has left.
        main.pause().stop().destroy();
        earlierSave.countDown();
        // The wait passes only if the finish toast, text_download_finish, still appears after the
        // activity is gone.
        assertTrue(Ui.waitFor(() -> main.get().getString(R.string.text_download_finish).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A tap goes through the same VIP gate as saving (a non-VIP user gets VipActivity, tested above). */
    @Test
    public void aVipTapShowsThePictureOrPlaysTheVideoFullScreen() throws Exception {
        // The video goes into the same folder as the picture; the video page lists it while the
        // picture page keeps its one row.
        File video = new File(picture.getParent(), "C0001.MP4");
        // Only a few bytes are written, since nothing is decoded; the 1000 ms duration comes from
        // ShadowMediaMetadataRetriever for this path.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        server.server.backend.users.get(SharedPrefUtil.getLoginInfo().getUserId()).vipState = 1;
        Ui.signIn("library-test");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView pictures = list(pictures(main, ImportedChildFragment.class));
        assertTrue(rows(pictures, 1));
        // With the VIP state, a tap opens the viewer instead of VipActivity.
        pictures.getChildAt(0).performClick();

        MediaShowActivity show = CameraHost.next(main, MediaShowActivity.class);
        ImageView image = show.findViewById(com.bralevio.sonyinput.R.id.imgPicture);
        assertTrue(Ui.waitFor(() -> image.getDrawable() instanceof BitmapDrawable));
        // A width of 3 matches the 3x2 bitmap written in setUp, so the viewer decoded this very
        // file.
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(picture.getName(), ((TextView) show.findViewById(com.bralevio.sonyinput.R.id.title_tv)).getText().toString());

        ((ViewPager2) pictures(main, ImportedFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        RecyclerView videos = null;
        // Fragments whose view does not exist yet are skipped, because list would throw on them;
        // if several match, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImportedChildFragment && !f.getArguments().getBoolean("isImage") && f.getView() != null) {
                videos = list(f);
            }
        }
        // If no video fragment had a view, videos is still null and this check fails.
        assertTrue(rows(videos, 1));
        videos.getChildAt(0).performClick();
        show = CameraHost.next(main, MediaShowActivity.class);
        // A video opens in the same MediaShowActivity, with the player shown and the image view
        // gone.
        assertEquals(View.VISIBLE, show.findViewById(com.bralevio.sonyinput.R.id.videoPlayer).getVisibility());
        assertEquals(View.GONE, show.findViewById(com.bralevio.sonyinput.R.id.imgPicture).getVisibility());
    }
}
