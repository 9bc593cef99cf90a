// Stand-in for blankj utilcode's UtilsFileProvider: FileProvider for q0.a that also sets up Utils when the app starts.
package com.blankj.utilcode.util;

import android.app.Application;

import androidx.core.content.FileProvider;

public class UtilsFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        Utils.init((Application) getContext().getApplicationContext());
        return super.onCreate();
    }
}
