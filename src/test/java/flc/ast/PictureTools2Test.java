package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import britevel.jizhang.android.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PicCutActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.PictureStickersActivity;
import flc.ast.activity.SelectActivity;

/** Jobs J15-J17: crop and rotate, text, stickers, each opened from the picture tools tab with a picture in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTools2Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private String src;

    /** A 600x400 picture: left half red, right half blue. */
    @Before
    public void setUp() throws Exception {
        shadowOf((android.app.Application) ctx).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap bmp = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 600; x++) bmp.setPixel(x, y, x < 300 ? 0xFFFF0000 : 0xFF0000FF);
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, "halves.png");
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        src = images().get(0);
    }

    @Test
    public void cropSquareTurnAndFlip() {
        PicCutActivity crop = open(R.id.tvCrop, PicCutActivity.class);
        waitFor(() -> !crop.mDataBinding.cropView.getCropRect().isEmpty());
        tap(crop.mDataBinding.ratioList, 3); // square
        Bitmap square = save(crop);
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());

        // Entering rotate mode bakes the untouched crop, whose rect the tool truncates to whole
        // pixels: the picture may lose its last column or row.
        Bitmap turned = rotate(R.id.tvRight90);
        assertEquals(400, turned.getWidth(), 1);
        assertEquals(600, turned.getHeight(), 1);
        assertTrue(red(turned.getPixel(200, 100)) && blue(turned.getPixel(200, 500)));

        Bitmap flipped = rotate(R.id.tvHorizontal);
        assertEquals(600, flipped.getWidth(), 1);
        assertEquals(400, flipped.getHeight(), 1);
        assertTrue(blue(flipped.getPixel(100, 200)) && red(flipped.getPixel(500, 200)));
    }

    @Test
    public void textIsDrawnInTheChosenColour() {
        PicTextActivity text = open(R.id.tvText, PicTextActivity.class);
        text.mDataBinding.editText.setText("WWWW");
        tap(text.mDataBinding.colorList, 6); // #79BA56 green
        Bitmap out = save(text);
        assertEquals(600, out.getWidth());
        int green = 0;
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 600; x++) {
                int p = out.getPixel(x, y);
                boolean isGreen = (p >> 8 & 255) > 140 && (p >> 16 & 255) < 160 && (p & 255) < 130;
                if (isGreen) green++;
                // The text sits in the middle: the corners keep the picture.
                if (isGreen) assertTrue(x > 50 && x < 550 && y > 50 && y < 350);
            }
        assertTrue(green > 500);
    }

    @Test
    public void emptyTextIsRefused() {
        PicTextActivity text = open(R.id.tvText, PicTextActivity.class);
        List<String> before = images();
        text.findViewById(R.id.tvRightTitle).performClick();
        idle();
        assertEquals(ctx.getString(R.string.input_text_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertEquals(before, images());
    }

    @Test
    public void stickerFromTheSecondTabIsSaved() {
        PictureStickersActivity stickers = open(R.id.tvSticker, PictureStickersActivity.class);
        waitFor(() -> shown(stickers.mDataBinding.imageView) != null);
        stickers.findViewById(R.id.tv_meng).performClick(); // second tab: stickers/type2
        tap(stickers.mDataBinding.stickerList, 0); // type2/a.png, a yellow circle
        assertEquals(1, stickers.mDataBinding.stickerView.getBank().size());
        Bitmap out = save(stickers);
        assertEquals(600, out.getWidth());
        int p = out.getPixel(300, 200);
        assertTrue((p >> 16 & 255) > 200 && (p >> 8 & 255) > 170 && (p & 255) < 110);
        assertTrue(red(out.getPixel(15, 200)) && blue(out.getPixel(585, 200)));
    }

    /** Opens the crop tool, switches to rotate mode (baking the untouched crop), taps the button and saves. */
    private Bitmap rotate(int button) {
        PicCutActivity cut = open(R.id.tvCrop, PicCutActivity.class);
        waitFor(() -> !cut.mDataBinding.cropView.getCropRect().isEmpty());
        ImageView view = cut.mDataBinding.imageView;
        Bitmap before = shown(view);
        cut.mDataBinding.tvRotation.performClick();
        waitFor(() -> shown(view) != before);
        idle();
        cut.findViewById(button).performClick();
        return save(cut);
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
        T t = Robolectric.buildActivity(tool, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return t;
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void tap(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    /** Taps "save", waits for the tool to close and returns the one new gallery picture. */
    private Bitmap save(Activity tool) {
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

    private static boolean red(int p) {
        return (p >> 16 & 255) > 200 && (p & 255) < 60;
    }

    private static boolean blue(int p) {
        return (p & 255) > 200 && (p >> 16 & 255) < 60;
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
}
