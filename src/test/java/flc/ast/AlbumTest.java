/*
 * Drives the album feature end to end under Robolectric: creating an album from a camera shot,
 * listing stored albums on the home screen, copying gallery pictures and videos into an album
 * folder, grouping an album's grid by date, and deleting or downloading selected cells. Albums are
 * seeded straight into the preference store, or as real files under the app's external files path.
 * File modification times are fixed so date grouping is predictable. Helpers open screens by
 * setting their static paths first, and they force layout so RecyclerView rows exist before they
 * are clicked.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.AlbumSelectActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.NewAlbumActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.utils.AlbumCollection;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import britevel.jizhang.android.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * DAY2 is three days after DAY1, so the two file groups fall on different calendar dates in
     * any time zone.
     */
    private static final long DAY1 = 1704110400000L, DAY2 = DAY1 + 3 * 86400000L; // 2024-01-01 12:00 UTC, +3 days

    /**
     * The file's bytes are its own name, so a copy can be identified by its contents. Its
     * modification time is set to time, which decides the date group it lands in on the album
     * grid.
     */
    private static File write(File f, long time) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(f.getName().getBytes());
        }
        f.setLastModified(time);
        return f;
    }

    /** Opens an album's grid the way Fragment3 does. */
    private MyAlbumActivity openAlbum(String dir) {
        // Both screens take the album folder through static fields, which must be set before the
        // activity is created.
        MyAlbumActivity.sAlbumPath = dir;
        AlbumSelectActivity.sAlbumPath = dir;
        MyAlbumActivity.title = "Trip";
        return Robolectric.setupActivity(MyAlbumActivity.class);
    }

    /** The album's add button: the picker it opens, once its grid lists n gallery items. */
    private AlbumSelectActivity addPicker(String dir, int n) {
        // The folder is created first so the album exists on disk before its screen opens. Waiting
        // for n items keeps the test from tapping before the picker's list is filled.
        new File(dir).mkdirs();
        MyAlbumActivity ac = openAlbum(dir);
        ac.mDataBinding.ivAddAlbum.performClick();
        AlbumSelectActivity picker = launch(AlbumSelectActivity.class, shadowOf(ac).getNextStartedActivity());
        waitFor(200, () -> picker.mDataBinding.selectList.getAdapter().getItemCount() == n);
        return picker;
    }

    private static MyAlbumAdapter grid(MyAlbumActivity ac) {
        return (MyAlbumAdapter) ac.mDataBinding.rvAlbum.getAdapter();
    }

    /** Taps a grid cell; the layout passes around it bind the rows as the screen would. */
    private static void tapCell(MyAlbumActivity ac, int pos) {
        // At a width of 1080, a height of 4000 is tall enough for the small grids used here; the
        // 800 variant lets cells scroll off screen.
        tapCell(ac, pos, 4000);
    }

    private static void tapCell(MyAlbumActivity ac, int pos, int height) {
        RecyclerView rv = ac.mDataBinding.rvAlbum;
        // Scrolling and then laying out creates the holder for pos. The second layout lets the
        // click's changes reach the bound rows before the test checks them.
        rv.scrollToPosition(pos);
        layout(rv, height);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        layout(rv, height);
    }

    private static void layout(View v) {
        layout(v, 4000);
    }

    private static void layout(View v, int height) {
        // Both dimensions use EXACTLY, so the view and its children get sizes without a real
        // window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    private static void deleteSelection(MyAlbumActivity ac) {
        ac.mDataBinding.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteConfirm).performClick();
        // Advances the main looper clock by one second so work posted by the delete runs before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Before
    public void noAlbums() {
        AlbumCollection.albumSp.clear(true); // the static store outlives each test's app
    }

    private String albumDir() {
        return PathUtils.getFilesPathExternalFirst() + "/albums/album0";
    }

    /**
     * A camera shot taken from the cover picker becomes the new album's cover. The stored album
     * has the typed name, a cover file with exactly the shot's bytes and an existing folder, and
     * both screens finish.
     */
    @Test
    public void newAlbumFromCameraShot() throws Exception {
        grantCamera();
        NewAlbumActivity ac = Robolectric.setupActivity(NewAlbumActivity.class);
        ac.mDataBinding.edAlbumName.setText("Trip");
        ac.mDataBinding.clCover.performClick();
        SelectActivity picker = launch(SelectActivity.class, shadowOf(ac).getNextStartedActivity());
        waitFor(200, () -> picker.mDataBinding.selectList.getAdapter().getItemCount() > 0);
        tap(picker.mDataBinding.selectList, 0); // the camera cell
        byte[] photo = "shot".getBytes();
        shoot(shadowOf(picker).getNextStartedActivity(), photo);
        idle();
        assertTrue(picker.isFinishing());
        ac.mDataBinding.tvNew.performClick();

        List<MyAlbumBean> albums = AlbumCollection.getAlbumList();
        assertEquals(1, albums.size());
        assertEquals("Trip", albums.get(0).getName());
        assertArrayEquals(photo, Files.readAllBytes(new File(albums.get(0).getCoverPath()).toPath()));
        assertTrue(new File(albums.get(0).getAlbumPath()).isDirectory());
        assertTrue(ac.isFinishing());
    }

    /**
     * Each tap checks one rule in turn: no name gives the name toast, then a name without a cover
     * gives the cover toast. Nothing is stored, so the album list reads null rather than empty,
     * and the screen stays open.
     */
    @Test
    public void newAlbumRefusesEmptyNameOrNoCover() {
        NewAlbumActivity ac = Robolectric.setupActivity(NewAlbumActivity.class);
        ac.mDataBinding.tvNew.performClick();
        assertEquals(app.getString(R.string.please_enter_the_album_name), toast());
        ac.mDataBinding.edAlbumName.setText("Trip");
        ac.mDataBinding.tvNew.performClick();
        assertEquals(app.getString(R.string.please_upload_cover), toast());
        assertNull(AlbumCollection.getAlbumList());
        assertFalse(ac.isFinishing());
    }

    @Test
    public void albumsListedAndOneOpened() throws Exception {
        List<MyAlbumBean> albums = Arrays.asList(
                new MyAlbumBean("Trip", write(new File(PathUtils.getFilesPathExternalFirst() + "/cover/1.jpeg"), DAY1).getPath(), PathUtils.getFilesPathExternalFirst() + "/albums/album0"),
                new MyAlbumBean("Home", write(new File(PathUtils.getFilesPathExternalFirst() + "/cover/2.jpeg"), DAY1).getPath(), PathUtils.getFilesPathExternalFirst() + "/albums/album1"));
        File inHome = write(new File(PathUtils.getFilesPathExternalFirst() + "/albums/album1/x.jpg"), DAY1);
        // The album list is written as JSON straight under the store's key, so the home tab reads
        // albums without going through the creation screen.
        AlbumCollection.albumSp.put("key_album_list", GsonUtils.toJson(albums), true);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvTabAlbum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rvAlbum);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 holds the second stored album, Home, so the list keeps the stored order.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Home", ((TextView) row.findViewById(R.id.tvAlbumName)).getText().toString());
        row.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        MyAlbumActivity album = launch(MyAlbumActivity.class, next);
        assertEquals("Home", album.mDataBinding.titleView.tvTitle.getText().toString());
        // The opened grid lists the file placed in Home's folder, and the title shows Home, so the
        // row passed on both that album's path and its name.
        assertEquals(inHome.getPath(), grid(album).getData().get(0).path);
    }

    @Test
    public void addPicturesAndVideosToAlbum() throws Exception {
        grantMedia();
        media("p.jpg", "image/jpeg", "DCIM/Camera", "p.jpg".getBytes());
        media("v.mp4", "video/mp4", "Movies", "v.mp4".getBytes());
        String dir = albumDir();
        AlbumSelectActivity picker = addPicker(dir, 2);
        RecyclerView cells = picker.mDataBinding.selectList;
        // Layout runs before each tap so that a holder exists for each position being tapped.
        for (int i = 0; i < 2; i++) {
            layout(cells);
            cells.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The title bar's right icon confirms the selection. Copies are compared by contents,
        // because their file names in the album are not checked.
        picker.mDataBinding.titleView.ivRight.performClick();
        waitFor(200, picker::isFinishing);

        HashSet<String> copied = new HashSet<>();
        for (File f : new File(dir).listFiles()) copied.add(new String(Files.readAllBytes(f.toPath())));
        assertEquals(new HashSet<>(Arrays.asList("p.jpg", "v.mp4")), copied);
    }

    @Test
    public void addingStopsWithAMessageWhenAFileCannotBeCopied() throws Exception {
        grantMedia();
        String gone = media("p.jpg", "image/jpeg", "DCIM/Camera", "p.jpg".getBytes());
        AlbumSelectActivity picker = addPicker(albumDir(), 1);
        RecyclerView cells = picker.mDataBinding.selectList;
        // Deleting the source after the grid has listed it makes the copy fail on confirm. The
        // test expects the failure toast, a closed progress dialog and the picker still open.
        new File(gone).delete(); // removed after the grid listed it
        layout(cells);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.mDataBinding.titleView.ivRight.performClick();

        String failed = app.getString(R.string.save_failure);
        waitFor(200, () -> failed.equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void albumGridPadsEachDateToWholeRows() throws Exception {
        // Four files on DAY1 and two on DAY2 give eight cells. The first date is padded from 4 to
        // 6 cells, a multiple of three, with two blank cells. The last date is not padded.
        String dir = albumDir();
        for (int i = 0; i < 4; i++) write(new File(dir, "a" + i + ".jpg"), DAY1 + i * 60000);
        for (int i = 0; i < 2; i++) write(new File(dir, "b" + i + ".jpg"), DAY2 + i * 60000);
        List<MyAlbumBean2> cells = grid(openAlbum(dir)).getData();

        assertEquals(8, cells.size());
        String[] names = {"a0", "a1", "a2", "a3", null, null, "b0", "b1"};
        // firstInGroup holds for the first row of each date: a0 to a2, then b0 and b1. It does not
        // hold for a3 or the blanks in the second row, and the blanks carry their date's time.
        boolean[] first = {true, true, true, false, false, false, true, true};
        for (int i = 0; i < 8; i++) {
            MyAlbumBean2 cell = cells.get(i);
            assertEquals(names[i] == null ? null : dir + "/" + names[i] + ".jpg", cell.path);
            assertEquals(first[i], cell.firstInGroup);
            assertEquals(i < 6 ? cells.get(0).time : cells.get(7).time, cell.time);
        }
        assertFalse(cells.get(0).time.equals(cells.get(7).time));
    }

    @Test
    public void deleteSelectedFiles() throws Exception {
        String dir = albumDir();
        File[] files = {write(new File(dir, "a.jpg"), DAY1), write(new File(dir, "b.jpg"), DAY1 + 1000), write(new File(dir, "c.jpg"), DAY2)};
        MyAlbumActivity ac = openAlbum(dir); // cells: a, b, blank, c
        ac.mDataBinding.titleView.ivRight.performClick(); // edit mode
        assertEquals(View.VISIBLE, ac.mDataBinding.llAdministration.getVisibility());
        assertEquals(R.drawable.xuanzhong, shadowOf(ac.mDataBinding.titleView.ivRight.getDrawable()).getCreatedFromResId());
        tapCell(ac, 0);
        tapCell(ac, 2); // a blank cell selects nothing
        tapCell(ac, 3);
        deleteSelection(ac);

        // Only the real cells that were tapped are deleted. b survives and, as the only file left,
        // forms a one-cell grid with no padding; the administration bar hides again.
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertFalse(files[2].exists());
        assertEquals(app.getString(R.string.delete_successful), toast());
        assertEquals(1, grid(ac).getData().size());
        assertEquals(View.GONE, ac.mDataBinding.llAdministration.getVisibility());
    }

    @Test
    public void leavingEditModeForgetsSelectedCellsScrolledAway() throws Exception {
        String dir = albumDir();
        File[] files = new File[30];
        // Thirty files make the grid taller than the 800 px height that tapCell uses below.
        for (int i = 0; i < 30; i++) files[i] = write(new File(dir, "f" + i + ".jpg"), DAY1 + i * 1000);
        MyAlbumActivity ac = openAlbum(dir);
        View edit = ac.mDataBinding.titleView.ivRight;
        edit.performClick();
        tapCell(ac, 0, 800);
        ac.mDataBinding.rvAlbum.scrollToPosition(29); // cell 0 leaves the screen, still selected
        layout(ac.mDataBinding.rvAlbum, 800);
        edit.performClick(); // leave edit mode: nothing is selected any more
        layout(ac.mDataBinding.rvAlbum, 800);
        edit.performClick();
        tapCell(ac, 29, 800);
        deleteSelection(ac);

        // Only f29 may be deleted. f0 was selected in the earlier edit session, and its survival
        // shows that the selection was dropped even though its row was off screen.
        assertTrue(files[0].exists());
        assertFalse(files[29].exists());
    }

    @Test
    public void downloadDeniedClosesTheProgress() throws Exception {
        String dir = albumDir();
        write(new File(dir, "a.jpg"), DAY1);
        MyAlbumActivity ac = openAlbum(dir);
        ac.mDataBinding.titleView.ivRight.performClick();
        tapCell(ac, 0);
        ac.mDataBinding.tvDownload.performClick();
        // Advances 300 ms of looper time so the download's permission request is issued before the
        // test reads it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.PermissionsRequest ask = shadowOf(ac).getLastRequestedPermission();
        int[] denied = new int[ask.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied; the progress dialog shown for the
        // download must then be closed.
        ac.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadPutsFilesInTheGallery() throws Exception {
        String dir = albumDir();
        write(new File(dir, "a.jpg"), DAY1);
        write(new File(dir, "b.mp4"), DAY1 + 1000);
        grantMedia();
        MyAlbumActivity ac = openAlbum(dir);
        ac.mDataBinding.titleView.ivRight.performClick();
        tapCell(ac, 0);
        tapCell(ac, 1);
        ac.mDataBinding.tvDownload.performClick();
        String done = app.getString(R.string.download_successful);
        // The wait ends when the success toast appears.
        waitFor(200, () -> done.equals(toast()));

        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            // The array is sized to the row count, so any extra or missing gallery entry fails the
            // comparison. Sorting removes any dependence on insertion order.
            String[] mimes = new String[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) mimes[i] = c.getString(0);
            Arrays.sort(mimes);
            assertArrayEquals(new String[]{"image/jpeg", "video/mp4"}, mimes);
        }
    }
}
