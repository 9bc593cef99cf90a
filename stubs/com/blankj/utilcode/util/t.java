// Stand-in for blankj utilcode's GsonUtils (obfuscated): fromJson / toJson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class t {
    private static final Gson GSON = new Gson();

    public static <T> T b(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String d(Object object) {
        return GSON.toJson(object);
    }
}
