// Stand-in for stark's image-edit CropImageView: a crop frame over the picture, dragged by its corners or moved whole.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSize;
    /** Width / height of the frame; -1 = free. */
    private float ratio = -1;
    /** Corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), 4 = whole frame, -1 = none. */
    private int dragging = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSize = 24 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the picture's bounds (view coordinates) and fits the frame inside them. */
    public void setCropRect(RectF r) {
        b(r, ratio);
    }

    /** Switches the frame's aspect (width / height, -1 = free) and fits the largest such frame, centred, inside imageRect. */
    public void b(RectF r, float ratio) {
        this.ratio = ratio;
        imageRect.set(r);
        cropRect.set(r);
        if (ratio > 0) {
            float w = Math.min(r.width(), r.height() * ratio);
            float h = w / ratio;
            cropRect.set(r.centerX() - w / 2, r.centerY() - h / 2, r.centerX() + w / 2, r.centerY() + h / 2);
        }
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, paint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cropRect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                float[] cx = {cropRect.left, cropRect.right, cropRect.right, cropRect.left};
                float[] cy = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
                for (int i = 0; i < 4 && dragging < 0; i++) {
                    if (Math.abs(x - cx[i]) < touchSize && Math.abs(y - cy[i]) < touchSize) dragging = i;
                }
                if (dragging < 0 && cropRect.contains(x, y)) dragging = 4;
                lastX = x;
                lastY = y;
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (dragging >= 0) {
                    dragCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    /** Moves the dragged corner to (x, y) within the picture, the opposite corner staying put, keeping the ratio if set. */
    private void dragCorner(float x, float y) {
        boolean left = dragging == 0 || dragging == 3, top = dragging == 0 || dragging == 1;
        float ax = left ? cropRect.right : cropRect.left, ay = top ? cropRect.bottom : cropRect.top;
        float maxW = left ? ax - imageRect.left : imageRect.right - ax;
        float maxH = top ? ay - imageRect.top : imageRect.bottom - ay;
        float w = Math.min(maxW, Math.max(touchSize, Math.abs(x - ax)));
        float h = Math.min(maxH, Math.max(touchSize, Math.abs(y - ay)));
        if (ratio > 0) {
            w = Math.min(w, maxH * ratio);
            h = w / ratio;
        }
        cropRect.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
