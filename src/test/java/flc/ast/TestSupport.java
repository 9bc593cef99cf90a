package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.ShotActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import britevel.jizhang.android.R;
import stark.common.basic.utils.FastClickUtil;

/** Helpers the tests share: main looper, taps, the picker, the gallery, saved results and ffmpeg clips. */
final class TestSupport {
    private TestSupport() {
    }

    /** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper 100 ms on. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Polls (20 ms real, then 100 ms of main looper) until done, at most polls times, and asserts it. */
    static void waitFor(int polls, BooleanSupplier done) {
        for (int i = 0; i < polls && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** waitFor with the picture tools' 300 polls. */
    static void waitFor(BooleanSupplier done) {
        waitFor(300, done);
    }

    /** Sets up the activity the intent starts. */
    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Grants reading the gallery's pictures and videos, and the other permissions given. */
    static void grantMedia(String... more) {
        galleryTakesAnyPictureType();
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        app.grantPermissions(more);
    }

    /**
     * The device's gallery takes utilcode's "image/*" and keeps the picture's own name; Robolectric's fake gallery
     * wants the exact type, so here a wildcard is left out and the fake takes the type from the name.
     */
    private static void galleryTakesAnyPictureType() {
        Application app = RuntimeEnvironment.getApplication();
        ContentProvider fake = app.getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY).getLocalContentProvider();
        if (!(fake instanceof FakeMediaProvider)) return;
        ContentProvider gallery = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return fake.query(uri, projection, selection, args, order); }
            @Override public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) { return fake.query(uri, projection, args, signal); }
            @Override public String getType(Uri uri) { return fake.getType(uri); }
            @Override public int delete(Uri uri, String selection, String[] args) { return fake.delete(uri, selection, args); }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return fake.update(uri, values, selection, args); }
            @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { return fake.openFile(uri, mode); }
            @Override public Uri insert(Uri uri, ContentValues values) {
                if ("image/*".equals(values.getAsString(MediaStore.MediaColumns.MIME_TYPE))) values.remove(MediaStore.MediaColumns.MIME_TYPE);
                return fake.insert(uri, values);
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        gallery.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
    }

    /** grantMedia with the camera, and FileProvider's static roots cleared, since each test gets new app folders. */
    static void grantCamera() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        grantMedia(Manifest.permission.CAMERA);
    }

    /** Plays the camera app for the ShotActivity the intent starts: writes photo to the requested output, returns RESULT_OK. */
    static void shoot(Intent shotIntent, byte[] photo) throws Exception {
        assertEquals(ShotActivity.class.getName(), shotIntent.getComponent().getClassName());
        ShotActivity shot = launch(ShotActivity.class, shotIntent);
        Intent camera = shadowOf(shot).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream os = shot.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            os.write(photo);
        }
        shadowOf(shot).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Taps the list row at pos, as a finger would. */
    static void tap(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    /** Home, the video tab for a video tool, the tool's entry, the picker and a tap on path: the tool that opens. */
    static <T extends Activity> T openTool(boolean video, int entry, Class<T> tool, String path) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        if (video) home.findViewById(R.id.tvTabVideo).performClick();
        idle();
        home.findViewById(entry).performClick();
        SelectActivity select = launch(SelectActivity.class, shadowOf(home).getNextStartedActivity());
        tapPath(select, path, video ? 600 : 300);
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) next = shadowOf(select).getNextStartedActivity(); // splice is opened by the picker
        return launch(tool, next);
    }

    /** Waits until the picker lists path, then taps its cell. */
    static void tapPath(SelectActivity picker, String path, int polls) {
        RecyclerView grid = picker.mDataBinding.selectList;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        int[] pos = new int[1];
        waitFor(polls, () -> {
            List<?> cells = adapter.getData();
            for (pos[0] = 0; pos[0] < cells.size(); pos[0]++)
                if (path.equals(((SelectMediaEntity) cells.get(pos[0])).getPath())) return true;
            return false;
        });
        tap(grid, pos[0]);
    }

    /** Inserts a gallery row with its file, as the gallery or camera leaves it, and returns the file's path. */
    static String media(String name, String mime, String dir, byte[] data) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        try (OutputStream os = app.getContentResolver().openOutputStream(uri)) {
            os.write(data);
        }
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** The bitmap as file bytes. */
    static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /** Paths of the gallery's pictures. */
    static List<String> images() {
        return paths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
    }

    /** Paths of the gallery's videos. */
    static List<String> videos() {
        return paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "mime_type LIKE ?", "video/%");
    }

    private static List<String> paths(Uri uri, String selection, String... args) {
        List<String> list = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    /** Taps "save", waits for the tool to close and returns the one new gallery picture. */
    static Bitmap savedPicture(Activity tool) {
        return BitmapFactory.decodeFile(saved(tool, false));
    }

    /** Taps "save", waits for the tool to close and returns the path of the one new gallery video. */
    static String savedVideo(Activity tool) {
        return saved(tool, true);
    }

    private static String saved(Activity tool, boolean video) {
        List<String> before = video ? videos() : images();
        tool.findViewById(R.id.tvRightTitle).performClick();
        waitFor(video ? 600 : 300, tool::isFinishing);
        List<String> now = video ? videos() : images();
        now.removeAll(before);
        assertEquals(1, now.size());
        return now.get(0);
    }

    /** With the gallery full from now on, taps "save": the failure toast shows and the tool stays open. */
    static void saveRefused(Activity tool) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        tool.findViewById(R.id.tvRightTitle).performClick();
        String failed = tool.getString(R.string.save_failure);
        waitFor(600, () -> failed.equals(toast()));
        assertFalse(tool.isFinishing());
    }

    /** The picture an ImageView shows, or null. */
    static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Clears FastClickUtil's last click (real clock, a static outliving each test), so the next tap is taken. */
    static void forgetLastClick() {
        try {
            Field last = FastClickUtil.class.getDeclaredField("sLastClick");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes a clip with ffmpeg (lavfi video source, then extra arguments), puts it in the gallery, returns its path. */
    static String clip(String name, String video, String... more) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", video));
        cmd.addAll(Arrays.asList(more));
        cmd.add(f.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return media(name, "video/mp4", "DCIM/Camera", Files.readAllBytes(f.toPath()));
    }

    /** Runs a command, asserts it succeeds and returns its output. */
    static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertEquals(0, p.waitFor());
        return out.toByteArray();
    }

    /** A video's length by ffprobe. */
    static double seconds(String path) throws Exception {
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path)).trim());
    }

    /** Every frame as 16x12 grey pixels. */
    static byte[][] frames(String path) throws Exception {
        byte[] all = run("ffmpeg", "-v", "error", "-i", path, "-vf", "scale=16:12,format=gray", "-f", "rawvideo", "-");
        byte[][] f = new byte[all.length / 192][];
        for (int i = 0; i < f.length; i++) f[i] = Arrays.copyOfRange(all, i * 192, i * 192 + 192);
        return f;
    }
}
