// Stand-in for the video-editor library's (obfuscated) ffmpeg editor: the cut operation.
package com.stark.ve.core.epeditor;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileUtil;

public class b implements com.stark.ve.core.a {

    /** Cuts [startMs, endMs] of src into a new work file. */
    public void b(String src, long startMs, long endMs, final com.stark.ve.core.b l) {
        final String out = FileUtil.generateFilePath("/work", ".mp4");
        EpEditor.cut(src, out, startMs, endMs, new OnEditorListener() {
            public void onSuccess() {
                l.onSuccess(out);
            }

            public void onFailure(String msg) {
                l.a(msg);
            }

            public void onProgress(float progress) {
                l.onProgress((int) (progress * 100));
            }
        });
    }
}
