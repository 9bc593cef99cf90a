// Stand-in for stark's image-edit StickerView: stickers placed over a picture; one finger moves a sticker, two fingers scale it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    private final LinkedHashMap<Integer, a> bank = new LinkedHashMap<>();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nextKey;
    private a current;
    private float lastX, lastY, lastSpan;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.WHITE);
    }

    /** Adds a sticker in the middle of the view and makes it the current one; null is ignored. */
    public void a(Bitmap bmp) {
        if (bmp == null) return;
        current = new a(bmp, getWidth(), getHeight());
        bank.put(nextKey++, current);
        invalidate();
    }

    /** Every placed sticker, in the order they were added (bottom to top). */
    public LinkedHashMap<Integer, a> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (a item : bank.values()) {
            canvas.drawBitmap(item.a, item.h, null);
        }
        if (current != null) {
            RectF box = new RectF(0, 0, current.a.getWidth(), current.a.getHeight());
            current.h.mapRect(box);
            canvas.drawRect(box, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (a item : bank.values()) {
                    if (item.contains(e.getX(), e.getY())) current = item;
                }
                lastX = e.getX();
                lastY = e.getY();
                invalidate();
                return current != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return true;
                if (e.getPointerCount() > 1 && lastSpan > 0) {
                    float span = span(e);
                    RectF box = new RectF(0, 0, current.a.getWidth(), current.a.getHeight());
                    current.h.mapRect(box);
                    current.h.postScale(span / lastSpan, span / lastSpan, box.centerX(), box.centerY());
                    lastSpan = span;
                } else if (e.getPointerCount() == 1) {
                    current.h.postTranslate(e.getX() - lastX, e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                // The finger left on the screen moves the sticker from where it is now.
                int stay = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(stay);
                lastY = e.getY(stay);
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
