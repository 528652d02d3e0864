package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.CameraFileTypeActivity;
import com.pelraren.playmemorise.adapter.CameraFileAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import standin.camera.CameraMedia;
import standin.camera.StandinCamera;
import standin.server.StandinServerRule;

/** Drag-select on a camera folder's files: a long press, then the finger moving over the grid. */
@RunWith(RobolectricTestRunner.class)
public class DragSelectTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    private StandinCamera camera;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraHost.wifiOn();
        CameraHost.loadConfig();
        Ui.signIn("drag-test");
        camera = StandinCamera.start(StandinCamera.Mode.HTTP);
    }

    @After
    public void tearDown() {
        StandinCamera.stop();
    }

    /** The finger at the middle of the grid's item at this position. */
    private static void touch(RecyclerView grid, int action, int position) {
        View item = grid.getLayoutManager().findViewByPosition(position);
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f, 0);
        grid.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The grid's selection, the chosen files of the bottom list and the import button all show these positions. */
    private static void assertChosen(CameraFileTypeActivity files, Integer... positions) {
        CameraFileAdapter grid = (CameraFileAdapter) ((RecyclerView) files.findViewById(R.id.rv_file)).getAdapter();
        assertEquals(new HashSet<>(Arrays.asList(positions)), grid.getSelection());
        HashSet<AggregatorFileObjectInfo> chosen = new HashSet<>();
        for (int i : positions) {
            assertTrue(grid.getData().get(i).isChecked());
            chosen.add(grid.getData().get(i));
        }
        RecyclerView bottom = files.findViewById(R.id.select_file);
        List<?> shown = ((BaseQuickAdapter<?, ?>) bottom.getAdapter()).getData();
        assertEquals(chosen, new HashSet<>(shown));
        assertEquals(positions.length, shown.size());
        assertTrue(Ui.waitFor(() -> bottom.isShown() && bottom.getChildCount() == positions.length));
        assertEquals(files.getString(R.string.text_from_camera_import_and_num, positions.length),
                ((TextView) files.findViewById(R.id.bt_import)).getText().toString());
    }

    @Test
    public void aLongPressThenADragChoosesTheRangeAndDraggingBackUndoesIt() throws Exception {
        CameraMedia.Entry folder = camera.media.folders().get(0);
        for (int i = 0; i < 3; i++) {
            camera.media.addPicture(new Date(folder.date.getTime() + 60000L * (i + 1)));
        }
        CameraDirActivity dir = CameraHost.connect();
        assertTrue(Ui.waitFor(() -> Ui.shows(dir.getWindow().getDecorView(), folder.name)));
        Ui.click(Ui.find(dir.getWindow().getDecorView(), folder.name));
        CameraFileTypeActivity files = CameraHost.next(dir, CameraFileTypeActivity.class);
        RecyclerView grid = files.findViewById(R.id.rv_file);
        assertTrue(Ui.waitFor(() -> grid.getChildCount() == 6));

        // A long press lifted where it began chooses that one file; a tap after it still chooses.
        touch(grid, MotionEvent.ACTION_DOWN, 3);
        grid.getLayoutManager().findViewByPosition(3).performLongClick();
        touch(grid, MotionEvent.ACTION_UP, 3);
        touch(grid, MotionEvent.ACTION_DOWN, 0);
        touch(grid, MotionEvent.ACTION_UP, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertChosen(files, 0, 3);
        // The finger goes down on item 1 and is held: the long press starts the drag there.
        touch(grid, MotionEvent.ACTION_DOWN, 1);
        grid.getLayoutManager().findViewByPosition(1).performLongClick();
        for (int position : new int[] {2, 3, 4}) {
            touch(grid, MotionEvent.ACTION_MOVE, position);
        }
        // Items 1 to 4 flip from their state at the start: 3, chosen before, leaves the choice.
        assertChosen(files, 0, 1, 2, 4);
        touch(grid, MotionEvent.ACTION_MOVE, 2);
        touch(grid, MotionEvent.ACTION_UP, 2);
        // Back on 2, items 3 and 4 are left behind and get their first state again.
        assertChosen(files, 0, 1, 2, 3);
    }
}
