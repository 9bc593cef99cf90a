// Stand-in for blankj utilcode's Utils: application context, live-activity tracker and gallery insert shared by the other stand-ins.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Utils {
    private static Application app;
    /** Live activities, the most recently created or resumed last. */
    static final List<Activity> ACTIVITIES = new ArrayList<>();

    public interface Writer { void write(OutputStream os) throws IOException; }

    /** Called when the app starts: keeps the application and tracks its live activities. */
    public static synchronized void init(Application application) {
        app = application;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
        });
    }

    public static Application getApp() {
        return app;
    }

    /** The activity the user sees now, or null. */
    public static Activity topActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i);
            if (!a.isFinishing()) return a;
        }
        return null;
    }

    /** Writes a new item named name into the public collection (DCIM/<package>); returns its Uri, null on failure. */
    public static Uri toGallery(Uri collection, String name, String mime, Writer writer) {
        Application ctx = getApp();
        String dir = Environment.DIRECTORY_DCIM + "/" + ctx.getPackageName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
                uri = ctx.getContentResolver().insert(collection, values);
                if (uri == null) return null;
                try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) { writer.write(os); }
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ctx.getPackageName() + "/" + name);
                if (!q.d(file.getParentFile())) return null;
                try (OutputStream os = new FileOutputStream(file)) { writer.write(os); }
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                uri = ctx.getContentResolver().insert(collection, values);
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) ctx.getContentResolver().delete(uri, null, null);
            return null;
        }
    }

    /** The file behind a gallery Uri written by toGallery. */
    static File galleryFile(Uri uri, String name) {
        try (Cursor c = getApp().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return new File(c.getString(0));
        } catch (Exception ignored) {
        }
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/" + getApp().getPackageName() + "/" + name);
    }
}
