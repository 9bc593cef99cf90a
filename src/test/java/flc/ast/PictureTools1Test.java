/*
 * Tests, with native graphics, that the beauty, filter and adjust tools change a grainy skin-toned
 * picture as expected. setUp grants read access and seeds a PNG, and openTool reaches each tool
 * from the home screen through the picker. Each test waits for the preview bitmap, moves a
 * control, then compares savedPicture with the decoded source. The helpers compare by per-channel
 * mean and by the green step between neighbouring pixels.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

import britevel.jizhang.android.R;
import flc.ast.activity.BeautyActivity;
import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PicAdjustActivity;

/** Beauty, filter and adjust, each opened from the picture tools tab with a picture in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTools1Test {
    /**
     * Gallery path that media() returned for the seeded PNG; openTool uses it to pick that
     * picture.
     */
    private String src;

    @Before
    public void setUp() throws Exception {
        grantMedia(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A skin-toned picture with grain: 90x60 pixels of (190,140,120) +-30 per channel.
        Random rnd = new Random(1);
        Bitmap bmp = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++)
            for (int x = 0; x < 90; x++) {
                // n lies in -30..30 and is added to all three channels, so the grain is brightness
                // noise: n = -30 gives (160,110,90).
                int n = rnd.nextInt(61) - 30;
                // No channel leaves 0..255: the extremes are 120-30 = 90 and 190+30 = 220.
                bmp.setPixel(x, y, 0xFF000000 | (190 + n) << 16 | (140 + n) << 8 | (120 + n));
            }
        // PNG is lossless, so BitmapFactory.decodeFile(src) returns exactly these pixels.
        src = media("face.png", "image/png", "DCIM/Camera", encode(bmp, Bitmap.CompressFormat.PNG, 100));
    }

    @Test
    public void beautySmoothsAndWhitensAndSavesPng() {
        BeautyActivity beauty = openTool(false, R.id.tvBeauty, BeautyActivity.class, src);
        ImageView view = beauty.mDataBinding.imageViewTouch;
        waitFor(() -> shown(view) != null);
        // The reference is kept so the next wait can detect a new bitmap by identity.
        Bitmap preview = shown(view);
        beauty.mDataBinding.sbSkinGrinding.setProgress(80);
        beauty.mDataBinding.sbWhitening.setProgress(60);
        // setProgress never fires onStopTrackingTouch, so the test calls it to make the tool react
        // as on slider release.
        beauty.onStopTrackingTouch(beauty.mDataBinding.sbWhitening);
        waitFor(() -> shown(view) != preview);
        Bitmap out = savedPicture(beauty);
        Bitmap in = BitmapFactory.decodeFile(src);
        assertEquals(in.getWidth(), out.getWidth());
        // Smoothing must at least halve the mean neighbour step in green.
        assertTrue(grain(out) < grain(in) / 2);
        // Whitening must raise the mean green by more than 20.
        assertTrue(mean(out, 8) > mean(in, 8) + 20);
    }

    @Test
    public void filterRendersTheChosenLookAndNoneKeepsTheOriginal() {
        PhotoFilterActivity filter = openTool(false, R.id.tvFilter, PhotoFilterActivity.class, src);
        pick(filter, 10); // "Red": a translucent red wash
        Bitmap red = savedPicture(filter), in = BitmapFactory.decodeFile(src);
        assertTrue(mean(red, 16) > mean(in, 16) + 20);
        // The red wash must raise the mean red by more than 20 and lower the mean green and blue
        // by more than 20 each.
        assertTrue(mean(red, 8) < mean(in, 8) - 20 && mean(red, 0) < mean(in, 0) - 20);

        PhotoFilterActivity again = openTool(false, R.id.tvFilter, PhotoFilterActivity.class, src);
        // A real filter is applied first, so cell 0 must undo a change rather than leave an
        // untouched picture alone.
        pick(again, 7);
        tap(again.mDataBinding.rvFilter, 0);
        // Exact pixel equality: with cell 0 chosen the saved picture is the source, unaltered.
        assertArrayEquals(pixels(in), pixels(savedPicture(again)));
    }

    @Test
    public void filterSaveRefusedByAFullGalleryKeepsTheScreen() {
        PhotoFilterActivity filter = openTool(false, R.id.tvFilter, PhotoFilterActivity.class, src);
        pick(filter, 10);
        saveRefused(filter);
    }

    @Test
    public void adjustBrightnessRaisesTheSavedLevel() {
        PicAdjustActivity plain = openTool(false, R.id.tvAdjust, PicAdjustActivity.class, src);
        waitFor(() -> shown(plain.mDataBinding.ivEnhanceImage) != null);
        // The baseline comes from saving an untouched tool, so the comparison isolates the
        // brightness slider.
        double neutral = mean(savedPicture(plain), 16);

        PicAdjustActivity adjust = openTool(false, R.id.tvAdjust, PicAdjustActivity.class, src);
        waitFor(() -> shown(adjust.mDataBinding.ivEnhanceImage) != null);
        adjust.mDataBinding.tvBrightness.performClick();
        assertEquals(View.VISIBLE, adjust.mDataBinding.sbLight.getVisibility());
        adjust.mDataBinding.sbLight.setProgress(70); // factor 1.4
        View compare = adjust.mDataBinding.ivShowOriginal;
        // While the compare button is held the original overlay shows, and it hides again on
        // release.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, adjust.mDataBinding.ivOriginal.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, adjust.mDataBinding.ivOriginal.getVisibility());
        // The margin 1.2 sits below the 1.4 factor; a neutral mean red of 140 must exceed 168.
        assertTrue(mean(savedPicture(adjust), 16) > neutral * 1.2);
    }

    @Test
    public void adjustBackArrowCloses() {
        PicAdjustActivity adjust = openTool(false, R.id.tvAdjust, PicAdjustActivity.class, src);
        adjust.mDataBinding.titleView.ivBack.performClick();
        assertTrue(adjust.isFinishing());
    }

    /** Waits for the picture, taps filter n and waits until its result is shown. */
    private static void pick(PhotoFilterActivity filter, int n) {
        ImageView view = filter.mDataBinding.ivImage;
        waitFor(() -> shown(view) != null);
        Bitmap before = shown(view);
        tap(filter.mDataBinding.rvFilter, n);
        // Compared by identity, so this waits for the filtered bitmap to replace the one captured
        // before the tap.
        waitFor(() -> shown(view) != before);
    }

    private static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Row-major copy with stride equal to the width, so index i is pixel (i % w, i / w).
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    /** Mean of one channel (shift 16 red, 8 green, 0 blue). */
    private static double mean(Bitmap b, int shift) {
        double s = 0;
        // Shift binds tighter than &, so for 0xFFBE8C78 shift 8 yields 0x8C = 140.
        for (int p : pixels(b)) s += p >> shift & 255;
        return s / (b.getWidth() * b.getHeight());
    }

    /** Mean green step between horizontal neighbours. */
    private static double grain(Bitmap b) {
        int[] px = pixels(b);
        double s = 0;
        // Pairs also span row ends; in and out are measured the same way, so their comparison
        // holds.
        for (int i = 1; i < px.length; i++) s += Math.abs((px[i] >> 8 & 255) - (px[i - 1] >> 8 & 255));
        return s / px.length;
    }
}
