package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import britevel.jizhang.android.R;
import flc.ast.activity.BeautyActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PicAdjustActivity;
import flc.ast.activity.SelectActivity;

/** Jobs J12-J14: beauty, filter and adjust, each opened from the picture tools tab with a picture in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTools1Test {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private String src;

    @Before
    public void setUp() throws Exception {
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A skin-toned picture with grain: 90x60 pixels of (190,140,120) +-30 per channel.
        Random rnd = new Random(1);
        Bitmap bmp = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++)
            for (int x = 0; x < 90; x++) {
                int n = rnd.nextInt(61) - 30;
                bmp.setPixel(x, y, 0xFF000000 | (190 + n) << 16 | (140 + n) << 8 | (120 + n));
            }
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, "face.png");
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        src = images().get(0);
    }

    @Test
    public void beautySmoothsAndWhitensAndSavesPng() {
        BeautyActivity beauty = open(R.id.tvBeauty, BeautyActivity.class);
        ImageView view = beauty.mDataBinding.imageViewTouch;
        waitFor(() -> shown(view) != null);
        Bitmap preview = shown(view);
        beauty.mDataBinding.sbSkinGrinding.setProgress(80);
        beauty.mDataBinding.sbWhitening.setProgress(60);
        beauty.onStopTrackingTouch(beauty.mDataBinding.sbWhitening);
        waitFor(() -> shown(view) != preview);
        Bitmap out = save(beauty);
        Bitmap in = BitmapFactory.decodeFile(src);
        assertEquals(in.getWidth(), out.getWidth());
        assertTrue(grain(out) < grain(in) / 2);
        assertTrue(mean(out, 8) > mean(in, 8) + 20);
    }

    @Test
    public void filterRendersTheChosenLookAndNoneKeepsTheOriginal() {
        PhotoFilterActivity filter = open(R.id.tvFilter, PhotoFilterActivity.class);
        pick(filter, 10); // "Red": a translucent red wash
        Bitmap red = save(filter), in = BitmapFactory.decodeFile(src);
        assertTrue(mean(red, 16) > mean(in, 16) + 20);
        assertTrue(mean(red, 8) < mean(in, 8) - 20 && mean(red, 0) < mean(in, 0) - 20);

        PhotoFilterActivity again = open(R.id.tvFilter, PhotoFilterActivity.class);
        pick(again, 7);
        tap(again.mDataBinding.rvFilter, 0);
        assertArrayEquals(pixels(in), pixels(save(again)));
    }

    @Test
    public void adjustBrightnessRaisesTheSavedLevel() {
        PicAdjustActivity plain = open(R.id.tvAdjust, PicAdjustActivity.class);
        waitFor(() -> shown(plain.mDataBinding.ivEnhanceImage) != null);
        double neutral = mean(save(plain), 16);

        PicAdjustActivity adjust = open(R.id.tvAdjust, PicAdjustActivity.class);
        waitFor(() -> shown(adjust.mDataBinding.ivEnhanceImage) != null);
        adjust.mDataBinding.tvBrightness.performClick();
        assertEquals(View.VISIBLE, adjust.mDataBinding.sbLight.getVisibility());
        adjust.mDataBinding.sbLight.setProgress(70); // factor 1.4
        View compare = adjust.mDataBinding.ivShowOriginal;
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, adjust.mDataBinding.ivOriginal.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, adjust.mDataBinding.ivOriginal.getVisibility());
        assertTrue(mean(save(adjust), 16) > neutral * 1.2);
    }

    @Test
    public void adjustBackArrowCloses() {
        PicAdjustActivity adjust = open(R.id.tvAdjust, PicAdjustActivity.class);
        adjust.mDataBinding.titleView.ivBack.performClick();
        assertTrue(adjust.isFinishing());
    }

    /** Home, picture tools tab entry, picker, tap on the test's picture: the tool that opens. */
    private <T extends Activity> T open(int entry, Class<T> tool) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(entry).performClick();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = select.mDataBinding.selectList;
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        int pos = 1;
        while (!src.equals(((SelectMediaEntity) adapter.getItem(pos)).getPath())) pos++;
        tap(grid, pos);
        return Robolectric.buildActivity(tool, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Waits for the picture, taps filter n and waits until its result is shown. */
    private static void pick(PhotoFilterActivity filter, int n) {
        ImageView view = filter.mDataBinding.ivImage;
        waitFor(() -> shown(view) != null);
        Bitmap before = shown(view);
        tap(filter.mDataBinding.rvFilter, n);
        waitFor(() -> shown(view) != before);
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps the list row at pos, as a finger would. */
    private static void tap(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    /** Taps "save", waits for the tool to close and returns the one new gallery picture. */
    private Bitmap save(BaseAc<?> tool) {
        List<String> before = images();
        tool.findViewById(R.id.tvRightTitle).performClick();
        waitFor(tool::isFinishing);
        List<String> now = images();
        now.removeAll(before);
        assertEquals(1, now.size());
        return BitmapFactory.decodeFile(now.get(0));
    }

    private List<String> images() {
        List<String> list = new ArrayList<>();
        try (Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    /** Mean of one channel (shift 16 red, 8 green, 0 blue). */
    private static double mean(Bitmap b, int shift) {
        double s = 0;
        for (int p : pixels(b)) s += p >> shift & 255;
        return s / (b.getWidth() * b.getHeight());
    }

    /** Mean green step between horizontal neighbours. */
    private static double grain(Bitmap b) {
        int[] px = pixels(b);
        double s = 0;
        for (int i = 1; i < px.length; i++) s += Math.abs((px[i] >> 8 & 255) - (px[i - 1] >> 8 & 255));
        return s / px.length;
    }
}
