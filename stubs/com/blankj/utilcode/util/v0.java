// Stand-in for blankj utilcode's StringUtils (obfuscated): isSpace.
package com.blankj.utilcode.util;

public final class v0 {
    /** True for null or a string of whitespace only. */
    public static boolean i(String s) {
        return s == null || s.trim().isEmpty();
    }
}
