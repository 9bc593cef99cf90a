/*
 * Robolectric tests of the media picker and camera flows. Each test seeds the gallery with
 * media(), starts from a home entry or a built intent, and reads launched intents in order through
 * next(). It taps picker cells, then checks which activity starts and that the file it was handed
 * has the seeded bytes. Paths reach the tools through static fields such as
 * BeautyActivity.sPicPath and ShotResultActivity.shotResultPath. Every next() consumes one queued
 * intent, so the calls must match the launches one for one.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.BeautyActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.ShotResultActivity;
import flc.ast.activity.VideoSplicingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import britevel.jizhang.android.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() throws Exception {
        // Runs before each test, so flows that reach the camera have the camera permission
        // granted.
        grantCamera();
    }

    /**
     * A 40x30 single-colour JPEG at quality 90; shotResultSharesSavesAndCleansUp checks those same
     * 40 and 30 on the saved copy.
     */
    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return encode(bitmap, Bitmap.CompressFormat.JPEG, 90);
    }

    private Intent next() {
        // Pops the oldest queued started intent, or returns null when none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the picker, waits for its grid and taps a cell. */
    private static SelectActivity tap(Intent pickerIntent, int position) throws Exception {
        SelectActivity picker = launch(SelectActivity.class, pickerIntent);
        RecyclerView grid = picker.mDataBinding.selectList;
        // The grid fills only after the media query runs; tapping an empty grid would hit no cell.
        waitFor(200, () -> grid.getAdapter().getItemCount() > 0);
        // Qualified because this class's own static tap(Intent, int) hides the statically imported
        // TestSupport.tap.
        TestSupport.tap(grid, position);
        return picker;
    }

    @Test
    public void pickedPictureOpensTheTool() throws Exception {
        byte[] picture = jpeg(0xFF00AA00);
        media("a.jpg", "image/jpeg", "Pictures", picture);
        // A video is seeded alongside the picture, yet cell 1 of the beauty picker must still
        // yield the JPEG's bytes.
        media("b.mp4", "video/mp4", "Movies", new byte[]{1});
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvBeauty).performClick();
        tap(next(), 1); // cell 0 is the camera

        // The tap helper already consumed the picker's intent, so this next() is the one the
        // picker started.
        assertEquals(BeautyActivity.class.getName(), next().getComponent().getClassName());
        assertArrayEquals(picture, Files.readAllBytes(new File(BeautyActivity.sPicPath).toPath()));
    }

    @Test
    public void spliceAddReturnsTappedVideo() throws Exception {
        media("a.jpg", "image/jpeg", "Pictures", jpeg(0xFF00AA00));
        media("b.mp4", "video/mp4", "Movies", new byte[]{7, 7});
        // Built directly instead of from home, so the picker returns a result to its caller rather
        // than starting a tool.
        Intent intent = new Intent(app, SelectActivity.class).putExtra(SelectActivity.Choice, 2).putExtra(SelectActivity.Video, true).putExtra(SelectActivity.Type, -24);
        SelectActivity picker = tap(intent, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("videoPath");
        // Only one path comes back, although Choice is 2, because only one cell was tapped.
        assertEquals(1, paths.size());
        assertArrayEquals(new byte[]{7, 7}, Files.readAllBytes(new File(paths.get(0)).toPath()));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void videoPickerOpenedWithoutCallbackKeepsItsType() throws Exception {
        media("b.mp4", "video/mp4", "Movies", new byte[]{7, 7});
        SelectActivity.goToVideoSingleChoice(Robolectric.setupActivity(HomeActivity.class), 24); // 24: splice the tapped video
        SelectActivity picker = tap(next(), 0);

        // The picker starts the splicing tool itself, so the intent is read from the picker's
        // shadow, not the application's.
        assertEquals(VideoSplicingActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // listPath carries the picked video to the tool; its first entry must hold the seeded
        // bytes.
        assertArrayEquals(new byte[]{7, 7}, Files.readAllBytes(new File(VideoSplicingActivity.listPath.get(0)).toPath()));
    }

    @Test
    public void cameraPhotoGoesToShotResultOrTool() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.tvCamera).performClick();
        byte[] photo = jpeg(0xFF3366CC);
        // The camera entry's capture intent is answered with the photo, and the next intent must
        // open ShotResultActivity.
        shoot(next(), photo);
        assertEquals(ShotResultActivity.class.getName(), next().getComponent().getClassName());
        assertArrayEquals(photo, Files.readAllBytes(new File(ShotResultActivity.shotResultPath).toPath()));

        // Second route for the same photo: the beauty picker's camera cell leads to the tool
        // instead of the shot result screen.
        home.findViewById(R.id.tvBeauty).performClick();
        tap(next(), 0); // the picker's camera cell
        shoot(next(), photo);
        assertEquals(BeautyActivity.class.getName(), next().getComponent().getClassName());
        assertArrayEquals(photo, Files.readAllBytes(new File(BeautyActivity.sPicPath).toPath()));
    }

    @Test
    public void shotResultSharesSavesAndCleansUp() throws Exception {
        // The photo sits in its own temp folder, so the last assertion can check the whole folder
        // is gone after destroy.
        File photo = new File(PathUtils.getFilesPathExternalFirst() + "/temp/p.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), jpeg(0xFFCC3333));
        // Set before the activity is built, since the activity reads this static path.
        ShotResultActivity.shotResultPath = photo.getPath();
        // buildActivity keeps the controller, so destroy can be driven at the end of the test.
        ActivityController<ShotResultActivity> controller = Robolectric.buildActivity(ShotResultActivity.class).setup();
        ShotResultActivity result = controller.get();

        result.mDataBinding.titleView.ivRight.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared stream must be the Uri of this exact file.
        assertEquals(UriUtils.file2Uri(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));

        result.mDataBinding.saveText.performClick();
        // Saving ends by finishing the activity, which is what the wait polls for.
        waitFor(200, result::isFinishing);
        assertEquals(app.getString(R.string.save_album_success), toast());
        Bitmap saved = BitmapFactory.decodeFile(images().get(0));
        assertEquals(40, saved.getWidth());
        // Same 40x30 as the source, so the gallery copy was not scaled.
        assertEquals(30, saved.getHeight());
        controller.destroy();
        assertFalse(photo.getParentFile().exists());
    }

    @Test
    public void confirmWithNothingChosenAsksForAPicture() {
        // No media is seeded, so the picker opens with nothing chosen.
        Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.tvBeauty).performClick();
        SelectActivity picker = launch(SelectActivity.class, next());
        assertEquals(View.VISIBLE, picker.mDataBinding.titleView.tvRightTitle.getVisibility());
        assertNotNull(picker.mDataBinding.titleView.ivRight.getDrawable()); // AlbumSelectActivity's confirm, same layout

        picker.mDataBinding.titleView.tvRightTitle.performClick();
        // Drains the main looper so the toast posted by the click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_sel_pic), toast());
        assertFalse(picker.isFinishing());
    }
}
