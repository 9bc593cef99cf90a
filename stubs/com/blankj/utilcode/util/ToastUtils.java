// Stand-in for blankj utilcode's ToastUtils (obfuscated names): short toasts from any thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    /** showShort(@StringRes int) */
    public static void b(int resId) {
        c(Utils.getApp().getString(resId));
    }

    /** showShort(CharSequence) */
    public static void c(CharSequence text) {
        Runnable show = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
