// Stand-in for the image-editing library's 3x3 matrix helper (values in android.graphics.Matrix.getValues order).
package com.stark.imgedit.utils;

public class b {

    private final float[] m;

    public b(float[] values) {
        m = values.clone();
    }

    /** The 9 values, for Matrix.setValues. */
    public float[] b() {
        return m.clone();
    }

    /** A new matrix holding the inverse (adjugate / determinant), worked in double so that scales such as 1.6 invert exactly. */
    public b c() {
        double a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        double A = e * i - f * h, B = f * g - d * i, C = d * h - e * g;
        double det = a * A + b * B + c * C;
        double[] r = {
                A / det, (c * h - b * i) / det, (b * f - c * e) / det,
                B / det, (a * i - c * g) / det, (c * d - a * f) / det,
                C / det, (b * g - a * h) / det, (a * e - b * d) / det};
        float[] v = new float[9];
        for (int k = 0; k < 9; k++) v[k] = (float) r[k];
        return new b(v);
    }
}
