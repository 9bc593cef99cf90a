// Stand-in for the video-editor library's listener; called on the main thread.
package com.stark.ve.core;

public interface IEditorListener {
    void onFailed(String errMsg);

    void onProgress(int percent);

    void onSuccess(String outPath);
}
