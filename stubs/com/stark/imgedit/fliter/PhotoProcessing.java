// Stand-in for the image-editing library's photo processing: skin smoothing/whitening and 11 colour looks, in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class PhotoProcessing {

    private static final float TINT = 0x50 / 255f;

    /**
     * Smooths (local mean/variance filter keeping edges, strength smooth 0..100) and whitens (log curve,
     * strength white 0..100) the mutable bitmap in place.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bmp, int smooth, int white) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        if (smooth > 0) smooth(px, w, h, smooth * 0.4f);
        if (white > 0) {
            int[] lut = new int[256];
            double beta = 1 + white / 10.0;
            for (int v = 0; v < 256; v++) lut[v] = (int) Math.round(255 * Math.log(1 + (beta - 1) * v / 255.0) / Math.log(beta));
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = c & 0xFF000000 | lut[c >> 16 & 255] << 16 | lut[c >> 8 & 255] << 8 | lut[c & 255];
            }
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int at(int i, int n) {
        return i < 0 ? 0 : i >= n ? n - 1 : i;
    }

    private static void smooth(int[] px, int w, int h, float sigma) {
        int r = Math.max(1, Math.min(w, h) / 100), n = (2 * r + 1) * (2 * r + 1);
        float noise = sigma * sigma;
        int[] out = px.clone(), s = new int[w * h], q = new int[w * h];
        for (int sh = 0; sh <= 16; sh += 8) {
            for (int y = 0; y < h; y++) { // window sums along rows
                int o = y * w, a = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    int v = px[o + at(k, w)] >> sh & 255;
                    a += v;
                    b += v * v;
                }
                for (int x = 0; x < w; x++) {
                    s[o + x] = a;
                    q[o + x] = b;
                    int vi = px[o + at(x + r + 1, w)] >> sh & 255, vo = px[o + at(x - r, w)] >> sh & 255;
                    a += vi - vo;
                    b += vi * vi - vo * vo;
                }
            }
            for (int x = 0; x < w; x++) { // then down columns; out = mean + var / (var + noise) * (v - mean)
                long a = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    a += s[at(k, h) * w + x];
                    b += q[at(k, h) * w + x];
                }
                for (int y = 0; y < h; y++) {
                    int i = y * w + x, v = px[i] >> sh & 255;
                    float m = a / (float) n, var = Math.max(0, b / (float) n - m * m);
                    int nv = Math.round(m + var / (var + noise) * (v - m));
                    out[i] = out[i] & ~(255 << sh) | Math.min(255, Math.max(0, nv)) << sh;
                    int ii = at(y + r + 1, h) * w + x, io = at(y - r, h) * w + x;
                    a += s[ii] - s[io];
                    b += q[ii] - q[io];
                }
            }
        }
        System.arraycopy(out, 0, px, 0, px.length);
    }

    /** Saturation, then per-channel scale and offset (offsets in 0..255). */
    private static ColorMatrix look(float sat, float sr, float sg, float sb, float tr, float tg, float tb) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(sat);
        m.postConcat(new ColorMatrix(new float[]{sr, 0, 0, 0, tr, 0, sg, 0, 0, tg, 0, 0, sb, 0, tb, 0, 0, 0, 1, 0}));
        return m;
    }

    /** Translucent overlay of an RGB colour at the list swatch's alpha 0x50. */
    private static ColorMatrix tint(int r, int g, int b) {
        float k = 1 - TINT;
        return look(1, k, k, k, r * TINT, g * TINT, b * TINT);
    }

    /**
     * Applies look 1..11 of R.array.filters in place: 1 mono, 2 dream (purple), 3 faded, 4 dark, 5 light,
     * 6 vintage (brown), 7 grey, 8 green, 9 blue, 10 red, 11 yellow.
     */
    public static void a(Bitmap bmp, int index) {
        ColorMatrix m;
        switch (index) {
            case 1: m = look(0, 1.4f, 1.4f, 1.4f, -51, -51, -51); break;
            case 2: m = look(0.8f, 1.1f, 0.9f, 1.2f, 15, 0, 30); break;
            case 3: m = look(0.5f, 0.8f, 0.8f, 0.8f, 40, 40, 40); break;
            case 4: m = look(0.8f, 0.7f, 0.7f, 0.7f, 0, 0, 0); break;
            case 5: m = look(1, 0.8f, 0.8f, 0.8f, 60, 60, 60); break;
            case 6: m = look(0, 1f, 0.8f, 0.6f, 20, 10, 0); break;
            case 7: m = look(0, 1, 1, 1, 0, 0, 0); break;
            case 8: m = tint(0, 255, 0); break;
            case 9: m = tint(0, 0, 255); break;
            case 10: m = tint(255, 0, 0); break;
            case 11: m = tint(255, 255, 0); break;
            default: return;
        }
        Bitmap src = bmp.copy(Bitmap.Config.ARGB_8888, false);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        new Canvas(bmp).drawBitmap(src, 0, 0, paint);
        src.recycle();
    }
}
