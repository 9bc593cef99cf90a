// Stand-in for stark's image-edit RotateImageView: shows a bitmap turned by g degrees and mirrored per h / i.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    /** Angle in degrees (absolute). */
    public int g;
    /** Horizontal mirror. */
    public boolean h;
    /** Vertical mirror. */
    public boolean i;
    private Bitmap bitmap;
    private final RectF shownRect = new RectF();

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows bmp, unturned and unmirrored, where the image view shows it (rect, view coordinates). */
    public void a(Bitmap bmp, RectF rect) {
        bitmap = bmp;
        shownRect.set(rect);
        g = 0;
        h = false;
        i = false;
        invalidate();
    }

    public float getRotateAngle() {
        return g;
    }

    /** The mirror is reported as the view's scale (-1 on a mirrored axis); the save reads it from here. */
    @Override
    public float getScaleX() {
        return h ? -1 : 1;
    }

    @Override
    public float getScaleY() {
        return i ? -1 : 1;
    }

    /** Bounds, in bitmap pixels, of the bitmap turned by g. */
    public RectF getImageNewRect() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix m = new Matrix();
        m.setRotate(g, r.centerX(), r.centerY());
        m.mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        RectF turned = getImageNewRect();
        // Same size as the image view shows it, made smaller if the turned picture would not fit.
        float scale = Math.min(shownRect.width() / bitmap.getWidth(),
                Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.scale(getScaleX(), getScaleY());
        canvas.rotate(g);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
        canvas.restore();
    }
}
