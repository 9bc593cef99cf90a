// Stand-in for blankj utilcode's ImageUtils (obfuscated): decode a file, save to the gallery or a file, render a view.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class u {
    /** getBitmap(filePath); null on failure. */
    public static Bitmap e(String filePath) {
        return v0.i(filePath) ? null : BitmapFactory.decodeFile(filePath);
    }

    /** save2Album: a new picture in the public gallery; the saved File, null on failure. */
    public static File i(Bitmap src, Bitmap.CompressFormat format) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) return null;
        boolean jpeg = format == Bitmap.CompressFormat.JPEG;
        String name = System.currentTimeMillis() + "_100." + (jpeg ? "jpg" : format == Bitmap.CompressFormat.PNG ? "png" : "webp");
        Uri uri = Utils.toGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name,
                jpeg ? "image/jpeg" : format == Bitmap.CompressFormat.PNG ? "image/png" : "image/webp",
                os -> { if (!src.compress(format, 100, os)) throw new IOException("compress"); });
        return uri == null ? null : Utils.galleryFile(uri, name);
    }

    /** save(bitmap, file, format, quality, recycle): replaces the file. */
    public static boolean h(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (src == null || file == null || (file.exists() && !file.delete()) || !q.d(file.getParentFile())) return false;
        try (OutputStream os = new FileOutputStream(file)) {
            return src.compress(format, quality, os);
        } catch (IOException e) {
            return false;
        } finally {
            if (recycle && !src.isRecycled()) src.recycle();
        }
    }

    /** view2Bitmap: the view drawn at its size (measured first when it has none). */
    public static Bitmap j(View view) {
        if (view == null) return null;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
