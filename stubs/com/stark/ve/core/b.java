// Stand-in for the video-editor library's (obfuscated) listener: a(msg) is the failure; called on the main thread.
package com.stark.ve.core;

public interface b {
    void a(String errMsg);

    void onProgress(int percent);

    void onSuccess(String outPath);
}
