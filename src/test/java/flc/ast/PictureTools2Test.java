package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import britevel.jizhang.android.R;
import flc.ast.activity.PicCutActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.PictureStickersActivity;

/** Crop and rotate, text, stickers, each opened from the picture tools tab with a picture in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTools2Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private String src;

    /** A 600x400 picture: left half red, right half blue. */
    @Before
    public void setUp() throws Exception {
        grantMedia(Manifest.permission.READ_EXTERNAL_STORAGE);
        src = halves(600, 400);
    }

    /** A w x h picture in the gallery, left half red, right half blue: its path. */
    private static String halves(int w, int h) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) bmp.setPixel(x, y, x < w / 2 ? 0xFFFF0000 : 0xFF0000FF);
        return media("halves" + w + ".png", "image/png", "DCIM/Camera", encode(bmp, Bitmap.CompressFormat.PNG, 100));
    }

    @Test
    public void cropSquareTurnAndFlip() throws Exception {
        src = halves(200, 150); // shown at scale 1.6, whose inverse the crop rect goes through
        PicCutActivity crop = open(R.id.tvCrop, PicCutActivity.class);
        waitFor(() -> !crop.mDataBinding.cropView.getCropRect().isEmpty());
        tap(crop.mDataBinding.ratioList, 3); // square
        Bitmap square = savedPicture(crop);
        assertEquals(150, square.getWidth());
        assertEquals(150, square.getHeight());

        // Entering rotate mode bakes the untouched crop, whose rect the tool truncates to whole pixels.
        Bitmap turned = rotate(R.id.tvRight90);
        assertEquals(150, turned.getWidth());
        assertEquals(200, turned.getHeight());
        assertTrue(red(turned.getPixel(75, 50)) && blue(turned.getPixel(75, 150)));

        Bitmap flipped = rotate(R.id.tvHorizontal);
        assertEquals(200, flipped.getWidth());
        assertEquals(150, flipped.getHeight());
        assertTrue(blue(flipped.getPixel(50, 75)) && red(flipped.getPixel(150, 75)));
    }

    @Test
    public void textIsDrawnInTheChosenColour() {
        PicTextActivity text = open(R.id.tvText, PicTextActivity.class);
        text.mDataBinding.editText.setText("WWWW");
        tap(text.mDataBinding.colorList, 6); // #79BA56 green
        forgetLastClick();
        Bitmap out = savedPicture(text);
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
        forgetLastClick();
        text.findViewById(R.id.tvRightTitle).performClick();
        idle();
        assertEquals(ctx.getString(R.string.input_text_hint), toast());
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
        Bitmap out = savedPicture(stickers);
        assertEquals(600, out.getWidth());
        int p = out.getPixel(300, 200);
        assertTrue((p >> 16 & 255) > 200 && (p >> 8 & 255) > 170 && (p & 255) < 110);
        assertTrue(red(out.getPixel(15, 200)) && blue(out.getPixel(585, 200)));
    }

    /** Opens the crop tool, switches to rotate mode (baking the untouched crop), taps the button and saves. */
    private Bitmap rotate(int button) {
        PicCutActivity cut = open(R.id.tvCrop, PicCutActivity.class);
        waitFor(() -> !cut.mDataBinding.cropView.getCropRect().isEmpty());
        AtomicInteger busy = new AtomicInteger(); // background tasks not yet finished
        RxJavaPlugins.setScheduleHandler(task -> {
            busy.incrementAndGet();
            return () -> { task.run(); busy.decrementAndGet(); };
        });
        cut.mDataBinding.tvRotation.performClick();
        waitFor(() -> busy.get() == 0);
        RxJavaPlugins.reset();
        idle();
        cut.findViewById(button).performClick();
        return savedPicture(cut);
    }

    /** Home, picture tools tab entry, picker, tap on the test's picture: the tool that opens. */
    private <T extends Activity> T open(int entry, Class<T> tool) {
        T t = openTool(false, entry, tool, src);
        idle();
        return t;
    }

    private static boolean red(int p) {
        return (p >> 16 & 255) > 200 && (p & 255) < 60;
    }

    private static boolean blue(int p) {
        return (p & 255) > 200 && (p >> 16 & 255) < 60;
    }
}
