/*
 * Tests each video tool end to end, using only what a user would do. Each test makes a real clip
 * with ffmpeg and puts it in Robolectric's fake gallery. It then reaches the tool through openTool
 * (home, the video tab, the tool's entry, then a tap on the clip in the picker) and acts on the
 * tool's views. Finally it checks the file that "save" adds to the gallery, measuring it with
 * ffprobe for length and with ffmpeg for 16x12 grey frames.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import britevel.jizhang.android.R;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;

/** Cut, reverse, splice and full-screen play, each opened from the video tools tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoTools1Test {
    /**
     * Used only to look up the string resources that toasts are compared against.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test. The picker can list the gallery's clips only once reading them
        // is granted, and the older storage permission is granted here on top of that.
        grantMedia(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void cutSavesTheRangeBetweenTheDraggedHandles() throws Exception {
        // A 2-second 160x120 clip at 10 frames per second, with a sine tone as a second input. The
        // trailing -t 2 bounds the output, since the sine source has no end of its own.
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
        VideoCutActivity cut = openTool(true, R.id.tvVideoClipping, VideoCutActivity.class, src);
        View track = cut.mDataBinding.trackView;
        // Both drags are placed in pixels of the laid-out track, so a width of zero would make
        // every drag a no-op.
        int w = track.getWidth();
        assertTrue(w > 0);
        drag(track, 0, w / 4f);       // left handle to 25%
        // For example, with w = 400 the left handle moves from 0 to 100 and the right one from 400
        // to 300. That leaves the middle half selected, so 2 s of source should give about 1 s of
        // output, within 0.15 s.
        drag(track, w, w * 3 / 4f);   // right handle to 75%
        double len = seconds(savedVideo(cut));
        assertEquals(seconds(src) / 2, len, 0.15);
    }

    @Test
    public void cutRefusesAnUntouchedTimeline() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-t", "2");
        VideoCutActivity cut = openTool(true, R.id.tvVideoClipping, VideoCutActivity.class, src);
        // The timeline is never dragged here, so save must answer with the cut_tip toast and leave
        // the screen open.
        cut.findViewById(R.id.tvRightTitle).performClick();
        idle();
        assertEquals(ctx.getString(R.string.cut_tip), toast());
        assertFalse(cut.isFinishing());
    }

    @Test
    public void reverseSavesTheSourceBackwards() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
        VideoUpendActivity upend = openTool(true, R.id.tvVideoPlaybackInReverse, VideoUpendActivity.class, src);
        upend.mDataBinding.tvInvert.performClick();
        ShadowVideoView player = shadowOf(upend.mDataBinding.videoView);
        // The preview switching away from src is the sign that the reversed file exists. Up to 600
        // polls are allowed because ffmpeg runs outside the looper.
        waitFor(600, () -> !src.equals(player.getVideoPath()));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        byte[][] in = frames(src), out = frames(savedVideo(upend));
        assertEquals(in.length, out.length);
        for (int i = 0; i < in.length; i++) {
            // Output frame i must match source frame n-1-i to within a mean of 3 grey levels out
            // of 255.
            assertTrue(diff(out[i], in[in.length - 1 - i]) < 3);
        }
        // This check fails if the output is just the source unchanged. That holds because the
        // clip's first and last frames differ by more than 5 grey levels.
        assertTrue(diff(out[0], in[0]) > 5);
    }

    @Test
    public void spliceMergesTheAddedClipAfterThePickedOne() throws Exception {
        String a = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
        // The second clip deliberately differs from the first in size (100x80), rate (25 fps) and
        // length (1 s), and it has no audio.
        String b = clip("b.mp4", "testsrc=size=100x80:rate=25", "-t", "1");
        VideoSplicingActivity splice = openTool(true, R.id.tvVideoMosaic, VideoSplicingActivity.class, a);
        splice.mDataBinding.ivVideoSpliceAdd.performClick();
        Intent pick = shadowOf(splice).getNextStartedActivity();
        SelectActivity adder = launch(SelectActivity.class, pick);
        tapPath(adder, b, 600);
        // The test plays the system's part: it runs the picker the splice screen started for a
        // result, then hands the picker's result intent back to the splice screen.
        shadowOf(splice).receiveResult(pick, Activity.RESULT_OK, shadowOf(adder).getResultIntent());
        idle();
        RecyclerView list = splice.mDataBinding.rvSpliceList;
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the second row must load the added clip into the preview.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemSplice).performClick();
        assertEquals(b, shadowOf(splice.mDataBinding.videoView).getVideoPath());
        String out = savedVideo(splice);
        // The joined file must last about 2 s + 1 s = 3 s, within 0.15 s.
        assertEquals(seconds(a) + seconds(b), seconds(out), 0.15);
    }

    @Test
    public void fullScreenPlaysTheScreensVideo() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-t", "1");
        VideoCutActivity cut = openTool(true, R.id.tvVideoClipping, VideoCutActivity.class, src);
        cut.mDataBinding.fullscreenButton.performClick();
        PlayActivity play = launch(PlayActivity.class, shadowOf(cut).getNextStartedActivity());
        ShadowVideoView player = shadowOf((VideoView) play.findViewById(R.id.videoView));
        assertEquals(src, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void fullScreenWithNoSplicedClipsOpensNothing() {
        // listPath is a static that outlives each test, so it is reset to an empty list before the
        // screen starts.
        VideoSplicingActivity.listPath = new ArrayList<>();
        VideoSplicingActivity splice = Robolectric.setupActivity(VideoSplicingActivity.class);
        splice.mDataBinding.ivPlayFull.performClick();
        assertNull(shadowOf(splice).getNextStartedActivity());
    }

    /** Drags a finger on the view from x0 to x1. */
    private static void drag(View v, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        // The drag has three events 50 ms apart: down at x0, a move to the midpoint, then up at
        // x1, all at half the view's height.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Mean absolute difference of two grey frames. */
    private static double diff(byte[] a, byte[] b) {
        double s = 0;
        // The mask turns each signed byte into 0..255, so a byte of -1 counts as 255 and not as
        // -1. The loop assumes b is at least as long as a.
        for (int i = 0; i < a.length; i++) s += Math.abs((a[i] & 255) - (b[i] & 255));
        return s / a.length;
    }
}
