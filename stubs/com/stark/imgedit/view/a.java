// Stand-in for stark's image-edit sticker item: a sticker bitmap and its matrix (sticker pixels -> StickerView coordinates).
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class a {
    public Bitmap a;
    public Matrix h = new Matrix();

    /** Places bmp centred in a viewW x viewH view, at most a third of the view's width. */
    public a(Bitmap bmp, int viewW, int viewH) {
        a = bmp;
        float scale = Math.min(1f, viewW / 3f / bmp.getWidth());
        h.setScale(scale, scale);
        h.postTranslate((viewW - bmp.getWidth() * scale) / 2, (viewH - bmp.getHeight() * scale) / 2);
    }

    /** Whether view point (x, y) falls on the sticker. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        h.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] < a.getWidth() && pt[1] < a.getHeight();
    }
}
