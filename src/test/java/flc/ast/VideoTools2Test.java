package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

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
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import britevel.jizhang.android.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoTextActivity;

/** Jobs J19, J20, J22: speed, text overlay and colour filter, each opened from the video tools tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTools2Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private String src;

    @Before
    public void setUp() throws Exception {
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        File f = new File(ctx.getCacheDir(), "a.mp4");
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine",
                "-t", "2", f.getPath());
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.mp4");
        v.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
            os.write(Files.readAllBytes(f.toPath()));
        }
        src = videos().get(0);
    }

    @Test
    public void doubleSpeedSavesHalfTheLength() throws Exception {
        VideoSpeedActivity speed = open(R.id.tvVideoVariableSpeed, VideoSpeedActivity.class);
        speed.mDataBinding.tvSpeed2.performClick();
        ShadowVideoView player = shadowOf(speed.mDataBinding.videoView);
        waitFor(() -> !src.equals(player.getVideoPath()));
        assertEquals(seconds(src) / 2, seconds(save(speed)), 0.15);
    }

    @Test
    public void textIsBurntIntoTheSavedVideo() throws Exception {
        VideoTextActivity text = open(R.id.tvVideoText, VideoTextActivity.class);
        text.mDataBinding.etText.setText("HELLO");
        pastOtherClicks(1);
        String out = save(text);
        byte[][] in = frames(src), res = frames(out);
        assertEquals(in.length, res.length);
        // 16x12 grey cells: the text lies over the middle ones, the edges stay as they were.
        double middle = 0, edge = 0;
        for (int i = 0; i < in.length; i++) {
            for (int x = 6; x < 10; x++) middle += Math.abs((in[i][5 * 16 + x] & 255) - (res[i][5 * 16 + x] & 255));
            for (int y = 0; y < 12; y++) edge += Math.abs((in[i][y * 16] & 255) - (res[i][y * 16] & 255));
        }
        assertTrue(middle / (4 * in.length) > 8);
        assertTrue(edge / (12 * in.length) < 4);
    }

    @Test
    public void emptyTextIsRefused() {
        VideoTextActivity text = open(R.id.tvVideoText, VideoTextActivity.class);
        pastOtherClicks(2);
        text.findViewById(R.id.tvRightTitle).performClick();
        idle();
        assertEquals(ctx.getString(R.string.input_text_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertEquals(1, videos().size());
    }

    @Test
    public void filterBlendsTheSavedVideoTowardsTheColour() throws Exception {
        VideoFilterActivity filter = open(R.id.tvVideoFilter, VideoFilterActivity.class);
        RecyclerView list = filter.mDataBinding.filterList;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowVideoView player = shadowOf(filter.mDataBinding.videoView);
        waitFor(() -> !src.equals(player.getVideoPath()));
        int colour = android.graphics.Color.parseColor(((flc.ast.adapter.VideoFilterAdapter) list.getAdapter()).getItem(1).getFilterId());
        byte[] in = rgb(src), out = rgb(save(filter));
        double toBlend = 0, toSource = 0;
        for (int i = 0; i < in.length; i++) {
            int c = colour >> (16 - 8 * (i % 3)) & 255;
            toBlend += Math.abs((out[i] & 255) - Math.max(in[i] & 255, c));
            toSource += Math.abs((out[i] & 255) - (in[i] & 255));
        }
        assertTrue(toBlend / in.length < 6);
        assertTrue(toSource / in.length > 15);
    }

    /** Home, video tools tab, the tool's entry, picker, tap on the clip: the tool that opens. */
    private <T extends Activity> T open(int entry, Class<T> tool) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideo).performClick();
        idle();
        home.findViewById(entry).performClick();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = select.mDataBinding.selectList;
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        int pos = 0;
        while (!src.equals(((SelectMediaEntity) adapter.getItem(pos)).getPath())) pos++;
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
        return Robolectric.buildActivity(tool, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Moves the clock days ahead, far from any earlier test's tap, so FastClickUtil takes the next one. */
    private static void pastOtherClicks(int days) {
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + days * 86_400_000L);
    }

    /** Taps "save", waits for the tool to close and returns the one new gallery video. */
    private String save(Activity tool) {
        tool.findViewById(R.id.tvRightTitle).performClick();
        waitFor(tool::isFinishing);
        List<String> now = videos();
        now.remove(src);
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
        byte[][] f = new byte[all.length / 192][192];
        for (int i = 0; i < f.length; i++) System.arraycopy(all, i * 192, f[i], 0, 192);
        return f;
    }

    /** The first frame as RGB bytes. */
    private static byte[] rgb(String path) throws Exception {
        return run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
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
