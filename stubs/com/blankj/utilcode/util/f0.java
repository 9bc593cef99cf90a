// Stand-in for blankj utilcode's SPUtils (obfuscated): a named SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class f0 {
    public final SharedPreferences a;

    private f0(String name) {
        a = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** getInstance(spName) */
    public static f0 b(String spName) {
        return new f0(spName);
    }

    public String getString(String key, String defaultValue) {
        return a.getString(key, defaultValue);
    }
}
