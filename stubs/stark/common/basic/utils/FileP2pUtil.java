// Stand-in for stark's FileP2pUtil: copies a private picture or video into the public gallery.
package stark.common.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileP2pUtil {
    /** The new gallery item's Uri, null on failure. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copy(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path, "image/jpeg");
    }

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copy(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, "video/mp4");
    }

    /** Writes a copy of the file as a new item of the collection, in DCIM/<package>. */
    private static Uri copy(Context context, Uri collection, String path, String defaultMime) {
        File file = FileUtils.getFileByPath(path);
        if (file == null || !file.isFile()) return null;
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase());
        String dir = Environment.DIRECTORY_DCIM + "/" + context.getPackageName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : defaultMime);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
                uri = context.getContentResolver().insert(collection, values);
                if (uri == null) return null;
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    Files.copy(file.toPath(), os);
                }
            } else {
                File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName() + "/" + file.getName());
                if (!FileUtils.copy(file, dest)) return null;
                values.put(MediaStore.MediaColumns.DATA, dest.getAbsolutePath());
                uri = context.getContentResolver().insert(collection, values);
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
