// Stand-in for stark's image-edit TextStickerView: coloured text the user drags over a picture, with a frame (help box) around it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    /** Centre x and y of the text, its scale and its rotation in degrees (view coordinates). */
    public int o, p;
    public float t = 1, s;
    private String text = "";
    private boolean showHelpBox = true;
    private boolean placed;
    private float lastX, lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(28 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    public void refreshView() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!placed) {
            o = w / 2;
            p = h / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        c(canvas, o, p, t, s);
        if (showHelpBox && !text.isEmpty()) {
            canvas.save();
            canvas.rotate(s, o, p);
            canvas.drawRect(textBounds(o, p, t), boxPaint);
            canvas.restore();
        }
    }

    /** Draws the text (without the help box) centred on (x, y), scaled and turned. */
    public void c(Canvas canvas, int x, int y, float scale, float rotate) {
        String[] lines = text.split("\n");
        float lineHeight = textPaint.getFontSpacing();
        canvas.save();
        canvas.rotate(rotate, x, y);
        canvas.scale(scale, scale, x, y);
        float top = y - lineHeight * lines.length / 2 - textPaint.ascent();
        for (int n = 0; n < lines.length; n++) {
            canvas.drawText(lines[n], x, top + n * lineHeight, textPaint);
        }
        canvas.restore();
    }

    private RectF textBounds(int x, int y, float scale) {
        String[] lines = text.split("\n");
        float w = 0;
        for (String line : lines) w = Math.max(w, textPaint.measureText(line));
        float hw = (w / 2 + 8) * scale, hh = (textPaint.getFontSpacing() * lines.length / 2 + 8) * scale;
        return new RectF(x - hw, y - hh, x + hw, y + hh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                return textBounds(o, p, t).contains(lastX, lastY);
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (e.getX() - lastX), dy = (int) (e.getY() - lastY);
                o += dx;
                p += dy;
                lastX += dx;
                lastY += dy;
                placed = true;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
