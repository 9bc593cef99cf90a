// Stand-in for the bottom-track-view library's clip track: a video's thumbnails with two draggable handles choosing a range in ms.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.a;

public class ScrollClipVideoTrackView extends View {
    private static final int FRAMES = 8;
    private final Bitmap[] frames = new Bitmap[FRAMES];
    private final Paint paint = new Paint();
    private TrackModel.ClipVideoMode clipVideoMode = TrackModel.ClipVideoMode.PREVIEW;
    private TrackModel.ClipMode mode = TrackModel.ClipMode.CLIP;
    private a listener;
    private int borderColor = Color.WHITE;
    private long duration, start, end;
    private boolean draggingLeft;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollClipVideoTrackView getClipVideoTrackView() {
        return this;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
        invalidate();
    }

    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    public void setClipVideoListener(a listener) {
        this.listener = listener;
    }

    /** Shows path's thumbnails over durationMs with the range [startMs, endMs] chosen. */
    public void a(final String path, final long durationMs, boolean unused, long startMs, long endMs, float speed) {
        duration = durationMs;
        start = startMs;
        end = endMs;
        new Thread(new Runnable() {
            public void run() {
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                try {
                    r.setDataSource(path);
                    for (int i = 0; i < FRAMES; i++) {
                        frames[i] = r.getFrameAtTime(durationMs * 1000 * i / FRAMES, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    }
                    r.release();
                } catch (Exception ignored) {
                }
                postInvalidate();
            }
        }).start();
        invalidate();
    }

    private float x(long t) {
        return duration == 0 ? 0 : getWidth() * (float) t / duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int i = 0; i < FRAMES; i++) {
            if (frames[i] != null) {
                canvas.drawBitmap(frames[i], null, new Rect(w * i / FRAMES, 0, w * (i + 1) / FRAMES, h), null);
            }
        }
        float l = x(start), r = x(end), handle = h / 4f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, l, h, paint);
        canvas.drawRect(r, 0, w, h, paint);
        paint.setColor(borderColor);
        if (clipVideoMode == TrackModel.ClipVideoMode.OPERATION) {
            canvas.drawRect(l, 0, l + handle, h, paint);
            canvas.drawRect(r - handle, 0, r, h, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(l, 2, r, h - 2, paint);
    }

    /** In OPERATION mode the handle nearer the touch follows it; each move reports the range. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || mode != TrackModel.ClipMode.CLIP || duration == 0) {
            return false;
        }
        float ex = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(ex - x(start)) <= Math.abs(ex - x(end));
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        long t = Math.max(0, Math.min(duration, (long) (ex / getWidth() * duration)));
        if (draggingLeft) {
            start = Math.min(t, end);
            if (listener != null) listener.clipLeftSliderChange(start, start, end, start, end);
        } else {
            end = Math.max(t, start);
            if (listener != null) listener.clipRightSliderChange(end, start, end, start, end);
        }
        invalidate();
        return true;
    }
}
