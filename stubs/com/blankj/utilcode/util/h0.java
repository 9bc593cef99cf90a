// Stand-in for blankj utilcode's SizeUtils (obfuscated): dp and sp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class h0 {
    /** dp2px */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** sp2px */
    public static int c(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
