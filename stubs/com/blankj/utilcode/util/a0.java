// Stand-in for blankj utilcode's PathUtils (obfuscated): the app's private files folder.
package com.blankj.utilcode.util;

import java.io.File;

public final class a0 {
    /** The app-specific files folder (external when mounted, else internal). */
    public static String c() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        return (dir != null ? dir : Utils.getApp().getFilesDir()).getAbsolutePath();
    }
}
