/*
 * Tests the speed, text and colour-filter tools against a fresh 2-second clip made before each
 * test. Native graphics mode is switched on for this class. Results are judged from ffmpeg output:
 * the length of the saved file, the grey frames of chosen cells, or the RGB bytes of the first
 * frame. One test swaps in a full gallery to check that a refused save keeps the tool open.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import britevel.jizhang.android.R;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoTextActivity;

/** Speed, text overlay and colour filter, each opened from the video tools tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTools2Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Gallery path of the source clip; setUp makes it anew for every test.
     */
    private String src;

    @Before
    public void setUp() throws Exception {
        grantMedia(Manifest.permission.READ_EXTERNAL_STORAGE);
        src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
    }

    @Test
    public void doubleSpeedSavesHalfTheLength() throws Exception {
        VideoSpeedActivity speed = openTool(true, R.id.tvVideoVariableSpeed, VideoSpeedActivity.class, src);
        // tvSpeed2 is the double-speed choice. The wait lasts until the preview moves to the
        // processed file.
        speed.mDataBinding.tvSpeed2.performClick();
        ShadowVideoView player = shadowOf(speed.mDataBinding.videoView);
        waitFor(600, () -> !src.equals(player.getVideoPath()));
        // For example, a 2.0 s source must save as about 1.0 s, within 0.15 s.
        assertEquals(seconds(src) / 2, seconds(savedVideo(speed)), 0.15);
    }

    @Test
    public void speedSaveRefusedByAFullGalleryKeepsTheScreen() {
        // saveRefused swaps in a gallery whose insert returns null. It then expects the
        // save_failure toast with the tool still open.
        saveRefused(openTool(true, R.id.tvVideoVariableSpeed, VideoSpeedActivity.class, src));
    }

    @Test
    public void textIsBurntIntoTheSavedVideo() throws Exception {
        VideoTextActivity text = openTool(true, R.id.tvVideoText, VideoTextActivity.class, src);
        text.mDataBinding.etText.setText("HELLO");
        // FastClickUtil's last click is a static on the real clock, so it is cleared here so that
        // the next tap on save is not dropped.
        forgetLastClick();
        String out = savedVideo(text);
        byte[][] in = frames(src), res = frames(out);
        assertEquals(in.length, res.length);
        // 16x12 grey cells: the text lies over the middle ones, the edges stay as they were.
        double middle = 0, edge = 0;
        for (int i = 0; i < in.length; i++) {
            // This reads row 5 of the 12 grey rows, columns 6 to 9, so 4 cells per frame. For x =
            // 6 the index is 5*16+6 = 86.
            for (int x = 6; x < 10; x++) middle += Math.abs((in[i][5 * 16 + x] & 255) - (res[i][5 * 16 + x] & 255));
            // This reads column 0 of all 12 rows, so 12 cells per frame at the left edge.
            for (int y = 0; y < 12; y++) edge += Math.abs((in[i][y * 16] & 255) - (res[i][y * 16] & 255));
        }
        // The text must change the middle cells by more than 8 grey levels on average, while the
        // edge cells move by less than 4.
        assertTrue(middle / (4 * in.length) > 8);
        assertTrue(edge / (12 * in.length) < 4);
    }

    @Test
    public void emptyTextIsRefused() {
        VideoTextActivity text = openTool(true, R.id.tvVideoText, VideoTextActivity.class, src);
        forgetLastClick();
        text.findViewById(R.id.tvRightTitle).performClick();
        idle();
        assertEquals(ctx.getString(R.string.input_text_hint), toast());
        assertFalse(text.isFinishing());
        // Only the source clip is in the gallery, so no output was saved.
        assertEquals(1, videos().size());
    }

    @Test
    public void filterBlendsTheSavedVideoTowardsTheColour() throws Exception {
        VideoFilterActivity filter = openTool(true, R.id.tvVideoFilter, VideoFilterActivity.class, src);
        RecyclerView list = filter.mDataBinding.filterList;
        // Row 1 is tapped, and the same row's filter id is parsed below as the colour to blend
        // with.
        tap(list, 1);
        ShadowVideoView player = shadowOf(filter.mDataBinding.videoView);
        waitFor(600, () -> !src.equals(player.getVideoPath()));
        int colour = android.graphics.Color.parseColor(((flc.ast.adapter.VideoFilterAdapter) list.getAdapter()).getItem(1).getFilterId());
        byte[] in = rgb(src), out = rgb(savedVideo(filter));
        double toBlend = 0, toSource = 0;
        for (int i = 0; i < in.length; i++) {
            // In rgb24, byte i belongs to channel i%3, and the shift picks that channel out of the
            // colour. For example, with colour 0xFF3366 and i = 4, i%3 = 1 gives a shift of 8, so
            // c = 0x33 = 51.
            int c = colour >> (16 - 8 * (i % 3)) & 255;
            // The expected result lightens each channel: the larger of the source byte and the
            // colour's channel.
            toBlend += Math.abs((out[i] & 255) - Math.max(in[i] & 255, c));
            toSource += Math.abs((out[i] & 255) - (in[i] & 255));
        }
        // The output must sit within 6 levels of the lightened blend, yet more than 15 levels away
        // from the source, so an unfiltered copy fails.
        assertTrue(toBlend / in.length < 6);
        assertTrue(toSource / in.length > 15);
    }

    /** The first frame as RGB bytes. */
    private static byte[] rgb(String path) throws Exception {
        // This decodes only the first frame as packed RGB, 3 bytes per pixel; the 160x120 source
        // gives 57600 bytes.
        return run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }
}
