// Stand-in for the obfuscated check EventBus uses: is the Android SDK there.
package com.blankj.utilcode.util;

import android.os.Looper;

public final class k {
    public static boolean c() {
        try {
            return Looper.getMainLooper() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
