// Stand-in for the image-editing library's zoomable image view: shows the bitmap fitted to the view (no zoom).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    /** Display types: NONE shows the bitmap at its own size, FIT_TO_SCREEN scales it to fit; both centred. */
    public enum c { NONE, FIT_TO_SCREEN }

    private c mType = c.NONE;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(c type) {
        mType = type;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        float w = getWidth(), h = getHeight();
        if (d == null || w == 0 || h == 0 || mType == null) return;
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float s = mType == c.FIT_TO_SCREEN ? Math.min(w / dw, h / dh) : 1f;
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((w - dw * s) / 2f, (h - dh * s) / 2f);
        setImageMatrix(m);
    }

    /** Bitmap pixel to view coordinate transform now displayed (a copy). */
    public Matrix getImageViewMatrix() {
        return new Matrix(getImageMatrix());
    }

    /** Displayed bitmap bounds in view coordinates, or null with no image. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        return r;
    }
}
