// Stand-in for blankj utilcode's UriUtils (obfuscated): file2Uri through the app's FileProvider.
package com.blankj.utilcode.util;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class q0 {
    public static Uri a(File file) {
        if (file == null) return null;
        return FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".utilcode.fileprovider", file);
    }
}
