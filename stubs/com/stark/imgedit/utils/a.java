// Stand-in for the image-editing library's colour adjust: a new bitmap with brightness, saturation, contrast.
package com.stark.imgedit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class a {

    /** brightness and saturation are factors (1 = unchanged), contrast -1..1 (0 = unchanged); src is untouched. */
    public static Bitmap a(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) return null;
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(brightness, brightness, brightness, 1);
        m.postConcat(scale);
        float c = contrast + 1, t = 128 * (1 - c);
        m.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
