package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import britevel.jizhang.android.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;

/** Jobs J18, J21, J23, J24: cut, reverse, splice and full-screen play, each opened from the video tools tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoTools1Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private SelectActivity select;

    @Before
    public void setUp() {
        shadowOf((android.app.Application) ctx).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void cutSavesTheRangeBetweenTheDraggedHandles() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
        VideoCutActivity cut = open(R.id.tvVideoClipping, VideoCutActivity.class, src);
        View track = cut.mDataBinding.trackView;
        int w = track.getWidth();
        assertTrue(w > 0);
        drag(track, 0, w / 4f);       // left handle to 25%
        drag(track, w, w * 3 / 4f);   // right handle to 75%
        double len = seconds(save(cut));
        assertEquals(seconds(src) / 2, len, 0.15);
    }

    @Test
    public void cutRefusesAnUntouchedTimeline() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-t", "2");
        VideoCutActivity cut = open(R.id.tvVideoClipping, VideoCutActivity.class, src);
        cut.findViewById(R.id.tvRightTitle).performClick();
        idle();
        assertEquals(ctx.getString(R.string.cut_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(cut.isFinishing());
    }

    @Test
    public void reverseSavesTheSourceBackwards() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
        VideoUpendActivity upend = open(R.id.tvVideoPlaybackInReverse, VideoUpendActivity.class, src);
        upend.mDataBinding.tvInvert.performClick();
        ShadowVideoView player = shadowOf(upend.mDataBinding.videoView);
        waitFor(() -> !src.equals(player.getVideoPath()));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        byte[][] in = frames(src), out = frames(save(upend));
        assertEquals(in.length, out.length);
        for (int i = 0; i < in.length; i++) {
            assertTrue(diff(out[i], in[in.length - 1 - i]) < 3);
        }
        assertTrue(diff(out[0], in[0]) > 5);
    }

    @Test
    public void spliceMergesTheAddedClipAfterThePickedOne() throws Exception {
        String a = clip("a.mp4", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2");
        String b = clip("b.mp4", "testsrc=size=100x80:rate=25", "-t", "1");
        VideoSplicingActivity splice = open(R.id.tvVideoMosaic, VideoSplicingActivity.class, a);
        splice.mDataBinding.ivVideoSpliceAdd.performClick();
        Intent pick = shadowOf(splice).getNextStartedActivity();
        SelectActivity adder = Robolectric.buildActivity(SelectActivity.class, pick).setup().get();
        tapPath(adder, b);
        shadowOf(splice).receiveResult(pick, Activity.RESULT_OK, shadowOf(adder).getResultIntent());
        idle();
        RecyclerView list = splice.mDataBinding.rvSpliceList;
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemSplice).performClick();
        assertEquals(b, shadowOf(splice.mDataBinding.videoView).getVideoPath());
        String out = save(splice);
        assertEquals(seconds(a) + seconds(b), seconds(out), 0.15);
    }

    @Test
    public void fullScreenPlaysTheScreensVideo() throws Exception {
        String src = clip("a.mp4", "testsrc=size=160x120:rate=10", "-t", "1");
        VideoCutActivity cut = open(R.id.tvVideoClipping, VideoCutActivity.class, src);
        cut.mDataBinding.fullscreenButton.performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(cut).getNextStartedActivity()).setup().get();
        ShadowVideoView player = shadowOf((VideoView) play.findViewById(R.id.videoView));
        assertEquals(src, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    /** Makes a clip with ffmpeg (lavfi video source, then extra arguments), puts it in the gallery, returns its path. */
    private String clip(String name, String video, String... more) throws Exception {
        File f = new File(ctx.getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", video));
        cmd.addAll(Arrays.asList(more));
        cmd.add(f.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
            os.write(Files.readAllBytes(f.toPath()));
        }
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Home, video tools tab, the tool's entry, picker, tap on src: the tool that opens. */
    private <T extends Activity> T open(int entry, Class<T> tool, String src) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideo).performClick();
        idle();
        home.findViewById(entry).performClick();
        select = Robolectric.buildActivity(SelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapPath(select, src);
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) next = shadowOf(select).getNextStartedActivity(); // splice is opened by the picker
        return Robolectric.buildActivity(tool, next).setup().get();
    }

    private static void tapPath(SelectActivity picker, String path) {
        RecyclerView grid = picker.mDataBinding.selectList;
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        int pos = 0;
        while (!path.equals(((SelectMediaEntity) adapter.getItem(pos)).getPath())) pos++;
        grid.scrollToPosition(pos);
        idle();
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    /** Drags a finger on the view from x0 to x1. */
    private static void drag(View v, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Taps "save", waits for the tool to close and returns the one new gallery video. */
    private String save(Activity tool) {
        List<String> before = videos();
        tool.findViewById(R.id.tvRightTitle).performClick();
        waitFor(tool::isFinishing);
        List<String> now = videos();
        now.removeAll(before);
        assertEquals(1, now.size());
        return now.get(0);
    }

    private List<String> videos() {
        List<String> list = new ArrayList<>();
        try (Cursor c = ctx.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, "mime_type LIKE 'video/%'", null, null)) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    private static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(0, p.waitFor());
        return out.toByteArray();
    }

    private static double seconds(String path) throws Exception {
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path)).trim());
    }

    /** Every frame as 16x12 grey pixels. */
    private static byte[][] frames(String path) throws Exception {
        byte[] all = run("ffmpeg", "-v", "error", "-i", path, "-vf", "scale=16:12,format=gray", "-f", "rawvideo", "-");
        byte[][] f = new byte[all.length / 192][];
        for (int i = 0; i < f.length; i++) f[i] = Arrays.copyOfRange(all, i * 192, i * 192 + 192);
        return f;
    }

    /** Mean absolute difference of two grey frames. */
    private static double diff(byte[] a, byte[] b) {
        double s = 0;
        for (int i = 0; i < a.length; i++) s += Math.abs((a[i] & 255) - (b[i] & 255));
        return s / a.length;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
