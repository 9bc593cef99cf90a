// Stand-in for stark's FileP2pUtil: copies a private picture or video into the public gallery.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.q;

import java.io.File;
import java.nio.file.Files;

public class FileP2pUtil {
    /** The new gallery item's Uri, null on failure. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copy(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path, "image/jpeg");
    }

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copy(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, "video/mp4");
    }

    private static Uri copy(Uri collection, String path, String defaultMime) {
        File file = q.m(path);
        if (file == null || !file.isFile()) return null;
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(q.n(path).toLowerCase());
        return Utils.toGallery(collection, file.getName(), mime != null ? mime : defaultMime, os -> Files.copy(file.toPath(), os));
    }
}
