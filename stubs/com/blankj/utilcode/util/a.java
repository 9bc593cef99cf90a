// Stand-in for blankj utilcode's ActivityUtils (obfuscated): finishActivity(Class).
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

public final class a {
    /** Finishes every live activity of exactly that class. */
    public static void a(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.ACTIVITIES)) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }
}
